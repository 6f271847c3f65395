package com.calnobex.painted.payui.forget;

public interface ForgetFragment_GeneratedInjector {
  void injectForgetFragment(ForgetFragment forgetFragment);
}
