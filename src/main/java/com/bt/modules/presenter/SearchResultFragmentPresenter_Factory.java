/*
 * Builds a SearchResultFragmentPresenter on each get call: it takes an API instance from its
 * provider, constructs the presenter with it, then runs the members injector over the new object
 * before returning it. Both dependencies are fixed at construction, through either the constructor
 * or the static create method.
 */
package com.bt.modules.presenter;

import com.bt.modules.api.BTResourceDownloadApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchResultFragmentPresenter_Factory implements Factory<SearchResultFragmentPresenter> {
  private final MembersInjector<SearchResultFragmentPresenter> searchResultFragmentPresenterMembersInjector;

  private final Provider<BTResourceDownloadApi> btResourceDownloadApiProvider;

  public SearchResultFragmentPresenter_Factory(
      MembersInjector<SearchResultFragmentPresenter> searchResultFragmentPresenterMembersInjector,
      Provider<BTResourceDownloadApi> btResourceDownloadApiProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null dependency is stored
    // as given.
    assert searchResultFragmentPresenterMembersInjector != null;
    this.searchResultFragmentPresenterMembersInjector = searchResultFragmentPresenterMembersInjector;
    assert btResourceDownloadApiProvider != null;
    this.btResourceDownloadApiProvider = btResourceDownloadApiProvider;
  }

  @Override
  public SearchResultFragmentPresenter get() {  
    // The presenter is constructed first, then member-injected, and the injected instance is
    // returned.
    return MembersInjectors.injectMembers(
        searchResultFragmentPresenterMembersInjector,
        new SearchResultFragmentPresenter(btResourceDownloadApiProvider.get()));
  }

  public static Factory<SearchResultFragmentPresenter> create(
      MembersInjector<SearchResultFragmentPresenter> searchResultFragmentPresenterMembersInjector,
      Provider<BTResourceDownloadApi> btResourceDownloadApiProvider) {
    // Static entry point that takes the same two dependencies as the constructor.
    return new SearchResultFragmentPresenter_Factory(searchResultFragmentPresenterMembersInjector, btResourceDownloadApiProvider);
  }
}
