/*
 * Implements BTResourceDownloadComponent by wiring one provider chain per injectable type. The API
 * comes from the AppComponent, each presenter provider is built over that API, and each members
 * injector is built over its presenter provider. A Builder must receive a non-null AppComponent
 * before build, which then runs initialize once. After that, every inject call only hands its
 * argument to the matching members injector and returns it.
 */
package com.bt.modules.component;

import com.bt.modules.activity.MainActivity;
import com.bt.modules.activity.MainActivity_MembersInjector;
import com.bt.modules.activity.SearchActivity;
import com.bt.modules.activity.SearchActivity_MembersInjector;
import com.bt.modules.api.BTResourceDownloadApi;
import com.bt.modules.fragment.SearchResultFragment;
import com.bt.modules.fragment.SearchResultFragment_MembersInjector;
import com.bt.modules.presenter.MainActivityPresenter;
import com.bt.modules.presenter.MainActivityPresenter_Factory;
import com.bt.modules.presenter.SearchActivityPresenter;
import com.bt.modules.presenter.SearchActivityPresenter_Factory;
import com.bt.modules.presenter.SearchResultFragmentPresenter;
import com.bt.modules.presenter.SearchResultFragmentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBTResourceDownloadComponent implements BTResourceDownloadComponent {
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<SearchActivityPresenter> searchActivityPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  private Provider<SearchResultFragmentPresenter> searchResultFragmentPresenterProvider;

  /**
   * Shared by all three presenter providers.
   */
  private Provider<BTResourceDownloadApi> getBTResourceDownloadApiProvider;

  private DaggerBTResourceDownloadComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  

    // Order matters here: the API provider must exist before the presenter factories take it, and
    // each presenter provider must exist before the members injector that wraps it, otherwise null
    // would be passed in.
    this.getBTResourceDownloadApiProvider = new BTResourceDownloadApiProvider(builder.appComponent);

    // The noOp members injector adds no fields to a new presenter, and the provider has no caching
    // wrapper, so each get() goes through the factory.
    this.mainActivityPresenterProvider = MainActivityPresenter_Factory.create(MembersInjectors.<MainActivityPresenter>noOp(), getBTResourceDownloadApiProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainActivityPresenterProvider);

    this.searchActivityPresenterProvider = SearchActivityPresenter_Factory.create(MembersInjectors.<SearchActivityPresenter>noOp(), getBTResourceDownloadApiProvider);

    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(searchActivityPresenterProvider);

    this.searchResultFragmentPresenterProvider = SearchResultFragmentPresenter_Factory.create(MembersInjectors.<SearchResultFragmentPresenter>noOp(), getBTResourceDownloadApiProvider);

    this.searchResultFragmentMembersInjector = SearchResultFragment_MembersInjector.create(searchResultFragmentPresenterProvider);
  }

  @Override
  public MainActivity inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
    return mainActivity;
  }

  @Override
  public SearchActivity inject(SearchActivity searchActivity) {  
    searchActivityMembersInjector.injectMembers(searchActivity);
    return searchActivity;
  }

  @Override
  public SearchResultFragment inject(SearchResultFragment searchResultFragment) {  
    searchResultFragmentMembersInjector.injectMembers(searchResultFragment);
    return searchResultFragment;
  }

  /**
   * Collects the AppComponent dependency: build() fails with IllegalStateException if
   * appComponent(...) was never called, and appComponent(...) itself rejects null.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}
    
    public BTResourceDownloadComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBTResourceDownloadComponent(this);
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads the API from the AppComponent on every get() instead of holding it, and throws
   * NullPointerException if the app component returns null.
   */
  private static class BTResourceDownloadApiProvider implements Provider<BTResourceDownloadApi> {
    private final AppComponent appComponent;

    BTResourceDownloadApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BTResourceDownloadApi get() {  
      return Preconditions.checkNotNull(appComponent.getBTResourceDownloadApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
