/*
 * Gives Hilt a factory for ForgetViewModel; create ignores the SavedStateHandle it receives and
 * calls the no-argument constructor.
 */
package com.calnobex.painted.payui.forget;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class ForgetViewModel_AssistedFactory implements ViewModelAssistedFactory<ForgetViewModel> {
  @Inject
  ForgetViewModel_AssistedFactory() {
  }

  @Override
  public ForgetViewModel create(SavedStateHandle handle) {
    return new ForgetViewModel();
  }
}
