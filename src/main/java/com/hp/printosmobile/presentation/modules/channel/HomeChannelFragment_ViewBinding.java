/*
 * Binds HomeChannelFragment's list, blocking, loading, error and search views to its fields and
 * wires two click handlers. The search close button and the retry button each get a debouncing
 * listener that forwards to a fragment method. The binding keeps its own references to these two
 * views so unbind can detach their listeners after clearing the fragment's fields. unbind may run
 * only once.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

public class HomeChannelFragment_ViewBinding implements Unbinder {
  private HomeChannelFragment target;

  /**
   * Kept here because the listener must be removed in unbind.
   */
  private View searchBarCloseButtonView;

  /**
   * Needed because the retry button has no fragment field; only its click method is bound.
   */
  private View retryButtonView;

  @UiThread
  public HomeChannelFragment_ViewBinding(final HomeChannelFragment target, View source) {
    this.target = target;

    // Reused as scratch for the two clickable views.
    View view;
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", ViewGroup.class);
    // blockingView and loadingIndicator are looked up as plain View with no type check.
    target.blockingView = Utils.findRequiredView(source, R.id.blocking_view, "field 'blockingView'");
    target.orgChannelList = Utils.findRequiredViewAsType(source, R.id.channel_organization_list, "field 'orgChannelList'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'searchBarLayout'", FooterLayout.class);
    view = Utils.findRequiredView(source, R.id.search_bar_close_button, "field 'searchBarCloseButton' and method 'onSearchBarCloseButtonClicked'");
    target.searchBarCloseButton = view;
    searchBarCloseButtonView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables
    // itself, so the handler does not run twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarCloseButtonClicked();
      }
    });
    target.searchActionButton = Utils.findRequiredViewAsType(source, R.id.search_action_button, "field 'searchActionButton'", FloatingActionButton.class);
    target.filterInputField = Utils.findRequiredViewAsType(source, R.id.filter_input_field, "field 'filterInputField'", HPEditText.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", FrameLayout.class);
    // The lookup message names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onTryAgainClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChannelFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContainer = null;
    target.blockingView = null;
    target.orgChannelList = null;
    target.loadingIndicator = null;
    target.errorLayout = null;
    target.searchBarLayout = null;
    target.searchBarCloseButton = null;
    target.searchActionButton = null;
    target.filterInputField = null;
    target.searchContainer = null;

    // Removing the listeners stops the buttons from holding the fragment through the anonymous
    // listener classes.
    searchBarCloseButtonView.setOnClickListener(null);
    searchBarCloseButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
