/*
 * Draws weekly report KPIs on one combined bar/line chart and keeps the labels, legends and
 * visible period in step with the chart. The caller sets configuration and callbacks, calls
 * buildChart, then displayKpi with a KPI model. displayKpi first stores the KPI's x-axis labels,
 * then builds the legend row, then picks bar or line data, applies it, and scales the viewport.
 * The long and short week label lists and the count set from the KPI are read later by the axis
 * formatter, the data-set builders and the gesture handlers. Legend clicks, value taps, pinch
 * zooms and drags all feed back into the shared chart, report the visible week range through
 * callbacks, and send analytics events.
 */
package com.hp.printosmobile.presentation.modules.reports;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.ReportChartTypeEnum;
import com.hp.printosmobile.utils.HPLocaleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click and long-click listener for every legend item, the value-selection listener
 * and the gesture listener of the chart. The chart field it draws on is assigned in buildChart, so
 * buildChart must run before any draw or scale method.
 */
public class PerformanceChartBuilder extends PerformanceChartBuilderInterface<CombinedChart> implements View.OnClickListener, OnChartValueSelectedListener, View.OnLongClickListener, OnChartGestureListener {
    private static final String TAG = PerformanceChartBuilder.class.getCanonicalName();

    /**
     * Divisor applied to (week count - 1) to get both the largest allowed x zoom and the first
     * line-chart zoom; for 12 weeks that gives 11 / 2.2 = 5.
     */
    private static final float CHART_SCALE_VALUE = 2.2f;
    private static final float CHART_SCALE_Y_VALUE = 1f;
    /**
     * Passed to setVisibleXRangeMaximum, so at most 9 x entries are visible at the widest zoom.
     */
    private static final float MAX_ZOOM_OUT = 9f;
    private static final float DRAG_DECELERATION_FRICTION_COEF = 0.4f;
    /**
     * Fixed top of the left axis in bar mode, where values are formatted as whole percents.
     */
    private static final float BAR_CHART_Y_AXIS_MAX_VALUE = 100f;
    /**
     * Delay in milliseconds before the period and the scale label are read from the chart after a
     * draw.
     */
    private static final long INITIAL_PERIOD_UPDATE_TIME_DELAY = 100;


    /**
     * Label list handed to the chart data for the current mode: short labels for bars, or short
     * labels with long first and last ones for lines.
     */
    private List<String> xValues;
    /**
     * Long labels, one per week, built from string resources in setXAxisValues.
     */
    private List<String> xValuesZoomedIn;
    /**
     * Short labels exactly as the KPI model supplies them.
     */
    private List<String> xValuesZoomedOut;
    /**
     * Number of weeks on the x axis. It sets the zoom limits and the length of every line data
     * set.
     */
    private int xValuesCount;
    private ChartConfiguration chartConfiguration;
    /**
     * True only until the first line chart is scaled, so the initial zoom and scroll happen once
     * and later redraws keep the user's zoom.
     */
    private boolean resetLineChartScale;
    private Activity context;
    private View chartView;
    private ReportKpiViewModel selectedKpi;
    private PerformanceChartBuilderCallbacks callbacks;
    private LinearLayout legendLayout;
    private TextView allValuesDescriptionLabel;

    private RecyclerView pressLegendLayout;
    private PressLegendAdapter pressLegendAdapter;
    private int totalPoints;

    /**
     * Chart type of the KPI last drawn. It chooses bar or line scaling and turns off value taps in
     * bar mode.
     */
    private ReportChartTypeEnum reportChartType = ReportChartTypeEnum.UNKNOWN;

    /**
     * holds previous scale for analytics measurement
     */
    float prevChartScale = 0;

    /**
     * Column count of the press legend grid.
     */
    private static final int NUM_OFF_PRESS_PER_LINE = 4;


    /**
     * Static factory that wraps the private constructor. The label may be null, and updateLabel
     * then does nothing.
     */
    public static PerformanceChartBuilder create(Activity activity, View rootView, TextView allValuesDescriptionLabel) {
        return new PerformanceChartBuilder(activity, rootView, allValuesDescriptionLabel);
    }

