/*
 * Looks up each required view of SuppliesOpenOrderActivity by resource ID and stores it in the
 * matching field, casting it where the field is narrower than View. The try-again button also gets
 * a click listener that calls onTryAgainClicked. unbind clears the same seven fields so the
 * activity stops holding these views. bind has to run before the activity reads any of these
 * fields, because each one starts out null.
 */
package com.hp.printosmobile.presentation.modules.supplies.openorders;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;

public class SuppliesOpenOrderActivity$$ViewBinder<T extends SuppliesOpenOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this ID, and the quoted text names
    // the field in the failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    target.toolbarDisplayName = finder.castView(view, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    // No cast is needed here because loadingIndicator is declared as a plain View, as are
    // buttonTryAgain and tryAgainText.
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.open_order_list, "field 'ordersList'");
    target.ordersList = finder.castView(view, R.id.open_order_list, "field 'ordersList'");
    view = finder.findRequiredView(source, R.id.error_msg_text_view, "field 'errorMsg'");
    target.errorMsg = finder.castView(view, R.id.error_msg_text_view, "field 'errorMsg'");
    view = finder.findRequiredView(source, R.id.button_try_again, "field 'buttonTryAgain' and method 'onTryAgainClicked'");
    target.buttonTryAgain = view;
    // The debouncing listener drops a rapid second tap, so one tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.try_again_text_view, "field 'tryAgainText'");
    target.tryAgainText = view;
  }

  /**
   * The try-again click listener set in bind stays on the button; only the field references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.loadingIndicator = null;
    target.ordersList = null;
    target.errorMsg = null;
    target.buttonTryAgain = null;
    target.tryAgainText = null;
  }
}
