package com.hp.printosmobile.presentation.modules.shared;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.ComponentSearchFabBinding;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search button that opens a search bar over a list. Typing marks the items whose text contains
 * the query (ignoring case) as included and moves the list to the first match; the arrows step
 * through the matches ("2/5"). The list itself is reached through the listener.
 */
public class SearchComponent extends FrameLayout {

    /**
     * An item the search can match.
     */
    public interface SearchableItem {

        /**
         * The text the query is looked for in, e.g. a device's name.
         */
        String getSearchableText();

        /**
         * Marks the item as matching the current query; the lists highlight included items.
         */
        void setIncluded(boolean included);
    }

    /**
     * The list the component searches.
     */
    public interface SearchComponentListener {

        void onSearchQueryChanged(String newText);

        void onSearchClicked();

        /**
         * The items as the list shows them, in its order; indices passed to moveTo are into this
         * list.
         */
        List<SearchableItem> getSearchableItems();

        /**
         * Every item of the list, shown or not.
         */
        List<SearchableItem> getAllSearchableItems();

        void moveTo(int index);

        int getCurrentIndex();
    }

    private final ComponentSearchFabBinding binding;
    private SearchComponentListener listener;
    private final List<Integer> matches = new ArrayList<>();
    private int currentMatch = -1;

    public SearchComponent(Context context) {
        this(context, null);
    }

    public SearchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentSearchFabBinding.inflate(LayoutInflater.from(context), this, true);
        binding.bottomSheet.setFab(binding.searchActionButton);
        binding.searchActionButton.setOnClickListener(v -> openSearch());
        binding.searchBarCloseButton.setOnClickListener(v -> onSearchBarCloseButtonClicked());
        binding.nextButton.setOnClickListener(v -> step(1));
        binding.previousButton.setOnClickListener(v -> step(-1));
        binding.filterInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s == null ? "" : s.toString();
                search(query);
                if (listener != null) {
                    listener.onSearchQueryChanged(query);
                }
            }
        });
        updateCounter();
    }

    public void setSearchComponentListener(SearchComponentListener listener) {
        this.listener = listener;
    }

    public boolean isSearchExpanded() {
        return binding.bottomSheet.isFabExpanded();
    }

    /**
     * The list changed: the matches are looked up again for the current query.
     */
    public void notifyChange() {
        if (isSearchExpanded()) {
            search(getQuery());
        }
    }

    public void hideKeyboard() {
        HPUIUtils.hideSoftKeyboard(getContext(), binding.filterInputField);
    }

    /**
     * Closes the bar at once, clearing the query and the marks, without telling the listener.
     */
    public void forceClose() {
        hideKeyboard();
        SearchComponentListener current = listener;
        listener = null;
        binding.filterInputField.setText("");
        listener = current;
        clearMarks();
        binding.bottomSheet.slideOutFab();
    }

    /**
     * Closes the bar and clears the query; the listener hears the empty query.
     */
    public void onSearchBarCloseButtonClicked() {
        if (!isSearchExpanded()) {
            return;
        }
        hideKeyboard();
        binding.filterInputField.setText("");
        clearMarks();
        binding.bottomSheet.slideOutFab();
    }

    private void openSearch() {
        binding.bottomSheet.expandFab();
        binding.filterInputField.requestFocus();
        HPUIUtils.showKeyboard(getContext(), binding.filterInputField);
        if (listener != null) {
            listener.onSearchClicked();
        }
    }

    private String getQuery() {
        return binding.filterInputField.getText() == null ? "" : binding.filterInputField.getText().toString();
    }

    private void search(String query) {
        matches.clear();
        currentMatch = -1;
        if (listener == null) {
            updateCounter();
            return;
        }
        String needle = query.trim().toLowerCase(Locale.getDefault());
        for (SearchableItem item : listener.getAllSearchableItems()) {
            String text = item.getSearchableText();
            item.setIncluded(!needle.isEmpty() && text != null && text.toLowerCase(Locale.getDefault()).contains(needle));
        }
        if (!needle.isEmpty()) {
            List<SearchableItem> shown = listener.getSearchableItems();
            for (int i = 0; i < shown.size(); i++) {
                String text = shown.get(i).getSearchableText();
                if (!TextUtils.isEmpty(text) && text.toLowerCase(Locale.getDefault()).contains(needle)) {
                    matches.add(i);
                }
            }
        }
        if (!matches.isEmpty()) {
            currentMatch = 0;
            listener.moveTo(matches.get(0));
        }
        updateCounter();
    }

    /**
     * Moves to the next (1) or previous (-1) match, going round at the ends.
     */
    private void step(int direction) {
        if (matches.isEmpty() || listener == null) {
            return;
        }
        currentMatch = (currentMatch + direction + matches.size()) % matches.size();
        listener.moveTo(matches.get(currentMatch));
        updateCounter();
    }

    private void clearMarks() {
        if (listener != null) {
            for (SearchableItem item : listener.getAllSearchableItems()) {
                item.setIncluded(false);
            }
        }
        matches.clear();
        currentMatch = -1;
        updateCounter();
    }

    private void updateCounter() {
        binding.currentOutOfResultTextView.setText(getContext().getString(R.string.search_result_counter,
                HPLocaleUtils.getLocalizedValue(matches.isEmpty() ? 0 : currentMatch + 1),
                HPLocaleUtils.getLocalizedValue(matches.size())));
        boolean canStep = matches.size() > 1;
        binding.nextButton.setEnabled(canStep);
        binding.previousButton.setEnabled(canStep);
    }
}
