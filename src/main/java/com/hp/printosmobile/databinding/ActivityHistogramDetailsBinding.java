/*
 * Binds the histogram details screen: a relative-layout root with a frame for content, an error
 * text view and a progress bar. inflate builds it from activity_histogram_details, and bind
 * requires all three children, stopping at the first absent one in that order. The binding only
 * holds references; choosing which of the frame, error text or progress bar is visible is left to
 * the code using the fields.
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

public final class ActivityHistogramDetailsBinding implements ViewBinding {
  /**
   * The root type is fixed as RelativeLayout and bind casts to it, so changing the layout's root
   * element means changing this type too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityHistogramDetails;

  @NonNull
  public final HPTextView errorMsgTextView;

  @NonNull
  public final ProgressBar loadingView;

  private ActivityHistogramDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityHistogramDetails, @NonNull HPTextView errorMsgTextView,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.activityHistogramDetails = activityHistogramDetails;
    this.errorMsgTextView = errorMsgTextView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistogramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistogramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_histogram_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistogramDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // This id matches the layout's name but refers to a child frame, not the root;
      // findChildViewById searches only below the root.
      id = R.id.activity_histogram_details;
      FrameLayout activityHistogramDetails = ViewBindings.findChildViewById(rootView, id);
      if (activityHistogramDetails == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityHistogramDetailsBinding((RelativeLayout) rootView,
          activityHistogramDetails, errorMsgTextView, loadingView);
    }
    // Reached only via break, with id set to the first absent view. For example, if only
    // loading_view is absent, the message names loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
