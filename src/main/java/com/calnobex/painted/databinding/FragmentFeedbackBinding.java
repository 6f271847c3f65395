/*
 * Inflates or wraps fragment_feedback and exposes only a commit button and a toolbar, next to the
 * ConstraintLayout root. bind looks up the two by id and throws a NullPointerException naming the
 * first missing one, so a returned instance always holds both.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton commitBtn;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton commitBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only, and the view is attached by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // commit_btn is checked before toolbar. If both are absent, id stays at R.id.commit_btn and
    // the message names it.
    missingId: {
      id = R.id.commit_btn;
      AppCompatButton commitBtn = rootView.findViewById(id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ConstraintLayout) rootView, commitBtn, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
