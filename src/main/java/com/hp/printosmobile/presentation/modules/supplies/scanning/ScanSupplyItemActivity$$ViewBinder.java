/*
 * Connects ScanSupplyItemActivity's views to its fields through ButterKnife. bind finds each
 * required view by id, casts it to the field's type and stores it on the target. It also sets
 * debounced click listeners that call the flash and search handlers. unbind sets the same view
 * fields back to null so the target holds no view references after it runs.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.view.View;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

public class ScanSupplyItemActivity$$ViewBinder<T extends com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a wrong layout stops binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    target.toolbarDisplayName = finder.castView(view, R.id.toolbar_display_title, "field 'toolbarDisplayName'");
    view = finder.findRequiredView(source, R.id.flash_btn, "field 'flashBtn' and method 'onFlashButtonClicked'");
    target.flashBtn = finder.castView(view, R.id.flash_btn, "field 'flashBtn'");
    // The debouncing listener drops a click that comes in before the previous one is handled, so a
    // quick double tap runs onFlashButtonClicked only once and does not turn the flash on and off
    // again.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFlashButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.scan_search_edit_text, "field 'scanSearchEditText'");
    target.scanSearchEditText = finder.castView(view, R.id.scan_search_edit_text, "field 'scanSearchEditText'");
    view = finder.findRequiredView(source, R.id.scannerView, "field 'scannerView'");
    target.scannerView = finder.castView(view, R.id.scannerView, "field 'scannerView'");
    view = finder.findRequiredView(source, R.id.suggestionsListView, "field 'suggestionsListView'");
    target.suggestionsListView = finder.castView(view, R.id.suggestionsListView, "field 'suggestionsListView'");
    view = finder.findRequiredView(source, R.id.error_list_layout, "field 'errorListLayout'");
    // errorListLayout is declared as a plain View, so the found view is stored without a cast.
    target.errorListLayout = view;
    view = finder.findRequiredView(source, R.id.error_text_view, "field 'errorTextView'");
    target.errorTextView = finder.castView(view, R.id.error_text_view, "field 'errorTextView'");
    view = finder.findRequiredView(source, R.id.button_turn_on, "field 'turnOnTextView'");
    target.turnOnTextView = finder.castView(view, R.id.button_turn_on, "field 'turnOnTextView'");
    // The search button is bound only for its click and no field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.scan_search, "method 'onSearchButtonClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onSearchButtonClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.flashBtn = null;
    target.scanSearchEditText = null;
    target.scannerView = null;
    target.suggestionsListView = null;
    target.errorListLayout = null;
    target.errorTextView = null;
    target.turnOnTextView = null;
  }
}
