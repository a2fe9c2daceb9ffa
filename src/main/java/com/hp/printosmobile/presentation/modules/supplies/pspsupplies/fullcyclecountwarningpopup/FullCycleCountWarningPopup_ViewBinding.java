/*
 * Connects FullCycleCountWarningPopup to its layout. The constructor looks up the message text
 * view and both buttons, stores them in the popup's fields and routes their clicks to the popup's
 * handlers, and unbind reverses all of it.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.fullcyclecountwarningpopup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class FullCycleCountWarningPopup_ViewBinding implements Unbinder {
  private FullCycleCountWarningPopup target;

  /**
   * The cancel button is kept so unbind can remove its listener.
   */
  private View view7f0a01ab;

  private View view7f0a08d6;

  @UiThread
  public FullCycleCountWarningPopup_ViewBinding(FullCycleCountWarningPopup target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is missing from the layout, naming the field in the
    // error message.
    target.msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClicked'");
    target.cancelButton = view;
    view7f0a01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "field 'okButton' and method 'onOkButtonClicked'");
    target.okButton = view;
    view7f0a08d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullCycleCountWarningPopup target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.cancelButton = null;
    target.okButton = null;

    // The listeners are removed so the views no longer reference the popup.
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
    view7f0a08d6.setOnClickListener(null);
    view7f0a08d6 = null;
  }
}
