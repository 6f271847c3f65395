package com.calnobex.painted.payui.login;

import dagger.internal.Factory;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  @Override
  public LoginViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static LoginViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginViewModel_AssistedFactory newInstance() {
    return new LoginViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final LoginViewModel_AssistedFactory_Factory INSTANCE = new LoginViewModel_AssistedFactory_Factory();
  }
}
