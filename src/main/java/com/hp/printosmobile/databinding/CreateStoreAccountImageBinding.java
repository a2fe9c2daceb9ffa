/*
 * Wraps an inflated create_store_account_image layout so callers reach its store image and its
 * more-items text view through typed fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child by ID, casts
 * the root to FrameLayout and builds the binding. A missing child stops construction with a
 * NullPointerException naming its resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class CreateStoreAccountImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageStore;

  @NonNull
  public final HPTextView textMoreItems;

  private CreateStoreAccountImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageStore, @NonNull HPTextView textMoreItems) {
    this.rootView = rootView;
    this.imageStore = imageStore;
    this.textMoreItems = textMoreItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateStoreAccountImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStoreAccountImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching happens separately below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.create_store_account_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStoreAccountImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.image_store;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
      if (imageStore == null) {
        break missingId;
      }

      id = R.id.text_more_items;
      HPTextView textMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (textMoreItems == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here even after both children are found.
      return new CreateStoreAccountImageBinding((FrameLayout) rootView, imageStore, textMoreItems);
    }
    // id still holds the ID of the lookup that failed. For example, if the image was found but the
    // text was not, it is R.id.text_more_items, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
