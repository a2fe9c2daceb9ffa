// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.filter;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Decides which tokens a type adapter handles, which of its items match, and how an item is
 * written into the text.
 */
public interface TokenFilter<M> {

    boolean supportsToken(CharSequence token);

    CharSequence stripHandle(CharSequence token);

    CharSequence toTokenString(M item);

    /**
     * A pattern matching whole tokens in the text, or null when tokens are not tracked.
     */
    Pattern getValidTokenPattern();

    List<M> performFiltering(CharSequence constraint, List<M> items);
}
