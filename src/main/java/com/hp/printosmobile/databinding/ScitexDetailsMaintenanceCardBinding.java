/*
 * Collects the maintenance-issues card's views: a CardView root with two containers, six images, a
 * progress bar and seven text views, all stored as final non-null fields. Either inflate overload
 * inflates R.layout.scitex_details_maintenance_card and hands it to bind. bind looks up the
 * sixteen child ids one after another and aborts at the first gap, so the private constructor
 * receives only complete sets. The binding changes no views itself; callers read its fields to
 * fill or toggle the card.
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
public final class ScitexDetailsMaintenanceCardBinding implements ViewBinding {
    /**
     * Same object as cvMaintenanceIssues; getRoot returns it so the card can be added to a
     * container.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Searched before clMainContainer; ViewBindings.findChildViewById searches the root's whole
     * subtree whatever the nesting, so the lookup order only decides which id an error names.
     */
    @NonNull
    public final ConstraintLayout clContentContainer;

    @NonNull
    public final ConstraintLayout clMainContainer;

    @NonNull
    public final CardView cvMaintenanceIssues;

    @NonNull
    public final ImageView ivHeaderLine;

    @NonNull
    public final ImageView ivMaintenanceHealth;

    @NonNull
    public final ImageView ivOpenTasks;

    @NonNull
    public final ImageView ivOverdueTasks;

    @NonNull
    public final ImageView ivReqTime;

    @NonNull
    public final ImageView ivVerticalLine;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final HPTextView tvMaintenanceHealth;

    @NonNull
    public final HPTextView tvNoInformation;

    @NonNull
    public final HPTextView tvOpenTasksLabel;

    @NonNull
    public final HPTextView tvOverdueTasksLabel;

    /**
     * Only the overdue-tasks row has a separate value text view; the open-tasks and required-time
     * rows expose just a label and an icon here.
     */
    @NonNull
    public final HPTextView tvOverdueTasksValue;

    @NonNull
    public final HPTextView tvReqTimeLabel;

    @NonNull
    public final HPTextView tvTitle;

    /**
     * Takes eighteen references in field order; being private, its only caller is bind, which
     * ensures none of them is null.
     */
    private ScitexDetailsMaintenanceCardBinding(@NonNull final CardView rootView, @NonNull final ConstraintLayout clContentContainer,
                                                @NonNull final ConstraintLayout clMainContainer, @NonNull final CardView cvMaintenanceIssues,
                                                @NonNull final ImageView ivHeaderLine, @NonNull final ImageView ivMaintenanceHealth, @NonNull final ImageView ivOpenTasks,
                                                @NonNull final ImageView ivOverdueTasks, @NonNull final ImageView ivReqTime, @NonNull final ImageView ivVerticalLine,
                                                @NonNull final ProgressBar progressBar, @NonNull final HPTextView tvMaintenanceHealth, @NonNull final HPTextView tvNoInformation,
                                                @NonNull final HPTextView tvOpenTasksLabel, @NonNull final HPTextView tvOverdueTasksLabel, @NonNull final HPTextView tvOverdueTasksValue,
                                                @NonNull final HPTextView tvReqTimeLabel, @NonNull final HPTextView tvTitle) {
        this.rootView = rootView;
        this.clContentContainer = clContentContainer;
        this.clMainContainer = clMainContainer;
        this.cvMaintenanceIssues = cvMaintenanceIssues;
        this.ivHeaderLine = ivHeaderLine;
        this.ivMaintenanceHealth = ivMaintenanceHealth;
        this.ivOpenTasks = ivOpenTasks;
        this.ivOverdueTasks = ivOverdueTasks;
        this.ivReqTime = ivReqTime;
        this.ivVerticalLine = ivVerticalLine;
        this.progressBar = progressBar;
        this.tvMaintenanceHealth = tvMaintenanceHealth;
        this.tvNoInformation = tvNoInformation;
        this.tvOpenTasksLabel = tvOpenTasksLabel;
        this.tvOverdueTasksLabel = tvOverdueTasksLabel;
        this.tvOverdueTasksValue = tvOverdueTasksValue;
        this.tvReqTimeLabel = tvReqTimeLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScitexDetailsMaintenanceCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, returning a detached card whose root
        // layout params are not yet resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScitexDetailsMaintenanceCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                              final boolean attachToParent) {
        // With attachToRoot false the inflater returns the card root itself rather than the
        // parent, which is what bind needs; attaching is left to addView below, which needs parent
        // to be non-null whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.scitex_details_maintenance_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScitexDetailsMaintenanceCardBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // Setting id just before each lookup keeps the value read after the block equal to the
            // failing one; adding a new child means adding the id assignment, the lookup and the
            // break together.
            id = R.id.cl_content_container;
            final ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, R.id.cl_content_container);
            if (clContentContainer == null) {
                break missingId;
            }

            id = R.id.cl_main_container;
            final ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, R.id.cl_main_container);
            if (clMainContainer == null) {
                break missingId;
            }

            // The card root becomes cvMaintenanceIssues; a non-CardView root that has both
            // containers throws ClassCastException here instead of the missing-view exception.
            final CardView cvMaintenanceIssues = (CardView) rootView;

            id = R.id.iv_header_line;
            final ImageView ivHeaderLine = ViewBindings.findChildViewById(rootView, R.id.iv_header_line);
            if (ivHeaderLine == null) {
                break missingId;
            }

            id = R.id.iv_maintenance_health;
            final ImageView ivMaintenanceHealth = ViewBindings.findChildViewById(rootView, R.id.iv_maintenance_health);
            if (ivMaintenanceHealth == null) {
                break missingId;
            }

            id = R.id.iv_open_tasks;
            final ImageView ivOpenTasks = ViewBindings.findChildViewById(rootView, R.id.iv_open_tasks);
            if (ivOpenTasks == null) {
                break missingId;
            }

            id = R.id.iv_overdue_tasks;
            final ImageView ivOverdueTasks = ViewBindings.findChildViewById(rootView, R.id.iv_overdue_tasks);
            if (ivOverdueTasks == null) {
                break missingId;
            }

            id = R.id.iv_req_time;
            final ImageView ivReqTime = ViewBindings.findChildViewById(rootView, R.id.iv_req_time);
            if (ivReqTime == null) {
                break missingId;
            }

            id = R.id.iv_vertical_line;
            final ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, R.id.iv_vertical_line);
            if (ivVerticalLine == null) {
                break missingId;
            }

            // The id here is progress_bar, not the pb_loading used by the jobs and proactive
            // cards; lookups are confined to this root's subtree, so the same id in another
            // inflated card does not interfere.
            id = R.id.progress_bar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_maintenance_health;
            final HPTextView tvMaintenanceHealth = ViewBindings.findChildViewById(rootView, R.id.tv_maintenance_health);
            if (tvMaintenanceHealth == null) {
                break missingId;
            }

            // If tv_no_information and tv_title are both missing, the message names
            // tv_no_information, because it is checked earlier.
            id = R.id.tv_no_information;
            final HPTextView tvNoInformation = ViewBindings.findChildViewById(rootView, R.id.tv_no_information);
            if (tvNoInformation == null) {
                break missingId;
            }

            id = R.id.tv_open_tasks_label;
            final HPTextView tvOpenTasksLabel = ViewBindings.findChildViewById(rootView, R.id.tv_open_tasks_label);
            if (tvOpenTasksLabel == null) {
                break missingId;
            }

            id = R.id.tv_overdue_tasks_label;
            final HPTextView tvOverdueTasksLabel = ViewBindings.findChildViewById(rootView, R.id.tv_overdue_tasks_label);
            if (tvOverdueTasksLabel == null) {
                break missingId;
            }

            id = R.id.tv_overdue_tasks_value;
            final HPTextView tvOverdueTasksValue = ViewBindings.findChildViewById(rootView, R.id.tv_overdue_tasks_value);
            if (tvOverdueTasksValue == null) {
                break missingId;
            }

            id = R.id.tv_req_time_label;
            final HPTextView tvReqTimeLabel = ViewBindings.findChildViewById(rootView, R.id.tv_req_time_label);
            if (tvReqTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final HPTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed both as rootView and, through cvMaintenanceIssues, as the card
            // field, so getRoot() and cvMaintenanceIssues refer to one object.
            return new ScitexDetailsMaintenanceCardBinding((CardView) rootView, clContentContainer, clMainContainer,
                    cvMaintenanceIssues, ivHeaderLine, ivMaintenanceHealth, ivOpenTasks, ivOverdueTasks, ivReqTime,
                    ivVerticalLine, progressBar, tvMaintenanceHealth, tvNoInformation, tvOpenTasksLabel,
                    tvOverdueTasksLabel, tvOverdueTasksValue, tvReqTimeLabel, tvTitle);
        }
        // Turns the last recorded id into a name such as "<package>:id/tv_title" for the exception
        // text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
