/*
 * Presenter for the main screen. Injection builds it with the download API, which it keeps in a
 * field, and it declares no methods beyond what its lifecycle base provides.
 */
package com.bt.modules.presenter;

import com.bt.base.LifecycleControllerPresenter;
import com.bt.modules.api.BTResourceDownloadApi;
import com.bt.modules.contract.MainActivityContract;

import javax.inject.Inject;

public class MainActivityPresenter extends LifecycleControllerPresenter<MainActivityContract.View> implements MainActivityContract.Presenter<MainActivityContract.View> {
    private BTResourceDownloadApi mBTResourceDownloadApi;

    @Inject
    public MainActivityPresenter(BTResourceDownloadApi btResourceDownloadApi){
        mBTResourceDownloadApi = btResourceDownloadApi;
    }

}
