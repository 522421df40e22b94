/*
 * Base for screens paired with a presenter. onCreate sets the subclass's layout, binds views,
 * makes the toolbar's navigation button act as back, and lets the subclass inject the presenter
 * from the application's component. It then attaches this view and runs initDatas and configViews
 * in that order. onDestroy detaches the presenter before the activity is torn down.
 */
package com.bt.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bt.BTApplication;
import com.bt.R;
import com.bt.modules.component.AppComponent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity implements BaseContract.BaseView {
    @Inject
    protected T IPresenter;
    @BindView(R.id.common_toolbar)
    protected Toolbar mCommonToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar field is bound only once the layout is set, so initToolBar and
        // setSupportActionBar must come after these two calls.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initToolBar();
        setSupportActionBar(mCommonToolbar);
        mCommonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Has to run before attachView, since IPresenter stays null until the subclass's injection
        // sets it.
        setupActivityComponent(BTApplication.getInstance().getAppComponent());
        IPresenter.attachView(this);
        initDatas();
        configViews();
    }

    @Override
    protected void onDestroy() {
        IPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initToolBar();

    protected abstract void initDatas();

    protected abstract void configViews();
}
