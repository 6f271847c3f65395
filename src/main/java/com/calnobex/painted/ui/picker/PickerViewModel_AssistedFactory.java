/*
 * Creates PickerViewModel instances for Hilt's ViewModel factory, which reaches this class through
 * the entry in PickerViewModel_HiltModule.
 */
package com.calnobex.painted.ui.picker;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class PickerViewModel_AssistedFactory implements ViewModelAssistedFactory<PickerViewModel> {
  @Inject
  PickerViewModel_AssistedFactory() {
  }

  @Override
  public PickerViewModel create(SavedStateHandle handle) {
    // The handle is dropped; PickerViewModel's constructor takes no arguments.
    return new PickerViewModel();
  }
}
