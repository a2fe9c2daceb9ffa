/*
 * Gives typed access to the views of the print quality risk card layout. inflate builds the tree
 * from the layout resource and passes its root to bind. bind casts that root to CardView, looks up
 * six required children by id, and only then builds the binding, so every field is non-null.
 * printQualityRiskCard is the root card itself, not a child.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLatexDeviceDetailsPrintQualityRiskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView printQualityRiskCard;

  @NonNull
  public final LinearLayout printQualityRiskCardHeader;

  @NonNull
  public final View riskCardExpandButton;

  @NonNull
  public final View riskCardOverlay;

  @NonNull
  public final ImageView riskDropDownButton;

  @NonNull
  public final View riskHeaderBodySeparator;

  @NonNull
  public final HPTextView riskWarnMsg;

  /**
   * Private, so bind is the only way to obtain an instance; four parameters are plain View or
   * ImageView, so swapping them would compile but wire the wrong views.
   */
  private ActivityLatexDeviceDetailsPrintQualityRiskBinding(@NonNull CardView rootView,
      @NonNull CardView printQualityRiskCard, @NonNull LinearLayout printQualityRiskCardHeader,
      @NonNull View riskCardExpandButton, @NonNull View riskCardOverlay,
      @NonNull ImageView riskDropDownButton, @NonNull View riskHeaderBodySeparator,
      @NonNull HPTextView riskWarnMsg) {
    this.rootView = rootView;
    this.printQualityRiskCard = printQualityRiskCard;
    this.printQualityRiskCardHeader = printQualityRiskCardHeader;
    this.riskCardExpandButton = riskCardExpandButton;
    this.riskCardOverlay = riskCardOverlay;
    this.riskDropDownButton = riskDropDownButton;
    this.riskHeaderBodySeparator = riskHeaderBodySeparator;
    this.riskWarnMsg = riskWarnMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatexDeviceDetailsPrintQualityRiskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsPrintQualityRiskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching, if asked for, happens through
    // addView below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_latex_device_details_print_quality_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsPrintQualityRiskBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    // Unlike the lookups that follow, the cast below does not set id. That is harmless because no
    // break can happen before id is first assigned.
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when children are also missing.
      CardView printQualityRiskCard = (CardView) rootView;

      // From here on, each lookup sets id first; a null result breaks out with id naming the first
      // missing view, and later ids are not checked.
      id = R.id.print_quality_risk_card_header;
      LinearLayout printQualityRiskCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (printQualityRiskCardHeader == null) {
        break missingId;
      }

      id = R.id.risk_card_expand_button;
      View riskCardExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (riskCardExpandButton == null) {
        break missingId;
      }

      id = R.id.risk_card_overlay;
      View riskCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (riskCardOverlay == null) {
        break missingId;
      }

      id = R.id.risk_drop_down_button;
      ImageView riskDropDownButton = ViewBindings.findChildViewById(rootView, id);
      if (riskDropDownButton == null) {
        break missingId;
      }

      id = R.id.risk_header_body_separator;
      View riskHeaderBodySeparator = ViewBindings.findChildViewById(rootView, id);
      if (riskHeaderBodySeparator == null) {
        break missingId;
      }

      id = R.id.risk_warn_msg;
      HPTextView riskWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (riskWarnMsg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast is repeated for the private field, so
      // rootView and printQualityRiskCard are the same object.
      return new ActivityLatexDeviceDetailsPrintQualityRiskBinding((CardView) rootView,
          printQualityRiskCard, printQualityRiskCardHeader, riskCardExpandButton, riskCardOverlay,
          riskDropDownButton, riskHeaderBodySeparator, riskWarnMsg);
    }
    // Builds the message from the full resource name of the first missing id rather than its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
