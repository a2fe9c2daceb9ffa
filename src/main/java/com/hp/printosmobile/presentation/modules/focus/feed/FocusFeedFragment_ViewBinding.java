/*
 * Binds FocusFeedFragment's fields to views looked up by id inside a source view, and routes
 * clicks on six of those views to fragment callbacks. The constructor does every lookup and
 * attaches every listener. unbind undoes this by nulling each fragment field and removing each
 * stored listener. Every lookup uses a required-view call, so a layout that lacks one of these
 * ids, or has the wrong view type there, throws during construction. unbind can run only once: a
 * second call throws because target is already null.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FocusFeedFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the binding as already cleared.
   */
  private FocusFeedFragment target;

  /**
   * This field and the five like it below keep the exact views that received click listeners, so
   * unbind can detach those listeners even after the fragment fields are nulled.
   */
  private View view7f0a0775;

  private View view7f0a040a;

  private View view7f0a0754;

  private View view7f0a0755;

  private View view7f0a0ab4;

  private View view7f0a0a8c;

  /**
   * Each quoted field or method name is used only in the exception message raised when that id is
   * missing or has an unexpected type.
   */
  public FocusFeedFragment_ViewBinding(final FocusFeedFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentRootContainer = Utils.findRequiredViewAsType(source, R.id.fl_root_container, "field 'fragmentRootContainer'", FrameLayout.class);
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.rl_data_container, "field 'dataContainer'", ViewGroup.class);
    target.feedAppBar = Utils.findRequiredViewAsType(source, R.id.feed_appbar, "field 'feedAppBar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.dataFeedHeaderContainer = Utils.findRequiredViewAsType(source, R.id.rl_data_feed_header, "field 'dataFeedHeaderContainer'", ViewGroup.class);
    // A view that needs both a field and a listener is found once with findRequiredView and then
    // cast. The same instance is stored in the field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_header_hint, "field 'dataFeedHeaderHintContainer' and method 'onHeaderClicked'");
    target.dataFeedHeaderHintContainer = Utils.castView(view, R.id.ll_header_hint, "field 'dataFeedHeaderHintContainer'", ViewGroup.class);
    view7f0a0775 = view;
    // ButterKnife's debouncing listener drops repeated rapid clicks, so a quick double tap reaches
    // onHeaderClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked();
      }
    });
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'userAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.et_header_hint, "field 'headerHintLabel' and method 'onHeaderHintClicked'");
    target.headerHintLabel = Utils.castView(view, R.id.et_header_hint, "field 'headerHintLabel'", HPTextView.class);
    view7f0a040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderHintClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_add_photo, "field 'headerAddPhotoContainer' and method 'onAddPhotoClicked'");
    target.headerAddPhotoContainer = Utils.castView(view, R.id.ll_action_add_photo, "field 'headerAddPhotoContainer'", LinearLayout.class);
    view7f0a0754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_tag, "field 'headerTagColleagueContainer' and method 'onTagColleagueClicked'");
    target.headerTagColleagueContainer = Utils.castView(view, R.id.ll_action_tag, "field 'headerTagColleagueContainer'", LinearLayout.class);
    view7f0a0755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagColleagueClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.feedListRecycler = Utils.findRequiredViewAsType(source, R.id.rv_feed_list, "field 'feedListRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_older_discussion_container, "field 'oldDiscussionsContainer' and method 'onShowOlderDiscussionsCenterViewClicked'");
    target.oldDiscussionsContainer = Utils.castView(view, R.id.rl_older_discussion_container, "field 'oldDiscussionsContainer'", ViewGroup.class);
    view7f0a0ab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowOlderDiscussionsCenterViewClicked();
      }
    });
    target.noDataContainer = Utils.findRequiredViewAsType(source, R.id.rl_no_data_container, "field 'noDataContainer'", ViewGroup.class);
    // noDataImage and noDataLabel are assigned as plain Views with no type check.
    target.noDataImage = Utils.findRequiredView(source, R.id.iv_no_data_image, "field 'noDataImage'");
    target.noDataLabel = Utils.findRequiredView(source, R.id.tv_no_data_label, "field 'noDataLabel'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // The retry button has no fragment field. Only its listener view is kept, so unbind can clear
    // it.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryButtonClicked'");
    view7f0a0a8c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FocusFeedFragment target = this.target;
    // This guard makes a second unbind fail loudly instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentRootContainer = null;
    target.dataContainer = null;
    target.feedAppBar = null;
    target.collapsingToolbarLayout = null;
    target.dataFeedHeaderContainer = null;
    target.dataFeedHeaderHintContainer = null;
    target.userAvatar = null;
    target.headerHintLabel = null;
    target.headerAddPhotoContainer = null;
    target.headerTagColleagueContainer = null;
    target.swipeRefreshLayout = null;
    target.feedListRecycler = null;
    target.oldDiscussionsContainer = null;
    target.noDataContainer = null;
    target.noDataImage = null;
    target.noDataLabel = null;
    target.errorLayout = null;

    // The listener views are cleared after the fields. They are read from this binding's own
    // fields, not from target, so the order of these steps does not matter.
    view7f0a0775.setOnClickListener(null);
    view7f0a0775 = null;
    view7f0a040a.setOnClickListener(null);
    view7f0a040a = null;
    view7f0a0754.setOnClickListener(null);
    view7f0a0754 = null;
    view7f0a0755.setOnClickListener(null);
    view7f0a0755 = null;
    view7f0a0ab4.setOnClickListener(null);
    view7f0a0ab4 = null;
    view7f0a0a8c.setOnClickListener(null);
    view7f0a0a8c = null;
  }
}
