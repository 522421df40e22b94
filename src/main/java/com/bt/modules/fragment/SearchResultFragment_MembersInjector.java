/*
 * Injects a SearchResultFragment's presenter through the base fragment's injection routine, using
 * a provider of SearchResultFragmentPresenter.
 */
package com.bt.modules.fragment;

import com.bt.base.BaseFragment_MembersInjector;
import com.bt.modules.presenter.SearchResultFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchResultFragmentPresenter> iPresenterProvider;

  public SearchResultFragment_MembersInjector(
      Provider<SearchResultFragmentPresenter> iPresenterProvider) {  
    // The assert checks only when assertions are enabled; otherwise the provider is stored as
    // given.
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<SearchResultFragmentPresenter> iPresenterProvider) {
    return new SearchResultFragment_MembersInjector(iPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {  
    // A null fragment is rejected with an explicit NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fills the IPresenter field declared in BaseFragment from the stored provider.
    BaseFragment_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
