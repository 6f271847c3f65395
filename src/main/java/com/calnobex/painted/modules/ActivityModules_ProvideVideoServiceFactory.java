package com.calnobex.painted.modules;

import com.selvarex.pr.service.VideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActivityModules_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final Provider<Retrofit> retrofitProvider;

  public ActivityModules_ProvideVideoServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoService get() {
    return provideVideoService(retrofitProvider.get());
  }

  public static ActivityModules_ProvideVideoServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ActivityModules_ProvideVideoServiceFactory(retrofitProvider);
  }

  public static VideoService provideVideoService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ActivityModules.INSTANCE.provideVideoService(retrofit));
  }
}
