// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.tokenizer;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

/**
 * Finds tokens that begin with a prefix character at the start of the text or after a space, and
 * run to the next space. A completed token is followed by a space.
 */
public class PrefixTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    private static final char SEPARATOR = ' ';

    private final char prefix;

    public PrefixTokenizer(char prefix) {
        this.prefix = prefix;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        for (int i = cursor - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (c == prefix && (i == 0 || text.charAt(i - 1) == SEPARATOR)) {
                return i;
            }
        }
        return cursor;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int length = text.length();
        for (int i = cursor; i < length; i++) {
            if (text.charAt(i) == SEPARATOR) {
                return i;
            }
        }
        return length;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        int length = text.length();
        if (length == 0 || text.charAt(length - 1) == SEPARATOR) {
            return text;
        }
        if (text instanceof Spanned) {
            SpannableString terminated = new SpannableString(text + String.valueOf(SEPARATOR));
            TextUtils.copySpansFrom((Spanned) text, 0, length, Object.class, terminated, 0);
            return terminated;
        }
        return text + String.valueOf(SEPARATOR);
    }
}
