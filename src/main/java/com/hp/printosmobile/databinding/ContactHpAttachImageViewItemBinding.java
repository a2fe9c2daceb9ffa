/*
 * Gives typed access to the four children of the contact_hp_attach_image_view_item layout under a
 * FrameLayout root. inflate creates the view tree and defers to bind. bind finds each child by id
 * in order and fails with a NullPointerException naming the first absent id, so every field of a
 * built instance is non-null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ContactHpAttachImageViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addSign;

  @NonNull
  public final ImageView attachedImage;

  @NonNull
  public final RelativeLayout attachedImageContainer;

  @NonNull
  public final FrameLayout attachedImageRemoveButton;

  /**
   * Private, and reached only from bind once all four lookups have returned views.
   */
  private ContactHpAttachImageViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addSign, @NonNull ImageView attachedImage,
      @NonNull RelativeLayout attachedImageContainer,
      @NonNull FrameLayout attachedImageRemoveButton) {
    this.rootView = rootView;
    this.addSign = addSign;
    this.attachedImage = attachedImage;
    this.attachedImageContainer = attachedImageContainer;
    this.attachedImageRemoveButton = attachedImageRemoveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactHpAttachImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactHpAttachImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in only for layout params; attaching happens through addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.contact_hp_attach_image_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactHpAttachImageViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the id whose lookup returned null.
    missingId: {
      id = R.id.add_sign;
      ImageView addSign = ViewBindings.findChildViewById(rootView, id);
      if (addSign == null) {
        break missingId;
      }

      id = R.id.attached_image;
      ImageView attachedImage = ViewBindings.findChildViewById(rootView, id);
      if (attachedImage == null) {
        break missingId;
      }

      id = R.id.attached_image_container;
      RelativeLayout attachedImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageContainer == null) {
        break missingId;
      }

      id = R.id.attached_image_remove_button;
      FrameLayout attachedImageRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageRemoveButton == null) {
        break missingId;
      }

      // rootView is the outer FrameLayout, while attachedImageRemoveButton is a separate
      // FrameLayout found beneath it. The cast throws ClassCastException for any other root type.
      return new ContactHpAttachImageViewItemBinding((FrameLayout) rootView, addSign, attachedImage,
          attachedImageContainer, attachedImageRemoveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
