/*
 * Binds one device cell: a printer image, a press name, a state icon and text, two state colour
 * views, a separator, and two warning areas, each paired with a ConstraintLayout Group. The
 * inflate overloads create the cell and pass its root to bind. bind looks up fifteen children by
 * id in a fixed order and reuses the root as itemLatexDeviceCell. The first missing child aborts
 * with a NullPointerException naming it. Otherwise bind returns a holder whose seventeen final
 * fields, counting the private root, never change.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemLatexDeviceV2Binding implements ViewBinding {
  /**
   * The top-level ConstraintLayout; it is the same object stored in itemLatexDeviceCell.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  /**
   * Not looked up by id: bind casts the root, so this field and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout itemLatexDeviceCell;

  @NonNull
  public final HPTextView pressNameTextView;

  @NonNull
  public final ImageView printQualityRiskIcon;

  @NonNull
  public final HPTextView printQualityRiskMsg;

  @NonNull
  public final HPTextView printQualityRiskTitle;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one view's visibility shows or hides the whole risk warning together; which views it covers is
   * set in the layout resource.
   */
  @NonNull
  public final Group printQualityRiskWarn;

  /**
   * Found by id, so it is a nested ConstraintLayout inside the cell, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout printQualityRiskWarnCard;

  @NonNull
  public final View separator;

  /**
   * Plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View spinningStateColor;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final HPTextView stateTextView;

  /**
   * Also a plain View.
   */
  @NonNull
  public final View staticStateColor;

  /**
   * A second Group; its visibility applies the same way to the views it references for the
   * timezone warning.
   */
  @NonNull
  public final Group timezoneWarning;

  @NonNull
  public final ImageView timezoneWarningIcon;

  @NonNull
  public final HPTextView timezoneWarningText;

  private ItemLatexDeviceV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePrinter, @NonNull ConstraintLayout itemLatexDeviceCell,
      @NonNull HPTextView pressNameTextView, @NonNull ImageView printQualityRiskIcon,
      @NonNull HPTextView printQualityRiskMsg, @NonNull HPTextView printQualityRiskTitle,
      @NonNull Group printQualityRiskWarn, @NonNull ConstraintLayout printQualityRiskWarnCard,
      @NonNull View separator, @NonNull View spinningStateColor, @NonNull ImageView stateIcon,
      @NonNull HPTextView stateTextView, @NonNull View staticStateColor,
      @NonNull Group timezoneWarning, @NonNull ImageView timezoneWarningIcon,
      @NonNull HPTextView timezoneWarningText) {
    this.rootView = rootView;
    this.imagePrinter = imagePrinter;
    this.itemLatexDeviceCell = itemLatexDeviceCell;
    this.pressNameTextView = pressNameTextView;
    this.printQualityRiskIcon = printQualityRiskIcon;
    this.printQualityRiskMsg = printQualityRiskMsg;
    this.printQualityRiskTitle = printQualityRiskTitle;
    this.printQualityRiskWarn = printQualityRiskWarn;
    this.printQualityRiskWarnCard = printQualityRiskWarnCard;
    this.separator = separator;
    this.spinningStateColor = spinningStateColor;
    this.stateIcon = stateIcon;
    this.stateTextView = stateTextView;
    this.staticStateColor = staticStateColor;
    this.timezoneWarning = timezoneWarning;
    this.timezoneWarningIcon = timezoneWarningIcon;
    this.timezoneWarningText = timezoneWarningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatexDeviceV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell gets default layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatexDeviceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the cell below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_latex_device_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatexDeviceV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_printer;
      ImageView imagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; no id goes with this
      // step.
      ConstraintLayout itemLatexDeviceCell = (ConstraintLayout) rootView;

      id = R.id.press_name_text_view;
      HPTextView pressNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pressNameTextView == null) {
        break missingId;
      }

      id = R.id.print_quality_risk_icon;
      ImageView printQualityRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (printQualityRiskIcon == null) {
        break missingId;
      }

      id = R.id.print_quality_risk_msg;
      HPTextView printQualityRiskMsg = ViewBindings.findChildViewById(rootView, id);
      if (printQualityRiskMsg == null) {
        break missingId;
      }

      id = R.id.print_quality_risk_title;
      HPTextView printQualityRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (printQualityRiskTitle == null) {
        break missingId;
      }

      id = R.id.print_quality_risk_warn;
      // A Group is a View subclass, so findChildViewById finds it like any child; the cast on
      // assignment requires this id to belong to a Group.
      Group printQualityRiskWarn = ViewBindings.findChildViewById(rootView, id);
      if (printQualityRiskWarn == null) {
        break missingId;
      }

      id = R.id.print_quality_risk_warn_card;
      // The generic cast requires this id to belong to a ConstraintLayout; any other class throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout printQualityRiskWarnCard = ViewBindings.findChildViewById(rootView, id);
      if (printQualityRiskWarnCard == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.spinning_state_color;
      View spinningStateColor = ViewBindings.findChildViewById(rootView, id);
      if (spinningStateColor == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_text_view;
      HPTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.static_state_color;
      View staticStateColor = ViewBindings.findChildViewById(rootView, id);
      if (staticStateColor == null) {
        break missingId;
      }

      id = R.id.timezone_warning;
      Group timezoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (timezoneWarning == null) {
        break missingId;
      }

      id = R.id.timezone_warning_icon;
      ImageView timezoneWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (timezoneWarningIcon == null) {
        break missingId;
      }

      id = R.id.timezone_warning_text;
      HPTextView timezoneWarningText = ViewBindings.findChildViewById(rootView, id);
      if (timezoneWarningText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because several share a type and
      // a swap would still compile. For example, separator, spinningStateColor and
      // staticStateColor are all plain Views.
      return new ItemLatexDeviceV2Binding((ConstraintLayout) rootView, imagePrinter,
          itemLatexDeviceCell, pressNameTextView, printQualityRiskIcon, printQualityRiskMsg,
          printQualityRiskTitle, printQualityRiskWarn, printQualityRiskWarnCard, separator,
          spinningStateColor, stateIcon, stateTextView, staticStateColor, timezoneWarning,
          timezoneWarningIcon, timezoneWarningText);
    }
    // The message names the first absent view; if only timezone_warning_text were missing, every
    // other view would be found first and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
