/*
 * Binds the ytd_details_activity layout, whose root must be a RelativeLayout, to typed fields for
 * a frame container, an error text view and a progress bar. inflate creates the tree and passes
 * its root to bind. bind finds the three children in order and throws, naming the first absent id,
 * if any is missing.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class YtdDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityYtdDetails;

  @NonNull
  public final HPTextView errorMsgTextView;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private YtdDetailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityYtdDetails, @NonNull HPTextView errorMsgTextView,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.activityYtdDetails = activityYtdDetails;
    this.errorMsgTextView = errorMsgTextView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtdDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtdDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root. The parent still lets the inflater
    // create matching layout params.
    View root = inflater.inflate(R.layout.ytd_details_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtdDetailsActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the view that was not found;
    // lookups after it are not made.
    missingId: {
      id = R.id.activity_ytd_details;
      FrameLayout activityYtdDetails = ViewBindings.findChildViewById(rootView, id);
      if (activityYtdDetails == null) {
        break missingId;
      }

      id = R.id.error_msg_text_view;
      HPTextView errorMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all
      // three children were found.
      return new YtdDetailsActivityBinding((RelativeLayout) rootView, activityYtdDetails,
          errorMsgTextView, loadingView);
    }
    // The full resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
