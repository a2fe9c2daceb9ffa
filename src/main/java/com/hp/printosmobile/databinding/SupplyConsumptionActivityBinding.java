/*
 * Gives typed access to the supply_consumption_activity layout. inflate builds the tree, and bind
 * looks up eight required descendants by ID in a fixed order before handing them to the private
 * constructor. The first ID not found aborts with a NullPointerException naming it. The
 * toolbar_layout subtree is wrapped as a nested SimpleToolbarBinding as soon as it is found,
 * before the last lookup, update_inventory_button, is checked. getRoot returns the outer
 * LinearLayout, and every public field is final and set once.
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
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SupplyConsumptionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxUnitUi;

  @NonNull
  public final BoxesAndUnitsLayout boxesUnitsLayout;

  @NonNull
  public final HPTextView cantOrderMsgView;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final HPTextView mainSupplyTextView;

  @NonNull
  public final PspScanSerialsUi pspScanSerialUi;

  /**
   * Unlike the other fields this is a binding object; the constructor receives it already built by
   * bind.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView updateInventoryButton;

  private SupplyConsumptionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxUnitUi, @NonNull BoxesAndUnitsLayout boxesUnitsLayout,
      @NonNull HPTextView cantOrderMsgView, @NonNull FrameLayout loadingIndicator,
      @NonNull HPTextView mainSupplyTextView, @NonNull PspScanSerialsUi pspScanSerialUi,
      @NonNull SimpleToolbarBinding toolbarLayout, @NonNull HPTextView updateInventoryButton) {
    this.rootView = rootView;
    this.boxUnitUi = boxUnitUi;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.cantOrderMsgView = cantOrderMsgView;
    this.loadingIndicator = loadingIndicator;
    this.mainSupplyTextView = mainSupplyTextView;
    this.pspScanSerialUi = pspScanSerialUi;
    this.toolbarLayout = toolbarLayout;
    this.updateInventoryButton = updateInventoryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyConsumptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyConsumptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Adding the root by hand keeps root as the
    // layout's own top view for bind, and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.supply_consumption_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyConsumptionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a null lookup breaks to the code after it, where id still holds the ID that
    // failed, so one error path covers all eight lookups.
    missingId: {
      id = R.id.box_unit_ui;
      LinearLayout boxUnitUi = ViewBindings.findChildViewById(rootView, id);
      if (boxUnitUi == null) {
        break missingId;
      }

      id = R.id.boxes_units_layout;
      BoxesAndUnitsLayout boxesUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxesUnitsLayout == null) {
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

      id = R.id.main_supply_text_view;
      HPTextView mainSupplyTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainSupplyTextView == null) {
        break missingId;
      }

      id = R.id.psp_scan_serial_ui;
      PspScanSerialsUi pspScanSerialUi = ViewBindings.findChildViewById(rootView, id);
      if (pspScanSerialUi == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built before update_inventory_button is checked; if that lookup then fails, the exception
      // is still thrown and this nested binding is discarded.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.update_inventory_button;
      HPTextView updateInventoryButton = ViewBindings.findChildViewById(rootView, id);
      if (updateInventoryButton == null) {
        break missingId;
      }

      // Several arguments share the type HPTextView, so they are matched only by position;
      // swapping two would still compile but bind the wrong views. The cast needs the root to be a
      // LinearLayout.
      return new SupplyConsumptionActivityBinding((LinearLayout) rootView, boxUnitUi,
          boxesUnitsLayout, cantOrderMsgView, loadingIndicator, mainSupplyTextView, pspScanSerialUi,
          binding_toolbarLayout, updateInventoryButton);
    }
    // If main_supply_text_view is absent but the four views before it exist, id is still
    // R.id.main_supply_text_view here and the message ends in ":id/main_supply_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
