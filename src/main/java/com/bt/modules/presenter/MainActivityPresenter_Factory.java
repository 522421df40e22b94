package com.bt.modules.presenter;

import com.bt.modules.api.BTResourceDownloadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory that builds a new MainActivityPresenter on each get, taking the API from the provider.
 */
public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<BTResourceDownloadApi> comicApiProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<BTResourceDownloadApi> comicApiProvider) {  
    // These asserts run only when assertions are enabled, so a null may pass at runtime.
    assert mainActivityPresenterMembersInjector != null;
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    assert comicApiProvider != null;
    this.comicApiProvider = comicApiProvider;
  }

  @Override
  public MainActivityPresenter get() {  
    // The constructor runs first, then members injection completes the object before it is
    // returned.
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector,
        new MainActivityPresenter(comicApiProvider.get()));
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<BTResourceDownloadApi> comicApiProvider) {
    return new MainActivityPresenter_Factory(mainActivityPresenterMembersInjector, comicApiProvider);
  }
}
