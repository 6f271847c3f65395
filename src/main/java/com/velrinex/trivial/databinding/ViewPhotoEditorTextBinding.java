/*
 * Binds the view_photo_editor_text layout: a FrameLayout root holding a frmBorder FrameLayout, a
 * close ImageView and a TextView. inflate creates the tree and bind looks up the three children in
 * that order, throwing on the first absent one with its resource name. frmBorder is found by id
 * rather than taken from the root. Because findViewById also checks the root itself, frmBorder
 * would be the root only if the root carried that id.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

public final class ViewPhotoEditorTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frmBorder;

    @NonNull
    public final ImageView imgPhotoEditorClose;

    @NonNull
    public final TextView tvPhotoEditorText;

    private ViewPhotoEditorTextBinding(@NonNull final FrameLayout rootView,
            @NonNull final FrameLayout frmBorder, @NonNull final ImageView imgPhotoEditorClose,
            @NonNull final TextView tvPhotoEditorText) {
        this.rootView = rootView;
        this.frmBorder = frmBorder;
        this.imgPhotoEditorClose = imgPhotoEditorClose;
        this.tvPhotoEditorText = tvPhotoEditorText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoEditorTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhotoEditorTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the returned view is the FrameLayout root that bind casts. Any
        // attaching to parent happens afterwards.
        View root = inflater.inflate(R.layout.view_photo_editor_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhotoEditorTextBinding bind(@NonNull View rootView) {
        // The id of the first missing required view is reported in the exception.
        int id;
        missingId: {
            id = R.id.frmBorder;
            // Checked first, so a tree missing all three children reports frmBorder.
            FrameLayout frmBorder = rootView.findViewById(id);
            if (frmBorder == null) {
                break missingId;
            }

            id = R.id.imgPhotoEditorClose;
            // The close image and the text are found anywhere under the root, not only inside
            // frmBorder.
            ImageView imgPhotoEditorClose = rootView.findViewById(id);
            if (imgPhotoEditorClose == null) {
                break missingId;
            }

            id = R.id.tvPhotoEditorText;
            TextView tvPhotoEditorText = rootView.findViewById(id);
            if (tvPhotoEditorText == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout. Another root type throws ClassCastException
            // even when all three children exist.
            return new ViewPhotoEditorTextBinding((FrameLayout) rootView, frmBorder,
                    imgPhotoEditorClose, tvPhotoEditorText);
        }
        // The message joins the fixed prefix with the failing id's resource name, for example the
        // tvPhotoEditorText entry when only the text view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
