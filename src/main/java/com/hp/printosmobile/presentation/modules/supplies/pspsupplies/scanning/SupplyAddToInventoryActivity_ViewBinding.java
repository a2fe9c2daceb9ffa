/*
 * Binds SupplyAddToInventoryActivity's view fields to views found by id in a source tree and
 * routes taps on the add button to onAddToInventoryButtonClicked. The superclass binding is
 * created first from the source's context. unbind clears every field this class set, removes the
 * button's listener and then calls the superclass unbind. A second unbind call throws
 * IllegalStateException.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.PspScanSerialsUi;

public class SupplyAddToInventoryActivity_ViewBinding extends SupplyEditBaseActivity_ViewBinding {
  private SupplyAddToInventoryActivity target;

  /**
   * Add button view, kept so unbind can detach its click listener.
   */
  private View view7f0a00aa;

  public SupplyAddToInventoryActivity_ViewBinding(SupplyAddToInventoryActivity target) {
    // Searches the window decor view, so the layout must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAddToInventoryActivity_ViewBinding(final SupplyAddToInventoryActivity target,
      View source) {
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
    // cantOrderMsgView is looked up as a TextView, so the id must point to a TextView or the typed
    // lookup fails at bind time.
    target.cantOrderMsgView = Utils.findRequiredViewAsType(source, R.id.cant_order_msg_view, "field 'cantOrderMsgView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_to_inventory_button, "field 'addToInventoryButton' and method 'onAddToInventoryButtonClicked'");
    target.addToInventoryButton = view;
    view7f0a00aa = view;
    // The debounced listener ignores a rapid second tap, on top of the activity disabling the
    // button while its request runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToInventoryButtonClicked();
      }
    });
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
  }

  @Override
  public void unbind() {
    SupplyAddToInventoryActivity target = this.target;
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
    target.cantOrderMsgView = null;
    target.addToInventoryButton = null;
    target.loadingIndicator = null;

    // The listener is removed so the button no longer holds the captured activity after unbind.
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;

    super.unbind();
  }
}
