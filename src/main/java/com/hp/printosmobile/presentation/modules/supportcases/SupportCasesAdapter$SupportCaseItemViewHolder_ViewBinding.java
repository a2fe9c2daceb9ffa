/*
 * Connects a support-case row holder to its layout. The constructor looks up four required
 * TextViews in the source view and stores them in the holder's fields. It also gives the case_cell
 * view a debouncing click listener that calls onCaseSelected. unbind reverses this by nulling
 * those fields, removing the listener and dropping the view reference, so the holder keeps no
 * views after unbinding.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SupportCasesAdapter$SupportCaseItemViewHolder_ViewBinding implements Unbinder {
  private SupportCasesAdapter.SupportCaseItemViewHolder target;

  private View caseCellView;

  public SupportCasesAdapter$SupportCaseItemViewHolder_ViewBinding(final SupportCasesAdapter.SupportCaseItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a TextView; the
    // quoted description names the field in that error.
    target.caseNameTextView = Utils.findRequiredViewAsType(source, R.id.case_name_text_view, "field 'caseNameTextView'", TextView.class);
    target.pressNameTextView = Utils.findRequiredViewAsType(source, R.id.press_name_text_view, "field 'pressNameTextView'", TextView.class);
    target.updatedTextView = Utils.findRequiredViewAsType(source, R.id.updated_text_view, "field 'updatedTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'statusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.case_cell, "method 'onCaseSelected'");
    caseCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaseSelected();
      }
    });
  }

  @Override
  public void unbind() {
    SupportCasesAdapter.SupportCaseItemViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseNameTextView = null;
    target.pressNameTextView = null;
    target.updatedTextView = null;
    target.statusTextView = null;

    // The click listener is removed before the reference is dropped, so the cell no longer calls
    // into the holder.
    caseCellView.setOnClickListener(null);
    caseCellView = null;
  }
}
