/*
 * Binds a layout whose only required child is the text view deviceAndTimeStampHeader, under a
 * FrameLayout root. inflate creates the tree and passes it to bind. bind looks up that one view
 * and either returns the binding or throws a NullPointerException that names it.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityJobsListItemDeviceAndTimeStampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView deviceAndTimeStampHeader;

  private ActivityJobsListItemDeviceAndTimeStampBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView deviceAndTimeStampHeader) {
    this.rootView = rootView;
    this.deviceAndTimeStampHeader = deviceAndTimeStampHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobsListItemDeviceAndTimeStampBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only gives layout params during inflation; the root is added to it afterward just when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityJobsListItemDeviceAndTimeStampBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jobs_list_item_device_and_time_stamp, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobsListItemDeviceAndTimeStampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_and_time_stamp_header;
      HPTextView deviceAndTimeStampHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceAndTimeStampHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // lookup already passed.
      return new ActivityJobsListItemDeviceAndTimeStampBinding((FrameLayout) rootView,
          deviceAndTimeStampHeader);
    }
    // With a single lookup, this message can only name device_and_time_stamp_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
