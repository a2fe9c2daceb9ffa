/*
 * Maps each unit and unit system to string resource ids and reads the matching text. Each constant
 * keeps two four-entry arrays, metric and imperial, in the order label, description, value format
 * and short name. of picks the array for a unit system, UnitStyle's ordinal picks the entry, and
 * the getters resolve it through a Context. getShortName reads entry 3, which no style reaches.
 * Reordering UnitStyle's constants or the constructor's arguments would make every lookup return
 * the wrong text.
 */
package com.hp.printosmobile.presentation.modules.shared;

import android.content.Context;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.PreferencesData;

/**
 * Units of measure, each with its label, description, value format and short name in the metric
 * and the imperial unit system. The values themselves come from the server already in the user's
 * unit system; only the texts differ.
 */
public enum Unit {
    /**
     * Arguments go four metric resources, then four imperial ones, each in label, description,
     * value, short order; SQM_PER_HR and SQM_PER_HOUR are separate constants with their own
     * resources.
     */
    SQM(R.string.unit_sqm_metric, R.string.unit_sqm_metric_description, R.string.unit_sqm_metric_value, R.string.unit_sqm_metric_short,
            R.string.unit_sqm_imperial, R.string.unit_sqm_imperial_description, R.string.unit_sqm_imperial_value, R.string.unit_sqm_imperial_short),
    SQM_PER_HR(R.string.unit_sqm_per_hr_metric, R.string.unit_sqm_per_hr_metric_description, R.string.unit_sqm_per_hr_metric_value, R.string.unit_sqm_per_hr_metric_short,
            R.string.unit_sqm_per_hr_imperial, R.string.unit_sqm_per_hr_imperial_description, R.string.unit_sqm_per_hr_imperial_value, R.string.unit_sqm_per_hr_imperial_short),
    SHEETS(R.string.unit_sheets_metric, R.string.unit_sheets_metric_description, R.string.unit_sheets_metric_value, R.string.unit_sheets_metric_short,
            R.string.unit_sheets_imperial, R.string.unit_sheets_imperial_description, R.string.unit_sheets_imperial_value, R.string.unit_sheets_imperial_short),
    METERS(R.string.unit_meters_metric, R.string.unit_meters_metric_description, R.string.unit_meters_metric_value, R.string.unit_meters_metric_short,
            R.string.unit_meters_imperial, R.string.unit_meters_imperial_description, R.string.unit_meters_imperial_value, R.string.unit_meters_imperial_short),
    METER(R.string.unit_meter_metric, R.string.unit_meter_metric_description, R.string.unit_meter_metric_value, R.string.unit_meter_metric_short,
            R.string.unit_meter_imperial, R.string.unit_meter_imperial_description, R.string.unit_meter_imperial_value, R.string.unit_meter_imperial_short),
    LITERS(R.string.unit_liters_metric, R.string.unit_liters_metric_description, R.string.unit_liters_metric_value, R.string.unit_liters_metric_short,
            R.string.unit_liters_imperial, R.string.unit_liters_imperial_description, R.string.unit_liters_imperial_value, R.string.unit_liters_imperial_short),
    LITERS_CONSUMED(R.string.unit_liters_consumed_metric, R.string.unit_liters_consumed_metric_description, R.string.unit_liters_consumed_metric_value, R.string.unit_liters_consumed_metric_short,
            R.string.unit_liters_consumed_imperial, R.string.unit_liters_consumed_imperial_description, R.string.unit_liters_consumed_imperial_value, R.string.unit_liters_consumed_imperial_short),
    LITERS_CONSUMED_DETAILS(R.string.unit_liters_consumed_details_metric, R.string.unit_liters_consumed_details_metric_description, R.string.unit_liters_consumed_details_metric_value, R.string.unit_liters_consumed_details_metric_short,
            R.string.unit_liters_consumed_details_imperial, R.string.unit_liters_consumed_details_imperial_description, R.string.unit_liters_consumed_details_imperial_value, R.string.unit_liters_consumed_details_imperial_short),
    MILLIMETER(R.string.unit_millimeter_metric, R.string.unit_millimeter_metric_description, R.string.unit_millimeter_metric_value, R.string.unit_millimeter_metric_short,
            R.string.unit_millimeter_imperial, R.string.unit_millimeter_imperial_description, R.string.unit_millimeter_imperial_value, R.string.unit_millimeter_imperial_short),
    MICRON(R.string.unit_micron_metric, R.string.unit_micron_metric_description, R.string.unit_micron_metric_value, R.string.unit_micron_metric_short,
            R.string.unit_micron_imperial, R.string.unit_micron_imperial_description, R.string.unit_micron_imperial_value, R.string.unit_micron_imperial_short),
    GRAMS_SQUARE(R.string.unit_grams_square_metric, R.string.unit_grams_square_metric_description, R.string.unit_grams_square_metric_value, R.string.unit_grams_square_metric_short,
            R.string.unit_grams_square_imperial, R.string.unit_grams_square_imperial_description, R.string.unit_grams_square_imperial_value, R.string.unit_grams_square_imperial_short),
    MILLILITER(R.string.unit_milliliter_metric, R.string.unit_milliliter_metric_description, R.string.unit_milliliter_metric_value, R.string.unit_milliliter_metric_short,
            R.string.unit_milliliter_imperial, R.string.unit_milliliter_imperial_description, R.string.unit_milliliter_imperial_value, R.string.unit_milliliter_imperial_short),
    PERCENTAGE(R.string.unit_percentage_metric, R.string.unit_percentage_metric_description, R.string.unit_percentage_metric_value, R.string.unit_percentage_metric_short,
            R.string.unit_percentage_imperial, R.string.unit_percentage_imperial_description, R.string.unit_percentage_imperial_value, R.string.unit_percentage_imperial_short),
    HOURS(R.string.unit_hours_metric, R.string.unit_hours_metric_description, R.string.unit_hours_metric_value, R.string.unit_hours_metric_short,
            R.string.unit_hours_imperial, R.string.unit_hours_imperial_description, R.string.unit_hours_imperial_value, R.string.unit_hours_imperial_short),
    SHEETS_PER_HOUR(R.string.unit_sheets_per_hour_metric, R.string.unit_sheets_per_hour_metric_description, R.string.unit_sheets_per_hour_metric_value, R.string.unit_sheets_per_hour_metric_short,
            R.string.unit_sheets_per_hour_imperial, R.string.unit_sheets_per_hour_imperial_description, R.string.unit_sheets_per_hour_imperial_value, R.string.unit_sheets_per_hour_imperial_short),
    SQM_PER_HOUR(R.string.unit_sqm_per_hour_metric, R.string.unit_sqm_per_hour_metric_description, R.string.unit_sqm_per_hour_metric_value, R.string.unit_sqm_per_hour_metric_short,
            R.string.unit_sqm_per_hour_imperial, R.string.unit_sqm_per_hour_imperial_description, R.string.unit_sqm_per_hour_imperial_value, R.string.unit_sqm_per_hour_imperial_short),
    SQM_PER_LITER(R.string.unit_sqm_per_liter_metric, R.string.unit_sqm_per_liter_metric_description, R.string.unit_sqm_per_liter_metric_value, R.string.unit_sqm_per_liter_metric_short,
            R.string.unit_sqm_per_liter_imperial, R.string.unit_sqm_per_liter_imperial_description, R.string.unit_sqm_per_liter_imperial_value, R.string.unit_sqm_per_liter_imperial_short);

