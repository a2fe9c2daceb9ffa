/*
 * Finds the row's RadioButton by id and assigns it to the holder's item field, failing at once if
 * the view is missing or is not a RadioButton; unbind clears that field again.
 */
package com.hp.printosmobile.presentation.modules.contacthp.shared;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class HPContactIItemSelectionDialog$ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HPContactIItemSelectionDialog.ItemAdapter.ItemViewHolder target;

  @UiThread
  public HPContactIItemSelectionDialog$ItemAdapter$ItemViewHolder_ViewBinding(HPContactIItemSelectionDialog.ItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPContactIItemSelectionDialog.ItemAdapter.ItemViewHolder target = this.target;
    // The target field doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
