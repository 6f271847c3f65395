/*
 * Creates MineViewModel instances, giving each one a UserService taken from an injected provider
 * at creation time.
 */
package com.calnobex.painted.ui.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.selvarex.pr.service.UserService;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MineViewModel_AssistedFactory implements ViewModelAssistedFactory<MineViewModel> {
  /**
   * Held as a Provider rather than a UserService, so resolving the dependency waits until create
   * runs.
   */
  private final Provider<UserService> userService;

  @Inject
  MineViewModel_AssistedFactory(Provider<UserService> userService) {
    this.userService = userService;
  }

  @Override
  public MineViewModel create(SavedStateHandle handle) {
    // Each call asks the provider again; whether that returns a shared or a fresh UserService
    // depends on its binding scope. The handle is ignored.
    return new MineViewModel(userService.get());
  }
}
