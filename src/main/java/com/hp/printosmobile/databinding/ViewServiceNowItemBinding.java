/*
 * Binds a ConstraintLayout item layout to its drill-down image, message text and service center
 * image. inflate creates the views and delegates to bind. bind resolves all three by ID and either
 * builds the holder or throws, naming the first missing one.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ViewServiceNowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drillDownImage;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView serviceCenterImage;

  private ViewServiceNowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drillDownImage, @NonNull TextView messageTextView,
      @NonNull ImageView serviceCenterImage) {
    this.rootView = rootView;
    this.drillDownImage = drillDownImage;
    this.messageTextView = messageTextView;
    this.serviceCenterImage = serviceCenterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceNowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceNowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns this item's root rather than the parent, which bind
    // needs in order to cast it to ConstraintLayout. Attaching happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_service_now_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceNowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the first absent child. If only
    // service_center_image is absent, both earlier lookups pass and id ends as
    // R.id.service_center_image.
    missingId: {
      id = R.id.drill_down_image;
      ImageView drillDownImage = ViewBindings.findChildViewById(rootView, id);
      if (drillDownImage == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.service_center_image;
      ImageView serviceCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterImage == null) {
        break missingId;
      }

      // A layout root other than ConstraintLayout throws ClassCastException at this cast.
      return new ViewServiceNowItemBinding((ConstraintLayout) rootView, drillDownImage,
          messageTextView, serviceCenterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
