/*
 * Creates ClipViewModel instances and gives each one the application context, taken from a Dagger
 * provider.
 */
package com.calnobex.painted.ui.clip;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ClipViewModel_AssistedFactory implements ViewModelAssistedFactory<ClipViewModel> {
  /**
   * Resolved with get() on each create call rather than at injection, and the application
   * qualifier keeps any Activity context out of the view model.
   */
  private final Provider<Context> context;

  @Inject
  ClipViewModel_AssistedFactory(@ApplicationContext Provider<Context> context) {
    this.context = context;
  }

  @Override
  public ClipViewModel create(SavedStateHandle handle) {
    return new ClipViewModel(context.get());
  }
}
