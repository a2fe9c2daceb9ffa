/*
 * Maps the dialog_version_names layout, with a RelativeLayout root, onto typed fields: two
 * buttons, a title, a separator, a RecyclerView, and the root again as contentLayout. inflate
 * creates the views and delegates to bind. bind finds each child by id in order and throws on the
 * first one missing, so no field of a built instance is null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DialogVersionNamesBinding implements ViewBinding {
    /**
     * The view returned by getRoot. It is the same object that bind stores in contentLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HPButton btnCancel;

    @NonNull
    public final HPButton btnDone;

    /**
     * contentLayout is the root itself, cast rather than looked up, so it and getRoot refer to one
     * view.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView rvVersions;

    /**
     * The separator is kept as a plain View, so any view type carrying the separator id satisfies
     * bind.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final HPTextView tvDialogTitle;

    private DialogVersionNamesBinding(@NonNull RelativeLayout rootView,
                                      @NonNull HPButton btnCancel, @NonNull HPButton btnDone,
                                      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView rvVersions,
                                      @NonNull View separator, @NonNull HPTextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.contentLayout = contentLayout;
        this.rvVersions = rvVersions;
        this.separator = separator;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVersionNamesBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so it gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVersionNamesBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, which keeps bind working on the layout
        // root. Attaching happens afterwards, as a separate step.
        View root = inflater.inflate(R.layout.dialog_version_names, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVersionNamesBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so that the error path can name the first view that
        // was absent.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            HPButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_done;
            HPButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // The root is cast here, between the button lookups and the list lookup. A root that
            // is not a RelativeLayout throws ClassCastException after both buttons are found but
            // before rv_versions is checked.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.rv_versions;
            RecyclerView rvVersions = ViewBindings.findChildViewById(rootView, id);
            if (rvVersions == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            HPTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The root is cast once more for getRoot's field. Both casts produce the same
            // reference.
            return new DialogVersionNamesBinding((RelativeLayout) rootView, btnCancel, btnDone,
                    contentLayout, rvVersions, separator, tvDialogTitle);
        }
        // For example, if btn_done is absent, the loop stops at the second lookup and the message
        // names btn_done, even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
