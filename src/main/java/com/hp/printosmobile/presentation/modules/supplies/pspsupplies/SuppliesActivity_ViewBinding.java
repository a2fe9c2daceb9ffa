/*
 * Wires the supplies screen's views to its fields and click handlers. The one-argument constructor
 * binds against the activity's window decor view, and the two-argument one looks up each view by
 * id and attaches debounced listeners: the warning layout goes to onClick, the POD and filter menu
 * items go to their handlers, and the retry button goes to onTryAgainClicked. unbind nulls every
 * field and removes every listener it attached, keeping its own view references only to make that
 * removal possible.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public class SuppliesActivity_ViewBinding implements Unbinder {
  private SuppliesActivity target;

  private View warningLayoutView;

  private View podMenuView;

  private View filterMenuView;

  private View retryButtonView;

  @UiThread
  public SuppliesActivity_ViewBinding(SuppliesActivity target) {
    // Uses the decor view so every id in the activity's whole window can be found, toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuppliesActivity_ViewBinding(SuppliesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDisplayName = Utils.findRequiredViewAsType(source, R.id.toolbar_display_title, "field 'toolbarDisplayName'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
    target.emptyListLayout = Utils.findRequiredView(source, R.id.empty_list_layout, "field 'emptyListLayout'");
    target.emptyListTextView = Utils.findRequiredViewAsType(source, R.id.empty_list_text_view, "field 'emptyListTextView'", TextView.class);
    target.suppliesCategoriesTabLayout = Utils.findRequiredViewAsType(source, R.id.supplies_categories_tabs, "field 'suppliesCategoriesTabLayout'", HPTabLayout.class);
    target.suppliesItemsPager = Utils.findRequiredViewAsType(source, R.id.supplies_items_pager, "field 'suppliesItemsPager'", ViewPager2.class);
    // Reused for each view that gets a click listener, so one local holds the view before it is
    // saved to its own field.
    View view;
    // The warning layout is both stored on the activity and made clickable, so it is looked up
    // once as a plain view and then cast.
    view = Utils.findRequiredView(source, R.id.supplies_warning_layout, "field 'suppliesWarningLayout' and method 'onClick'");
    // castView checks the found view is a LinearLayout and fails otherwise, as the typed lookups
    // above do.
    target.suppliesWarningLayout = Utils.castView(view, R.id.supplies_warning_layout, "field 'suppliesWarningLayout'", LinearLayout.class);
    warningLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onClick can tell which view fired it.
        target.onClick(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.suppliesWarningTextView = Utils.findRequiredViewAsType(source, R.id.supplies_warning_text_view, "field 'suppliesWarningTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.fullCycleCountFragmentContainer = Utils.findRequiredViewAsType(source, R.id.full_cycle_count_fragment_container, "field 'fullCycleCountFragmentContainer'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The only optional lookup: suppliesFab is null when the layout has no supplies_fab view, so
    // the activity must check it before use.
    target.suppliesFab = Utils.findOptionalViewAsType(source, R.id.supplies_fab, "field 'suppliesFab'", FabSpeedDial.class);
    view = Utils.findRequiredView(source, R.id.menu_pod, "method 'onPODMenuClicked'");
    // Stored on the activity as well as kept here for listener removal in unbind.
    target.podMenuItem = view;
    podMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPODMenuClicked();
      }
    });
    // The filter menu view is kept as menuFilter and also receives clicks that go to
    // onFilterIconPressed.
    view = Utils.findRequiredView(source, R.id.menu_filter, "field 'menuFilter' and method 'onFilterIconPressed'");
    target.menuFilter = view;
    filterMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterIconPressed();
      }
    });
    // Kept only locally because the activity declares no field for the retry button.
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
  public void unbind() {
    SuppliesActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDisplayName = null;
    target.toolbarSubtitle = null;
    target.contentLayout = null;
    target.loadingIndicator = null;
    target.emptyListLayout = null;
    target.emptyListTextView = null;
    target.suppliesCategoriesTabLayout = null;
    target.suppliesItemsPager = null;
    target.suppliesWarningLayout = null;
    target.mainLayout = null;
    target.suppliesWarningTextView = null;
    target.errorLayout = null;
    target.fullCycleCountFragmentContainer = null;
    target.swipeRefreshLayout = null;
    target.suppliesFab = null;
    target.podMenuItem = null;
    target.menuFilter = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // activity after bindings are cleared.
    warningLayoutView.setOnClickListener(null);
    warningLayoutView = null;
    podMenuView.setOnClickListener(null);
    podMenuView = null;
    filterMenuView.setOnClickListener(null);
    filterMenuView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
