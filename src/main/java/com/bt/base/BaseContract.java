package com.bt.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseContract {
    interface BasePresenter<T> {
        void attachView(T view);

        void detachView();
    }

    interface BaseView {
        /**
         * Disposes a subscription when the view's lifecycle ends the matching stage.
         */
        <T> AutoDisposeConverter<T> bindAutoDispose();
    }
}
