/*
 * Binds the views of the supply_psp_scanned_items layout, a LinearLayout root, to typed fields.
 * These include a ScannedSerialsGallery widget from the supplies module. The inflate overloads
 * create the tree and pass it to bind. bind resolves seven descendants by ID in order, and the
 * first missing one ends the method with an exception that names it. Any binding returned
 * therefore holds all seven views plus the root.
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
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupplyPspScannedItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView headerTextView;

  @NonNull
  public final ImageView infoTooltip;

  @NonNull
  public final LinearLayout scanItemsClicked;

  /**
   * The generic lookup result is cast to ScannedSerialsGallery at assignment. A view of another
   * class under this ID therefore throws ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final ScannedSerialsGallery scannedSerialsGallery;

  @NonNull
  public final HPTextView scannerButtonLabel;

  @NonNull
  public final HPTextView serialDetailsButton;

  @NonNull
  public final LinearLayout serialsContainer;

  private SupplyPspScannedItemsBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView headerTextView, @NonNull ImageView infoTooltip,
      @NonNull LinearLayout scanItemsClicked, @NonNull ScannedSerialsGallery scannedSerialsGallery,
      @NonNull HPTextView scannerButtonLabel, @NonNull HPTextView serialDetailsButton,
      @NonNull LinearLayout serialsContainer) {
    // Only bind calls this, after every lookup has returned non-null.
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.infoTooltip = infoTooltip;
    this.scanItemsClicked = scanItemsClicked;
    this.scannedSerialsGallery = scannedSerialsGallery;
    this.scannerButtonLabel = scannerButtonLabel;
    this.serialDetailsButton = serialDetailsButton;
    this.serialsContainer = serialsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyPspScannedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyPspScannedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes layout params. When attachToParent is true, addView attaches
    // the root, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.supply_psp_scanned_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyPspScannedItemsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view that was not
    // found. Views later in the order are then never searched.
    missingId: {
      id = R.id.header_text_view;
      HPTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.info_tooltip;
      ImageView infoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (infoTooltip == null) {
        break missingId;
      }

      id = R.id.scan_items_clicked;
      LinearLayout scanItemsClicked = ViewBindings.findChildViewById(rootView, id);
      if (scanItemsClicked == null) {
        break missingId;
      }

      id = R.id.scanned_serials_gallery;
      ScannedSerialsGallery scannedSerialsGallery = ViewBindings.findChildViewById(rootView, id);
      if (scannedSerialsGallery == null) {
        break missingId;
      }

      id = R.id.scanner_button_label;
      HPTextView scannerButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (scannerButtonLabel == null) {
        break missingId;
      }

      id = R.id.serial_details_button;
      HPTextView serialDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (serialDetailsButton == null) {
        break missingId;
      }

      id = R.id.serials_container;
      LinearLayout serialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (serialsContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups succeeded. A root of
      // another type throws ClassCastException rather than a missing-ID error.
      return new SupplyPspScannedItemsBinding((LinearLayout) rootView, headerTextView, infoTooltip,
          scanItemsClicked, scannedSerialsGallery, scannerButtonLabel, serialDetailsButton,
          serialsContainer);
    }
    // Example: if serials_container is absent, id still equals R.id.serials_container. Its
    // resource name, ending in id/serials_container, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
