package com.calnobex.painted.ui.picker;

import dagger.internal.Factory;

public final class PickerViewModel_AssistedFactory_Factory implements Factory<PickerViewModel_AssistedFactory> {
  @Override
  public PickerViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PickerViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickerViewModel_AssistedFactory newInstance() {
    return new PickerViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final PickerViewModel_AssistedFactory_Factory INSTANCE = new PickerViewModel_AssistedFactory_Factory();
  }
}
