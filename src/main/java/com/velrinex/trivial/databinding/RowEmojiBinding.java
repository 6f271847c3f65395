/*
 * Exposes the row_emoji layout as a LinearLayout root plus one TextView, txtEmoji. inflate builds
 * the row and bind finds the text view by id. If the text view is absent, bind throws a
 * NullPointerException that carries the id's resource name.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

public final class RowEmojiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtEmoji;

    private RowEmojiBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView txtEmoji) {
        this.rootView = rootView;
        this.txtEmoji = txtEmoji;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_emoji, parent, false);
        // Attaching after inflation keeps the returned binding wrapped around the row itself.
        // Calling with true and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowEmojiBinding bind(@NonNull View rootView) {
        // The id of the missing required view is reported in the exception.
        int id;
        missingId: {
            id = R.id.txtEmoji;
            TextView txtEmoji = rootView.findViewById(id);
            if (txtEmoji == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout, otherwise ClassCastException
            // is thrown.
            return new RowEmojiBinding((LinearLayout) rootView, txtEmoji);
        }
        // Only one id is checked, so whenever this path runs the message names txtEmoji.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
