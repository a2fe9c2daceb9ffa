/*
 * Binds the activity_supplies_open_order layout: a LinearLayout root with a progress bar, a
 * RecyclerView and an included toolbar. bind checks the first two by id, then finds the toolbar's
 * root view and wraps it in its own SimpleToolbarBinding, which is stored as a field. A missing id
 * stops the checks and throws with that id's resource name.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivitySuppliesOpenOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView openOrderList;

  /**
   * A nested binding rather than a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  private ActivitySuppliesOpenOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView openOrderList,
      @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.openOrderList = openOrderList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuppliesOpenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuppliesOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplies_open_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuppliesOpenOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.open_order_list;
      RecyclerView openOrderList = ViewBindings.findChildViewById(rootView, id);
      if (openOrderList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View because only its presence is checked here; its contents are bound by
      // SimpleToolbarBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a non-null view;
      // whatever it throws propagates out of this method.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      return new ActivitySuppliesOpenOrderBinding((LinearLayout) rootView, loadingIndicator,
          openOrderList, binding_toolbarLayout);
    }
    // Reports the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
