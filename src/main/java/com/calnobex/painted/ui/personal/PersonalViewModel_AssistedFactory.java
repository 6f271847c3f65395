/*
 * Creates PersonalViewModel instances and passes each one the application Context, which is
 * fetched from an injected provider whenever create runs.
 */
package com.calnobex.painted.ui.personal;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PersonalViewModel_AssistedFactory implements ViewModelAssistedFactory<PersonalViewModel> {
  private final Provider<Context> context;

  @Inject
  PersonalViewModel_AssistedFactory(@ApplicationContext Provider<Context> context) {
    this.context = context;
  }

  @Override
  public PersonalViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; only the context reaches the constructor.
    return new PersonalViewModel(context.get());
  }
}
