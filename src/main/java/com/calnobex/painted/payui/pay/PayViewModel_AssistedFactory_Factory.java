package com.calnobex.painted.payui.pay;

import dagger.internal.Factory;

public final class PayViewModel_AssistedFactory_Factory implements Factory<PayViewModel_AssistedFactory> {
  @Override
  public PayViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PayViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayViewModel_AssistedFactory newInstance() {
    return new PayViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final PayViewModel_AssistedFactory_Factory INSTANCE = new PayViewModel_AssistedFactory_Factory();
  }
}
