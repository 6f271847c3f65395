package com.calnobex.painted.ui.edit;

public interface EditFragment_GeneratedInjector {
  void injectEditFragment(EditFragment editFragment);
}
