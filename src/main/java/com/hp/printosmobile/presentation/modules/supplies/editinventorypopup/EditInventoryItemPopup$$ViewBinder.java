/*
 * Connects an EditInventoryItemPopup's views to its fields and click handlers through
 * ButterKnife's Finder, and clears those fields on unbind. bind looks up six ids, each as a
 * required view, so a layout missing any of them makes binding fail instead of leaving a null
 * field. Every click goes through a DebouncingOnClickListener, which forwards to the matching
 * target method.
 */
package com.hp.printosmobile.presentation.modules.supplies.editinventorypopup;

import android.view.View;
import android.widget.TableRow;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;

public class EditInventoryItemPopup$$ViewBinder<T extends EditInventoryItemPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and method for the error message if
    // content_layout is absent; the same view is stored and given the touch-outside listener.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout' and method 'onTouchOutside'");
    target.contentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTouchOutside();
      }
    });
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.consumption_button, "field 'consumptionButton' and method 'onConsumptionButtonClicked'");
    // castView checks that the view found is a TableRow before it is stored, and the uncast view
    // then gets the click listener.
    target.consumptionButton = (TableRow) finder.castView(view, R.id.consumption_button, "field 'consumptionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsumptionButtonClicked();
      }
    });
    // The ad hoc, cycle count and cancel views are bound only to methods, so no target field holds
    // them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ad_hoc_button, "method 'onAdHocClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdHocClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cycle_count_button, "method 'onCycleCountClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCycleCountClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields that bind assigned are nulled; the listeners stay on the views.
    target.contentLayout = null;
    target.loadingIndicator = null;
    target.consumptionButton = null;
  }
}
