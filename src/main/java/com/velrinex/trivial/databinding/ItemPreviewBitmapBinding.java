/*
 * Wraps the item_preview_bitmap layout, whose whole tree is a single AppCompatImageView. bind does
 * no id lookups: the same root object fills both rootView and imageView, so the two always refer
 * to one view.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

import java.util.Objects;

public final class ItemPreviewBitmapBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    private ItemPreviewBitmapBinding(@NonNull final AppCompatImageView rootView,
            @NonNull final AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreviewBitmapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewBitmapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_preview_bitmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviewBitmapBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView, before the cast is
        // attempted.
        Objects.requireNonNull(rootView, "rootView");
        // A root of any type other than AppCompatImageView throws ClassCastException. This binding
        // has no missing-id error path.
        return new ItemPreviewBitmapBinding((AppCompatImageView) rootView, (AppCompatImageView) rootView);
    }
}
