package com.calnobex.painted.modules;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModules_ProvidePlayerFactory implements Factory<SimpleExoPlayer> {
  private final Provider<Context> contextProvider;

  public FragmentModules_ProvidePlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    return providePlayer(contextProvider.get());
  }

  public static FragmentModules_ProvidePlayerFactory create(Provider<Context> contextProvider) {
    return new FragmentModules_ProvidePlayerFactory(contextProvider);
  }

  public static SimpleExoPlayer providePlayer(Context context) {
    return Preconditions.checkNotNullFromProvides(FragmentModules.INSTANCE.providePlayer(context));
  }
}
