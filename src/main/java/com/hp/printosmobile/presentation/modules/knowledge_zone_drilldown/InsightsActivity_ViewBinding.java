/*
 * Connects InsightsActivity's view fields and click handlers to views found by id under a source
 * view, and undoes that in unbind. The constructor looks up every field, casting each to its
 * declared type, and attaches debounced click listeners that call onFavoriteIconClicked,
 * onSearchCardViewClicked, onRetryBtnClicked and onBarcodeScannerIconClicked. The four clicked
 * views are kept in fields so unbind can remove their listeners.
 */
package com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class InsightsActivity_ViewBinding implements Unbinder {
  private InsightsActivity target;

  /**
   * Each of these four fields holds a view that was given a click listener, kept so unbind can
   * clear that listener.
   */
  private View view7f0a0a8c;

  private View view7f0a0663;

  private View view7f0a0b19;

  private View view7f0a06f8;

  public InsightsActivity_ViewBinding(InsightsActivity target) {
    // Without an explicit source, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InsightsActivity_ViewBinding(final InsightsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view has the wrong
    // type, so layout mismatches surface when binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_favorites_icon, "field 'favoritesIcon' and method 'onFavoriteIconClicked'");
    target.favoritesIcon = Utils.castView(view, R.id.iv_favorites_icon, "field 'favoritesIcon'", ImageView.class);
    view7f0a0663 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps run
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteIconClicked();
      }
    });
    target.toolbarLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarLabel'", HPTextView.class);
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.rl_data_container, "field 'dataContainer'", RelativeLayout.class);
    target.panelsContainer = Utils.findRequiredViewAsType(source, R.id.ll_panels_container, "field 'panelsContainer'", LinearLayout.class);
    target.unavailableDataContainer = Utils.findRequiredViewAsType(source, R.id.rl_no_data_container, "field 'unavailableDataContainer'", LinearLayout.class);
    target.noDataLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataLabel'", HPTextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.loadInterceptContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_intercepting_container, "field 'loadInterceptContainer'", RelativeLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'loadingProgressBar'", ProgressBar.class);
    target.panelsScroll = Utils.findRequiredViewAsType(source, R.id.sv_panels_container_scroll, "field 'panelsScroll'", HPScrollView.class);
    target.divisionsSelectorView = Utils.findRequiredViewAsType(source, R.id.divisions_selector, "field 'divisionsSelectorView'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.search_card_view, "field 'searchCard' and method 'onSearchCardViewClicked'");
    target.searchCard = view;
    view7f0a0b19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCardViewClicked();
      }
    });
    // The retry and scan views are bound only for their click handlers; no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryBtnClicked'");
    view7f0a0a8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.kz_scan_icon, "method 'onBarcodeScannerIconClicked'");
    view7f0a06f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarcodeScannerIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InsightsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.favoritesIcon = null;
    target.toolbarLabel = null;
    target.dataContainer = null;
    target.panelsContainer = null;
    target.unavailableDataContainer = null;
    target.noDataLabel = null;
    target.errorLayout = null;
    target.loadInterceptContainer = null;
    target.loadingProgressBar = null;
    target.panelsScroll = null;
    target.divisionsSelectorView = null;
    target.searchCard = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    view7f0a0663.setOnClickListener(null);
    view7f0a0663 = null;
    view7f0a0b19.setOnClickListener(null);
    view7f0a0b19 = null;
    view7f0a0a8c.setOnClickListener(null);
    view7f0a0a8c = null;
    view7f0a06f8.setOnClickListener(null);
    view7f0a06f8 = null;
  }
}
