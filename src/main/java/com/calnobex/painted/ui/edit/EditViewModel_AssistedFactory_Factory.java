package com.calnobex.painted.ui.edit;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditViewModel_AssistedFactory_Factory implements Factory<EditViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  public EditViewModel_AssistedFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EditViewModel_AssistedFactory get() {
    return newInstance(contextProvider);
  }

  public static EditViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider) {
    return new EditViewModel_AssistedFactory_Factory(contextProvider);
  }

  public static EditViewModel_AssistedFactory newInstance(Provider<Context> context) {
    return new EditViewModel_AssistedFactory(context);
  }
}
