/*
 * Declares one GET request whose full address is supplied on each call through @Url.
 */
package com.bt.modules.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface BTResourceDownloadApiService {
    @GET
    Observable<String> getSearchList(@Url String searchPageUrl);

}
