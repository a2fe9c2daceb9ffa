/*
 * Gives typed access to the region selection layout. inflate() creates it, and bind() finds three
 * radio buttons and a radio group under a LinearLayout root, throwing NullPointerException that
 * names the first missing id. The binding holds references only, and which button is checked is
 * left to the RadioGroup and its callers.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class LearnWithHpSelectRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton amsRadioButton;

    @NonNull
    public final RadioButton apjRadioButton;

    @NonNull
    public final RadioButton emeaRadioButton;

    /**
     * bind() finds this group separately from the buttons and never checks that the buttons sit
     * inside it.
     */
    @NonNull
    public final RadioGroup regionsRadioGroup;

    private LearnWithHpSelectRegionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton amsRadioButton, @NonNull RadioButton apjRadioButton,
      @NonNull RadioButton emeaRadioButton, @NonNull RadioGroup regionsRadioGroup) {
        this.rootView = rootView;
        this.amsRadioButton = amsRadioButton;
        this.apjRadioButton = apjRadioButton;
        this.emeaRadioButton = emeaRadioButton;
        this.regionsRadioGroup = regionsRadioGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LearnWithHpSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout attributes that need one are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LearnWithHpSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the parent only supplies layout parameters. addView below attaches
        // it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.learn_with_hp_select_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LearnWithHpSelectRegionBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so a break leaves id on the first view not
        // found. With the apj button and the group both missing, only the apj button id is
        // reported.
        missingId: {
            id = R.id.ams_radio_button;
            RadioButton amsRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (amsRadioButton == null) {
                break missingId;
            }

            id = R.id.apj_radio_button;
            RadioButton apjRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (apjRadioButton == null) {
                break missingId;
            }

            id = R.id.emea_radio_button;
            RadioButton emeaRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (emeaRadioButton == null) {
                break missingId;
            }

            id = R.id.regions_radio_group;
            // The group is looked up last, so a missing button is always reported before a missing
            // group.
            RadioGroup regionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (regionsRadioGroup == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LearnWithHpSelectRegionBinding((LinearLayout) rootView, amsRadioButton,
              apjRadioButton, emeaRadioButton, regionsRadioGroup);
        }
        // Converts the recorded numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
