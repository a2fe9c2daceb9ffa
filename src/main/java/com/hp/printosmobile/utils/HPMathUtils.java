package com.hp.printosmobile.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hp.printosmobile.R;

/**
 * Number helpers for charts: powers of 1000 and their names, lenient parsing.
 */
public class HPMathUtils {

    private HPMathUtils() {
    }

    /**
     * How many times value can be divided by 1000 and stay at least 1: 0 below a thousand, 1 for
     * thousands, 2 for millions and so on.
     */
    public static int get1000Power(double value) {
        int power = 0;
        double absolute = Math.abs(value);
        while (absolute >= 1000) {
            absolute /= 1000;
            power++;
        }
        return power;
    }

    /**
     * The name of a power of 1000 ("thousands", "millions"...); "" for power 0.
     */
    public static String get1000Power(Context context, int power) {
        String[] names = context.getResources().getStringArray(R.array.math_1000_power_names);
        if (power <= 0) {
            return "";
        }
        return names[Math.min(power, names.length) - 1];
    }

    /**
     * The short label of a power of 1000 for axis values ("K", "M", "B"); "" for power 0.
     */
    public static String get1000PowerLabel(Context context, int power) {
        String[] labels = context.getResources().getStringArray(R.array.math_1000_power_labels);
        if (power <= 0) {
            return "";
        }
        return labels[Math.min(power, labels.length) - 1];
    }

    /**
     * The whole number in text once prefix is taken out, e.g. "Roll 3" with prefix "Roll" gives
     * 3; defaultValue when there is none.
     */
    public static int tryParseOrDefault(String prefix, String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        String rest = TextUtils.isEmpty(prefix) ? text : text.replace(prefix, "");
        try {
            return Integer.parseInt(rest.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
