/*
 * Gives typed access to the supply_cycle_count_activity layout, which has fourteen required
 * descendants. inflate builds the tree and passes the root to bind. bind resolves each ID in a
 * fixed order, wraps the toolbar_layout subtree in a SimpleToolbarBinding and hands everything to
 * the private constructor. The first missing ID aborts with a NullPointerException naming it. Once
 * built, the binding does not change: each public field is final, and each view field refers to a
 * view inside the tree returned by getRoot.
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

public final class SupplyCycleCountActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(); bind's cast means the layout's outer element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView addToInventoryLinkView;

  @NonNull
  public final LinearLayout boxUnitUi;

  @NonNull
  public final BoxesAndUnitsLayout boxesUnitsLayout;

  @NonNull
  public final HPTextView cantOrderMsgView;

  @NonNull
  public final HPTextView disclaimerMsgView;

  @NonNull
  public final HPTextView instructionTextView;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final HPTextView needCycleCountMsgView;

  @NonNull
  public final HPTextView otherOptionsView;

  @NonNull
  public final PspScanSerialsUi pspScanSerialUi;

  @NonNull
  public final HPTextView saveAnotherButton;

  @NonNull
  public final HPTextView saveFinishButton;

  /**
   * Nested binding built from the toolbar_layout subtree; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView zeroUnitsConfirmLink;

  /**
   * Nine of the parameters are HPTextView, so arguments are matched only by position; a swap still
   * compiles but binds the wrong views.
   */
  private SupplyCycleCountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView addToInventoryLinkView, @NonNull LinearLayout boxUnitUi,
      @NonNull BoxesAndUnitsLayout boxesUnitsLayout, @NonNull HPTextView cantOrderMsgView,
      @NonNull HPTextView disclaimerMsgView, @NonNull HPTextView instructionTextView,
      @NonNull FrameLayout loadingIndicator, @NonNull HPTextView needCycleCountMsgView,
      @NonNull HPTextView otherOptionsView, @NonNull PspScanSerialsUi pspScanSerialUi,
      @NonNull HPTextView saveAnotherButton, @NonNull HPTextView saveFinishButton,
      @NonNull SimpleToolbarBinding toolbarLayout, @NonNull HPTextView zeroUnitsConfirmLink) {
    this.rootView = rootView;
    this.addToInventoryLinkView = addToInventoryLinkView;
    this.boxUnitUi = boxUnitUi;
    this.boxesUnitsLayout = boxesUnitsLayout;
    this.cantOrderMsgView = cantOrderMsgView;
    this.disclaimerMsgView = disclaimerMsgView;
    this.instructionTextView = instructionTextView;
    this.loadingIndicator = loadingIndicator;
    this.needCycleCountMsgView = needCycleCountMsgView;
    this.otherOptionsView = otherOptionsView;
    this.pspScanSerialUi = pspScanSerialUi;
    this.saveAnotherButton = saveAnotherButton;
    this.saveFinishButton = saveFinishButton;
    this.toolbarLayout = toolbarLayout;
    this.zeroUnitsConfirmLink = zeroUnitsConfirmLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyCycleCountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyCycleCountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's root, not parent,
    // while a given parent still supplies LayoutParams. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.supply_cycle_count_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyCycleCountActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, and a null result breaks out of this labeled block.
    // The error path after it therefore always sees the ID of the first view that was not found,
    // in the order listed.
    missingId: {
      id = R.id.add_to_inventory_link_view;
      HPTextView addToInventoryLinkView = ViewBindings.findChildViewById(rootView, id);
      if (addToInventoryLinkView == null) {
        break missingId;
      }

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

      id = R.id.disclaimer_msg_view;
      HPTextView disclaimerMsgView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerMsgView == null) {
        break missingId;
      }

      id = R.id.instruction_text_view;
      HPTextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.need_cycle_count_msg_view;
      HPTextView needCycleCountMsgView = ViewBindings.findChildViewById(rootView, id);
      if (needCycleCountMsgView == null) {
        break missingId;
      }

      id = R.id.other_options_view;
      HPTextView otherOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsView == null) {
        break missingId;
      }

      id = R.id.psp_scan_serial_ui;
      PspScanSerialsUi pspScanSerialUi = ViewBindings.findChildViewById(rootView, id);
      if (pspScanSerialUi == null) {
        break missingId;
      }

      id = R.id.save_another_button;
      HPTextView saveAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAnotherButton == null) {
        break missingId;
      }

      id = R.id.save_finish_button;
      HPTextView saveFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (saveFinishButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built before zero_units_confirm_link is checked; a failure there still throws, and this
      // nested binding is dropped.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Last lookup: reaching the constructor call below means all fourteen IDs resolved.
      id = R.id.zero_units_confirm_link;
      HPTextView zeroUnitsConfirmLink = ViewBindings.findChildViewById(rootView, id);
      if (zeroUnitsConfirmLink == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the toolbar binding second to
      // last; the cast throws ClassCastException if the root is not a LinearLayout.
      return new SupplyCycleCountActivityBinding((LinearLayout) rootView, addToInventoryLinkView,
          boxUnitUi, boxesUnitsLayout, cantOrderMsgView, disclaimerMsgView, instructionTextView,
          loadingIndicator, needCycleCountMsgView, otherOptionsView, pspScanSerialUi,
          saveAnotherButton, saveFinishButton, binding_toolbarLayout, zeroUnitsConfirmLink);
    }
    // Suppose the tree holds every view up to other_options_view but not psp_scan_serial_ui: the
    // break leaves id at R.id.psp_scan_serial_ui, and the message is "Missing required view with
    // ID: " followed by that name in package:id/psp_scan_serial_ui form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
