/*
 * Binds the lfpro_jobs_list_item_time_stamp layout, a FrameLayout root with a single HPTextView at
 * time_stamp_header, so callers can set the header without a lookup. inflate inflates the layout
 * and hands the root to bind, which throws a NullPointerException naming time_stamp_header if that
 * child is absent.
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

public final class LfproJobsListItemTimeStampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HPTextView timeStampHeader;

  private LfproJobsListItemTimeStampBinding(@NonNull FrameLayout rootView,
      @NonNull HPTextView timeStampHeader) {
    this.rootView = rootView;
    this.timeStampHeader = timeStampHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproJobsListItemTimeStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproJobsListItemTimeStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind gets this layout's root; attaching, if requested,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.lfpro_jobs_list_item_time_stamp, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproJobsListItemTimeStampBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.time_stamp_header;
      HPTextView timeStampHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeStampHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LfproJobsListItemTimeStampBinding((FrameLayout) rootView, timeStampHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
