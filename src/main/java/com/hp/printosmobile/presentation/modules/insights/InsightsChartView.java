/*
 * A LinearLayout that inflates its own binding and is filled by setViewModel from an
 * InsightsViewModel: title, icon, date range, pie chart and label list. Each reason at position i
 * gets color i modulo five for both its slice and its label, so the list serves as the chart's
 * legend. The segmented control turns a period choice into a from/to pair ending now and reports
 * it through the callback. setSelectedPeriod changes the checked button with isBinding set, so
 * that change is not reported back. Tapping a label opens corrective actions only for reasons that
 * have them.
 */
package com.hp.printosmobile.presentation.modules.insights;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.InsightsChartViewBinding;
import com.hp.printosmobile.databinding.InsightsLabelViewBinding;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The chart of an insight panel: a pie of the top reasons, their labels (a label with corrective
 * actions opens them) and the period picker (last week, month or three months).
 */
public class InsightsChartView extends LinearLayout {

    /**
     * Day and short month pattern for both ends of the date range label.
     */
    private static final String DATE_LABEL_FORMAT = "dd MMM";
    /**
     * Colors are picked by position modulo 5, so the sixth reason reuses the first color.
     */
    private static final int[] COLORS = {R.color.insights_chart_color_1, R.color.insights_chart_color_2,
            R.color.insights_chart_color_3, R.color.insights_chart_color_4, R.color.insights_chart_color_5};

    /**
     * What the chart tells its panel.
     */
    public interface InsightsChartViewCallback {
        void onPeriodSelected(Date from, Date to);

        void onCorrectiveActionsClicked(InsightsViewModel.InsightModel insightModel);
    }

    private InsightsChartViewBinding binding;
    private InsightsChartViewCallback callback;
    private final LabelsAdapter labelsAdapter = new LabelsAdapter();
    /**
     * True only while setSelectedPeriod checks a button, so the change listener can tell code from
     * the user.
     */
    private boolean isBinding;

    public InsightsChartView(Context context) {
        super(context);
        init();
    }

    public InsightsChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InsightsChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors.
     */
    private void init() {
        setOrientation(VERTICAL);
        binding = InsightsChartViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.labelsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.labelsList.setAdapter(labelsAdapter);
        // No description, slice text or legend on the chart, since the label list shows names and
        // colors.
        binding.chart.setDescription("");
        binding.chart.setDrawSliceText(false);
        binding.chart.getLegend().setEnabled(false);
        // The free date picker is hidden, so only the preset periods can be chosen.
        binding.buttonDatePicker.setVisibility(GONE);
        binding.dateSegmentedControl.setOnCheckedChangeListener((group, checkedId) -> {
            // Programmatic checks and a missing callback are ignored.
            if (isBinding || callback == null) {
                return;
            }
            // The period always ends now; month goes back one calendar month, three months back
            // three, and any other button one week.
            Calendar calendar = Calendar.getInstance();
            Date to = calendar.getTime();
            if (checkedId == R.id.button_month) {
                calendar.add(Calendar.MONTH, -1);
            } else if (checkedId == R.id.button_3_months) {
                calendar.add(Calendar.MONTH, -3);
            } else {
                // Adding -1 to WEEK_OF_MONTH moves the date back seven days.
                calendar.add(Calendar.WEEK_OF_MONTH, -1);
            }
            callback.onPeriodSelected(calendar.getTime(), to);
        });
    }

    public void setCallback(InsightsChartViewCallback callback) {
        this.callback = callback;
    }

    public void setViewModel(InsightsViewModel viewModel) {
        // A null view model leaves the view unchanged.
        if (viewModel == null) {
            return;
        }
        binding.panelLabel.setText(getContext().getString(viewModel.getInsightKpiEnum() == InsightsViewModel.InsightKpiEnum.JAM
                ? R.string.kpi_breakdown_jams : R.string.kpi_breakdown_failures));
        binding.kpiImageView.setImageResource(viewModel.getInsightKpiEnum() == InsightsViewModel.InsightKpiEnum.JAM
                ? R.drawable.insights_jam : R.drawable.insights_failure);
        // The date label keeps its old text unless both ends are present.
        if (viewModel.getFrom() != null && viewModel.getTo() != null) {
            binding.dateLabelTextView.setText(getContext().getString(R.string.insights_date_range,
                    HPDateUtils.formatDate(viewModel.getFrom(), DATE_LABEL_FORMAT),
                    HPDateUtils.formatDate(viewModel.getTo(), DATE_LABEL_FORMAT)));
        }

        List<Entry> entries = new ArrayList<>();
        List<String> xValues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // The loop needs a non-null list, although the label adapter itself copes with null.
        List<InsightsViewModel.InsightModel> models = viewModel.getInsightModels();
        for (int i = 0; i < models.size(); i++) {
            // The entry's x index i ties the slice to label i in xValues.
            entries.add(new Entry(models.get(i).getCount(), i));
            xValues.add(models.get(i).getLabel());
            colors.add(ContextCompat.getColor(getContext(), COLORS[i % COLORS.length]));
        }
        PieDataSet dataSet = new PieDataSet(entries, viewModel.getInsightKpiEnum().getKey());
        dataSet.setColors(colors);
        // No values are drawn on the slices; counts and percentages appear in the labels.
        dataSet.setDrawValues(false);
        binding.chart.setData(new PieData(xValues, dataSet));
        binding.chart.invalidate();

        // The same list feeds the labels, so label position i matches slice i and its color.
        labelsAdapter.setModels(models);
    }

    /**
     * Marks the period shown without asking for it again.
     */
    public void setSelectedPeriod(int buttonId) {
        // isBinding brackets the check so the listener returns without reporting a new period.
        isBinding = true;
        binding.dateSegmentedControl.check(buttonId);
        isBinding = false;
    }

    private class LabelsAdapter extends RecyclerView.Adapter<LabelsAdapter.LabelViewHolder> {

        private List<InsightsViewModel.InsightModel> models = new ArrayList<>();

        void setModels(List<InsightsViewModel.InsightModel> models) {
            // Null is stored as an empty list, so getItemCount never fails.
            this.models = models == null ? new ArrayList<>() : models;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelViewHolder(InsightsLabelViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
            InsightsViewModel.InsightModel model = models.get(position);
            // The percentage is rounded to a whole number before formatting, e.g. 12.6 shows as
            // 13.
            holder.binding.labelText.setText(getContext().getString(R.string.insights_label,
                    model.getLabel(), HPLocaleUtils.getLocalizedValue(model.getCount()),
                    HPLocaleUtils.getLocalizedValue(Math.round(model.getPercentage()))));
            holder.binding.colorIndicator.setColorFilter(ContextCompat.getColor(getContext(), COLORS[position % COLORS.length]));
            holder.binding.correctiveActionsLayout.setVisibility(model.hasCorrectiveActions() ? View.VISIBLE : View.GONE);
            holder.binding.getRoot().setOnClickListener(v -> {
                // Tapping does nothing unless the reason has corrective actions and a callback is
                // set.
                if (model.hasCorrectiveActions() && callback != null) {
                    callback.onCorrectiveActionsClicked(model);
                }
            });
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        class LabelViewHolder extends RecyclerView.ViewHolder {
            final InsightsLabelViewBinding binding;

            LabelViewHolder(InsightsLabelViewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
