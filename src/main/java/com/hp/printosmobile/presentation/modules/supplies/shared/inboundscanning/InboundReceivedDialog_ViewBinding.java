/*
 * Connects InboundReceivedDialog's annotated fields and click methods to its views. The
 * constructor looks up each view by id in the given root and assigns it to the dialog's fields. It
 * then wires the cancel and OK buttons to onCancelClicked and onOkClicked. unbind reverses this by
 * nulling the fields and detaching both listeners, and a second call fails.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout;

public class InboundReceivedDialog_ViewBinding implements Unbinder {
  private InboundReceivedDialog target;

  /**
   * Kept so unbind can detach the cancel button's listener.
   */
  private View view7f090179;

  /**
   * Kept so unbind can detach the OK button's listener.
   */
  private View view7f090760;

  public InboundReceivedDialog_ViewBinding(InboundReceivedDialog target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.itemNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_number_text_view, "field 'itemNumberTextView'", TextView.class);
    target.itemNameTextView = Utils.findRequiredViewAsType(source, R.id.item_name_text_view, "field 'itemNameTextView'", TextView.class);
    target.boxesAndUnitsLayout = Utils.findRequiredViewAsType(source, R.id.boxes_units_layout, "field 'boxesAndUnitsLayout'", BoxesAndUnitsLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    view7f090179 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkClicked'");
    view7f090760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InboundReceivedDialog target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.itemNumberTextView = null;
    target.itemNameTextView = null;
    target.boxesAndUnitsLayout = null;

    // Removing the listeners drops their references to the dialog.
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090760.setOnClickListener(null);
    view7f090760 = null;
  }
}
