/*
 * Wraps the lfpro_printing_jobs_list_item_header layout and exposes its LinearLayout root plus
 * seven child views: two images, four text views and a RelativeLayout group. inflate creates the
 * view hierarchy, optionally adds it to a parent, and hands it to bind. bind resolves the children
 * one at a time and builds the object only when none is missing. Otherwise the code after the
 * labelled block reports the absent ID and no object is created.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LfproPrintingJobsListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJobsQueueTime;

  @NonNull
  public final ImageView ivLfQueueJobs;

  @NonNull
  public final HPTextView queueTextView;

  /**
   * This is a nested RelativeLayout found by ID, not the root. Callers can show or hide it as one
   * unit.
   */
  @NonNull
  public final RelativeLayout rlJobsInQueue;

  /**
   * The field is filled from R.id.title, which is an app resource ID rather than a platform one.
   */
  @NonNull
  public final HPTextView title;

  @NonNull
  public final HPTextView tvJobQueueTimeLeft;

  @NonNull
  public final HPTextView tvJobsInQueueNumber;

  private LfproPrintingJobsListItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJobsQueueTime, @NonNull ImageView ivLfQueueJobs,
      @NonNull HPTextView queueTextView, @NonNull RelativeLayout rlJobsInQueue,
      @NonNull HPTextView title, @NonNull HPTextView tvJobQueueTimeLeft,
      @NonNull HPTextView tvJobsInQueueNumber) {
    this.rootView = rootView;
    this.ivJobsQueueTime = ivJobsQueueTime;
    this.ivLfQueueJobs = ivLfQueueJobs;
    this.queueTextView = queueTextView;
    this.rlJobsInQueue = rlJobsInQueue;
    this.title = title;
    this.tvJobQueueTimeLeft = tvJobQueueTimeLeft;
    this.tvJobsInQueueNumber = tvJobsInQueueNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproPrintingJobsListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproPrintingJobsListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only supplies layout params
    // for the inflated root.
    View root = inflater.inflate(R.layout.lfpro_printing_jobs_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the same lookups apply whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static LfproPrintingJobsListItemHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_jobs_queue_time;
      // findChildViewById searches the views below rootView and returns null when no match exists.
      // The declared type of the local variable decides the cast applied to the result.
      ImageView ivJobsQueueTime = ViewBindings.findChildViewById(rootView, id);
      if (ivJobsQueueTime == null) {
        break missingId;
      }

      id = R.id.iv_lf_queue_jobs;
      ImageView ivLfQueueJobs = ViewBindings.findChildViewById(rootView, id);
      if (ivLfQueueJobs == null) {
        break missingId;
      }

      id = R.id.queue_text_view;
      HPTextView queueTextView = ViewBindings.findChildViewById(rootView, id);
      if (queueTextView == null) {
        break missingId;
      }

      id = R.id.rl_jobs_in_queue;
      RelativeLayout rlJobsInQueue = ViewBindings.findChildViewById(rootView, id);
      if (rlJobsInQueue == null) {
        break missingId;
      }

      id = R.id.title;
      HPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_job_queue_time_left;
      HPTextView tvJobQueueTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvJobQueueTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_jobs_in_queue_number;
      HPTextView tvJobsInQueueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJobsInQueueNumber == null) {
        break missingId;
      }

      // All seven references are non-null at this point. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new LfproPrintingJobsListItemHeaderBinding((LinearLayout) rootView, ivJobsQueueTime,
          ivLfQueueJobs, queueTextView, rlJobsInQueue, title, tvJobQueueTimeLeft,
          tvJobsInQueueNumber);
    }
    // Only the first failed lookup is reported. For example, a layout lacking both title and
    // tv_jobs_in_queue_number gives a message naming id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
