/*
 * Gives typed access to one substrate row built from
 * R.layout.activity_jobs_details_substrate_item, whose LinearLayout root is also exposed as
 * itemContainer. inflate builds the layout and calls bind. bind needs only one lookup, so it
 * checks it directly and throws with that id's name, with no labeled block.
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

public final class ActivityJobsDetailsSubstrateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final HPTextView substrateNameTextView;

  private ActivityJobsDetailsSubstrateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull HPTextView substrateNameTextView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.substrateNameTextView = substrateNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobsDetailsSubstrateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsDetailsSubstrateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jobs_details_substrate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobsDetailsSubstrateItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a LinearLayout therefore fails with
    // ClassCastException even when the text view exists.
    LinearLayout itemContainer = (LinearLayout) rootView;

    HPTextView substrateNameTextView = ViewBindings.findChildViewById(rootView, R.id.substrate_name_text_view);
    if (substrateNameTextView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.substrate_name_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // itemContainer is passed both as the root and as the itemContainer field, because they are
    // the same view.
    return new ActivityJobsDetailsSubstrateItemBinding(itemContainer, itemContainer,
        substrateNameTextView);
  }
}
