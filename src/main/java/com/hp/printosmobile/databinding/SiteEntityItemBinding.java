/*
 * Binds the site_entity_item layout, a CardView root with one image and two text views, to typed
 * fields. inflate creates the tree and calls bind. bind finds the three children by id in order
 * and throws a NullPointerException naming the first missing one, so a returned binding has no
 * null fields.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SiteEntityItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; none of the three looked-up views is the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivManagedByHpView;

  @NonNull
  public final HPTextView tvEndUserId;

  @NonNull
  public final HPTextView tvUserName;

  private SiteEntityItemBinding(@NonNull CardView rootView, @NonNull ImageView ivManagedByHpView,
      @NonNull HPTextView tvEndUserId, @NonNull HPTextView tvUserName) {
    this.rootView = rootView;
    this.ivManagedByHpView = ivManagedByHpView;
    this.tvEndUserId = tvEndUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteEntityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static SiteEntityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.site_entity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteEntityItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_managed_by_hp_view;
      ImageView ivManagedByHpView = ViewBindings.findChildViewById(rootView, id);
      if (ivManagedByHpView == null) {
        break missingId;
      }

      id = R.id.tv_end_user_id;
      HPTextView tvEndUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvEndUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      HPTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups, so a root of another type
      // throws ClassCastException here.
      return new SiteEntityItemBinding((CardView) rootView, ivManagedByHpView, tvEndUserId,
          tvUserName);
    }
    // If iv_managed_by_hp_view and tv_end_user_id are found but tv_user_name is not, id is
    // R.id.tv_user_name, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
