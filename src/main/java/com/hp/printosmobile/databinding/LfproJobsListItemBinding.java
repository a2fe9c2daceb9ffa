/*
 * Binds the lfpro_jobs_list_item layout, a LinearLayout root holding two HPTextViews and three
 * ImageViews, to final fields. inflate builds the views and hands the root to bind. bind resolves
 * each child by ID in field-name order and throws a NullPointerException naming the first absent
 * ID. itemContainer is the root itself rather than a separate child.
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

public final class LfproJobsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView endTimeTextView;

  /**
   * Same object as rootView. bind sets it by casting the root, because a search of the root's
   * children never matches the root.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivJobThumbnail;

  @NonNull
  public final ImageView ivPrinterRoutine;

  @NonNull
  public final HPTextView jobNameTextView;

  @NonNull
  public final ImageView statusImageView;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private LfproJobsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView endTimeTextView, @NonNull LinearLayout itemContainer,
      @NonNull ImageView ivJobThumbnail, @NonNull ImageView ivPrinterRoutine,
      @NonNull HPTextView jobNameTextView, @NonNull ImageView statusImageView) {
    this.rootView = rootView;
    this.endTimeTextView = endTimeTextView;
    this.itemContainer = itemContainer;
    this.ivJobThumbnail = ivJobThumbnail;
    this.ivPrinterRoutine = ivPrinterRoutine;
    this.jobNameTextView = jobNameTextView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproJobsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproJobsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the item's own root. A non-null
    // parent only supplies layout params for it here.
    View root = inflater.inflate(R.layout.lfpro_jobs_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproJobsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing ID. Only a full
    // pass reaches the return.
    missingId: {
      id = R.id.end_time_text_view;
      HPTextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      // No lookup here, so id keeps end_time_text_view's value until the next assignment; no break
      // can occur in between.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.iv_job_thumbnail;
      ImageView ivJobThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivJobThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_printer_routine;
      ImageView ivPrinterRoutine = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterRoutine == null) {
        break missingId;
      }

      id = R.id.job_name_text_view;
      HPTextView jobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTextView == null) {
        break missingId;
      }

      id = R.id.status_image_view;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      return new LfproJobsListItemBinding((LinearLayout) rootView, endTimeTextView, itemContainer,
          ivJobThumbnail, ivPrinterRoutine, jobNameTextView, statusImageView);
    }
    // With iv_job_thumbnail absent, the message ends in "id/iv_job_thumbnail", since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
