/*
 * Binds the edit_feature_flag_dialog layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id. bind either returns a binding
 * holding all of them or throws an exception naming the first id it could not find. The root
 * RelativeLayout is returned by getRoot and also held in contentLayout, so both refer to the same
 * object. The label, the three radio buttons, their RadioGroup and the apply button are reached
 * through public final fields once bind succeeds.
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

public final class EditFeatureFlagDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPButton btnApply;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final HPTextView featureNameLabel;

  @NonNull
  public final RadioButton radioButtonEnglishOnly;

  @NonNull
  public final RadioButton radioButtonOff;

  @NonNull
  public final RadioButton radioButtonOn;

  @NonNull
  public final RadioGroup radioGroupFeatureFlagStatus;

  private EditFeatureFlagDialogBinding(@NonNull RelativeLayout rootView, @NonNull HPButton btnApply,
      @NonNull RelativeLayout contentLayout, @NonNull HPTextView featureNameLabel,
      @NonNull RadioButton radioButtonEnglishOnly, @NonNull RadioButton radioButtonOff,
      @NonNull RadioButton radioButtonOn, @NonNull RadioGroup radioGroupFeatureFlagStatus) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.contentLayout = contentLayout;
    this.featureNameLabel = featureNameLabel;
    this.radioButtonEnglishOnly = radioButtonEnglishOnly;
    this.radioButtonOff = radioButtonOff;
    this.radioButtonOn = radioButtonOn;
    this.radioGroupFeatureFlagStatus = radioGroupFeatureFlagStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFeatureFlagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFeatureFlagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to build the root's layout params. Attaching is done
    // separately by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_feature_flag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFeatureFlagDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared throw below. id always
    // holds the id tried last, so the message names the first missing view in check order. For
    // example, if btn_apply and radio_button_on are both absent, only btn_apply is reported.
    missingId: {
      id = R.id.btn_apply;
      // findChildViewById is generic, so the cast to HPButton happens on assignment. A view with
      // this id but an incompatible type throws ClassCastException here instead of being reported
      // as missing.
      HPButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // contentLayout is not looked up; it is the root itself. This cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.feature_name_label;
      HPTextView featureNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (featureNameLabel == null) {
        break missingId;
      }

      id = R.id.radio_button_english_only;
      RadioButton radioButtonEnglishOnly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEnglishOnly == null) {
        break missingId;
      }

      id = R.id.radio_button_off;
      RadioButton radioButtonOff = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOff == null) {
        break missingId;
      }

      id = R.id.radio_button_on;
      RadioButton radioButtonOn = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOn == null) {
        break missingId;
      }

      id = R.id.radio_group_feature_flag_status;
      RadioGroup radioGroupFeatureFlagStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFeatureFlagStatus == null) {
        break missingId;
      }

      return new EditFeatureFlagDialogBinding((RelativeLayout) rootView, btnApply, contentLayout,
          featureNameLabel, radioButtonEnglishOnly, radioButtonOff, radioButtonOn,
          radioGroupFeatureFlagStatus);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
