/*
 * Binds ResetPasswordActivity's content layout, username field, cancel and reset buttons, toolbar
 * and toolbar title to the activity's fields, and sends debounced clicks on the two buttons to the
 * activity's handler methods. The one-argument constructor passes the window's decor view to the
 * two-argument one, which looks up each view by id as required. unbind must be called once, after
 * construction; it nulls every bound field on the activity and detaches both click listeners, and
 * a second call throws.
 */
package com.hp.printosmobile.presentation.modules.resetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Holds the cancel button apart from the activity's field so unbind can still reach it after the
   * activity's fields are nulled.
   */
  private View view7f0b00be;

  private View view7f0b00c8;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set when this
    // runs, because every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.content, "field 'layout'");
    target.userNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_username, "field 'userNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'cancelButton' and method 'onButtonCancelClicked'");
    target.cancelButton = view;
    view7f0b00be = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reset, "field 'resetButton' and method 'onButtonResetClicked'");
    target.resetButton = view;
    view7f0b00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonResetClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // The null target marks an earlier unbind, so calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.userNameEditText = null;
    target.cancelButton = null;
    target.resetButton = null;
    target.toolbar = null;
    target.toolbarDisplayName = null;

    // Listeners are removed through the held button references, because the activity's button
    // fields were nulled just above.
    view7f0b00be.setOnClickListener(null);
    view7f0b00be = null;
    view7f0b00c8.setOnClickListener(null);
    view7f0b00c8 = null;
  }
}
