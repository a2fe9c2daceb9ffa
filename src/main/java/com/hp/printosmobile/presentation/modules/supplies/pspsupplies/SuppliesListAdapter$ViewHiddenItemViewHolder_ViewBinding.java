/*
 * Connects the row's view_hidden_items view to ViewHiddenItemViewHolder.onViewHiddenItemsClicked
 * through a debouncing click listener. It keeps that view in a field so that unbind can remove the
 * listener. No holder fields are bound. unbind nulls the target first, so a second call throws.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class SuppliesListAdapter$ViewHiddenItemViewHolder_ViewBinding implements Unbinder {
  private SuppliesListAdapter.ViewHiddenItemViewHolder target;

  /**
   * The clickable "view hidden items" view, held only so that unbind can clear its listener.
   */
  private View view7f0a0f07;

  @UiThread
  public SuppliesListAdapter$ViewHiddenItemViewHolder_ViewBinding(final SuppliesListAdapter.ViewHiddenItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the method if the layout lacks view_hidden_items.
    view = Utils.findRequiredView(source, R.id.view_hidden_items, "method 'onViewHiddenItemsClicked'");
    view7f0a0f07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewHiddenItemsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuppliesListAdapter.ViewHiddenItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0f07.setOnClickListener(null);
    view7f0a0f07 = null;
  }
}
