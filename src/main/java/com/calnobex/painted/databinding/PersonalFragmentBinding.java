/*
 * Holds typed references to the views of the personal_fragment layout, filled once by bind after
 * inflate builds the tree or a caller supplies an existing root. bind checks fourteen ids in a
 * fixed order and builds the binding only when all are present; otherwise it throws, naming the
 * first id not found. The fields mix AppCompat widgets with plain TextView, RecyclerView, Toolbar
 * and View types, and each lookup is typed to match its field.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;

public final class PersonalFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final AppCompatTextView clearHit;

  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final AppCompatImageView imageBg;

  @NonNull
  public final TextView makeHit;

  @NonNull
  public final RecyclerView makeRecyclerView;

  @NonNull
  public final TextView more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView nameHit;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatTextView times;

  @NonNull
  public final AppCompatTextView timesHit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so bind accepts any kind of view with this id and the field offers only
   * View methods.
   */
  @NonNull
  public final View view;

  /**
   * Private so that only bind, which has already checked each view, can create a binding.
   */
  private PersonalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clear, @NonNull AppCompatTextView clearHit,
      @NonNull AppCompatImageView headImage, @NonNull AppCompatImageView imageBg,
      @NonNull TextView makeHit, @NonNull RecyclerView makeRecyclerView, @NonNull TextView more,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView nameHit,
      @NonNull AppCompatImageView setting, @NonNull AppCompatTextView times,
      @NonNull AppCompatTextView timesHit, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.clear = clear;
    this.clearHit = clearHit;
    this.headImage = headImage;
    this.imageBg = imageBg;
    this.makeHit = makeHit;
    this.makeRecyclerView = makeRecyclerView;
    this.more = more;
    this.name = name;
    this.nameHit = nameHit;
    this.setting = setting;
    this.times = times;
    this.timesHit = timesHit;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container to build layout params against, so the caller
    // supplies them when adding getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root;
    // addView below does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One absent id aborts the whole bind; there is no result with only some views found.
   */
  @NonNull
  public static PersonalFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both clear and toolbar are missing, the exception names clear.
      id = R.id.clear;
      AppCompatImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clear_hit;
      AppCompatTextView clearHit = rootView.findViewById(id);
      if (clearHit == null) {
        break missingId;
      }

      id = R.id.head_image;
      AppCompatImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AppCompatImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.make_hit;
      TextView makeHit = rootView.findViewById(id);
      if (makeHit == null) {
        break missingId;
      }

      id = R.id.make_recycler_view;
      RecyclerView makeRecyclerView = rootView.findViewById(id);
      if (makeRecyclerView == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_hit;
      AppCompatTextView nameHit = rootView.findViewById(id);
      if (nameHit == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.times;
      AppCompatTextView times = rootView.findViewById(id);
      if (times == null) {
        break missingId;
      }

      id = R.id.times_hit;
      AppCompatTextView timesHit = rootView.findViewById(id);
      if (timesHit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      // The assignment still casts, but any view type passes, so only a missing id can fail here.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; rootView is cast without a check, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PersonalFragmentBinding((ConstraintLayout) rootView, clear, clearHit, headImage,
          imageBg, makeHit, makeRecyclerView, more, name, nameHit, setting, times, timesHit,
          toolbar, view);
    }
    // Reached only through a break, with id holding the failing lookup's id; a missing times_hit
    // gives a name ending in id/times_hit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
