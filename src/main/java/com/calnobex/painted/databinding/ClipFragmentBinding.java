/*
 * Inflates or wraps the clip_fragment layout and holds its clip container, player control view,
 * TextureView and toolbar. bind looks these up one at a time under the root and stops at the first
 * that is absent. The root ConstraintLayout is exposed twice, as getRoot and as the
 * constraintLayout field, and both are the same object. Callers get either a fully populated
 * holder or an exception naming the missing id.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.velrinex.trivial.video.clip.VideoClipContainerView;

public final class ClipFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoClipContainerView clipView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final Toolbar toolbar;

  private ClipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoClipContainerView clipView, @NonNull ConstraintLayout constraintLayout,
      @NonNull PlayerControlView playerControlView, @NonNull TextureView textureView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clipView = clipView;
    this.constraintLayout = constraintLayout;
    this.playerControlView = playerControlView;
    this.textureView = textureView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go clip_view, player_control_view, texture_view, toolbar. If texture_view and
    // toolbar are both missing, the message names texture_view, because the block is left at the
    // first null.
    missingId: {
      id = R.id.clip_view;
      VideoClipContainerView clipView = rootView.findViewById(id);
      if (clipView == null) {
        break missingId;
      }

      // No lookup here. The field is the root itself cast to ConstraintLayout, so it can never be
      // reported as missing, and a root of another type throws ClassCastException instead.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.player_control_view;
      PlayerControlView playerControlView = rootView.findViewById(id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ClipFragmentBinding((ConstraintLayout) rootView, clipView, constraintLayout,
          playerControlView, textureView, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which layout
    // id is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
