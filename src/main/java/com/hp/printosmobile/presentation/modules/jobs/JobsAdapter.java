/*
 * Feeds a RecyclerView with a device's jobs, adding a timeline header row at adapter position 0
 * for queued jobs and for completed jobs with extra data. Each job row is an ExpandableModel:
 * plain job lists give rows that cannot expand, and the completed-jobs map gives rows that expand
 * to show impressions, copies, sheets and a nested substrate list. When the header is present,
 * adapter positions are one higher than model indexes, and item holders store the model index for
 * their click handler. Expanding or collapsing a row runs a height animation, records the expanded
 * row in currentExpandedPosition and reports progress to the callback.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class JobsAdapter extends RecyclerView.Adapter<JobsAdapter.JobsViewHolder> {

    private static final int COLLAPSED_VIEW_MAX_LINES = 2;
    private static final int EXPANDED_VIEW_MAX_LINES = 10;
    private static final long ANIMATION_DURATION = 300;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final String JOB_CURRENT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String JOBS_TIME_FORMAT = "HH:mm:ss";

    private Context context;
    private final boolean extraJobsDataExists;
    private final boolean shouldAddTimelineHeader;
    private DeviceViewModel.JobType jobType;
    private HashMap<CompletedJobsViewModel, DeviceViewModel.Job> completedJobsHashMap;
    private List<ExpandableModel> jobsModels;
    /**
     * Model index (not adapter position) of the row expanded last, or -1 when no row is open.
     */
    private int currentExpandedPosition = -1;
    private JobsInQueueAdapterCallback callback;

    JobsAdapter(Context context,
                Boolean extraJobsDataExists,
                List<DeviceViewModel.Job> jobs,
                DeviceViewModel.JobType jobType,
                HashMap<CompletedJobsViewModel, DeviceViewModel.Job> completedJobsHashMap,
                JobsInQueueAdapterCallback callback) {
        this.context = context;
        // A null Boolean counts as false, so the later checks can use the primitive field.
        this.extraJobsDataExists = extraJobsDataExists == null ? false : extraJobsDataExists;
        this.jobType = jobType;
        this.callback = callback;
        // The map is kept only for completed jobs that have extra data. In every other case the
        // field stays null, so the first setCompletedJobsExtraData call is never skipped by its
        // guard.
        this.completedJobsHashMap = (jobType == DeviceViewModel.JobType.COMPLETED && this.extraJobsDataExists) ? completedJobsHashMap : null;
        // The header row is shown for queued jobs, or for completed jobs with extra data.
        // getItemCount and every position conversion depend on this flag.
        shouldAddTimelineHeader = (jobType == DeviceViewModel.JobType.QUEUED) ||
                (jobType == DeviceViewModel.JobType.COMPLETED && this.extraJobsDataExists);
        jobsModels = new ArrayList<>();

        // Completed jobs with extra data and a non-null map become clickable rows built from the
        // map. Otherwise each job in the list becomes a non-clickable row, in list order. A null
        // list leaves the adapter with no rows.
        if (jobType == DeviceViewModel.JobType.COMPLETED && this.extraJobsDataExists && completedJobsHashMap != null) {
            setCompletedJobsExtraData(completedJobsHashMap);
        } else if (jobs != null) {
            for (int i = 0; i < jobs.size(); i++) {
                ExpandableModel expandableModel = new ExpandableModel();
                expandableModel.isClickable = false;
                expandableModel.completedJobsViewModel = null;
                expandableModel.jobViewModel = jobs.get(i);
                jobsModels.add(expandableModel);
            }
        }
    }

    /**
     * Appends one clickable, collapsed row per map key and refreshes the whole list. Row order
     * follows HashMap key iteration, not the order in which entries were added. The call is
     * skipped only when a non-empty map is already stored and rows exist. From the constructor the
     * stored map is the same object but jobsModels is still empty, so the first call always fills
     * the rows.
     */
    void setCompletedJobsExtraData(HashMap<CompletedJobsViewModel, DeviceViewModel.Job> completedJobsHashMap) {
        // Extra data was already applied.
        if (this.completedJobsHashMap != null && !this.completedJobsHashMap.isEmpty() &&
                !jobsModels.isEmpty()) {
            return;
        }

        this.completedJobsHashMap = completedJobsHashMap;

        for (CompletedJobsViewModel completedJobsViewModel : completedJobsHashMap.keySet()) {
            ExpandableModel expandableModel = new ExpandableModel();
            expandableModel.isClickable = true;
            expandableModel.completedJobsViewModel = completedJobsViewModel;
            expandableModel.jobViewModel = this.completedJobsHashMap.get(completedJobsViewModel);
            expandableModel.isExpanded = false;
            jobsModels.add(expandableModel);
        }

        notifyDataSetChanged();
    }

    @Override
    public JobsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_HEADER:
                return new JobHeaderViewHolder(inflater.inflate(R.layout.fragment_next_10_jobs_header, parent, false));
            case TYPE_ITEM:
                return new JobItemViewHolder(inflater.inflate(R.layout.fragment_next_10_jobs_item, parent, false));
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(JobsViewHolder holder, int position) {
        // Dispatches on the holder's own view type. An unknown type is bound like an ordinary job
        // row.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                headerViewHolder(holder);
                break;
            case TYPE_ITEM:
                jobItemViewHolder(holder, position);
                break;
            default:
                jobItemViewHolder(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only adapter position 0 can be the header, and only when the header flag is set.
        if (shouldAddTimelineHeader && position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        if (shouldAddTimelineHeader) {
            // The extra 1 counts the header row, e.g. 5 jobs give 6 adapter items.
            return jobsModels == null ? 0 : jobsModels.size() + 1;
        } else {
            return jobsModels.size();
        }
    }

    private void headerViewHolder(JobsViewHolder holder) {
        // The cast relies on getItemViewType sending only position 0 with the header flag to this
        // method.
        JobHeaderViewHolder headerViewHolder = (JobHeaderViewHolder) holder;

        if (headerViewHolder != null) {
            headerViewHolder.timelineTitle.setText(jobType == DeviceViewModel.JobType.COMPLETED ? R.string.completed_jobs_list_timeline_title : R.string.queued_jobs_list_timeline_title);
            headerViewHolder.timelineTitle.setVisibility(View.VISIBLE);

            // Only queued lists move the title to the right edge.
            if (jobType == DeviceViewModel.JobType.QUEUED) {
                flipLayout(headerViewHolder);
            }
        }
    }

    private void jobItemViewHolder(JobsViewHolder holder, int position) {
        JobItemViewHolder jobItemViewHolder = (JobItemViewHolder) holder;
        // Converts the adapter position to a model index, e.g. with a header, adapter position 3
        // is model 2. The click handler reads this stored index later.
        jobItemViewHolder.position = shouldAddTimelineHeader ? position - 1 : position;
        ExpandableModel model = jobsModels.get(shouldAddTimelineHeader ? position - 1 : position);

        // Extra bottom margin for the last item of the timeline.
        if (shouldAddTimelineHeader && (position - 1) == (jobsModels.size() - 1)) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) jobItemViewHolder.rootLayout.getLayoutParams();
            params.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.jobs_timeline_bottom_margin));
            jobItemViewHolder.rootLayout.setLayoutParams(params);
        } else if (shouldAddTimelineHeader) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) jobItemViewHolder.rootLayout.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            jobItemViewHolder.rootLayout.setLayoutParams(params);
        }

        buildHeaderView(jobItemViewHolder, model);

        // Only rows built from the completed-jobs map have the detail data that buildChildView
        // reads.
        if (model.isClickable) {
            buildChildView(jobItemViewHolder, model);
        }

    }

    /**
     * Fills the always-visible part of a row: name, time, and the expand arrow for clickable rows.
     */
    private void buildHeaderView(JobItemViewHolder jobItemViewHolder, ExpandableModel model) {
        DeviceViewModel.Job jobViewModel = model.jobViewModel;
        jobItemViewHolder.jobNameTextView.setText(jobViewModel.getName());

        // The time block is shown for queued rows and for clickable completed rows.
        if (jobType == DeviceViewModel.JobType.QUEUED || model.isClickable) {
            jobItemViewHolder.jobTimeLayout.setVisibility(View.VISIBLE);
            if (jobType == DeviceViewModel.JobType.COMPLETED) {
                // Converts the full date-time print end time to just HH:mm:ss for display.
                jobItemViewHolder.timeTextView.setText(HPDateUtils.formatDate(model.completedJobsViewModel.getPrintEndTime(), JOB_CURRENT_DATE_FORMAT, JOBS_TIME_FORMAT));
            }
        }

        if (jobType == DeviceViewModel.JobType.QUEUED) {
            flipLayoutDirection(jobItemViewHolder);
            // Queued rows show the job's duration, localized with its time unit, in place of a
            // clock time.
            jobItemViewHolder.timeTextView.setText(HPLocaleUtils.getLocalizedTimeStringV2(context, model.jobViewModel.getDuration(), model.jobViewModel.getTimeUnit()));
        }

        jobItemViewHolder.expandingIndicator.setVisibility(model.isClickable ? View.VISIBLE : View.GONE);

        if (model.isClickable) {
            jobItemViewHolder.expandingIndicator.setImageResource(model.isExpanded ? R.drawable.expand_arrow_up :
                    R.drawable.expand_arrow_down);
        }
    }

    /**
     * Pins the time block to the right edge with a side margin and stretches the header from the
     * left edge to the time block. This runs on every queued bind, and addRule replaces an
     * existing rule of the same verb, so repeating it does not stack.
     */
    private void flipLayoutDirection(JobItemViewHolder jobItemViewHolder) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jobItemViewHolder.jobTimeLayout.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.panel_side_margin), 0);
        jobItemViewHolder.jobTimeLayout.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) jobItemViewHolder.headerLayout.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.removeRule(RelativeLayout.RIGHT_OF);
        params.addRule(RelativeLayout.LEFT_OF, jobItemViewHolder.jobTimeLayout.getId());
        params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.panel_side_margin), 0, context.getResources().getDimensionPixelSize(R.dimen.panel_side_margin), context.getResources().getDimensionPixelSize(R.dimen.panel_side_margin));
        jobItemViewHolder.headerLayout.setLayoutParams(params);
    }

    private void buildChildView(JobItemViewHolder jobItemViewHolder, ExpandableModel model) {
        // completedJobsViewModel is non-null here because only map-built rows are clickable.
        CompletedJobsViewModel viewModel = model.completedJobsViewModel;

        // Expanded rows allow up to 10 name lines and collapsed rows 2, so a rebind keeps the line
        // limit in step with isExpanded.
        setJobNameMaxLines(jobItemViewHolder.jobNameTextView, model.isExpanded);

        // A count of exactly 1 picks the singular string. A null count is shown as 0 with the
        // plural string.
        setBoldText(jobItemViewHolder.impressionsTextView, viewModel.getImpressions() != null && viewModel.getImpressions() == 1 ?
                R.string.completed_jobs_list_impressions_one : R.string.completed_jobs_list_impressions, String.valueOf(viewModel.getImpressions() == null ? 0 : viewModel.getImpressions()));
        setBoldText(jobItemViewHolder.copiesTextView, viewModel.getJobCopies() != null && viewModel.getJobCopies() == 1 ?
                R.string.completed_jobs_list_copies_one : R.string.completed_jobs_list_copies, String.valueOf(viewModel.getJobCopies() == null ? 0 : viewModel.getJobCopies()));

        // Sets the container's visibility again after ANIMATION_DURATION, so it matches the model
        // once any height animation on this container has run. The immediate call below covers
        // rows that are not animating.
        jobItemViewHolder.containerLayout.postDelayed(() -> jobItemViewHolder.containerLayout.setVisibility(model.isExpanded ? View.VISIBLE : View.GONE), ANIMATION_DURATION);
        jobItemViewHolder.containerLayout.setVisibility(model.isExpanded ? View.VISIBLE : View.GONE);

        // Sheets are hidden for a null, zero or negative count; 1 uses the singular string.
        if (viewModel.getSheetsNumber() == null || viewModel.getSheetsNumber() <= 0) {
            jobItemViewHolder.sheetsTextView.setVisibility(View.GONE);
        } else {
            setBoldText(jobItemViewHolder.sheetsTextView, viewModel.getSheetsNumber() == 1 ?
                    R.string.completed_jobs_list_sheets_one : R.string.completed_jobs_list_sheets, String.valueOf(viewModel.getSheetsNumber()));
            jobItemViewHolder.sheetsTextView.setVisibility(View.VISIBLE);
        }

        // A null or empty substrate list hides the nested list and shows the no-information text
        // instead.
        if (viewModel.getSubstrateUsed() == null || viewModel.getSubstrateUsed().isEmpty() ||
                (viewModel.getSubstrateUsed() != null && !viewModel.getSubstrateUsed().isEmpty()
                        && viewModel.getSubstrateUsed().size() <= 0)) {
            jobItemViewHolder.jobsList.setVisibility(View.GONE);
            jobItemViewHolder.noInformationText.setVisibility(View.VISIBLE);
        } else {
            jobItemViewHolder.noInformationText.setVisibility(View.GONE);
            jobItemViewHolder.jobsList.setVisibility(View.VISIBLE);

            // Each bind creates a new layout manager and SubstratesAdapter for the nested list,
            // replacing whatever a recycled holder had before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            SubstratesAdapter jobsAdapter = new SubstratesAdapter(viewModel.getSubstrateUsed());
            jobItemViewHolder.jobsList.setLayoutManager(layoutManager);
            jobItemViewHolder.jobsList.setAdapter(jobsAdapter);
            jobsAdapter.notifyDataSetChanged();
        }


    }

    // Formats the string and makes its leading value bold.
    private void setBoldText(TextView textView, int resId, String boldedText) {
        // The value is passed as the format argument, and the bold span covers characters 0 to its
        // length. For example, "12" bolds the first 2 characters, so this marks the value only
        // when the resource text begins with it.
        String impressionsString = PrintOSApplication.getAppContext().getString(resId, boldedText);
        SpannableString spannableString = new SpannableString(impressionsString);
        spannableString.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)), 0, boldedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    private void flipLayout(JobHeaderViewHolder holder) {
        // Adds a right-edge rule to the title's existing layout params; this is applied only to
        // queued headers.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.timelineTitle.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.timelineTitle.setLayoutParams(params);
    }

    private void setJobNameMaxLines(TextView jobNameTextView, boolean setMaxLines) {
        jobNameTextView.setMaxLines(setMaxLines ? EXPANDED_VIEW_MAX_LINES : COLLAPSED_VIEW_MAX_LINES);
    }

    /**
     * Common base type so one adapter can hold both header and item holders.
     */
    class JobsViewHolder extends RecyclerView.ViewHolder {

        JobsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called on every expand animation frame with the model index of the row that is expanding.
     */
    interface JobsInQueueAdapterCallback {
        void onJobExpanded(int position);
    }

    /**
     * Nested adapter for one completed job's substrates, one bulleted row per substrate.
     */
    class SubstratesAdapter extends RecyclerView.Adapter<SubstratesAdapter.SubstratesViewHolder> {

        private final List<CompletedJobsViewModel.JobsSubstrates> models;
        /**
         * The bullet character placed in front of each substrate row.
         */
        private String BULLET = "\u2022";

        SubstratesAdapter(List<CompletedJobsViewModel.JobsSubstrates> models) {
            this.models = models;
        }

        @Override
        public SubstratesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.completed_jobs_substrate_item, parent, false);
            return new SubstratesViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubstratesViewHolder holder, int position) {

            holder.bullet.setText(BULLET);
            String sheets;
            String substrateNameString;
            CompletedJobsViewModel.JobsSubstrates model = models.get(position);
            // A null sheet count is shown as 0. A count of 1 picks the singular string, which is
            // formatted with only the substrate name.
            int sheetsCount = model.getSheets() == null ? 0 : model.getSheets();
            sheets = String.valueOf(sheetsCount);
            substrateNameString = model.getSubstrateName();

            String substrateText = sheetsCount == 1 ? PrintOSApplication.getAppContext().getString(R.string.completed_jobs_list_substrates_item_one_text, model.getSubstrateName()) :
                    PrintOSApplication.getAppContext().getString(R.string.completed_jobs_list_substrates_item_text, String.valueOf(sheetsCount), model.getSubstrateName());

            // Bold the sheets count and the substrate name.
            SpannableString substrateSpannable = new SpannableString(substrateText);
            // Each bold span starts at the first place its text occurs in the formatted string and
            // runs for that text's length.
            substrateSpannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)), substrateText.indexOf(sheets), substrateText.indexOf(sheets) + sheets.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            substrateSpannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_BOLD)), substrateText.indexOf(substrateNameString), substrateText.indexOf(substrateNameString) + substrateNameString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.substrateNameTv.setText(substrateSpannable);
        }

        @Override
        public int getItemCount() {
            // A null substrate list gives an empty nested list.
            return models == null ? 0 : models.size();
        }

        class SubstratesViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.bullet)
            TextView bullet;
            @BindView(R.id.substrate_name)
            TextView substrateNameTv;

            SubstratesViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    class JobHeaderViewHolder extends JobsViewHolder {

        @BindView(R.id.timeline_title)
        TextView timelineTitle;

        JobHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class JobItemViewHolder extends JobsViewHolder {

        /**
         * Model index of the row, written on each bind. The click handler uses it to find the
         * model.
         */
        int position;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;
        @BindView(R.id.content_layout)
        LinearLayout headerLayout;
        @BindView(R.id.job_name_text_view)
        TextView jobNameTextView;
        @BindView(R.id.arrow)
        ImageView expandingIndicator;
        @BindView(R.id.container_layout)
        View containerLayout;
        @BindView(R.id.impressions_text_view)
        TextView impressionsTextView;
        @BindView(R.id.copies_text_view)
        TextView copiesTextView;
        @BindView(R.id.sheets_text_view)
        TextView sheetsTextView;
        @BindView(R.id.substrates_list)
        RecyclerView jobsList;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.no_information_text)
        TextView noInformationText;
        @BindView(R.id.job_time_layout)
        RelativeLayout jobTimeLayout;

        private JobItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The arrow starts hidden; buildHeaderView shows it only for clickable rows.
            expandingIndicator.setVisibility(View.GONE);
            headerLayout.setOnClickListener(v -> expandChild());

            // Queued rows also react to taps anywhere on the row, not only on the header area.
            if (jobType == DeviceViewModel.JobType.QUEUED) {
                rootLayout.setOnClickListener(v -> expandChild());
            }
        }

        // Toggles the details of a clickable job, otherwise shows its name in a toast.
        private void expandChild() {
            if (jobsModels.get(position).isClickable) {
                ExpandableModel model = jobsModels.get(position);
                // The click flips isExpanded on the model itself, so later rebinds of this row
                // show the new state.
                model.isExpanded = !model.isExpanded;

                if (model.isExpanded) {
                    expand(containerLayout, position, callback);
                    // If another row was open, it is rebound through its adapter position (model
                    // index plus 1 with a header, e.g. index 2 becomes position 3), and this row
                    // becomes the recorded expanded one.
                    if (currentExpandedPosition > -1) {
                        notifyItemChanged(shouldAddTimelineHeader ? currentExpandedPosition + 1 : currentExpandedPosition);
                    }
                    currentExpandedPosition = position;
                } else {
                    collapse(containerLayout);
                    // Collapsing any row clears the record, so no row is treated as open.
                    currentExpandedPosition = -1;
                }

                setJobNameMaxLines(jobNameTextView, model.isExpanded);
                expandingIndicator.setImageResource(model.isExpanded ? R.drawable.expand_arrow_up : R.drawable.expand_arrow_down);
            } else {
                ExpandableModel model = jobsModels.get(position);
                HPUIUtils.displayToast(context, model.jobViewModel.getName());
            }
        }
    }

    /**
     * Measures the view with an unspecified height to find its full height, then sets the height
     * to 1 before showing it so the animation grows from almost nothing. Each frame sets height to
     * target times t, e.g. 200 px is 100 px at t=0.5. On the last frame the height becomes
     * WRAP_CONTENT, and every frame reports the position to the callback.
     */
    private static void expand(View view, final int position, final JobsInQueueAdapterCallback callback) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
                callback.onJobExpanded(position);
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation framework that the view's bounds change during the
                // animation.
                return true;
            }
        };

        a.setDuration(ANIMATION_DURATION);
        view.startAnimation(a);
    }

    /**
     * Shrinks from the current measured height, e.g. 200 px is 50 px at t=0.75. The view becomes
     * GONE on the last frame and its height returns to WRAP_CONTENT.
     */
    private static void collapse(View view) {
        // Uses the height from the most recent layout pass, so a view that was never laid out
        // starts from 0.
        final int initialHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(ANIMATION_DURATION);
        view.startAnimation(a);
    }

    /**
     * Per-row state shared by binding and clicks. Rows built from the plain job list have
     * isClickable false and no completedJobsViewModel; map-built rows start collapsed and
     * clickable.
     */
    private class ExpandableModel {
        DeviceViewModel.Job jobViewModel;
        CompletedJobsViewModel completedJobsViewModel;
        boolean isExpanded;
        boolean isClickable;
    }

}
