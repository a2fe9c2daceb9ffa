/*
 * Wraps the lfpro_printing_jobs_list_item layout in an object with typed references to its
 * LinearLayout root and six child views. Both inflate overloads end in bind, which searches for
 * each child by ID in a fixed order and passes the results to the private constructor. A caller
 * therefore gets either an object whose references are all non-null or an exception that names the
 * view that is absent. The references are set once and never reassigned, and nothing here reads or
 * changes what the views show.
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

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LfproPrintingJobsListItemBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. It is cast from the view passed to bind only
   * after every child lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView currentJobImage;

  @NonNull
  public final HPTextView currentJobNameTextView;

  @NonNull
  public final HPTextView currentJobStatusValueTextView;

  @NonNull
  public final HPTextView currentJobTimeToCompleteTextView;

  @NonNull
  public final ImageView ivJobTimeLeft;

  /**
   * This is the loader widget from the dotsloader library. It is the last lookup in bind, so it is
   * reached only if the five views before it were all found.
   */
  @NonNull
  public final TashieLoader loadingDots;

  private LfproPrintingJobsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currentJobImage, @NonNull HPTextView currentJobNameTextView,
      @NonNull HPTextView currentJobStatusValueTextView,
      @NonNull HPTextView currentJobTimeToCompleteTextView, @NonNull ImageView ivJobTimeLeft,
      @NonNull TashieLoader loadingDots) {
    this.rootView = rootView;
    this.currentJobImage = currentJobImage;
    this.currentJobNameTextView = currentJobNameTextView;
    this.currentJobStatusValueTextView = currentJobStatusValueTextView;
    this.currentJobTimeToCompleteTextView = currentJobTimeToCompleteTextView;
    this.ivJobTimeLeft = ivJobTimeLeft;
    this.loadingDots = loadingDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproPrintingJobsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproPrintingJobsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses a non-null parent only to build layout params for the root, because
    // attachToRoot is false here. The view is added by hand in the next step instead.
    View root = inflater.inflate(R.layout.lfpro_printing_jobs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproPrintingJobsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.current_job_image;
      ImageView currentJobImage = ViewBindings.findChildViewById(rootView, id);
      if (currentJobImage == null) {
        break missingId;
      }

      id = R.id.current_job_name_text_view;
      HPTextView currentJobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentJobNameTextView == null) {
        break missingId;
      }

      id = R.id.current_job_status_value_text_view;
      HPTextView currentJobStatusValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentJobStatusValueTextView == null) {
        break missingId;
      }

      id = R.id.current_job_time_to_complete_text_view;
      HPTextView currentJobTimeToCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentJobTimeToCompleteTextView == null) {
        break missingId;
      }

      id = R.id.iv_job_time_left;
      ImageView ivJobTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivJobTimeLeft == null) {
        break missingId;
      }

      id = R.id.loading_dots;
      TashieLoader loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's top element is a LinearLayout, and it throws
      // ClassCastException otherwise.
      return new LfproPrintingJobsListItemBinding((LinearLayout) rootView, currentJobImage,
          currentJobNameTextView, currentJobStatusValueTextView, currentJobTimeToCompleteTextView,
          ivJobTimeLeft, loadingDots);
    }
    // id still holds the ID whose search broke out. For example, if the fifth search failed, id is
    // R.id.iv_job_time_left, and getResourceName turns it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
