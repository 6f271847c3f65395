package com.calnobex.painted.ui.change;

public interface ChangeFragment_GeneratedInjector {
  void injectChangeFragment(ChangeFragment changeFragment);
}
