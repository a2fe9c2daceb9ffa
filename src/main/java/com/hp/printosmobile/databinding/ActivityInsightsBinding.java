/*
 * Holds references to the views of the insights screen layout. The inflate overloads build the
 * tree from R.layout.activity_insights and pass its root to bind. bind looks up each required view
 * by id, throws naming the first missing one, and otherwise hands them all to the private
 * constructor. The field llRootScreenContainer is the root itself rather than a looked-up child.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPScrollView;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityInsightsBinding implements ViewBinding {
  /**
   * Root of the bound tree; llRootScreenContainer refers to this same LinearLayout, so getRoot()
   * and that field return one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTabLayout divisionsSelector;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout llPanelsContainer;

  @NonNull
  public final LinearLayout llRootScreenContainer;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final RelativeLayout rlDataContainer;

  @NonNull
  public final RelativeLayout rlLoadingInterceptingContainer;

  @NonNull
  public final LinearLayout rlNoDataContainer;

  @NonNull
  public final HPScrollView svPanelsContainerScroll;

  @NonNull
  public final HPTextView tvNoData;

  /**
   * Private, so instances come only from bind, after every view has been found; argument order
   * must match the call at the end of bind.
   */
  private ActivityInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull HPTabLayout divisionsSelector, @NonNull ImageView errorIcon,
      @NonNull LinearLayout llPanelsContainer, @NonNull LinearLayout llRootScreenContainer,
      @NonNull ProgressBar pbLoadingIndicator, @NonNull RelativeLayout rlDataContainer,
      @NonNull RelativeLayout rlLoadingInterceptingContainer, @NonNull LinearLayout rlNoDataContainer,
      @NonNull HPScrollView svPanelsContainerScroll, @NonNull HPTextView tvNoData) {
    this.rootView = rootView;
    this.divisionsSelector = divisionsSelector;
    this.errorIcon = errorIcon;
    this.llPanelsContainer = llPanelsContainer;
    this.llRootScreenContainer = llRootScreenContainer;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.rlDataContainer = rlDataContainer;
    this.rlLoadingInterceptingContainer = rlLoadingInterceptingContainer;
    this.rlNoDataContainer = rlNoDataContainer;
    this.svPanelsContainerScroll = svPanelsContainerScroll;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the returned view is the layout root, not parent.
    // Attaching, when requested, is done explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsightsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the missing view, which the code
    // after the block reports; success returns from inside the block.
    missingId: {
      id = R.id.divisions_selector;
      HPTabLayout divisionsSelector = ViewBindings.findChildViewById(rootView, id);
      if (divisionsSelector == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.ll_panels_container;
      LinearLayout llPanelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPanelsContainer == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup because findChildViewById searches below rootView and
      // would not match the root's own id. This cast also requires the root to be a LinearLayout
      // and fails with ClassCastException otherwise, before the remaining lookups run.
      LinearLayout llRootScreenContainer = (LinearLayout) rootView;

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.rl_data_container;
      RelativeLayout rlDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDataContainer == null) {
        break missingId;
      }

      id = R.id.rl_loading_intercepting_container;
      RelativeLayout rlLoadingInterceptingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingInterceptingContainer == null) {
        break missingId;
      }

      id = R.id.rl_no_data_container;
      LinearLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataContainer == null) {
        break missingId;
      }

      id = R.id.sv_panels_container_scroll;
      HPScrollView svPanelsContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (svPanelsContainerScroll == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      HPTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView goes in twice in effect, once as the
      // root and once as llRootScreenContainer.
      return new ActivityInsightsBinding((LinearLayout) rootView, divisionsSelector, errorIcon,
          llPanelsContainer, llRootScreenContainer, pbLoadingIndicator, rlDataContainer,
          rlLoadingInterceptingContainer, rlNoDataContainer, svPanelsContainerScroll, tvNoData);
    }
    // Converts the missing id to its resource name, for example ending in id/tv_no_data if that
    // view was absent, and throws; only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
