// Stand-in for Teamwork android-multiautocomplete.
package com.teamwork.autocomplete.adapter;

import com.teamwork.autocomplete.filter.TokenFilter;
import com.teamwork.autocomplete.view.AutoCompleteViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The {@link AutoCompleteTypeAdapter} made by {@link AutoCompleteTypeAdapter.Build}. Items are
 * indexed by their token string. On each text change the text is scanned with the filter's
 * valid-token pattern; matches that are the token of an item are the active tokens, and the
 * listener hears of tokens that became active or stopped being active.
 */
public class TypeAdapterDelegate<M> implements AutoCompleteTypeAdapter<M> {

    private final AutoCompleteViewBinder<M> viewBinder;
    private final TokenFilter<M> tokenFilter;

    private volatile List<M> items = Collections.emptyList();
    private Map<String, M> itemsByToken = new LinkedHashMap<>();
    /** Items of the previous data set, so a token that vanished with its item can still be reported. */
    private Map<String, M> previousItemsByToken = new LinkedHashMap<>();
    private final Set<String> activeTokens = new HashSet<>();
    private OnTokensChangedListener<M> listener;
    private String lastText;

    TypeAdapterDelegate(AutoCompleteViewBinder<M> viewBinder, TokenFilter<M> tokenFilter) {
        this.viewBinder = viewBinder;
        this.tokenFilter = tokenFilter;
    }

    public AutoCompleteViewBinder<M> getViewBinder() {
        return viewBinder;
    }

    public TokenFilter<M> getFilter() {
        return tokenFilter;
    }

    @Override
    public void setItems(List<M> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        previousItemsByToken = itemsByToken;
        itemsByToken = new LinkedHashMap<>();
        for (M item : items) {
            itemsByToken.put(tokenFilter.toTokenString(item).toString(), item);
        }
        if (lastText != null) {
            computeTokenChanges(lastText);
        }
    }

    @Override
    public void setOnTokensChangedListener(OnTokensChangedListener<M> listener) {
        if (tokenFilter.getValidTokenPattern() == null) {
            throw new IllegalStateException("The token filter getValidTokenPattern() must return a valid Pattern!");
        }
        this.listener = listener;
    }

    /**
     * The items matching a constraint (the token without its handle). Runs on the filter thread.
     */
    public List<M> performFiltering(CharSequence constraint) {
        return tokenFilter.performFiltering(constraint, items);
    }

    public void onTextChanged(String text) {
        lastText = text;
        computeTokenChanges(text);
    }

    private void computeTokenChanges(String text) {
        Pattern pattern = tokenFilter.getValidTokenPattern();
        if (pattern == null || listener == null) {
            return;
        }
        Set<String> nowActive = new HashSet<>();
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String token = text.substring(matcher.start(), matcher.end()).trim();
            if (itemsByToken.containsKey(token)) {
                nowActive.add(token);
            }
        }
        List<String> removed = new ArrayList<>(activeTokens);
        removed.removeAll(nowActive);
        List<String> added = new ArrayList<>(nowActive);
        added.removeAll(activeTokens);
        activeTokens.removeAll(removed);
        activeTokens.addAll(added);

        for (String token : removed) {
            M item = itemsByToken.containsKey(token) ? itemsByToken.get(token) : previousItemsByToken.get(token);
            if (item != null) {
                listener.onTokenRemoved(token, item);
            }
        }
        for (String token : added) {
            listener.onTokenAdded(token, itemsByToken.get(token));
        }
    }
}
