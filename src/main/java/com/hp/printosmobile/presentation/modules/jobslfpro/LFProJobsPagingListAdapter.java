/*
 * Lists LF Pro jobs on top of BaseJobsPagingListAdapter. It groups jobs into sections keyed by end
 * date, fills each row from an LFProJobViewModel, and supplies header text describing the date
 * range and device selection. Rows are inflated from lfpro_jobs_list_item and bound through
 * ItemViewHolder, and tapping a row opens LFProJobsDetailsActivity for that job. One freezeClicks
 * flag on the adapter, shared by every row, blocks further row taps for 300 ms after a tap is
 * handled.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsViewModel.LFProJobViewModel;
import com.hp.printosmobile.presentation.modules.jobsshared.BaseJobsPagingListAdapter;
import com.hp.printosmobile.presentation.modules.jobsshared.JobsSharedUtils;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Date;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class LFProJobsPagingListAdapter extends BaseJobsPagingListAdapter<LFProJobViewModel> {

    /**
     * Section title pattern for jobs older than yesterday: a short weekday name, then day, month
     * and four-digit year.
     */
    private static final String DATA_FORMAT = "EEE, dd/MM/yyyy";
    private final Activity context;
    /**
     * When true, the header shows only the since-date text and skips the device selection summary.
     */
    private final boolean isDeviceDrillDown;
    /**
     * Set by a row tap and reset 300 ms later. Because it lives on the adapter, one tap blocks
     * taps on every row during that window.
     */
    private boolean freezeClicks = false;

    LFProJobsPagingListAdapter(Activity context, Date startDate, Date endDate, boolean isDeviceDrillDown) {
        super(startDate, endDate);
        this.context = context;
        this.isDeviceDrillDown = isDeviceDrillDown;

    }

    @Override
    protected ItemViewHolder getItemViewHolder(ViewGroup parent, int itemViewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.lfpro_jobs_list_item, parent, false));
    }

    /**
     * Picks one of three resource date formats for the end time (today, yesterday or any other
     * day), then fills the holder's views from the job.
     */
    @Override
    protected void bindItemViewHolder(SectioningAdapter.ItemViewHolder holder, LFProJobViewModel jobViewModel, int itemRow) {
        String displayDate;
        if (HPDateUtils.isToday(jobViewModel.getEndTime())) {
            displayDate = HPDateUtils.formatDate(
                    jobViewModel.getEndTime(),
                    context.getString(R.string.jobs_list_fragment_today_date_format));
        } else if (HPDateUtils.isYesterday(jobViewModel.getEndTime(), null)) {
            displayDate = HPDateUtils.formatDate(
                    jobViewModel.getEndTime(),
                    context.getString(R.string.jobs_list_fragment_yesterday_date_format));
        } else {
            displayDate = HPDateUtils.formatDate(
                    jobViewModel.getEndTime(),
                    context.getString(R.string.jobs_list_fragment_date_format));
        }

        // Item-row holders come from getItemViewHolder, which returns this adapter's
        // ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Stored so the click handler opens details for the job currently shown; it is replaced
        // each time the holder is rebound.
        viewHolder.jobViewModel = jobViewModel;
        boolean isPrinterRoutineJob = jobViewModel.isPrinterRoutineJob();
        // Printer routine jobs always show the routine label. For other jobs, a null or empty job
        // name falls back to the unknown-value string.
        String jobName = isPrinterRoutineJob ? context.getResources().getString(R.string.lfpro_printer_routine) :
                TextUtils.isEmpty(jobViewModel.getJobName()) ? context.getString(R.string.unknown_value) : jobViewModel.getJobName();

        // Both branches set the thumbnail and the routine icon explicitly, because a recycled
        // holder may still show the other kind of job.
        if(isPrinterRoutineJob) {
            LFProJobsDataManager.clearAndHideImageView(viewHolder.ivJobThumbnail);
            viewHolder.printerRoutineIcon.setVisibility(View.VISIBLE);
            // Keeps the routine icon drawn above the cleared thumbnail within the row layout.
            viewHolder.printerRoutineIcon.bringToFront();
        } else {
            viewHolder.printerRoutineIcon.setVisibility(View.GONE);
            LFProJobsDataManager.showLFThumbnailIcon(
                    viewHolder.ivJobThumbnail,
                    jobViewModel.getEndTime(),
                    jobViewModel.getThumbnailUrl());
        }

        viewHolder.jobNameTexTView.setText(jobName);
        viewHolder.endTimeTextView.setText(displayDate);
        viewHolder.index = itemRow;

        // No status icon for a null job enum or for OTHER. Visibility is set on every bind, so a
        // recycled row does not keep a previous job's icon.
        boolean displayStatusIcon = jobViewModel.getJobEnum() != null && jobViewModel.getJobEnum() != LFProJobsDataManager.JobsEnum.OTHER;
        if (displayStatusIcon) {
            viewHolder.statusImageVIew.setImageDrawable(ResourcesCompat.getDrawable(
                    context.getResources(), jobViewModel.getJobEnum().statusDrawableID, null));
        }

        viewHolder.statusImageVIew.setVisibility(displayStatusIcon ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Starts from the since-date string for startDate. Unless this is a device drill-down, that
     * text is prefixed or reformatted according to the global device filter; any missing level of
     * the filter leaves it as is.
     */
    @Override
    protected String setDeviceAndTimeStampHeader() {
        String labelValue = JobsSharedUtils.getSinceDateString(context, startDate);

        if (isDeviceDrillDown) {
            return labelValue;
        } else {
            BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
            if (businessUnitViewModel != null) {
                FilterModel filterModel = businessUnitViewModel.getFilterModel();
                if (filterModel != null) {
                    List<FilterItem> selectedDevices = filterModel.getSelectedDevices();
                    if (selectedDevices != null) {
                        // Exactly one selected device: the header becomes that device's name, a
                        // comma and the since-date text.
                        if (selectedDevices.size() == 1) {
                            labelValue = String.format("%s, %s", selectedDevices.get(0).getName(), labelValue);
                        } else {
                            // Total devices of the selected site, or 0 when the site or its device
                            // list is null.
                            int numberOfTotalDevices = (businessUnitViewModel.getFilterModel().getSelectedSite() != null &&
                                    businessUnitViewModel.getFilterModel().getSelectedSite().getDevices() != null) ?
                                    businessUnitViewModel.getFilterModel().getSelectedSite().getDevices().size() : 0;
                            // The count format is used only for a partial selection. For example,
                            // 3 selected of 5 fills the format with 3, 5 and the date text, while
                            // 5 of 5 leaves the plain date text. An empty selection with a
                            // 0-device site also counts as complete.
                            if (numberOfTotalDevices != selectedDevices.size()) {
                                labelValue = context.getString(R.string.jobs_lfpro_list_fragment_device_and_time_stamp_lable_format,
                                        selectedDevices.size(), numberOfTotalDevices, labelValue);
                            }
                        }
                    }
                }
            }

        }
        return labelValue;
    }

    @Override
    protected JobSectionBuilder<LFProJobViewModel> getNewJobSectionBuilder() {
        return new LFProSectionBuilder();
    }

    /**
     * The section key doubles as the section title: localized labels for today and yesterday, and
     * a DATA_FORMAT date for other days.
     */
    class LFProSectionBuilder extends JobSectionBuilder<LFProJobViewModel> {

        @Override
        public String getKey(LFProJobViewModel lfProJobViewModel ) {
            if(lfProJobViewModel != null && context != null) {
                Date date = lfProJobViewModel.getEndTime();
                if (date != null) {
                    String section;
                    if (HPDateUtils.isToday(date)) {
                        section = context.getString(R.string.jobs_today);
                    } else if (HPDateUtils.isYesterday(date, null)) {
                        section = context.getString(R.string.jobs_yesterday);
                    } else {
                        section = HPDateUtils.formatDate(date, DATA_FORMAT);
                    }

                    return section;
                }
            }
            // Returns null when the job, the context or the end time is missing.
            return null;
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.status_image_view)
        ImageView statusImageVIew;

        @BindView(R.id.job_name_text_view)
        TextView jobNameTexTView;

        @BindView(R.id.end_time_text_view)
        TextView endTimeTextView;

        @BindView(R.id.iv_job_thumbnail)
        ImageView ivJobThumbnail;

        @BindView(R.id.iv_printer_routine)
        ImageView printerRoutineIcon;

        LFProJobViewModel jobViewModel;

        /**
         * Row position, set in bindItemViewHolder and read through getIndex.
         */
        int index;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_container)
        public void onItemClicked(){
            // Ignores taps on a row that was never bound, or while another tap's 300 ms freeze is
            // active.
            if(jobViewModel == null || freezeClicks){
                return;
            }

            freezeClicks = true;
            LFProJobsDetailsActivity.startJobsDetailsActivity(context, jobViewModel);

            // new Handler() uses the current thread's looper. Click callbacks run on the main
            // thread, so the reset runs there after 300 ms.
            new Handler().postDelayed(() -> freezeClicks = false, 300);

            // Analytics are sent only for jobs whose status enum is set and is not OTHER, using
            // that enum's analyticsLabel.
            if(jobViewModel != null && jobViewModel.getJobEnum() != null && jobViewModel.getJobEnum() != LFProJobsDataManager.JobsEnum.OTHER){
                Analytics.sendEvent("LF Jobs drill down", jobViewModel.getJobEnum().analyticsLabel);
            }

        }


        public int getIndex(){
            return this.index;
        }
    }

}
