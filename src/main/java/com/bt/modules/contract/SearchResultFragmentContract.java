/*
 * MVP contract for one result list: the presenter fetches a page for a source and keyword, and the
 * view shows the results.
 */
package com.bt.modules.contract;

import com.bt.base.BaseContract;
import com.bt.bean.MagnetInfo;

import java.util.List;

public interface SearchResultFragmentContract {
    interface View extends BaseContract.BaseView {
        void showDataList(List<MagnetInfo> info);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void requestDataList(String source, String key, int page);
    }
}
