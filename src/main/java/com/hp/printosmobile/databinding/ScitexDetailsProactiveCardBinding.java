/*
 * Gives typed access to the proactive card: a CardView root plus a container, icon, loading bar,
 * label and value text view held in final fields. Either inflate overload inflates
 * R.layout.scitex_details_proactive_card and passes the result to bind. bind confirms each child
 * exists, in field order, before calling the private constructor, or throws a NullPointerException
 * naming the first one absent.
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
public final class ScitexDetailsProactiveCardBinding implements ViewBinding {

    /**
     * Same instance as cvProactive, because bind uses the root for both.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout clMainContainer;

    @NonNull
    public final CardView cvProactive;

    @NonNull
    public final ImageView ivProactive;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final HPTextView tvProactive;

    @NonNull
    public final HPTextView tvProactiveValue;

    /**
     * Private, so bind is the only way in; every argument has already been found, or cast from the
     * root.
     */
    private ScitexDetailsProactiveCardBinding(@NonNull final CardView rootView, @NonNull final ConstraintLayout clMainContainer,
                                              @NonNull final CardView cvProactive, @NonNull final ImageView ivProactive, @NonNull final ProgressBar pbLoading,
                                              @NonNull final HPTextView tvProactive, @NonNull final HPTextView tvProactiveValue) {
        this.rootView = rootView;
        this.clMainContainer = clMainContainer;
        this.cvProactive = cvProactive;
        this.ivProactive = ivProactive;
        this.pbLoading = pbLoading;
        this.tvProactive = tvProactive;
        this.tvProactiveValue = tvProactiveValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScitexDetailsProactiveCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shorthand for a detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScitexDetailsProactiveCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                            final boolean attachToParent) {
        // attachToRoot is false, so the returned view is the card root rather than parent; addView
        // below attaches it when asked and throws NullPointerException if parent is null at that
        // point.
        final View root = inflater.inflate(R.layout.scitex_details_proactive_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScitexDetailsProactiveCardBinding bind(@NonNull final View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // cl_main_container is checked before the root cast, so a missing container is
            // reported even when the root is not a CardView.
            id = R.id.cl_main_container;
            final ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, R.id.cl_main_container);
            if (clMainContainer == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here rather than the missing-view
            // exception.
            final CardView cvProactive = (CardView) rootView;

            id = R.id.iv_proactive;
            final ImageView ivProactive = ViewBindings.findChildViewById(rootView, R.id.iv_proactive);
            if (ivProactive == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            final ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_proactive;
            final HPTextView tvProactive = ViewBindings.findChildViewById(rootView, R.id.tv_proactive);
            if (tvProactive == null) {
                break missingId;
            }

            // Last check; if only tv_proactive_value is absent, the exception names
            // "<package>:id/tv_proactive_value" after the four earlier lookups succeeded.
            id = R.id.tv_proactive_value;
            final HPTextView tvProactiveValue = ViewBindings.findChildViewById(rootView, R.id.tv_proactive_value);
            if (tvProactiveValue == null) {
                break missingId;
            }

            return new ScitexDetailsProactiveCardBinding((CardView) rootView, clMainContainer, cvProactive, ivProactive,
                    pbLoading, tvProactive, tvProactiveValue);
        }
        // id always holds a value here, since every break follows an assignment to it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
