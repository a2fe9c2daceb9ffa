/*
 * Inflates or wraps the devices_pwp_device_layout view tree, exposing its root LinearLayout, a
 * printer image and a printer name text view. The inflate overloads end in bind. bind either
 * returns a binding with both views set or throws naming the missing id.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DevicesPwpDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  @NonNull
  public final HPTextView textPrinterName;

  private DevicesPwpDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePrinter, @NonNull HPTextView textPrinterName) {
    this.rootView = rootView;
    this.imagePrinter = imagePrinter;
    this.textPrinterName = textPrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesPwpDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesPwpDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here. The later addView does the attaching, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.devices_pwp_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up image_printer, then text_printer_name, under rootView. rootView must be a
   * LinearLayout for the cast at construction to succeed.
   */
  @NonNull
  public static DevicesPwpDeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_printer;
      ImageView imagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinter == null) {
        break missingId;
      }

      id = R.id.text_printer_name;
      HPTextView textPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (textPrinterName == null) {
        break missingId;
      }

      return new DevicesPwpDeviceLayoutBinding((LinearLayout) rootView, imagePrinter,
          textPrinterName);
    }
    // If image_printer is absent, text_printer_name is never searched and the message names
    // image_printer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
