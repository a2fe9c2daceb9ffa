/*
 * Binds a layout holding one required LinearLayout, tryAgainButton, inside a FrameLayout root.
 * inflate builds the tree and defers to bind. bind finds that one view and returns the binding, or
 * throws a NullPointerException with its resource name if the view is absent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;

public final class ActivityJobsListItemErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout
   * container.
   */
  @NonNull
  public final LinearLayout tryAgainButton;

  private ActivityJobsListItemErrorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tryAgainButton) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobsListItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobsListItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false only takes layout params from it;
    // attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_jobs_list_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobsListItemErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.try_again_button;
      LinearLayout tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new ActivityJobsListItemErrorBinding((FrameLayout) rootView, tryAgainButton);
    }
    // Reachable only when try_again_button was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
