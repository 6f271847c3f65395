package com.calnobex.painted.ui.personal;

public interface PersonalFragment_GeneratedInjector {
  void injectPersonalFragment(PersonalFragment personalFragment);
}
