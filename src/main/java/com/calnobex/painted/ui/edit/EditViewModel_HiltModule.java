/*
 * Binds EditViewModel_AssistedFactory into the activity-retained component's map of ViewModel
 * factories, a component that outlives configuration changes.
 */
package com.calnobex.painted.ui.edit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface EditViewModel_HiltModule {
  /**
   * The key equals EditViewModel's fully qualified class name, so a lookup by that name returns
   * this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.calnobex.painted.ui.edit.EditViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(EditViewModel_AssistedFactory factory);
}
