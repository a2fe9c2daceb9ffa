package com.hp.printosmobile.presentation.modules.focus;

import android.text.TextUtils;

import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Date;

/**
 * Reads the discussion server's dates (ISO-8601 in UTC, e.g. "2024-03-05T10:15:30.000Z") and
 * writes the dates the feed shows, in the device's time zone and locale.
 */
public class FocusDateFormatter {

    private static final String TAG = "FocusDateFormatter";
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String SERVER_DATE_FORMAT_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * How a post's or comment's time is shown, e.g. "Mar 5, 2024 10:15".
     */
    private static final String POST_FEED_FORMAT = "MMM d, yyyy HH:mm";
    /**
     * How a date written as an epoch token in a title is shown, e.g. "Mar 5, 2024".
     */
    private static final String EPOCH_DATE_FORMAT = "MMM d, yyyy";

    private static FocusDateFormatter instance;

    public static synchronized FocusDateFormatter getInstance() {
        if (instance == null) {
            instance = new FocusDateFormatter();
        }
        return instance;
    }

    /**
     * The date of a server date string; null for a missing or unreadable one.
     */
    public Date toDate(String serverDate) {
        if (TextUtils.isEmpty(serverDate)) {
            return null;
        }
        Date date = HPDateUtils.parseDate(serverDate, SERVER_DATE_FORMAT, HPDateUtils.UTC_TIME_ZONE);
        if (date == null) {
            date = HPDateUtils.parseDate(serverDate, SERVER_DATE_FORMAT_NO_MILLIS, HPDateUtils.UTC_TIME_ZONE);
        }
        if (date == null) {
            HPLogger.logD(TAG, "unreadable date " + serverDate);
        }
        return date;
    }

    /**
     * The date as the feed shows it; empty for no date.
     */
    public String toPostFeedFormat(Date date) {
        if (date == null) {
            return "";
        }
        return HPDateUtils.formatDate(date, POST_FEED_FORMAT);
    }

    /**
     * The date of an epoch in milliseconds, given as text ("1709633730000"), as the feed shows
     * it. Text that is no number is given back unchanged.
     */
    public String epochToDate(String epochMillis) {
        try {
            long millis = (long) Double.parseDouble(epochMillis);
            return HPDateUtils.formatDate(new Date(millis), EPOCH_DATE_FORMAT);
        } catch (NumberFormatException | NullPointerException e) {
            HPLogger.logD(TAG, "not an epoch " + epochMillis);
            return epochMillis;
        }
    }
}
