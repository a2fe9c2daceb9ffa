/*
 * Binds the single-text-view site listing create item layout. inflate inflates it and passes the
 * root to bind. bind finds the site_name child and wraps it together with the LinearLayout root,
 * or throws an exception naming that resource when the child is absent.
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
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityEditSiteListingCreateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView siteName;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ActivityEditSiteListingCreateItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView siteName) {
    this.rootView = rootView;
    this.siteName = siteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSiteListingCreateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSiteListingCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it gains the view only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_edit_site_listing_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSiteListingCreateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single required view, site_name is the only id that can reach the exception below.
    missingId: {
      id = R.id.site_name;
      HPTextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching what getRoot returns.
      return new ActivityEditSiteListingCreateItemBinding((LinearLayout) rootView, siteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
