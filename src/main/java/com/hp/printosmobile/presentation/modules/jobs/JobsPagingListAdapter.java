/*
 * Feeds a sticky-header list, built on SectioningAdapter, with pages of jobs grouped into titled
 * sections. A JobSectionBuilder, chosen by setSectioning from the sort column, owns an
 * insertion-ordered map from section title to job list and a parallel key list. appendModel adds
 * each page, and every adapter callback reads counts, titles and items back by section index.
 * Marker keys for the device/date header and for the loading, error and all-loaded rows are stored
 * as empty sections, so they show only as headers, and the header type is chosen from the title.
 * setSectioning must run before appendModel; until then pages are ignored and the list is empty.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.jobs.events.JobsPagingListAdapterTryAgainEvent;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.zakariya.stickyheaders.SectioningAdapter;

public class JobsPagingListAdapter extends SectioningAdapter {

    /**
     * Header view types returned by getSectionHeaderUserType and switched on in
     * onCreateHeaderViewHolder; any title that is not a marker maps to HEADER_SECTION_TYPE.
     */
    private static final int HEADER_SECTION_TYPE = 1;
    private static final int HEADER_TIME_STAMP_TYPE = 0;
    private static final int HEADER_ERROR_TYPE = 2;
    private static final int HEADER_LOADING_TYPE = 3;
    private static final int HEADER_NO_MORE_DATA_TYPE = 4;
    /**
     * Marker section keys share the map with real section titles, and the matching header type is
     * recovered by comparing the title to these strings.
     */
    private static final String TAG_LOADING = "JobsPagingListAdapter.LOADING";
    private static final String TAG_ERROR = "JobsPagingListAdapter.ERROR";
    private static final String TAG_ALL_LOADED = "JobsPagingListAdapter.ALL_LOADED";
    private static final String TAG_TIME_STAMP = "JobsPagingListAdapter.TIME_STAMP";

    /**
     * Null until setSectioning runs, and every read below treats null as an empty list.
     */
    private JobSectionBuilder jobSectionBuilder;
    /**
     * Used for string resources, for the date range text and as the launch context for the job
     * details screen.
     */
    private Activity context;
    /**
     * Date range shown in the device/date header. On an item click it is passed on, with the
     * summary, view-only flag and org ID, to the details screen.
     */
    private Date startDate, endDate;
    private JobsSummaryViewModel.JobSummaryViewModel jobSummaryViewModel;
    private boolean isViewOnly;
    private String orgID;

    public JobsPagingListAdapter(Activity context, Date startDate, Date endDate, JobsSummaryViewModel.JobSummaryViewModel jobSummaryViewModel, boolean isViewOnly, String orgID) {
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        this.jobSummaryViewModel = jobSummaryViewModel;
        this.isViewOnly = isViewOnly;
        this.orgID = orgID;
    }

    /**
     * Replaces the builder with a fresh, empty one for the given column, so any rows already
     * appended are dropped and must be appended again. Columns without their own case group by end
     * date.
     */
    public void setSectioning(final JobsDataManager.SortCol sortCol) {
        switch (sortCol) {
            case NUMBER_OF_FAILURES:
                jobSectionBuilder = new FailureJobSectionBuilder();
                break;
            case PRINT_ATTEMPTS:
                jobSectionBuilder = new AttemptsJobSectionBuilder();
                break;
            case NUMBER_OF_COPIES:
                jobSectionBuilder = new CopiesJobSectionBuilder();
                break;
            case NET_PRINTING_TIME:
                jobSectionBuilder = new PercentageNetPrintingJobSectionBuilder();
                break;
            default:
                jobSectionBuilder = new EndTimeJobSectionBuilder();
                break;
        }
    }

    public void appendModel(JobsViewModel model) {
        // The first append also creates the leading time-stamp section, so the device/date header
        // appears as soon as any page arrives, even a null or empty one.
        if (jobSectionBuilder != null) {
            jobSectionBuilder.appendData(model);
            notifyAllSectionsDataSetChanged();
        }
    }

    @Override
    public int getNumberOfSections() {
        // jobsList and keys are always changed together in the builder, so the map size matches
        // the key list used for indexing.
        return jobSectionBuilder == null ? 0 : jobSectionBuilder.getNumberOfSections();
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        return jobSectionBuilder == null ? 0 : jobSectionBuilder.getNumberOfJobsInSections(section);
    }

    @Override
    public int getSectionHeaderUserType(int sectionIndex) {
        // The superclass result is discarded; the type comes only from the section title.
        super.getSectionHeaderUserType(sectionIndex);
        if(jobSectionBuilder == null)
            return HEADER_SECTION_TYPE;
        // getSectionTitle returns an empty string for an out-of-range index, and that falls
        // through to the plain section type.
        String title = jobSectionBuilder.getSectionTitle(sectionIndex);
        if(title == null)
            return HEADER_SECTION_TYPE;
        if(title.equals(TAG_TIME_STAMP))
            return HEADER_TIME_STAMP_TYPE;
        else if(title.equals(TAG_LOADING))
            return HEADER_LOADING_TYPE;
        else if(title.equals(TAG_ERROR))
            return HEADER_ERROR_TYPE;
        else if(title.equals(TAG_ALL_LOADED))
            return HEADER_NO_MORE_DATA_TYPE;
        return HEADER_SECTION_TYPE;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header, including the empty marker sections; for those sections the
        // header is the whole visible row.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new JobsPagingListAdapter.ItemViewHolder(inflater.inflate(R.layout.activity_jobs_list_item, parent, false));
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Error, loading and no-more-data headers come from fixed layouts, and
        // onBindHeaderViewHolder never updates them.
        switch (headerUserType){
            case HEADER_TIME_STAMP_TYPE:
                return new HeaderDeviceAndTimeStampViewHolder(inflater.inflate(R.layout.activity_jobs_list_item_device_and_time_stamp, parent, false));
            case HEADER_ERROR_TYPE:
                return new HeaderErrorViewHolder(inflater.inflate(R.layout.activity_jobs_list_item_error, parent, false));
            case HEADER_NO_MORE_DATA_TYPE:
                return new HeaderAllDataLoadingViewHolder(inflater.inflate(R.layout.activity_jobs_list_item_no_more_data, parent, false));
            case HEADER_LOADING_TYPE:
                return new HeaderLoadingViewHolder(inflater.inflate(R.layout.activity_jobs_list_item_loading, parent, false));
            default:
                return new JobsPagingListAdapter.HeaderViewHolder(inflater.inflate(R.layout.activity_jobs_list_item_header, parent, false));
        }
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a bare full-width View with wrap-content height and no content.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        if (jobSectionBuilder == null) {
            return;
        }
        // A null item, from a section or row that no longer exists, returns early and leaves the
        // holder showing whatever it was last bound to.
        final JobsViewModel.JobViewModel jobViewModel = jobSectionBuilder.getItem(sectionIndex, itemIndex);
        if (jobViewModel == null) {
            return;
        }
        // isToday is tested first, so a job ending today never reaches the yesterday test;
        // anything older than yesterday uses the general date format resource.
        boolean showTime = HPDateUtils.isToday(jobViewModel.getEndTime());
        String dateFormat = showTime ? context.getString(R.string.jobs_list_fragment_today_date_format) :
                HPDateUtils.isYesterday(jobViewModel.getEndTime(), null) ?
                        context.getString(R.string.jobs_list_fragment_yesterday_date_format) :
                        context.getString(R.string.jobs_list_fragment_date_format);
        String timeStamp = HPDateUtils.formatDate(jobViewModel.getEndTime(), dateFormat);
        JobsPagingListAdapter.ItemViewHolder itemViewHolder = (JobsPagingListAdapter.ItemViewHolder) viewHolder;
        // Storing the model lets onItemClicked open the right job. index is the 1-based arrival
        // order assigned in appendData.
        itemViewHolder.jobViewModel=jobViewModel;
        itemViewHolder.jobNameTexTView.setText(jobViewModel.getJobName());
        itemViewHolder.jobTimeTextView.setText(timeStamp);
        itemViewHolder.index = jobViewModel.getIndex();
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, final int sectionIndex, int headerUserType) {
        // Only real section headers and the time-stamp header carry text that depends on the data.
        if(headerUserType == HEADER_SECTION_TYPE) {
            String title = jobSectionBuilder == null ? "" : jobSectionBuilder.getSectionTitle(sectionIndex);
            HeaderViewHolder header = (HeaderViewHolder) viewHolder;
            header.title.setText(title);
        } else if(headerUserType == HEADER_TIME_STAMP_TYPE) {
            HeaderDeviceAndTimeStampViewHolder header = (HeaderDeviceAndTimeStampViewHolder) viewHolder;
            header.deviceAndTimeStampHeader.setText(setDeviceAndTimeStampHeader());
        }
    }

    /**
     * Builds the header text from the shared BusinessUnitManager filter. With no filter or no
     * device selection it returns the bare date range, and with one selected device it returns
     * "name, range". When the selection count equals the selected site's device count it also
     * returns the bare range, because only counts are compared. Otherwise the resource format gets
     * the selected count, the total and the range, for example 2 and 5 for two of five devices.
     * With no site the total is 0, so an empty selection also yields the bare range.
     */
    private String setDeviceAndTimeStampHeader(){
        String date = HPLocaleUtils.getDateRangeString(context, startDate, endDate);
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null ||
                businessUnitViewModel.getFilterModel().getSelectedDevices() == null) {
            return date;
        }
        List<FilterItem> selectedDevices = businessUnitViewModel.getFilterModel().getSelectedDevices();
        if (selectedDevices.size() == 1) {
            return String.format("%s, %s",
                    selectedDevices.get(0).getName(), date);
        }
        int totalDevices = (businessUnitViewModel.getFilterModel().getSelectedSite() == null ||
                businessUnitViewModel.getFilterModel().getSelectedSite().getDevices() == null) ? 0 :
                businessUnitViewModel.getFilterModel().getSelectedSite().getDevices().size();
        if (totalDevices == selectedDevices.size()) {
            return date;
        }

        return context.getString(R.string.jobs_list_fragment_device_and_time_stamp_lable_format,
                selectedDevices.size(), totalDevices, date);
    }

    public void setLoading(boolean isLoading) {
        if(jobSectionBuilder != null)
            jobSectionBuilder.setLoading(isLoading);
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. The refresh then runs on a later pass of that loop rather than inside this
        // call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JobsPagingListAdapter.this.notifyAllSectionsDataSetChanged();
            }
        });
    }

    public void showErrorMsg(boolean isError) {
        if(jobSectionBuilder != null)
            jobSectionBuilder.showErrorMsg(isError);
        // The refresh is deferred through a Handler in the same way as in setLoading.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JobsPagingListAdapter.this.notifyAllSectionsDataSetChanged();
            }
        });
    }

    public void showAllLoadedCard() {
        if(jobSectionBuilder != null)
            jobSectionBuilder.showAllLoadedCard();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JobsPagingListAdapter.this.notifyAllSectionsDataSetChanged();
            }
        });
    }

    /**
     * Counts only jobs that got a section key. Jobs dropped for a null key are excluded, and
     * marker sections add nothing.
     */
    public int getNumberOfLoadedItems() {
        if(jobSectionBuilder == null)
            return 0;
        return jobSectionBuilder.getNumberOfLoadedItems();
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.title)
        TextView title;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderDeviceAndTimeStampViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.device_and_time_stamp_header)
        TextView deviceAndTimeStampHeader;

        HeaderDeviceAndTimeStampViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderErrorViewHolder extends SectioningAdapter.HeaderViewHolder {

        HeaderErrorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.try_again_button)
        public void onTryAgainClicked(){
            // The adapter neither reloads nor clears the error section here; the error row stays
            // until showErrorMsg(false) is called.
            new JobsPagingListAdapterTryAgainEvent().selfPost();
        }
    }

    public class HeaderAllDataLoadingViewHolder extends SectioningAdapter.HeaderViewHolder {
        HeaderAllDataLoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderLoadingViewHolder extends SectioningAdapter.HeaderViewHolder {
        HeaderLoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static inner class, so the click handler reads the adapter's context, date range,
     * summary, view-only flag and org ID at tap time.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.job_name_text_view)
        TextView jobNameTexTView;
        @BindView(R.id.job_time_text_view)
        TextView jobTimeTextView;

        JobsViewModel.JobViewModel jobViewModel;
        int index;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_container)
        public void onItemClicked(){
            // Ignores taps on a holder that has not yet been bound to a job.
            if(jobViewModel == null){
                return;
            }
            JobsDetailsActivity.startJobsDetailsActivity(context,jobViewModel,startDate,endDate,
                    jobSummaryViewModel, isViewOnly, orgID);
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Holds the sectioned data. jobsList keeps sections in first-seen order, keys mirrors it as a
     * list so that a section index maps to its title, and index counts accepted jobs across all
     * appended pages. Subclasses only decide the section key for one job.
     */
    abstract class JobSectionBuilder {

        Map<String, List<JobsViewModel.JobViewModel>> jobsList;
        List<String> keys;
        int index = 0;

        int getNumberOfSections() {
            return jobsList == null ? 0 : jobsList.size();
        }

        void appendData(JobsViewModel jobs) {
            if (jobsList == null) {
                jobsList = new LinkedHashMap<>();
                keys = new LinkedList<>();
                // The time-stamp marker is always section 0 because it is inserted before any job.
                jobsList.put(TAG_TIME_STAMP, new ArrayList<>());
                keys.add(TAG_TIME_STAMP);
            }
            if (jobs == null || jobs.getJobViewModels() == null) {
                return;
            }
            List<JobsViewModel.JobViewModel> models = jobs.getJobViewModels();
            for (int i = 0; i < models.size(); i++) {
                JobsViewModel.JobViewModel model = models.get(i);
                // A null key drops the job: it gets no index and is never shown.
                String key = getKey(model);
                if (key != null) {
                    // Sections appear in the order their first job arrives, and a later page whose
                    // jobs share an existing key extends that section. A key added while a marker
                    // section is present lands after that marker in the list.
                    if (!jobsList.containsKey(key)) {
                        jobsList.put(key, new LinkedList<>());
                        keys.add(key);
                    }
                    // Pre-increment makes indices 1-based: a first page of three jobs gets 1, 2
                    // and 3, and the next page continues at 4.
                    model.setIndex(++index);
                    jobsList.get(key).add(model);
                }
            }
        }

        abstract String getKey(JobsViewModel.JobViewModel model);

        int getNumberOfJobsInSections(int section) {
            // Out-of-range sections count as empty rather than throwing.
            if (jobsList == null || keys == null || section < 0 || section >= keys.size()) {
                return 0;
            }
            String key = keys.get(section);
            if (key != null && jobsList.containsKey(key)) {
                List<JobsViewModel.JobViewModel> list = jobsList.get(key);
                return list == null ? 0 : list.size();
            }
            return 0;
        }

        String getSectionTitle(int section) {
            // Returns an empty string, not null, on a bad index or a missing context, and getItem
            // then normally finds no such key and returns null.
            if (context == null || keys == null || section < 0 || section >= keys.size()) {
                return "";
            }
            return keys.get(section);
        }

        JobsViewModel.JobViewModel getItem(int section, int row) {
            if (context == null || jobsList == null) {
                return null;
            }
            String key = getSectionTitle(section);
            if (!jobsList.containsKey(key)) {
                return null;
            }
            List<JobsViewModel.JobViewModel> list = jobsList.get(key);
            if (list == null || row < 0 || row >= list.size()) {
                return null;
            }
            return list.get(row);
        }

        void setLoading(boolean loading) {
            if(jobsList == null)
                return;
            if(loading){
                // Marker sections hold empty lists, so they add a header but no items. Putting an
                // existing key again keeps its position in the LinkedHashMap, and the contains
                // check keeps keys free of duplicates.
                jobsList.put(TAG_LOADING, new ArrayList<>());
                if(!keys.contains(TAG_LOADING))
                    keys.add(TAG_LOADING);
            }
            else{
                // Removing the marker from both collections keeps them the same size; removing an
                // absent marker has no effect.
                jobsList.remove(TAG_LOADING);
                keys.remove(TAG_LOADING);
            }
        }

        void showErrorMsg(boolean isError) {
            if(jobsList == null)
                return;
            if(isError){
                jobsList.put(TAG_ERROR, new ArrayList<>());
                if(!keys.contains(TAG_ERROR))
                    keys.add(TAG_ERROR);
            }
            else{
                jobsList.remove(TAG_ERROR);
                keys.remove(TAG_ERROR);
            }
        }

        /**
         * Unlike loading and error, the all-loaded marker has no removal path; it goes only when
         * setSectioning replaces the builder.
         */
        void showAllLoadedCard() {
            if(jobsList == null)
                return;
            jobsList.put(TAG_ALL_LOADED, new ArrayList<>());
            if(!keys.contains(TAG_ALL_LOADED))
                keys.add(TAG_ALL_LOADED);
        }

        public int getNumberOfLoadedItems() {
            return index;
        }
    }

    class EndTimeJobSectionBuilder extends JobSectionBuilder {

        @Override
        String getKey(JobsViewModel.JobViewModel model) {
            // Jobs without an end time get a null key and are left out. Today and yesterday get
            // localized labels, and any other day groups under its dd/MM/yyyy date text.
            if (model == null || context == null || model.getEndTime() == null) {
                return null;
            }
            return HPDateUtils.isToday(model.getEndTime()) ? context.getString(R.string.jobs_today) :
                    HPDateUtils.isYesterday(model.getEndTime(), null) ? context.getString(R.string.jobs_yesterday) :
                            HPDateUtils.formatDate(model.getEndTime(), DATA_FORMAT);
        }
    }

    class FailureJobSectionBuilder extends JobSectionBuilder {

        @Override
        String getKey(JobsViewModel.JobViewModel model) {
            if (model == null || context == null) {
                return null;
            }
            // The key is the localized label itself, so jobs group by equal text. A count of
            // exactly 1 picks the singular resource, and every other count, including 0, picks the
            // plural one.
            return context.getString(model.getFailures() == 1 ? R.string.jobs_failure : R.string.jobs_failures, HPLocaleUtils.getLocalizedValue(model.getFailures()));
        }
    }

    class AttemptsJobSectionBuilder extends JobSectionBuilder {

        @Override
        String getKey(JobsViewModel.JobViewModel model) {
            if (model == null || context == null) {
                return null;
            }
            // Uses the same singular/plural rule as the failure builder, applied to print
            // attempts.
            return context.getString(model.getPrintAttempts() == 1 ? R.string.jobs_attempt : R.string.jobs_attempts, HPLocaleUtils.getLocalizedValue(model.getPrintAttempts()));
        }
    }

    class CopiesJobSectionBuilder extends JobSectionBuilder {

        @Override
        String getKey(JobsViewModel.JobViewModel model) {
            if (model == null || context == null) {
                return null;
            }
            // Uses the same singular/plural rule as the failure builder, applied to copies.
            return context.getString(model.getCopies() == 1 ? R.string.jobs_copy : R.string.jobs_copies, HPLocaleUtils.getLocalizedValue(model.getCopies()));
        }
    }

    class PercentageNetPrintingJobSectionBuilder extends JobSectionBuilder {

        @Override
        String getKey(JobsViewModel.JobViewModel model) {
            if (model == null || context == null) {
                return null;
            }
            // Buckets the percentage into ten-point ranges by truncating toward zero: 37.5 gives
            // 3, which becomes 30, so the key names the 30 to 40 range.
            int lowerBound = (int) (model.getNetPrintingTimePercent() / 10.0f);
            //The job 100% net printing time must falls in the range of 90-100.
            if (lowerBound == 10) {
                lowerBound--;
            }
            lowerBound *= 10;
            return context.getString(R.string.jobs_percentage_printing, lowerBound, lowerBound + 10);
        }
    }

    /**
     * Date pattern for end-date section keys older than yesterday. As a static constant, it is
     * usable from the inner builder even though it is declared last.
     */
    private static final String DATA_FORMAT = "dd/MM/yyyy";
}
