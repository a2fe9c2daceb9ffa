/*
 * Feeds an ArrayAdapter suggestion list from SuppliesItemViewModel rows: update swaps the whole
 * data set at once, and getView binds each row's title plus a click that posts a
 * SearchSuggestionItemClickedEvent.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.hp.printosmobile.databinding.SimSearchItemSuggestionLayoutBinding;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.events.scansupply.SearchSuggestionItemClickedEvent;

import java.util.List;

/**
 * Suggestions of the search screen: inventory items that match the typed text. Tapping one posts
 * its item number and status category.
 */
class SearchAutoCompleteAdapter extends ArrayAdapter<SuppliesItemViewModel> {

    private final LayoutInflater inflater;

    SearchAutoCompleteAdapter(Context context) {
        // Resource id 0 is never used for inflation, because getView inflates its own binding.
        super(context, 0);
        // With automatic notification off, clear and addAll in update don't each refresh the list;
        // update sends a single notification at the end.
        setNotifyOnChange(false);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is rebound rather than inflated again.
        SimSearchItemSuggestionLayoutBinding binding = convertView == null
                ? SimSearchItemSuggestionLayoutBinding.inflate(inflater, parent, false)
                : SimSearchItemSuggestionLayoutBinding.bind(convertView);
        SuppliesItemViewModel item = getItem(position);
        if (item != null) {
            // An item with number AB1 and description Ink reads "AB1 - Ink"; with an empty or null
            // description it reads just "AB1".
            binding.suggestionTitle.setText(TextUtils.isEmpty(item.getDescription()) ? item.getItemNumber()
                    : item.getItemNumber() + " - " + item.getDescription());
            View row = binding.getRoot();
            // The row is disabled for one second after a tap so one item is not picked twice.
            row.setOnClickListener(v -> {
                row.setEnabled(false);
                row.postDelayed(() -> row.setEnabled(true), 1000);
                new SearchSuggestionItemClickedEvent(item.getItemNumber(),
                        InventoryStatusCategories.getCategoryFromStatus(item.getInventoryStatus())).selfPost();
            });
        }
        return binding.getRoot();
    }

    public void update(List<SuppliesItemViewModel> items) {
        clear();
        // Null input leaves the adapter empty instead of failing in addAll.
        if (items != null) {
            addAll(items);
        }
        notifyDataSetChanged();
    }
}
