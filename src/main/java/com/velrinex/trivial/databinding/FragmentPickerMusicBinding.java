/*
 * Holds typed references to the views of the fragment_picker_music layout, so callers use fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind,
 * which finds the close icon, the list and the title by id and stores them with the root. bind can
 * also wrap a tree that was inflated elsewhere. The root also fills the constraintLayout field, so
 * the layout's top element must be a ConstraintLayout or the casts throw ClassCastException.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

public final class FragmentPickerMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView title;

    private FragmentPickerMusicBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView close,
            @NonNull final ConstraintLayout constraintLayout,
            @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView title) {
        this.rootView = rootView;
        this.close = close;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPickerMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPickerMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so parent only supplies layout
        // parameters. Attaching is done separately below so that bind receives the inflated root
        // rather than the parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_picker_music, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPickerMusicBinding bind(@NonNull View rootView) {
        // The id of the first missing required view is reported in the exception.
        int id;
        missingId: {
            id = R.id.close;
            AppCompatImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // No lookup is done for this field because it is the root cast. It can never be the
            // missing view, and id stays on close.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new FragmentPickerMusicBinding((ConstraintLayout) rootView, close,
                    constraintLayout, recyclerView, title);
        }
        // getResourceName turns the numeric id back into its resource name. For example, a missing
        // title is reported by its title entry rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
