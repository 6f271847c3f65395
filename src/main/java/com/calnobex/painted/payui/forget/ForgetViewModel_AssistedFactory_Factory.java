package com.calnobex.painted.payui.forget;

import dagger.internal.Factory;

public final class ForgetViewModel_AssistedFactory_Factory implements Factory<ForgetViewModel_AssistedFactory> {
  @Override
  public ForgetViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ForgetViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgetViewModel_AssistedFactory newInstance() {
    return new ForgetViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final ForgetViewModel_AssistedFactory_Factory INSTANCE = new ForgetViewModel_AssistedFactory_Factory();
  }
}
