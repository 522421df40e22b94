/*
 * Presenter for the search screen. Its injected constructor takes the download API and has an
 * empty body, and the class declares no methods of its own.
 */
package com.bt.modules.presenter;

import com.bt.base.LifecycleControllerPresenter;
import com.bt.modules.api.BTResourceDownloadApi;
import com.bt.modules.contract.SearchActivityContract;

import javax.inject.Inject;

public class SearchActivityPresenter extends LifecycleControllerPresenter<SearchActivityContract.View> implements SearchActivityContract.Presenter<SearchActivityContract.View> {
    @Inject
    public SearchActivityPresenter(BTResourceDownloadApi btResourceDownloadApi){

    }
}
