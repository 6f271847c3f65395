/*
 * Gives typed access to the views of the main_fragment layout, so callers avoid repeated id
 * lookups. inflate builds the view tree from the layout resource, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up each required child by id and creates the
 * binding only when every lookup succeeds. The root must be a MyMotionLayout: it is cast, not
 * looked up, and serves as both getRoot() and the motionLayout field. A missing child stops
 * binding with a NullPointerException naming its resource id, so the layout and this class must
 * stay in step.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;
import com.calnobex.painted.ui.main.MyMotionLayout;

/**
 * Instances exist only when built by bind, so every public field refers to a view inside the same
 * inflated tree and none is null.
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final MyMotionLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * A ConstraintLayout Group, a helper that refers to other views by id rather than containing
   * them as children.
   */
  @NonNull
  public final Group card;

  @NonNull
  public final AppCompatImageView card1;

  @NonNull
  public final TextView card1Text;

  @NonNull
  public final AppCompatImageView card2;

  @NonNull
  public final TextView card2Text;

  @NonNull
  public final AppCompatImageView card3;

  @NonNull
  public final TextView card3Text;

  @NonNull
  public final AppCompatImageView card4;

  @NonNull
  public final TextView card4Text;

  @NonNull
  public final AppCompatImageView card5;

  @NonNull
  public final TextView card5Text;

  @NonNull
  public final AppCompatImageView card6;

  @NonNull
  public final TextView card6Text;

  @NonNull
  public final AppCompatImageView card7;

  @NonNull
  public final TextView card7Text;

  @NonNull
  public final AppCompatImageView card8;

  @NonNull
  public final TextView card8Text;

  @NonNull
  public final AppCompatImageView changeImage;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final AppCompatImageView moreImage;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same instance that
   * getRoot() returns.
   */
  @NonNull
  public final MyMotionLayout motionLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView vipImage;

  /**
   * Private so that bind is the only way in; it is reached only after all lookups have returned
   * non-null views.
   */
  private MainFragmentBinding(@NonNull MyMotionLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull Group card,
      @NonNull AppCompatImageView card1, @NonNull TextView card1Text,
      @NonNull AppCompatImageView card2, @NonNull TextView card2Text,
      @NonNull AppCompatImageView card3, @NonNull TextView card3Text,
      @NonNull AppCompatImageView card4, @NonNull TextView card4Text,
      @NonNull AppCompatImageView card5, @NonNull TextView card5Text,
      @NonNull AppCompatImageView card6, @NonNull TextView card6Text,
      @NonNull AppCompatImageView card7, @NonNull TextView card7Text,
      @NonNull AppCompatImageView card8, @NonNull TextView card8Text,
      @NonNull AppCompatImageView changeImage, @NonNull TextView changeText,
      @NonNull AppCompatImageView moreImage, @NonNull MyMotionLayout motionLayout,
      @NonNull TextView time, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView vipImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.card = card;
    this.card1 = card1;
    this.card1Text = card1Text;
    this.card2 = card2;
    this.card2Text = card2Text;
    this.card3 = card3;
    this.card3Text = card3Text;
    this.card4 = card4;
    this.card4Text = card4Text;
    this.card5 = card5;
    this.card5Text = card5Text;
    this.card6 = card6;
    this.card6Text = card6Text;
    this.card7 = card7;
    this.card7Text = card7Text;
    this.card8 = card8;
    this.card8Text = card8Text;
    this.changeImage = changeImage;
    this.changeText = changeText;
    this.moreImage = moreImage;
    this.motionLayout = motionLayout;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public MyMotionLayout getRoot() {
    // Satisfies ViewBinding with the narrower MyMotionLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when a parent is given; the parent still lets the
    // inflater create fitting layout params for the root, and attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed. The
    // block is left normally only through the return at its end, so the code after it runs only
    // for a missing view.
    missingId: {
      id = R.id.background_image;
      // findViewById searches the root and its descendants, so a view nested at any depth in the
      // layout is found.
      AppCompatImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card;
      Group card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      AppCompatImageView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card1_text;
      TextView card1Text = rootView.findViewById(id);
      if (card1Text == null) {
        break missingId;
      }

      id = R.id.card2;
      AppCompatImageView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card2_text;
      TextView card2Text = rootView.findViewById(id);
      if (card2Text == null) {
        break missingId;
      }

      id = R.id.card3;
      AppCompatImageView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card3_text;
      TextView card3Text = rootView.findViewById(id);
      if (card3Text == null) {
        break missingId;
      }

      id = R.id.card4;
      AppCompatImageView card4 = rootView.findViewById(id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card4_text;
      TextView card4Text = rootView.findViewById(id);
      if (card4Text == null) {
        break missingId;
      }

      id = R.id.card5;
      AppCompatImageView card5 = rootView.findViewById(id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card5_text;
      TextView card5Text = rootView.findViewById(id);
      if (card5Text == null) {
        break missingId;
      }

      id = R.id.card6;
      AppCompatImageView card6 = rootView.findViewById(id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.card6_text;
      TextView card6Text = rootView.findViewById(id);
      if (card6Text == null) {
        break missingId;
      }

      id = R.id.card7;
      AppCompatImageView card7 = rootView.findViewById(id);
      if (card7 == null) {
        break missingId;
      }

      id = R.id.card7_text;
      TextView card7Text = rootView.findViewById(id);
      if (card7Text == null) {
        break missingId;
      }

      id = R.id.card8;
      AppCompatImageView card8 = rootView.findViewById(id);
      if (card8 == null) {
        break missingId;
      }

      id = R.id.card8_text;
      TextView card8Text = rootView.findViewById(id);
      if (card8Text == null) {
        break missingId;
      }

      id = R.id.change_image;
      AppCompatImageView changeImage = rootView.findViewById(id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.more_image;
      AppCompatImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      // The root is cast without a check, between the more_image and time lookups; a root of
      // another type raises ClassCastException here rather than the missing-view error.
      MyMotionLayout motionLayout = (MyMotionLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip_image;
      AppCompatImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, the same object already held in
      // motionLayout.
      return new MainFragmentBinding((MyMotionLayout) rootView, backgroundImage, card, card1,
          card1Text, card2, card2Text, card3, card3Text, card4, card4Text, card5, card5Text, card6,
          card6Text, card7, card7Text, card8, card8Text, changeImage, changeText, moreImage,
          motionLayout, time, title, toolbar, vipImage);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry; for
    // example, a layout without a toolbar ends the message with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a message a maintainer can match to the layout file, instead of returning a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
