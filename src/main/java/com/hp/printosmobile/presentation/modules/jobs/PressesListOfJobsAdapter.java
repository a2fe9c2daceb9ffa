/*
 * RecyclerView adapter that shows one row per device in models, with the press name, a count of
 * completed or queued jobs depending on jobType, and a drill-down arrow. A row is clickable only
 * when there is something to open. A click posts a JobsListFragmentPressClickEvent carrying the
 * device, its jobs and the job type, and then disables the row for 1.5 seconds so repeat taps are
 * ignored. The context, list and job type are fixed at construction.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.jobs.events.JobsListFragmentPressClickEvent;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;

import java.util.List;

class PressesListOfJobsAdapter extends RecyclerView.Adapter<com.hp.printosmobile.presentation.modules.jobs.PressesListOfJobsAdapter.JobsViewHolder> {

    private List<DeviceViewModel> models;
    private Context context;
    private DeviceViewModel.JobType jobType;

    PressesListOfJobsAdapter(Context context, List<DeviceViewModel> models, DeviceViewModel.JobType jobType) {
        this.context = context;
        this.jobType = jobType;
        this.models = models;
    }

    @Override
    public com.hp.printosmobile.presentation.modules.jobs.PressesListOfJobsAdapter.JobsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_jobs_list_item, parent, false);
        return new com.hp.printosmobile.presentation.modules.jobs.PressesListOfJobsAdapter.JobsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final com.hp.printosmobile.presentation.modules.jobs.PressesListOfJobsAdapter.JobsViewHolder holder, int position) {
        // The position is stored before the context check, so it is set even when binding stops
        // early.
        holder.position = position;
        // Without a context no strings or drawables can be loaded, so the row keeps whatever the
        // recycled view last showed.
        if (context == null) {
            return;
        }


        holder.contentLayout.setBackground(context.getDrawable(R.drawable.rounded_white_bg_small));

        final DeviceViewModel model = models.get(position);
        // The jobs for the current jobType may be null, and jobsExist below treats null like an
        // empty list.
        List<DeviceViewModel.Job> jobs = model.getJobs(jobType);
        holder.jobsList = jobs;

        String displayingText;

        boolean jobsExist = (jobs != null && !jobs.isEmpty());

        int jobsCount;
        // Completed rows count printed jobs, and any other job type counts jobs in the queue.
        if (jobType == DeviceViewModel.JobType.COMPLETED){
            jobsCount = model.getPrintedJobs();
        } else {
            jobsCount = model.getJobsInQueue();
        }

        boolean clickable = jobsExist;
        // For completed jobs a row is also clickable when the extra-jobs-data flag is set, even
        // with no job list; the Boolean is null-checked before unboxing.
        if (jobType == DeviceViewModel.JobType.COMPLETED) {
            clickable = (model.getExtraJobsDataExists() != null && model.getExtraJobsDataExists()) || jobsExist;
        }

        holder.contentLayout.setClickable(clickable);
        holder.contentLayout.setEnabled(clickable);
        holder.drillDownArrow.setVisibility(clickable ? View.VISIBLE : View.GONE);
        holder.contentLayout.setElevation(10);

        String modelName;
        // With an impression type the name is formatted together with it; otherwise the bare
        // device name is used.
        if (model.getImpressionType() != null) {
            modelName = context.getString(R.string.printer_name_with_model, model.getName(), model.getImpressionType());
        } else {
            modelName  = model.getName();
        }

        holder.pressNameTextView.setText(modelName);

        String deviceNoDataText = context.getString(R.string.next_10_jobs_list_header_empty);

        // The count text appears only on clickable rows with a non-negative count, and a count of
        // exactly 1 uses the singular string. For example, a clickable completed row with 5
        // printed jobs shows the plural string with "5", while a row that is not clickable shows
        // the empty-list header.
        if (clickable && jobsCount >= 0) {
            if (jobsCount == 1) {
                displayingText = context.getString(R.string.device_detail_completed_jobs_value_one_job);
            } else {
                displayingText = context.getString(R.string.device_detail_completed_jobs_value_jobs, String.valueOf(jobsCount));
            }
        } else {
            displayingText = deviceNoDataText;
        }
        holder.displayingTextView.setText(displayingText);

        Handler handler = new Handler();
        // Copied into a final local so the click lambda sees the value computed for this bind.
        final boolean canDrillDown = clickable;
        holder.contentLayout.setOnClickListener(view -> {
            if (canDrillDown) {
                drillDownToJobsListView(model, jobs, jobType);
                holder.contentLayout.setEnabled(false);
                // Re-enables the row after 1500 ms through the handler, which is tied to the
                // looper of the thread that ran onBindViewHolder.
                handler.postDelayed(() -> holder.contentLayout.setEnabled(true), 1500L);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return models == null ? 0 : models.size();
    }

    private void drillDownToJobsListView(DeviceViewModel model, List<DeviceViewModel.Job> jobs, DeviceViewModel.JobType type) {
        // The event posts itself, and receivers get the same model, job list and type that the row
        // was bound with.
        new JobsListFragmentPressClickEvent(model, jobs, type).selfPost();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated views, while position and jobsList
     * are refreshed on each bind.
     */
    class JobsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.job_item_layout)
        View contentLayout;
        @BindView(R.id.press_name_text_view)
        TextView pressNameTextView;
        @BindView(R.id.displaying_text_view)
        TextView displayingTextView;

        @BindView(R.id.arrow)
        ImageView drillDownArrow;

        int position;

        List<DeviceViewModel.Job> jobsList;

        private JobsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
