/*
 * MVP contract for the search screen; its view and presenter declare no methods.
 */
package com.bt.modules.contract;

import com.bt.base.BaseContract;

public interface SearchActivityContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
