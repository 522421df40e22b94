/*
 * Dagger members injector for MainActivity: it keeps a provider of MainActivityPresenter, and on
 * each injectMembers call it asks that provider for a presenter and stores it in the inherited
 * IPresenter field.
 */
package com.bt.modules.activity;

import com.bt.base.BaseActivity_MembersInjector;
import com.bt.modules.presenter.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into a MainActivity through the base activity's injector.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> iPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityPresenter> iPresenterProvider) {
    // A Java assert, so it checks only when assertions are enabled.
    assert iPresenterProvider != null;
    this.iPresenterProvider = iPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainActivityPresenter> iPresenterProvider) {
    return new MainActivity_MembersInjector(iPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails here with a message rather than inside the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectIPresenter(instance, iPresenterProvider);
  }
}
