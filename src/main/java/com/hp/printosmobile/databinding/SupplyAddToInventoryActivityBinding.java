/*
 * Gives typed access to the supply_add_to_inventory_activity layout. inflate builds the tree, bind
 * finds five required descendants by ID in order and passes them to the private constructor, and
 * getRoot returns the outer LinearLayout. A missing ID ends in a NullPointerException naming it,
 * so no binding is returned with a field unset. The toolbar_layout subtree is held as a nested
 * SimpleToolbarBinding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupplyAddToInventoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView addToInventoryButton;

  @NonNull
  public final HPTextView cantOrderMsgView;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final PspScanSerialsUi pspScanSerialUi;

  /**
   * Nested binding for the toolbar subtree rather than the toolbar view itself.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private SupplyAddToInventoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView addToInventoryButton, @NonNull HPTextView cantOrderMsgView,
      @NonNull FrameLayout loadingIndicator, @NonNull PspScanSerialsUi pspScanSerialUi,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addToInventoryButton = addToInventoryButton;
    this.cantOrderMsgView = cantOrderMsgView;
    this.loadingIndicator = loadingIndicator;
    this.pspScanSerialUi = pspScanSerialUi;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyAddToInventoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyAddToInventoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the return value is the layout's own root, not parent,
    // while parent still supplies LayoutParams; a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.supply_add_to_inventory_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyAddToInventoryActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first; a null result breaks out of this block to the error path, where
    // id still names the missing view. Lookups run in the order listed, so the first missing one
    // is the one reported.
    missingId: {
      id = R.id.add_to_inventory_button;
      HPTextView addToInventoryButton = ViewBindings.findChildViewById(rootView, id);
      if (addToInventoryButton == null) {
        break missingId;
      }

      id = R.id.cant_order_msg_view;
      HPTextView cantOrderMsgView = ViewBindings.findChildViewById(rootView, id);
      if (cantOrderMsgView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.psp_scan_serial_ui;
      PspScanSerialsUi pspScanSerialUi = ViewBindings.findChildViewById(rootView, id);
      if (pspScanSerialUi == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Taken as a plain View and wrapped by SimpleToolbarBinding.bind, which is what the
      // toolbarLayout field exposes.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // The cast fails with ClassCastException unless the layout's outer element is a
      // LinearLayout; reached only after all five lookups succeed.
      return new SupplyAddToInventoryActivityBinding((LinearLayout) rootView, addToInventoryButton,
          cantOrderMsgView, loadingIndicator, pspScanSerialUi, binding_toolbarLayout);
    }
    // For a tree without psp_scan_serial_ui but with the three views checked before it, id is
    // R.id.psp_scan_serial_ui here and the message ends in ":id/psp_scan_serial_ui".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
