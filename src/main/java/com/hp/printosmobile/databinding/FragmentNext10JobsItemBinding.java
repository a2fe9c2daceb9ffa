/*
 * Holds direct references to the views of one inflated job item layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. The first passes no parent. The
 * second inflates the layout resource without attaching it, optionally adds the root to the
 * parent, then binds. bind resolves each required id in turn, then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The root view
 * must be a RelativeLayout, because bind casts it and also stores it as rootLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentNext10JobsItemBinding implements ViewBinding {
    /**
     * The top of the inflated tree, handed back by getRoot. It is the same object as rootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final HPTextView copiesTextView;

    @NonNull
    public final HPTextView impressionsTextView;

    @NonNull
    public final LinearLayout jobItemLayout;

    @NonNull
    public final HPTextView jobNameTextView;

    @NonNull
    public final RelativeLayout jobTimeLayout;

    @NonNull
    public final HPTextView noInformationText;

    /**
     * Not looked up by id: bind fills it by casting the root view itself, so it and rootView
     * always refer to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final HPTextView sheetsTextView;

    @NonNull
    public final RecyclerView substratesList;

    @NonNull
    public final HPTextView substratesTextView;

    @NonNull
    public final HPTextView timeTextView;

    /**
     * Private, so bind is the only way to create a binding, and bind calls it only after every
     * lookup returned a non-null view.
     */
    private FragmentNext10JobsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
            @NonNull LinearLayout containerLayout, @NonNull LinearLayout contentLayout,
            @NonNull HPTextView copiesTextView, @NonNull HPTextView impressionsTextView,
            @NonNull LinearLayout jobItemLayout, @NonNull HPTextView jobNameTextView,
            @NonNull RelativeLayout jobTimeLayout, @NonNull HPTextView noInformationText,
            @NonNull RelativeLayout rootLayout, @NonNull HPTextView sheetsTextView,
            @NonNull RecyclerView substratesList, @NonNull HPTextView substratesTextView,
            @NonNull HPTextView timeTextView) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.copiesTextView = copiesTextView;
        this.impressionsTextView = impressionsTextView;
        this.jobItemLayout = jobItemLayout;
        this.jobNameTextView = jobNameTextView;
        this.jobTimeLayout = jobTimeLayout;
        this.noInformationText = noInformationText;
        this.rootLayout = rootLayout;
        this.sheetsTextView = sheetsTextView;
        this.substratesList = substratesList;
        this.substratesTextView = substratesTextView;
        this.timeTextView = timeTextView;
    }

    /**
     * Returns the root as a RelativeLayout rather than a plain View, so callers need no cast
     * before adding it to a container or list cell.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
     * layout attributes from XML are dropped until whatever adds the root supplies params.
     */
    @NonNull
    public static FragmentNext10JobsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater so the root gets layout params suited to it, but always passes
     * false for attaching. With true, the inflater would return the parent rather than the new
     * root, and bind would then search the wrong view. If attachToParent is true, parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentNext10JobsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_next_10_jobs_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order, so when several are absent the exception names the first
     * one in that order. For example, if arrow is found but container_layout is missing, id still
     * holds R.id.container_layout when the block exits, and that is the name reported.
     */
    @NonNull
    public static FragmentNext10JobsItemBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block: each failed lookup breaks out of it to the shared error code below,
        // and only a run where every lookup succeeds reaches the return inside it.
        missingId: {
            id = R.id.arrow;
            // Returns null when no view with this id exists under rootView. A view with the id but
            // of another type would instead fail the implicit cast with ClassCastException.
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.container_layout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.copies_text_view;
            HPTextView copiesTextView = ViewBindings.findChildViewById(rootView, id);
            if (copiesTextView == null) {
                break missingId;
            }

            id = R.id.impressions_text_view;
            HPTextView impressionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (impressionsTextView == null) {
                break missingId;
            }

            id = R.id.job_item_layout;
            LinearLayout jobItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobItemLayout == null) {
                break missingId;
            }

            id = R.id.job_name_text_view;
            HPTextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (jobNameTextView == null) {
                break missingId;
            }

            id = R.id.job_time_layout;
            RelativeLayout jobTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (jobTimeLayout == null) {
                break missingId;
            }

            id = R.id.no_information_text;
            HPTextView noInformationText = ViewBindings.findChildViewById(rootView, id);
            if (noInformationText == null) {
                break missingId;
            }

            // No null check and no id update here, because the root is always present. A root that
            // is not a RelativeLayout throws ClassCastException at this cast rather than the
            // missing-view exception.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.sheets_text_view;
            HPTextView sheetsTextView = ViewBindings.findChildViewById(rootView, id);
            if (sheetsTextView == null) {
                break missingId;
            }

            id = R.id.substrates_list;
            RecyclerView substratesList = ViewBindings.findChildViewById(rootView, id);
            if (substratesList == null) {
                break missingId;
            }

            id = R.id.substrates_text_view;
            HPTextView substratesTextView = ViewBindings.findChildViewById(rootView, id);
            if (substratesTextView == null) {
                break missingId;
            }

            id = R.id.time_text_view;
            HPTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // The root is cast again for the rootView field. Both casts succeed or fail together,
            // because they act on the same object.
            return new FragmentNext10JobsItemBinding((RelativeLayout) rootView, arrow,
                    containerLayout, contentLayout, copiesTextView, impressionsTextView,
                    jobItemLayout, jobNameTextView, jobTimeLayout, noInformationText, rootLayout,
                    sheetsTextView, substratesList, substratesTextView, timeTextView);
        }
        // id still holds the identifier of the lookup that broke out. getResourceName turns it
        // into the full package, type and entry name for the message. If the id were not a known
        // resource, getResourceName would throw NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
