/*
 * Binds RankedNamesDialog's tab layout, pager and loading view from an inflated view, and connects
 * the apply and cancel buttons to the dialog's click handlers through debouncing listeners. The
 * constructor does every lookup, and each lookup fails if the id is missing or the view has the
 * wrong type. unbind reverses every assignment and may run only once.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;

public class RankedNamesDialog_ViewBinding implements Unbinder {
  private RankedNamesDialog target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View view7f0a04a3;

  private View view7f0a04a4;

  public RankedNamesDialog_ViewBinding(RankedNamesDialog target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.filters_apply_button, "method 'onApplyFiltersClicked'");
    view7f0a04a3 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyFiltersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_cancel_button, "method 'onCancelFiltersClicked'");
    view7f0a04a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelFiltersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankedNamesDialog target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadingView = null;

    view7f0a04a3.setOnClickListener(null);
    view7f0a04a3 = null;
    view7f0a04a4.setOnClickListener(null);
    view7f0a04a4 = null;
  }
}
