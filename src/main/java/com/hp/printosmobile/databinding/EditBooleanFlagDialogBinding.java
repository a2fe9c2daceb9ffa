/*
 * Maps the edit_boolean_flag_dialog layout, with a RelativeLayout root, onto typed fields: an
 * apply button, a label, two radio buttons, their radio group, and the root again as
 * dialogContainer. inflate creates the views and delegates to bind. bind finds the five children
 * by id in a fixed order and throws on the first one missing, so a built instance holds no null
 * field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class EditBooleanFlagDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object as dialogContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HPButton btnApply;

    /**
     * dialogContainer is the root itself, cast rather than looked up.
     */
    @NonNull
    public final RelativeLayout dialogContainer;

    @NonNull
    public final HPTextView featureNameLabel;

    /**
     * Each radio button is found by its own id and independently of radioGroupBooleanFlagStatus.
     * bind does not check that the buttons sit inside that group.
     */
    @NonNull
    public final RadioButton radioButtonFalse;

    @NonNull
    public final RadioButton radioButtonTrue;

    /**
     * Found by id after both radio buttons. The group sets no checked state in bind.
     */
    @NonNull
    public final RadioGroup radioGroupBooleanFlagStatus;

    private EditBooleanFlagDialogBinding(@NonNull RelativeLayout rootView,
                                         @NonNull HPButton btnApply, @NonNull RelativeLayout dialogContainer,
                                         @NonNull HPTextView featureNameLabel,
                                         @NonNull RadioButton radioButtonFalse,
                                         @NonNull RadioButton radioButtonTrue,
                                         @NonNull RadioGroup radioGroupBooleanFlagStatus) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.dialogContainer = dialogContainer;
        this.featureNameLabel = featureNameLabel;
        this.radioButtonFalse = radioButtonFalse;
        this.radioButtonTrue = radioButtonTrue;
        this.radioGroupBooleanFlagStatus = radioGroupBooleanFlagStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditBooleanFlagDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so it gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditBooleanFlagDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so that bind works on this layout's root and not on
        // the parent.
        View root = inflater.inflate(R.layout.edit_boolean_flag_dialog, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditBooleanFlagDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it names the first view that was
        // missing.
        int id;
        // Any null lookup breaks out of this block, skipping the constructor and reaching the
        // throw.
        missingId: {
            id = R.id.btn_apply;
            HPButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            // The root is cast after btn_apply is found. A root of another type throws
            // ClassCastException here, before the label and the radio views are checked.
            RelativeLayout dialogContainer = (RelativeLayout) rootView;

            id = R.id.feature_name_label;
            HPTextView featureNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (featureNameLabel == null) {
                break missingId;
            }

            // The buttons are checked before their group, so if the group and both buttons are all
            // missing, the exception names radio_button_false.
            id = R.id.radio_button_false;
            RadioButton radioButtonFalse = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonFalse == null) {
                break missingId;
            }

            id = R.id.radio_button_true;
            RadioButton radioButtonTrue = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonTrue == null) {
                break missingId;
            }

            id = R.id.radio_group_boolean_flag_status;
            RadioGroup radioGroupBooleanFlagStatus = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupBooleanFlagStatus == null) {
                break missingId;
            }

            // rootView is cast again for the root field, giving the same reference as
            // dialogContainer.
            return new EditBooleanFlagDialogBinding((RelativeLayout) rootView, btnApply, dialogContainer,
                    featureNameLabel, radioButtonFalse, radioButtonTrue, radioGroupBooleanFlagStatus);
        }
        // For example, if only radio_button_true is absent, id equals R.id.radio_button_true here
        // and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
