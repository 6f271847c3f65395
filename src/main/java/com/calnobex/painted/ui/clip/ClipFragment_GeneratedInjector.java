package com.calnobex.painted.ui.clip;

public interface ClipFragment_GeneratedInjector {
  void injectClipFragment(ClipFragment clipFragment);
}
