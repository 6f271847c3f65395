package com.calnobex.painted.ui.mine;

import com.selvarex.pr.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_AssistedFactory_Factory implements Factory<MineViewModel_AssistedFactory> {
  private final Provider<UserService> userServiceProvider;

  public MineViewModel_AssistedFactory_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MineViewModel_AssistedFactory get() {
    return newInstance(userServiceProvider);
  }

  public static MineViewModel_AssistedFactory_Factory create(
      Provider<UserService> userServiceProvider) {
    return new MineViewModel_AssistedFactory_Factory(userServiceProvider);
  }

  public static MineViewModel_AssistedFactory newInstance(Provider<UserService> userService) {
    return new MineViewModel_AssistedFactory(userService);
  }
}
