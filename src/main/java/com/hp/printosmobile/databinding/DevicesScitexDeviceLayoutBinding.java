/*
 * Inflates or wraps the devices_scitex_device_layout view tree and exposes its root LinearLayout
 * and thirteen child views as final fields. Both inflate overloads go through bind. bind resolves
 * every id in a fixed order before calling the private constructor, so a returned binding has no
 * null view. On the first id without a matching descendant, bind stops searching and throws an
 * exception that names that resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPProgressBar;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DevicesScitexDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  /**
   * The layout must declare this id as a CircleImageView or a subclass. Another view class fails
   * with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CircleImageView imagePrinterOperator;

  @NonNull
  public final HPTextView operatorInitials;

  @NonNull
  public final LinearLayout printerLayout;

  /**
   * Uses the library's HPProgressBar type, so the layout's progress_bar must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final HPProgressBar progressBar;

  @NonNull
  public final LinearLayout sheetsPrintedAndLitersConsumedLayout;

  @NonNull
  public final HPTextView textLitersConsumed;

  @NonNull
  public final HPTextView textPrinterName;

  @NonNull
  public final HPTextView textPrintingState;

  @NonNull
  public final HPTextView textPrintingVolume;

  @NonNull
  public final HPTextView textSheetsPrinted;

  @NonNull
  public final HPTextView textTimeIn;

  @NonNull
  public final LinearLayout timeInStateContainer;

  /**
   * Private, so instances come only from bind after every view is confirmed non-null. Many
   * parameters share HPTextView or LinearLayout types, so reordering arguments in bind would
   * compile and silently cross-wire fields.
   */
  private DevicesScitexDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePrinter, @NonNull CircleImageView imagePrinterOperator,
      @NonNull HPTextView operatorInitials, @NonNull LinearLayout printerLayout,
      @NonNull HPProgressBar progressBar,
      @NonNull LinearLayout sheetsPrintedAndLitersConsumedLayout,
      @NonNull HPTextView textLitersConsumed, @NonNull HPTextView textPrinterName,
      @NonNull HPTextView textPrintingState, @NonNull HPTextView textPrintingVolume,
      @NonNull HPTextView textSheetsPrinted, @NonNull HPTextView textTimeIn,
      @NonNull LinearLayout timeInStateContainer) {
    this.rootView = rootView;
    this.imagePrinter = imagePrinter;
    this.imagePrinterOperator = imagePrinterOperator;
    this.operatorInitials = operatorInitials;
    this.printerLayout = printerLayout;
    this.progressBar = progressBar;
    this.sheetsPrintedAndLitersConsumedLayout = sheetsPrintedAndLitersConsumedLayout;
    this.textLitersConsumed = textLitersConsumed;
    this.textPrinterName = textPrinterName;
    this.textPrintingState = textPrintingState;
    this.textPrintingVolume = textPrintingVolume;
    this.textSheetsPrinted = textSheetsPrinted;
    this.textTimeIn = textTimeIn;
    this.timeInStateContainer = timeInStateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesScitexDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesScitexDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params because attach is false. The addView below attaches on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.devices_scitex_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen descendant lookups from rootView in declaration order. Binding needs all of them
   * to succeed, and the order only affects which id is named when several are missing.
   */
  @NonNull
  public static DevicesScitexDeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_printer;
      ImageView imagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinter == null) {
        break missingId;
      }

      id = R.id.image_printer_operator;
      CircleImageView imagePrinterOperator = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinterOperator == null) {
        break missingId;
      }

      id = R.id.operator_initials;
      HPTextView operatorInitials = ViewBindings.findChildViewById(rootView, id);
      if (operatorInitials == null) {
        break missingId;
      }

      id = R.id.printer_layout;
      LinearLayout printerLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This id is camel case in R, unlike most of its neighbours, and must be referenced exactly
      // as spelled in the layout.
      id = R.id.sheetsPrintedAndLitersConsumedLayout;
      LinearLayout sheetsPrintedAndLitersConsumedLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetsPrintedAndLitersConsumedLayout == null) {
        break missingId;
      }

      id = R.id.text_liters_consumed;
      HPTextView textLitersConsumed = ViewBindings.findChildViewById(rootView, id);
      if (textLitersConsumed == null) {
        break missingId;
      }

      id = R.id.text_printer_name;
      HPTextView textPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (textPrinterName == null) {
        break missingId;
      }

      id = R.id.text_printing_state;
      HPTextView textPrintingState = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingState == null) {
        break missingId;
      }

      id = R.id.text_printing_volume;
      HPTextView textPrintingVolume = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingVolume == null) {
        break missingId;
      }

      id = R.id.text_sheets_printed;
      HPTextView textSheetsPrinted = ViewBindings.findChildViewById(rootView, id);
      if (textSheetsPrinted == null) {
        break missingId;
      }

      id = R.id.text_time_in;
      HPTextView textTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (textTimeIn == null) {
        break missingId;
      }

      id = R.id.time_in_state_container;
      LinearLayout timeInStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeInStateContainer == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout, the type getRoot returns. A
      // different root type throws ClassCastException after all thirteen lookups have passed.
      return new DevicesScitexDeviceLayoutBinding((LinearLayout) rootView, imagePrinter,
          imagePrinterOperator, operatorInitials, printerLayout, progressBar,
          sheetsPrintedAndLitersConsumedLayout, textLitersConsumed, textPrinterName,
          textPrintingState, textPrintingVolume, textSheetsPrinted, textTimeIn, timeInStateContainer
          );
    }
    // For example, if progress_bar is missing, id holds R.id.progress_bar and the message names
    // it. sheetsPrintedAndLitersConsumedLayout and the later views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
