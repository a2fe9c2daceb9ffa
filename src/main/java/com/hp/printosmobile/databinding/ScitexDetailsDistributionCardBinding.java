/*
 * Wraps the inflated status-distribution card and exposes its card root and three required child
 * views as typed final fields. Either inflate overload builds the view tree from
 * R.layout.scitex_details_distribution_card and hands it to bind. bind checks that each child
 * exists, casts it and passes all of them to the private constructor. Code that already holds an
 * inflated tree can call bind directly and then read the fields without further lookups.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
public final class ScitexDetailsDistributionCardBinding implements ViewBinding {

    /**
     * Same CardView object as cvStatusDistribution, because bind passes the root for both
     * arguments.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvStatusDistribution;

    @NonNull
    public final ImageView ivStatesDistribution;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final HPTextView tvStatesDistribution;

    private ScitexDetailsDistributionCardBinding(@NonNull final CardView rootView, @NonNull final CardView cvStatusDistribution,
                                                 @NonNull final ImageView ivStatesDistribution, @NonNull final ConstraintLayout mainLayout, @NonNull final HPTextView tvStatesDistribution) {
        this.rootView = rootView;
        this.cvStatusDistribution = cvStatusDistribution;
        this.ivStatesDistribution = ivStatesDistribution;
        this.mainLayout = mainLayout;
        this.tvStatesDistribution = tvStatesDistribution;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScitexDetailsDistributionCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes have no container to produce
        // LayoutParams from, and the card is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScitexDetailsDistributionCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                               final boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the card root itself, which
        // is what bind expects, and only uses parent to build LayoutParams; the addView below
        // throws NullPointerException if attachToParent is true while parent is null.
        final View root = inflater.inflate(R.layout.scitex_details_distribution_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScitexDetailsDistributionCardBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // The card field is the root itself, so this cast throws ClassCastException when bind
            // receives a view of another type, before any child lookup runs.
            final CardView cvStatusDistribution = (CardView) rootView;

            id = R.id.iv_states_distribution;
            final ImageView ivStatesDistribution = ViewBindings.findChildViewById(rootView, R.id.iv_states_distribution);
            if (ivStatesDistribution == null) {
                break missingId;
            }

            id = R.id.main_layout;
            final ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.main_layout);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tv_states_distribution;
            final HPTextView tvStatesDistribution = ViewBindings.findChildViewById(rootView, R.id.tv_states_distribution);
            if (tvStatesDistribution == null) {
                break missingId;
            }

            return new ScitexDetailsDistributionCardBinding((CardView) rootView, cvStatusDistribution, ivStatesDistribution,
                    mainLayout, tvStatesDistribution);
        }
        // Turns the failed lookup's id into its full name, so a missing image gives a message
        // ending in "<package>:id/iv_states_distribution".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
