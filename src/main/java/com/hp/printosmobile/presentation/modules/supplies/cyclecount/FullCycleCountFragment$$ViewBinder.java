/*
 * Connects FullCycleCountFragment to its layout. bind looks up six required views and assigns them
 * to the fragment's fields. It also wires the FAB and the start layout to the fragment's click
 * handlers. unbind clears the field references again. The view ids and field names match the
 * fragment's @Bind and @OnClick annotations.
 */
package com.hp.printosmobile.presentation.modules.supplies.cyclecount;

import android.view.View;

import butterknife.ButterKnife;

import com.hp.printosmobile.R;

// Generated code from Butter Knife. Do not modify!
public class FullCycleCountFragment$$ViewBinder<T extends com.hp.printosmobile.presentation.modules.supplies.cyclecount.FullCycleCountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from the inflated
   * layout, so a layout change that drops one of these ids breaks binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cycle_count_items_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.cycle_count_items_recycler_view, "field 'recyclerView'");
    // The same FAB view serves as a field and as a click source. Its listener is a debouncing one,
    // so rapid repeated taps collapse into a single onCycleCountFabClicked call.
    view = finder.findRequiredView(source, R.id.cycle_count_fab, "field 'cycleCountFab' and method 'onCycleCountFabClicked'");
    target.cycleCountFab = finder.castView(view, R.id.cycle_count_fab, "field 'cycleCountFab'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCycleCountFabClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.supplies_full_cycle_text_layout, "field 'warningLayout'");
    target.warningLayout = finder.castView(view, R.id.supplies_full_cycle_text_layout, "field 'warningLayout'");
    view = finder.findRequiredView(source, R.id.cycle_count_text_view, "field 'warningText'");
    target.warningText = finder.castView(view, R.id.cycle_count_text_view, "field 'warningText'");
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.loadingIndicator = finder.castView(view, R.id.loading_indicator, "field 'loadingIndicator'");
    view = finder.findRequiredView(source, R.id.start_button, "field 'startButton'");
    target.startButton = finder.castView(view, R.id.start_button, "field 'startButton'");
    // lets_start_layout is bound only for its click, so no field holds it and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.lets_start_layout, "method 'onLetsStartClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLetsStartClicked();
        }
      });
  }

  /**
   * Only the six field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.cycleCountFab = null;
    target.warningLayout = null;
    target.warningText = null;
    target.loadingIndicator = null;
    target.startButton = null;
  }
}
