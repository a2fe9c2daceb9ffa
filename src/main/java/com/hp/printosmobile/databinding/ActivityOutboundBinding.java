/*
 * Binds the activity_outbound layout, which pairs a tab strip and a ViewPager2 with data, loading,
 * empty-state and toolbar containers. inflate builds the view tree and hands its root to bind,
 * which checks eight required ids in order and passes the found views to the private constructor.
 * The toolbar include becomes a MenuToolbarBinding during bind. References are final for the
 * binding's whole life, and a missing id stops creation with an exception naming that id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityOutboundBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind; a root that is not a LinearLayout throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDataContainer;

  @NonNull
  public final ConstraintLayout clLoadingContainer;

  @NonNull
  public final MenuToolbarBinding incToolbarLayout;

  @NonNull
  public final ImageView ivCreateOrder;

  @NonNull
  public final RelativeLayout rlNoDataContainer;

  /**
   * Exposed separately from viewpager; nothing in this class links the tabs to the pager, so that
   * is left to the caller.
   */
  @NonNull
  public final HPTabLayout slidingTabs;

  @NonNull
  public final HPTextView tvNoOrdersFoundLabel;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Called only from bind once every view has been resolved, so no field is ever null.
   */
  private ActivityOutboundBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDataContainer, @NonNull ConstraintLayout clLoadingContainer,
      @NonNull MenuToolbarBinding incToolbarLayout, @NonNull ImageView ivCreateOrder,
      @NonNull RelativeLayout rlNoDataContainer, @NonNull HPTabLayout slidingTabs,
      @NonNull HPTextView tvNoOrdersFoundLabel, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clDataContainer = clDataContainer;
    this.clLoadingContainer = clLoadingContainer;
    this.incToolbarLayout = incToolbarLayout;
    this.ivCreateOrder = ivCreateOrder;
    this.rlNoDataContainer = rlNoDataContainer;
    this.slidingTabs = slidingTabs;
    this.tvNoOrdersFoundLabel = tvNoOrdersFoundLabel;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutboundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached root whose layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; the manual addView
    // below does the attaching, keeping the value passed to bind the same either way.
    View root = inflater.inflate(R.layout.activity_outbound, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutboundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Checks follow field order; with sliding_tabs and viewpager both absent, the exception
    // reports sliding_tabs because it is checked first.
    missingId: {
      id = R.id.cl_data_container;
      ConstraintLayout clDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDataContainer == null) {
        break missingId;
      }

      id = R.id.cl_loading_container;
      ConstraintLayout clLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingContainer == null) {
        break missingId;
      }

      id = R.id.inc_toolbar_layout;
      View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarLayout == null) {
        break missingId;
      }
      // The include is bound as its own unit, so its inner views are resolved against the
      // include's root, not this layout's root.
      MenuToolbarBinding binding_incToolbarLayout = MenuToolbarBinding.bind(incToolbarLayout);

      id = R.id.iv_create_order;
      ImageView ivCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateOrder == null) {
        break missingId;
      }

      id = R.id.rl_no_data_container;
      RelativeLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataContainer == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      HPTabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.tv_no_orders_found_label;
      HPTextView tvNoOrdersFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrdersFoundLabel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed.
      return new ActivityOutboundBinding((LinearLayout) rootView, clDataContainer,
          clLoadingContainer, binding_incToolbarLayout, ivCreateOrder, rlNoDataContainer,
          slidingTabs, tvNoOrdersFoundLabel, viewpager);
    }
    // Converts the failing id to its "package:id/name" resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
