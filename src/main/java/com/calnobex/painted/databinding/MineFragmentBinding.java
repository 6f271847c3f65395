/*
 * Holds the inflated mine_fragment layout: a ConstraintLayout root with a toolbar, a log-out
 * button and four text views. Both inflate overloads inflate the layout and pass the result to
 * bind, which finds the six children by id. It either returns a holder with every field set or
 * throws, naming the first view it could not find.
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

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final AppCompatButton loginOutButton;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final Toolbar toolbar;

  private MineFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull TextView clearCache, @NonNull TextView feedback,
      @NonNull AppCompatButton loginOutButton, @NonNull TextView privacy,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.about = about;
    this.clearCache = clearCache;
    this.feedback = feedback;
    this.loginOutButton = loginOutButton;
    this.privacy = privacy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off during inflation so the parent only provides layout parameters; when
    // attachToParent is true, the view is added afterwards, and a null parent then fails.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is about, clear_cache, feedback, login_out_button, privacy, toolbar; id holds the
    // current one, so if feedback and toolbar are both missing, only R.id.feedback is reported.
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.login_out_button;
      AppCompatButton loginOutButton = rootView.findViewById(id);
      if (loginOutButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only when all six lookups return a view; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new MineFragmentBinding((ConstraintLayout) rootView, about, clearCache, feedback,
          loginOutButton, privacy, toolbar);
    }
    // Looks up the resource name of the missing id so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
