// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * A filter for tokens that start with a handle character (such as "@name"). The constraint
 * matched against items is the token without its handle.
 */
public class HandleTokenFilter<M> implements TokenFilter<M> {

    protected final char handleChar;

    public HandleTokenFilter(char handleChar) {
        this.handleChar = handleChar;
    }

    @Override
    public boolean supportsToken(CharSequence token) {
        return token != null && token.length() > 0 && token.charAt(0) == handleChar;
    }

    @Override
    public CharSequence stripHandle(CharSequence token) {
        if (token == null || token.length() == 0) {
            return "";
        }
        return token.charAt(0) == handleChar ? token.toString().substring(1) : token.toString();
    }

    @Override
    public CharSequence toTokenString(M item) {
        return handleChar + item.toString();
    }

    @Override
    public Pattern getValidTokenPattern() {
        return null;
    }

    @Override
    public final List<M> performFiltering(CharSequence constraint, List<M> items) {
        List<M> filtered = new ArrayList<>();
        for (M item : items) {
            if (matchesConstraint(item, constraint)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    protected boolean matchesConstraint(M item, CharSequence constraint) {
        return item.toString().toLowerCase(Locale.ROOT).contains(constraint.toString().toLowerCase(Locale.ROOT));
    }
}
