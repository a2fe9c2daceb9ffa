/*
 * Binds FocusFeedDialog's show-resolved checkbox and its cancel and apply buttons to views found
 * by id in a source view, and nulls those fields on unbind. No click listeners are attached here.
 * A missing id throws during construction, and a second unbind throws because target is already
 * null.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class FocusFeedSettingsDialog_ViewBinding implements Unbinder {
  private FocusFeedSettingsDialog target;

  public FocusFeedSettingsDialog_ViewBinding(FocusFeedSettingsDialog target, View source) {
    this.target = target;

    target.showResolvedCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_show_resolved, "field 'showResolvedCheckBox'", CheckBox.class);
    target.cancelButton = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.applyButton = Utils.findRequiredView(source, R.id.ok_button, "field 'applyButton'");
  }

  @Override
  public void unbind() {
    FocusFeedSettingsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showResolvedCheckBox = null;
    target.cancelButton = null;
    target.applyButton = null;
  }
}
