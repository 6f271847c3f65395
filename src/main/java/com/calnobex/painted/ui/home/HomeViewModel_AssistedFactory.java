/*
 * Creates HomeViewModel instances for Hilt's ViewModel factory, which finds this class through the
 * map entry added by HomeViewModel_HiltModule.
 */
package com.calnobex.painted.ui.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  @Inject
  HomeViewModel_AssistedFactory() {
  }

  @Override
  public HomeViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used, since HomeViewModel takes no constructor arguments.
    return new HomeViewModel();
  }
}
