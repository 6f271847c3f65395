/*
 * Adds HomeViewModel_AssistedFactory to Hilt's multibound map of ViewModel factories, keyed by
 * class name, within the activity-retained component.
 */
package com.calnobex.painted.ui.home;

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
public interface HomeViewModel_HiltModule {
  /**
   * The key must be HomeViewModel's fully qualified class name, because lookups use that name;
   * moving or renaming the class without updating this string leaves HomeViewModel without a
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.calnobex.painted.ui.home.HomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HomeViewModel_AssistedFactory factory);
}