    /**
     * DEFAULT is the unit's label (e.g. "m²"), DESCRIPTION its name (e.g. "Square meters"), VALUE
     * a value with the unit (e.g. "12 m²").
     */
    public enum UnitStyle {
        /**
         * The ordinal is used as an array index, so these must stay in the same order as the first
         * three entries of each array.
         */
        DEFAULT, DESCRIPTION, VALUE
    }

    /**
     * Index 3 is the short name, read only by getShortName; indices 0 to 2 follow UnitStyle.
     */
    private final int[] metric;
    private final int[] imperial;

    Unit(int metricText, int metricDescription, int metricValue, int metricShort,
         int imperialText, int imperialDescription, int imperialValue, int imperialShort) {
        // The array order follows the constructor's argument order, which is what lets the ordinal
        // lookup land on the right text.
        metric = new int[]{metricText, metricDescription, metricValue, metricShort};
        imperial = new int[]{imperialText, imperialDescription, imperialValue, imperialShort};
    }

    private int[] of(PreferencesData.UnitSystem unitSystem) {
        // Only Imperial picks the imperial texts; Metric and null both fall to metric.
        return unitSystem == PreferencesData.UnitSystem.Imperial ? imperial : metric;
    }

    public int getUnitTextResourceId(PreferencesData.UnitSystem unitSystem, UnitStyle style) {
        // A null style counts as DEFAULT, index 0. For example, SQM with Imperial and VALUE reads
        // imperial[2], the resource unit_sqm_imperial_value.
        return of(unitSystem)[style == null ? 0 : style.ordinal()];
    }

    public String getUnitText(Context context, PreferencesData.UnitSystem unitSystem, UnitStyle style) {
        // The text comes from the given context's resources, so it follows that context's locale.
        return context.getString(getUnitTextResourceId(unitSystem, style));
    }

    /**
     * The text of the style with the value put in; only VALUE shows the value.
     */
    public String getUnitTextWithValue(Context context, PreferencesData.UnitSystem unitSystem, UnitStyle style, String value) {
        // value is passed as the only format argument; a DEFAULT or DESCRIPTION string without a
        // placeholder leaves it unused, as Java formatting ignores extra arguments.
        return context.getString(getUnitTextResourceId(unitSystem, style), value);
    }

    /**
     * The metric label, for values the server always sends in metric units.
     */
    public int getMetricUnitDefaultStyle() {
        // Gives the resource id metric[0] for the caller to resolve, whatever unit system the user
        // picked.
        return metric[UnitStyle.DEFAULT.ordinal()];
    }

    /**
     * Like getUnitTextWithValue, in the metric system whatever the user's choice.
     */
    public String getMetricUnitTextWithValue(Context context, UnitStyle style, String value) {
        // A null style here again falls to DEFAULT, index 0 of the metric array.
        return getUnitTextWithValue(context, PreferencesData.UnitSystem.Metric, style, value);
    }

    public String getShortName(PreferencesData.UnitSystem unitSystem) {
        // Resolves through the application context, so no Context argument is needed. For example,
        // METERS under Metric reads metric[3], the resource unit_meters_metric_short.
        return PrintOSApplication.getAppContext().getString(of(unitSystem)[3]);
    }
}
