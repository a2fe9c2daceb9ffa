package com.hp.printosmobilelib.core.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Sets the span on the first occurrence of substring inside text, where the builder holds
     * text. Nothing is set when the substring is empty or absent.
     */
    public static void spanSubstring(SpannableStringBuilder builder, String text, String substring, Object span) {
        if (builder == null || text == null || TextUtils.isEmpty(substring)) {
            return;
        }
        int start = text.indexOf(substring);
        if (start < 0) {
            return;
        }
        builder.setSpan(span, start, start + substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The value without the suffix when it ends with it, else the value unchanged.
     * For example "IndigoFML" with suffix "FML" gives "Indigo".
     */
    public static String removeSuffix(String value, String suffix) {
        if (value == null || TextUtils.isEmpty(suffix) || !value.endsWith(suffix)) {
            return value;
        }
        return value.substring(0, value.length() - suffix.length());
    }

    /**
     * The part before the first separator, or the whole value when there is no separator.
     * For example "pt-BR" with "-" gives "pt".
     */
    public static String getSubStringBeforeSeparator(String value, String separator) {
        if (value == null || TextUtils.isEmpty(separator)) {
            return value;
        }
        int index = value.indexOf(separator);
        return index < 0 ? value : value.substring(0, index);
    }
}
