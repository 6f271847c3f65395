/*
 * Creates VideoViewModel instances for Hilt's ViewModel factory, which finds this class through
 * the entry in VideoViewModel_HiltModule.
 */
package com.calnobex.painted.ui.video;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class VideoViewModel_AssistedFactory implements ViewModelAssistedFactory<VideoViewModel> {
  @Inject
  VideoViewModel_AssistedFactory() {
  }

  @Override
  public VideoViewModel create(SavedStateHandle handle) {
    // The handle is dropped; VideoViewModel's constructor takes no arguments.
    return new VideoViewModel();
  }
}
