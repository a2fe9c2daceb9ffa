/*
 * A card widget that shows one job summary figure. It inflates its own layout into itself, binds
 * the child views, and switches between three states: loading, warning, and value. setJobsEnum
 * must be called before setValue. For any card that is not ALL_JOBS, setValue reads the stored
 * enum to draw the progress arc and to pick the thresholds that color it. The last model passed in
 * stays available through getJobSummaryViewModel until a failure clears it.
 */
package com.hp.printosmobile.presentation.modules.jobs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.ui.widgets.HPProgressArc;

public class JobsCardView extends FrameLayout {

    /**
     * Upper bound of the arc percentage. The value handed to the arc is scaled by 10, so a full
     * arc is 1000.
     */
    private static final int MAX_PROGRESS = 100;

    @BindView(R.id.value_layout)
    View valueLayout;

    @BindView(R.id.warning_view)
    View warningView;

    @BindView(R.id.loading_view)
    View loadingView;

    @BindView(R.id.progress_arc)
    HPProgressArc progressArc;

    @BindView(R.id.card_label_text_View)
    TextView cardLabelTextView;

    @BindView(R.id.all_job_image)
    View allJobsImage;

    @BindView(R.id.job_text_view)
    TextView jobTextView;

    @BindView(R.id.value_text_view)
    TextView valueTextView;

    private JobsDataManager.JobsEnum jobsEnum;
    private JobsSummaryViewModel.JobSummaryViewModel jobSummaryViewModel;

    public JobsCardView(Context context) {
        super(context);
        init();
    }

    public JobsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JobsCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public JobsCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with this card as the root attaches the layout's children to the card itself,
        // which is why bind can find them using the card as the source.
        inflate(getContext(), R.layout.view_historical_job_card, this);
        ButterKnife.bind(this, this);
    }

    public void setJobsEnum(JobsDataManager.JobsEnum jobsEnum) {
        this.jobsEnum = jobsEnum;

        // ALL_JOBS cards show an image in place of the arc and hide the job word. INVISIBLE keeps
        // the hidden views' layout space, so the card does not change size between kinds.
        progressArc.setVisibility(jobsEnum == JobsDataManager.JobsEnum.ALL_JOBS ? INVISIBLE : VISIBLE);
        allJobsImage.setVisibility(jobsEnum == JobsDataManager.JobsEnum.ALL_JOBS ? VISIBLE : INVISIBLE);
        jobTextView.setVisibility(jobsEnum != JobsDataManager.JobsEnum.ALL_JOBS ? VISIBLE : INVISIBLE);

        cardLabelTextView.setText(jobsEnum.getCardLabelID());
    }

    public void setLoading() {
        loadingView.setVisibility(VISIBLE);
        warningView.setVisibility(INVISIBLE);
        valueLayout.setVisibility(INVISIBLE);
    }

    public void onFailure() {
        loadingView.setVisibility(INVISIBLE);
        warningView.setVisibility(VISIBLE);
        valueLayout.setVisibility(INVISIBLE);
        // Dropping the model means getJobSummaryViewModel returns null after a failure rather than
        // stale data.
        jobSummaryViewModel = null;
    }

    public void setValue(JobsSummaryViewModel.JobSummaryViewModel jobSummaryViewModel) {
        this.jobSummaryViewModel = jobSummaryViewModel;

        // A null model is shown the same way as a failed load.
        if (this.jobSummaryViewModel == null) {
            onFailure();
        } else {
            int value = jobSummaryViewModel.getValue();
            int total = jobSummaryViewModel.getTotal();

            loadingView.setVisibility(INVISIBLE);
            warningView.setVisibility(INVISIBLE);
            valueLayout.setVisibility(VISIBLE);

            // Only a value of exactly 1 uses the singular text, so 0 jobs reads as plural.
            jobTextView.setText(value == 1? R.string.frgment_jobs_single_job : R.string.fragment_jobs_plural_jobs);
            valueTextView.setText(HPLocaleUtils.getLocalizedValue(value));

            if (jobsEnum != JobsDataManager.JobsEnum.ALL_JOBS) {
                // Share of the total as a percentage; for example, 3 of 12 gives 3 / 12 × 100 =
                // 25. A total of 0 yields 0, which avoids a NaN or infinite width from the float
                // division.
                float arcWidth = total == 0 ? 0 : (float) value / total * 100f;
                updateProgressArc(arcWidth, jobsEnum.getLowerThreshold(), jobsEnum.getHigherThreshold());
            }
        }
    }

    private void updateProgressArc(float arcWidth, float lowerThreshold, float higherThreshold) {
        // Clamps the percentage to the range 0 to 100. For example, 130 becomes 100 and -5 becomes
        // 0.
        float progress = Math.max(0, Math.min(arcWidth, MAX_PROGRESS));

        int trackColor = ResourcesCompat.getColor(getResources(), R.color.bar_bg_gray, null);
        // Both thresholds are inclusive. With a lower threshold of 10 and a higher one of 20, a
        // progress of 10 is good, 15 is ok, and 20.5 is bad.
        int progressColor =
                progress <= lowerThreshold ?
                        ResourcesCompat.getColor(getResources(), R.color.job_good, null) :
                        progress <= higherThreshold ?
                                ResourcesCompat.getColor(getResources(), R.color.job_ok, null) :
                                ResourcesCompat.getColor(getResources(), R.color.job_bad, null);
        progressArc.setTrackColor(trackColor);
        progressArc.setProgressColor(progressColor);
        progressArc.setRoundedEdges(false);
        // Scaling by 10 keeps one decimal place through the int cast: 25.37 becomes 253, and 100
        // becomes 1000.
        progressArc.setProgress((int) (progress * 10));
        // Forces a redraw so the new colors and progress appear at once.
        progressArc.invalidate();
    }

    public JobsSummaryViewModel.JobSummaryViewModel getJobSummaryViewModel() {
        return jobSummaryViewModel;
    }
}
