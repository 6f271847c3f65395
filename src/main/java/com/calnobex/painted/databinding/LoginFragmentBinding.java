/*
 * Holds the inflated login_fragment layout: a ConstraintLayout root with a toolbar, a login
 * button, phone and password input layouts with their edit texts, and three text views. inflate
 * creates the view tree and delegates to bind, which looks up all nine children by id. The holder
 * is built only when every lookup succeeds; otherwise bind throws, naming the first missing view.
 * Callers therefore read the public fields without null checks for as long as they keep the
 * binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnobex.painted.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetTextView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordInputText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final Toolbar toolbar;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgetTextView, @NonNull AppCompatButton loginButton,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText passwordInputText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull TextInputEditText phoneInputText, @NonNull TextView policyTextView,
      @NonNull TextView registerTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgetTextView = forgetTextView;
    this.loginButton = loginButton;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInputText = passwordInputText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneInputText = phoneInputText;
    this.policyTextView = policyTextView;
    this.registerTextView = registerTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off so the parent only supplies layout parameters; the view
    // is then added with addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in a fixed order, and id is reassigned before each one, so leaving the
    // block early keeps the id of the first view that returned null. For example, if
    // password_input_text is absent, the message names that id, and the phone fields, policy and
    // register text views and the toolbar are never searched.
    missingId: {
      id = R.id.forget_text_view;
      TextView forgetTextView = rootView.findViewById(id);
      if (forgetTextView == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      // Each input layout and its edit text are fetched separately by their own ids; findViewById
      // searches the whole subtree below the root, so how deeply a view is nested does not matter.
      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_input_text;
      TextInputEditText passwordInputText = rootView.findViewById(id);
      if (passwordInputText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_input_text;
      TextInputEditText phoneInputText = rootView.findViewById(id);
      if (phoneInputText == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = rootView.findViewById(id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.register_text_view;
      TextView registerTextView = rootView.findViewById(id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LoginFragmentBinding((ConstraintLayout) rootView, forgetTextView, loginButton,
          passwordInputLayout, passwordInputText, phoneInputLayout, phoneInputText, policyTextView,
          registerTextView, toolbar);
    }
    // Converts the numeric id into its resource name for the exception text; it is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
