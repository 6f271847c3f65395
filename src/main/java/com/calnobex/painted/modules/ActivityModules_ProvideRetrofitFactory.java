package com.calnobex.painted.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ActivityModules_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static ActivityModules_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(ActivityModules.INSTANCE.provideRetrofit());
  }

  private static final class InstanceHolder {
    private static final ActivityModules_ProvideRetrofitFactory INSTANCE = new ActivityModules_ProvideRetrofitFactory();
  }
}
