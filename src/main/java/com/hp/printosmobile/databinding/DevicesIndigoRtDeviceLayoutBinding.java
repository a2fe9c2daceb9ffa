/*
 * Inflates or wraps the devices_indigo_rt_device_layout view tree and exposes its root
 * RelativeLayout and eleven child views as final fields. Both inflate overloads route through
 * bind. bind resolves every id in a fixed sequence and hands the results to the private
 * constructor, so every public field is non-null once an instance exists. If any id has no
 * matching descendant, no binding is created and the exception names that resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DevicesIndigoRtDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  /**
   * Typed as CircleImageView, so the view with this id in the layout must be that class or a
   * subclass. A plain ImageView there would fail with ClassCastException when bind assigns the
   * lookup result.
   */
  @NonNull
  public final CircleImageView imagePrinterOperator;

  @NonNull
  public final HPTextView impressionNominatorTextView;

  @NonNull
  public final LinearLayout jobsInQueueLayout;

  @NonNull
  public final ImageView leafIcon;

  @NonNull
  public final HPTextView operatorInitials;

  @NonNull
  public final HPTextView printQueueJobsInQueueTextView;

  @NonNull
  public final LinearLayout printerLayout;

  @NonNull
  public final HPTextView textPrinterName;

  @NonNull
  public final HPTextView textPrintingState;

  @NonNull
  public final RelativeLayout textPrintingStateLayout;

  /**
   * Private, so bind is the only way in, and bind has already checked that every argument is
   * non-null. The argument order must match the call in bind, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private DevicesIndigoRtDeviceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePrinter, @NonNull CircleImageView imagePrinterOperator,
      @NonNull HPTextView impressionNominatorTextView, @NonNull LinearLayout jobsInQueueLayout,
      @NonNull ImageView leafIcon, @NonNull HPTextView operatorInitials,
      @NonNull HPTextView printQueueJobsInQueueTextView, @NonNull LinearLayout printerLayout,
      @NonNull HPTextView textPrinterName, @NonNull HPTextView textPrintingState,
      @NonNull RelativeLayout textPrintingStateLayout) {
    this.rootView = rootView;
    this.imagePrinter = imagePrinter;
    this.imagePrinterOperator = imagePrinterOperator;
    this.impressionNominatorTextView = impressionNominatorTextView;
    this.jobsInQueueLayout = jobsInQueueLayout;
    this.leafIcon = leafIcon;
    this.operatorInitials = operatorInitials;
    this.printQueueJobsInQueueTextView = printQueueJobsInQueueTextView;
    this.printerLayout = printerLayout;
    this.textPrinterName = textPrinterName;
    this.textPrintingState = textPrintingState;
    this.textPrintingStateLayout = textPrintingStateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesIndigoRtDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesIndigoRtDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create matching layout params here. Attaching is done
    // separately by addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.devices_indigo_rt_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eleven ids one after another, each as a descendant search from rootView. The order
   * decides which id is reported when several are absent, but not whether binding succeeds.
   */
  @NonNull
  public static DevicesIndigoRtDeviceLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.impression_nominator_text_view;
      HPTextView impressionNominatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (impressionNominatorTextView == null) {
        break missingId;
      }

      // This id is written in camel case in R, unlike its neighbours, so renaming it in the layout
      // means changing this reference exactly as spelled.
      id = R.id.jobsInQueueLayout;
      LinearLayout jobsInQueueLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobsInQueueLayout == null) {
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
      LinearLayout printerLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerLayout == null) {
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

      id = R.id.text_printing_state_layout;
      RelativeLayout textPrintingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (textPrintingStateLayout == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout, matching the type that getRoot
      // returns. Any other root type fails here with ClassCastException even though all eleven
      // children were found.
      return new DevicesIndigoRtDeviceLayoutBinding((RelativeLayout) rootView, imagePrinter,
          imagePrinterOperator, impressionNominatorTextView, jobsInQueueLayout, leafIcon,
          operatorInitials, printQueueJobsInQueueTextView, printerLayout, textPrinterName,
          textPrintingState, textPrintingStateLayout);
    }
    // For example, if the first six views are found but print_queue_jobs_in_queue_text_view is
    // absent, id still holds that resource and the message names it. printer_layout and the views
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
