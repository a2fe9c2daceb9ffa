/*
 * Connects a press family row's label text view and check image view to its view holder. The
 * constructor looks up both views by id in the row view, and ButterKnife's required-view lookup
 * fails if either id is absent. unbind nulls both fields so the holder stops referencing the row's
 * views.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class PressFamiliesDialog$PressFamilyAdapter$PressFamilyItemViewHolder_ViewBinding implements Unbinder {
  private PressFamiliesDialog.PressFamilyAdapter.PressFamilyItemViewHolder target;

  @UiThread
  public PressFamiliesDialog$PressFamilyAdapter$PressFamilyItemViewHolder_ViewBinding(PressFamiliesDialog.PressFamilyAdapter.PressFamilyItemViewHolder target,
      View source) {
    this.target = target;

    target.pressFamilyTextView = Utils.findRequiredViewAsType(source, R.id.check_box_text_view, "field 'pressFamilyTextView'", TextView.class);
    target.checkImage = Utils.findRequiredView(source, R.id.checked_image, "field 'checkImage'");
  }

  @Override
  public void unbind() {
    PressFamiliesDialog.PressFamilyAdapter.PressFamilyItemViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pressFamilyTextView = null;
    target.checkImage = null;
  }
}
