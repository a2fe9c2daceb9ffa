/*
 * Shows one page of filter items, either the groups or the devices of the chosen site, as a
 * searchable checkbox list backed by the activity-scoped FiltersMVVM. setItems copies the site's
 * list from LiveData and, on the devices page, takes the chosen ids from items flagged selected.
 * showItems filters that copy by the search text and feeds ItemsAdapter. The chosen ids live in
 * selectedIds: the groups page mirrors selectedGroup with at most one id, while the devices page
 * swaps its ids for a group's devices whenever a group is chosen. Taps go back through the view
 * model.
 */
package com.hp.printosmobile.presentation.modules.filters;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One page of the filter screen's pager: the groups (one at most chosen) or the devices (any
 * number chosen) of the selected site, searchable by name. Choosing a group chooses its devices;
 * choosing devices by hand drops the group.
 */
public class FilterItemListFragment extends Fragment {

    /**
     * Bundle key for the list type, so the type can be read back from the arguments when the
     * system re-creates the fragment.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    /**
     * Set directly by newInstance; after re-creation it is null and getType reads it again from
     * the arguments.
     */
    private FiltersListType type;
    private FiltersMVVM mvvmViewModel;
    private EditText searchField;
    private final ItemsAdapter adapter = new ItemsAdapter();
    /**
     * Unfiltered copy of the latest list; setItems replaces it, and showItems filters it without
     * changing it.
     */
    private List<FilterItem> allItems = new ArrayList<>();
    /**
     * Insertion-ordered so selection() returns ids in the order they were chosen; being a set, a
     * repeated id counts only once.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();

    public static FilterItemListFragment newInstance(FiltersListType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TYPE, type);
        FilterItemListFragment fragment = new FilterItemListFragment();
        fragment.setArguments(bundle);
        fragment.type = type;
        return fragment;
    }

    public FiltersListType getType() {
        if (type == null && getArguments() != null) {
            type = (FiltersListType) getArguments().getSerializable(ARG_TYPE);
        }
        return type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_item_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchField = view.findViewById(R.id.filter_search_field);
        RecyclerView list = view.findViewById(R.id.filter_items_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        // Every edit of the search text filters the whole of allItems again.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showItems();
            }
        });

        // Scoped to the activity, so the activity and every page share one FiltersMVVM and its
        // LiveData.
        mvvmViewModel = new ViewModelProvider(requireActivity(), PrintOSApplication.getViewModelFactory()).get(FiltersMVVM.class);
        if (getType() == FiltersListType.GROUPS) {
            mvvmViewModel.siteGroups.observe(getViewLifecycleOwner(), groups -> setItems(groups));
            // On the groups page, selectedIds holds the chosen group's id or nothing.
            mvvmViewModel.selectedGroup.observe(getViewLifecycleOwner(), group -> {
                selectedIds.clear();
                if (group != null) {
                    selectedIds.add(group.getId());
                }
                showItems();
            });
        } else {
            mvvmViewModel.siteDevices.observe(getViewLifecycleOwner(), devices -> setItems(devices));
            mvvmViewModel.selectedGroup.observe(getViewLifecycleOwner(), group -> {
                // Clearing the group keeps the devices chosen by hand.
                if (group != null) {
                    // A chosen group replaces any hand-picked devices; for example, ticking three
                    // devices and then choosing a group of two leaves only those two ids.
                    selectedIds.clear();
                    for (FilterItem device : group.getItems()) {
                        selectedIds.add(device.getId());
                    }
                    showItems();
                }
            });
        }
    }

    private void setItems(List<FilterItem> items) {
        // A null list becomes an empty one, and the copy keeps later changes to the source list's
        // contents out of this page.
        allItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        // Only the devices page takes its chosen ids from the items' own selected flags; the
        // groups page gets its id from selectedGroup.
        if (getType() == FiltersListType.DEVICES) {
            selectedIds.clear();
            for (FilterItem item : allItems) {
                if (item.isSelected()) {
                    selectedIds.add(item.getId());
                }
            }
        }
        showItems();
    }

    private void showItems() {
        // The query is trimmed and lower-cased in the default locale, the same way names are
        // lower-cased below. A blank query shows every item; items with a null name show only
        // then.
        String query = searchField == null ? "" : searchField.getText().toString().trim().toLowerCase(Locale.getDefault());
        List<FilterItem> shown = new ArrayList<>();
        for (FilterItem item : allItems) {
            String name = item.getName();
            if (TextUtils.isEmpty(query) || (name != null && name.toLowerCase(Locale.getDefault()).contains(query))) {
                shown.add(item);
            }
        }
        adapter.setItems(shown);
    }

    private void onItemClicked(FilterItem item) {
        // Tapping the chosen group clears it and tapping another group picks it; selectedIds
        // changes only when the selectedGroup observer runs.
        if (getType() == FiltersListType.GROUPS) {
            boolean wasSelected = selectedIds.contains(item.getId());
            mvvmViewModel.onGroupSelected(wasSelected ? null : item);
        } else {
            // Toggles the id: remove returns false when the id was absent, so it is added instead.
            if (!selectedIds.remove(item.getId())) {
                selectedIds.add(item.getId());
            }
            // Clears any chosen group; the devices observer ignores a null group, so the
            // hand-picked ids stay.
            mvvmViewModel.onDeviceSelectionChanged();
            showItems();
        }
    }

    /**
     * The ids of the chosen devices (or group), in the order they were chosen.
     */
    public ArrayList<String> selection() {
        // A new list is built on each call, so callers changing it leave selectedIds untouched.
        return new ArrayList<>(selectedIds);
    }

    public void onPageSelected() {
        hideKeyboard();
    }

    public void onKeyboardVisibilityChange(boolean isKeyboardOpen) {
        if (!isKeyboardOpen && searchField != null) {
            searchField.clearFocus();
        }
    }

    public void hideKeyboard() {
        // Does nothing before the view exists or once the fragment has no context.
        if (searchField == null || getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        }
        searchField.clearFocus();
    }

    private class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemViewHolder> {

        private final List<FilterItem> items = new ArrayList<>();

        void setItems(List<FilterItem> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            FilterItem item = items.get(position);
            holder.checkBox.setOnClickListener(null);
            holder.checkBox.setText(item.getName());
            // The checked state comes from selectedIds, not from the item's flag, so ticks survive
            // filtering and rebinding.
            holder.checkBox.setChecked(selectedIds.contains(item.getId()));
            // Each bind captures the item of this row, so a recycled row reports the item it now
            // shows.
            holder.checkBox.setOnClickListener(v -> onItemClicked(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;

            ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.filter_item_check);
            }
        }
    }
}
