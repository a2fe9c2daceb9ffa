/*
 * Binds the business units switch layout: a RecyclerView container and two HPTextView buttons
 * under a FrameLayout root that is also exposed as dialogLayout. Both inflate overloads end in
 * bind, which looks up the three children in order and throws naming the first missing id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityBusinessUnitsSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView businessUnitsContainer;

  @NonNull
  public final HPTextView cancelButton;

  /**
   * Same FrameLayout object as rootView, so this field and getRoot() return one instance.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final HPTextView switchButton;

  private ActivityBusinessUnitsSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView businessUnitsContainer, @NonNull HPTextView cancelButton,
      @NonNull FrameLayout dialogLayout, @NonNull HPTextView switchButton) {
    this.rootView = rootView;
    this.businessUnitsContainer = businessUnitsContainer;
    this.cancelButton = cancelButton;
    this.dialogLayout = dialogLayout;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessUnitsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it with addView.
   */
  @NonNull
  public static ActivityBusinessUnitsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_units_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessUnitsSwitchBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.business_units_container;
      RecyclerView businessUnitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessUnitsContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      HPTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Set from the root with no lookup, so it cannot fail as missing; the cast runs after the
      // cancel button check, so a non-FrameLayout root throws ClassCastException here before the
      // switch button is looked up.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      // id is reassigned before this lookup, so a missing switch button is named correctly even
      // though the step above left id untouched.
      id = R.id.switch_button;
      HPTextView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      return new ActivityBusinessUnitsSwitchBinding((FrameLayout) rootView, businessUnitsContainer,
          cancelButton, dialogLayout, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
