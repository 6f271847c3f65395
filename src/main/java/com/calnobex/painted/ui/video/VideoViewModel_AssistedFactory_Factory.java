package com.calnobex.painted.ui.video;

import dagger.internal.Factory;

public final class VideoViewModel_AssistedFactory_Factory implements Factory<VideoViewModel_AssistedFactory> {
  @Override
  public VideoViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static VideoViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoViewModel_AssistedFactory newInstance() {
    return new VideoViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final VideoViewModel_AssistedFactory_Factory INSTANCE = new VideoViewModel_AssistedFactory_Factory();
  }
}
