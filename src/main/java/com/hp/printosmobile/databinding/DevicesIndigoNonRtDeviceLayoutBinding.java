/*
 * Inflates or wraps the devices_indigo_non_rt_device_layout view tree and exposes its root
 * RelativeLayout and three child views as final fields. Both inflate overloads end in bind. bind
 * looks up each child by id once. It either builds the binding through the private constructor or
 * throws naming the first id it could not find, so a caller never holds a binding with an unset
 * view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DevicesIndigoNonRtDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  @NonNull
  public final ImageView leafIcon;

  @NonNull
  public final HPTextView textPrinterName;

  private DevicesIndigoNonRtDeviceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePrinter, @NonNull ImageView leafIcon,
      @NonNull HPTextView textPrinterName) {
    this.rootView = rootView;
    this.imagePrinter = imagePrinter;
    this.leafIcon = leafIcon;
    this.textPrinterName = textPrinterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesIndigoNonRtDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesIndigoNonRtDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for that
    // parent without adding the view. The addView below attaches it only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.devices_indigo_non_rt_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in the order image_printer, leaf_icon, text_printer_name.
   * rootView itself must be a RelativeLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static DevicesIndigoNonRtDeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_printer;
      ImageView imagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinter == null) {
        break missingId;
      }

      id = R.id.leaf_icon;
      ImageView leafIcon = ViewBindings.findChildViewById(rootView, id);
      if (leafIcon == null) {
        break missingId;
      }

      id = R.id.text_printer_name;
      HPTextView textPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (textPrinterName == null) {
        break missingId;
      }

      return new DevicesIndigoNonRtDeviceLayoutBinding((RelativeLayout) rootView, imagePrinter,
          leafIcon, textPrinterName);
    }
    // For example, if image_printer is found but leaf_icon is not, id still holds R.id.leaf_icon
    // and the message names that resource. text_printer_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
