/*
 * Binds the image preview screen: a linear-layout root containing a zoomable PhotoView for the
 * asset, a second image view, and a PullBackLayout. inflate builds it from activity_image_preview,
 * and bind looks up the three children by id in that order. A NullPointerException names the first
 * child that is absent. Library views are found the same way as platform ones, with the result
 * assigned to the declared field type.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.hp.printosmobile.R;

import ooo.oxo.library.widget.PullBackLayout;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PhotoView so callers can use that library's zoom features directly rather than a
   * plain ImageView.
   */
  @NonNull
  public final PhotoView ivAsset;

  @NonNull
  public final ImageView ivDiscardImage;

  @NonNull
  public final PullBackLayout puller;

  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivAsset,
      @NonNull ImageView ivDiscardImage, @NonNull PullBackLayout puller) {
    this.rootView = rootView;
    this.ivAsset = ivAsset;
    this.ivDiscardImage = ivDiscardImage;
    this.puller = puller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iv_asset;
      PhotoView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_discard_image;
      ImageView ivDiscardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscardImage == null) {
        break missingId;
      }

      id = R.id.puller;
      // A view found under this id but of another type would fail with ClassCastException on
      // assignment, not with the missing-view error.
      PullBackLayout puller = ViewBindings.findChildViewById(rootView, id);
      if (puller == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new ActivityImagePreviewBinding((LinearLayout) rootView, ivAsset, ivDiscardImage,
          puller);
    }
    // If iv_asset and puller are both absent, only iv_asset is named, because the block exits at
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
