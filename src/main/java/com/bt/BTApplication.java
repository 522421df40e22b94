/*
 * Keeps a static handle to the running Application and, in onCreate, builds the one AppComponent
 * from an AppModule wrapping this Application; screens reach both through getInstance and
 * getAppComponent.
 */
package com.bt;

import android.app.Application;

import com.bt.modules.AppModule;
import com.bt.modules.component.AppComponent;
import com.bt.modules.component.DaggerAppComponent;

/**
 * Builds the AppComponent once and hands it to every screen.
 */
public class BTApplication extends Application {
    private static BTApplication sInstance;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Null until onCreate has run.
     */
    public static BTApplication getInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
