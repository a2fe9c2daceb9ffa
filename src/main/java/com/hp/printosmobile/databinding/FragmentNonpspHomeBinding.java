/*
 * Caches references to the views of the home screen layout: a data container with a scroll view
 * and list, a no-data container, a loading container with a progress bar, and title and facts
 * texts. inflate creates the view tree and bind looks up each required id, so a binding exists
 * only when all of them are present. A missing id ends binding with an exception that names it.
 * The root must be a FrameLayout, because bind casts it for the root field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentNonpspHomeBinding implements ViewBinding {
    /**
     * The root returned by getRoot. Unlike the other fields, it is not looked up by id.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HPTextView factsTextView;

    @NonNull
    public final HPTextView factsTextViewTitle;

    @NonNull
    public final RecyclerView homeFragmentList;

    @NonNull
    public final HPScrollView hpHomeScrollView;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final RelativeLayout rlDataContainer;

    @NonNull
    public final RelativeLayout rlNoDataContainer;

    @NonNull
    public final HPTextView titleTextView;

    /**
     * Reached only from bind, after every lookup succeeded, so no field of a constructed binding
     * is ever null.
     */
    private FragmentNonpspHomeBinding(@NonNull FrameLayout rootView,
            @NonNull HPTextView factsTextView, @NonNull HPTextView factsTextViewTitle,
            @NonNull RecyclerView homeFragmentList, @NonNull HPScrollView hpHomeScrollView,
            @NonNull RelativeLayout loadingContainer, @NonNull ProgressBar loadingView,
            @NonNull RelativeLayout rlDataContainer, @NonNull RelativeLayout rlNoDataContainer,
            @NonNull HPTextView titleTextView) {
        this.rootView = rootView;
        this.factsTextView = factsTextView;
        this.factsTextViewTitle = factsTextViewTitle;
        this.homeFragmentList = homeFragmentList;
        this.hpHomeScrollView = hpHomeScrollView;
        this.loadingContainer = loadingContainer;
        this.loadingView = loadingView;
        this.rlDataContainer = rlDataContainer;
        this.rlNoDataContainer = rlNoDataContainer;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's parent-dependent layout attributes are not applied
     * until it is placed in a container that gives it params.
     */
    @NonNull
    public static FragmentNonpspHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, because an attaching inflate returns the parent instead of the
     * new root. The root is then added by hand only if requested. A true attachToParent with a
     * null parent fails at addView.
     */
    @NonNull
    public static FragmentNonpspHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_nonpsp_home, parent, false);
        // addView appends the root as the parent's last child, using the layout params created
        // from parent during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the first missing one stops the search. If facts_text_view
     * exists but facts_text_view_title does not, the message names facts_text_view_title, and no
     * later id is checked.
     */
    @NonNull
    public static FragmentNonpspHomeBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the error code. Falling out of
        // the block is impossible on success, because the block ends in a return.
        missingId: {
            id = R.id.facts_text_view;
            HPTextView factsTextView = ViewBindings.findChildViewById(rootView, id);
            if (factsTextView == null) {
                break missingId;
            }

            id = R.id.facts_text_view_title;
            HPTextView factsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (factsTextViewTitle == null) {
                break missingId;
            }

            id = R.id.home_fragment_list;
            RecyclerView homeFragmentList = ViewBindings.findChildViewById(rootView, id);
            if (homeFragmentList == null) {
                break missingId;
            }

            id = R.id.hp_home_scroll_view;
            HPScrollView hpHomeScrollView = ViewBindings.findChildViewById(rootView, id);
            if (hpHomeScrollView == null) {
                break missingId;
            }

            id = R.id.loading_container;
            RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rl_data_container;
            RelativeLayout rlDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDataContainer == null) {
                break missingId;
            }

            id = R.id.rl_no_data_container;
            RelativeLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNoDataContainer == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            HPTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, this cast throws ClassCastException even though
            // every child view was found.
            return new FragmentNonpspHomeBinding((FrameLayout) rootView, factsTextView,
                    factsTextViewTitle, homeFragmentList, hpHomeScrollView, loadingContainer,
                    loadingView, rlDataContainer, rlNoDataContainer, titleTextView);
        }
        // id holds whatever the last lookup attempted, which is the missing one. That id is turned
        // into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
