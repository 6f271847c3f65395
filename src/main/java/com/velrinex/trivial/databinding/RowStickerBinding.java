/*
 * Exposes the row_sticker layout as a ConstraintLayout root plus one ImageView, imgSticker.
 * inflate creates the row, optionally adds it to parent, and passes it to bind. bind finds the
 * image by id or throws a NullPointerException naming the missing id.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

public final class RowStickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgSticker;

    private RowStickerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView imgSticker) {
        this.rootView = rootView;
        this.imgSticker = imgSticker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the row rather than parent. bind
        // depends on that to wrap the right view.
        View root = inflater.inflate(R.layout.row_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowStickerBinding bind(@NonNull View rootView) {
        // The id of the missing required view is reported in the exception.
        int id;
        missingId: {
            id = R.id.imgSticker;
            // findViewById checks the root and all its descendants, so imgSticker may sit at any
            // depth under the row.
            ImageView imgSticker = rootView.findViewById(id);
            if (imgSticker == null) {
                break missingId;
            }

            // The root type is enforced only by this cast. A row whose root is not a
            // ConstraintLayout throws ClassCastException here.
            return new RowStickerBinding((ConstraintLayout) rootView, imgSticker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
