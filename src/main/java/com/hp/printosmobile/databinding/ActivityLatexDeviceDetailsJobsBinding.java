/*
 * Gives typed access to the views of the jobs card layout, so callers can reach them without
 * looking up each id themselves. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind finds every required child by id and casts the root to
 * CardView before it calls the private constructor, so a binding exists only when all of its views
 * were found. getRoot returns that same card, which is also exposed as currentJobLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Every public field is final and set once by the constructor, so the references never change for
 * the life of the binding, and all of them point into the one tree whose top is rootView.
 */
public final class ActivityLatexDeviceDetailsJobsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buttonSeparator;

  @NonNull
  public final LinearLayout currentJobContentLayout;

  @NonNull
  public final HPTextView currentJobDataNaTextView;

  @NonNull
  public final ImageView currentJobImage;

  /**
   * Not a child view: bind fills this by casting the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView currentJobLayout;

  @NonNull
  public final HPTextView currentJobNameTextView;

  @NonNull
  public final HPTextView currentJobStatusValueTextView;

  @NonNull
  public final HPTextView currentJobTimeToCompleteTextView;

  @NonNull
  public final ImageView ivJobTimeLeft;

  @NonNull
  public final ImageView ivJobsQueueTime;

  @NonNull
  public final ImageView ivLfQueueJobs;

  @NonNull
  public final LinearLayout jobsCardHeader;

  @NonNull
  public final View jobsCardOverlay;

  @NonNull
  public final View jobsCardSeparator;

  @NonNull
  public final HPTextView jobsHistoryButtonText;

  @NonNull
  public final ImageView jobsShareButton;

  @NonNull
  public final LinearLayout lastPrintedJobContentLayout;

  @NonNull
  public final ImageView lastPrintedJobImage;

  @NonNull
  public final HPTextView lastPrintedJobNameTextView;

  @NonNull
  public final HPTextView lastPrintedJobPrintModeTextView;

  @NonNull
  public final HPTextView lastPrintedJobStatusValueTextView;

  @NonNull
  public final TashieLoader loadingDots;

  @NonNull
  public final HPTextView queueTextView;

  @NonNull
  public final RelativeLayout rlJobsInQueue;

  @NonNull
  public final HPTextView tvJobQueueTimeLeft;

  @NonNull
  public final HPTextView tvJobsInQueueNumber;

  /**
   * Only bind calls this, and only after every argument has been found non-null. Many parameters
   * share a type (thirteen are HPTextView or ImageView), so swapping two arguments would still
   * compile but would wire the wrong view to a field; the order here must match the call in bind.
   */
  private ActivityLatexDeviceDetailsJobsBinding(@NonNull CardView rootView,
      @NonNull ImageView buttonSeparator, @NonNull LinearLayout currentJobContentLayout,
      @NonNull HPTextView currentJobDataNaTextView, @NonNull ImageView currentJobImage,
      @NonNull CardView currentJobLayout, @NonNull HPTextView currentJobNameTextView,
      @NonNull HPTextView currentJobStatusValueTextView,
      @NonNull HPTextView currentJobTimeToCompleteTextView, @NonNull ImageView ivJobTimeLeft,
      @NonNull ImageView ivJobsQueueTime, @NonNull ImageView ivLfQueueJobs,
      @NonNull LinearLayout jobsCardHeader, @NonNull View jobsCardOverlay,
      @NonNull View jobsCardSeparator, @NonNull HPTextView jobsHistoryButtonText,
      @NonNull ImageView jobsShareButton, @NonNull LinearLayout lastPrintedJobContentLayout,
      @NonNull ImageView lastPrintedJobImage, @NonNull HPTextView lastPrintedJobNameTextView,
      @NonNull HPTextView lastPrintedJobPrintModeTextView,
      @NonNull HPTextView lastPrintedJobStatusValueTextView, @NonNull TashieLoader loadingDots,
      @NonNull HPTextView queueTextView, @NonNull RelativeLayout rlJobsInQueue,
      @NonNull HPTextView tvJobQueueTimeLeft, @NonNull HPTextView tvJobsInQueueNumber) {
    this.rootView = rootView;
    this.buttonSeparator = buttonSeparator;
    this.currentJobContentLayout = currentJobContentLayout;
    this.currentJobDataNaTextView = currentJobDataNaTextView;
    this.currentJobImage = currentJobImage;
    this.currentJobLayout = currentJobLayout;
    this.currentJobNameTextView = currentJobNameTextView;
    this.currentJobStatusValueTextView = currentJobStatusValueTextView;
    this.currentJobTimeToCompleteTextView = currentJobTimeToCompleteTextView;
    this.ivJobTimeLeft = ivJobTimeLeft;
    this.ivJobsQueueTime = ivJobsQueueTime;
    this.ivLfQueueJobs = ivLfQueueJobs;
    this.jobsCardHeader = jobsCardHeader;
    this.jobsCardOverlay = jobsCardOverlay;
    this.jobsCardSeparator = jobsCardSeparator;
    this.jobsHistoryButtonText = jobsHistoryButtonText;
    this.jobsShareButton = jobsShareButton;
    this.lastPrintedJobContentLayout = lastPrintedJobContentLayout;
    this.lastPrintedJobImage = lastPrintedJobImage;
    this.lastPrintedJobNameTextView = lastPrintedJobNameTextView;
    this.lastPrintedJobPrintModeTextView = lastPrintedJobPrintModeTextView;
    this.lastPrintedJobStatusValueTextView = lastPrintedJobStatusValueTextView;
    this.loadingDots = loadingDots;
    this.queueTextView = queueTextView;
    this.rlJobsInQueue = rlJobsInQueue;
    this.tvJobQueueTimeLeft = tvJobQueueTimeLeft;
    this.tvJobsInQueueNumber = tvJobsInQueueNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root are not resolved against any
   * container, and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityLatexDeviceDetailsJobsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root, but attachment
    // is false so the call returns the layout's own root rather than the parent; attaching is done
    // below instead.
    View root = inflater.inflate(R.layout.activity_latex_device_details_jobs, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing child makes this throw with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree with the required ids, not only one made by inflate here, such as a
   * view inflated by an activity or an adapter.
   */
  @NonNull
  public static ActivityLatexDeviceDetailsJobsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found.
    // Checks run in a fixed order and the first failure ends the block, so only one missing view
    // is reported: if both current_job_image and loading_dots are absent, the message names
    // current_job_image.
    missingId: {
      id = R.id.button_separator;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      ImageView buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.current_job_content_layout;
      LinearLayout currentJobContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentJobContentLayout == null) {
        break missingId;
      }

      id = R.id.current_job_data_na_text_view;
      HPTextView currentJobDataNaTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentJobDataNaTextView == null) {
        break missingId;
      }

      id = R.id.current_job_image;
      ImageView currentJobImage = ViewBindings.findChildViewById(rootView, id);
      if (currentJobImage == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a CardView, this cast throws
      // ClassCastException, but only once the four earlier children have been found; if one of
      // those is missing, the NullPointerException for it comes first.
      CardView currentJobLayout = (CardView) rootView;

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

      id = R.id.iv_jobs_queue_time;
      ImageView ivJobsQueueTime = ViewBindings.findChildViewById(rootView, id);
      if (ivJobsQueueTime == null) {
        break missingId;
      }

      id = R.id.iv_lf_queue_jobs;
      ImageView ivLfQueueJobs = ViewBindings.findChildViewById(rootView, id);
      if (ivLfQueueJobs == null) {
        break missingId;
      }

      id = R.id.jobs_card_header;
      LinearLayout jobsCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (jobsCardHeader == null) {
        break missingId;
      }

      id = R.id.jobs_card_overlay;
      View jobsCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (jobsCardOverlay == null) {
        break missingId;
      }

      id = R.id.jobs_card_separator;
      View jobsCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (jobsCardSeparator == null) {
        break missingId;
      }

      id = R.id.jobs_history_button_text;
      HPTextView jobsHistoryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (jobsHistoryButtonText == null) {
        break missingId;
      }

      id = R.id.jobs_share_button;
      ImageView jobsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (jobsShareButton == null) {
        break missingId;
      }

      id = R.id.last_printed_job_content_layout;
      LinearLayout lastPrintedJobContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastPrintedJobContentLayout == null) {
        break missingId;
      }

      id = R.id.last_printed_job_image;
      ImageView lastPrintedJobImage = ViewBindings.findChildViewById(rootView, id);
      if (lastPrintedJobImage == null) {
        break missingId;
      }

      id = R.id.last_printed_job_name_text_view;
      HPTextView lastPrintedJobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastPrintedJobNameTextView == null) {
        break missingId;
      }

      id = R.id.last_printed_job_print_mode_text_view;
      HPTextView lastPrintedJobPrintModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastPrintedJobPrintModeTextView == null) {
        break missingId;
      }

      id = R.id.last_printed_job_status_value_text_view;
      HPTextView lastPrintedJobStatusValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastPrintedJobStatusValueTextView == null) {
        break missingId;
      }

      id = R.id.loading_dots;
      TashieLoader loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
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

      // Reached only when all lookups succeeded. The root is cast again for the rootView field, so
      // rootView and currentJobLayout refer to one object.
      return new ActivityLatexDeviceDetailsJobsBinding((CardView) rootView, buttonSeparator,
          currentJobContentLayout, currentJobDataNaTextView, currentJobImage, currentJobLayout,
          currentJobNameTextView, currentJobStatusValueTextView, currentJobTimeToCompleteTextView,
          ivJobTimeLeft, ivJobsQueueTime, ivLfQueueJobs, jobsCardHeader, jobsCardOverlay,
          jobsCardSeparator, jobsHistoryButtonText, jobsShareButton, lastPrintedJobContentLayout,
          lastPrintedJobImage, lastPrintedJobNameTextView, lastPrintedJobPrintModeTextView,
          lastPrintedJobStatusValueTextView, loadingDots, queueTextView, rlJobsInQueue,
          tvJobQueueTimeLeft, tvJobsInQueueNumber);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // points at the layout entry and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
