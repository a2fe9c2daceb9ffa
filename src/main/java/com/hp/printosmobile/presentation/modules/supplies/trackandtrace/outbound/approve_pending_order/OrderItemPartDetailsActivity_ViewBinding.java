/*
 * Binds the activity's six view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup fails with an exception
 * if the id is missing or the view has another type, so the layout must contain all six views.
 * unbind may be called only once: a second call throws because the target reference has already
 * been cleared.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OrderItemPartDetailsActivity_ViewBinding implements Unbinder {
  private OrderItemPartDetailsActivity target;

  public OrderItemPartDetailsActivity_ViewBinding(OrderItemPartDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderItemPartDetailsActivity_ViewBinding(OrderItemPartDetailsActivity target,
      View source) {
    this.target = target;

    // The quoted field names are used only in the error message raised when a lookup fails.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.cl_data_container, "field 'dataContainer'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarTitleLabel'", HPTextView.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", HPTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.cl_loading_container, "field 'loadingContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OrderItemPartDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataContainer = null;
    target.toolbar = null;
    target.toolbarTitleLabel = null;
    target.slidingTabs = null;
    target.viewPager = null;
    target.loadingContainer = null;
  }
}
