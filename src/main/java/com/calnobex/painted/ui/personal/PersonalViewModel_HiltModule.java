package com.calnobex.painted.ui.personal;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface PersonalViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.calnobex.painted.ui.personal.PersonalViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PersonalViewModel_AssistedFactory factory);
}
