/*
 * Binds the printed-jobs card: a CardView root with a container, icon, loading indicator, label
 * and value text, each kept as a non-null final field. inflate reads
 * R.layout.scitex_details_jobs_card and passes the tree to bind. bind validates the children in
 * declared order and then either builds the binding through the private constructor or throws,
 * naming the first absent id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Scitex details screen bind object
 */
@SuppressWarnings("ALL")
public final class ScitexDetailsJobsCardBinding implements ViewBinding {

    /**
     * Returned by getRoot and identical to cvPrintedJobs, since bind uses the root for both.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout clMainContainer;

    @NonNull
    public final CardView cvPrintedJobs;

    @NonNull
    public final ImageView ivPrintedJobs;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final HPTextView tvPrintedJobs;

    @NonNull
    public final HPTextView tvPrintedJobsValue;

    private ScitexDetailsJobsCardBinding(@NonNull final CardView rootView, @NonNull final ConstraintLayout clMainContainer,
                                         @NonNull final CardView cvPrintedJobs, @NonNull final ImageView ivPrintedJobs,
                                         @NonNull final ProgressBar pbLoading, @NonNull final HPTextView tvPrintedJobs,
                                         @NonNull final HPTextView tvPrintedJobsValue) {
        this.rootView = rootView;
        this.clMainContainer = clMainContainer;
        this.cvPrintedJobs = cvPrintedJobs;
        this.ivPrintedJobs = ivPrintedJobs;
        this.pbLoading = pbLoading;
        this.tvPrintedJobs = tvPrintedJobs;
        this.tvPrintedJobsValue = tvPrintedJobsValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScitexDetailsJobsCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, leaving the card detached for the caller
        // to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScitexDetailsJobsCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                       final boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the card root that bind
        // needs; the optional addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.scitex_details_jobs_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScitexDetailsJobsCardBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // id is updated before every lookup so that the throw after the block names the one
            // that just failed; cl_main_container is checked first and is the one named when
            // several are absent.
            id = R.id.cl_main_container;
            final ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, R.id.cl_main_container);
            if (clMainContainer == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a non-CardView root that contains
            // cl_main_container gets past the first check and then fails here with
            // ClassCastException rather than the missing-view exception.
            final CardView cvPrintedJobs = (CardView) rootView;

            id = R.id.iv_printed_jobs;
            final ImageView ivPrintedJobs = ViewBindings.findChildViewById(rootView, R.id.iv_printed_jobs);
            if (ivPrintedJobs == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            final ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_printed_jobs;
            final HPTextView tvPrintedJobs = ViewBindings.findChildViewById(rootView, R.id.tv_printed_jobs);
            if (tvPrintedJobs == null) {
                break missingId;
            }

            id = R.id.tv_printed_jobs_value;
            final HPTextView tvPrintedJobsValue = ViewBindings.findChildViewById(rootView, R.id.tv_printed_jobs_value);
            if (tvPrintedJobsValue == null) {
                break missingId;
            }

            return new ScitexDetailsJobsCardBinding((CardView) rootView, clMainContainer, cvPrintedJobs, ivPrintedJobs,
                    pbLoading, tvPrintedJobs, tvPrintedJobsValue);
        }
        // For example, a layout lacking pb_loading produces the message "Missing required view
        // with ID: <package>:id/pb_loading".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
