/*
 * Turns a paged stream of job view models into sticky-header sections for SectioningAdapter. Each
 * appendModel call feeds JobSectionBuilder, which groups items by a key from the subclass in
 * first-seen order, and then the adapter redraws all sections. The builder also keeps item-less
 * marker sections named by the TAG_ constants: time stamp, loading, error and all loaded.
 * getSectionHeaderUserType maps those names to header types, so onCreateHeaderViewHolder inflates
 * a dedicated layout for each. Subclasses supply the builder, item holders, item binding and
 * time-stamp text.
 */
package com.hp.printosmobile.presentation.modules.jobsshared;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobsshared.events.JobsPagingListAdapterTryAgainEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.zakariya.stickyheaders.SectioningAdapter;

public abstract class BaseJobsPagingListAdapter<T> extends SectioningAdapter {

    /**
     * These strings are also used as section keys, so a getKey result equal to one of them would
     * put jobs into that marker section and give it the marker's header.
     */
    private static final String TAG_LOADING = "JobsPagingListAdapter.LOADING";
    private static final String TAG_ERROR = "JobsPagingListAdapter.ERROR";
    private static final String TAG_ALL_LOADED = "JobsPagingListAdapter.ALL_LOADED";
    private static final String TAG_TIME_STAMP = "JobsPagingListAdapter.TIME_STAMP";
    /**
     * Header user types; HEADER_SECTION_TYPE is the fallback for every ordinary job section, and
     * the time-stamp type is 0.
     */
    private static final int HEADER_SECTION_TYPE = 1;
    private static final int HEADER_ERROR_TYPE = 2;
    private static final int HEADER_LOADING_TYPE = 3;
    private static final int HEADER_NO_MORE_DATA_TYPE = 4;
    private static final int HEADER_TIME_STAMP_TYPE = 0;
    protected Date startDate;
    protected Date endDate;
    /**
     * May be null if getNewJobSectionBuilder returns null; every adapter method checks for that.
     */
    JobSectionBuilder<T> jobSectionBuilder;

    /**
     * The dates are assigned before getNewJobSectionBuilder runs, so the override can read them,
     * but fields set in a subclass constructor are not yet set at this point.
     */
    public BaseJobsPagingListAdapter(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.jobSectionBuilder = getNewJobSectionBuilder();
    }

    /**
     * The first call creates the section map even for a null list, adding the time-stamp section;
     * the notify here runs immediately, unlike the posted one in setLoading.
     */
    public void appendModel(List<T> list) {
        if (jobSectionBuilder != null) {
            jobSectionBuilder.appendData(list);
            notifyAllSectionsDataSetChanged();
        }
    }

    @Override
    public int getNumberOfSections() {
        // The count includes marker sections as well as job sections.
        return jobSectionBuilder == null ? 0 : jobSectionBuilder.getNumberOfSections();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return jobSectionBuilder == null ? 0 : jobSectionBuilder.getNumberOfJobsInSections(sectionIndex);
    }

    @Override
    public int getSectionHeaderUserType(int sectionIndex) {
        // The result of the superclass call is discarded.
        super.getSectionHeaderUserType(sectionIndex);

        if (jobSectionBuilder == null) {
            return HEADER_SECTION_TYPE;
        }

        // For keys [TIME_STAMP, "Today", LOADING] the types come out as 0, 1, 3; an out-of-range
        // index yields "" and so HEADER_SECTION_TYPE.
        String title = jobSectionBuilder.getSectionTitle(sectionIndex);
        if (title == null) {
            return HEADER_SECTION_TYPE;
        } else if (title.equals(TAG_TIME_STAMP)) {
            return HEADER_TIME_STAMP_TYPE;
        } else if (title.equals(TAG_LOADING)) {
            return HEADER_LOADING_TYPE;
        } else if (title.equals(TAG_ERROR)) {
            return HEADER_ERROR_TYPE;
        } else if (title.equals(TAG_ALL_LOADED)) {
            return HEADER_NO_MORE_DATA_TYPE;
        }
        return HEADER_SECTION_TYPE;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * Marker sections have no items, so their header is the whole card that appears.
     */
    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        return getItemViewHolder(parent, itemType);
    }

