/*
 * Holds typed references to the views of the outbound_pending_order_part_row layout: a
 * LinearLayout root whose subtree holds a SwipeLayout, status, part and updated images, three
 * LinearLayouts and four text views. Either inflate overload inflates the layout and hands its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks up each child
 * by id in a fixed order. The private constructor runs only after every lookup has found a view,
 * so every public field of an instance refers to a real view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class OutboundPendingOrderPartRowBinding implements ViewBinding {
  /**
   * Root of the row, exposed only through getRoot and typed as the layout's top-level
   * LinearLayout; callers add this view, not the fields, to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llActionsContainer;

  @NonNull
  public final LinearLayout llPendingItemContainer;

  @NonNull
  public final LinearLayout nonTtHeader;

  @NonNull
  public final ImageView partImageView;

  @NonNull
  public final SwipeLayout swipeRevealLayout;

  @NonNull
  public final HPTextView tvCompletedConfirmQty;

  @NonNull
  public final HPTextView tvPartContent;

  @NonNull
  public final HPTextView tvPartName;

  @NonNull
  public final HPTextView tvReset;

  @NonNull
  public final ImageView updatedIcon;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private OutboundPendingOrderPartRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llActionsContainer,
      @NonNull LinearLayout llPendingItemContainer, @NonNull LinearLayout nonTtHeader,
      @NonNull ImageView partImageView, @NonNull SwipeLayout swipeRevealLayout,
      @NonNull HPTextView tvCompletedConfirmQty, @NonNull HPTextView tvPartContent,
      @NonNull HPTextView tvPartName, @NonNull HPTextView tvReset, @NonNull ImageView updatedIcon) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llActionsContainer = llActionsContainer;
    this.llPendingItemContainer = llPendingItemContainer;
    this.nonTtHeader = nonTtHeader;
    this.partImageView = partImageView;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvCompletedConfirmQty = tvCompletedConfirmQty;
    this.tvPartContent = tvPartContent;
    this.tvPartName = tvPartName;
    this.tvReset = tvReset;
    this.updatedIcon = updatedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so they come from
   * whichever container later adds the view.
   */
  @NonNull
  public static OutboundPendingOrderPartRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutboundPendingOrderPartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach true would return the parent rather
    // than the row; a given parent still supplies the root's layout params, and attaching is done
    // separately below so bind always receives the row itself.
    View root = inflater.inflate(R.layout.outbound_pending_order_part_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the eleven child ids; the root must be a LinearLayout,
   * or the cast at construction throws ClassCastException after every lookup has already passed.
   */
  @NonNull
  public static OutboundPendingOrderPartRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for; control reaches the code after the block only on failure, because success
    // returns from inside it.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_actions_container;
      LinearLayout llActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionsContainer == null) {
        break missingId;
      }

      id = R.id.ll_pending_item_container;
      LinearLayout llPendingItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPendingItemContainer == null) {
        break missingId;
      }

      id = R.id.non_tt_header;
      LinearLayout nonTtHeader = ViewBindings.findChildViewById(rootView, id);
      if (nonTtHeader == null) {
        break missingId;
      }

      id = R.id.part_image_view;
      ImageView partImageView = ViewBindings.findChildViewById(rootView, id);
      if (partImageView == null) {
        break missingId;
      }

      id = R.id.swipe_reveal_layout;
      SwipeLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.tv_completed_confirm_qty;
      HPTextView tvCompletedConfirmQty = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedConfirmQty == null) {
        break missingId;
      }

      id = R.id.tv_part_content;
      HPTextView tvPartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPartContent == null) {
        break missingId;
      }

      id = R.id.tv_part_name;
      HPTextView tvPartName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartName == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      HPTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.updated_icon;
      ImageView updatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (updatedIcon == null) {
        break missingId;
      }

      return new OutboundPendingOrderPartRowBinding((LinearLayout) rootView, ivStatus,
          llActionsContainer, llPendingItemContainer, nonTtHeader, partImageView, swipeRevealLayout,
          tvCompletedConfirmQty, tvPartContent, tvPartName, tvReset, updatedIcon);
    }
    // Example: if iv_status is found but ll_actions_container is not, id still holds
    // R.id.ll_actions_container here, and getResourceName turns it into its package:type/entry
    // name ending in id/ll_actions_container; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
