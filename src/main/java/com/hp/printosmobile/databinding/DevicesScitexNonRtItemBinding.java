/*
 * Inflates or wraps the devices_scitex_non_rt_item view tree, exposing its root LinearLayout, a
 * printer image and a printer name text view. The ids image_printer and text_printer_name also
 * appear in other layouts. They are resolved only beneath this root, so they do not clash.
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

public final class DevicesScitexNonRtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  @NonNull
  public final HPTextView textPrinterName;

  private DevicesScitexNonRtItemBinding(@NonNull LinearLayout rootView,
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
  public static DevicesScitexNonRtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesScitexNonRtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The addView below attaches on request and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.devices_scitex_non_rt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches image_printer, then text_printer_name, below rootView. rootView must be a
   * LinearLayout for the constructor cast to pass.
   */
  @NonNull
  public static DevicesScitexNonRtItemBinding bind(@NonNull View rootView) {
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

      return new DevicesScitexNonRtItemBinding((LinearLayout) rootView, imagePrinter,
          textPrinterName);
    }
    // If text_printer_name is the only one absent, image_printer has already been found and
    // discarded, and the message names text_printer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
