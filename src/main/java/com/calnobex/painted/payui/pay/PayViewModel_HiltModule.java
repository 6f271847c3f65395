/*
 * Binds PayViewModel_AssistedFactory into the activity-retained component's map of ViewModel
 * factories, a component that outlives configuration changes.
 */
package com.calnobex.painted.payui.pay;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface PayViewModel_HiltModule {
  /**
   * The key equals PayViewModel's fully qualified class name, so a lookup by that name returns
   * this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.calnobex.painted.payui.pay.PayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PayViewModel_AssistedFactory factory);
}
