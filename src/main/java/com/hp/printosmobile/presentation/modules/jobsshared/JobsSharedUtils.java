package com.hp.printosmobile.presentation.modules.jobsshared;

import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.Date;

public class JobsSharedUtils {


    /**
     * Formats the date with the different-year pattern, then inserts it into the "since" text.
     */
    public static String getSinceDateString(Context context, Date date) {
        String sinceDateString = HPDateUtils.getDateTimeString(context, date, context.getString(R.string.date_range_different_year), null);
        return context.getString(R.string.lfpro_jobs_since_time, sinceDateString);
    }

    /**
     * Ellipsizes the text in the middle, keeping a leading and a trailing part visible.
     *
     * @param textView       the textView whose text has to be ellipsized
     * @param text           the text to be ellipsized
     * @param maxTextPxWidth the reference width in pixels used to size the leading and trailing parts
     */
    public static void ellipsizeMiddle(TextView textView, String text, float maxTextPxWidth) {
        // With a reference of 100px, the head grows to about 120px and the tail to about 63px. The
        // shown text can therefore be wider than the reference.
        final float ellipsizeTolerance = 1.2f;
        final float defaultEndRatio = 0.63f;
        int i = 0;
        Rect boundText1 = new Rect();
        StringBuilder text1 = new StringBuilder();

        Rect boundText2 = new Rect();
        StringBuilder text2 = new StringBuilder();
        int j = text.length() - 1;
        // Width is checked before each character is added, so each part can overshoot its limit by
        // one character.
        while (boundText1.width() < maxTextPxWidth * ellipsizeTolerance && i < text.length()) {
            text1.append(text.charAt(i++));
            textView.getPaint().getTextBounds(text1.toString(), 0, text1.length(), boundText1);
        }
        while (boundText2.width() < maxTextPxWidth * defaultEndRatio && j >= 0) {
            text2.insert(0, text.charAt(j--));
            textView.getPaint().getTextBounds(text2.toString(), 0, text2.length(), boundText2);
        }
        // If head and tail together cover the whole text, it is shown unchanged. Empty text yields
        // empty output.
        if (text1.length() + text2.length() < text.length()) {
            textView.setText(text1.toString() + "..." + text2.toString());
        } else {
            textView.setText(text);
        }
    }
}
