/*
 * Adds PickerViewModel_AssistedFactory to Hilt's multibound map of ViewModel factories, keyed by
 * class name, within the activity-retained component.
 */
package com.calnobex.painted.ui.picker;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public interface PickerViewModel_HiltModule {
  /**
   * The string key has to equal PickerViewModel's fully qualified name; a mismatch after moving or
   * renaming the class leaves it without a factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.calnobex.painted.ui.picker.PickerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PickerViewModel_AssistedFactory factory);
}
