/*
 * Binds SupplyCycleCountActivity's view fields, its color field and four click handlers to views
 * under a given root. It builds the base binding first, from the root's context. Each view is
 * looked up by id through Utils.findRequiredView, which fails with the quoted field description if
 * the id is missing. Four views get a DebouncingOnClickListener that calls the matching activity
 * method, and each is kept in a ClickTarget field so unbind can detach it later. unbind nulls
 * every field, removes the listeners and then unbinds the base class; calling it a second time
 * throws IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;

public class SupplyCycleCountActivity_ViewBinding extends SupplyEditBaseActivity_ViewBinding {
  private SupplyCycleCountActivity target;

  /**
   * These hold the clicked views themselves, because the target's fields are nulled before the
   * listeners are removed.
   */
  private View addToInventoryLinkViewClickTarget;

  private View zeroUnitsConfirmLinkViewClickTarget;

  private View saveAnotherButtonClickTarget;

  private View saveFinishButtonClickTarget;

  public SupplyCycleCountActivity_ViewBinding(SupplyCycleCountActivity target) {
    // Uses the window's decor view as the root, so lookups such as android.R.id.content resolve
    // inside it.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyCycleCountActivity_ViewBinding(SupplyCycleCountActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    target.content = Utils.findRequiredView(source, android.R.id.content, "field 'content'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarUnderline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbarUnderline'");
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'itemNumberTextView'", TextView.class);
    target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'itemNameTextView'", TextView.class);
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyTextView'", TextView.class);
    target.pspScanSerialUi = Utils.findRequiredViewAsType(source, R.id.psp_scan_serial_ui, "field 'pspScanSerialUi'", PspScanSerialsUi.class);
    target.disclaimerMsgView = Utils.findRequiredView(source, R.id.disclaimer_msg_view, "field 'disclaimerMsgView'");
    target.otherOptionsLabel = Utils.findRequiredView(source, R.id.other_options_view, "field 'otherOptionsLabel'");
    // One lookup serves both the field and the click target; castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.add_to_inventory_link_view, "field 'addToInventoryLinkView' and method 'onAddItemsToInventoryButtonClicked'");
    target.addToInventoryLinkView = Utils.castView(view, R.id.add_to_inventory_link_view, "field 'addToInventoryLinkView'", TextView.class);
    addToInventoryLinkViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddItemsToInventoryButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zero_units_confirm_link, "field 'zeroUnitsConfirmLinkView' and method 'onConfirmZeroButtonClicked'");
    target.zeroUnitsConfirmLinkView = Utils.castView(view, R.id.zero_units_confirm_link, "field 'zeroUnitsConfirmLinkView'", TextView.class);
    zeroUnitsConfirmLinkViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmZeroButtonClicked();
      }
    });
    target.boxUnitUi = Utils.findRequiredView(source, R.id.box_unit_ui, "field 'boxUnitUi'");
    target.boxesUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesUnitsLayout'", BoxesAndUnitsLayout.class);
    target.cantOrderMsgView = Utils.findRequiredViewAsType(source, R.id.cant_order_msg_view, "field 'cantOrderMsgView'", TextView.class);
    target.needCycleCountMsgView = Utils.findRequiredViewAsType(source, R.id.need_cycle_count_msg_view, "field 'needCycleCountMsgView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_another_button, "field 'saveAnotherButton' and method 'onSaveAndAnotherClicked'");
    // Stored as a plain View, so no cast is needed.
    target.saveAnotherButton = view;
    saveAnotherButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAndAnotherClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_finish_button, "field 'saveFinishButton' and method 'onSaveFinishClicked'");
    target.saveFinishButton = Utils.castView(view, R.id.save_finish_button, "field 'saveFinishButton'", TextView.class);
    saveFinishButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveFinishClicked();
      }
    });
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");

    Context context = source.getContext();
    // Resolves the color resource to an int through the root's context.
    target.blue = ContextCompat.getColor(context, R.color.c62);
  }

  @Override
  public void unbind() {
    SupplyCycleCountActivity target = this.target;
    // Guards against a second unbind after the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.toolbar = null;
    target.toolbarUnderline = null;
    target.toolbarDisplayName = null;
    target.itemNumberTextView = null;
    target.itemNameTextView = null;
    target.categoryImageView = null;
    target.currencyTextView = null;
    target.pspScanSerialUi = null;
    target.disclaimerMsgView = null;
    target.otherOptionsLabel = null;
    target.addToInventoryLinkView = null;
    target.zeroUnitsConfirmLinkView = null;
    target.boxUnitUi = null;
    target.boxesUnitsLayout = null;
    target.cantOrderMsgView = null;
    target.needCycleCountMsgView = null;
    target.saveAnotherButton = null;
    target.saveFinishButton = null;
    target.loadingIndicator = null;

    // Detaches each listener through the saved click targets, then drops the references.
    addToInventoryLinkViewClickTarget.setOnClickListener(null);
    addToInventoryLinkViewClickTarget = null;
    zeroUnitsConfirmLinkViewClickTarget.setOnClickListener(null);
    zeroUnitsConfirmLinkViewClickTarget = null;
    saveAnotherButtonClickTarget.setOnClickListener(null);
    saveAnotherButtonClickTarget = null;
    saveFinishButtonClickTarget.setOnClickListener(null);
    saveFinishButtonClickTarget = null;

    // The base binding is released last, after this class's fields.
    super.unbind();
  }
}
