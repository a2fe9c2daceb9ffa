/*
 * Gives typed access to the two views of the fragment_production layout, a TextView and a Button
 * under a FrameLayout root. inflate produces the view tree, and bind looks both views up by id. It
 * returns a binding only when both are present; otherwise it throws a NullPointerException that
 * names the missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class FragmentProductionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView numberOfPrintedJobs;

    @NonNull
    public final Button refreshProduction;

    /**
     * Private; reached only through bind, after both views are found.
     */
    private FragmentProductionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView numberOfPrintedJobs, @NonNull Button refreshProduction) {
        this.rootView = rootView;
        this.numberOfPrintedJobs = numberOfPrintedJobs;
        this.refreshProduction = refreshProduction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and attaches by hand, so bind receives the layout root; parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentProductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_production, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks number_of_printed_jobs before refresh_production, so if both are absent the message
     * names number_of_printed_jobs.
     */
    @NonNull
    public static FragmentProductionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.number_of_printed_jobs;
            TextView numberOfPrintedJobs = ViewBindings.findChildViewById(rootView, id);
            if (numberOfPrintedJobs == null) {
                break missingId;
            }

            id = R.id.refresh_production;
            Button refreshProduction = ViewBindings.findChildViewById(rootView, id);
            if (refreshProduction == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; another type throws
            // ClassCastException.
            return new FragmentProductionBinding((FrameLayout) rootView, numberOfPrintedJobs,
                    refreshProduction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
