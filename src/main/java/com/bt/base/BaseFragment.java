/*
 * Base for fragment screens with a presenter. onCreateView inflates the subclass's layout without
 * attaching it, binds views to it and injects the presenter through the subclass. It then attaches
 * this fragment as the view and runs initDatas and configViews before returning the view. The
 * presenter is detached in onDestroy, not when the view is destroyed.
 */
package com.bt.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bt.BTApplication;
import com.bt.modules.component.AppComponent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends Fragment implements BaseContract.BaseView {
    @Inject
    protected T IPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, parentView);
        // Must precede attachView, because IPresenter is only set by the subclass's injection.
        setupActivityComponent(BTApplication.getInstance().getAppComponent());
        IPresenter.attachView(this);
        initDatas();
        configViews();
        return parentView;
    }

    @Override
    public void onDestroy() {
        IPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    /**
     * Goes through the host activity, so it only works while the fragment is attached; getActivity
     * is null otherwise.
     */
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initDatas();

    protected abstract void configViews();
}
