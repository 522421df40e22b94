/*
 * Builds one Retrofit service that returns raw response bodies as Strings through RxJava 2
 * Observables. It turns a URL template, a keyword and a page number into a search request.
 * getInstance must have run before getSearchList, because getSearchList reads the static service
 * field that the constructor sets.
 */
package com.bt.modules.api;

import com.bt.utils.StringConverterFactory;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class BTResourceDownloadApi {

    public static BTResourceDownloadApi mBTResourceDownloadApi;
    public static BTResourceDownloadApiService mBTResourceDownloadApiService;

    public BTResourceDownloadApi(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.btrabbit.xyz/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(StringConverterFactory.create())
                .client(okHttpClient)
                .build();
        mBTResourceDownloadApiService = retrofit.create(BTResourceDownloadApiService.class);
    }

    public static BTResourceDownloadApi getInstance(OkHttpClient okHttpClient) {
        // Later calls return the first instance and ignore their okHttpClient.
        if (mBTResourceDownloadApi == null) {
            mBTResourceDownloadApi = new BTResourceDownloadApi(okHttpClient);
        }

        return mBTResourceDownloadApi;
    }


    public static Observable<String> getSearchList(String searchUrl, String searchKeyWord, int searchPage) {
        // searchUrl is a format template that takes the keyword first and the page second;
        // "q=%s&p=%d" with "abc" and 2 becomes "q=abc&p=2", and the keyword is inserted as given.
        String searchPageUrl = String.format(searchUrl, searchKeyWord, searchPage);
        return mBTResourceDownloadApiService.getSearchList(searchPageUrl);
    }
}
