/*
 * Each call to provideOkHttpClient builds a new OkHttpClient, which provideBTResourceDownloadApi
 * passes to BTResourceDownloadApi.getInstance.
 */
package com.bt.modules;

import com.bt.modules.api.BTResourceDownloadApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module
public class BTResourceDownloadModule {

    @Provides
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    public BTResourceDownloadApi provideBTResourceDownloadApi(OkHttpClient okHttpClient) {
        return BTResourceDownloadApi.getInstance(okHttpClient);
    }
}
