package com.bt.base;

import javax.inject.Provider;

/**
 * Sets the presenter field that BaseActivity declares, for the injectors of its subclasses.
 */
public final class BaseActivity_MembersInjector {
  public static <T extends BaseContract.BasePresenter> void injectIPresenter(
      BaseActivity<T> instance, Provider<T> iPresenterProvider) {
    instance.IPresenter = iPresenterProvider.get();
  }
}
