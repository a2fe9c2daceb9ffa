/*
 * Binds SupplyCycleCountConfirmZeroQuantityBlockingDialog's body text field and two debounced
 * click handlers: the confirm button calls onConfirmButtonClicked, and a click on the content
 * layout calls onTouchOutside. unbind clears the field and both listeners, and throws
 * IllegalStateException if called twice.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SupplyCycleCountConfirmZeroQuantityBlockingDialog_ViewBinding implements Unbinder {
  private SupplyCycleCountConfirmZeroQuantityBlockingDialog target;

  private View confirmButtonClickTarget;

  private View contentLayoutClickTarget;

  public SupplyCycleCountConfirmZeroQuantityBlockingDialog_ViewBinding(SupplyCycleCountConfirmZeroQuantityBlockingDialog target,
      View source) {
    this.target = target;

    target.dialogBodyTextView = Utils.findRequiredViewAsType(source, R.id.body, "field 'dialogBodyTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmButtonClicked'");
    confirmButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClicked();
      }
    });
    // A click anywhere on the content layout is routed to onTouchOutside.
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onTouchOutside'");
    contentLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouchOutside();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyCycleCountConfirmZeroQuantityBlockingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBodyTextView = null;

    // The saved click targets let the listeners be removed after the target reference has been
    // cleared.
    confirmButtonClickTarget.setOnClickListener(null);
    confirmButtonClickTarget = null;
    contentLayoutClickTarget.setOnClickListener(null);
    contentLayoutClickTarget = null;
  }
}
