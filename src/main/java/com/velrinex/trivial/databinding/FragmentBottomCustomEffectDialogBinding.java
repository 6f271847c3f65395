/*
 * Holds typed references to the rotation seek bar and its label in the custom effect bottom-sheet
 * layout. The private constructor means instances come only from inflate, which inflates the
 * layout and hands its root to bind, or from bind on an already inflated view; bind looks up each
 * child by ID and throws if one is absent.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

public final class FragmentBottomCustomEffectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbRotate;

  @NonNull
  public final TextView txtRotation;

  private FragmentBottomCustomEffectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar sbRotate, @NonNull TextView txtRotation) {
    this.rootView = rootView;
    this.sbRotate = sbRotate;
    this.txtRotation = txtRotation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomCustomEffectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomCustomEffectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually, so bind gets the layout root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_bottom_custom_effect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomCustomEffectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out on the first null leaves id naming
    // the absent view.
    missingId: {
      id = R.id.sbRotate;
      SeekBar sbRotate = rootView.findViewById(id);
      if (sbRotate == null) {
        break missingId;
      }

      id = R.id.txtRotation;
      TextView txtRotation = rootView.findViewById(id);
      if (txtRotation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentBottomCustomEffectDialogBinding((ConstraintLayout) rootView, sbRotate,
          txtRotation);
    }
    // Turns the numeric ID into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
