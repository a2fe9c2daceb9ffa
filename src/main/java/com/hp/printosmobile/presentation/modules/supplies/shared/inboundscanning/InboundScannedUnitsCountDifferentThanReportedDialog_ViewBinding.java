/*
 * Binds the scanned-count dialog: msg_text_view goes into the dialog's msgTextView field, and
 * cancel_button and update_button get click listeners that call onCancelClicked and
 * onUpdateClicked. The button views are kept in view2131296617 and view2131299081 only so unbind
 * can remove their listeners.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InboundScannedUnitsCountDifferentThanReportedDialog_ViewBinding implements Unbinder {
  private InboundScannedUnitsCountDifferentThanReportedDialog target;

  private View view2131296617;

  private View view2131299081;

  public InboundScannedUnitsCountDifferentThanReportedDialog_ViewBinding(
      InboundScannedUnitsCountDifferentThanReportedDialog target, View source) {
    this.target = target;

    View view;
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'msgTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    view2131296617 = view;
    // Debounced listeners ignore rapid repeat taps, so a double tap on update cannot post its
    // event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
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
    InboundScannedUnitsCountDifferentThanReportedDialog target = this.target;
    // Unbinding twice throws; the first call nulls msgTextView in the dialog and removes both
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;

    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131299081.setOnClickListener(null);
    view2131299081 = null;
  }
}
