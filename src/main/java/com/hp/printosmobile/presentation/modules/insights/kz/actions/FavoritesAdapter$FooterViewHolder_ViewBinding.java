/*
 * Binds and releases the four footer views of FavoritesAdapter.FooterViewHolder for ButterKnife.
 * The constructor looks up each view by id in the source view and stores it on the holder, and
 * unbind sets those fields back to null. The target reference is cleared on unbind so that a
 * repeated call can be detected.
 */
package com.hp.printosmobile.presentation.modules.insights.kz.actions;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class FavoritesAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.FooterViewHolder target;

  public FavoritesAdapter$FooterViewHolder_ViewBinding(FavoritesAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", FrameLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.noResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'noResultsLayout'", RelativeLayout.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.retry_btn, "field 'reloadButton'", Button.class);
  }

  @Override
  public void unbind() {
    FavoritesAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.errorLayout = null;
    target.noResultsLayout = null;
    target.reloadButton = null;
  }
}
