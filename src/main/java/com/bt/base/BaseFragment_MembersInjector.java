package com.bt.base;

import javax.inject.Provider;

/**
 * Sets the presenter field that BaseFragment declares, for the injectors of its subclasses.
 */
public final class BaseFragment_MembersInjector {
  public static <T extends BaseContract.BasePresenter> void injectIPresenter(
      BaseFragment<T> instance, Provider<T> iPresenterProvider) {
    instance.IPresenter = iPresenterProvider.get();
  }
}
