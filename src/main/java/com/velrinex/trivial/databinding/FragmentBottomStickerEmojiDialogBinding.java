/*
 * Wraps the inflated emoji bottom-sheet layout so its root, divider, emoji list and two text
 * buttons are reached as typed fields rather than by repeated lookups. Both inflate overloads end
 * in bind, which finds each child by id and only then builds the object. The fields are final, so
 * they keep pointing at the same views for the life of the binding.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

public final class FragmentBottomStickerEmojiDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View lineView;

    @NonNull
    public final RecyclerView rvEmoji;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtDone;

    private FragmentBottomStickerEmojiDialogBinding(@NonNull final LinearLayout rootView,
            @NonNull final View lineView, @NonNull final RecyclerView rvEmoji,
            @NonNull final TextView txtClose, @NonNull final TextView txtDone) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.rvEmoji = rvEmoji;
        this.txtClose = txtClose;
        this.txtDone = txtDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomStickerEmojiDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout parameters from a container, and
        // the caller must add it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomStickerEmojiDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, and the
        // parent is used only for layout parameters. Attaching happens separately below, so both
        // paths hand the same root to bind.
        View root = inflater.inflate(R.layout.fragment_bottom_sticker_emoji_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomStickerEmojiDialogBinding bind(@NonNull View rootView) {
        // The id of the first missing required view is reported in the exception.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor call, leaving id
        // set to the id that was not found.
        missingId: {
            id = R.id.lineView;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.rvEmoji;
            RecyclerView rvEmoji = rootView.findViewById(id);
            if (rvEmoji == null) {
                break missingId;
            }

            id = R.id.txtClose;
            TextView txtClose = rootView.findViewById(id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txtDone;
            TextView txtDone = rootView.findViewById(id);
            if (txtDone == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new FragmentBottomStickerEmojiDialogBinding((LinearLayout) rootView, lineView,
                    rvEmoji, txtClose, txtDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
