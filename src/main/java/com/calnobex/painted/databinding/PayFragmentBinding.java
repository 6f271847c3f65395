/*
 * Holds typed references to the views of the pay_fragment layout so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind, which
 * looks up each required child by id in a fixed order and only then calls the private constructor.
 * Every field is final and set once, so a binding describes one inflated tree. If any required
 * child is absent, bind throws instead of returning a partial binding, naming the first id it
 * could not find.
 */
package com.calnobex.painted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnobex.painted.R;

public final class PayFragmentBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot; bind casts it
   * to ConstraintLayout, so a layout whose root is another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aliHit;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView bottomBgImage;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatImageView fun1;

  @NonNull
  public final AppCompatTextView fun1Hit;

  @NonNull
  public final AppCompatImageView fun2;

  @NonNull
  public final AppCompatTextView fun2Hit;

  @NonNull
  public final AppCompatImageView fun3;

  @NonNull
  public final AppCompatTextView fun3Hit;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView memberImage;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView payButton;

  @NonNull
  public final AppCompatTextView payHit1;

  @NonNull
  public final AppCompatTextView payHit2;

  @NonNull
  public final AppCompatImageView payHit2Image;

  @NonNull
  public final AppCompatTextView payHit3;

  /**
   * Looked up by the pay_layout id like the other children, whereas rootView is taken as given and
   * only cast.
   */
  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView vip1;

  @NonNull
  public final AppCompatTextView vip2;

  @NonNull
  public final AppCompatTextView vip3;

  private PayFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView aliHit,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView backgroundImage,
      @NonNull AppCompatImageView bottomBgImage, @NonNull AppCompatImageView cardImage,
      @NonNull AppCompatImageView fun1, @NonNull AppCompatTextView fun1Hit,
      @NonNull AppCompatImageView fun2, @NonNull AppCompatTextView fun2Hit,
      @NonNull AppCompatImageView fun3, @NonNull AppCompatTextView fun3Hit,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView memberImage,
      @NonNull AppCompatTextView originalPrice, @NonNull AppCompatTextView payButton,
      @NonNull AppCompatTextView payHit1, @NonNull AppCompatTextView payHit2,
      @NonNull AppCompatImageView payHit2Image, @NonNull AppCompatTextView payHit3,
      @NonNull ConstraintLayout payLayout, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView vip1, @NonNull AppCompatTextView vip2,
      @NonNull AppCompatTextView vip3) {
    this.rootView = rootView;
    this.aliHit = aliHit;
    this.backImage = backImage;
    this.backgroundImage = backgroundImage;
    this.bottomBgImage = bottomBgImage;
    this.cardImage = cardImage;
    this.fun1 = fun1;
    this.fun1Hit = fun1Hit;
    this.fun2 = fun2;
    this.fun2Hit = fun2Hit;
    this.fun3 = fun3;
    this.fun3Hit = fun3Hit;
    this.logoImage = logoImage;
    this.memberImage = memberImage;
    this.originalPrice = originalPrice;
    this.payButton = payButton;
    this.payHit1 = payHit1;
    this.payHit2 = payHit2;
    this.payHit2Image = payHit2Image;
    this.payHit3 = payHit3;
    this.payLayout = payLayout;
    this.price = price;
    this.vip1 = vip1;
    this.vip2 = vip2;
    this.vip3 = vip3;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout rather than
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from the parent's type,
   * while attaching is done separately below; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static PayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.pay_fragment, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, with its layout params already set by the
      // inflate call.
      parent.addView(root);
    }
    // If bind throws here, a root attached just above stays in parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every required id, not only
   * one produced by inflate. Each lookup writes its id to id before searching, so on failure id
   * names exactly the view that was missing.
   */
  @NonNull
  public static PayFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return sits inside this labelled block, so the code after the block is reached only
    // through a break.
    missingId: {
      // Lookups run in this order, so when several views are absent the error reports the
      // earliest; if ali_hit is found and back_image is not, id still holds R.id.back_image at the
      // break.
      id = R.id.ali_hit;
      // findViewById is generic, so the cast to AppCompatTextView happens at this assignment; a
      // view of the wrong type throws ClassCastException instead of taking the missing-id path.
      AppCompatTextView aliHit = rootView.findViewById(id);
      if (aliHit == null) {
        break missingId;
      }

      id = R.id.back_image;
      AppCompatImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bottom_bg_image;
      AppCompatImageView bottomBgImage = rootView.findViewById(id);
      if (bottomBgImage == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.fun1;
      AppCompatImageView fun1 = rootView.findViewById(id);
      if (fun1 == null) {
        break missingId;
      }

      id = R.id.fun1_hit;
      AppCompatTextView fun1Hit = rootView.findViewById(id);
      if (fun1Hit == null) {
        break missingId;
      }

      id = R.id.fun2;
      AppCompatImageView fun2 = rootView.findViewById(id);
      if (fun2 == null) {
        break missingId;
      }

      id = R.id.fun2_hit;
      AppCompatTextView fun2Hit = rootView.findViewById(id);
      if (fun2Hit == null) {
        break missingId;
      }

      id = R.id.fun3;
      AppCompatImageView fun3 = rootView.findViewById(id);
      if (fun3 == null) {
        break missingId;
      }

      id = R.id.fun3_hit;
      AppCompatTextView fun3Hit = rootView.findViewById(id);
      if (fun3Hit == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.member_image;
      AppCompatImageView memberImage = rootView.findViewById(id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.original_price;
      AppCompatTextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.pay_button;
      AppCompatTextView payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_hit1;
      AppCompatTextView payHit1 = rootView.findViewById(id);
      if (payHit1 == null) {
        break missingId;
      }

      id = R.id.pay_hit2;
      AppCompatTextView payHit2 = rootView.findViewById(id);
      if (payHit2 == null) {
        break missingId;
      }

      id = R.id.pay_hit2_image;
      AppCompatImageView payHit2Image = rootView.findViewById(id);
      if (payHit2Image == null) {
        break missingId;
      }

      id = R.id.pay_hit3;
      AppCompatTextView payHit3 = rootView.findViewById(id);
      if (payHit3 == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      ConstraintLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.vip1;
      AppCompatTextView vip1 = rootView.findViewById(id);
      if (vip1 == null) {
        break missingId;
      }

      id = R.id.vip2;
      AppCompatTextView vip2 = rootView.findViewById(id);
      if (vip2 == null) {
        break missingId;
      }

      id = R.id.vip3;
      AppCompatTextView vip3 = rootView.findViewById(id);
      if (vip3 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new PayFragmentBinding((ConstraintLayout) rootView, aliHit, backImage,
          backgroundImage, bottomBgImage, cardImage, fun1, fun1Hit, fun2, fun2Hit, fun3, fun3Hit,
          logoImage, memberImage, originalPrice, payButton, payHit1, payHit2, payHit2Image, payHit3,
          payLayout, price, vip1, vip2, vip3);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as
    // com.calnobex.painted:id/back_image, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required non-null field could not be filled; callers
    // never receive a partially built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
