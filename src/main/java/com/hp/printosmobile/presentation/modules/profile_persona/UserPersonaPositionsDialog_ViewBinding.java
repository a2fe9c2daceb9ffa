/*
 * Connects UserPersonaPositionsDialog to its layout: the constructor finds each required view by
 * id, casts it into the dialog's field, and attaches click listeners that call onCancelClicked and
 * onDoneClicked, while unbind undoes all of it. A missing view or a wrong type makes Utils throw
 * with the quoted field description, so layout ids and field types must match.
 */
package com.hp.printosmobile.presentation.modules.profile_persona;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class UserPersonaPositionsDialog_ViewBinding implements Unbinder {
  private UserPersonaPositionsDialog target;

  /**
   * Kept only so unbind can detach the Cancel listener; view7f0a0164 does the same for Done.
   */
  private View view7f0a0160;

  private View view7f0a0164;

  @UiThread
  public UserPersonaPositionsDialog_ViewBinding(final UserPersonaPositionsDialog target,
      View source) {
    this.target = target;

    View view;
    target.dialogTitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'dialogTitleLabel'", HPTextView.class);
    target.dialogHeaderLabel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'dialogHeaderLabel'", HPTextView.class);
    target.positionsRecycler = Utils.findRequiredViewAsType(source, R.id.rv_positions_categories, "field 'positionsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelButton' and method 'onCancelClicked'");
    target.cancelButton = Utils.castView(view, R.id.btn_cancel, "field 'cancelButton'", HPButton.class);
    view7f0a0160 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneButton' and method 'onDoneClicked'");
    target.doneButton = Utils.castView(view, R.id.btn_done, "field 'doneButton'", HPButton.class);
    view7f0a0164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPersonaPositionsDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleLabel = null;
    target.dialogHeaderLabel = null;
    target.positionsRecycler = null;
    target.cancelButton = null;
    target.doneButton = null;

    // Removing the listeners stops clicks from reaching a dialog that has been unbound.
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a0164.setOnClickListener(null);
    view7f0a0164 = null;
  }
}
