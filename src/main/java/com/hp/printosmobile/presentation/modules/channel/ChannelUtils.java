/*
 * Writes a KPIViewModel's score, value, unit and trend into text views and colours them. Both
 * entry methods return without doing anything when context or model is missing. They skip any view
 * passed as null, so a layout can supply only some of the views. Colours come from the shared
 * bar_green, bar_orange and bar_red resources.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;
import com.hp.printosmobile.utils.HPLocaleUtils;

public class ChannelUtils {

    /**
     * For a max score of 100 this yields "/100".
     */
    private static final String MAX_SCORE_FORMAT = "/%d";

    static void setKpiScore(Context context,
                            KPIViewModel model,
                            TextView kpiScoreTextView,
                            TextView kpiMaxScoreTextView) {
        if (model == null || context == null) {
            return;
        }
        if (kpiScoreTextView != null) {
            // With no score state the score view is left as it was, but the max score below is
            // still written.
            if (model.getScoreState() != null) {
                int kpiScoreViewColor;
                // GREAT and GOOD map to green, AVERAGE to orange, and every other state to red.
                switch (model.getScoreState()) {
                    case GREAT:
                    case GOOD:
                        kpiScoreViewColor = R.color.bar_green;
                        break;
                    case AVERAGE:
                        kpiScoreViewColor = R.color.bar_orange;
                        break;
                    default:
                        kpiScoreViewColor = R.color.bar_red;
                        break;
                }
                kpiScoreTextView.setText(String.valueOf(model.getScore()));
                kpiScoreTextView.setTextColor(ResourcesCompat.getColor(context.getResources(), kpiScoreViewColor, null));
            }
        }
        if (kpiMaxScoreTextView != null) {
            kpiMaxScoreTextView.setText(String.format(MAX_SCORE_FORMAT, model.getMaxScore()));
        }
    }

    static void setKpiValue(Context context,
                            KPIViewModel model,
                            TextView valueTextView,
                            TextView valueTagTextView,
                            TextView changeTextView) {
        // getKpiEnum is checked because the switch below would throw a NullPointerException on a
        // null enum.
        if (context == null || model == null || model.getKpiEnum() == null) {
            return;
        }

        if (valueTextView != null) {
            valueTextView.setText(getValue(context, model.getValue(), model.getKpiEnum()));
        }
        if (valueTagTextView != null) {
            // PRINT_VOLUME_INDIGO gets an impressions unit, AVAILABILITY an up-time label, and
            // every other KPI a guidelines label.
            switch (model.getKpiEnum()) {
                case PRINT_VOLUME_INDIGO:
                    valueTagTextView.setText(R.string.unit_imp);
                    break;
                case AVAILABILITY:
                    valueTagTextView.setText(R.string.channels_out_of_up_time);
                    break;
                default:
                    valueTagTextView.setText(R.string.channels_out_of_guidelines);
            }
        }
        // A null trend leaves the change view untouched.
        if (changeTextView != null && model.getScoreTrend() != null) {
            int kpiScoreViewColor;
            // INCREASE shows "higher" in green, DECREASE shows "lower" in red, and any other trend
            // shows "equal" in orange.
            switch (model.getScoreTrend()) {
                case INCREASE:
                    changeTextView.setText(R.string.tooltip_change_higher);
                    kpiScoreViewColor = R.color.bar_green;
                    break;
                case DECREASE:
                    changeTextView.setText(R.string.tooltip_change_lower);
                    kpiScoreViewColor = R.color.bar_red;
                    break;
                default:
                    changeTextView.setText(R.string.tooltip_change_equal);
                    kpiScoreViewColor = R.color.bar_orange;
            }
            changeTextView.setTextColor(ResourcesCompat.getColor(context.getResources(), kpiScoreViewColor, null));
        }
    }

    /**
     * Formats a raw value by KPI kind: PRINT_VOLUME_INDIGO becomes a localized number, every other
     * KPI a percentage string, and a null kind a plain integer.
     */
    private static String getValue(Context context, int value, KpiExplanationEnum kpiExplanationEnum) {
        if (kpiExplanationEnum == null) {
            return String.valueOf(value);
        }
        switch (kpiExplanationEnum) {
            case PRINT_VOLUME_INDIGO:
                return HPLocaleUtils.getLocalizedValue(value);
            default:
                return HPLocaleUtils.getPercentageString(context, value);
        }
    }
}
