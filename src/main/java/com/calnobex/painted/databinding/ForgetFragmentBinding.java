/*
 * Inflates or wraps forget_fragment and holds its change button, three TextInputEditText inputs
 * for code, password and phone, a send-code TextView and a toolbar. bind resolves each by its own
 * id under the root and stops at the first absent one with a NullPointerException naming it. The
 * holder exposes the views only as final references and keeps no other state.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ForgetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changeButton;

  /**
   * Each input is found by its own id, so swapping ids in the layout would swap which field holds
   * which input without any error.
   */
  @NonNull
  public final TextInputEditText codeInputText;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final TextView sendCodeTextView;

  @NonNull
  public final Toolbar toolbar;

  private ForgetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changeButton, @NonNull TextInputEditText codeInputText,
      @NonNull TextInputEditText passwordInputText, @NonNull TextInputEditText phoneInputText,
      @NonNull TextView sendCodeTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.codeInputText = codeInputText;
    this.passwordInputText = passwordInputText;
    this.phoneInputText = phoneInputText;
    this.sendCodeTextView = sendCodeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching, and the explicit addView attaches it. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.forget_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order: change_button, code_input_text, password_input_text,
    // phone_input_text, send_code_text_view, toolbar. If phone_input_text and toolbar are both
    // missing, only phone_input_text is reported.
    missingId: {
      id = R.id.change_button;
      AppCompatButton changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.code_input_text;
      TextInputEditText codeInputText = rootView.findViewById(id);
      if (codeInputText == null) {
        break missingId;
      }

      id = R.id.password_input_text;
      TextInputEditText passwordInputText = rootView.findViewById(id);
      if (passwordInputText == null) {
        break missingId;
      }

      id = R.id.phone_input_text;
      TextInputEditText phoneInputText = rootView.findViewById(id);
      if (phoneInputText == null) {
        break missingId;
      }

      id = R.id.send_code_text_view;
      TextView sendCodeTextView = rootView.findViewById(id);
      if (sendCodeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ForgetFragmentBinding((ConstraintLayout) rootView, changeButton, codeInputText,
          passwordInputText, phoneInputText, sendCodeTextView, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
