/*
 * Binds one device list item. inflate turns the item layout into a view tree, and bind resolves
 * fifteen required descendants: printer and operator images, status icons, name, state, time and
 * volume texts, a progress bar, and the frame and time containers. Fields are filled only through
 * bind, so an instance always holds every view. The first absent ID in lookup order aborts binding
 * with a NullPointerException that names it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class TodaySingleDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHasAdvice;

  @NonNull
  public final ImageView imageMaintenanceState;

  @NonNull
  public final ImageView imagePrinter;

  /**
   * Typed as the circular image view from the circleimageview library rather than a plain
   * ImageView. A view of another class under image_printer_operator fails the cast in bind.
   */
  @NonNull
  public final CircleImageView imagePrinterOperator;

  @NonNull
  public final ImageView leafIcon;

  @NonNull
  public final HPTextView operatorInitials;

  @NonNull
  public final HPTextView printQueueJobsInQueueTextView;

  @NonNull
  public final FrameLayout printerLayout;

  @NonNull
  public final HPProgressBar progressBar;

  @NonNull
  public final HPTextView textPrinterName;

  @NonNull
  public final HPTextView textPrintingState;

  @NonNull
  public final HPTextView textPrintingTime;

  @NonNull
  public final HPTextView textPrintingVolumeDinominator;

  @NonNull
  public final HPTextView textTimeToDone;

  /**
   * A nested LinearLayout found by ID, separate from the root even though both have the same type.
   */
  @NonNull
  public final LinearLayout timeContainer;

  private TodaySingleDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageHasAdvice, @NonNull ImageView imageMaintenanceState,
      @NonNull ImageView imagePrinter, @NonNull CircleImageView imagePrinterOperator,
      @NonNull ImageView leafIcon, @NonNull HPTextView operatorInitials,
      @NonNull HPTextView printQueueJobsInQueueTextView, @NonNull FrameLayout printerLayout,
      @NonNull HPProgressBar progressBar, @NonNull HPTextView textPrinterName,
      @NonNull HPTextView textPrintingState, @NonNull HPTextView textPrintingTime,
      @NonNull HPTextView textPrintingVolumeDinominator, @NonNull HPTextView textTimeToDone,
      @NonNull LinearLayout timeContainer) {
    this.rootView = rootView;
    this.imageHasAdvice = imageHasAdvice;
    this.imageMaintenanceState = imageMaintenanceState;
    this.imagePrinter = imagePrinter;
    this.imagePrinterOperator = imagePrinterOperator;
    this.leafIcon = leafIcon;
    this.operatorInitials = operatorInitials;
    this.printQueueJobsInQueueTextView = printQueueJobsInQueueTextView;
    this.printerLayout = printerLayout;
    this.progressBar = progressBar;
    this.textPrinterName = textPrinterName;
    this.textPrintingState = textPrintingState;
    this.textPrintingTime = textPrintingTime;
    this.textPrintingVolumeDinominator = textPrintingVolumeDinominator;
    this.textTimeToDone = textTimeToDone;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaySingleDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout parameters are ignored and the item stays
    // detached. Code that later adds the view must supply its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaySingleDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. The attach flag passed to the inflater
    // is always false, so the item is never added twice.
    View root = inflater.inflate(R.layout.today_single_device_item, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaySingleDeviceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so a break carries the failing ID to the error path.
    // Lookups stop at the first miss: if printer_layout is absent, progress_bar and the six later
    // IDs are never searched.
    missingId: {
      id = R.id.image_has_advice;
      // Each result is cast to its declared type on assignment, so a view of the wrong class under
      // an ID throws ClassCastException instead of taking the missing-view path.
      ImageView imageHasAdvice = ViewBindings.findChildViewById(rootView, id);
      if (imageHasAdvice == null) {
        break missingId;
      }

      id = R.id.image_maintenance_state;
      ImageView imageMaintenanceState = ViewBindings.findChildViewById(rootView, id);
      if (imageMaintenanceState == null) {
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

      id = R.id.leaf_icon;
      ImageView leafIcon = ViewBindings.findChildViewById(rootView, id);
      if (leafIcon == null) {
        break missingId;
      }

      id = R.id.operator_initials;
      HPTextView operatorInitials = ViewBindings.findChildViewById(rootView, id);
      if (operatorInitials == null) {
        break missingId;
      }

      id = R.id.print_queue_jobs_in_queue_text_view;
      HPTextView printQueueJobsInQueueTextView = ViewBindings.findChildViewById(rootView, id);
      if (printQueueJobsInQueueTextView == null) {
        break missingId;
      }

      id = R.id.printer_layout;
      FrameLayout printerLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.text_printing_time;
      HPTextView textPrintingTime = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingTime == null) {
        break missingId;
      }

      id = R.id.text_printing_volume_dinominator;
      HPTextView textPrintingVolumeDinominator = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingVolumeDinominator == null) {
        break missingId;
      }

      id = R.id.text_time_to_done;
      HPTextView textTimeToDone = ViewBindings.findChildViewById(rootView, id);
      if (textTimeToDone == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. Many arguments share the
      // same text view type, so swapping two of them still compiles but puts the wrong view in a
      // field.
      return new TodaySingleDeviceItemBinding((LinearLayout) rootView, imageHasAdvice,
          imageMaintenanceState, imagePrinter, imagePrinterOperator, leafIcon, operatorInitials,
          printQueueJobsInQueueTextView, printerLayout, progressBar, textPrinterName,
          textPrintingState, textPrintingTime, textPrintingVolumeDinominator, textTimeToDone,
          timeContainer);
    }
    // getResourceName gives the full package:id/name form. For example, a missing time_container
    // produces "Missing required view with ID: " followed by package:id/time_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
