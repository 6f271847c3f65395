package com.calnobex.painted.ui.personal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalViewModel_AssistedFactory_Factory implements Factory<PersonalViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  public PersonalViewModel_AssistedFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalViewModel_AssistedFactory get() {
    return newInstance(contextProvider);
  }

  public static PersonalViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider) {
    return new PersonalViewModel_AssistedFactory_Factory(contextProvider);
  }

  public static PersonalViewModel_AssistedFactory newInstance(Provider<Context> context) {
    return new PersonalViewModel_AssistedFactory(context);
  }
}
