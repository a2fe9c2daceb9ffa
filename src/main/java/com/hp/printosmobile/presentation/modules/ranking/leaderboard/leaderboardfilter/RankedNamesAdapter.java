/*
 * Lists leaderboard filters by display name, with a check mark on the selected ones and search by
 * name. Each LeaderboardFilter is wrapped in a SelectableItem in originalItems. The Filter copies
 * matching wrappers into filteredItems, which rows bind from. Both lists hold the same wrapper
 * objects, so a selection flag changed in one shows in the other. Tapping a row makes its item the
 * only selected one and reports it to RankedNamesAdapterCallbacks. addItems replaces the data and
 * reruns an empty query to show everything again.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard.leaderboardfilter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobile.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RankedNamesAdapter extends RecyclerView.Adapter<RankedNamesAdapter.FilterItemViewHolder> implements Filterable {

    private Context context;
    private final RankedNamesAdapterCallbacks mListener;
    private Filter filter;
    /**
     * Rows shown on screen, set only by publishResults; it stays null until the first asynchronous
     * filter pass publishes, which getItemCount treats as zero rows.
     */
    List<SelectableItem> filteredItems;
    /**
     * Every wrapped entry in input order, including null entries; filtering and all selection
     * methods read this list.
     */
    List<SelectableItem> originalItems;

    /**
     * currentFilterItem must be non-null whenever dataSet holds a non-null entry, because addItems
     * compares its rank type value against each entry.
     */
    public RankedNamesAdapter(Context context, List<LeaderboardFilter> dataSet, RankedNamesAdapterCallbacks listener, LeaderboardFilter currentFilterItem) {
        this.context = context;
        mListener = listener;
        addItems(dataSet, currentFilterItem);
        getFilter().filter("");
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_filter_cell, parent, false);
        return new FilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterItemViewHolder holder, final int position) {
        // position indexes filteredItems, not originalItems, so it follows the current search.
        final SelectableItem selectableItem = filteredItems.get(position);
        holder.mItem = selectableItem.getFilterItem();
        // Null entries kept by addItems bind as blank, unselected, icon-less rows with no click
        // listener; every field is reset because holders are recycled.
        if (holder.mItem == null) {
            holder.itemNameTextView.setText("");
            holder.setSelected(false);
            holder.iconImageView.setVisibility(View.GONE);
            holder.mView.setOnClickListener(null);
            return;
        }
        holder.itemNameTextView.setText(holder.mItem.getRankDisplayName());
        holder.itemNameTextView.setTextColor(ContextCompat.getColorStateList(context, R.color.filter_device_item_text_color_selector));
        holder.setSelected(selectableItem.isSelected());
        // A tap selects rather than toggles: selectItem sets only the wrapper holding this same
        // instance, so after a tap this row's flag is true and the callback receives true. A null
        // mListener makes rows inert.
        holder.mView.setOnClickListener(view -> {
            if (mListener != null) {
                selectItem(holder.mItem);
                holder.setSelected(selectableItem.isSelected());
                mListener.onItemSelected(holder.getSelected(), holder.mItem);
            }
        });

        // A non-empty icon URL loads through Glide with center crop.
        if (!TextUtils.isEmpty(holder.mItem.getIconUrl())) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            GlideImageLoader.getInstance().load(holder.mItem.getIconUrl(), requestOptions, holder.iconImageView, false);
            holder.iconImageView.setVisibility(View.VISIBLE);
        } else {
            // Countries without an icon keep the icon space so names stay aligned
            if (holder.mItem.getRankType() == RankingViewModel.RankAreaType.COUNTRY) {
                holder.iconImageView.setVisibility(View.INVISIBLE);
            } else {
                holder.iconImageView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Null before the first filter publish, which shows an empty list.
        return filteredItems == null ? 0 : filteredItems.size();
    }

    /**
     * An entry is marked selected when its rank type value equals selectedItem's. With values A,
     * B, C and selectedItem B, only the second is checked; several entries with value B would all
     * be checked.
     */
    public void addItems(List<LeaderboardFilter> items, LeaderboardFilter selectedItem) {
        if (originalItems == null) {
            originalItems = new ArrayList<>();
        }
        originalItems.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                LeaderboardFilter leaderboardFilter = items.get(i);
                SelectableItem selectableItem = new SelectableItem();
                selectableItem.setFilterItem(leaderboardFilter);
                if (leaderboardFilter != null) {
                    selectableItem.setSelected(selectedItem.getRankTypeValue().equals(leaderboardFilter.getRankTypeValue()));
                }
                originalItems.add(selectableItem);
            }
        }
        // Resetting to an empty query drops any search in progress; the rows change when the
        // filter publishes, since notifyDataSetChanged here still shows the previous
        // filteredItems.
        getFilter().filter("");
        notifyDataSetChanged();
    }

    /**
     * Compares by reference, so an equal but separate LeaderboardFilter leaves nothing selected;
     * all other flags are cleared. Passing null selects the null-entry wrappers.
     */
    public void selectItem(LeaderboardFilter item) {
        for (SelectableItem selectableItem : originalItems) {
            selectableItem.setSelected(selectableItem.getFilterItem() == item);
        }
        notifyDataSetChanged();
    }

    public class FilterItemViewHolder extends RecyclerView.ViewHolder implements IFilterViewHolder {

        public final View mView;
        public final TextView itemNameTextView;
        private final ImageView iconImageView;
        private final ImageView checkMarkImageView;
        private LeaderboardFilter mItem;

        public FilterItemViewHolder(View view) {
            super(view);
            mView = view;
            iconImageView = (ImageView) mView.findViewById(R.id.icon_image_view);
            itemNameTextView = (TextView) mView.findViewById(R.id.display_name_text_view);
            checkMarkImageView = (ImageView) mView.findViewById(R.id.checkmark_image_view);
        }

        @Override
        public void setText(String text) {
            itemNameTextView.setText(text);
        }

        @Override
        public void setSelected(boolean selected) {
            checkMarkImageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            itemNameTextView.setSelected(selected);
        }

        @Override
        public boolean getSelected() {
            // Selection is read from the text view's selected state, which setSelected keeps in
            // step with the check mark.
            return itemNameTextView.isSelected();
        }

        @Override
        public void updateView(int position) {
            // position indexes filteredItems, the same list onBindViewHolder uses.
            setSelected(RankedNamesAdapter.this.filteredItems.get(position).isSelected());
        }

    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    final String query = charSequence.toString().toLowerCase();
                    final FilterResults results = new FilterResults();
                    final List<SelectableItem> items = RankedNamesAdapter.this.originalItems;
                    final int count = items.size();
                    final ArrayList<SelectableItem> filteredItems = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        SelectableItem selectableFilterItem = items.get(i);
                        String itemDisplayName = selectableFilterItem.getFilterItem() == null ? "" : selectableFilterItem.getFilterItem().getRankDisplayName();
                        if (itemDisplayName.toLowerCase().contains(query)) {
                            filteredItems.add(items.get(i));
                        }
                    }
                    results.values = filteredItems;
                    results.count = filteredItems.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread and replaces the shown list with the matching
                    // wrappers from the worker pass.
                    RankedNamesAdapter.this.filteredItems = (List) filterResults.values;
                    RankedNamesAdapter.this.notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    /**
     * Clears every flag without calling the callback, so the listener is not told about the
     * change.
     */
    public void clearSelections() {
        for (SelectableItem selectableItem : originalItems) {
            selectableItem.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public interface IFilterViewHolder {
        boolean getSelected();

        void setSelected(boolean selected);

        void setText(String text);

        void updateView(int position);
    }

    /**
     * Receives the holder's selection state and its filter after a row tap.
     */
    public interface RankedNamesAdapterCallbacks {
        void onItemSelected(boolean selected, LeaderboardFilter item);
    }

    /**
     * Pairs a filter with its checked flag; one instance is shared by originalItems and
     * filteredItems.
     */
    public class SelectableItem {
        private LeaderboardFilter filterItem;
        private boolean isSelected;

        public void setFilterItem(LeaderboardFilter item) {
            filterItem = item;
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
}
