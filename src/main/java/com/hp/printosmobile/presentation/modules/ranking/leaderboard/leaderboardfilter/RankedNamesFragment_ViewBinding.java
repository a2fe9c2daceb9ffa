/*
 * Wires the dialog's tab strip, pager and loading view into RankedNamesFragment and sends the
 * apply and cancel button clicks to its handlers. Both button views are kept in fields so unbind
 * can detach their listeners as well as null the target's fields.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;

public class RankedNamesFragment_ViewBinding implements Unbinder {
  private RankedNamesFragment target;

  private View view7f090392;

  private View view7f090393;

  public RankedNamesFragment_ViewBinding(final RankedNamesFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", HPViewPager.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.filters_apply_button, "method 'onApplyFiltersClicked'");
    view7f090392 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFiltersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_cancel_button, "method 'onCancelFiltersClicked'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelFiltersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankedNamesFragment target = this.target;
    // Target is set to null right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadingView = null;

    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
