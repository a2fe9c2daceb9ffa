package com.hp.printosmobilelib.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

/**
 * Builds styled text from a string: ranges get a typeface, size and colour, and parts of the text
 * marked with tags get the style given for tagged parts.
 * <p>
 * Tags: a part written between {@value #OPEN_TAG} and {@value #CLOSE_TAG}, for example
 * "Scan the &lt;b&gt;serial&lt;/b&gt; again". In a string resource the tags must be escaped
 * (&amp;lt;b&amp;gt;...&amp;lt;/b&amp;gt;) so that getString keeps them. The tags are removed
 * from the result.
 */
public class SpannableStringUtils {

    static final String OPEN_TAG = "<b>";
    static final String CLOSE_TAG = "</b>";

    private final SpannableStringBuilder builder;

    public SpannableStringUtils(CharSequence text) {
        builder = new SpannableStringBuilder(text == null ? "" : text);
    }

    /**
     * Styles the characters from start (inclusive) to end (exclusive).
     *
     * @param textSize text size in pixels
     * @param color    colour value (not a resource id)
     */
    public void setSpannable(Typeface typeface, int textSize, int color, int start, int end) {
        int from = Math.max(0, Math.min(start, builder.length()));
        int to = Math.max(from, Math.min(end, builder.length()));
        if (from == to) {
            return;
        }
        builder.setSpan(new CustomTypefaceSpan("", typeface), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(textSize), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Removes the tags and styles each tagged part.
     *
     * @param typeface  typeface id of {@link TypefaceManager.HPTypeface}
     * @param dimenRes  dimension resource of the text size
     * @param colorRes  colour resource
     * @param underline whether the tagged parts are also underlined
     */
    public void setSpannableForSubstringsUsingTags(Context context, int typeface, int dimenRes, int colorRes,
                                                   boolean underline) {
        Typeface font = TypefaceManager.getTypeface(context, typeface);
        int textSize = context.getResources().getDimensionPixelSize(dimenRes);
        int color = ContextCompat.getColor(context, colorRes);
        int open = indexOf(OPEN_TAG, 0);
        while (open >= 0) {
            int close = indexOf(CLOSE_TAG, open + OPEN_TAG.length());
            if (close < 0) {
                break;
            }
            builder.delete(close, close + CLOSE_TAG.length());
            builder.delete(open, open + OPEN_TAG.length());
            int end = close - OPEN_TAG.length();
            if (end > open) {
                builder.setSpan(new CustomTypefaceSpan("", font), open, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(textSize), open, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(color), open, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (underline) {
                    builder.setSpan(new UnderlineSpan(), open, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            open = indexOf(OPEN_TAG, end);
        }
    }

    /**
     * The styled text so far.
     */
    public SpannableString getSpannableString() {
        return new SpannableString(builder);
    }

    private int indexOf(String tag, int from) {
        return builder.toString().indexOf(tag, from);
    }
}
