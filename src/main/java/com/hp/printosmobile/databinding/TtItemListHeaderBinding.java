/*
 * Binds the tt_item_list_header layout. The LinearLayout root is exposed through getRoot and also
 * as llHeader, alongside a ScannedSerialsGallery, the LinearLayout with id
 * scanned_serials_gallery_container and a header HPTextView. bind resolves those three children in
 * order and throws a NullPointerException on the first one not found below the root. inflate
 * always ends in bind.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TtItemListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ScannedSerialsGallery scannedSerialsGallery;

  @NonNull
  public final LinearLayout scannedSerialsGalleryContainer;

  @NonNull
  public final HPTextView tvItemsSerialsScannedHeader;

  private TtItemListHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull ScannedSerialsGallery scannedSerialsGallery,
      @NonNull LinearLayout scannedSerialsGalleryContainer,
      @NonNull HPTextView tvItemsSerialsScannedHeader) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.scannedSerialsGallery = scannedSerialsGallery;
    this.scannedSerialsGalleryContainer = scannedSerialsGalleryContainer;
    this.tvItemsSerialsScannedHeader = tvItemsSerialsScannedHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tt_item_list_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtItemListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // llHeader is the root itself, so it needs no lookup and can never be reported missing. This
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.scanned_serials_gallery;
      ScannedSerialsGallery scannedSerialsGallery = ViewBindings.findChildViewById(rootView, id);
      if (scannedSerialsGallery == null) {
        break missingId;
      }

      // Searched from the root rather than from the gallery, so how these two views are nested
      // does not matter as long as both sit below the root.
      id = R.id.scanned_serials_gallery_container;
      LinearLayout scannedSerialsGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannedSerialsGalleryContainer == null) {
        break missingId;
      }

      id = R.id.tv_items_serials_scanned_header;
      HPTextView tvItemsSerialsScannedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsSerialsScannedHeader == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new TtItemListHeaderBinding((LinearLayout) rootView, llHeader, scannedSerialsGallery,
          scannedSerialsGalleryContainer, tvItemsSerialsScannedHeader);
    }
    // For example, with the container present but tv_items_serials_scanned_header absent, the
    // third check breaks and the message names that header id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
