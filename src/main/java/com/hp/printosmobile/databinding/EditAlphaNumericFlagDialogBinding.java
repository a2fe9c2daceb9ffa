/*
 * Binds the edit_alpha_numeric_flag_dialog layout to typed fields: an apply button, an edit text,
 * a label, and the RelativeLayout root again as dialogContainer. inflate creates the views and
 * passes the root to bind. bind looks up the children in order and throws on the first missing
 * one, so every field of a built instance is non-null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class EditAlphaNumericFlagDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object as dialogContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HPButton btnApply;

    /**
     * dialogContainer is the root cast to RelativeLayout, not a child found by id.
     */
    @NonNull
    public final RelativeLayout dialogContainer;

    /**
     * bind only finds this edit text by id and applies no input type or filter to it.
     */
    @NonNull
    public final HPEditText editTextAlphaNumericValue;

    @NonNull
    public final HPTextView featureNameLabel;

    private EditAlphaNumericFlagDialogBinding(@NonNull RelativeLayout rootView,
                                              @NonNull HPButton btnApply, @NonNull RelativeLayout dialogContainer,
                                              @NonNull HPEditText editTextAlphaNumericValue,
                                              @NonNull HPTextView featureNameLabel) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.dialogContainer = dialogContainer;
        this.editTextAlphaNumericValue = editTextAlphaNumericValue;
        this.featureNameLabel = featureNameLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditAlphaNumericFlagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditAlphaNumericFlagDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view, so that bind always receives this layout's root.
        // Attaching, if requested, happens just after.
        View root = inflater.inflate(R.layout.edit_alpha_numeric_flag_dialog, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditAlphaNumericFlagDialogBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the failure path reports the right
        // view.
        int id;
        missingId: {
            id = R.id.btn_apply;
            HPButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            // The root is cast after btn_apply is found. A root that is not a RelativeLayout
            // throws ClassCastException here, before the edit text and the label are checked.
            RelativeLayout dialogContainer = (RelativeLayout) rootView;

            id = R.id.edit_text_alpha_numeric_value;
            HPEditText editTextAlphaNumericValue = ViewBindings.findChildViewById(rootView, id);
            if (editTextAlphaNumericValue == null) {
                break missingId;
            }

            id = R.id.feature_name_label;
            HPTextView featureNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (featureNameLabel == null) {
                break missingId;
            }

            // rootView is cast again for the root field, giving the same reference as
            // dialogContainer.
            return new EditAlphaNumericFlagDialogBinding((RelativeLayout) rootView, btnApply,
                    dialogContainer, editTextAlphaNumericValue, featureNameLabel);
        }
        // For example, with edit_text_alpha_numeric_value absent, the exception names that id and
        // feature_name_label is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
