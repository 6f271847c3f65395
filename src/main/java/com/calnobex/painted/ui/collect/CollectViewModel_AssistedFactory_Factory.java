package com.calnobex.painted.ui.collect;

import dagger.internal.Factory;

public final class CollectViewModel_AssistedFactory_Factory implements Factory<CollectViewModel_AssistedFactory> {
  @Override
  public CollectViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static CollectViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectViewModel_AssistedFactory newInstance() {
    return new CollectViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final CollectViewModel_AssistedFactory_Factory INSTANCE = new CollectViewModel_AssistedFactory_Factory();
  }
}
