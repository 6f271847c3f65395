/*
 * Binds the item_video_play layout: a ConstraintLayout root, which is also exposed as itemView,
 * plus two text views. Both inflate overloads inflate the layout and hand the result to bind. bind
 * looks up the two text views by id and throws, naming the first one that is absent, so a built
 * instance always holds both.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;

public final class ItemVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView subTextView;

  private ItemVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull TextView nameTextView,
      @NonNull TextView subTextView) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.nameTextView = nameTextView;
    this.subTextView = subTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here; attaching is done separately, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of the wrong type fails with ClassCastException ahead of
    // the missing-view check; itemView and rootView end up as the same object.
    ConstraintLayout itemView = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // Only the two text views are searched; if both are missing, name_text_view is the one
    // reported, since it is checked first.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.sub_text_view;
      TextView subTextView = rootView.findViewById(id);
      if (subTextView == null) {
        break missingId;
      }

      return new ItemVideoPlayBinding((ConstraintLayout) rootView, itemView, nameTextView,
          subTextView);
    }
    // Resolves the numeric id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
