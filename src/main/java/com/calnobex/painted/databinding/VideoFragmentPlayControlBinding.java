/*
 * Binds the views of the video_fragment_play_control layout, which are player time labels, play
 * and pause images, a progress placeholder and a fullscreen button, to typed fields. inflate
 * builds the layout and passes its root to bind. bind looks up every child by id and returns the
 * binding only when all of them are present; otherwise it throws with the name of the first
 * missing id. The root must be a ConstraintLayout.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;

public final class VideoFragmentPlayControlBinding implements ViewBinding {
  /**
   * Set only from bind's cast of the inflated view, and returned by getRoot; there is no separate
   * field for it.
   */
  private final ConstraintLayout rootView;

  public final TextView exoDuration;

  public final ImageView exoPause;

  public final ImageView exoPlay;

  public final TextView exoPosition;

  public final View exoProgressPlaceholder;

  public final ImageView fullscreenButton;

  public final Space space;

  public final TextView spaceTextView;

  private VideoFragmentPlayControlBinding(ConstraintLayout rootView,
      TextView exoDuration, ImageView exoPause, ImageView exoPlay,
      TextView exoPosition, View exoProgressPlaceholder,
      ImageView fullscreenButton, Space space,
      TextView spaceTextView) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.fullscreenButton = fullscreenButton;
    this.space = space;
    this.spaceTextView = spaceTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoFragmentPlayControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoFragmentPlayControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only on request, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.video_fragment_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoFragmentPlayControlBinding bind(View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookups run in a fixed order and break out at the first null, so with exo_play and space
    // both absent the message names exo_play.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = (TextView) rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = (ImageView) rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = (ImageView) rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      // This one is kept as a plain View with no cast, so any view type under this id is accepted.
      View exoProgressPlaceholder = rootView.findViewById(id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageView fullscreenButton = (ImageView) rootView.findViewById(id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_text_view;
      TextView spaceTextView = (TextView) rootView.findViewById(id);
      if (spaceTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws a ClassCastException instead of the missing-view error.
      return new VideoFragmentPlayControlBinding((ConstraintLayout) rootView, exoDuration, exoPause,
          exoPlay, exoPosition, exoProgressPlaceholder, fullscreenButton, space, spaceTextView);
    }
    // id still holds the failed lookup's id, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
