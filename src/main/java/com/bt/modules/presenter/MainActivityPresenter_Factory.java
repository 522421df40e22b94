/*
 * Builds a MainActivityPresenter on each get call: it takes an API instance from its provider,
 * constructs the presenter with it, then runs the members injector over the new object before
 * returning it. Both dependencies are fixed at construction, either through the constructor or
 * through the static create method.
 */
package com.bt.modules.presenter;

import com.bt.modules.api.BTResourceDownloadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private final Provider<BTResourceDownloadApi> btResourceDownloadApiProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<BTResourceDownloadApi> btResourceDownloadApiProvider) {  
    // These asserts check only when assertions are enabled, so otherwise a null dependency is
    // stored without complaint.
    assert mainActivityPresenterMembersInjector != null;
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    assert btResourceDownloadApiProvider != null;
    this.btResourceDownloadApiProvider = btResourceDownloadApiProvider;
  }

  @Override
  public MainActivityPresenter get() {  
    // Constructor injection comes first, then member injection on the finished object; the
    // injected instance is what get returns.
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector,
        new MainActivityPresenter(btResourceDownloadApiProvider.get()));
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector,
      Provider<BTResourceDownloadApi> btResourceDownloadApiProvider) {
    // Static entry point that takes the same two dependencies as the constructor.
    return new MainActivityPresenter_Factory(mainActivityPresenterMembersInjector, btResourceDownloadApiProvider);
  }
}
