/*
 * Shows a searchable list of leaderboard filters for one rank area and reports taps as events.
 * newInstance packs the selected filter, the items and the area type into arguments, and onCreate
 * reads them back. initView then builds the adapter, sets the visibility of the content, empty
 * text and search bar, and adds listeners that hide the keyboard. Typing feeds the adapter's
 * Filter, which narrows originalItems into filteredItems. A tap marks a SelectableItem in
 * originalItems and posts a FilterSelectionChangeEvent. updateView swaps in a new list later and
 * reuses the selected filter from the arguments.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.GlideImageLoader;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.HPEditText;

import java.util.ArrayList;
import java.util.List;

public class RankedNamesListFragment extends HPFragment {
    /**
     * Fallback passed to the preference lookup in shouldShowBar when deciding whether the search
     * bar appears.
     */
    private static final int MIN_NUMBER_OF_FILTERS_FOR_SEARCHING_DEF_VALUE = 5;
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * three keys.
     */
    private static final String ARG_FILTER_ITEMS = "FILTER_ITEMS";
    private static final String ARG_SELECTED_FILTER = "SELECTED_FILTER";
    private static final String ARG_RANK_AREA_TYPE_ENUM = "RANK_AREA_TYPE_ENUM";

    @BindView(R.id.fragment_filter_content)
    View filterFragmentContentView;

    @BindView(R.id.filter_input_field)
    HPEditText filterInputField;

    @BindView(R.id.items_recycler_view)
    RecyclerView itemsRecyclerView;

    @BindView(R.id.list_empty)
    TextView emptyListTextView;

    @BindView(R.id.filter_layout_view)
    View filterLayoutView;

    /**
     * Current list of filters, set from the arguments in onCreate and replaced by updateView.
     * initView calls isEmpty on it, so it must be non-null by the time the view is created.
     */
    private List<LeaderboardFilter> mItems;
    private RankedNamesListFragment.RankedNamesAdapter adapter;

    /**
     * Starts as UNKNOWN and is replaced from the arguments in onCreate. It is stamped onto every
     * FilterSelectionChangeEvent, and only COUNTRY lets the search bar show.
     */
    RankingViewModel.RankAreaType rankAreaType = RankingViewModel.RankAreaType.UNKNOWN;
    /**
     * Filter whose rank type value decides which rows start selected on every addItems call,
     * including the ones made from updateView.
     */
    LeaderboardFilter selectedFilter;

    public RankedNamesListFragment() {

    }

    /**
     * The items are copied into an ArrayList because putSerializable needs a Serializable value
     * and onCreate casts back to ArrayList. Later changes to the caller's list are therefore not
     * seen by the fragment.
     */
    public static RankedNamesListFragment newInstance(LeaderboardFilter selectedItem, List<LeaderboardFilter> items, RankingViewModel.RankAreaType rankAreaType) {
        RankedNamesListFragment fragment = new RankedNamesListFragment();


        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECTED_FILTER, selectedItem);
        args.putSerializable(ARG_FILTER_ITEMS, new ArrayList<>(items));
        args.putSerializable(ARG_RANK_AREA_TYPE_ENUM, rankAreaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default and mItems stays null.
        if (getArguments() != null) {
            mItems = (ArrayList<LeaderboardFilter>) getArguments().getSerializable(ARG_FILTER_ITEMS);
            rankAreaType = (RankingViewModel.RankAreaType) getArguments().getSerializable(ARG_RANK_AREA_TYPE_ENUM);
            selectedFilter = (LeaderboardFilter) getArguments().getSerializable(ARG_SELECTED_FILTER);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        itemsRecyclerView.setLayoutManager(layoutManager);
        // The callback ignores isSelected. It only hides the keyboard and posts the tapped item
        // together with this fragment's area type, so listeners of the event act on the choice.
        adapter = new RankedNamesAdapter(getActivity(), mItems, new RankedNamesAdapterCallbacks() {
            @Override
            public void onItemSelected(boolean isSelected, LeaderboardFilter item) {
                HPUIUtils.hideSoftKeyboard(getActivity(), filterInputField);
                new FilterSelectionChangeEvent(item, rankAreaType).selfPost();
            }
        }, selectedFilter);
        itemsRecyclerView.setAdapter(adapter);
        itemsRecyclerView.setHasFixedSize(true);


        // An empty list hides the whole content block and shows the empty text instead. INVISIBLE,
        // unlike GONE, keeps the space these views take in the layout.
        filterFragmentContentView.setVisibility(mItems.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        emptyListTextView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        filterLayoutView.setVisibility(shouldShowBar(mItems) ? View.VISIBLE : View.GONE);
        filterInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke reruns the filter with the full current text. Filter does the
                // matching off the UI thread and applies the result later in publishResults.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        itemsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also reports zero-delta scrolls after layout changes, so only real
                // movement hides the keyboard.
                if (dx != 0 || dy != 0) {
                    HPUIUtils.hideSoftKeyboard(getActivity(), filterInputField);
                }
            }
        });

        filterInputField.forceHideClearButton(true);

        itemsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false leaves the touch unconsumed, so scrolling and row clicks still
                // happen after the keyboard is hidden.
                return false;
            }
        });
    }

    /**
     * Shows the search bar only for the COUNTRY area, and only when the list is longer than the
     * stored threshold plus one. With a threshold of 5, 6 items hide the bar and 7 show it. A null
     * list hides it.
     */
    private boolean shouldShowBar(List<LeaderboardFilter> mItems) {
        return rankAreaType == RankingViewModel.RankAreaType.COUNTRY && mItems != null
                && mItems.size() > (PrintOSPreferences.getInstance(getActivity()).getFilterSearchBoxDeviceCount(MIN_NUMBER_OF_FILTERS_FOR_SEARCHING_DEF_VALUE) + 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_leaderboard_filter_list;
    }

    /**
     * Fixed answers to HPFragment hooks: no filtering, name resource 0 and no displayed fragment
     * name.
     */
    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    /**
     * Replaces the list once the view exists, and does nothing before initView has set the adapter
     * or when given null. Clearing the search text refilters through the watcher and addItems
     * refilters again, so the whole new list is shown. Unlike initView, it toggles the
     * RecyclerView rather than the content block, and it sets the empty text to the no-groups
     * string.
     */
    public void updateView(List<LeaderboardFilter> mItems) {
        if (adapter != null && mItems != null) {
            filterInputField.setText("");
            this.mItems = mItems;
            adapter.addItems(mItems, selectedFilter);
            // A fresh layout manager carries none of the old one's scroll state.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            itemsRecyclerView.setLayoutManager(layoutManager);
            itemsRecyclerView.setVisibility(!this.mItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            emptyListTextView.setVisibility(this.mItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            filterLayoutView.setVisibility(shouldShowBar(mItems) ? View.VISIBLE : View.GONE);

            emptyListTextView.setText(PrintOSApplication.getAppContext().getString(R.string.filter_no_groups));
        }
    }

    public List<LeaderboardFilter> getItems() {
        return mItems;
    }

    /**
     * A list that was never set counts as empty.
     */
    public boolean isEmpty() {
        return this.mItems == null || this.mItems.isEmpty();
    }

    /**
     * Needs the view to have been created, because the adapter is built in initView.
     */
    public void clearSelection() {
        adapter.clearSelections();
    }


    public void hideKeyboard() {
        HPUIUtils.hideSoftKeyboard(getActivity(), filterInputField);
    }

    public interface RankedNamesAdapterCallbacks {
        void onItemSelected(boolean isSelected, LeaderboardFilter item);
    }

    /**
     * Keeps every row in originalItems and shows the matching subset in filteredItems. Both lists
     * hold the same SelectableItem objects, so a selection change made through originalItems
     * appears in the filtered rows after notifyDataSetChanged.
     */
    public static class RankedNamesAdapter extends RecyclerView.Adapter<FilterItemViewHolder> implements Filterable {

        private Context context;

        List<SelectableItem> filteredItems;
        List<SelectableItem> originalItems;
        private Filter filter;
        private final RankedNamesAdapterCallbacks mListener;

        public RankedNamesAdapter(Context context, List<LeaderboardFilter> items, RankedNamesAdapterCallbacks listener, LeaderboardFilter selectedItem) {
            this.context = context;
            this.mListener = listener;
            addItems(items, selectedItem);
            // addItems has already filtered with an empty query. Until the first publishResults
            // runs, filteredItems stays null and getItemCount returns 0.
            getFilter().filter("");
        }

        @Override
        public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.leaderboard_filter_cell, parent, false);
            return new FilterItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final FilterItemViewHolder holder, int position) {
            SelectableItem item = filteredItems.get(position);
            holder.mItem = item.filterItem;
            // Null entries render as an empty, unselected row with no icon. The click listener is
            // cleared because holders are recycled and may still carry one from an earlier row.
            if (holder.mItem == null) {
                holder.itemNameTextView.setText("");
                holder.setSelected(false);
                holder.iconImageView.setVisibility(View.GONE);
                holder.mView.setOnClickListener(null);
                return;
            }
            holder.itemNameTextView.setText(holder.mItem.getRankDisplayName());
            holder.itemNameTextView.setTextColor(ContextCompat.getColorStateList(context, R.color.filter_device_item_text_color_selector));
            holder.setSelected(item.isSelected);
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener a tap does nothing, not even a selection change. selectItem
                    // runs first so the checkmarks update before the listener hears of the tap.
                    if (null != mListener) {
                        selectItem(holder.mItem);
                        mListener.onItemSelected(holder.getSelected(), holder.mItem);
                    }
                }
            });

            // Icon rules, checked in order: a non-empty URL loads through Glide with center crop;
            // otherwise WORLD_WIDE shows the global drawable, COUNTRY keeps an invisible icon that
            // still holds its space, and any other type removes the icon.
            if (!TextUtils.isEmpty(holder.mItem.getIconUrl())) {
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                GlideImageLoader.getInstance().load(holder.mItem.getIconUrl(), requestOptions, holder.iconImageView, false);
                holder.iconImageView.setVisibility(View.VISIBLE);
            } else if (holder.mItem.getRankType() == RankingViewModel.RankAreaType.WORLD_WIDE) {
                holder.iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.iconImageView.setVisibility(View.VISIBLE);
                holder.iconImageView.setImageResource(R.drawable.global);
            } else if (holder.mItem.getRankType() == RankingViewModel.RankAreaType.COUNTRY) {
                holder.iconImageView.setVisibility(View.INVISIBLE);
            } else {
                holder.iconImageView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // filteredItems is null until the first filter result arrives.
            return filteredItems == null ? 0 : filteredItems.size();
        }

        /**
         * Replaces originalItems with a newly built list and drops any current query by
         * re-filtering with "". A row is selected when its rank type value equals selectedItem's. selectedItem must
         * therefore be non-null whenever items holds a non-null entry. Null entries are kept but
         * never selected.
         */
        public void addItems(List<LeaderboardFilter> items, LeaderboardFilter selectedItem) {
            List<SelectableItem> newItems = new ArrayList<>();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    LeaderboardFilter item = items.get(i);
                    SelectableItem selectableItem = new SelectableItem();
                    selectableItem.filterItem = item;
                    if (item != null) {
                        // Matching is by value, so every row that shares the selected rank type
                        // value is marked, not just one.
                        selectableItem.setSelected(selectedItem.getRankTypeValue().equals(item.getRankTypeValue()));
                    }
                    newItems.add(selectableItem);
                }
            }
            originalItems = newItems;
            getFilter().filter("");
            // filteredItems still refers to the previous result here; the new rows appear when
            // publishResults runs.
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            // Created lazily once and then reused for every query.
            if (filter == null) {
                filter = new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence charSequence) {

                        // Case-insensitive substring test on the display name in the default
                        // locale. For example, "ger" matches both "Germany" and "Algeria". An
                        // empty query matches every row, including null entries, because they
                        // compare as an empty name.
                        String charString = charSequence.toString().toLowerCase();

                        FilterResults filterResults = new FilterResults();
                        // Takes one reference to originalItems. addItems assigns a fully built new
                        // list instead of changing this one, so this loop sees a single whole
                        // list.
                        List<SelectableItem> list = originalItems;
                        final int count = list.size();
                        final List<SelectableItem> filterList = new ArrayList<>();

                        for (int i = 0; i < count; i++) {
                            LeaderboardFilter itemCriteria = list.get(i).filterItem;
                            String rankDisplayName = (itemCriteria == null) ? "" : itemCriteria.getRankDisplayName();
                            if (rankDisplayName.toLowerCase().contains(charString)) {
                                SelectableItem filterItem = list.get(i);
                                filterList.add(filterItem);
                            }
                        }
                        filterResults.values = filterList;
                        filterResults.count = filterList.size();
                        return filterResults;
                    }

                    @Override
                    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                        // Runs on the UI thread and replaces the shown rows with the matched ones.
                        filteredItems = (List<SelectableItem>) filterResults.values;
                        notifyDataSetChanged();
                    }
                };
            }

            return filter;
        }

        /**
         * Unmarks every row, including rows hidden by the current query.
         */
        public void clearSelections() {
            for (SelectableItem item : originalItems) {
                item.setSelected(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Marks only rows that hold this exact object, by identity rather than the value match
         * used in addItems, and unmarks all others. An item not in the list leaves nothing
         * selected.
         */
        public void selectItem(LeaderboardFilter item) {
            for (SelectableItem selectableItem : originalItems) {
                selectableItem.setSelected(selectableItem.filterItem == item);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * setSelected drives the checkmark's visibility, while getSelected reads the name view's own
     * selected state.
     */
    public static class FilterItemViewHolder extends RecyclerView.ViewHolder implements IFilterViewHolder {
        public final View mView;
        private final ImageView checkMarkImageView;
        private final ImageView iconImageView;
        public final TextView itemNameTextView;
        /**
         * Item bound in onBindViewHolder, null for null entries; the click handler reads it when
         * the row is tapped.
         */
        private LeaderboardFilter mItem;

        public FilterItemViewHolder(View view) {
            super(view);
            mView = view;
            iconImageView = mView.findViewById(R.id.icon_image_view);
            itemNameTextView = mView.findViewById(R.id.display_name_text_view);
            checkMarkImageView = mView.findViewById(R.id.checkmark_image_view);
        }

        @Override
        public void setText(String text) {
            itemNameTextView.setText(text);
        }

        @Override
        public void setSelected(boolean selected) {
            checkMarkImageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public boolean getSelected() {
            return itemNameTextView.isSelected();
        }
    }

    /**
     * Contract for a row that shows a name and a selected state.
     */
    public interface IFilterViewHolder {
        void setText(String text);

        void setSelected(boolean selected);

        boolean getSelected();
    }

    /**
     * Pairs a filter with its selection flag. The adapter's two lists share these objects.
     */
    public static class SelectableItem {
        private LeaderboardFilter filterItem;
        private boolean isSelected;

        public void setFilterItem(LeaderboardFilter filterItem) {
            this.filterItem = filterItem;
        }

        public LeaderboardFilter getFilterItem() {
            return filterItem;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isSelected() {
            return isSelected;
        }
    }

    /**
     * Carries the tapped filter and the area type of the fragment that showed it; initView's
     * callback builds and posts it.
     */
    public static class FilterSelectionChangeEvent extends HPEvent {
        private final LeaderboardFilter filterItem;
        private final RankingViewModel.RankAreaType rankAreaType;

        public FilterSelectionChangeEvent(LeaderboardFilter filterItem, RankingViewModel.RankAreaType rankAreaType) {
            this.filterItem = filterItem;
            this.rankAreaType = rankAreaType;
        }

        public LeaderboardFilter getFilterItem() {
            return filterItem;
        }

        public RankingViewModel.RankAreaType getRankAreaType() {
            return rankAreaType;
        }
    }
}
