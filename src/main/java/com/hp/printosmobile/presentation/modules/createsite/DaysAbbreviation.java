package com.hp.printosmobile.presentation.modules.createsite;

import androidx.annotation.StringRes;

import com.hp.printosmobile.R;

import java.util.Calendar;

/**
 * The days of the week as a site's first day of the week: the position is the
 * {@link Calendar} day number (Sunday 1 ... Saturday 7), as the site settings store it.
 */
public enum DaysAbbreviation {
    SUNDAY(Calendar.SUNDAY, R.string.day_abbreviation_sunday),
    MONDAY(Calendar.MONDAY, R.string.day_abbreviation_monday),
    TUESDAY(Calendar.TUESDAY, R.string.day_abbreviation_tuesday),
    WEDNESDAY(Calendar.WEDNESDAY, R.string.day_abbreviation_wednesday),
    THURSDAY(Calendar.THURSDAY, R.string.day_abbreviation_thursday),
    FRIDAY(Calendar.FRIDAY, R.string.day_abbreviation_friday),
    SATURDAY(Calendar.SATURDAY, R.string.day_abbreviation_saturday);

    private final int positionInWeek;
    @StringRes
    private final int abbreviationResId;

    DaysAbbreviation(int positionInWeek, int abbreviationResId) {
        this.positionInWeek = positionInWeek;
        this.abbreviationResId = abbreviationResId;
    }

    public int getPositionInWeek() {
        return positionInWeek;
    }

    @StringRes
    public int getAbbreviationResId() {
        return abbreviationResId;
    }

    /**
     * The day at that position; Monday for an unknown one.
     */
    public static DaysAbbreviation from(int positionInWeek) {
        for (DaysAbbreviation day : values()) {
            if (day.positionInWeek == positionInWeek) {
                return day;
            }
        }
        return MONDAY;
    }
}
