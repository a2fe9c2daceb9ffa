/*
 * Binds HPContactAlertDialog's message text, got-it button, action group and action button to its
 * fields, and attaches debounced click listeners that call the dialog's four click handlers. Views
 * that carry a listener are also kept in this object's own fields, so unbind can detach each
 * listener and drop the reference.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class HPContactAlertDialog_ViewBinding implements Unbinder {
  private HPContactAlertDialog target;

  private View dialogLayoutView;

  private View gotItButtonView;

  private View cancelButtonView;

  private View actionButtonView;

  @UiThread
  public HPContactAlertDialog_ViewBinding(final HPContactAlertDialog target, View source) {
    this.target = target;

    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text_view, "field 'msgTextView'", TextView.class);
    // gotItButton is both a bound field and a click source, so the same view is stored in
    // gotItButtonView for later listener removal.
    target.gotItButton = Utils.findRequiredView(source, R.id.got_it_button, "field 'gotItButton' and method 'onGotItClicked'");
    gotItButtonView = target.gotItButton;
    // DebouncingOnClickListener ignores a second click arriving in quick succession, which keeps a
    // double tap from running the handler twice.
    gotItButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItClicked();
      }
    });
    target.actionButtonGroup = Utils.findRequiredView(source, R.id.action_button_group, "field 'actionButtonGroup'");
    actionButtonView = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onActionClicked'");
    // The action button is found once as a plain view for the listener and then cast to TextView
    // for the dialog's field.
    target.actionButton = Utils.castView(actionButtonView, R.id.action_button, "field 'actionButton'", TextView.class);
    actionButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClicked();
      }
    });
    // dialog_layout and cancel_button are kept only in this object, not in the dialog, since they
    // exist just to route clicks.
    dialogLayoutView = Utils.findRequiredView(source, R.id.dialog_layout, "method 'onClickOutside'");
    dialogLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutside();
      }
    });
    cancelButtonView = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCanceledClicked'");
    cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanceledClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HPContactAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;
    target.gotItButton = null;
    target.actionButtonGroup = null;
    target.actionButton = null;

    // Listeners are removed so the views stop referencing the dialog through the anonymous
    // listeners.
    gotItButtonView.setOnClickListener(null);
    gotItButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    dialogLayoutView.setOnClickListener(null);
    dialogLayoutView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
