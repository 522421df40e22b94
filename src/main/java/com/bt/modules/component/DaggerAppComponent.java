/*
 * Its Builder requires an AppModule and creates a BTResourceDownloadModule itself, as the Builder
 * offers no way to set one. getContext returns the module's Context. getBTResourceDownloadApi
 * makes a new OkHttpClient on every call and passes it to the API provider. Either method throws
 * NullPointerException if its module returns null.
 */
package com.bt.modules.component;

import android.content.Context;

import com.bt.modules.AppModule;
import com.bt.modules.BTResourceDownloadModule;
import com.bt.modules.api.BTResourceDownloadApi;

import dagger.internal.Preconditions;

/**
 * Answers each component method straight from its module, as nothing here is scoped.
 */
public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  private BTResourceDownloadModule bTResourceDownloadModule;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    this.appModule = builder.appModule;
    this.bTResourceDownloadModule = builder.bTResourceDownloadModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BTResourceDownloadApi getBTResourceDownloadApi() {
    // Two calls build two OkHttpClients; whether they also yield two API objects depends on
    // BTResourceDownloadApi.getInstance.
    return Preconditions.checkNotNull(
        bTResourceDownloadModule.provideBTResourceDownloadApi(bTResourceDownloadModule.provideOkHttpClient()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private AppModule appModule;

    private BTResourceDownloadModule bTResourceDownloadModule;

    private Builder() {}

    public AppComponent build() {
      // A missing AppModule is caught when the component is built, not on first use.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (bTResourceDownloadModule == null) {
        this.bTResourceDownloadModule = new BTResourceDownloadModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
