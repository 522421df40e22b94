/*
 * Builds a SearchActivityPresenter on each get call: it takes an API instance from its provider,
 * passes it to the presenter's constructor, then runs the members injector over the new object and
 * returns it. Both dependencies are fixed at construction, through the constructor or the static
 * create method.
 */
package com.bt.modules.presenter;

import com.bt.modules.api.BTResourceDownloadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchActivityPresenter_Factory implements Factory<SearchActivityPresenter> {
  private final MembersInjector<SearchActivityPresenter> searchActivityPresenterMembersInjector;

  private final Provider<BTResourceDownloadApi> btResourceDownloadApiProvider;

  public SearchActivityPresenter_Factory(
      MembersInjector<SearchActivityPresenter> searchActivityPresenterMembersInjector,
      Provider<BTResourceDownloadApi> btResourceDownloadApiProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null dependency is stored
    // as given.
    assert searchActivityPresenterMembersInjector != null;
    this.searchActivityPresenterMembersInjector = searchActivityPresenterMembersInjector;
    assert btResourceDownloadApiProvider != null;
    this.btResourceDownloadApiProvider = btResourceDownloadApiProvider;
  }

  @Override
  public SearchActivityPresenter get() {  
    // The presenter is constructed first and then member-injected, and the injected instance is
    // the result.
    return MembersInjectors.injectMembers(
        searchActivityPresenterMembersInjector,
        new SearchActivityPresenter(btResourceDownloadApiProvider.get()));
  }

  public static Factory<SearchActivityPresenter> create(
      MembersInjector<SearchActivityPresenter> searchActivityPresenterMembersInjector,
      Provider<BTResourceDownloadApi> btResourceDownloadApiProvider) {
    // Static entry point that takes the same two dependencies as the constructor.
    return new SearchActivityPresenter_Factory(searchActivityPresenterMembersInjector, btResourceDownloadApiProvider);
  }
}
