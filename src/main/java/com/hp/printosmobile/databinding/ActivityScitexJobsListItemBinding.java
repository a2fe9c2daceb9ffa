/*
 * Binds one list row made of a job name text, a time text and a trailing icon. It can inflate the
 * row with a parent for use inside a list, or bind a row view built elsewhere. bind uses the root
 * as the container and looks up the three children before building the object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityScitexJobsListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root, kept as its own field so a click listener or background can be
     * set on the whole row.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final HPTextView jobNameTextView;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final HPTextView timeTextView;

    private ActivityScitexJobsListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemContainer, @NonNull HPTextView jobNameTextView,
            @NonNull ImageView nextIcon, @NonNull HPTextView timeTextView) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.jobNameTextView = jobNameTextView;
        this.nextIcon = nextIcon;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScitexJobsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScitexJobsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scitex_jobs_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScitexJobsListItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
        // with ClassCastException instead of a missing-ID error.
        ConstraintLayout itemContainer = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // Each lookup searches below the row root. A null result leaves the block with id
            // still set, so the exception names this view.
            id = R.id.job_name_text_view;
            HPTextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobNameTextView == null) {
                break missingId;
            }

            id = R.id.next_icon;
            ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = R.id.time_text_view;
            HPTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // The root is passed twice, as the root and as itemContainer, so getRoot and
            // itemContainer refer to one view.
            return new ActivityScitexJobsListItemBinding((ConstraintLayout) rootView, itemContainer,
                    jobNameTextView, nextIcon, timeTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
