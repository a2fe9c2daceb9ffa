/*
 * Binds the popup's list and loading indicator into its fields and routes taps on the close button
 * and on content_layout to onCloseClicked and onClickOutside. unbind clears the fields, detaches
 * both listeners, and throws if it is called again.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.hiddenItems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;

public class HiddenItemsPopup_ViewBinding implements Unbinder {
  private HiddenItemsPopup target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View closeButtonView;

  private View contentLayoutView;

  public HiddenItemsPopup_ViewBinding(final HiddenItemsPopup target, View source) {
    this.target = target;

    View view;
    target.itemsList = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'itemsList'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    // These views are bound only for their click methods, so no target field receives them.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onClickOutside'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutside();
      }
    });
  }

  @Override
  public void unbind() {
    HiddenItemsPopup target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsList = null;
    target.loadingIndicator = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
  }
}
