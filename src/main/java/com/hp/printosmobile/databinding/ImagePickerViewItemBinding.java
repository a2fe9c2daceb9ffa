/*
 * Binds the image_picker_view_item layout: a RelativeLayout root with an add button, the attached
 * image, a delete button and a further view under image_view. inflate produces the tree for bind.
 * bind fetches each child by id and throws with the first missing id, so every public field of a
 * returned binding is non-null.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ImagePickerViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImageViewButton;

  @NonNull
  public final ImageView attachedImage;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final View imageView;

  private ImagePickerViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addImageViewButton, @NonNull ImageView attachedImage,
      @NonNull ImageView deleteButton, @NonNull View imageView) {
    this.rootView = rootView;
    this.addImageViewButton = addImageViewButton;
    this.attachedImage = attachedImage;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. This lets the parent shape the layout parameters
    // without the inflater adding the view itself.
    View root = inflater.inflate(R.layout.image_picker_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerViewItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The checks follow field order: add_image_view_button, attached_image, delete_button,
    // image_view. If only delete_button is absent, the first two lookups succeed and the exception
    // names delete_button.
    missingId: {
      id = R.id.add_image_view_button;
      ImageView addImageViewButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageViewButton == null) {
        break missingId;
      }

      id = R.id.attached_image;
      ImageView attachedImage = ViewBindings.findChildViewById(rootView, id);
      if (attachedImage == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      // This child is held as a plain View, so whatever widget type carries image_view is accepted
      // without a cast check.
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImagePickerViewItemBinding((RelativeLayout) rootView, addImageViewButton,
          attachedImage, deleteButton, imageView);
    }
    // id is the one whose lookup returned null, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
