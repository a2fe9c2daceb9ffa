/*
 * Holds typed references to the views of the add_user_image_dialog layout, whose root is a
 * RelativeLayout. inflate only inflates the layout and delegates to bind. bind looks up six
 * required children by id in a fixed order and builds the instance through the private
 * constructor. If it cannot find one, it throws a NullPointerException naming the first missing
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class AddUserImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llCoinsContainer;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final HPTextView tvAddImageDismiss;

  @NonNull
  public final HPTextView tvAddUserImageBody;

  @NonNull
  public final HPTextView tvLetsDoThis;

  /**
   * Private, so every instance comes from bind with all six child views already checked for null.
   */
  private AddUserImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView3, @NonNull LinearLayout llCoinsContainer,
      @NonNull LinearLayout llMainContent, @NonNull HPTextView tvAddImageDismiss,
      @NonNull HPTextView tvAddUserImageBody, @NonNull HPTextView tvLetsDoThis) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.llCoinsContainer = llCoinsContainer;
    this.llMainContent = llMainContent;
    this.tvAddImageDismiss = tvAddImageDismiss;
    this.tvAddUserImageBody = tvAddUserImageBody;
    this.tvLetsDoThis = tvLetsDoThis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUserImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching, so the root gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUserImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, and parent must not be null when it is
    // true.
    View root = inflater.inflate(R.layout.add_user_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUserImageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. If imageView3 is found but ll_coins_container is not, the
    // break leaves id as R.id.ll_coins_container and the remaining four lookups are skipped.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_coins_container;
      LinearLayout llCoinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsContainer == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.tv_add_image_dismiss;
      HPTextView tvAddImageDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageDismiss == null) {
        break missingId;
      }

      id = R.id.tv_add_user_image_body;
      HPTextView tvAddUserImageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUserImageBody == null) {
        break missingId;
      }

      id = R.id.tv_lets_do_this;
      HPTextView tvLetsDoThis = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsDoThis == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the type of the private
      // rootView field.
      return new AddUserImageDialogBinding((RelativeLayout) rootView, imageView3, llCoinsContainer,
          llMainContent, tvAddImageDismiss, tvAddUserImageBody, tvLetsDoThis);
    }
    // The resource name, such as one ending in id/tv_lets_do_this, lets the message identify which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
