/*
 * Binds the latex_device_data_no_up_to_date layout, a LinearLayout root holding views for a
 * printer: name text, printer, state and advice images, an operator image or initials, a progress
 * bar, two printing-volume texts with a unit, and a data-unavailable text. The inflate overloads
 * build the tree and pass it to bind. bind resolves all thirteen children by id in a fixed order
 * and throws a NullPointerException naming the first one absent. Only after all are found is the
 * root cast and the object built; the binding then just stores the references.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPProgressBar;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LatexDeviceDataNoUpToDateBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the return type narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHasAdvice;

  @NonNull
  public final ImageView imagePrinter;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. bind's lookup infers that type, so a
   * plain ImageView at this id would fail with ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView imagePrinterOperator;

  @NonNull
  public final ImageView imagePrinterState;

  @NonNull
  public final HPTextView operatorInitials;

  @NonNull
  public final FrameLayout operatorLayout;

  @NonNull
  public final HPTextView printVolumeUnitTextView;

  @NonNull
  public final RelativeLayout printerLayout;

  @NonNull
  public final HPProgressBar progressBar;

  @NonNull
  public final HPTextView textDataUnavailable;

  @NonNull
  public final HPTextView textPrinterName;

  @NonNull
  public final HPTextView textPrintingVolumeDinominator;

  @NonNull
  public final HPTextView textPrintingVolumeNominator;

  private LatexDeviceDataNoUpToDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHasAdvice, @NonNull ImageView imagePrinter,
      @NonNull CircleImageView imagePrinterOperator, @NonNull ImageView imagePrinterState,
      @NonNull HPTextView operatorInitials, @NonNull FrameLayout operatorLayout,
      @NonNull HPTextView printVolumeUnitTextView, @NonNull RelativeLayout printerLayout,
      @NonNull HPProgressBar progressBar, @NonNull HPTextView textDataUnavailable,
      @NonNull HPTextView textPrinterName, @NonNull HPTextView textPrintingVolumeDinominator,
      @NonNull HPTextView textPrintingVolumeNominator) {
    this.rootView = rootView;
    this.imageHasAdvice = imageHasAdvice;
    this.imagePrinter = imagePrinter;
    this.imagePrinterOperator = imagePrinterOperator;
    this.imagePrinterState = imagePrinterState;
    this.operatorInitials = operatorInitials;
    this.operatorLayout = operatorLayout;
    this.printVolumeUnitTextView = printVolumeUnitTextView;
    this.printerLayout = printerLayout;
    this.progressBar = progressBar;
    this.textDataUnavailable = textDataUnavailable;
    this.textPrinterName = textPrinterName;
    this.textPrintingVolumeDinominator = textPrintingVolumeDinominator;
    this.textPrintingVolumeNominator = textPrintingVolumeNominator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatexDeviceDataNoUpToDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatexDeviceDataNoUpToDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent.
    // Attaching then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.latex_device_data_no_up_to_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatexDeviceDataNoUpToDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the thirteen checks sets id first and breaks on null. As a result, at most one
    // missing view is reported per call, even if several are absent.
    missingId: {
      id = R.id.image_has_advice;
      ImageView imageHasAdvice = ViewBindings.findChildViewById(rootView, id);
      if (imageHasAdvice == null) {
        break missingId;
      }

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

      id = R.id.image_printer_state;
      ImageView imagePrinterState = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinterState == null) {
        break missingId;
      }

      id = R.id.operator_initials;
      HPTextView operatorInitials = ViewBindings.findChildViewById(rootView, id);
      if (operatorInitials == null) {
        break missingId;
      }

      // This id is spelled operatorLayout, unlike the snake_case ids around it. The layout must
      // declare it with exactly that spelling for the lookup to succeed.
      id = R.id.operatorLayout;
      FrameLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.print_volume_unit_text_view;
      HPTextView printVolumeUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (printVolumeUnitTextView == null) {
        break missingId;
      }

      id = R.id.printer_layout;
      RelativeLayout printerLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_data_unavailable;
      HPTextView textDataUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textDataUnavailable == null) {
        break missingId;
      }

      id = R.id.text_printer_name;
      HPTextView textPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (textPrinterName == null) {
        break missingId;
      }

      id = R.id.text_printing_volume_dinominator;
      HPTextView textPrintingVolumeDinominator = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingVolumeDinominator == null) {
        break missingId;
      }

      id = R.id.text_printing_volume_nominator;
      HPTextView textPrintingVolumeNominator = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingVolumeNominator == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup succeeded, so a missing child is
      // reported before a wrong root type would be.
      return new LatexDeviceDataNoUpToDateBinding((LinearLayout) rootView, imageHasAdvice,
          imagePrinter, imagePrinterOperator, imagePrinterState, operatorInitials, operatorLayout,
          printVolumeUnitTextView, printerLayout, progressBar, textDataUnavailable, textPrinterName,
          textPrintingVolumeDinominator, textPrintingVolumeNominator);
    }
    // Example: if only text_printer_name is missing, the ten earlier checks pass and id is left at
    // R.id.text_printer_name. The last two lookups are never tried, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
