/*
 * Connects the supplies screen's layout to the fragment's fields and click handlers through
 * ButterKnife. bind looks up each view by resource id in source, casts it to the field's declared
 * type where that type is narrower than View, and stores it on the target fragment. Two views also
 * get debounced click listeners: the warning banner calls onClick and the retry button calls
 * onTryAgainClicked. unbind clears the same fields afterwards.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;

public class SuppliesFragment$$ViewBinder<T extends SuppliesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.empty_list_layout, "field 'emptyListLayout'");
    target.emptyListLayout = view;
    view = finder.findRequiredView(source, R.id.empty_list_text_view, "field 'emptyListTextView'");
    target.emptyListTextView = (TextView) finder.castView(view, R.id.empty_list_text_view, "field 'emptyListTextView'");
    view = finder.findRequiredView(source, R.id.supplies_categories_tabs, "field 'suppliesCategoriesTabLayout'");
    target.suppliesCategoriesTabLayout = (HPTabLayout) finder.castView(view, R.id.supplies_categories_tabs, "field 'suppliesCategoriesTabLayout'");
    view = finder.findRequiredView(source, R.id.supplies_items_pager, "field 'suppliesItemsPager'");
    target.suppliesItemsPager = (HPViewPager) finder.castView(view, R.id.supplies_items_pager, "field 'suppliesItemsPager'");
    // The warning layout is both stored and wired. Its DebouncingOnClickListener passes the
    // clicked view to target.onClick and drops repeat clicks that arrive before it resets.
    view = finder.findRequiredView(source, R.id.supplies_warning_layout, "field 'suppliesWarningLayout' and method 'onClick'");
    target.suppliesWarningLayout = (LinearLayout) finder.castView(view, R.id.supplies_warning_layout, "field 'suppliesWarningLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = (LinearLayout) finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.supplies_warning_text_view, "field 'suppliesWarningTextView'");
    target.suppliesWarningTextView = (TextView) finder.castView(view, R.id.supplies_warning_text_view, "field 'suppliesWarningTextView'");
    view = finder.findRequiredView(source, R.id.error_text_view, "field 'errorTextView'");
    target.errorTextView = (TextView) finder.castView(view, R.id.error_text_view, "field 'errorTextView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (LinearLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.full_cycle_count_fragment_container, "field 'fullCycleCountFragmentContainer'");
    target.fullCycleCountFragmentContainer = (FrameLayout) finder.castView(view, R.id.full_cycle_count_fragment_container, "field 'fullCycleCountFragmentContainer'");
    // The retry button is never kept in a field; only its click is wired, and it calls
    // onTryAgainClicked with no arguments.
    view = finder.findRequiredView(source, R.id.retry_btn, "method 'onTryAgainClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.contentLayout = null;
    target.loadingIndicator = null;
    target.emptyListLayout = null;
    target.emptyListTextView = null;
    target.suppliesCategoriesTabLayout = null;
    target.suppliesItemsPager = null;
    target.suppliesWarningLayout = null;
    target.mainLayout = null;
    target.suppliesWarningTextView = null;
    target.errorTextView = null;
    target.errorLayout = null;
    target.fullCycleCountFragmentContainer = null;
  }
}
