/*
 * Creates RegisterViewModel instances for the ViewModel factory; Dagger builds this factory
 * through its injectable empty constructor.
 */
package com.calnobex.painted.payui.register;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class RegisterViewModel_AssistedFactory implements ViewModelAssistedFactory<RegisterViewModel> {
  @Inject
  RegisterViewModel_AssistedFactory() {
  }

  @Override
  public RegisterViewModel create(SavedStateHandle handle) {
    // The saved-state handle is dropped because RegisterViewModel is built with no arguments.
    return new RegisterViewModel();
  }
}
