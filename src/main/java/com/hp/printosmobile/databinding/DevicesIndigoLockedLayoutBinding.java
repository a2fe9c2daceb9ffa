/*
 * Binds the devices_indigo_locked_layout, a RelativeLayout with a printer image, a printer name, a
 * message text and two icons for advice and a leaf. Either inflate overload inflates the layout
 * and calls bind, which resolves the five children in field order and casts the root to
 * RelativeLayout once all are found. A missing child ends bind with a NullPointerException naming
 * its resource, and nothing partial is returned.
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

public final class DevicesIndigoLockedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hasAdviceIcon;

  @NonNull
  public final ImageView imagePrinter;

  @NonNull
  public final ImageView leafIcon;

  @NonNull
  public final HPTextView messageTextView;

  @NonNull
  public final HPTextView textPrinterName;

  private DevicesIndigoLockedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hasAdviceIcon, @NonNull ImageView imagePrinter, @NonNull ImageView leafIcon,
      @NonNull HPTextView messageTextView, @NonNull HPTextView textPrinterName) {
    this.rootView = rootView;
    this.hasAdviceIcon = hasAdviceIcon;
    this.imagePrinter = imagePrinter;
    this.leafIcon = leafIcon;
    this.messageTextView = messageTextView;
    this.textPrinterName = textPrinterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesIndigoLockedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesIndigoLockedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached in every case. When attachToParent is true it is added to
    // parent with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.devices_indigo_locked_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesIndigoLockedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // Three ImageViews are looked up in a row. Because they share a type, the ID on each line is
      // the only thing tying a field to its view.
      id = R.id.has_advice_icon;
      ImageView hasAdviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (hasAdviceIcon == null) {
        break missingId;
      }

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

      id = R.id.message_text_view;
      HPTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, id names text_printer_name, and every other view has
      // already been found.
      id = R.id.text_printer_name;
      HPTextView textPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (textPrinterName == null) {
        break missingId;
      }

      // Argument order follows the constructor: the three images, then the message text, then the
      // printer name.
      return new DevicesIndigoLockedLayoutBinding((RelativeLayout) rootView, hasAdviceIcon,
          imagePrinter, leafIcon, messageTextView, textPrinterName);
    }
    // id names whichever lookup broke out. For example, a layout lacking leaf_icon reports
    // leaf_icon, and message_text_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
