/*
 * Shows the Scitex jobs summary screen: a donut chart, a totals card and four segment cards,
 * optionally limited to one serial number taken from the launching intent. onCreate reads that
 * serial number, wraps each segment card in a SegmentCardBinding, initialises ScitexJobsViewModel
 * and observes its loading, error, data and time-period LiveData; each callback passes the state
 * on to every card. Taps on the cards, the chart or the time button go through consumeClick, which
 * blocks them while loading, after an error, or within a second of the last accepted tap. Time
 * changes arrive as ScitexJobsFilterChangeEvent and are passed to the view model; swipe-to-refresh
 * reloads the data.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.card.MaterialCardView;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.jobsscitex.events.ScitexJobsFilterChangeEvent;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobSegment;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsSummaryDataModel;
import com.hp.printosmobile.presentation.modules.jobsscitex.models.ScitexJobsTimePeriod;
import com.hp.printosmobile.presentation.modules.jobsscitex.viewModels.ScitexJobsViewModel;
import com.hp.printosmobile.presentation.modules.shared.Unit;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that the swipe layout calls onRefresh on this activity directly.
 */
public class ScitexJobsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final int PIE_CHART_ROTATION_ANGLE = 0;
    /**
     * The hole takes 75 percent of the chart radius, so the chart draws as a thin ring.
     */
    private static final int PIE_CHART_HOLLOW_RADIUS_PERCENTAGE = 75;
    /**
     * Extras key shared by startJobsActivity when writing the serial number and readArgs when
     * reading it.
     */
    private static final String SERIAL_NUMBER = "serial_number";
    private static final String TAG = ScitexJobsActivity.class.getSimpleName();

    @BindDrawable(R.drawable.back_button)
    Drawable backButton;
    @BindColor(R.color.c62)
    int blue;
    @BindString(R.string.scitex_jobs_summary_title)
    String screenTitle;
    @BindView(R.id.segment_1_card)
    View segment1Card;
    private SegmentCardBinding segment1Binding;
    @BindView(R.id.segment_2_card)
    View segment2Card;

    private String serialNumber;

    private SegmentCardBinding segment2Binding;
    @BindView(R.id.segment_3_card)
    View segment3Card;
    private SegmentCardBinding segment3Binding;
    @BindView(R.id.segment_4_card)
    View segment4Card;
    private SegmentCardBinding segment4Binding;
    @BindView(R.id.show_for_time_label)
    TextView showForTimeLabel;
    @BindView(R.id.total_card_loading_indicator)
    View summaryLoading;
    @BindView(R.id.pie_chart)
    PieChart summaryPiChart;
    @BindView(R.id.total_card_warning_indicator)
    View summaryWarning;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_display_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_underline)
    View toolbarUnderline;
    @BindView(R.id.total_jobs_content_container)
    Group totalJobsContentContainer;
    @BindView(R.id.total_jobs_value)
    TextView totalJobsValue;
    @BindView(R.id.sheets_text_view)
    TextView sheetsTextView;
    @BindView(R.id.meter_square_text_view)
    TextView meterSquareTextView;
    private ScitexJobsViewModel viewModel;
    /**
     * Set to true for one second after each accepted tap, so a quick double tap cannot open two
     * screens.
     */
    private boolean freezeClicks = false;

    /**
     * Opens the summary without a serial number, so drill-downs use the overload without one.
     */
    public static void startJobsActivity(Context context) {
        startJobsActivity(context, null);
    }

    public static void startJobsActivity(Context context, String serialNumber) {
        Bundle bundle = new Bundle();
        // With no serial number the key is left out entirely, and readArgs then leaves
        // serialNumber null.
        if (serialNumber != null) {
            bundle.putSerializable(SERIAL_NUMBER, serialNumber);
        }
        Intent intent = new Intent(context, ScitexJobsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readArgs must run before setupViewModel, because init receives serialNumber.
        // bindSegments must run before the observers are registered, because their callbacks call
        // methods on the four segment bindings.
        readArgs();
        bindSegments();
        setupViewModel();
        observeViewModel();
        setUpToolbar();
        setupUi();
        Analytics.sendEvent("view screen", "Scitex jobs summary screen");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_scitex_jobs;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.info_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.info_button);
        // An item with a custom action view does not route its clicks to onOptionsItemSelected by
        // itself, so the click is forwarded by hand to reach the info-tooltip branch.
        menuItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(menuItem));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.info_button) {
            ScitexJobsInfoTooltipUtils.displayJobsInfoTooltip(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getExtras is null when the intent carries no extras, hence the null check before the key
     * lookup.
     */
    private void readArgs() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(SERIAL_NUMBER)) {
            serialNumber = (String) bundle.getSerializable(SERIAL_NUMBER);
        }
    }

    void bindSegments() {
        segment1Binding = new SegmentCardBinding(segment1Card, ScitexJobSegment.SEGMENT_1);
        segment2Binding = new SegmentCardBinding(segment2Card, ScitexJobSegment.SEGMENT_2);
        segment3Binding = new SegmentCardBinding(segment3Card, ScitexJobSegment.SEGMENT_3);
        segment4Binding = new SegmentCardBinding(segment4Card, ScitexJobSegment.SEGMENT_4);
    }

    private void setupViewModel() {
        // The view model comes from the application's factory and is scoped to this activity, so
        // it is retained across configuration changes; init runs again on each onCreate.
        viewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(ScitexJobsViewModel.class);
        viewModel.init(this.serialNumber);
    }

    private void observeViewModel() {
        viewModel.loading.observe(this, this::setLoading);
        viewModel.error.observe(this, this::onError);
        viewModel.dataModel.observe(this, this::setSummaryCardData);
        viewModel.timePeriod.observe(this, timePeriod -> {
            // A null period still shows a label, using WEEK_2's text, although the view model's
            // value stays null.
            ScitexJobsTimePeriod timePeriodNotNull = (timePeriod == null) ? ScitexJobsTimePeriod.WEEK_2 : timePeriod;
            showForTimeLabel.setText(getString(timePeriodNotNull.getLabelId()));
        });
    }

    private void setUpToolbar() {
        toolbarTitle.setText(screenTitle);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(backButton);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbarUnderline.setBackgroundColor(blue);
    }

    private void setupUi() {
        swipeRefreshLayout.setOnRefreshListener(this);
        setupPieChart();
    }

    private void setupPieChart() {
        summaryPiChart.getLegend().setEnabled(false);
        summaryPiChart.setRotationEnabled(false);
        summaryPiChart.setHighlightPerTapEnabled(false);
        summaryPiChart.setDescription("");
        summaryPiChart.setDrawCenterText(false);
        summaryPiChart.setDrawHoleEnabled(true);
        summaryPiChart.setHoleRadius(PIE_CHART_HOLLOW_RADIUS_PERCENTAGE);
        summaryPiChart.setHoleColor(Color.WHITE);
        summaryPiChart.setRotationAngle(PIE_CHART_ROTATION_ANGLE);
        totalJobsValue.setText(getString(R.string.unknown_value));
        // Before any data arrives, the chart shows a full grey ring and the total shows the
        // unknown-value text.
        displayPieChart(0, 0, 0, 0);
    }

    private void setSummaryCardLoading(Boolean loading) {
        // A null loading flag is treated as not loading, so the spinner stays hidden.
        HPUIUtils.setVisibility((loading != null && loading), summaryLoading);
    }

    private void setSummaryCardWarning(APIException error) {
        HPUIUtils.setVisibility((error != null), summaryWarning);
        if (error != null) {
            HPUIUtils.setVisibility(false, totalJobsContentContainer);
        }
    }

    /**
     * Applies one loading flag to all four cards and the summary. Swipe-to-refresh is disabled
     * only while loading is exactly true; null or false re-enables it.
     */
    private void setLoading(Boolean isLoading) {
        segment1Binding.setLoading(isLoading);
        segment2Binding.setLoading(isLoading);
        segment3Binding.setLoading(isLoading);
        segment4Binding.setLoading(isLoading);
        setSummaryCardLoading(isLoading);
        enableSwipeToRefresh(isLoading == null || !isLoading);
    }

    private void setSummaryCardData(ScitexJobsSummaryDataModel dataModel) {
        // Percentages are fractions of one (0.25 shows as 25 percent in setPercentage). With a
        // null model every card shows 0 percent and the chart and totals keep their previous
        // contents.
        segment1Binding.setPercentage((dataModel == null) ? 0 : dataModel.segment1Percentage);
        segment2Binding.setPercentage((dataModel == null) ? 0 : dataModel.segment2Percentage);
        segment3Binding.setPercentage((dataModel == null) ? 0 : dataModel.segment3Percentage);
        segment4Binding.setPercentage((dataModel == null) ? 0 : dataModel.segment4Percentage);
        if (dataModel == null) {
            return;
        }
        PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance().getUnitSystem();
        // The chart re-normalises these values itself, so they need not add up to exactly one.
        displayPieChart((float) dataModel.segment1Percentage, (float) dataModel.segment2Percentage, (float) dataModel.segment3Percentage, (float) dataModel.segment4Percentage);
        // Area and sheet totals are formatted with no decimals and labelled in the user's
        // preferred unit system.
        meterSquareTextView.setText(Unit.SQM.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE, HPLocaleUtils.getDecimalString(dataModel.totalSqm, true, 0)));
        sheetsTextView.setText(Unit.SHEETS.getUnitTextWithValue(this, unitSystem, Unit.UnitStyle.VALUE, HPLocaleUtils.getDecimalString(dataModel.totalSheets, true, 0)));
        totalJobsValue.setText(HPLocaleUtils.getLocalizedValue(dataModel.totalJobCount));
        // Shows the totals again, since onError hides them; an earlier error is not otherwise
        // undone by a null error value.
        HPUIUtils.setVisibilityForViews(true, totalJobsContentContainer);
    }

    /**
     * A null error hides the warning icons but leaves the content hidden; the content becomes
     * visible again only through setSummaryCardData or setPercentage.
     */
    private void onError(APIException error) {
        segment1Binding.setError(error);
        segment2Binding.setError(error);
        segment3Binding.setError(error);
        segment4Binding.setError(error);
        HPUIUtils.setVisibility((error != null), summaryWarning);
        if (error != null) {
            HPUIUtils.setVisibilityForViews(false, totalJobsContentContainer);
        }
    }

    private void displayPieChart(final float segment1Percentage, final float segment2Percentage, final float segment3Percentage, final float segment4Percentage) {
        // Each slice gets its value divided by this sum. For example, inputs 0.5, 0.3, 0 and 0.2
        // give a total of 1.0 and three slices with indices 0, 1 and 2; the zero segment is
        // skipped and the later indices close the gap. Inputs 0.2, 0.2, 0 and 0 give two halves of
        // 0.5 each.
        float totalPercentages = segment1Percentage + segment2Percentage + segment3Percentage + segment4Percentage;
        ArrayList<Entry> entries = new ArrayList<>();
        int counter = 0;

        // Each Entry is one slice of the chart: its value is the slice's share of the total and its index the slice position.
        // The colors list holds the matching slice colors in the same order.
        ArrayList<Integer> colors = new ArrayList<>();
        // One empty x label is added per entry, so the label list always has as many items as the
        // entry list.
        final List<String> notUsedXValues = new ArrayList<>();
        // Division happens only inside these branches, after a value greater than zero has made
        // the total non-zero.
        if (segment1Percentage > 0) {
            entries.add(new Entry(segment1Percentage / totalPercentages, counter));
            colors.add(ContextCompat.getColor(this, ScitexJobSegment.SEGMENT_1.getSegmentColor()));
            notUsedXValues.add("");
            counter++;
        }
        if (segment2Percentage > 0) {
            entries.add(new Entry(segment2Percentage / totalPercentages, counter));
            colors.add(ContextCompat.getColor(this, ScitexJobSegment.SEGMENT_2.getSegmentColor()));
            notUsedXValues.add("");
            counter++;
        }
        if (segment3Percentage > 0) {
            entries.add(new Entry(segment3Percentage / totalPercentages, counter));
            colors.add(ContextCompat.getColor(this, ScitexJobSegment.SEGMENT_3.getSegmentColor()));
            notUsedXValues.add("");
            counter++;
        }
        if (segment4Percentage > 0) {
            entries.add(new Entry(segment4Percentage / totalPercentages, counter));
            colors.add(ContextCompat.getColor(this, ScitexJobSegment.SEGMENT_4.getSegmentColor()));
            notUsedXValues.add("");
            counter++;
        }
        // counter equals the number of slices added, so zero here means every input was zero or
        // less.
        if (counter == 0) {
            // only fill it when there is no value greater than zero - displays all segments with grey color
            entries.add(new Entry(1, counter));
            colors.add(ContextCompat.getColor(this, R.color.supplies_tab_light_grey_color));
            notUsedXValues.add("");
        }

        // This is the actual set of entries to render.
        PieDataSet dataSet = new PieDataSet(entries, TAG);
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);

        dataSet.setSliceSpace(0f);
        dataSet.setSliceSpace(1f);

        PieData data = new PieData(notUsedXValues, dataSet);
        summaryPiChart.setData(data);
        // Clears any highlighted slice before invalidate redraws the chart with the new data.
        summaryPiChart.highlightValues(null);
        summaryPiChart.invalidate();
    }

    @OnClick(R.id.time_action_sheet_button)
    public synchronized void onTimeActionSheetButtonClicked() {
        if (consumeClick()) {
            ScitexJobsFilterDialog
                    .newInstance(false, null, viewModel.timePeriod.getValue())
                    .show(getSupportFragmentManager(), "FilterDialog");
        }
    }

    /**
     * Returns true at most once per second, and never while loading is true or an error is
     * present. For example, a tap at 0 ms is accepted and sets freezeClicks; a tap at 400 ms is
     * refused; after the 1000 ms reset, the next tap is accepted again. Only accepted taps start
     * the timer.
     */
    private synchronized boolean consumeClick() {
        Boolean isLoading = viewModel.loading.getValue();
        Exception error = viewModel.error.getValue();
        if ((isLoading != null && isLoading) || (error != null) || freezeClicks) {
            return false;
        }
        freezeClicks = true;
        // The Handler is created on the main thread here, so the reset runs on the main looper
        // once the delay has passed.
        new Handler().postDelayed(() -> freezeClicks = false, 1000);
        return true;
    }

    @Override
    public void onRefresh() {
        // The pull spinner is always hidden after 500 ms, whether or not loading has finished;
        // loading progress is then shown by the card indicators instead.
        new Handler().postDelayed(() -> {
            swipeRefreshLayout.setRefreshing(false);
        }, 500);
        viewModel.loadJobsSummaryData();
    }

    /**
     * Guards against a null layout, because setLoading can be called through the loading observer.
     */
    private void enableSwipeToRefresh(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * The total card and the pie chart both drill down to the TOTAL segment through the same click
     * gate.
     */
    @OnClick(R.id.total_card)
    public void onTotalCardClicked() {
        if (consumeClick()) {
            drillDownToSegment(ScitexJobSegment.TOTAL);
        }
    }

    @OnClick(R.id.pie_chart)
    public void onPieChartClicked() {
        if (consumeClick()) {
            drillDownToSegment(ScitexJobSegment.TOTAL);
        }
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread after the post returns, so the view
     * model's LiveData is updated on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onJobsFiltersChanged(ScitexJobsFilterChangeEvent event) {
        viewModel.setTimePeriod(event.timePeriod);
        Analytics.sendEvent("Scitex jobs change time");
    }

    private void drillDownToSegment(ScitexJobSegment segment) {
        // The serial-number overload is used only when this screen was opened for one printer;
        // otherwise the list is not filtered by serial number.
        if (serialNumber != null) {
            ScitexJobsListActivity.startScitexJobsListActivity(this, viewModel.timePeriod.getValue(), segment, serialNumber);
        } else {
            ScitexJobsListActivity.startScitexJobsListActivity(this, viewModel.timePeriod.getValue(), segment);
        }
        Analytics.sendEvent("Scitex jobs kpi card clicked", segment.getAnalytics());
    }

    /**
     * Inner, not static, so the click listener can reach the activity's consumeClick and
     * drillDownToSegment. Each instance binds the views inside a single included card layout.
     */
    class SegmentCardBinding {
        @BindView(R.id.segment_card)
        MaterialCardView card;
        @BindView(R.id.segment_loading_indicator)
        View loadingIndicator;
        @BindView(R.id.segment_warning)
        View warningIndicator;
        @BindView(R.id.segment_percentage)
        TextView percentageTextView;
        @BindView(R.id.segment_label)
        TextView labelTextView;

        public SegmentCardBinding(View cardView, ScitexJobSegment segment) {
            ButterKnife.bind(this, cardView);
            // The stroke colour and label come from the segment, so each card matches that
            // segment's colour in the pie chart.
            card.setStrokeColor(ContextCompat.getColor(cardView.getContext(), segment.getSegmentColor()));
            labelTextView.setText(segment.getLabel(cardView.getContext()));
            cardView.setOnClickListener(view -> {
                if (consumeClick()) {
                    drillDownToSegment(segment);
                }
            });
        }

        void setLoading(Boolean isLoading) {
            HPUIUtils.setVisibility((isLoading != null && isLoading), loadingIndicator);
        }

        void setError(APIException error) {
            // An error hides the percentage text; a later null error hides the warning but leaves
            // the percentage hidden until setPercentage shows it again.
            HPUIUtils.setVisibility((error != null), warningIndicator);
            if (error != null) {
                HPUIUtils.setVisibilityForViews(false, percentageTextView);
            }
        }

        void setPercentage(double percentagePart) {
            HPUIUtils.setVisibilityForViews(true, percentageTextView);
            // Converts the fraction to a percent with up to two decimals before adding the percent
            // sign; for example, 0.1234 gives 12.34.
            percentageTextView.setText(String.format("%s%%", HPLocaleUtils.getDecimalString(percentagePart * 100, true, 2)));
        }
    }

}
