/*
 * Attaches a LatexJobsCardHelper to its views and strings and detaches it again. The constructor
 * looks up every annotated view in the source view by ID and reads the four strings from the
 * source's resources; unbind nulls those same view fields. The helper's bind calls
 * ButterKnife.bind with the activity, which leads to this constructor with the activity's views as
 * source.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.hp.printosmobile.R;

public class LatexJobsCardHelper_ViewBinding implements Unbinder {
  private LatexJobsCardHelper target;

  /**
   * Each lookup uses findRequiredView or findRequiredViewAsType, which fail with an error naming
   * the field if the ID is missing or the view has the wrong type. A layout change that drops any
   * of these IDs therefore breaks binding.
   */
  public LatexJobsCardHelper_ViewBinding(LatexJobsCardHelper target, View source) {
    this.target = target;

    target.currentJobLayout = Utils.findRequiredViewAsType(source, R.id.jobs_card, "field 'currentJobLayout'", ViewGroup.class);
    target.jobsShareButton = Utils.findRequiredView(source, R.id.jobs_share_button, "field 'jobsShareButton'");
    target.currentJobDataNotAvailable = Utils.findRequiredView(source, R.id.current_job_data_na_text_view, "field 'currentJobDataNotAvailable'");
    target.currentJobContentLayout = Utils.findRequiredView(source, R.id.current_job_content_layout, "field 'currentJobContentLayout'");
    target.currentJobImage = Utils.findRequiredViewAsType(source, R.id.current_job_image, "field 'currentJobImage'", ImageView.class);
    target.currentJobNameTextView = Utils.findRequiredViewAsType(source, R.id.current_job_name_text_view, "field 'currentJobNameTextView'", TextView.class);
    target.currentJobStatusTextView = Utils.findRequiredViewAsType(source, R.id.current_job_status_value_text_view, "field 'currentJobStatusTextView'", TextView.class);
    target.currentJobTimeToComplete = Utils.findRequiredViewAsType(source, R.id.current_job_time_to_complete_text_view, "field 'currentJobTimeToComplete'", TextView.class);
    target.jobsHistoryButtonText = Utils.findRequiredViewAsType(source, R.id.jobs_history_button_text, "field 'jobsHistoryButtonText'", TextView.class);
    target.rlJobsInQueue = Utils.findRequiredViewAsType(source, R.id.rl_jobs_in_queue, "field 'rlJobsInQueue'", RelativeLayout.class);
    target.tvJobsInQueueNumber = Utils.findRequiredViewAsType(source, R.id.tv_jobs_in_queue_number, "field 'tvJobsInQueueNumber'", TextView.class);
    target.tvJobsQueueTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_job_queue_time_left, "field 'tvJobsQueueTimeLeft'", TextView.class);
    target.ivJobsQueueTimeLeft = Utils.findRequiredViewAsType(source, R.id.iv_jobs_queue_time, "field 'ivJobsQueueTimeLeft'", ImageView.class);
    target.ivJobTimeLeft = Utils.findRequiredViewAsType(source, R.id.iv_job_time_left, "field 'ivJobTimeLeft'", ImageView.class);
    target.loadingDots = Utils.findRequiredViewAsType(source, R.id.loading_dots, "field 'loadingDots'", TashieLoader.class);
    target.lastPrintedJobCard = Utils.findRequiredView(source, R.id.last_printed_job_content_layout, "field 'lastPrintedJobCard'");
    target.lastPrintedJobNameTextView = Utils.findRequiredViewAsType(source, R.id.last_printed_job_name_text_view, "field 'lastPrintedJobNameTextView'", TextView.class);
    target.lastPrintedJobImage = Utils.findRequiredViewAsType(source, R.id.last_printed_job_image, "field 'lastPrintedJobImage'", ImageView.class);
    target.lastPrintedJobStatesTextView = Utils.findRequiredViewAsType(source, R.id.last_printed_job_status_value_text_view, "field 'lastPrintedJobStatesTextView'", TextView.class);
    target.lastPrintedJobPrintModeTextView = Utils.findRequiredViewAsType(source, R.id.last_printed_job_print_mode_text_view, "field 'lastPrintedJobPrintModeTextView'", TextView.class);
    target.cardOverlay = Utils.findRequiredView(source, R.id.jobs_card_overlay, "field 'cardOverlay'");

    // Strings come from the source view's context, so they follow that context's configuration,
    // such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.unknownValue = res.getString(R.string.unknown_value);
    target.lessThan10Minutes = res.getString(R.string.devices_details_less_than_10_minutes);
    target.lessThan5Minutes = res.getString(R.string.devices_details_less_than_5_minutes);
    target.dateFormat = res.getString(R.string.latex_device_detail_full_date_format);
  }

  /**
   * Can run once per binding; a second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    LatexJobsCardHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of touching the helper again.
    this.target = null;

    // Only the view fields are nulled; the string fields keep their values after unbinding.
    target.currentJobLayout = null;
    target.jobsShareButton = null;
    target.currentJobDataNotAvailable = null;
    target.currentJobContentLayout = null;
    target.currentJobImage = null;
    target.currentJobNameTextView = null;
    target.currentJobStatusTextView = null;
    target.currentJobTimeToComplete = null;
    target.jobsHistoryButtonText = null;
    target.rlJobsInQueue = null;
    target.tvJobsInQueueNumber = null;
    target.tvJobsQueueTimeLeft = null;
    target.ivJobsQueueTimeLeft = null;
    target.ivJobTimeLeft = null;
    target.loadingDots = null;
    target.lastPrintedJobCard = null;
    target.lastPrintedJobNameTextView = null;
    target.lastPrintedJobImage = null;
    target.lastPrintedJobStatesTextView = null;
    target.lastPrintedJobPrintModeTextView = null;
    target.cardOverlay = null;
  }
}
