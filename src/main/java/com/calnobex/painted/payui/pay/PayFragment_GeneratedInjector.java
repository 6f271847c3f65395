package com.calnobex.painted.payui.pay;

public interface PayFragment_GeneratedInjector {
  void injectPayFragment(PayFragment payFragment);
}
