/*
 * Connects the dialog's list and Cancel button fields and routes Cancel and OK clicks to
 * onCancelButtonClicked and onOkButtonClicked. Each lookup is required and throws when its id is
 * missing from the layout. unbind reverses this once: it clears the fields, removes both listeners
 * and drops the held views, and a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;

public class InventorySitesDialog_ViewBinding implements Unbinder {
  private InventorySitesDialog target;

  private View cancelButtonView;

  private View okButtonView;

  public InventorySitesDialog_ViewBinding(InventorySitesDialog target, View source) {
    this.target = target;

    target.inventorySitesList = Utils.findRequiredViewAsType(source, R.id.inventory_sites_list, "field 'inventorySitesList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", HPButton.class);
    cancelButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClicked'");
    // The dialog has no field for OK, so only this binding keeps its view, and unbind needs it to
    // detach the listener.
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InventorySitesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventorySitesList = null;
    target.cancelButton = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
