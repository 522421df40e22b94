/*
 * MVP contract for the main screen: its view sets up a receiver and shows download-finished state.
 */
package com.bt.modules.contract;

import com.bt.base.BaseContract;

public interface MainActivityContract {
    interface View extends BaseContract.BaseView {
        void initReceiver();

        void updateDownloadResourcesInfo(boolean finished);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
