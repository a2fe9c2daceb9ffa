/*
 * Gives typed access to a toolbar block whose root is an AppBarLayout, holding a Toolbar and a
 * title text view. Both inflate overloads end in bind, which requires both children and throws
 * naming the first one absent. ContactHpReportAProblemBinding also calls bind directly on the
 * included toolbar view it finds.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ContactHpToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final HPTextView toolbarDisplayTitle;

    private ContactHpToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
            @NonNull HPTextView toolbarDisplayTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarDisplayTitle = toolbarDisplayTitle;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactHpToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactHpToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_hp_toolbar_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactHpToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The toolbar is checked before the title, so if both are absent the message names
            // toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_display_title;
            HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDisplayTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the view handed to bind is not an AppBarLayout, for
            // instance when an enclosing binding passes in a different root.
            return new ContactHpToolbarLayoutBinding((AppBarLayout) rootView, toolbar,
                    toolbarDisplayTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
