/*
 * Fills a sticky-header list of print jobs grouped by device key: each key of the jobs map becomes
 * a section with a header, and each entry of that key's printing-jobs list becomes a row.
 * JobSectionBuilder sorts the keys and answers the section count, row count and lookup queries the
 * SectioningAdapter base class makes, while both bind methods read through it. A header shows the
 * key and, when printing plus future jobs exceed one, a jobs-in-queue line with an optional queue
 * time left from jobsQueueInfoMap. A row shows name, image and end state, plus a per-job estimate
 * from LFProJobsDataManager only when the header has no queue time.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.JobModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData.PrintingJobsModel;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.zakariya.stickyheaders.SectioningAdapter;

public class LFProPrintingJobsAdapter extends SectioningAdapter {


    /**
     * Activity used for strings, colors and typefaces; JobSectionBuilder lookups return empty
     * results while it is null.
     */
    private Activity context;
    private JobSectionBuilder jobSectionBuilder;
    /**
     * Queue details keyed by section title, the same string as the device key shown in the header.
     */
    private Map<String, DeviceExtraData.QueueInfo> jobsQueueInfoMap;
    /**
     * Keyed by section title; a non-empty value makes rows show a "no information" estimate
     * instead of a live timer.
     */
    private final Map<String, String> stratusDeviceIDMap;

    LFProPrintingJobsAdapter(Activity context,
                             Map<String, PrintingJobsModel> devicePrintingJobs,
                             Map<String, DeviceExtraData.QueueInfo> jobsQueueInfoMap,
                             Map<String, String> stratusDeviceIDMap) {
        this.context = context;
        this.jobsQueueInfoMap = jobsQueueInfoMap;
        this.stratusDeviceIDMap = stratusDeviceIDMap;

        // The builder keeps the given map itself and sorts a separate key list once here, so later
        // changes to the map's key set are not reflected in section order.
        jobSectionBuilder = new JobSectionBuilder();
        jobSectionBuilder.setData(devicePrintingJobs);
    }

    @Override
    public int getNumberOfSections() {
        return jobSectionBuilder == null ? 0 : jobSectionBuilder.getNumberOfSections();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return jobSectionBuilder == null ? 0 : jobSectionBuilder.getNumberOfJobsInSections(sectionIndex);
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header and none gets a footer, so the header binding runs for each
        // device key.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.lfpro_printing_jobs_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.lfpro_printing_jobs_list_item_header, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * The ghost header holder carries no content; a bare full-width view with wrapped height is
     * all it needs.
     */
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int sectionIndex, int itemIndex, int itemType) {

        if (jobSectionBuilder == null) {
            return;
        }

        JobModel job = jobSectionBuilder.getItem(sectionIndex, itemIndex);
        if (job == null) {
            return;
        }

        // A job without a name shows the unknown-value string rather than blank text.
        String jobName = job.getJobName();
        if (jobName == null) {
            jobName = context.getString(R.string.unknown_value);
        }
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.currentJobNameTextView.setText(jobName);

        // The estimate starts hidden, and one of the branches below decides whether it reappears
        // for this job.
        viewHolder.currentJobTimeToComplete.setVisibility(View.GONE);
        // The server time belongs to the section, not the job, so every row of one device uses the
        // same value.
        String serverTime = jobSectionBuilder.getItemServerTime(sectionIndex);

        // If the image fails to load, the generic job drawable is shown; animation is turned off
        // for the load.
        RequestOptions requestOptions = new RequestOptions().dontAnimate().error(R.drawable.job);
        GlideImageLoader.getInstance().load(job.getJobImageUrl(), requestOptions, viewHolder.currentJobImage, true);
        // With an end state, its localized name and color are used; without one only the text is
        // cleared.
        if (job.getEndState() != null) {
            viewHolder.currentJobStatusTextView.setText(context.getString(job.getEndState().getLocalizedNameID()));
            int color = ResourcesCompat.getColor(context.getResources(), job.getEndState().getStateTextColorResId(), null);
            viewHolder.currentJobStatusTextView.setTextColor(color);
        } else {
            viewHolder.currentJobStatusTextView.setText("");
        }

        String queueSectionTitle = jobSectionBuilder.getSectionTitle(sectionIndex);

        // Same count as in the header: for example, 1 printing job plus 2 future jobs gives 3,
        // which is more than 1, so with queue info that yields a time the header shows the queue
        // time and rows skip their own estimate.
        int printingJobs = jobSectionBuilder.getPrintingJobs(queueSectionTitle);
        int futureJobs = jobSectionBuilder.getFutureJobs(queueSectionTitle);
        int jobsInQueue = printingJobs + futureJobs;

        DeviceExtraData.QueueInfo queueInfo = jobsQueueInfoMap.get(queueSectionTitle);

        // Rows show a per-job estimate only when the header does not show a queue time for this
        // section.
        if (!doesQueueTimeExists(queueInfo, jobsInQueue)) {
            String offlineJobSerialNumber = stratusDeviceIDMap.get(queueSectionTitle);
            if (offlineJobSerialNumber != null && !TextUtils.isEmpty(offlineJobSerialNumber)) {
                // A non-empty value in stratusDeviceIDMap marks a device for which only a "no
                // information" estimate is shown, with its icon.
                viewHolder.currentJobTimeToComplete.setText(LFProJobsDataManager.defaultAttributesForEstimatedTimeLeftString(
                        context.getString(R.string.lfpro_jobs_no_information), context));
                HPUIUtils.setVisibility(true, viewHolder.ivJobTimeLeft, viewHolder.currentJobTimeToComplete);
                viewHolder.loadingDots.setVisibility(View.GONE);
                // Cancelling any timer on this text view keeps an earlier bind of the recycled row
                // from overwriting the fixed text.
                LFProJobsDataManager.getInstance().cancelTimerForTextView(viewHolder.currentJobTimeToComplete);
            } else {
                hideEstimatedTimeLeft(viewHolder);
                // The data manager takes over the estimate views after they are hidden; the
                // section's server time must parse as a long here.
                LFProJobsDataManager.getInstance().displayEstimatedTimeLeft(viewHolder.currentJobTimeToComplete,
                        viewHolder.ivJobTimeLeft, viewHolder.loadingDots, context,
                        job, Long.parseLong(serverTime));
            }
        } else {
            // The header already shows the queue time, so the row estimate is hidden and any
            // running timer on it is stopped.
            hideEstimatedTimeLeft(viewHolder);
            LFProJobsDataManager.getInstance().cancelTimerForTextView(viewHolder.currentJobTimeToComplete);
        }
    }

    /**
     * Clears the estimate text and hides the text, its icon and the loading dots together.
     */
    private void hideEstimatedTimeLeft(ItemViewHolder viewHolder) {
        viewHolder.currentJobTimeToComplete.setText("");
        HPUIUtils.setVisibilityForViews(false, viewHolder.currentJobTimeToComplete, viewHolder.ivJobTimeLeft, viewHolder.loadingDots);
    }

    /**
     * The queue row is shown only when more than one job is counted and the data manager returns
     * non-empty text; within it, the time left and its icon appear only when the queue info yields
     * a time.
     */
    private void displayJobsInQueue(Context context, DeviceExtraData.QueueInfo queueInfo, HeaderViewHolder headerViewHolder, int jobsInQueueCount) {

        if (jobsInQueueCount > 1) {
            String jobsInQueueTextToDisplay = LFProJobsDataManager.getInstance().getJobsInQueueString(context, jobsInQueueCount);
            if(!TextUtils.isEmpty(jobsInQueueTextToDisplay)) {
                headerViewHolder.tvJobsInQueueNumber.setText(jobsInQueueTextToDisplay);
                headerViewHolder.rlJobsInQueue.setVisibility(View.VISIBLE);

                Float timeUntilNextMediaChange = null;
                if (queueInfo != null) {
                    timeUntilNextMediaChange = LFProJobsDataManager.getInstance().getJobQueueTimeLeft(
                            queueInfo.getTimeUntilNextMediaChange(),
                            queueInfo.getRemainingPrintingTime()
                    );
                }

                if (timeUntilNextMediaChange != null) {
                    String jobQueueTimeLeft = LFProJobsDataManager.getInstance().getJobsQueueTimeLeftString(context, timeUntilNextMediaChange);
                    headerViewHolder.tvJobsQueueTimeLeft.setText(jobQueueTimeLeft);
                    headerViewHolder.tvJobsQueueTimeLeft.setTypeface(TypefaceManager.getTypeface(this.context, TypefaceManager.HPTypeface.HP_BOLD));
                    HPUIUtils.setVisibility(true, headerViewHolder.tvJobsQueueTimeLeft, headerViewHolder.ivJobsQueueTimeLeft);
                } else {
                    HPUIUtils.setVisibility(false, headerViewHolder.tvJobsQueueTimeLeft, headerViewHolder.ivJobsQueueTimeLeft);
                }
            }
            else{
                headerViewHolder.rlJobsInQueue.setVisibility(View.GONE);
            }
        } else {
            headerViewHolder.rlJobsInQueue.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same count and time check as the header, so rows and header agree on which one
     * shows timing; a count of 0 or 1, or no queue info, gives false.
     */
    private boolean doesQueueTimeExists(DeviceExtraData.QueueInfo queueInfo, int jobsInQueueCount) {
        if (jobsInQueueCount > 1 && queueInfo != null) {
            Float timeUntilNextMediaChange = LFProJobsDataManager.getInstance().getJobQueueTimeLeft(
                    queueInfo.getTimeUntilNextMediaChange(),
                    queueInfo.getRemainingPrintingTime()
            );

            return timeUntilNextMediaChange != null;
        } else {
            return false;
        }
    }


    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int sectionIndex, int headerType) {
        // Falls back to an empty title when no builder exists.
        String sectionTitle = "";
        if (jobSectionBuilder != null) {
            sectionTitle = jobSectionBuilder.getSectionTitle(sectionIndex);
        }
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        viewHolder.title.setText(sectionTitle);

        String queueSectionTitle = jobSectionBuilder.getSectionTitle(sectionIndex);

        int printingJobs = jobSectionBuilder.getPrintingJobs(queueSectionTitle);
        int futureJobs = jobSectionBuilder.getFutureJobs(queueSectionTitle);
        // Printing and future jobs are both counted here, while the section rows list only
        // printing jobs.
        int jobsInQueue = printingJobs + futureJobs;

        displayJobsInQueue(context, jobsQueueInfoMap.get(queueSectionTitle), viewHolder, jobsInQueue);
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor and must match ids in the item
     * layout.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.current_job_image)
        ImageView currentJobImage;
        @BindView(R.id.current_job_name_text_view)
        TextView currentJobNameTextView;
        @BindView(R.id.current_job_status_value_text_view)
        TextView currentJobStatusTextView;
        @BindView(R.id.current_job_time_to_complete_text_view)
        TextView currentJobTimeToComplete;
        @BindView(R.id.loading_dots)
        TashieLoader loadingDots;
        @BindView(R.id.iv_job_time_left)
        ImageView ivJobTimeLeft;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind from the header layout ids.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.rl_jobs_in_queue)
        RelativeLayout rlJobsInQueue;
        @BindView(R.id.tv_jobs_in_queue_number)
        TextView tvJobsInQueueNumber;
        @BindView(R.id.tv_job_queue_time_left)
        TextView tvJobsQueueTimeLeft;
        @BindView(R.id.iv_jobs_queue_time)
        ImageView ivJobsQueueTimeLeft;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Turns the device-to-jobs map into ordered sections: keys is the sorted section order, and
     * deviceJobsMap supplies the jobs for each key.
     */
    class JobSectionBuilder {

        List<String> keys;
        Map<String, PrintingJobsModel> deviceJobsMap;

        /**
         * Null ids sort first, and the rest sort ignoring case; for example "b", "A", null becomes
         * null, "A", "b".
         */
        private final Comparator<String> devicesComparator = (String id1, String id2) -> {
            if (id1 == null && id2 == null) {
                return 0;
            } else if (id1 == null) {
                return -1;
            } else if (id2 == null) {
                return 1;
            }
            return id1.compareToIgnoreCase(id2);
        };

        void setData(Map<String, PrintingJobsModel> deviceJobsData) {
            // A null map becomes an empty one, giving zero sections instead of failing.
            deviceJobsMap = (deviceJobsData == null) ? new LinkedHashMap<>() : deviceJobsData;
            keys = new LinkedList<>();
            keys.addAll(deviceJobsMap.keySet());
            keys.sort(devicesComparator);
        }

        int getNumberOfSections() {
            return (keys == null) ? 0 : keys.size();
        }

        /**
         * Returns the size of the key's printing-jobs list, or 0 for an index out of range, an
         * unknown key or a null list.
         */
        int getNumberOfJobsInSections(int sectionIndex) {

            if (deviceJobsMap != null && keys != null) {
                if (sectionIndex >= 0 && sectionIndex < keys.size()) {
                    String key = keys.get(sectionIndex);
                    if (key != null && deviceJobsMap.containsKey(key)) {
                        PrintingJobsModel list = deviceJobsMap.get(key);
                        List<JobModel> printingJobs = list.getPrintingJobs();
                        return (printingJobs != null) ? printingJobs.size() : 0;
                    }
                }
            }

            return 0;
        }

        String getSectionTitle(int sectionIndex) {
            // Gives an empty title for an index out of range or while the context is null.
            return context == null || keys == null || sectionIndex < 0 || sectionIndex >= keys.size() ? "" : keys.get(sectionIndex);
        }

        /**
         * Returns null when the section or position is out of range or the jobs list is null; the
         * item bind then leaves the row untouched.
         */
        JobModel getItem(int sectionIndex, int position) {
            if (context != null && deviceJobsMap != null) {
                String key = getSectionTitle(sectionIndex);
                if (deviceJobsMap.containsKey(key)) {
                    PrintingJobsModel list = deviceJobsMap.get(key);
                    List<JobModel> printingJobs = list.getPrintingJobs();
                    if (printingJobs != null && position >= 0 && position < printingJobs.size()) {
                        return printingJobs.get(position);
                    }
                }
            }
            return null;
        }

        /**
         * Returns null when the section's key is not in the map.
         */
        String getItemServerTime(int sectionIndex) {
            if (context != null && deviceJobsMap != null) {
                String key = getSectionTitle(sectionIndex);
                if (deviceJobsMap.containsKey(key)) {
                    PrintingJobsModel list = deviceJobsMap.get(key);
                    return list.getServerTime();
                }
            }
            return null;
        }

        /**
         * Returns 0 when the key, its model or its future-jobs list is missing; otherwise the data
         * manager's count for that list.
         */
        int getFutureJobs(String sectionTitle) {
            if (deviceJobsMap != null && deviceJobsMap.containsKey(sectionTitle) &&
                    deviceJobsMap.get(sectionTitle) != null &&
                    deviceJobsMap.get(sectionTitle).getFutureJobs() != null) {
                return LFProJobsDataManager.getInstance().
                        getPendingAndPrintingJobsNumber(deviceJobsMap.get(sectionTitle).getFutureJobs());
            } else {
                return 0;
            }
        }

        /**
         * Same as future jobs but for the printing-jobs list, again 0 when anything along the
         * lookup is missing.
         */
        int getPrintingJobs(String sectionTitle) {
            if (deviceJobsMap != null && deviceJobsMap.containsKey(sectionTitle) &&
                    deviceJobsMap.get(sectionTitle) != null &&
                    deviceJobsMap.get(sectionTitle).getPrintingJobs() != null) {
                return LFProJobsDataManager.getInstance().
                        getPendingAndPrintingJobsNumber(deviceJobsMap.get(sectionTitle).getPrintingJobs());
            } else {
                return 0;
            }
        }

    }

}
