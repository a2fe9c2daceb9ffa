/*
 * Binds the image_picker_view layout, a LinearLayout root with a single RecyclerView for image
 * attachments. inflate creates the view and calls bind, which requires the list to be present.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ImagePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageAttachmentList;

  private ImagePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageAttachmentList) {
    this.rootView = rootView;
    this.imageAttachmentList = imageAttachmentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Adding the view to it happens below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.image_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerViewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // With one required child, the labelled block either returns a binding or exits with id set to
    // image_attachment_list.
    missingId: {
      id = R.id.image_attachment_list;
      RecyclerView imageAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachmentList == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // throws ClassCastException.
      return new ImagePickerViewBinding((LinearLayout) rootView, imageAttachmentList);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
