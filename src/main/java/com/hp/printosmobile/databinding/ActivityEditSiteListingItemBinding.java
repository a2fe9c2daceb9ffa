/*
 * Binds the views of a site listing card: a static map image, a second image, a linear container,
 * and site name and address text. inflate produces the root and passes it to bind. bind uses the
 * root card itself as cvSiteItem, finds the other five children in a fixed order, and builds the
 * holder through the private constructor. A missing child stops binding with an exception naming
 * its resource.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityEditSiteListingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind passes the root in both
   * positions.
   */
  @NonNull
  public final CardView cvSiteItem;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivStaticMap;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final HPTextView tvSiteAddress;

  @NonNull
  public final HPTextView tvSiteName;

  /**
   * Private; instances come only from bind after every child lookup has succeeded.
   */
  private ActivityEditSiteListingItemBinding(@NonNull CardView rootView,
      @NonNull CardView cvSiteItem, @NonNull ImageView imageView4, @NonNull ImageView ivStaticMap,
      @NonNull LinearLayout linearLayout2, @NonNull HPTextView tvSiteAddress,
      @NonNull HPTextView tvSiteName) {
    this.rootView = rootView;
    this.cvSiteItem = cvSiteItem;
    this.imageView4 = imageView4;
    this.ivStaticMap = ivStaticMap;
    this.linearLayout2 = linearLayout2;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSiteListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSiteListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; the card is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_site_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSiteListingItemBinding bind(@NonNull View rootView) {
    // The root card is itself the cvSiteItem view; the block below is left with the id of the
    // first required child view that is missing.
    CardView cvSiteItem = (CardView) rootView;
    int id;
    // id is assigned before each lookup, so on a break it names the first child not found. With
    // both iv_static_map and tv_site_name missing, the exception names iv_static_map.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_static_map;
      ImageView ivStaticMap = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticMap == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_site_address;
      HPTextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      HPTextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and cvSiteItem end up as the same
      // card.
      return new ActivityEditSiteListingItemBinding((CardView) rootView, cvSiteItem, imageView4,
          ivStaticMap, linearLayout2, tvSiteAddress, tvSiteName);
    }
    // The stored id is turned into its resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
