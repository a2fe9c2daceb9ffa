/*
 * Gives typed, non-null access to the views of one device layout. Callers either inflate the
 * layout through an inflate method, which always ends in bind, or hand an already inflated root
 * straight to bind. bind resolves thirteen child views by ID in a fixed order and passes them,
 * with the root, to the private constructor. If any child is missing it throws instead, so an
 * instance only exists with every field set. The fields are final, so the hierarchy is read once,
 * at bind time.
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

public final class DevicesScodixDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  @NonNull
  public final CircleImageView imagePrinterOperator;

  @NonNull
  public final HPTextView operatorInitials;

  @NonNull
  public final LinearLayout printerLayout;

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

  private DevicesScodixDeviceLayoutBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout params and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DevicesScodixDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesScodixDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout's root, and bind would then cast and search the wrong view. The parent still
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.devices_scodix_device_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere. The root must be a LinearLayout, but the cast happens only
   * at construction, so a missing child view is reported before a wrong root type would be.
   */
  @NonNull
  public static DevicesScodixDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed;
      // only the first missing view in this order is reported.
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

      // Reached only when all thirteen lookups succeed. If text_time_in were absent, the first
      // eleven checks would pass, id would stay R.id.text_time_in, and control would skip this
      // return for the throw below.
      return new DevicesScodixDeviceLayoutBinding((LinearLayout) rootView, imagePrinter,
          imagePrinterOperator, operatorInitials, printerLayout, progressBar,
          sheetsPrintedAndLitersConsumedLayout, textLitersConsumed, textPrinterName,
          textPrintingState, textPrintingVolume, textSheetsPrinted, textTimeIn,
          timeInStateContainer);
    }
    // getResourceName gives the package:type/entry form, so in that case the message ends with
    // id/text_time_in rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
