/*
 * Connects the historical-cases footer holder to its layout. The constructor finds the required
 * cell_button view in the source item view and attaches a debouncing click listener that calls the
 * holder's onCaseSelected. It keeps that view so unbind can remove the listener.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SupportCasesAdapter$HistoricCasesItemViewHolder_ViewBinding implements Unbinder {
  private SupportCasesAdapter.HistoricCasesItemViewHolder target;

  private View cellButtonView;

  public SupportCasesAdapter$HistoricCasesItemViewHolder_ViewBinding(final SupportCasesAdapter.HistoricCasesItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the item layout has no cell_button; the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.cell_button, "method 'onCaseSelected'");
    cellButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaseSelected();
      }
    });
  }

  @Override
  public void unbind() {
    SupportCasesAdapter.HistoricCasesItemViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cellButtonView.setOnClickListener(null);
    cellButtonView = null;
  }
}
