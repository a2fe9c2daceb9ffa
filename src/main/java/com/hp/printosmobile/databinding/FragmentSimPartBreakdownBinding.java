/*
 * Wraps the part breakdown layout, whose ConstraintLayout root holds one RecyclerView. inflate()
 * creates the layout, and bind() finds the list by id, returning the binding or throwing
 * NullPointerException when it is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class FragmentSimPartBreakdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView partAndSubstitutesRecyclerView;

    private FragmentSimPartBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partAndSubstitutesRecyclerView) {
        this.rootView = rootView;
        this.partAndSubstitutesRecyclerView = partAndSubstitutesRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimPartBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimPartBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the parent only supplies layout parameters. addView does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sim_part_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimPartBreakdownBinding bind(@NonNull View rootView) {
        int id = R.id.part_and_substitutes_recycler_view;
        // The result is cast to the variable's type, so a view with this id that isn't a
        // RecyclerView throws ClassCastException instead of returning null.
        RecyclerView partAndSubstitutesRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (partAndSubstitutesRecyclerView == null) {
            // Converts the numeric id into its resource name for the exception text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new FragmentSimPartBreakdownBinding((ConstraintLayout) rootView,
          partAndSubstitutesRecyclerView);
    }
}
