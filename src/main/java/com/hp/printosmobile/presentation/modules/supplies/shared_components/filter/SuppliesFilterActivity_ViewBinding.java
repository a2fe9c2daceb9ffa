/*
 * Binds the filter activity's views to its fields, routes clicks on the try-again view to
 * onTryAgainClicked, and loads a colour and two drawables into the activity. All binding happens
 * in the constructor. unbind undoes it by setting the view fields to null and removing the click
 * listener, and a second unbind throws. Every lookup uses ButterKnife's required-view helpers,
 * which fail with an exception naming the field when an id is missing from the layout.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;

public class SuppliesFilterActivity_ViewBinding implements Unbinder {
  private SuppliesFilterActivity target;

  private View view7f0a0eb0;

  public SuppliesFilterActivity_ViewBinding(SuppliesFilterActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window. The activity's content must therefore already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuppliesFilterActivity_ViewBinding(final SuppliesFilterActivity target, View source) {
    this.target = target;

    // Each lookup finds the view and casts it to the field's type. The quoted text is used only in
    // the error message when the id is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.keyboardHiddenSection = Utils.findRequiredViewAsType(source, R.id.keyboardHiddenSection, "field 'keyboardHiddenSection'", ViewGroup.class);
    target.tvSelectedSiteLabel = Utils.findRequiredViewAsType(source, R.id.site_selection_label, "field 'tvSelectedSiteLabel'", TextView.class);
    target.tvSelectedSiteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'tvSelectedSiteName'", TextView.class);
    target.tvSelectedPressFamilies = Utils.findRequiredViewAsType(source, R.id.tv_selected_press_families, "field 'tvSelectedPressFamilies'", TextView.class);
    target.pressFamiliesLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.pb_press_families, "field 'pressFamiliesLoadingIndicator'", ProgressBar.class);
    target.llPressFamilies = Utils.findRequiredViewAsType(source, R.id.ll_press_families, "field 'llPressFamilies'", LinearLayout.class);
    target.llPressFamiliesError = Utils.findRequiredViewAsType(source, R.id.ll_press_families_error, "field 'llPressFamiliesError'", LinearLayout.class);
    target.channelCustomersLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'channelCustomersLayout'", CoordinatorLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", AppBarLayout.class);
    target.searchFiled = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchFiled'", EditText.class);
    target.itemsList = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'itemsList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onTryAgainClicked'");
    // Kept in a field so unbind can detach the listener from this exact view.
    view7f0a0eb0 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap gives one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTryAgainClicked();
      }
    });
    // The colour and drawables are resolved through the root view's context.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.w_color);
    target.siteIconDrawable = ContextCompat.getDrawable(context, R.drawable.site_icon);
    target.dopDownArrowDrawable = ContextCompat.getDrawable(context, R.drawable.arrow_bold);
  }

  @Override
  public void unbind() {
    SuppliesFilterActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target reference is cleared
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.keyboardHiddenSection = null;
    target.tvSelectedSiteLabel = null;
    target.tvSelectedSiteName = null;
    target.tvSelectedPressFamilies = null;
    target.pressFamiliesLoadingIndicator = null;
    target.llPressFamilies = null;
    target.llPressFamiliesError = null;
    target.channelCustomersLayout = null;
    target.searchBar = null;
    target.searchFiled = null;
    target.itemsList = null;

    // Removing the listener drops the anonymous class, which still holds a reference to the
    // activity.
    view7f0a0eb0.setOnClickListener(null);
    view7f0a0eb0 = null;
  }
}
