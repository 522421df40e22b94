/*
 * Application-wide Dagger component built from AppModule and BTResourceDownloadModule; its two
 * provision methods are what dependent components such as BTResourceDownloadComponent can draw on.
 */
package com.bt.modules.component;

import android.content.Context;

import com.bt.modules.AppModule;
import com.bt.modules.BTResourceDownloadModule;
import com.bt.modules.api.BTResourceDownloadApi;

import dagger.Component;

@Component(
        modules = {AppModule.class, BTResourceDownloadModule.class}
)
public interface AppComponent {
   Context getContext();  // 提供App的Context

   BTResourceDownloadApi getBTResourceDownloadApi();
}
