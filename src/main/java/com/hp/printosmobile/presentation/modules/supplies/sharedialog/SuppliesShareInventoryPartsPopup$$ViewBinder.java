/*
 * Connects the share popup's fields to views in the inflated layout by resource id, and routes
 * taps on the share and cancel buttons to the popup's handlers. bind must run after the layout
 * exists, because findRequiredView fails at once when an id is missing rather than leaving a null
 * field. unbind only clears the four view fields.
 */
package com.hp.printosmobile.presentation.modules.supplies.sharedialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPButton;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class SuppliesShareInventoryPartsPopup$$ViewBinder<T extends SuppliesShareInventoryPartsPopup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supplies_categories_list, "field 'suppliesSitesList'");
    target.suppliesSitesList = (RecyclerView) finder.castView(view, R.id.supplies_categories_list, "field 'suppliesSitesList'");
    view = finder.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareButtonClicked'");
    target.shareButton = (HPButton) finder.castView(view, R.id.share_button, "field 'shareButton'");
    // A DebouncingOnClickListener ignores a rapid second tap, so a double tap does not start two
    // shares before the dialog closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onShareButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.share_segmented_control, "field 'shareSegmentedControl'");
    target.shareSegmentedControl = (RadioGroup) finder.castView(view, R.id.share_segmented_control, "field 'shareSegmentedControl'");
    view = finder.findRequiredView(source, R.id.shareHint, "field 'shareHint'");
    target.shareHint = (HPTextView) finder.castView(view, R.id.shareHint, "field 'shareHint'");
    // The cancel button is looked up only to attach its listener, so it has no field on the popup
    // and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelButtonClicked();
      }
    });
  }

  /**
   * The click listeners are left on the views; only the popup's references to the views are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.suppliesSitesList = null;
    target.shareButton = null;
    target.shareSegmentedControl = null;
    target.shareHint = null;
  }
}
