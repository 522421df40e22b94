/*
 * Fetches one page of search results for a source site and keyword and hands the parsed magnet
 * entries to the view. The site name selects a MagnetRule, whose source goes to the download API;
 * the raw text comes back on the main thread and is parsed with the same rule. The view receives a
 * parsed list, an empty list when the text is empty, or null when the request fails.
 */
package com.bt.modules.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.bt.base.LifecycleControllerPresenter;
import com.bt.modules.api.BTResourceDownloadApi;
import com.bt.modules.contract.SearchResultFragmentContract;
import com.bt.parseHTML.MagnetInfoXPathParse;
import com.bt.parseHTML.MagnetRule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchResultFragmentPresenter extends LifecycleControllerPresenter<SearchResultFragmentContract.View> implements SearchResultFragmentContract.Presenter<SearchResultFragmentContract.View> {
    private BTResourceDownloadApi mBTResourceDownloadApi;
    private MagnetInfoXPathParse mMagnetInfoXPathParse;

    @Inject
    public SearchResultFragmentPresenter(BTResourceDownloadApi btResourceDownloadApi) {
        mBTResourceDownloadApi = btResourceDownloadApi;
        // The parser is obtained once and reused across requests, and it also supplies the
        // site-to-rule map.
        mMagnetInfoXPathParse = MagnetInfoXPathParse.getInstance();
    }

    @Override
    public void requestDataList(String site, String key, int page) {
        // site must be a key of the rule map; the rule is final because the observer's callbacks
        // parse with it.
        final MagnetRule magnetRule = mMagnetInfoXPathParse.getMagnetRule().get(site);
        mBTResourceDownloadApi.getSearchList(magnetRule.getSource(),
                key, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(IView.bindAutoDispose())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String content) {
                        if (TextUtils.isEmpty(content)) {
                            // Empty text becomes an empty list, which the fragment reports as no
                            // more results.
                            IView.showDataList(new ArrayList<>());
                        } else {
                            IView.showDataList(mMagnetInfoXPathParse.parser(magnetRule, content));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // null, unlike an empty list, tells the fragment that the request failed,
                        // so it rolls back the page number.
                        IView.showDataList(null);
                        Log.d("Test", String.format("searchListText error %s", e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