    private PerformanceChartBuilder(Activity activity, View rootView, TextView allValuesDesc) {
        this.context = activity;
        this.chartView = rootView;
        this.allValuesDescriptionLabel = allValuesDesc;
        resetLineChartScale = true;
    }

    /**
     * Must be set before buildChart and before any draw, because chartConfiguration is read
     * without a null check.
     */
    public PerformanceChartBuilder setConfigurations(ChartConfiguration configuration) {
        this.chartConfiguration = configuration;
        return this;
    }

    /**
     * Must be set before displayKpi; the callbacks are called with no null check.
     */
    public PerformanceChartBuilder setCallbacks(PerformanceChartBuilderCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public ReportKpiViewModel getSelectedKpi() {
        return this.selectedKpi;
    }

    public void setSelectedKpi(ReportKpiViewModel selectedKpi) {
        this.selectedKpi = selectedKpi;
    }

    /**
     * setXAxisValues must run first because the legend, the data sets and the scaling all read the
     * label lists and xValuesCount it fills. It throws for a KPI with no x values.
     */
    public void displayKpi(ReportKpiViewModel kpi) {
        this.selectedKpi = kpi;
        setXAxisValues(kpi);
        drawLegends(kpi);

        updateLegendIconsSelection(kpi);
        // A KPI with no sub-KPIs is drawn directly: a single line, per-press lines, or bars.
        if (kpi.getSubKPIs() == null || kpi.getSubKPIs().isEmpty()) {
            drawReport(kpi);
            callbacks.onChartInitialized(kpi);
        } else {
            // An aggregate KPI draws all its sub-KPIs together as stacked cumulative lines or as
            // bars.
            if (kpi.isAggregate()) {
                drawReport(kpi);
                callbacks.onChartInitialized(kpi);
            } else {
                // A non-aggregate parent draws only its first sub-KPI that has x values, and that
                // sub-KPI's legend icon is marked as selected. If none has x values, nothing is
                // drawn and onChartInitialized is not called.
                for (ReportKpiViewModel subKPI : kpi.getSubKPIs()) {
                    if (subKPI.getXAxisValues() != null) {
                        drawReport(subKPI);
                        updateLegendIconsSelection(subKPI);
                        callbacks.onChartInitialized(subKPI);
                        break;
                    }
                }
            }
        }

        // Reads selectedKpi, which is the parent KPI here and not the drawn sub-KPI.
        updatePointsExpression();
        // Posted to the current thread's looper so the visible range and the axis maximum are read
        // after the new data and zoom are in effect. The calling thread must therefore have a
        // looper.
        new Handler().postDelayed(() -> {
            updatePeriod();
            updateLabel();
        }, INITIAL_PERIOD_UPDATE_TIME_DELAY);
    }

    /**
     * Shows a "values in thousands/millions/billions" note when the left axis maximum reaches 1000
     * or more, and hides it otherwise.
     */
    private void updateLabel() {
        if (allValuesDescriptionLabel == null) {
            return;
        }

        int base = 3;
        // Counts whole groups of three digits: a maximum of 25000 gives log10 = 4.40, divided by 3
        // is 1.47, truncated to 1, which selects thousands. A maximum below 1000 gives 0, and any
        // power from 3 up selects billions.
        int power = (int) (Math.log10(chart.getAxisLeft().mAxisMaximum) / (double) base);

        if (power > 0) {
            int scaleStringResId;
            if (power == 1) {
                scaleStringResId = R.string.thousands;
            } else if (power == 2) {
                scaleStringResId = R.string.millions;
            } else {
                scaleStringResId = R.string.billions;
            }
            allValuesDescriptionLabel.setText(context.getString(R.string.all_values_in, context.getString(scaleStringResId)));
        }

        // Runs even when power is 0, so a note from an earlier KPI is hidden.
        allValuesDescriptionLabel.setVisibility(power > 0 ? View.VISIBLE : View.GONE);

    }


    /**
     * Replaces the chart data with this KPI's data and sets the left axis range and format. Bars
     * use short labels on a fixed 0–100 scale. Lines use mixed labels on a reset maximum with
     * localized values.
     */
    private void drawReport(ReportKpiViewModel kpi) {
        Analytics.sendEvent("set report type", kpi.getName());
        pressLegendLayout = (RecyclerView) chartView.findViewById(R.id.press_legend);
        pressLegendLayout.setVisibility(View.GONE);

        reportChartType = kpi.getReportChartTypeEnum();
        // The press legend is hidden and emptied here. getLineData shows it again only for
        // per-press line data.
        clearPressLegend();

        CombinedData data;
        // Bar mode uses the short labels without change, and getBarData reads xValues, so xValues
        // is assigned before the data is built.
        if (reportChartType == ReportChartTypeEnum.BAR) {
            xValues = xValuesZoomedOut;
            data = new CombinedData(xValues);
            data.setData(getBarData(kpi));

            //set max value to 100%
            chart.getAxisLeft().setAxisMaxValue(BAR_CHART_Y_AXIS_MAX_VALUE);

            //value formatter
            chart.getAxisLeft().setValueFormatter(new YAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, YAxis yAxis) {
                    return (int) v + "%";
                }
            });
        } else {
            // Line mode assigns xValues before getLineData, which passes xValues to LineData.
            xValues = getXAxisValues();
            data = new CombinedData(xValues);
            data.setData(getLineData(kpi));

            //reset the max value
            chart.getAxisLeft().resetAxisMaxValue();

            //value formatter
            chart.getAxisLeft().setValueFormatter(new YAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, YAxis yAxis) {
                    return HPLocaleUtils.getLocalizedValueString(v, yAxis.mAxisMaximum);
                }
            });

        }
        // Data must be set before resetChart, because the scaling uses the new x range.
        chart.setData(data);
        resetChart();


    }

    /**
     * Builds line-mode labels by taking the long label for the first and last week and the short
     * label for each week between. For 4 weeks this yields long, short, short, long; a single week
     * yields just its long label.
     */
    private List<String> getXAxisValues() {
        List<String> mixedLabels = new ArrayList<>();

        for (int i=0; i<xValuesZoomedOut.size(); ++i) {

            if (i == 0) {
                //first label is long (xValuesZoomedIn)
                mixedLabels.add(xValuesZoomedIn.get(i));
            } else if (i == xValuesZoomedOut.size() - 1) {
                //last label is long (xValuesZoomedIn)
                mixedLabels.add(xValuesZoomedIn.get(i));
            } else {
                //others are short (xValuesZoomedOut)
                mixedLabels.add(xValuesZoomedOut.get(i));
            }
        }

        return mixedLabels;
    }

    /**
     * Stores the KPI's labels as the short list and derives one long label per week. Returns this
     * for chaining.
     */
    private PerformanceChartBuilder setXAxisValues(ReportKpiViewModel kpi) {
        if (kpi == null || kpi.getXAxisValues() == null) {
            throw new RuntimeException(TAG + " setXAxisValues received corrupted kpi");
        }

        //set the long x values for zoomed in
        xValuesZoomedOut = kpi.getXAxisValues();
        xValuesZoomedIn = new ArrayList<>();
        // weekNum also fixes xValuesCount, which every later data set is padded or trimmed to.
        int weekNum = xValuesZoomedOut.size();
        for (int i = 0; i < weekNum; ++i) {
            // Counts back from the newest week. For 4 weeks, indexes 0, 1 and 2 format the
            // weeks-earlier string with 4, 3 and 2, and index 3 gets the last-week string.
            xValuesZoomedIn.add(weekNum - i - 1 == 0 ?
                    context.getString(R.string.reports_last_week_x_axis).trim() :
                    String.format(context.getString(R.string.weeks_earlier), weekNum - i));
        }

        xValuesCount = xValuesZoomedOut.size();
        return this;
    }

    /**
     * Legend items are the KPI's own sub-KPIs or, for a sub-KPI, its siblings from the parent.
     * With neither, the legend is left as it was.
     */
    public void drawLegends(ReportKpiViewModel selectedKpi) {
        List<ReportKpiViewModel> legends = selectedKpi.getSubKPIs();
        if (legends == null) {
            // A null parent or a parent with null sub-KPIs ends the method without touching the
            // legend.
            legends = selectedKpi.getParentKpi() == null ? null : selectedKpi.getParentKpi().getSubKPIs();
            if (legends == null) {
                return;
            }
        }
        legendLayout = (LinearLayout) chartView.findViewById(R.id.report_legend_view);
        legendLayout.removeAllViews();
        // Adds items in reverse list order so the last sub-KPI appears first. Each item carries
        // its KPI as a tag, which onClick and onLongClick read back.
        for (int i = legends.size() - 1; i >= 0; i--) {
            ReportKpiViewModel kpi = legends.get(i);
            View legendView = LayoutInflater.from(context).inflate(R.layout.reports_legend_item, legendLayout, false);
            ((ImageView) legendView.findViewById(R.id.ivLegendIcon)).setImageDrawable(kpi.getIconUp());
            legendView.setTag(kpi);
            legendView.setOnClickListener(this);
            legendView.setOnLongClickListener(this);
            legendLayout.addView(legendView);
        }
    }

    /**
     * Shows the pressed icon on the legend item whose KPI name equals the selected KPI's name, and
     * the normal icon on all others. It does nothing before drawLegends has run.
     */
    private void updateLegendIconsSelection(ReportKpiViewModel selectedKpi) {
        if (legendLayout == null) {
            return;
        }

        for (int i = 0; i < legendLayout.getChildCount(); i++) {
            View child = legendLayout.getChildAt(i);
            ImageView iconView = (ImageView) child.findViewById(R.id.ivLegendIcon);
            ReportKpiViewModel kpi = (ReportKpiViewModel) child.getTag();
            if (iconView == null || kpi == null) {
                continue;
            }
            // Matching is by name, so two KPIs with the same name would both appear pressed.
            iconView.setImageDrawable(kpi.getName().equals(selectedKpi.getName()) ? kpi.getIconDown() : kpi.getIconUp());
        }
    }


    /**
     * Chooses the line sets: every sub-KPI's cumulative values for an aggregate, only the first
     * sub-KPI's overall values otherwise, one line per press, or the KPI's own values.
     */
    private LineData getLineData(ReportKpiViewModel kpi) {
        List<ILineDataSet> dataLines = new ArrayList<>();

        if (kpi.getSubKPIs() != null && !kpi.getSubKPIs().isEmpty()) {
            if (kpi.isAggregate()) {
                for (ReportKpiViewModel subKpi : kpi.getSubKPIs()) {
                    dataLines.add(buildLineDataSet(subKpi, subKpi.getAccumulativeValues()));
                }
            } else {
                // Non-aggregate parents chart only their first sub-KPI.
                ReportKpiViewModel subKpi = kpi.getSubKPIs().get(0);
                dataLines.add(buildLineDataSet(subKpi, subKpi.getOverallValues()));
            }
        } else if (kpi.getReportPerPressList() != null && kpi.getReportPerPressList().size() > 0) {
            Map<String, ReportKpiViewModel> reportPerPressList = kpi.getReportPerPressList();
            List<String> keys = new ArrayList<>(reportPerPressList.keySet());
            for (String key : keys) {
                ReportKpiViewModel kpiReportPerPress = reportPerPressList.get(key);
                // AREA-type presses plot cumulative values and all other presses plot overall
                // values.
                dataLines.add(
                        buildLineDataSet(
                                kpiReportPerPress,
                                kpiReportPerPress.getReportChartTypeEnum() == ReportChartTypeEnum.AREA ? kpiReportPerPress.getAccumulativeValues() : kpiReportPerPress.getOverallValues()));
            }
            drawPressLegend(kpi);

        } else {
            // Single linear kpi
            dataLines.add(buildLineDataSet(kpi, kpi.getKpiValues()));
        }

        // Reverse display order
        Collections.reverse(dataLines);
        // After the reverse, data set 0 is the last one added, which onValueSelected and
        // onLineChartLastLineClicked rely on as the top line.
        return new LineData(xValues, dataLines);
    }

    /**
     * The adapter and grid are created on the first call only, with that first KPI's press map.
     * Later calls only replace the shown presses.
     */
    private void drawPressLegend(ReportKpiViewModel kpi) {
        pressLegendLayout = (RecyclerView) chartView.findViewById(R.id.press_legend);

        if (pressLegendAdapter == null) {
            pressLegendAdapter = new PressLegendAdapter(
                    context,
                    kpi.getReportPerPressList());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, NUM_OFF_PRESS_PER_LINE);
            pressLegendLayout.setLayoutManager(gridLayoutManager);
            pressLegendLayout.setAdapter(pressLegendAdapter);
        }

        // At most 8 presses are listed. The grid is shown only when the adapter reports at least
        // one item.
        Map<String, ReportKpiViewModel> subset = getSubset(kpi.getReportPerPressList(), 8);
        pressLegendAdapter.setPresses(subset);

        pressLegendLayout.setVisibility(pressLegendAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the first num entries in the source map's key iteration order into a new HashMap,
     * whose own order is not kept. For 10 presses and num 8, 8 are copied; for 3 presses, all 3.
     */
    private Map<String, ReportKpiViewModel> getSubset(Map<String, ReportKpiViewModel> map, int num) {
        Map<String, ReportKpiViewModel> subset = new HashMap<>();
        num = Math.min(num, map.size());

        List<String> keys = new ArrayList<>(map.keySet());
        for (int i=0; i<num; ++i) {
            String key = keys.get(i);
            subset.put(key, map.get(key));
        }

        return subset;
    }

    private void clearPressLegend() {
        if (pressLegendAdapter != null) {
            pressLegendAdapter.clear();
        }
    }

    /**
     * Builds the data set of the line in the chart
     */
    private LineDataSet buildLineDataSet(ReportKpiViewModel kpi, List<Entry> kpiValues) {
        List<Entry> valuesToShow = new ArrayList<>();

        // Aligns the values to the right end of the x axis. With 10 weeks and 7 values the offset
        // is 3, so x 0–2 get 0 and x 3 gets value 0. With 12 values the offset is -2, so x 0 gets
        // value 2 and the two oldest are dropped.
        int offset = xValuesCount - kpiValues.size();
        for (int i = 0; i < xValuesCount; i++) {
            int xIndex = i - offset;
            // Only each entry's value is kept; its x index is replaced by i.
            valuesToShow.add(new Entry(xIndex >= 0 ? kpiValues.get(xIndex).getVal() : 0f, i));
        }

        LineDataSet dataSet = new LineDataSet(valuesToShow, kpi.getName());
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(kpi.getColor());
        dataSet.setCircleColor(kpi.getCircleColor());
        dataSet.setCircleColorHole(kpi.getCircleHoleColor());
        dataSet.setLineWidth(kpi.getLineWidth());
        dataSet.setCircleSize(kpi.getCircleSize());
        dataSet.setValueTypeface(kpi.getValueTypeFace());
        dataSet.setFillColor(kpi.getColor());
        dataSet.setDrawFilled(kpi.isFillArea());
        dataSet.setHighLightColor(kpi.getHighLightColor());
        dataSet.setDrawCircleHole(kpi.isDrawCircleHole());
        dataSet.setDrawCircles(kpi.isDrawCircle());
        dataSet.setValueTextSize(kpi.getValueTextSize());
        dataSet.setValueTextColor(kpi.getValueTextColor());
        dataSet.setDrawValues(kpi.isDrawValues());
        dataSet.setDrawHighlightIndicators(false);
        return dataSet;
    }

    /**
     * Builds one bar set per sub-KPI, per press, or for the KPI itself. xValues must already be
     * the bar labels because it sizes the color list and the BarData.
     */
    private BarData getBarData(ReportKpiViewModel kpi) {
        List<IBarDataSet> dataSet = new ArrayList<>();

        if (kpi.getSubKPIs() != null && !kpi.getSubKPIs().isEmpty()) {
            for (ReportKpiViewModel subKpi : kpi.getSubKPIs()) {
                dataSet.add(buildBarDataSet(subKpi, xValues));
            }
        } else if (kpi.getReportPerPressList() != null && kpi.getReportPerPressList().size() > 0) {
            Map<String, ReportKpiViewModel> reportPerPressList = kpi.getReportPerPressList();
            List<String> keys = new ArrayList<>(reportPerPressList.keySet());
            for (String key : keys) {
                ReportKpiViewModel pressKpi = reportPerPressList.get(key);
                dataSet.add(buildBarDataSet(pressKpi, xValues));
            }
        } else {
            dataSet.add(buildBarDataSet(kpi, xValues));
        }
        return new BarData(xValues, dataSet);
    }

    /**
     * Bars use the KPI's prepared bar entries, with an empty label and value text turned off.
     */
    private BarDataSet buildBarDataSet(ReportKpiViewModel kpi, List<String> xVals) {
        BarDataSet dataSet = new BarDataSet(kpi.getBarEntries(), "");
        dataSet.setDrawValues(false);

        // The color count follows the number of x labels, not the number of entries.
        List<Integer> colors = getColorsForStackBarChart(xVals.size());
        dataSet.setColors(colors);

        return dataSet;
    }

    /**
     * Colors each stack column with alternate colors
     * @param xValsSize number of x values
     * @return the list of colors
     */
    private List<Integer> getColorsForStackBarChart(int xValsSize) {
        // Yields 2 × xValsSize colors alternating c6 and c7; for 3 weeks: c6, c7, c6, c7, c6, c7.
        List<Integer> colors = new ArrayList<>();

        for (int i=0; i<xValsSize; ++i) {
            colors.add(ResourcesCompat.getColor(context.getResources(), R.color.c6, null));
            colors.add(ResourcesCompat.getColor(context.getResources(), R.color.c7, null));
        }

        return colors;
    }



    /**
     * Scale the chart
     */
    public void resetChart() {
        // Dispatches on the type of the last drawn KPI, then redraws the chart.
        if (reportChartType == ReportChartTypeEnum.BAR) {
            scaleBarChart();
        } else {
            scaleLineChart();
        }

        chart.invalidate();
    }

    /**
     * Reapplies the config's scale flags, which scaleBarChart turns off, and caps the zoom by the
     * week count.
     */
    private void scaleLineChart() {
        chart.setScaleXEnabled(chartConfiguration.isScaleXEnabled());
        chart.setScaleYEnabled(chartConfiguration.isScaleYEnabled());
        // For 12 weeks the maximum x scale is 11 / 2.2 = 5.
        chart.getViewPortHandler().setMaximumScaleX((xValuesCount - 1) / CHART_SCALE_VALUE);
        // The first line draw zooms in about the chart center to that same maximum.
        if (resetLineChartScale) {
            resetLineChartScale = false;
            chart.zoom((xValuesCount - 1) / CHART_SCALE_VALUE, CHART_SCALE_Y_VALUE, chart.getCenter().x, chart.getCenter().y);
            // Scrolls so the newest weeks are in view. For 12 labels the left edge lands at x 9.8.
            chart.moveViewToX(xValues.size() - CHART_SCALE_VALUE);
        }
        // Limits the widest view to 9 x entries.
        chart.setVisibleXRangeMaximum(MAX_ZOOM_OUT);
    }

    /**
     * Drops any earlier zoom or offsets, shows up to 9 bars ending at the newest week, and then
     * disables scaling in both directions.
     */
    private void scaleBarChart() {
        //reset offsets and scaling
        chart.resetViewPortOffsets();
        chart.fitScreen();
        chart.setVisibleXRangeMaximum(MAX_ZOOM_OUT);

        // set focus
        chart.moveViewToX(xValuesCount - 1);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
    }

    /**
     * Determines the visible chart period (x axis) and reports it to the callbacks.
     */
    private void updatePeriod() {
        // Reads the first and last x index the chart currently shows.
        int upperPeriod = chart.getHighestVisibleXIndex();
        int lowerPeriod = chart.getLowestVisibleXIndex();

        // Widens the range to a full view's width whenever either end touches an edge of the data.
        // For 12 weeks at scale 2, the width is 12 / 2 = 6.
        if (chart.getScaleX() > 0) {
            if (upperPeriod == chart.getXValCount() - 1) {
                // Pinned to the right edge: an upper index of 11 gives a lower index of max(0, 11
                // - 6) = 5.
                lowerPeriod = Math.max(0, upperPeriod - ((int) (chart.getXValCount() / chart.getScaleX())));
            } else if (lowerPeriod == 0) {
                // Pinned to the left edge: the upper index becomes min(11, 0 + 6) = 6.
                upperPeriod = Math.min(chart.getXValCount() - 1, lowerPeriod + ((int) (chart.getXValCount() / chart.getScaleX())));
            }
        }

        // Reports the final indexes. This runs after each draw, zoom and drag.
        callbacks.onPeriodChanged(lowerPeriod, upperPeriod);
    }

    /**
     * Must be set before displayKpi; otherwise the denominator shown is 0.
     */
    public void setReportTotalPoints(int points) {
        this.totalPoints = points;
    }

    /**
     * Writes the selected KPI's week points and "/total" into the two score labels.
     */
    private void updatePointsExpression() {
        TextView pointsTextView = (TextView) chartView.findViewById(R.id.text_report_point_value);
        TextView pointsExpressionTextView = (TextView) chartView.findViewById(R.id.text_report_point_expression);
        pointsTextView.setText(String.valueOf(selectedKpi.getWeekPoints()));
        // A char plus a String concatenates, giving "/" followed by the total.
        pointsExpressionTextView.setText('/' + String.valueOf(totalPoints));
    }


    @Override
    public void buildChart() {
        // Assigns the inherited chart field that every other method draws on, then applies the
        // configuration flags.
        chart = (CombinedChart) chartView.findViewById(R.id.report_chart_view);
        chart.setBackgroundColor(chartConfiguration.getBackgroundColor());
        chart.setDescription(chartConfiguration.getDescription());
        chart.setNoDataTextDescription(chartConfiguration.getNoDataTextDescription());
        chart.setHighlightPerTapEnabled(chartConfiguration.isHighlightEnabled());
        chart.setTouchEnabled(chartConfiguration.isTouchEnabled());
        chart.setOnChartValueSelectedListener(this);
        chart.setDragEnabled(chartConfiguration.isDragEnabled());
        chart.setScaleXEnabled(chartConfiguration.isScaleXEnabled());
        chart.setScaleYEnabled(chartConfiguration.isScaleYEnabled());
        chart.setHighlightPerDragEnabled(chartConfiguration.isHighlightPerDragEnabled());
        chart.setPinchZoom(chartConfiguration.isPinchZoomEnabled());
        chart.setHardwareAccelerationEnabled(true);
        chart.setDoubleTapToZoomEnabled(chartConfiguration.isDoubleTapToZoomEnabled());
        // Uses xValuesCount as it stands when this runs. scaleLineChart sets this limit again on
        // every line draw.
        chart.getViewPortHandler().setMaximumScaleX((xValuesCount-1) / CHART_SCALE_VALUE);
        chart.setDragDecelerationFrictionCoef(DRAG_DECELERATION_FRICTION_COEF);
        chart.setOnChartGestureListener(this);
        buildAxes();
    }

    @Override
    public void buildAxes() {
        chart.getLegend().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(chartConfiguration.getxAxisTextSize());
        xAxis.setTextColor(chartConfiguration.getxAxisTextColor());
        xAxis.setTypeface(chartConfiguration.getxAxisTypeFace());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                // The formatter switches to long labels once the x scale exceeds a third of (label
                // count - 1). For 13 weeks the threshold is 12 / 3 = 4.
                if ((chart.getXValCount() - 1) / 3f < chart.getScaleX()) {
                    return xValuesZoomedIn.get(index);
                } else {
                    return xValuesZoomedOut.get(index);
                }
            }
        });

        // Zero skips, so every week gets a label.
        xAxis.setLabelsToSkip(0);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setTextSize(chartConfiguration.getyAxisTextSize());
        yAxis.setTextColor(chartConfiguration.getyAxisTextColor());
        yAxis.setTypeface(chartConfiguration.getyAxisTypeFace());
        // The left axis may start above zero and so follows the data range.
        yAxis.setStartAtZero(false);
        yAxis.setDrawGridLines(true);

        chart.getAxisRight().setEnabled(false);
    }

    @Override
    public void animateX() {
        chart.animateX(chartConfiguration.getAnimationDuration());
    }

    @Override
    public void animateY() {
        chart.animateY(chartConfiguration.getAnimationDuration());
    }

    @Override
    public void onClick(View view) {
        // Only legend items carry a KPI tag; any other view is ignored.
        if (view.getTag() == null || !(view.getTag() instanceof ReportKpiViewModel)) {
            return;
        }

        selectedKpi = (ReportKpiViewModel) view.getTag();
        updateLegendIconsSelection(selectedKpi);

        // A KPI that has values, sub-KPIs or per-press data is drawn at once. Otherwise it is
        // handed to the callbacks, with its icon already marked.
        if (selectedKpi.getKpiValues() != null || selectedKpi.hasSubKpis() || !selectedKpi.isReportPerPressListEmpty()) {
            displayKpi(selectedKpi);
        } else {
            callbacks.onKpiSelected(selectedKpi);
        }
    }

    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {
        // Only a tap on data set 0 of an aggregate line chart reacts. Bar charts and other lines
        // ignore taps.
        if (i != 0 || reportChartType == ReportChartTypeEnum.BAR || !selectedKpi.isAggregate()) {
            return;
        }

        onLineChartLastLineClicked();
    }

    /**
     * Triggered when last report line (top line) is clicked
     */
    private void onLineChartLastLineClicked() {
        // Toggles value text and point circles together on the top line. The analytics event
        // reports the new state.
        ILineDataSet dataSet = chart.getLineData().getDataSetByIndex(0);
        dataSet.setDrawValues(!dataSet.isDrawValuesEnabled());
        Analytics.sendEvent("report", dataSet.isDrawValuesEnabled() ? "show values" : "hide values");
        if (dataSet instanceof LineDataSet) {
            ((LineDataSet) dataSet).setDrawCircles(!dataSet.isDrawCirclesEnabled());
        }
        chart.invalidate();
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getTag() != null && view.getTag() instanceof ReportKpiViewModel) {
            ReportKpiViewModel kpi = (ReportKpiViewModel) view.getTag();
            callbacks.onLegendViewLongClicked(kpi);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onChartGestureStart(MotionEvent motionEvent, ChartTouchListener.ChartGesture chartGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent motionEvent, ChartTouchListener.ChartGesture chartGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent motionEvent) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent motionEvent) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent motionEvent) {

    }

    @Override
    public void onChartFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {

    }

    @Override
    public void onChartScale(MotionEvent motionEvent, float scaleX, float scaleY) {
        //if scale x changed - it was pinch zooming. need to measure it
        if (scaleX != 1f) {
            // Sends one event when the scale factor crosses 1. If the previous step was 1 or less
            // and this step is above 1, it counts as zoom in; a following step of 1.03 then sends
            // nothing.
            if (prevChartScale <= 1 && scaleX > 1) {
                //zoom in
                Analytics.sendEvent("report", "zoom in");
            } else if (prevChartScale >= 1 && scaleX < 1) {
                //zoom out
                Analytics.sendEvent("report", "zoom out");
            }
        }
        // Stored after every scale step, including steps where it is 1.
        prevChartScale = scaleX;

        //change the first label of x-axis
        if ((xValuesCount - 1) / 3f < chart.getScaleX()) {
            // Uses the formatter's threshold to swap the first x-axis label between its long and
            // short form.
            chart.getXAxis().getValues().set(0, xValuesZoomedIn.get(0));
        } else {
            chart.getXAxis().getValues().set(0, xValuesZoomedOut.get(0));
        }
        chart.invalidate();

        //update the period (start from and end at)
        updatePeriod();
    }

    @Override
    public void onChartTranslate(MotionEvent motionEvent, float v, float v1) {
        updatePeriod();
    }
}
