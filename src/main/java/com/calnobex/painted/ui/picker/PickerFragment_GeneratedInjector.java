package com.calnobex.painted.ui.picker;

public interface PickerFragment_GeneratedInjector {
  void injectPickerFragment(PickerFragment pickerFragment);
}
