/*
 * Wires the warning dialog's views by id: the constructor stores msg_text_view and reset_button in
 * the dialog's fields and attaches click listeners that forward to onResetClicked and
 * onUpdateClicked, and unbind undoes all of it. The lookups are required ones, so a layout lacking
 * any of these ids fails inside the constructor rather than later.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InboundReceivedQuantityDecrementWarningDialog_ViewBinding implements Unbinder {
  private InboundReceivedQuantityDecrementWarningDialog target;

  private View view2131298308;

  private View view2131299081;

  public InboundReceivedQuantityDecrementWarningDialog_ViewBinding(
      InboundReceivedQuantityDecrementWarningDialog target, View source) {
    this.target = target;

    View view;
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'msgTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_button, "field 'resetButton' and method 'onResetClicked'");
    target.resetButton = Utils.castView(view, R.id.reset_button, "field 'resetButton'", TextView.class);
    view2131298308 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot run onResetClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_button, "method 'onUpdateClicked'");
    view2131299081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InboundReceivedQuantityDecrementWarningDialog target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;
    target.resetButton = null;

    view2131298308.setOnClickListener(null);
    view2131298308 = null;
    view2131299081.setOnClickListener(null);
    view2131299081 = null;
  }
}
