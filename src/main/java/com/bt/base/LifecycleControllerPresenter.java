package com.bt.base;

/**
 * Holds the attached view for the presenters.
 */
public class LifecycleControllerPresenter<T> implements BaseContract.BasePresenter<T> {
    protected T IView;

    @Override
    public void attachView(T view) {
        IView = view;
    }

    @Override
    public void detachView() {
        IView = null;
    }
}
