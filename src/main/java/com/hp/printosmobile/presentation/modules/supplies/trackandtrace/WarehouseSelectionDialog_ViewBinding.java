/*
 * Finds the dialog's root layout, list, cancel view and OK button in the inflated layout and
 * stores them in the dialog's fields. It sends cancel and OK clicks to onCancelButtonClicked and
 * onOkButtonClicked. The two clickable views are also kept here so unbind can detach their
 * listeners after clearing the dialog's fields; a second unbind throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;

public class WarehouseSelectionDialog_ViewBinding implements Unbinder {
  private WarehouseSelectionDialog target;

  private View view7f0a01ab;

  private View view7f0a08d7;

  @UiThread
  public WarehouseSelectionDialog_ViewBinding(final WarehouseSelectionDialog target,
      View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
    target.warehouseList = Utils.findRequiredViewAsType(source, R.id.warehouse_list, "field 'warehouseList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = view;
    view7f0a01ab = view;
    // The debouncing listener ignores a click that arrives right after one it just handled, so a
    // double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button_text, "field 'okButtonText' and method 'onOkButtonClicked'");
    // The raw view keeps the listener, while the field receives it cast to HPButton, which fails
    // if the layout holds another type.
    target.okButtonText = Utils.castView(view, R.id.ok_button_text, "field 'okButtonText'", HPButton.class);
    view7f0a08d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.warehouseList = null;
    target.cancelButton = null;
    target.okButtonText = null;

    // Removing the listeners stops the views from calling back into the dialog after unbind.
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
    view7f0a08d7.setOnClickListener(null);
    view7f0a08d7 = null;
  }
}
