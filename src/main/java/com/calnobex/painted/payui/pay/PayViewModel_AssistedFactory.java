/*
 * Creates PayViewModel instances for the ViewModel factory; Dagger builds this factory through its
 * injectable empty constructor.
 */
package com.calnobex.painted.payui.pay;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class PayViewModel_AssistedFactory implements ViewModelAssistedFactory<PayViewModel> {
  @Inject
  PayViewModel_AssistedFactory() {
  }

  @Override
  public PayViewModel create(SavedStateHandle handle) {
    // The saved-state handle is not passed on.
    return new PayViewModel();
  }
}
