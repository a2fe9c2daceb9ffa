/*
 * Binds the track_trace_single_non_serial_item_view layout: a LinearLayout root holding an
 * ImageView, a ProgressBar and an HPTextView. bind checks the three ids in the order
 * iv_invalid_icon, pb_loading, tv_serial_number, stops at the first missing one and reports it in
 * a NullPointerException. Every inflate call goes through bind.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceSingleNonSerialItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInvalidIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final HPTextView tvSerialNumber;

  private TrackTraceSingleNonSerialItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInvalidIcon, @NonNull ProgressBar pbLoading,
      @NonNull HPTextView tvSerialNumber) {
    this.rootView = rootView;
    this.ivInvalidIcon = ivInvalidIcon;
    this.pbLoading = pbLoading;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceSingleNonSerialItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceSingleNonSerialItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_trace_single_non_serial_item_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceSingleNonSerialItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // All three views are required. A layout variant that omits pb_loading, for example, cannot be
    // bound even if the caller never touches the progress bar.
    missingId: {
      id = R.id.iv_invalid_icon;
      ImageView ivInvalidIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      HPTextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new TrackTraceSingleNonSerialItemViewBinding((LinearLayout) rootView, ivInvalidIcon,
          pbLoading, tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
