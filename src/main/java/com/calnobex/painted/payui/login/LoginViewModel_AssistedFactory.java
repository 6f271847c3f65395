/*
 * Creates LoginViewModel instances for the ViewModel factory; Dagger builds this factory through
 * its injectable empty constructor.
 */
package com.calnobex.painted.payui.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  @Inject
  LoginViewModel_AssistedFactory() {
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    // The saved-state handle goes unused here.
    return new LoginViewModel();
  }
}
