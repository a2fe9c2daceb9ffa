package com.hp.printosmobile.presentation.modules.today;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.MergedTodayAndLastWeekData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the today-versus-last-week answer into the today panel's model and draws it: today's
 * cumulative print volume per hour beside the same day last week.
 */
public class TodayGraphUtils {

    /**
     * Keys of the answer: the cumulative print volume at the end of each hour, today and the same
     * day last week (a list of numbers, hour 0 first).
     */
    private static final String TODAY_KEY = "today";
    private static final String LAST_WEEK_KEY = "lastWeek";

    private int weightedAverage;

    /**
     * Fills the model's today-versus-last-week series from the answer; the weighted average is
     * what last week had printed by the last hour today has reached. Returns the same model.
     */
    public static TodayViewModel parseTodayLastWeekData(TodayViewModel todayViewModel, MergedTodayAndLastWeekData data) {
        TodayViewModel viewModel = todayViewModel == null ? new TodayViewModel() : todayViewModel;
        if (data == null) {
            return viewModel;
        }
        Map<String, Object> properties = data.getProperties();
        List<Float> today = toSeries(properties.get(TODAY_KEY));
        List<Float> lastWeek = toSeries(properties.get(LAST_WEEK_KEY));

        TodayViewModel.TodayVsLastWeekViewModel todayVsLastWeekViewModel = new TodayViewModel.TodayVsLastWeekViewModel();
        todayVsLastWeekViewModel.setTodaySeries(today);
        todayVsLastWeekViewModel.setLastWeekSeries(lastWeek);
        if (lastWeek != null && !lastWeek.isEmpty()) {
            int hour = today == null || today.isEmpty() ? lastWeek.size() - 1 : Math.min(today.size(), lastWeek.size()) - 1;
            todayVsLastWeekViewModel.setWeightedAverage(lastWeek.get(Math.max(hour, 0)));
        }
        viewModel.setTodayVsLastWeekViewModel(todayVsLastWeekViewModel);
        return viewModel;
    }

    private static List<Float> toSeries(Object value) {
        if (!(value instanceof List)) {
            return null;
        }
        List<Float> series = new ArrayList<>();
        for (Object item : (List<?>) value) {
            series.add(item instanceof Number ? ((Number) item).floatValue() : 0f);
        }
        return series;
    }

    /**
     * Draws both series in the web view, and names the today line in the footer (today or the
     * current shift).
     */
    public void displayGraph(Context context, WebView webView, TextView footerTextView, View footerIcon,
                             boolean isShiftSupport, TodayViewModel viewModel) {
        TodayViewModel.TodayVsLastWeekViewModel series = viewModel == null ? null : viewModel.getTodayVsLastWeekViewModel();
        weightedAverage = series == null ? 0 : Math.round(series.getWeightedAverage());
        if (context == null || webView == null) {
            return;
        }
        if (footerTextView != null) {
            footerTextView.setText(isShiftSupport ? R.string.today_panel_graph_legend_current_shift : R.string.today_panel_graph_legend_today);
        }
        if (footerIcon != null) {
            footerIcon.setVisibility(View.VISIBLE);
        }
        String html = "<html><body><svg width='100%' height='100%' viewBox='0 0 240 100' preserveAspectRatio='none'>"
                + polyline(series == null ? null : series.getLastWeekSeries(), "#9E9E9E")
                + polyline(series == null ? null : series.getTodaySeries(), "#0096D6")
                + "</svg></body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private static String polyline(List<Float> values, String color) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        float max = 1;
        for (Float value : values) {
            max = Math.max(max, value);
        }
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            points.append(String.format(Locale.US, "%.1f,%.1f ", i * 10f, 100f - values.get(i) * 100f / max));
        }
        return "<polyline fill='none' stroke='" + color + "' stroke-width='2' points='" + points + "'/>";
    }

    /**
     * The weighted average of the last drawn graph; 0 before any.
     */
    public int getWeightedAverage() {
        return weightedAverage;
    }
}
