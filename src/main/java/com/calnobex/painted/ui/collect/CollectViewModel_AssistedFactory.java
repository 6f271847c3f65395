/*
 * Creates CollectViewModel instances for the ViewModel factory; Dagger builds this factory through
 * its injectable empty constructor.
 */
package com.calnobex.painted.ui.collect;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class CollectViewModel_AssistedFactory implements ViewModelAssistedFactory<CollectViewModel> {
  @Inject
  CollectViewModel_AssistedFactory() {
  }

  @Override
  public CollectViewModel create(SavedStateHandle handle) {
    // The saved-state handle goes unused because CollectViewModel takes no arguments.
    return new CollectViewModel();
  }
}
