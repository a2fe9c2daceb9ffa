/*
 * Copies views from the admin leaderboard layout into the fields of
 * RankingLeaderboardAdminFragment and connects its click handlers. bind looks up each view by id,
 * casts it to the field's type and stores it. It attaches debounced click listeners to the filter
 * row, the two scroll arrows, the search-bar close button and the retry button. unbind later sets
 * the stored fields back to null.
 */
package com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hp.printosmobile.R;

public class RankingLeaderboardAdminFragment$$ViewBinder<T extends com.hp.printosmobile.presentation.modules.rankingpanel.leaderboard.RankingLeaderboardAdminFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view being bound. findRequiredView throws if an id is missing from the
   * layout, so every view listed here must exist in the inflated layout. The quoted string names
   * the field or method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leaderboard_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.leaderboard_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading_indicator, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_indicator, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.week_number_label, "field 'weekNumberTextView'");
    target.weekNumberTextView = finder.castView(view, R.id.week_number_label, "field 'weekNumberTextView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    // Uses the platform's android.R.id.empty id rather than an app id, so the layout must declare
    // that exact id for the empty-state container.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyListView'");
    target.emptyListView = finder.castView(view, android.R.id.empty, "field 'emptyListView'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.empty_tv, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.floating_action_button, "field 'floatingActionButton'");
    target.floatingActionButton = finder.castView(view, R.id.floating_action_button, "field 'floatingActionButton'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    // The searchView field is declared as a plain View, so the found view is stored without a
    // castView call.
    target.searchView = view;
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'searchBarLayout'");
    target.searchBarLayout = finder.castView(view, R.id.bottom_sheet, "field 'searchBarLayout'");
    view = finder.findRequiredView(source, R.id.selected_rank_text_view, "field 'selectedFilterDisplayName'");
    target.selectedFilterDisplayName = finder.castView(view, R.id.selected_rank_text_view, "field 'selectedFilterDisplayName'");
    view = finder.findRequiredView(source, R.id.filter_layout, "field 'filterLayout' and method 'onFilterClicked'");
    target.filterLayout = view;
    // A DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread runs its re-enable step, so a fast double tap calls onFilterClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_input_field, "field 'filterInputField'");
    target.filterInputField = finder.castView(view, R.id.filter_input_field, "field 'filterInputField'");
    view = finder.findRequiredView(source, R.id.scroll_up_button, "field 'arrowUpImageView' and method 'onScrollUpClicked'");
    target.arrowUpImageView = finder.castView(view, R.id.scroll_up_button, "field 'arrowUpImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollUpClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_down_button, "field 'arrowDownImageView' and method 'onScrollDownClicked'");
    target.arrowDownImageView = finder.castView(view, R.id.scroll_down_button, "field 'arrowDownImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollDownClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.results_count_text, "field 'resultsCountTextView'");
    target.resultsCountTextView = finder.castView(view, R.id.results_count_text, "field 'resultsCountTextView'");
    // The close button has no field in the fragment; it only gets a click listener that forwards
    // to the fragment.
    view = finder.findRequiredView(source, R.id.search_bar_close_button, "method 'onSearchBarCloseButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarCloseButtonClicked();
      }
    });
    // The retry button is bound only for its click, which reloads data through
    // onReloadButtonClicked.
    view = finder.findRequiredView(source, R.id.retry_btn, "method 'onReloadButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadButtonClicked();
      }
    });
  }

  /**
   * Clears all fifteen view fields that bind filled. The click listeners set in bind stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.loadingView = null;
    target.weekNumberTextView = null;
    target.errorLayout = null;
    target.emptyListView = null;
    target.emptyTextView = null;
    target.floatingActionButton = null;
    target.searchView = null;
    target.searchBarLayout = null;
    target.selectedFilterDisplayName = null;
    target.filterLayout = null;
    target.filterInputField = null;
    target.arrowUpImageView = null;
    target.arrowDownImageView = null;
    target.resultsCountTextView = null;
  }
}
