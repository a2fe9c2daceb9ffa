/*
 * Binds a list screen's root, which holds a content frame, a loading frame and an error area with
 * a message and a retry text. inflate creates the layout and calls bind. bind finds the five child
 * views by ID and then passes them to the private constructor. Calling code is expected to show or
 * hide these areas itself, since nothing here changes their visibility.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityScitexJobsListBinding implements ViewBinding {
    /**
     * Root as a CoordinatorLayout; bind casts the given view to that type when building the
     * object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Container for the error message and retry text, bound separately so it can be shown or
     * hidden as a whole.
     */
    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final HPTextView errorMsgTextView;

    /**
     * A FrameLayout, not a progress widget type, so its visibility and not any progress value is
     * what calling code controls.
     */
    @NonNull
    public final FrameLayout loadingIndicator;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final HPTextView tryAgainTextView;

    private ActivityScitexJobsListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout errorLayout, @NonNull HPTextView errorMsgTextView,
            @NonNull FrameLayout loadingIndicator, @NonNull FrameLayout mainContent,
            @NonNull HPTextView tryAgainTextView) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.errorMsgTextView = errorMsgTextView;
        this.loadingIndicator = loadingIndicator;
        this.mainContent = mainContent;
        this.tryAgainTextView = tryAgainTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScitexJobsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScitexJobsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives matching layout params while still
        // returning the layout's own root to bind. Attaching is done only by the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scitex_jobs_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScitexJobsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field-name order and the first absent ID ends the block, so a layout
            // without both error views reports error_layout.
            id = R.id.error_layout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.error_msg_text_view;
            HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorMsgTextView == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.main_content;
            FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.try_again_text_view;
            HPTextView tryAgainTextView = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainTextView == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed; a root that is not a
            // CoordinatorLayout throws ClassCastException here.
            return new ActivityScitexJobsListBinding((CoordinatorLayout) rootView, errorLayout,
                    errorMsgTextView, loadingIndicator, mainContent, tryAgainTextView);
        }
        // Converts the numeric ID into its package:type/entry name so the exception text says
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
