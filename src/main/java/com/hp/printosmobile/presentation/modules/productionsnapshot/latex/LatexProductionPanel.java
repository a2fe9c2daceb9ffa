/*
 * Home-screen card for Latex presses, fed from two sources: the production snapshot
 * (updateViewModel) and an optional LF Pro jobs summary (updateJobsSummary). The summary is cached
 * in a field and, once present, replaces the snapshot's finished-job counts whichever arrives
 * first. It is drawn only once a snapshot model exists, otherwise it waits for the next
 * updateViewModel. displayFinishedJobs writes the three counters and rebuilds the pie from the
 * positive ones only, hiding the pie when all are zero. Clicks post events instead of navigating.
 */
package com.hp.printosmobile.presentation.modules.productionsnapshot.latex;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsSummaryViewModel;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.OpenLFProJobsSummaryEvent;
import com.hp.printosmobile.presentation.modules.jobslfpro.events.OpenLFProPrintingJobsListEvent;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * The Latex production snapshot of the home screen: the jobs printing now, and today's
 * completed, failed and canceled jobs with their share in a pie. The printing cell opens the
 * printing jobs; the summary opens the jobs tab.
 */
public class LatexProductionPanel extends PrintOSPanelView<ProductionViewModel> {

    /**
     * Also used as the label of the pie's data set.
     */
    public static final String TAG = LatexProductionPanel.class.getSimpleName();

    @BindView(R.id.production_snapshot_content)
    View productionSnapshotContent;
    @BindView(R.id.currently_printing_value_text_view)
    TextView currentlyPrintingValueTextView;
    @BindView(R.id.warning_currently_printing)
    View warningCurrentlyPrinting;
    @BindView(R.id.completed_value_text_view)
    TextView completedValueTextView;
    @BindView(R.id.failed_value_text_view)
    TextView failedValueTextView;
    @BindView(R.id.canceled_value_text_view)
    TextView canceledValueTextView;
    @BindView(R.id.warning_finished_jobs)
    View warningFinishedJobs;
    @BindView(R.id.pie_chart_container)
    View pieChartContainer;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.more_info_button)
    View moreInfoButton;

    /**
     * Colour order in displayFinishedJobs follows completed, failed, canceled, matching the values
     * array.
     */
    @BindColor(R.color.lfpro_completed_color)
    int completedColor;
    @BindColor(R.color.lfpro_canceled_color)
    int canceledColor;
    @BindColor(R.color.lfpro_failed_color)
    int failedColor;
    @BindColor(R.color.c62)
    int pieChartTextColor;

    /**
     * Null means the snapshot counts are used. Passing null to updateJobsSummary clears it, so the
     * next snapshot falls back to its own counts.
     */
    private LFProJobsSummaryViewModel jobsSummaryViewModel;

    public LatexProductionPanel(Context context) {
        super(context);
    }

    public LatexProductionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatexProductionPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getContentView() {
        return R.layout.production_snapshot_content_latex;
    }

    @Override
    public void bindViews() {
        // Chart setup done once: no description text, a centre hole, no touch handling and no
        // legend.
        pieChart.setDescription("");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTouchEnabled(false);
        pieChart.getLegend().setEnabled(false);
        // These warning views and the more-info button are hidden here and never shown by this
        // class.
        HPUIUtils.setVisibility(false, warningCurrentlyPrinting, warningFinishedJobs, moreInfoButton);
    }

    @Override
    public Spannable getTitleSpannable() {
        return new SpannableStringBuilder(getContext().getString(R.string.production_snapshot_title));
    }

    @Override
    protected String getEmptyCardText() {
        return getContext().getString(R.string.no_information_to_display);
    }

    @Override
    public String getPanelTag() {
        return Panel.LATEX_PRODUCTION.getDeepLinkTag();
    }

    /**
     * The jobs printing now and today's completed jobs of the snapshot; a jobs summary given
     * later replaces the finished counters.
     */
    @Override
    public void updateViewModel(ProductionViewModel viewModel) {
        setViewModel(viewModel);
        hideLoading();
        if (showEmptyCard(true)) {
            return;
        }
        // The printing count always comes from the snapshot, even when a jobs summary is cached.
        currentlyPrintingValueTextView.setText(HPLocaleUtils.getLocalizedValue(viewModel.getNumberOfPrintingJobs()));
        if (jobsSummaryViewModel == null) {
            // The snapshot carries no canceled count, so 0 is passed and the canceled slice drops
            // out.
            displayFinishedJobs(viewModel.getNumberOfTodayPrintedJobs(), viewModel.getNumberOfTodayFailedPrintedJobs(), 0);
        } else {
            updateJobsSummary(jobsSummaryViewModel);
        }
    }

    /**
     * Today's completed, failed and canceled jobs from the LF Pro jobs summary.
     */
    public void updateJobsSummary(LFProJobsSummaryViewModel summaryViewModel) {
        jobsSummaryViewModel = summaryViewModel;
        // A summary that arrives before any snapshot is only cached; updateViewModel draws it
        // later.
        if (summaryViewModel != null && getViewModel() != null) {
            displayFinishedJobs(summaryViewModel.getCompleted(), summaryViewModel.getFailed(), summaryViewModel.getCanceled());
        }
    }

    private void displayFinishedJobs(int completed, int failed, int canceled) {
        completedValueTextView.setText(HPLocaleUtils.getLocalizedValue(completed));
        failedValueTextView.setText(HPLocaleUtils.getLocalizedValue(failed));
        canceledValueTextView.setText(HPLocaleUtils.getLocalizedValue(canceled));

        ArrayList<Entry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<String> xValues = new ArrayList<>();
        // Parallel arrays. Completed 5, failed 0 and canceled 2 give Entry(5, 0) and Entry(2, 1)
        // with the completed and canceled colours. Using entries.size() as the x index keeps the
        // indexes contiguous after zeros are skipped.
        int[] values = {completed, failed, canceled};
        int[] valueColors = {completedColor, failedColor, canceledColor};
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0) {
                entries.add(new Entry(values[i], entries.size()));
                colors.add(valueColors[i]);
                // One empty x value per entry keeps PieData's x count equal to the entry count
                // without labelling any slice.
                xValues.add("");
            }
        }
        // When all three values are zero the container is hidden and the previous chart data is
        // left unchanged.
        HPUIUtils.setVisibility(!entries.isEmpty(), pieChartContainer);
        if (entries.isEmpty()) {
            return;
        }
        PieDataSet dataSet = new PieDataSet(entries, TAG);
        // The numbers already appear in the text views, so the slices carry none.
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        pieChart.setData(new PieData(xValues, dataSet));
        // Any earlier highlight is cleared, then invalidate redraws the chart with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * The printing cell opens the printing jobs list; the pie area and the summary card both open
     * the jobs summary.
     */
    @OnClick(R.id.currently_printing_cell)
    void onCurrentlyPrintingCellClicked() {
        new OpenLFProPrintingJobsListEvent().selfPost();
    }

    @OnClick(R.id.pie_chart_click_area)
    void onPieChartClicked() {
        new OpenLFProJobsSummaryEvent().selfPost();
    }

    @OnClick(R.id.job_summary_card)
    void onJobSummaryCardClick() {
        new OpenLFProJobsSummaryEvent().selfPost();
    }

    @Override
    public boolean hasShadow() {
        return true;
    }
}
