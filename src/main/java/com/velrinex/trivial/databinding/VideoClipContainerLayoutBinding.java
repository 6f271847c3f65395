/*
 * Gives typed access to the video_clip_container_layout views: the left and right clip bars, two
 * mask views, a position view, two text views, a RecyclerView and a Group. inflate builds the tree
 * and bind resolves each view by id in a fixed order, stopping at the first lookup that returns
 * null. The root also fills constraintLayout, so the layout's root must be a ConstraintLayout. All
 * fields are final and are set once in the private constructor, so a binding keeps the views it
 * found and is not updated if the tree is later changed.
 */
package com.velrinex.trivial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velrinex.trivial.R;

public final class VideoClipContainerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView clipLeftBar;

    @NonNull
    public final AppCompatImageView clipRightBar;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView currentDurationText;

    @NonNull
    public final TextView currentPositionText;

    /**
     * Typed only as View, so callers get no widget-specific methods on the mask and position views
     * without a cast.
     */
    @NonNull
    public final View maskLeftView;

    @NonNull
    public final View maskRightView;

    @NonNull
    public final View positionView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A ConstraintLayout Group holds no views of its own. It refers to other views by id, so
     * changing its visibility changes theirs.
     */
    @NonNull
    public final Group totalGroup;

    /**
     * Arguments are stored as given. bind, the only caller, passes each one only after its lookup
     * returned non-null.
     */
    private VideoClipContainerLayoutBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView clipLeftBar,
            @NonNull final AppCompatImageView clipRightBar,
            @NonNull final ConstraintLayout constraintLayout,
            @NonNull final TextView currentDurationText,
            @NonNull final TextView currentPositionText, @NonNull final View maskLeftView,
            @NonNull final View maskRightView, @NonNull final View positionView,
            @NonNull final RecyclerView recyclerView, @NonNull final Group totalGroup) {
        this.rootView = rootView;
        this.clipLeftBar = clipLeftBar;
        this.clipRightBar = clipRightBar;
        this.constraintLayout = constraintLayout;
        this.currentDurationText = currentDurationText;
        this.currentPositionText = currentPositionText;
        this.maskLeftView = maskLeftView;
        this.maskRightView = maskRightView;
        this.positionView = positionView;
        this.recyclerView = recyclerView;
        this.totalGroup = totalGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoClipContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoClipContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because attach is false. That root is what
        // bind expects to search and cast.
        View root = inflater.inflate(R.layout.video_clip_container_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoClipContainerLayoutBinding bind(@NonNull View rootView) {
        // The id of the first missing required view is reported in the exception.
        int id;
        // The labeled block lets any failed lookup jump to the shared throw below with id still
        // set to the view that failed. For example, if currentPositionText is missing, id equals
        // R.id.currentPositionText and the five later lookups never run.
        missingId: {
            id = R.id.clipLeftBar;
            AppCompatImageView clipLeftBar = rootView.findViewById(id);
            if (clipLeftBar == null) {
                break missingId;
            }

            id = R.id.clipRightBar;
            AppCompatImageView clipRightBar = rootView.findViewById(id);
            if (clipRightBar == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it never triggers the missing-view path and
            // leaves id on clipRightBar.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.currentDurationText;
            TextView currentDurationText = rootView.findViewById(id);
            if (currentDurationText == null) {
                break missingId;
            }

            id = R.id.currentPositionText;
            TextView currentPositionText = rootView.findViewById(id);
            if (currentPositionText == null) {
                break missingId;
            }

            id = R.id.maskLeftView;
            // The three plain View lookups accept any view type under these ids.
            View maskLeftView = rootView.findViewById(id);
            if (maskLeftView == null) {
                break missingId;
            }

            id = R.id.maskRightView;
            View maskRightView = rootView.findViewById(id);
            if (maskRightView == null) {
                break missingId;
            }

            id = R.id.positionView;
            View positionView = rootView.findViewById(id);
            if (positionView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.totalGroup;
            // findViewById is generic, so assigning its result to Group inserts a cast. A view
            // under this id that is not a Group throws ClassCastException.
            Group totalGroup = rootView.findViewById(id);
            if (totalGroup == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root is passed twice: once as
            // rootView and once as constraintLayout.
            return new VideoClipContainerLayoutBinding((ConstraintLayout) rootView, clipLeftBar,
                    clipRightBar, constraintLayout, currentDurationText, currentPositionText,
                    maskLeftView, maskRightView, positionView, recyclerView, totalGroup);
        }
        // Reached only through a break, so id is always the one resource whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
