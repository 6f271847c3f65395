/*
 * Binds the views of the video_fragment layout to typed fields, so callers reach the player, the
 * video list, the checkbox and the text views without their own lookups. The inflate methods build
 * the layout and pass its root to bind. bind finds each required child by id and either returns a
 * filled binding or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, and it also serves as the constraintLayout field.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calnobex.painted.R;

public final class VideoFragmentBinding implements ViewBinding {
  /**
   * Set only through bind, where it is the same object that is stored in constraintLayout; getRoot
   * returns it.
   */
  private final ConstraintLayout rootView;

  public final AppCompatCheckBox collectCheckbox;

  public final ConstraintLayout constraintLayout;

  public final TextView desHitTextView;

  public final TextView infoTextView;

  public final TextView listHitTextView;

  public final PlayerView playerView;

  public final TextView subTitleTextView;

  public final TextView titleTextView;

  public final RecyclerView videosRecyclerView;

  private VideoFragmentBinding(ConstraintLayout rootView,
      AppCompatCheckBox collectCheckbox, ConstraintLayout constraintLayout,
      TextView desHitTextView, TextView infoTextView,
      TextView listHitTextView, PlayerView playerView,
      TextView subTitleTextView, TextView titleTextView,
      RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.collectCheckbox = collectCheckbox;
    this.constraintLayout = constraintLayout;
    this.desHitTextView = desHitTextView;
    this.infoTextView = infoTextView;
    this.listHitTextView = listHitTextView;
    this.playerView = playerView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  public static VideoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand below, so a given parent only
    // supplies layout params; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoFragmentBinding bind(View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block to the error path after it, and passing
    // every check returns the binding. The checks run in a fixed order, so the message names the
    // first missing id: if both title_text_view and videos_recycler_view are absent, it reports
    // title_text_view.
    missingId: {
      id = R.id.collect_checkbox;
      AppCompatCheckBox collectCheckbox = (AppCompatCheckBox) rootView.findViewById(id);
      if (collectCheckbox == null) {
        break missingId;
      }

      // This is not a lookup: the root is reused for this field, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.des_hit_text_view;
      TextView desHitTextView = (TextView) rootView.findViewById(id);
      if (desHitTextView == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = (TextView) rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.list_hit_text_view;
      TextView listHitTextView = (TextView) rootView.findViewById(id);
      if (listHitTextView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sub_title_text_view;
      TextView subTitleTextView = (TextView) rootView.findViewById(id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videos_recycler_view;
      RecyclerView videosRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      return new VideoFragmentBinding((ConstraintLayout) rootView, collectCheckbox,
          constraintLayout, desHitTextView, infoTextView, listHitTextView, playerView,
          subTitleTextView, titleTextView, videosRecyclerView);
    }
    // Reached only after a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
