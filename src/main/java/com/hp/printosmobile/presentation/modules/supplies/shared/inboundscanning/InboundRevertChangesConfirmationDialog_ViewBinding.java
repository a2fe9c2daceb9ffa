/*
 * Connects three views of the revert-confirmation dialog to its click handlers: outer_area to
 * onOutsideClicked, cancel_button to onCancelClicked and revert_button to onRevertClicked. No view
 * is stored in the dialog; the references are held here only so unbind can detach the listeners.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class InboundRevertChangesConfirmationDialog_ViewBinding implements Unbinder {
  private InboundRevertChangesConfirmationDialog target;

  private View view2131298025;

  private View view2131296617;

  private View view2131298318;

  /**
   * target is final because the anonymous listeners capture this parameter rather than the field,
   * so clearing the field in unbind does not affect them; removing the listeners does.
   */
  public InboundRevertChangesConfirmationDialog_ViewBinding(
      final InboundRevertChangesConfirmationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.outer_area, "method 'onOutsideClicked'");
    view2131298025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutsideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.revert_button, "method 'onRevertClicked'");
    view2131298318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevertClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws; each listener is removed before its view reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131298025.setOnClickListener(null);
    view2131298025 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131298318.setOnClickListener(null);
    view2131298318 = null;
  }
}
