/*
 * Binds the support_cases_list_activity layout: a LinearLayout root holding a tab strip, a
 * ViewPager2 for case pages, two FrameLayout loading views and a nested toolbar binding. inflate
 * creates the tree and passes it to bind. bind resolves each view by id in a fixed order and
 * either returns a binding or throws naming the first missing id. The pager and tabs are only
 * referenced here, and this class does not connect them to each other.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;

public final class SupportCasesListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blockingLoadingIndicator;

  @NonNull
  public final ViewPager2 casesPager;

  @NonNull
  public final HPTabLayout casesStateTabs;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * This is a nested binding rather than a View, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private SupportCasesListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blockingLoadingIndicator, @NonNull ViewPager2 casesPager,
      @NonNull HPTabLayout casesStateTabs, @NonNull FrameLayout loadingView,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.blockingLoadingIndicator = blockingLoadingIndicator;
    this.casesPager = casesPager;
    this.casesStateTabs = casesStateTabs;
    this.loadingView = loadingView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCasesListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCasesListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent supplying only layout parameters. It is attached
    // via addView only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.support_cases_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCasesListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The order is
    // blocking_loading_indicator, cases_pager, cases_state_tabs, loading_view, then
    // toolbar_layout.
    missingId: {
      id = R.id.blocking_loading_indicator;
      FrameLayout blockingLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.cases_pager;
      ViewPager2 casesPager = ViewBindings.findChildViewById(rootView, id);
      if (casesPager == null) {
        break missingId;
      }

      id = R.id.cases_state_tabs;
      HPTabLayout casesStateTabs = ViewBindings.findChildViewById(rootView, id);
      if (casesStateTabs == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The toolbar root is null-checked here first, so its absence is reported by id like the
      // other views.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // SimpleToolbarBinding.bind then binds the toolbar's own children. Anything it throws is not
      // caught here.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // rootView is cast to LinearLayout only at this point, so a root of another type fails with
      // ClassCastException after all lookups have succeeded.
      return new SupportCasesListActivityBinding((LinearLayout) rootView, blockingLoadingIndicator,
          casesPager, casesStateTabs, loadingView, binding_toolbarLayout);
    }
    // The numeric id is converted to its resource name for the message. For example, a layout
    // without cases_pager fails here naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
