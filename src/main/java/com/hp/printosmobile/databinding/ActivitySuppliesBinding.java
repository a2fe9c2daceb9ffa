/*
 * Builds a typed view holder for the activity_supplies layout. Its root is a LinearLayout with
 * sixteen required child views, including a tab layout, a ViewPager2, a speed-dial FAB and a
 * SwipeRefreshLayout. The two inflate overloads create the hierarchy and hand it to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks the children up in a fixed
 * order and stops at the first one that is absent. It then either returns a binding through the
 * private constructor or throws with that view's resource name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public final class ActivitySuppliesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView doFullCycleButton;

  @NonNull
  public final HPTextView doFullCycleTextView;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final HPTextView emptyListTextView;

  @NonNull
  public final FrameLayout fullCycleCountFragmentContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final HPTabLayout suppliesCategoriesTabs;

  @NonNull
  public final FabSpeedDial suppliesFab;

  @NonNull
  public final ViewPager2 suppliesItemsPager;

  @NonNull
  public final ImageView suppliesWarningIcon;

  @NonNull
  public final LinearLayout suppliesWarningLayout;

  @NonNull
  public final HPTextView suppliesWarningTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivitySuppliesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView doFullCycleButton,
      @NonNull HPTextView doFullCycleTextView, @NonNull LinearLayout emptyListLayout,
      @NonNull HPTextView emptyListTextView,
      @NonNull FrameLayout fullCycleCountFragmentContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout mainLayout, @NonNull ImageView shareIcon,
      @NonNull HPTabLayout suppliesCategoriesTabs, @NonNull FabSpeedDial suppliesFab,
      @NonNull ViewPager2 suppliesItemsPager, @NonNull ImageView suppliesWarningIcon,
      @NonNull LinearLayout suppliesWarningLayout, @NonNull HPTextView suppliesWarningTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.doFullCycleButton = doFullCycleButton;
    this.doFullCycleTextView = doFullCycleTextView;
    this.emptyListLayout = emptyListLayout;
    this.emptyListTextView = emptyListTextView;
    this.fullCycleCountFragmentContainer = fullCycleCountFragmentContainer;
    this.loadingIndicator = loadingIndicator;
    this.mainLayout = mainLayout;
    this.shareIcon = shareIcon;
    this.suppliesCategoriesTabs = suppliesCategoriesTabs;
    this.suppliesFab = suppliesFab;
    this.suppliesItemsPager = suppliesItemsPager;
    this.suppliesWarningIcon = suppliesWarningIcon;
    this.suppliesWarningLayout = suppliesWarningLayout;
    this.suppliesWarningTextView = suppliesWarningTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added by the
    // addView call below, so a null parent in that case fails at that call.
    View root = inflater.inflate(R.layout.activity_supplies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuppliesBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the lookup in progress, so breaking out of this block
    // leaves the missing view's id for the message below.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById returns a type inferred from the variable it is assigned to. A view with
      // this id but of a different class therefore fails with a ClassCastException at this
      // assignment, not with the missing-view error.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.do_full_cycle_button;
      ImageView doFullCycleButton = ViewBindings.findChildViewById(rootView, id);
      if (doFullCycleButton == null) {
        break missingId;
      }

      id = R.id.do_full_cycle_text_view;
      HPTextView doFullCycleTextView = ViewBindings.findChildViewById(rootView, id);
      if (doFullCycleTextView == null) {
        break missingId;
      }

      id = R.id.empty_list_layout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_text_view;
      HPTextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.full_cycle_count_fragment_container;
      FrameLayout fullCycleCountFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullCycleCountFragmentContainer == null) {
        break missingId;
      }

      // Checks run in field order. For example, if loading_indicator and supplies_fab were both
      // absent, the search stops here and the later views are never looked up.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.supplies_categories_tabs;
      HPTabLayout suppliesCategoriesTabs = ViewBindings.findChildViewById(rootView, id);
      if (suppliesCategoriesTabs == null) {
        break missingId;
      }

      id = R.id.supplies_fab;
      // The FabSpeedDial is found exactly like the platform widgets; any view class can be bound
      // this way as long as the layout declares it under this id.
      FabSpeedDial suppliesFab = ViewBindings.findChildViewById(rootView, id);
      if (suppliesFab == null) {
        break missingId;
      }

      id = R.id.supplies_items_pager;
      ViewPager2 suppliesItemsPager = ViewBindings.findChildViewById(rootView, id);
      if (suppliesItemsPager == null) {
        break missingId;
      }

      id = R.id.supplies_warning_icon;
      ImageView suppliesWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (suppliesWarningIcon == null) {
        break missingId;
      }

      id = R.id.supplies_warning_layout;
      LinearLayout suppliesWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppliesWarningLayout == null) {
        break missingId;
      }

      id = R.id.supplies_warning_text_view;
      HPTextView suppliesWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (suppliesWarningTextView == null) {
        break missingId;
      }

      // The last check; reaching the return below means all sixteen lookups found a view.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another type
      // fails here with a ClassCastException.
      return new ActivitySuppliesBinding((LinearLayout) rootView, contentLayout, doFullCycleButton,
          doFullCycleTextView, emptyListLayout, emptyListTextView, fullCycleCountFragmentContainer,
          loadingIndicator, mainLayout, shareIcon, suppliesCategoriesTabs, suppliesFab,
          suppliesItemsPager, suppliesWarningIcon, suppliesWarningLayout, suppliesWarningTextView,
          swipeRefreshLayout);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
