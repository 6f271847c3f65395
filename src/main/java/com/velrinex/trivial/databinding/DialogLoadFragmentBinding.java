/*
 * Binds the dialog_load_fragment layout, whose ConstraintLayout root holds an image, two
 * ContentLoadingProgressBar views, a Group and three text views. inflate creates the tree and
 * delegates to bind, which looks up all seven children in a fixed order and passes them to the
 * private constructor. The first missing child aborts with a NullPointerException naming its ID.
 * Callers use getRoot for the dialog content and the public fields to reach each child.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

public final class DialogLoadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completeImage;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  /**
   * A ConstraintLayout Group is found by findViewById like any view, but it applies visibility to
   * the views it references rather than drawing content itself.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView progressHitText;

  @NonNull
  public final TextView progressMessageText;

  private DialogLoadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completeImage, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull Group loadingGroup, @NonNull TextView messageText,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView progressHitText,
      @NonNull TextView progressMessageText) {
    this.rootView = rootView;
    this.completeImage = completeImage;
    this.loadingBar = loadingBar;
    this.loadingGroup = loadingGroup;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.progressHitText = progressHitText;
    this.progressMessageText = progressMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens below, so
    // attachToParent alone decides whether the view is added.
    View root = inflater.inflate(R.layout.dialog_load_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first absent view. For
    // example, if messageText is missing, the three earlier views were found and the error names
    // messageText.
    missingId: {
      id = R.id.completeImage;
      ImageView completeImage = rootView.findViewById(id);
      if (completeImage == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loadingGroup;
      Group loadingGroup = rootView.findViewById(id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressHitText;
      TextView progressHitText = rootView.findViewById(id);
      if (progressHitText == null) {
        break missingId;
      }

      id = R.id.progressMessageText;
      TextView progressMessageText = rootView.findViewById(id);
      if (progressMessageText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different root type throws
      // ClassCastException.
      return new DialogLoadFragmentBinding((ConstraintLayout) rootView, completeImage, loadingBar,
          loadingGroup, messageText, progressBar, progressHitText, progressMessageText);
    }
    // Only reached through a break, so the message always names exactly one failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
