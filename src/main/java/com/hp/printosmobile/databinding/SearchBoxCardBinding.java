/*
 * Binds the search box card layout: bind looks up three named children, and the root itself fills
 * searchCardView. Both inflate overloads end in bind, which returns a complete instance or throws
 * naming the first missing id. getRoot and searchCardView return the same LinearLayout.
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

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class SearchBoxCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the id kz_scan_icon in bind. The kz names are used exactly as the layout
   * declares them.
   */
  @NonNull
  public final ImageView kzScanIcon;

  @NonNull
  public final ImageView kzSearch;

  @NonNull
  public final HPTextView kzSearchLabel;

  @NonNull
  public final LinearLayout searchCardView;

  private SearchBoxCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView kzScanIcon,
      @NonNull ImageView kzSearch, @NonNull HPTextView kzSearchLabel,
      @NonNull LinearLayout searchCardView) {
    this.rootView = rootView;
    this.kzScanIcon = kzScanIcon;
    this.kzSearch = kzSearch;
    this.kzSearchLabel = kzSearchLabel;
    this.searchCardView = searchCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBoxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the view passed to bind is the card root even when
    // attaching.
    View root = inflater.inflate(R.layout.search_box_card, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, so a parent must be supplied then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBoxCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Setting id first lets the failure path report this view if the lookup returns null.
      id = R.id.kz_scan_icon;
      ImageView kzScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (kzScanIcon == null) {
        break missingId;
      }

      id = R.id.kz_search;
      ImageView kzSearch = ViewBindings.findChildViewById(rootView, id);
      if (kzSearch == null) {
        break missingId;
      }

      id = R.id.kz_search_label;
      HPTextView kzSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (kzSearchLabel == null) {
        break missingId;
      }

      // The card is the root, so it is cast instead of searched for, and a non-LinearLayout root
      // throws ClassCastException.
      LinearLayout searchCardView = (LinearLayout) rootView;

      return new SearchBoxCardBinding((LinearLayout) rootView, kzScanIcon, kzSearch, kzSearchLabel,
          searchCardView);
    }
    // id holds the failed lookup; for example, a missing label gives a name ending in
    // id/kz_search_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
