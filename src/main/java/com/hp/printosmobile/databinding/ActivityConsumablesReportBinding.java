/*
 * Binds the activity_consumables_report layout to typed references for its views. inflate builds
 * the view tree and hands its root to bind, which looks up each required child by id in a fixed
 * order. Once all are found, the private constructor stores them in final fields, so a returned
 * instance never holds a null field. The first view not found stops binding with a
 * NullPointerException that names its id. The two nested layouts, errorLayout and toolbarLayout,
 * are wrapped by their own binding classes instead of being kept as bare views.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityConsumablesReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; every other field is a descendant
   * of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding, built inside bind from the view with id error_layout, so its own children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout noInformationLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding built from the view with id toolbar_layout, in the same way as errorLayout.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView tvNoInformation;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; that is why no
   * argument is checked for null here.
   */
  private ActivityConsumablesReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull ImageView ivError,
      @NonNull LinearLayout noInformationLayout, @NonNull ViewPager2 pager,
      @NonNull ProgressBar pbLoading, @NonNull TabLayout tabLayout,
      @NonNull SimpleToolbarBinding toolbarLayout, @NonNull HPTextView tvNoInformation) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivError = ivError;
    this.noInformationLayout = noInformationLayout;
    this.pager = pager;
    this.pbLoading = pbLoading;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvNoInformation = tvNoInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityConsumablesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsumablesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout root itself rather than the
    // parent. Attaching, when asked for, is done by hand just below. The parent is still passed so
    // that the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_consumables_report, parent, false);
    // With attachToParent true the parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumablesReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.error_layout;
      // findChildViewById searches only beneath rootView, so the root itself never matches an id.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included layout is bound by its own class, which throws for any of its own missing
      // children before the remaining ids here are checked.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.no_information_layout;
      LinearLayout noInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInformationLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_no_information;
      HPTextView tvNoInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInformation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityConsumablesReportBinding((ConstraintLayout) rootView, binding_errorLayout,
          ivError, noInformationLayout, pager, pbLoading, tabLayout, binding_toolbarLayout,
          tvNoInformation);
    }
    // Reached only through a break, so id still holds the id that was not found. getResourceName
    // turns it into its full resource name; for example, a missing pager gives a name ending in
    // id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
