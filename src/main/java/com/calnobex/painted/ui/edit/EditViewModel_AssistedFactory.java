/*
 * Creates EditViewModel instances and gives each one the application context, taken from a Dagger
 * provider.
 */
package com.calnobex.painted.ui.edit;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditViewModel_AssistedFactory implements ViewModelAssistedFactory<EditViewModel> {
  /**
   * Resolved with get() on each create call rather than at injection, and the application
   * qualifier keeps any Activity context out of the view model.
   */
  private final Provider<Context> context;

  @Inject
  EditViewModel_AssistedFactory(@ApplicationContext Provider<Context> context) {
    this.context = context;
  }

  @Override
  public EditViewModel create(SavedStateHandle handle) {
    return new EditViewModel(context.get());
  }
}
