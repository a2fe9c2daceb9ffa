/*
 * Shows Scitex jobs as a sectioned, paging list whose rows display a job name and end time and
 * open a detail screen when tapped. These overrides give the base adapter its row holders and row
 * binding. They also supply a section builder whose keys are day labels taken from each job's end
 * time, and header text built from the current business unit's device filter. Row clicks pass
 * through consumeClick, which uses one freeze flag for the whole adapter, so a second tap on any
 * row within 300 ms is ignored.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobDetailDataModel;
import com.hp.printosmobile.presentation.modules.jobsshared.BaseJobsPagingListAdapter;
import com.hp.printosmobile.presentation.modules.jobsshared.JobsSharedUtils;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class ScitexJobsPagingListAdapter extends BaseJobsPagingListAdapter<ScitexJobDetailDataModel> {

    private final Activity context;

    ScitexJobsPagingListAdapter(Activity context) {
        super(null, null);
        this.context = context;
    }

    @Override
    protected SectioningAdapter.ItemViewHolder getItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.activity_scitex_jobs_list_item, parent, false));
    }

    @Override
    protected void bindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, ScitexJobDetailDataModel item, int index) {
        // Only hour and minute are shown on the row, in 24-hour form; the day comes from the
        // section key built in ScitexSectionBuilder.
        String endDate = HPDateUtils.formatDate(item.endDateTime, TIME_FORMAT);

        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.jobNameTexTView.setText(item.jobName);
        itemViewHolder.endTimeTextView.setText(endDate);

        // The job and its position are stored on the holder so the click handler opens whichever
        // job is currently bound, since holders are reused across rows.
        itemViewHolder.jobViewModel = item;
        itemViewHolder.index = index;
    }

    @Override
    protected String setDeviceAndTimeStampHeader() {
        // startDate is inherited from the base adapter. For example, with 3 of a site's 5 devices
        // selected the label format is filled with 3, 5 and the since-date. With exactly one
        // device selected the text is that device's name, a comma and the since-date. With all
        // devices selected, or with no business unit, filter or selection, it is the since-date
        // alone.
        String timeStamp = JobsSharedUtils.getSinceDateString(PrintOSApplication.getAppContext(), startDate);
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        FilterModel filterModel;
        if (businessUnitViewModel != null && (filterModel = businessUnitViewModel.getFilterModel()) != null) {
            List<FilterItem> selectedDevices = filterModel.getSelectedDevices();
            if (selectedDevices != null) {
                if (selectedDevices.size() == 1) {
                    return String.format("%s, %s", selectedDevices.get(0).getName(), timeStamp);
                }
                // When the selected site or its device list is missing, the total is 0, so only an
                // empty selection then matches it and yields the bare timestamp.
                int totalDevices = businessUnitViewModel.getFilterModel().getSelectedSite() != null && businessUnitViewModel.getFilterModel().getSelectedSite().getDevices() != null ? businessUnitViewModel.getFilterModel().getSelectedSite().getDevices().size() : 0;
                if (totalDevices == selectedDevices.size()) {
                    return timeStamp;
                }

                return PrintOSApplication.getInstance().getString(R.string.scitex_jobs_list_fragment_device_and_time_stamp_lable_format, selectedDevices.size(), totalDevices, timeStamp);

            }
        }
        return timeStamp;
    }

    @Override
    protected JobSectionBuilder<ScitexJobDetailDataModel> getNewJobSectionBuilder() {
        return new ScitexSectionBuilder();
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.time_text_view)
        TextView endTimeTextView;
        @BindView(R.id.job_name_text_view)
        TextView jobNameTexTView;

        ScitexJobDetailDataModel jobViewModel;
        int index;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_container)
        public void onItemClicked() {
            // consumeClick runs only when a job is bound, so a tap on an unbound row does not
            // start the freeze.
            if (jobViewModel != null && consumeClick()) {
                SctiexJobsDetailsActivity.startJobsDetailsActivity(context,
                        jobViewModel);
            }

        }

        public int getIndex() {
            return index;
        }
    }

    // freeze click until time off
    private boolean freezeClicks = false;

    /**
     * Returns true for the first click and sets a flag that a handler on the calling thread's
     * looper clears 300 ms later; clicks in between return false.
     */
    private synchronized boolean consumeClick() {
        if(freezeClicks) {
            return false;
        } else{
            freezeClicks = true;
            new Handler().postDelayed(() -> {
                freezeClicks = false;
            }, 300);
            return true;
        }
    }

    /**
     * Pattern for section keys older than yesterday: abbreviated weekday, then day/month/year.
     */
    private static final String DATA_FORMAT = "EEE, dd/MM/yyyy";
    private static final String TIME_FORMAT = "HH:mm";

    static class ScitexSectionBuilder extends JobSectionBuilder<ScitexJobDetailDataModel> {

        @Override
        public String getKey(ScitexJobDetailDataModel jobDetailDataModel) {
            // Jobs without an end time get a null section key.
            if (jobDetailDataModel == null || jobDetailDataModel.endDateTime == null) {
                return null;
            }
            // Today and yesterday use localized labels; any other day is formatted with
            // DATA_FORMAT.
            return HPDateUtils.isToday(jobDetailDataModel.endDateTime) ? PrintOSApplication.getInstance().getString(R.string.jobs_today) :
                    HPDateUtils.isYesterday(jobDetailDataModel.endDateTime, null) ? PrintOSApplication.getInstance().getString(R.string.jobs_yesterday) : HPDateUtils.formatDate(jobDetailDataModel.endDateTime, DATA_FORMAT);
        }

    }
}
