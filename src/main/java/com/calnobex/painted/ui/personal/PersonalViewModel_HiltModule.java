/*
 * Adds PersonalViewModel_AssistedFactory to Hilt's map of ViewModel factories, keyed by class
 * name, within the activity-retained component.
 */
package com.calnobex.painted.ui.personal;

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
public interface PersonalViewModel_HiltModule {
  /**
   * The key must match PersonalViewModel's fully qualified class name exactly, or the factory is
   * not found when that ViewModel is requested.
   */
  @Binds
  @IntoMap
  @StringKey("com.calnobex.painted.ui.personal.PersonalViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PersonalViewModel_AssistedFactory factory);
}
