/*
 * Holds typed references to the root LinearLayout and three child views of the
 * latex_device_wrong_time_zone layout: one image and two text views. Inflating goes through bind,
 * which finds each child by id and throws before construction if any is missing. Every field is
 * therefore non-null afterwards.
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

public final class LatexDeviceWrongTimeZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  @NonNull
  public final HPTextView msgTextView;

  @NonNull
  public final HPTextView textPrinterName;

  /**
   * Private. Only bind calls it, after all three lookups have succeeded.
   */
  private LatexDeviceWrongTimeZoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePrinter, @NonNull HPTextView msgTextView,
      @NonNull HPTextView textPrinterName) {
    this.rootView = rootView;
    this.imagePrinter = imagePrinter;
    this.msgTextView = msgTextView;
    this.textPrinterName = textPrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatexDeviceWrongTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added by hand when attachToParent is true, which then needs
   * a non-null parent. The returned binding still wraps the layout's own root.
   */
  @NonNull
  public static LatexDeviceWrongTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.latex_device_wrong_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks image_printer, then msg_text_view, then text_printer_name, and reports the first
   * missing one by resource name. A root that is not a LinearLayout throws ClassCastException at
   * the final cast.
   */
  @NonNull
  public static LatexDeviceWrongTimeZoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_printer;
      ImageView imagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (imagePrinter == null) {
        break missingId;
      }

      id = R.id.msg_text_view;
      HPTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.text_printer_name;
      HPTextView textPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (textPrinterName == null) {
        break missingId;
      }

      return new LatexDeviceWrongTimeZoneBinding((LinearLayout) rootView, imagePrinter, msgTextView,
          textPrinterName);
    }
    // id still holds the value from the failed lookup, turned here into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
