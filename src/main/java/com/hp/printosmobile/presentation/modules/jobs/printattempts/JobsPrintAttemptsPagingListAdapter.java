/*
 * Shows print attempts as a sectioned list in which each row shows a job name and an end time.
 * setData stores the overall and today totals, resets the section builder, then appends the
 * models. SectionBuilder sorts each model into a "today" or "earlier" section whose title embeds a
 * count derived from those stored totals. Each view holder keeps the model it was last bound to,
 * and a tap opens the details screen for that model. One shared flag throttles taps across all
 * rows.
 */
package com.hp.printosmobile.presentation.modules.jobs.printattempts;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.home.HomePresenter;
import com.hp.printosmobile.presentation.modules.jobsshared.BaseJobsPagingListAdapter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Date;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class JobsPrintAttemptsPagingListAdapter extends BaseJobsPagingListAdapter<PrintAttemptDataModel> {

    /**
     * Not used for display here; it is only forwarded to the details screen when a row is tapped.
     */
    private final boolean isViewOnly;
    private int totalTodayCount;
    private int totalCount;
    /**
     * Set to true for 300 ms after an accepted tap and shared by every row, so rapid taps open at
     * most one details screen.
     */
    private boolean freezeClicks = false;
    private final Activity context;

    JobsPrintAttemptsPagingListAdapter(Activity context, boolean isViewOnly) {
        super(null, null);
        this.context = context;
        this.isViewOnly = isViewOnly;
    }

    @Override
    protected SectioningAdapter.ItemViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_attempt, parent, false));
    }

    @Override
    protected void bindItemViewHolder(SectioningAdapter.ItemViewHolder holder, PrintAttemptDataModel dataModel, int position) {
        Date currentDate = dataModel.endDateTime;
        // Picks the today format, then the yesterday format, and otherwise the general date
        // format, all based on the attempt's end time.
        String dateFormat = HPDateUtils.isToday(dataModel.endDateTime) ? context.getString(R.string.jobs_list_fragment_today_date_format) :
                HPDateUtils.isYesterday(dataModel.endDateTime, null) ? context.getString(R.string.jobs_list_fragment_yesterday_date_format) :
                        context.getString(R.string.jobs_list_fragment_date_format);

        String formattedTime = HPDateUtils.formatDate(currentDate, dateFormat);

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.jobNameTextView.setText(dataModel.jobName);
        viewHolder.timeTextView.setText(formattedTime);
        // The click listener is attached once in the holder's constructor, so storing the model
        // here lets a recycled holder open whichever attempt it currently shows.
        viewHolder.dataModel = dataModel;
        viewHolder.index = position;
    }

    @Override
    protected JobSectionBuilder<PrintAttemptDataModel> getNewJobSectionBuilder() {
        return new SectionBuilder();
    }

    /**
     * The totals are assigned before appendModel because SectionBuilder.getKey reads them while
     * the appended models are given their section titles.
     */
    public void setData(int totalCount, int totalTodayCount, List<PrintAttemptDataModel> printAttemptsList) {
        this.totalCount = totalCount;
        this.totalTodayCount = totalTodayCount;

        super.resetJobSectionBuilder(null, null);
        super.appendModel(printAttemptsList);
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.shared_jobs_list_item_header_v2;
    }

    @Override
    protected String setDeviceAndTimeStampHeader() {
        return null;
    }

    class SectionBuilder extends JobSectionBuilder<PrintAttemptDataModel> {

        @Override
        public String getKey(PrintAttemptDataModel data) {
            String key = null;
            if (data != null) {

                //today's items and earlier items get separate sections
                if (data.isToday) {
                    key = context.getString(R.string.print_attempts_list_today_section_title, HPLocaleUtils.getLocalizedValue(totalTodayCount));
                } else {
                    int castCount = totalCount - totalTodayCount;
                    // When shift support is on, the earlier section uses the "previous shift"
                    // title string instead of the generic previous title.
                    if (HomePresenter.isShiftSupport()) {
                        key = context.getString(R.string.print_attempts_list_prev_shift_section_title, HPLocaleUtils.getLocalizedValue(castCount));
                    } else {
                        key = context.getString(R.string.print_attempts_list_prev_section_title, HPLocaleUtils.getLocalizedValue(castCount));
                    }
                }
            }
            return key;
        }

        @Override
        public boolean hasTimeStampHeader() {
            return false;
        }
    }


    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.job_name_text_view)
        TextView jobNameTextView;
        @BindView(R.id.time_text_view)
        TextView timeTextView;

        int index;
        PrintAttemptDataModel dataModel;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Analytics and navigation run only when consumeClick accepts the tap.
            itemView.setOnClickListener(view -> {
                if (consumeClick()) {
                    Analytics.sendEvent("Print attempt card click");
                    JobsPrintAttemptDetailsActivity.startJobsPrintAttemptDetailsActivity(context, dataModel, isViewOnly);
                }
            });
        }

        public int getIndex() {
            return index;
        }
    }
    /**
     * The first call sets the flag and returns true; any call within the next 300 ms returns
     * false. The Handler posts the reset on the calling thread's looper, which is the UI thread
     * for click callbacks.
     */
    private synchronized boolean consumeClick() {
        if (freezeClicks) {
            return false;
        }
        freezeClicks = true;
        new Handler().postDelayed(() -> freezeClicks = false, 300);
        return true;
    }


}
