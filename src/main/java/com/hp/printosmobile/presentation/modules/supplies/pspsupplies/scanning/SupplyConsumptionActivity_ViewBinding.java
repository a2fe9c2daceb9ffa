/*
 * Binds each annotated field of SupplyConsumptionActivity to its view in the given root and wires
 * the update button's click to onUpdateInventoryClicked, on top of the base activity's binding.
 * The one-argument constructor uses the window's decor view as the root. unbind reverses the work:
 * it clears every field it set, removes the click listener and then lets the base binding unbind.
 * A second call to unbind throws IllegalStateException, because the first call clears the target
 * reference.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;

public class SupplyConsumptionActivity_ViewBinding extends SupplyEditBaseActivity_ViewBinding {
  private SupplyConsumptionActivity target;

  private View updateInventoryButtonView;

  public SupplyConsumptionActivity_ViewBinding(SupplyConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyConsumptionActivity_ViewBinding(final SupplyConsumptionActivity target, View source) {
    // The base binding gets only the context, not the view root, and it runs before any of this
    // class's fields are set.
    super(target, source.getContext());

    this.target = target;

    // Each lookup is a required one: a missing ID, or a view of the wrong type, fails at once with
    // the field named in the message.
    target.content = Utils.findRequiredView(source, android.R.id.content, "field 'content'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_underline = Utils.findRequiredView(source, R.id.toolbar_underline, "field 'toolbar_underline'");
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'itemNumberTextView'", TextView.class);
    target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'itemNameTextView'", TextView.class);
    target.pspScanSerialUi = Utils.findRequiredViewAsType(source, R.id.psp_scan_serial_ui, "field 'pspScanSerialUi'", PspScanSerialsUi.class);
    target.boxUnitUi = Utils.findRequiredView(source, R.id.box_unit_ui, "field 'boxUnitUi'");
    target.boxesUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesUnitsLayout'", BoxesAndUnitsLayout.class);
    target.mainSupplyTextView = Utils.findRequiredViewAsType(source, R.id.main_supply_text_view, "field 'mainSupplyTextView'", TextView.class);
    target.cantOrderMsgView = Utils.findRequiredViewAsType(source, R.id.cant_order_msg_view, "field 'cantOrderMsgView'", TextView.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyTextView'", TextView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.updateInventoryButton = Utils.findRequiredView(source, R.id.update_inventory_button, "field 'updateInventoryButton' and method 'onUpdateInventoryClicked'");
    // The button is also kept in a private field so unbind can remove its listener after the
    // activity's own field has been nulled.
    updateInventoryButtonView = target.updateInventoryButton;
    // The debouncing listener ignores a click that comes too soon after the previous one, which
    // backs up the button disabling in submitRequest.
    updateInventoryButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateInventoryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyConsumptionActivity target = this.target;
    // Guards against a second unbind, since the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.toolbar = null;
    target.toolbar_underline = null;
    target.toolbarDisplayName = null;
    target.categoryImageView = null;
    target.itemNumberTextView = null;
    target.itemNameTextView = null;
    target.pspScanSerialUi = null;
    target.boxUnitUi = null;
    target.boxesUnitsLayout = null;
    target.mainSupplyTextView = null;
    target.cantOrderMsgView = null;
    target.currencyTextView = null;
    target.loadingIndicator = null;
    target.updateInventoryButton = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    updateInventoryButtonView.setOnClickListener(null);
    updateInventoryButtonView = null;

    super.unbind();
  }
}
