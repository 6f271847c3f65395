/*
 * Adds ForgetViewModel_AssistedFactory to Dagger's multibound map of view model factories, keyed
 * by ForgetViewModel's fully qualified class name and installed in the activity-retained
 * component, so Hilt can find the factory for that view model.
 */
package com.calnobex.painted.payui.forget;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface ForgetViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.calnobex.painted.payui.forget.ForgetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ForgetViewModel_AssistedFactory factory);
}
