/*
 * Binds the outbound_pending_order_row layout: a CardView root whose subtree holds two images, two
 * LinearLayouts and three text views. Both inflate overloads end in bind, and bind can also be
 * used on a view inflated elsewhere. bind finds the seven children by id in a fixed order and
 * builds the instance only when all are present. Otherwise it throws with the name of the first
 * absent id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class OutboundPendingOrderRowBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot; it is the view a caller places in a list or container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivManagedByHpView;

  @NonNull
  public final LinearLayout llCreatedTotalContainer;

  @NonNull
  public final LinearLayout llPspName;

  @NonNull
  public final HPTextView tvCreateDate;

  @NonNull
  public final HPTextView tvPspName;

  @NonNull
  public final HPTextView tvTotalItem;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private OutboundPendingOrderRowBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivManagedByHpView, @NonNull LinearLayout llCreatedTotalContainer,
      @NonNull LinearLayout llPspName, @NonNull HPTextView tvCreateDate,
      @NonNull HPTextView tvPspName, @NonNull HPTextView tvTotalItem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivManagedByHpView = ivManagedByHpView;
    this.llCreatedTotalContainer = llCreatedTotalContainer;
    this.llPspName = llPspName;
    this.tvCreateDate = tvCreateDate;
    this.tvPspName = tvPspName;
    this.tvTotalItem = tvTotalItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutboundPendingOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutboundPendingOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the card gets matching layout params; attach stays false so the
    // returned view is the card itself, not the parent.
    View root = inflater.inflate(R.layout.outbound_pending_order_row, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView; a root of any other type passes all seven lookups and then fails
   * the cast with ClassCastException.
   */
  @NonNull
  public static OutboundPendingOrderRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_managed_by_hp_view;
      ImageView ivManagedByHpView = ViewBindings.findChildViewById(rootView, id);
      if (ivManagedByHpView == null) {
        break missingId;
      }

      id = R.id.ll_created_total_container;
      LinearLayout llCreatedTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedTotalContainer == null) {
        break missingId;
      }

      id = R.id.ll_psp_name;
      LinearLayout llPspName = ViewBindings.findChildViewById(rootView, id);
      if (llPspName == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      HPTextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_psp_name;
      HPTextView tvPspName = ViewBindings.findChildViewById(rootView, id);
      if (tvPspName == null) {
        break missingId;
      }

      id = R.id.tv_total_item;
      HPTextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the constructor's arguments is
      // null.
      return new OutboundPendingOrderRowBinding((CardView) rootView, ivIcon, ivManagedByHpView,
          llCreatedTotalContainer, llPspName, tvCreateDate, tvPspName, tvTotalItem);
    }
    // id holds the first id that failed: for example, missing tv_create_date with the four earlier
    // views present reports the name ending in id/tv_create_date, and tv_psp_name and
    // tv_total_item are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