    protected abstract ItemViewHolder getItemViewHolder(ViewGroup parent, int itemType);

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (headerUserType) {
            case HEADER_TIME_STAMP_TYPE:
                return new HeaderDeviceAndTimeStampViewHolder(inflater.inflate(R.layout.activity_jobs_list_item_device_and_time_stamp, parent, false));
            case HEADER_ERROR_TYPE:
                return new HeaderErrorViewHolder(inflater.inflate(R.layout.shared_jobs_list_item_error, parent, false));
            case HEADER_LOADING_TYPE:
                return new HeaderLoadingViewHolder(inflater.inflate(R.layout.shared_jobs_list_item_loading, parent, false));
            case HEADER_NO_MORE_DATA_TYPE:
                return new HeaderAllDataLoadingViewHolder(inflater.inflate(R.layout.shared_jobs_list_item_no_more_data, parent, false));
            default:
                // Covers HEADER_SECTION_TYPE; the layout from getHeaderLayout is bound by
                // HeaderViewHolder and so needs R.id.title.
                return new HeaderViewHolder(inflater.inflate(getHeaderLayout(), parent, false));
        }
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a blank full-width view.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        if (jobSectionBuilder == null) {
            return;
        }

        JobWrapper<T> jobWrapper = jobSectionBuilder.getItem(sectionIndex, itemIndex);
        if (jobWrapper == null || jobWrapper.viewModel == null) {
            return;
        }

