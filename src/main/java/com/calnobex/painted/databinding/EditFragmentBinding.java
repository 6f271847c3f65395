/*
 * Wraps the edit_fragment layout: an action RecyclerView, a PhotoEditorView, an EPlayerView, a
 * toolbar and two nested panels exposed as EditFilterLayoutBinding and EditSpeedLayoutBinding.
 * bind resolves views in a fixed order and hands each included panel root to that panel's own
 * bind, so a missing view at either level ends the whole bind with a NullPointerException. The
 * constraintLayout field is the root itself, not a looked-up child.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;
import com.daasuu.epf.EPlayerView;
import com.velrinex.trivial.video.layer.PhotoEditorView;

public final class EditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actionRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the sub-binding for the included filter panel, whose root is the view with id
   * filter_layout inside this layout.
   */
  @NonNull
  public final EditFilterLayoutBinding filterLayout;

  @NonNull
  public final PhotoEditorView graffitiView;

  @NonNull
  public final EPlayerView playerView;

  @NonNull
  public final EditSpeedLayoutBinding speedLayout;

  @NonNull
  public final Toolbar toolbar;

  private EditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionRecyclerView, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditFilterLayoutBinding filterLayout, @NonNull PhotoEditorView graffitiView,
      @NonNull EPlayerView playerView, @NonNull EditSpeedLayoutBinding speedLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionRecyclerView = actionRecyclerView;
    this.constraintLayout = constraintLayout;
    this.filterLayout = filterLayout;
    this.graffitiView = graffitiView;
    this.playerView = playerView;
    this.speedLayout = speedLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_recycler_view;
      RecyclerView actionRecyclerView = rootView.findViewById(id);
      if (actionRecyclerView == null) {
        break missingId;
      }

      // This is taken from the root by cast, not by lookup, so it matches getRoot and cannot
      // trigger the missing-id path.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.filter_layout;
      // Looked up as a plain View because only its children are typed. The nested bind then checks
      // close, filter_name and recycler_view under it and throws its own exception if one is
      // missing, before graffiti_view is ever checked.
      View filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }
      EditFilterLayoutBinding binding_filterLayout = EditFilterLayoutBinding.bind(filterLayout);

      id = R.id.graffiti_view;
      PhotoEditorView graffitiView = rootView.findViewById(id);
      if (graffitiView == null) {
        break missingId;
      }

      id = R.id.player_view;
      EPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      // The speed panel follows the same pattern. If speed_layout exists but lacks slider, the
      // exception comes from EditSpeedLayoutBinding.bind and names slider, not speed_layout.
      View speedLayout = rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }
      EditSpeedLayoutBinding binding_speedLayout = EditSpeedLayoutBinding.bind(speedLayout);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new EditFragmentBinding((ConstraintLayout) rootView, actionRecyclerView,
          constraintLayout, binding_filterLayout, graffitiView, playerView, binding_speedLayout,
          toolbar);
    }
    // The id reaching this point can only come from this layout's direct lookups, because failures
    // inside the nested binds throw before control returns here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
