/*
 * Binds a simple toolbar block with an AppBarLayout root holding a Toolbar, a title text view and
 * an underline view. It uses the same toolbar and toolbar_display_title ids as the contact toolbar
 * binding and adds a third required child, toolbar_underline, typed only as View. bind checks the
 * three in order and throws naming the first one missing.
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

public final class CreateSiteSimpleToolbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final HPTextView toolbarDisplayTitle;

    /**
     * Kept as a plain View, so only View members are available without a cast.
     */
    @NonNull
    public final View toolbarUnderline;

    private CreateSiteSimpleToolbarBinding(@NonNull AppBarLayout rootView,
            @NonNull Toolbar toolbar, @NonNull HPTextView toolbarDisplayTitle,
            @NonNull View toolbarUnderline) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarDisplayTitle = toolbarDisplayTitle;
        this.toolbarUnderline = toolbarUnderline;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateSiteSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateSiteSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the AppBarLayout root, not the parent, since attachment is never delegated to
        // the inflater.
        View root = inflater.inflate(R.layout.create_site_simple_toolbar, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateSiteSimpleToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run toolbar, then title, then underline; this order decides which id the
            // error names when more than one is absent.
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

            id = R.id.toolbar_underline;
            View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
            if (toolbarUnderline == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed in is not an AppBarLayout.
            return new CreateSiteSimpleToolbarBinding((AppBarLayout) rootView, toolbar,
                    toolbarDisplayTitle, toolbarUnderline);
        }
        // id holds whichever of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
