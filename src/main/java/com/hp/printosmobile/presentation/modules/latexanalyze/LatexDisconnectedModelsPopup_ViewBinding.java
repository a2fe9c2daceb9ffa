/*
 * Attaches the dialog's list view and two click handlers to its fields and methods, then detaches
 * them on unbind. The clicked views are kept in fields so unbind can remove their listeners;
 * unbind throws if called a second time.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class LatexDisconnectedModelsPopup_ViewBinding implements Unbinder {
  private LatexDisconnectedModelsPopup target;

  private View view7f0a0232;

  private View view7f0a0299;

  public LatexDisconnectedModelsPopup_ViewBinding(LatexDisconnectedModelsPopup target,
      View source) {
    this.target = target;

    View view;
    target.pressesList = Utils.findRequiredViewAsType(source, R.id.presses_list, "field 'pressesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    view7f0a0232 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts again, so a
    // quick double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onClickOutside'");
    view7f0a0299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutside();
      }
    });
  }

  @Override
  public void unbind() {
    LatexDisconnectedModelsPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pressesList = null;

    // Removing the listeners releases the anonymous classes that hold the target.
    view7f0a0232.setOnClickListener(null);
    view7f0a0232 = null;
    view7f0a0299.setOnClickListener(null);
    view7f0a0299 = null;
  }
}