        // The position passed is the wrapper's 1-based count across all appended items, not
        // itemIndex within the section; the third job ever appended gets 3.
        bindItemViewHolder(viewHolder, jobWrapper.viewModel, jobWrapper.index);
    }

    protected abstract void bindItemViewHolder(ItemViewHolder viewHolder, T viewModel, int position);

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int viewType) {
        if (viewType == HEADER_SECTION_TYPE) {
            // The header shows the grouping key itself; error, loading and all-loaded headers get
            // no text and show their layouts as inflated.
            String title = jobSectionBuilder == null ? "" : jobSectionBuilder.getSectionTitle(sectionIndex);
            ((HeaderViewHolder) viewHolder).title.setText(title);
        } else if (viewType == HEADER_TIME_STAMP_TYPE) {
            ((HeaderDeviceAndTimeStampViewHolder) viewHolder).deviceAndTimeStampHeader.setText(setDeviceAndTimeStampHeader());
        }
    }

    protected abstract String setDeviceAndTimeStampHeader();

    public int getHeaderLayout() {
        return R.layout.shared_jobs_list_item_header;
    }

    public void setLoading(boolean loading) {
        if (jobSectionBuilder != null) {
            jobSectionBuilder.setLoading(loading);
        }
        // new Handler() uses the calling thread's Looper, so this must be called on a looper
        // thread; the notify is deferred until the current message finishes, and is posted even
        // when the builder is null.
        new Handler().post(this::notifyAllSectionsDataSetChanged);
    }

    public void showErrorMsg(boolean showError) {
        if (jobSectionBuilder != null) {
            jobSectionBuilder.showErrorMsg(showError);
        }
        new Handler().post(this::notifyAllSectionsDataSetChanged);
    }

    /**
     * There is no way to hide this card again; repeated calls keep a single all-loaded section.
     */
    public void showAllLoadedCard() {
        if (jobSectionBuilder != null) {
            jobSectionBuilder.showAllLoadedCard();
        }
        new Handler().post(this::notifyAllSectionsDataSetChanged);
    }

    /**
     * This counts only items that had a non-null key, summed across every append since the last
     * reset.
     */
    public int getNumberOfLoadedItems() {
        if (jobSectionBuilder == null) return 0;
        return jobSectionBuilder.getNumberOfLoadedItems();
    }

    public void resetJobSectionBuilder(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Nothing is notified here, so old rows stay on screen until a later notify, such as the
        // one in appendModel.
        this.jobSectionBuilder = getNewJobSectionBuilder();
    }

    protected abstract JobSectionBuilder<T> getNewJobSectionBuilder();

    /**
     * jobsList maps each key to its section's items; keys records the same keys in order, so a
     * section index can be looked up. Both are null until the first appendData.
     */
    public static abstract class JobSectionBuilder<T> {
        Map<String, List<JobWrapper<T>>> jobsList;
        List<String> keys;

        /**
         * Running count of accepted items, which also serves as each wrapper's 1-based position.
         */
        int index = 0;

        /**
         * Tracing a first call with a and b keyed "Mon" and c keyed "Tue" gives keys [TIME_STAMP,
         * Mon, Tue], with Mon holding a#1 and b#2 and Tue holding c#3. New keys go after any
         * marker already present, so a loading marker left in place ends up above later job
         * sections.
         */
        void appendData(List<T> list) {
            if (jobsList == null) {
                jobsList = new LinkedHashMap<>();
                keys = new LinkedList<>();

                // Subclasses return false from hasTimeStampHeader to start without the time-stamp
                // section.
                if (hasTimeStampHeader()) {
                    jobsList.put(TAG_TIME_STAMP, new ArrayList<>());
                    keys.add(TAG_TIME_STAMP);
                }
            }

            if (list == null) {
                return;
            }

            for (int i = 0; i < list.size(); i++) {
                T viewModel = list.get(i);
                String key = getKey(viewModel);
                if (key == null) {
                    // Items whose key is null are dropped and not counted.
                    continue;
                }

                if (!jobsList.containsKey(key)) {
                    List<JobWrapper<T>> tmp = new LinkedList<>();
                    jobsList.put(key, tmp);
                    keys.add(key);
                }

                index++;
                List<JobWrapper<T>> currentList = jobsList.get(key);
                if (currentList != null) {
                    currentList.add(new JobWrapper(viewModel, index));
                }
            }
        }

        int getNumberOfSections() {
            // This matches keys.size() because every insert and remove touches both jobsList and
            // keys.
            return jobsList == null ? 0 : jobsList.size();
        }

        int getNumberOfJobsInSections(int sectionIndex) {
            if (jobsList == null || keys == null || sectionIndex < 0 || sectionIndex >= keys.size()) {
                return 0;
            }
            String key = keys.get(sectionIndex);
            if (key != null && jobsList.containsKey(key)) {
                List<JobWrapper<T>> currentList = jobsList.get(key);
                return currentList == null ? 0 : currentList.size();
            }
            return 0;
        }

        String getSectionTitle(int sectionIndex) {
            if (keys == null || sectionIndex < 0 || sectionIndex >= keys.size()) {
                return "";
            }
            return keys.get(sectionIndex);
        }

        /**
         * Marker sections hold empty lists, so this always returns null for them.
         */
        JobWrapper<T> getItem(int sectionIndex, int itemIndex) {
            if (jobsList == null) {
                return null;
            }

            String key = getSectionTitle(sectionIndex);
            if (!jobsList.containsKey(key)) {
                return null;
            }

            List<JobWrapper<T>> currentList = jobsList.get(key);
            if (currentList == null || itemIndex < 0 || itemIndex >= currentList.size()) {
                return null;
            }
            return currentList.get(itemIndex);
        }

        void setLoading(boolean isLoading) {
            // Before the first appendData there is no map, so marker changes are ignored;
            // setLoading, showErrorMsg and showAllLoadedCard all behave this way.
            if (jobsList == null) {
                return;
            }
            if (isLoading) {
                // A repeated true replaces the empty list but keeps the section's position, since
                // keys is not duplicated and LinkedHashMap keeps the original insertion order.
                jobsList.put(TAG_LOADING, new ArrayList<>());
                if (!keys.contains(TAG_LOADING)) {
                    keys.add(TAG_LOADING);
                }
            } else {
                jobsList.remove(TAG_LOADING);
                keys.remove(TAG_LOADING);
            }
        }

        void showErrorMsg(boolean showError) {
            if (jobsList == null) {
                return;
            }
            if (showError) {
                jobsList.put(TAG_ERROR, new ArrayList<>());
                if (!keys.contains(TAG_ERROR)) {
                    keys.add(TAG_ERROR);
                }
            } else {
                jobsList.remove(TAG_ERROR);
                keys.remove(TAG_ERROR);
            }
        }

        void showAllLoadedCard() {
            if (jobsList == null) {
                return;
            }
            jobsList.put(TAG_ALL_LOADED, new ArrayList<>());
            if (!keys.contains(TAG_ALL_LOADED)) {
                keys.add(TAG_ALL_LOADED);
            }
        }

        int getNumberOfLoadedItems() {
            return index;
        }

        /**
         * Returning null leaves the item out of the list and out of the count.
         */
        protected abstract String getKey(T viewModel);

        public boolean hasTimeStampHeader() {
            return true;
        }
    }

    /**
     * Pairs a view model with its 1-based position among all appended items.
     */
    static class JobWrapper<T> {

        T viewModel;
        int index;

        JobWrapper(T viewModel, int index) {
            this.viewModel = viewModel;
            this.index = index;
        }

    }

    public static class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.title)
        TextView title;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * A tap only posts JobsPagingListAdapterTryAgainEvent; the adapter changes none of its own
     * state on retry.
     */
    public static class HeaderErrorViewHolder extends SectioningAdapter.HeaderViewHolder {

        HeaderErrorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.try_again_button)
        public void onTryAgainClicked() {
            new JobsPagingListAdapterTryAgainEvent().selfPost();
        }

    }

    public static class HeaderLoadingViewHolder extends SectioningAdapter.HeaderViewHolder {

        HeaderLoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class HeaderAllDataLoadingViewHolder extends SectioningAdapter.HeaderViewHolder {

        HeaderAllDataLoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Its text comes from setDeviceAndTimeStampHeader on each bind of the time-stamp section.
     */
    static class HeaderDeviceAndTimeStampViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.device_and_time_stamp_header)
        TextView deviceAndTimeStampHeader;

        HeaderDeviceAndTimeStampViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
