/*
 * Fills the jobs card on the Latex device details screen from a DeviceViewModel, choosing one of
 * three views: the job now printing (with queue size and time estimates), the most recent finished
 * job from the printed-jobs list, or a no-data message. bind must run first, because it attaches
 * the annotated fields to the activity's views; it then calls displayJobsInfo, which picks the
 * branch, and finally wires the share button. Job selection is done by getLatestPrintingJob and
 * getLastPrintedJob, while queue counts, time strings and estimates come from the
 * LFProJobsDataManager singleton. The display methods toggle the same shared views (no-data text,
 * current-job layout, last-printed card, share button), each setting them for its own case.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.JobModel;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsDataManager;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LatexJobsCardHelper {
    private static final String TAG = LatexJobsCardHelper.class.getSimpleName();

    /**
     * Root of the whole card; onJobsShareButtonClicked hands it to the activity as the view to
     * share.
     */
    @BindView(R.id.jobs_card)
    ViewGroup currentJobLayout;

    @BindView(R.id.jobs_share_button)
    View jobsShareButton;

    @BindView(R.id.current_job_data_na_text_view)
    View currentJobDataNotAvailable;

    @BindView(R.id.current_job_content_layout)
    View currentJobContentLayout;

    @BindView(R.id.current_job_image)
    ImageView currentJobImage;

    @BindView(R.id.current_job_name_text_view)
    TextView currentJobNameTextView;

    @BindView(R.id.current_job_status_value_text_view)
    TextView currentJobStatusTextView;

    @BindView(R.id.current_job_time_to_complete_text_view)
    TextView currentJobTimeToComplete;

    @BindView(R.id.jobs_history_button_text)
    TextView jobsHistoryButtonText;

    @BindView(R.id.rl_jobs_in_queue)
    RelativeLayout rlJobsInQueue;

    @BindView(R.id.tv_jobs_in_queue_number)
    TextView tvJobsInQueueNumber;

    @BindView(R.id.tv_job_queue_time_left)
    TextView tvJobsQueueTimeLeft;

    @BindView(R.id.iv_jobs_queue_time)
    ImageView ivJobsQueueTimeLeft;

    @BindView(R.id.iv_job_time_left)
    ImageView ivJobTimeLeft;

    @BindView(R.id.loading_dots)
    TashieLoader loadingDots;

    @BindView(R.id.last_printed_job_content_layout)
    View lastPrintedJobCard;

    @BindView(R.id.last_printed_job_name_text_view)
    TextView lastPrintedJobNameTextView;

    @BindView(R.id.last_printed_job_image)
    ImageView lastPrintedJobImage;

    @BindView(R.id.last_printed_job_status_value_text_view)
    TextView lastPrintedJobStatesTextView;

    @BindView(R.id.last_printed_job_print_mode_text_view)
    TextView lastPrintedJobPrintModeTextView;

    /**
     * Covers the card when the device model or its state is missing, or the device is
     * disconnected; see displayOverlayIfNeeded.
     */
    @BindView(R.id.jobs_card_overlay)
    View cardOverlay;

    /**
     * Fallback text for a missing job name or print mode.
     */
    @BindString(R.string.unknown_value)
    String unknownValue;

    @BindString(R.string.devices_details_less_than_10_minutes)
    String lessThan10Minutes;

    @BindString(R.string.devices_details_less_than_5_minutes)
    String lessThan5Minutes;

    /**
     * Pattern passed to HPDateUtils.formatDate for the last printed job's finish time.
     */
    @BindString(R.string.latex_device_detail_full_date_format)
    String dateFormat;

    /**
     * Fields stay null until ButterKnife.bind runs, so binding must come before displayJobsInfo.
     * The share click listener is installed through HPUIUtils.debounce.
     */
    public void bind(final LatexDeviceDetailsV2Activity activity, final DeviceViewModel deviceViewModel) {
        ButterKnife.bind(this, activity);
        displayJobsInfo(activity, deviceViewModel);

        HPUIUtils.debounce(jobsShareButton, () -> jobsShareButton.setOnClickListener(view -> onJobsShareButtonClicked(activity)));
    }


    /**
     * Branch order matters: a printing job wins even when printed history exists, history is used
     * only when nothing is printing, and otherwise the no-data view is shown. The overlay is set
     * first, whatever branch follows.
     */
    private void displayJobsInfo(LatexDeviceDetailsV2Activity activity, DeviceViewModel deviceViewModel) {
        displayOverlayIfNeeded(deviceViewModel);

        boolean hasPrintedJobs = hasPrintedJobs(deviceViewModel);

        // If the device is in a state that has queuing job, display it's Printing stated job, regardless of it's relation to the queue

        jobsHistoryButtonText.setOnClickListener(v -> activity.onJobsHistoryClicked());

        JobModel latestPrintingJob = getLatestPrintingJob(deviceViewModel);
        if (latestPrintingJob != null) {
            // The queue row is filled first because its result decides whether the single-job time
            // estimate is shown.
            boolean hasJobsInQueue = displayJobsInQueue(activity, deviceViewModel);
            displayLastPrintedJob(activity, latestPrintingJob, deviceViewModel, hasJobsInQueue);
        } else if (hasPrintedJobs) {
            displayHistoricalJobs(activity, deviceViewModel.getExtraData().getPrintedJobs());
        } else {
            displayEmptyCard();
        }
    }

    /**
     * Returns true only when the queue row shows both a job count and a queue time. With one job
     * or none, or an empty count string, the whole row is hidden.
     */
    private boolean displayJobsInQueue(Context context, DeviceViewModel deviceViewModel) {
        if (deviceViewModel == null || deviceViewModel.getExtraData() == null) {
            rlJobsInQueue.setVisibility(View.GONE);
            return false;
        }

        int jobsInQueue = LFProJobsDataManager.getInstance().getNumberOfJobsInQueue(deviceViewModel.getExtraData());
        if (jobsInQueue > 1) { // show number of jobs in queue only if more than one
            String jobsQueueString = LFProJobsDataManager.getInstance().getJobsInQueueString(context, jobsInQueue);

            if (!TextUtils.isEmpty(jobsQueueString)) {
                //set jobs number
                tvJobsInQueueNumber.setText(jobsQueueString);
                rlJobsInQueue.setVisibility(View.VISIBLE);

                // Stays null without queue info; the count then remains visible but the time text
                // and icon are hidden and the method returns false.
                Float jobQueueTimeLeft = null;

                //set time left
                if (deviceViewModel.getExtraData().getQueueInfo() != null) {
                    jobQueueTimeLeft = LFProJobsDataManager.getInstance().
                            getJobQueueTimeLeft(deviceViewModel.getExtraData().getQueueInfo().getTimeUntilNextMediaChange(),
                                    deviceViewModel.getExtraData().getQueueInfo().getRemainingPrintingTime());
                }

                if (jobQueueTimeLeft != null) {
                    String jobTimeQueueLeft = LFProJobsDataManager.getInstance().getJobsQueueTimeLeftString(context, jobQueueTimeLeft);

                    tvJobsQueueTimeLeft.setText(jobTimeQueueLeft);
                    tvJobsQueueTimeLeft.setVisibility(View.VISIBLE);
                    ivJobsQueueTimeLeft.setVisibility(View.VISIBLE);

                    // Example: 3 queued jobs with queue info yields true, so displayLastPrintedJob
                    // leaves the single-job estimate hidden.
                    return true;

                } else {
                    tvJobsQueueTimeLeft.setVisibility(View.GONE);
                    ivJobsQueueTimeLeft.setVisibility(View.GONE);
                    return false;
                }
            } else {
                rlJobsInQueue.setVisibility(View.GONE);
                return false;
            }

        } else {
            rlJobsInQueue.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Overlay shows for a null model, a null state model, or a DISCONNECTED category; otherwise it
     * is hidden.
     */
    private void displayOverlayIfNeeded(DeviceViewModel deviceViewModel) {
        HPUIUtils.setVisibility((deviceViewModel == null || deviceViewModel.getDeviceStateViewModel() == null ||
                deviceViewModel.getDeviceStateViewModel().getCategory() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED), cardOverlay);
    }

    /**
     * True only for a non-empty printed-jobs list; null at any level counts as no jobs.
     */
    private boolean hasPrintedJobs(DeviceViewModel deviceViewModel) {
        return deviceViewModel != null && deviceViewModel.getExtraData() != null && deviceViewModel.getExtraData().getPrintedJobs() != null &&
                deviceViewModel.getExtraData().getPrintedJobs().size() != 0;
    }

    /**
     * Searches the filtered printing jobs, not the printed list; returns null when the model or
     * its extra data is missing.
     */
    private JobModel getLatestPrintingJob(DeviceViewModel deviceViewModel) {
        JobModel latestPrintingJob = null;
        if (deviceViewModel != null && deviceViewModel.getExtraData() != null) {
            latestPrintingJob = getLatestPrintingJob(deviceViewModel.getExtraData().getFilteredPrintingJobs());
        }

        return latestPrintingJob;
    }

    /**
     * Renders a printing job in the current-job layout. The caller only passes a job found in
     * extra data, so getExtraData is non-null here.
     */
    private void displayLastPrintedJob(Context context, JobModel job, DeviceViewModel deviceViewModel, boolean hasJobsInQueue) {
        String jobName = job.getJobName();
        if (TextUtils.isEmpty(jobName)) {
            jobName = unknownValue;
        }

        currentJobNameTextView.setText(jobName);
        // Hidden by default; shown again below only when no queue time was displayed.
        currentJobTimeToComplete.setVisibility(View.GONE);
        if (!hasJobsInQueue) {
            String stratusDeviceID = deviceViewModel.getExtraData().getStratusDeviceID();
            // With a non-empty Stratus device ID the estimate is not computed; a fixed "no
            // information" text is shown instead.
            if (stratusDeviceID != null && !TextUtils.isEmpty(stratusDeviceID)) {
                HPUIUtils.setVisibility(true, ivJobTimeLeft, currentJobTimeToComplete);
                currentJobTimeToComplete.setText(LFProJobsDataManager.defaultAttributesForEstimatedTimeLeftString(context.getString(R.string.lfpro_jobs_no_information), context));
            } else {
                // Otherwise the data manager fills the estimate, icon and loading dots, using the
                // getTime() value of the server's UTC timestamp.
                LFProJobsDataManager.getInstance().displayEstimatedTimeLeft(currentJobTimeToComplete, ivJobTimeLeft, loadingDots,
                        context, job, deviceViewModel.getExtraData().getServerTimestampUtc().getTime());
            }
        }

        // A failed image load falls back to the generic job drawable.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .error(R.drawable.job);
        GlideImageLoader.getInstance().load(job.getJobImageUrl(), options, currentJobImage, true);

        // Without an end state the status text and colour keep whatever they showed before.
        if (job.getEndState() != null) {
            currentJobStatusTextView.setText(context.getString(job.getEndState().getLocalizedNameID()));
            int stateTextColorResId = ContextCompat.getColor(context, job.getEndState().getStateTextColorResId());
            currentJobStatusTextView.setTextColor(stateTextColorResId);
        }

        // Switch the card to the current-job layout and hide the historical card.
        currentJobDataNotAvailable.setVisibility(View.GONE);
        currentJobContentLayout.setVisibility(View.VISIBLE);
        lastPrintedJobCard.setVisibility(View.GONE);
        jobsShareButton.setVisibility(View.VISIBLE);
    }

    /**
     * Renders the first non-routine job of the printed list in the last-printed card, or the
     * no-data text if the list has none.
     */
    private void displayHistoricalJobs(Context context, List<JobModel> jobs) {

        JobModel lastPrintedJob = getLastPrintedJob(jobs);
        boolean isEmptyData = lastPrintedJob == null;

        if (!isEmptyData) {
            String name = lastPrintedJob.getJobName();
            // Only null falls back to unknownValue; an empty name is shown as is, unlike
            // displayLastPrintedJob, which also treats empty as unknown.
            if (name == null) {
                name = unknownValue;
            }
            lastPrintedJobNameTextView.setText(name);

            // No thumbnail URL hides the image view rather than showing the fallback drawable.
            if (!TextUtils.isEmpty(lastPrintedJob.getThumbnailUrl())) {
                lastPrintedJobImage.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .error(R.drawable.job);

                GlideImageLoader.getInstance().load(lastPrintedJob.getThumbnailUrl(), options, lastPrintedJobImage, true);
            } else {
                lastPrintedJobImage.setVisibility(View.GONE);
            }
            if (lastPrintedJob.getEndState() != null) {
                String state = context.getString(lastPrintedJob.getEndState().getLocalizedNameID());
                Date finishTime = lastPrintedJob.getFinishTime();

                String finishTimeString;
                // A null finish time yields an empty string, which makes the status show the state
                // name alone.
                if (finishTime != null) {
                    finishTimeString = String.format("%s", HPDateUtils.formatDate(finishTime, dateFormat));
                } else {
                    finishTimeString = "";
                }

                if (TextUtils.isEmpty(finishTimeString)) {
                    lastPrintedJobStatesTextView.setText(state);
                } else {
                    String timeLeft = "";
                    // The hour, minute and second of the finish time's own day go to
                    // getTimeLeftString; e.g. a finish at 14:05:30 passes 14, 5, 30.
                    if (finishTime != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(finishTime);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        int second = calendar.get(Calendar.SECOND);
                        timeLeft = LFProJobsDataManager.getInstance().getTimeLeftString(hour, minute, second);
                    }

                    // Combines state, formatted date and that time string through the format
                    // resource, then bolds the part matching the state name.
                    String finalState = String.format(context.getString(R.string.lfpro_jobs_state_and_full_date_format), state, finishTimeString, timeLeft);

                    lastPrintedJobStatesTextView.setText(HPUIUtils.getSpannable(finalState, state, new CustomTypefaceSpan("", TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD))));
                }
            }
            // The label gets the light typeface over [0, label length) and the space plus value
            // get bold over the rest; both share size and colour c1a.
            String printMode = context.getString(R.string.latex_device_detail_print_mode);
            String printModeVal = TextUtils.isEmpty(lastPrintedJob.getPrintMode()) ? unknownValue : lastPrintedJob.getPrintMode();
            final String printModeFull = printMode + " " + printModeVal;
            final SpannableStringUtils stringUtils = new SpannableStringUtils(printModeFull);
            stringUtils.setSpannable(TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_LIGHT), (int) context.getResources().getDimension(R.dimen.app_default_font_size), ResourcesCompat.getColor(context.getResources(), R.color.c1a, null), 0, printMode.length());
            stringUtils.setSpannable(TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD), (int) context.getResources().getDimension(R.dimen.app_default_font_size), ResourcesCompat.getColor(context.getResources(), R.color.c1a, null), printMode.length(), printModeFull.length());
            lastPrintedJobPrintModeTextView.setText(stringUtils.getSpannableString());
        }
        // Exactly one of the no-data text and the last-printed card is visible; the current-job
        // layout is always hidden in this branch.
        HPUIUtils.setVisibility(isEmptyData, currentJobDataNotAvailable);
        HPUIUtils.setVisibility(!isEmptyData, lastPrintedJobCard);
        currentJobContentLayout.setVisibility(View.GONE);
        jobsShareButton.setVisibility(View.VISIBLE);
    }

    /**
     * The share button is hidden only here, since there is nothing to share.
     */
    private void displayEmptyCard() {
        currentJobDataNotAvailable.setVisibility(View.VISIBLE);
        currentJobContentLayout.setVisibility(View.GONE);
        lastPrintedJobCard.setVisibility(View.GONE);
        jobsShareButton.setVisibility(View.GONE);
    }

    /**
     * Returns the first job in list order that is not a printer routine, or null for a null list
     * or one with only routines.
     */
    private JobModel getLastPrintedJob(List<JobModel> jobs) {
        if (jobs != null) {
            for (JobModel job : jobs) {
                if (!job.isPrinterRoutine()) {
                    return job;
                }
            }
        }

        return null;
    }

    /**
     * A job qualifies if it is not a routine and either its end state is PRINTING or its state ID
     * counts as printing.
     */
    private JobModel getLatestPrintingJob(List<JobModel> jobs) {
        JobModel latestPrintingJob = null;
        if (jobs != null) {
            for (JobModel job : jobs) {
                boolean stateMatch = job.getEndState() == JobModel.EndState.PRINTING;
                boolean timeMatch = LFProJobsDataManager.getInstance().isJobStateIdEqualsPrinting(job.getJobStateId());
                if (!job.isPrinterRoutine() && (stateMatch || timeMatch)) { // check end state or job state id
                    // The first match is kept; a later match replaces it only if its start time is
                    // before now and after the kept job's start time. A kept job with a null start
                    // time is never replaced.
                    if (latestPrintingJob == null) {
                        latestPrintingJob = job;
                    } else if (job.getStartTime() != null && job.getStartTime().before(new Date()) &&
                            (latestPrintingJob.getStartTime() != null && job.getStartTime().after(latestPrintingJob.getStartTime()))) {
                        latestPrintingJob = job;
                    }
                }
            }
        }

        return latestPrintingJob;
    }

    /**
     * Shares the card as the CURRENT_JOB panel, passing the share button and history text along
     * with the card layout.
     */
    public void onJobsShareButtonClicked(final LatexDeviceDetailsV2Activity activity) {
        HPLogger.d(TAG, "onJobsShare Clicked");
        activity.shareCard(LatexDeviceDetailsV2Activity.LatexPanel.CURRENT_JOB, currentJobLayout, jobsShareButton, jobsHistoryButtonText);
    }

}
