/*
 * Helper functions for the quiz image address and for the per-day play counter kept in the remote
 * user preferences. areAttemptsExceeded and incrementAttempts use the same day test. The counter
 * counts toward the daily maximum only while the stored last-played time falls on the current day.
 * It restarts at 1 on a later day.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Calendar;
import java.util.Date;

class IndigoPQQuizUtils {
    private static final String IMAGE_URL_PREFIX = "https://cdn.quizimages.example/images/pq/%s";

    static String getImageFullUrl(String fileName) {
        // String.format puts the file name in place of the single %s, so a null name becomes the
        // text null.
        return String.format(IMAGE_URL_PREFIX, fileName);
    }

    // Attempts only count as exceeded while the last play is on the current day.
    static boolean areAttemptsExceeded(UserRemotePreferencesData userRemotePreferencesData) {
        // Missing data or missing quiz prefs means nothing has been recorded, so the limit can't
        // be reached.
        if (userRemotePreferencesData == null || userRemotePreferencesData.getIndigoPQQuizUserPrefs() == null) {
            return false;
        }

        UserRemotePreferencesData.IndigoPQQuizUserPrefs indigoPQQuizUserPrefs = userRemotePreferencesData.getIndigoPQQuizUserPrefs();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(indigoPQQuizUserPrefs.getLastPlayedTime());
        Date lastPlayedDate = cal.getTime();
        boolean lastPlayedIsPastDay = lastPlayedDate == null || HPDateUtils.isAfterDay(Calendar.getInstance().getTime(), lastPlayedDate);
        // Example with a daily maximum of 3: three attempts stamped earlier today return true, and
        // three attempts stamped yesterday return false.
        return !lastPlayedIsPastDay && indigoPQQuizUserPrefs.getAttempts() >= PrintOSPreferences.getInstance().getIndigoPQTestMaxRewardClaimsPerDay();
    }

    static UserRemotePreferencesData incrementAttempts(UserRemotePreferencesData userRemotePreferencesData) {
        if (userRemotePreferencesData == null) {
            // Null input is replaced with fresh data, so callers must use the returned object
            // rather than their argument.
            userRemotePreferencesData = new UserRemotePreferencesData();
        }

        if (userRemotePreferencesData.getIndigoPQQuizUserPrefs() == null) {
            userRemotePreferencesData.setIndigoPQQuizUserPrefs(new UserRemotePreferencesData.IndigoPQQuizUserPrefs());
        }

        UserRemotePreferencesData.IndigoPQQuizUserPrefs indigoPQQuizUserPrefs = userRemotePreferencesData.getIndigoPQQuizUserPrefs();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(indigoPQQuizUserPrefs.getLastPlayedTime());
        Date lastPlayedDate = cal.getTime();
        boolean lastPlayedIsPastDay = lastPlayedDate == null || HPDateUtils.isAfterDay(Calendar.getInstance().getTime(), lastPlayedDate);

        // Example: 2 attempts stamped earlier today become 3, and 5 attempts stamped yesterday
        // become 1.
        if (lastPlayedIsPastDay) {
            indigoPQQuizUserPrefs.setAttempts(1);
        } else {
            indigoPQQuizUserPrefs.setAttempts(indigoPQQuizUserPrefs.getAttempts() + 1);
        }
        // Stamping the current time makes the next areAttemptsExceeded check treat these attempts
        // as today's.
        indigoPQQuizUserPrefs.setLastPlayedTime(Calendar.getInstance().getTime().getTime());

        return userRemotePreferencesData;
    }
}
