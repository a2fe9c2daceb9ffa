/*
 * Connects the leaderboard admin fragment to the views of an inflated layout, and routes five
 * clickable views to its handler methods. The constructor looks up each required view by id under
 * source, casting it where the fragment field has a specific type. For each clickable view it also
 * keeps its own reference, so unbind() can detach the listener later. unbind() clears the
 * fragment's fields, removes every listener the constructor set and drops those references. A
 * second call throws.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class RankingLeaderboardAdminFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); null afterwards is what marks the bindings as already
   * cleared.
   */
  private RankingLeaderboardAdminFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener; the fragment's own filterLayout
   * field is cleared separately.
   */
  private View filterLayoutView;

  private View retryButtonView;

  private View scrollUpButtonView;

  private View scrollDownButtonView;

  private View searchBarCloseButtonView;

  public RankingLeaderboardAdminFragment_ViewBinding(final RankingLeaderboardAdminFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or it is not a RecyclerView; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.leaderboard_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingView'", ProgressBar.class);
    target.weekNumberTextView = Utils.findRequiredViewAsType(source, R.id.week_number_label, "field 'weekNumberTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // Looks up the platform id android.R.id.empty rather than an app-defined id.
    target.emptyListView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'emptyListView'", LinearLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTextView'", TextView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
    // Bound as a plain View with no type check, unlike the fields around it.
    target.searchView = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'searchBarLayout'", FooterLayout.class);
    target.selectedFilterDisplayName = Utils.findRequiredViewAsType(source, R.id.selected_rank_text_view, "field 'selectedFilterDisplayName'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout' and method 'onFilterClicked'");
    target.filterLayout = view;
    filterLayoutView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a rapid
    // double tap triggers onFilterClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    target.filterInputField = Utils.findRequiredViewAsType(source, R.id.filter_input_field, "field 'filterInputField'", HPEditText.class);
    view = Utils.findRequiredView(source, R.id.scroll_up_button, "field 'arrowUpImageView' and method 'onScrollUpClicked'");
    // The view was already found above, so castView only checks its type before it goes into the
    // ImageView field.
    target.arrowUpImageView = Utils.castView(view, R.id.scroll_up_button, "field 'arrowUpImageView'", ImageView.class);
    scrollUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_down_button, "field 'arrowDownImageView' and method 'onScrollDownClicked'");
    target.arrowDownImageView = Utils.castView(view, R.id.scroll_down_button, "field 'arrowDownImageView'", ImageView.class);
    scrollDownButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrollDownClicked();
      }
    });
    target.resultsCountTextView = Utils.findRequiredViewAsType(source, R.id.results_count_text, "field 'resultsCountTextView'", TextView.class);
    target.rankingNameLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.ranking_name_loading_indicator, "field 'rankingNameLoadingIndicator'", ProgressBar.class);
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.iv_filter_icon, "field 'filterIcon'", ImageView.class);
    // The close button has no fragment field; the reference kept here exists only to detach the
    // listener in unbind().
    view = Utils.findRequiredView(source, R.id.search_bar_close_button, "method 'onSearchBarCloseButtonClicked'");
    searchBarCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onReloadButtonClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankingLeaderboardAdminFragment target = this.target;
    // Reading and checking target before nulling it makes unbind() run its cleanup at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields sees null, and the views can be
    // collected once the layout is gone.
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
    target.rankingNameLoadingIndicator = null;
    target.filterIcon = null;

    // The listeners hold the fragment. Removing them stops a clicked view from calling into a
    // fragment whose bindings are cleared, and releases that reference.
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
    scrollUpButtonView.setOnClickListener(null);
    scrollUpButtonView = null;
    scrollDownButtonView.setOnClickListener(null);
    scrollDownButtonView = null;
    searchBarCloseButtonView.setOnClickListener(null);
    searchBarCloseButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
