/*
 * Sets the presenter on a SearchActivity by handing a presenter provider to the base-activity
 * injector; one instance serves every activity passed to it.
 */
package com.bt.modules.activity;

import com.bt.base.BaseActivity_MembersInjector;
import com.bt.modules.presenter.SearchActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector
    implements MembersInjector<SearchActivity> {
  private final Provider<SearchActivityPresenter> iPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchActivityPresenter> iPresenterProvider) {  
    // This is a Java assert, so the null check runs only when assertions are enabled.
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchActivityPresenter> iPresenterProvider) {  
      return new SearchActivity_MembersInjector(iPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {  
    // A null activity fails fast with a NullPointerException and never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
