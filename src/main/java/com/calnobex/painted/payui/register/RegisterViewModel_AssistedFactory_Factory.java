package com.calnobex.painted.payui.register;

import dagger.internal.Factory;

public final class RegisterViewModel_AssistedFactory_Factory implements Factory<RegisterViewModel_AssistedFactory> {
  @Override
  public RegisterViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static RegisterViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterViewModel_AssistedFactory newInstance() {
    return new RegisterViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final RegisterViewModel_AssistedFactory_Factory INSTANCE = new RegisterViewModel_AssistedFactory_Factory();
  }
}
