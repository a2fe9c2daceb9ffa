/*
 * Binds the printer_snapshot_item layout. bind finds the printer image and the printer name text
 * by ID and wraps them with the LinearLayout root. If either is absent, it throws an error naming
 * the missing ID.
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

public final class PrinterSnapshotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePrinter;

  @NonNull
  public final HPTextView textPrinterName;

  private PrinterSnapshotItemBinding(@NonNull LinearLayout rootView,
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
  public static PrinterSnapshotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterSnapshotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned instead of the parent because attaching is done here by hand.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.printer_snapshot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterSnapshotItemBinding bind(@NonNull View rootView) {
    int id;
    // image_printer is checked first, so when both views are missing the error names
    // image_printer.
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

      // The cast requires the item layout's root element to be a LinearLayout.
      return new PrinterSnapshotItemBinding((LinearLayout) rootView, imagePrinter,
          textPrinterName);
    }
    // Maps the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
