/*
 * Shows a single-select list of sites by name, each with a checkbox, an optional press-family
 * summary row and a loading indicator. Rows can be narrowed by name through an Android Filter.
 * setItems must run first: it keeps the full list in uiModels and a copy in filteredModels, which
 * rows are bound from. Filtering builds a subset of uiModels and publishes it through a DiffUtil
 * diff. Both lists hold the same model objects, so flags changed by id through the notify methods
 * also show in filtered rows.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components.filter;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class SuppliesFilterItemAdapter extends RecyclerView.Adapter<SuppliesFilterItemAdapter.SuppliesFilterItemViewHolder> implements Filterable {

    /**
     * Passed to StringUtils.removeSuffix for each cached press family name when a row's summary is
     * built.
     */
    static final String pressFamilySuffix = "FML";
    private static final String PRESS_FAMILIES_STRING_SEPARATOR = ",";

    private Context context;
    /**
     * Full item list. Lookups by id, filtering and clearSelection all work on this list, not on
     * the filtered one.
     */
    private List<SuppliesFilterItemUiModel> uiModels;
    /**
     * Rows currently shown. Binding positions index into this list, and it is null until setItems
     * runs.
     */
    private List<SuppliesFilterItemUiModel> filteredModels;
    /**
     * Read only when a row is clicked, where it is handed to the preferences together with the
     * viewing flag.
     */
    private String selectedWarehouseId;
    private SuppliesFilterItemAdapterCallback callback;

    SuppliesFilterItemAdapter(Context context, SuppliesFilterItemAdapterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Replacing the items discards any earlier filter result and shows the full list. The copy
     * lets the filter swap filteredModels without touching uiModels. A null argument throws in the
     * ArrayList constructor.
     */
    void setItems(List<SuppliesFilterItemUiModel> uiModels) {
        this.uiModels = uiModels;
        filteredModels = new ArrayList<>(this.uiModels);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. Android runs performFiltering off the main thread and
        // publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence input) {
                // A null query becomes empty, which keeps every item whose displayName is
                // non-null. Items with a null name are dropped even then.
                if (input == null) {
                    input = "";
                }
                List<SuppliesFilterItemUiModel> filteredList = new LinkedList<>();
                if (uiModels != null) {
                    for (SuppliesFilterItemUiModel model : uiModels) {
                        // Case-insensitive substring match. For example, the query "lab" keeps
                        // "Main Lab" and "LABEL" but not "Site 2".
                        if (model.displayName != null && model.displayName.toLowerCase().contains(input.toString().toLowerCase())) {
                            filteredList.add(model);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<SuppliesFilterItemUiModel> filteredResults = (List<SuppliesFilterItemUiModel>) results.values;
                // Diffs the rows currently shown against the new subset, with move detection.
                // Models compare only by id, so items the filter keeps are not rebound.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SuppliesItemDiffCallback(filteredModels, filteredResults), true);
                diffResult.dispatchUpdatesTo(SuppliesFilterItemAdapter.this);
                // Assigning after the dispatch works because the notifications only schedule
                // rebinding, and that rebinding reads filteredModels in a later layout pass.
                filteredModels = filteredResults;
            }
        };
    }


    @NonNull
    @Override
    public SuppliesFilterItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_supplies_filter_list_item, parent, false);
        return new SuppliesFilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuppliesFilterItemViewHolder holder, int position) {
        // The position refers to the filtered list, so the same model can land at different
        // positions as the query changes.
        SuppliesFilterItemUiModel uiModel = filteredModels.get(position);
        holder.model = uiModel;
        holder.itemName.setText(uiModel.displayName);
        onItemSelected(holder.itemName, holder.selectionImage, uiModel.selected);

        // Only the left margin changes: headers use sim_filter_customer_item_margin and other rows
        // use sim_filter_customer_psp_margin. It is set on every bind because holders are reused.
        // The cast requires the card to have margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemLayout.getLayoutParams();
        layoutParams.setMargins(
                this.context.getResources().getDimensionPixelSize(holder.model.isHeader ? R.dimen.sim_filter_customer_item_margin : R.dimen.sim_filter_customer_psp_margin),
                layoutParams.topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
        holder.itemLayout.setLayoutParams(layoutParams);

        // The summary row shows only for a selected, non-header item that has press families. A
        // selected header, for example, stays collapsed.
        holder.selectedPressFamiliesLayout.setVisibility(!uiModel.isHeader && uiModel.selected && uiModel.showPressFamilies ? View.VISIBLE : View.GONE);
        if (uiModel.showPressFamilies) {
            // The summary is rebuilt from the filter manager's cache on every bind. This
            // overwrites any string stored through notifySiteSelectedPressFamilies.
            List<String> selectedPFs = SIMFilterManager.getInstance().getCachedSelectedPressFamilies(uiModel.id);
            uiModel.selectedPressFamiliesString = context.getString(R.string.supplies_filter_all_press_families);
            holder.selectedPressFamilies.setText(uiModel.selectedPressFamiliesString);
            if (!selectedPFs.isEmpty()) {
                // Empty entries are dropped, each remaining name goes through removeSuffix with
                // "FML", and the results are joined with commas. An empty cache keeps the
                // all-press-families string.
                uiModel.selectedPressFamiliesString = selectedPFs.stream().filter(value -> !TextUtils.isEmpty(value)).map(x -> StringUtils.removeSuffix(x, pressFamilySuffix)).collect(Collectors.joining(PRESS_FAMILIES_STRING_SEPARATOR));
            }

            final UnderlineSpan underlinedMessage = new UnderlineSpan();
            // The same string is passed both as the text and as the part to mark with the
            // underline span.
            CharSequence span = HPUIUtils.spanSubstring(uiModel.selectedPressFamiliesString, uiModel.selectedPressFamiliesString, underlinedMessage);
            holder.selectedPressFamilies.setText(span);
        }

        // the first row never shows the loading indicator
        boolean shouldShowPressFamiliesLoading = uiModel.isPressFamiliesLoading && position != 0;
        // The position is in the filtered list, so whichever item comes first after a query has
        // its indicator hidden.
        HPUIUtils.setVisibility(shouldShowPressFamiliesLoading, holder.pressFamilyLoading);
    }

    @Override
    public int getItemCount() {
        return filteredModels == null ? 0 : filteredModels.size();
    }

    /**
     * Unselects every item in the full list, including items hidden by the filter. It does not
     * notify the adapter, so the caller decides which rows to refresh.
     */
    void clearSelection() {
        if (uiModels != null) {
            for (SuppliesFilterItemUiModel model : uiModels) {
                model.selected = false;
            }
        }
    }

    public void setSelectedWarehouseEUID(String euid) {
        this.selectedWarehouseId = euid;
    }

    /**
     * Unknown ids are ignored. Otherwise the flag is set and every row rebinds, since only
     * uiModels was searched and the shown row position is unknown.
     */
    public void notifySiteHasPressFamilies(String euid, boolean hasPressFamilies) {
        SuppliesFilterItemUiModel model = getUIModel(euid);
        if (model != null) {
            model.showPressFamilies = hasPressFamilies;
            notifyDataSetChanged();
        }
    }

    /**
     * Linear search over the full list with a case-insensitive id match. On duplicate ids the
     * first match wins. It returns -1 when nothing matches or no items are set.
     */
    private int getUIModelIndex(String euid) {
        if (uiModels != null) {
            for (int i = 0; i < uiModels.size(); i++) {
                SuppliesFilterItemUiModel model = uiModels.get(i);
                if (model.id.equalsIgnoreCase(euid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private SuppliesFilterItemUiModel getUIModel(String euid) {
        int index = getUIModelIndex(euid);
        if (index != -1) {
            return uiModels.get(index);
        }
        return null;
    }

    /**
     * For items that show press families, this value is replaced on their next bind by the string
     * rebuilt from the cache.
     */
    public void notifySiteSelectedPressFamilies(String euid, String pressFamilies) {
        SuppliesFilterItemUiModel model = getUIModel(euid);
        if (model != null) {
            model.selectedPressFamiliesString = pressFamilies;
            notifyDataSetChanged();
        }
    }

    /**
     * The index is taken from filteredModels, so it matches the shown row. A row that is not
     * shown only has its flag updated.
     */
    public void notifySitePressFamiliesLoading(String euid, boolean isLoading) {
        SuppliesFilterItemUiModel model = getUIModel(euid);
        // indexOf matches by reference because the model defines no equals. This works because
        // both lists hold the same model objects.
        int index = filteredModels == null ? -1 : filteredModels.indexOf(model);
        if (model != null) {
            model.isPressFamiliesLoading = isLoading;
            if (index != -1) {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Both methods receive the item's id: onItemSelected for a row click, and
     * onPressFamiliesSelected for a tap on the summary row.
     */
    interface SuppliesFilterItemAdapterCallback {
        void onItemSelected(String euid);

        void onPressFamiliesSelected(String euid);
    }

    /**
     * An inner rather than static class, so the click handlers can reach the adapter's callback,
     * clearSelection and selectedWarehouseId.
     */
    class SuppliesFilterItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selection_image)
        ImageView selectionImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.ll_selected_press_families)
        LinearLayout selectedPressFamiliesLayout;
        @BindView(R.id.tv_selected_press_families)
        TextView selectedPressFamilies;
        @BindView(R.id.item_Layout)
        CardView itemLayout;
        @BindView(R.id.item_press_familiy_loading)
        View pressFamilyLoading;

        /**
         * Replaced on every bind, so the click handlers act on the item the row currently shows.
         */
        SuppliesFilterItemUiModel model;

        public SuppliesFilterItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onSelected);
            // The summary layout has its own listener, so a tap on it opens press-family selection
            // instead of selecting the row.
            selectedPressFamiliesLayout.setOnClickListener(this::onPressFamiliesSelected);
        }

        private void onPressFamiliesSelected(View v) {
            if (callback != null) {
                callback.onPressFamiliesSelected(model.id);
            }
        }

        private void onSelected(View view) {
            // Single selection: every item is cleared before this one is marked.
            clearSelection();
            model.selected = true;

            int adapterPosition = getAdapterPosition();
            // selected was just set to true, so this is simply adapterPosition != 0. Clicking the
            // first row stores false; any other row stores true, and so does NO_POSITION (-1).
            boolean isNotShipToMySite = model.selected && adapterPosition != 0;
            PrintOSPreferences.getInstance(view.getContext()).setChannelViewingCustomerInventory(selectedWarehouseId, isNotShipToMySite);

            // NO_POSITION means the holder has no current adapter position, so there is no row to
            // refresh.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(adapterPosition);
            }
            notifySelection(model.id);
        }

    }

    /**
     * The checkbox is always made visible; only its drawable and the name's text colour depend on
     * selection.
     */
    private void onItemSelected(TextView view, ImageView selectionImage, boolean selected) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), selected ? R.color.c62 : R.color.hp_default));
        selectionImage.setVisibility(View.VISIBLE);
        selectionImage.setBackground(AppCompatResources.getDrawable(context, selected ? R.drawable.checkbox_on_idle : R.drawable.checkbox_off_idle));
    }

    private void notifySelection(String euid) {
        if (callback != null) {
            callback.onItemSelected(euid);
        }
    }

    /**
     * The enclosing adapter reads and writes these private fields directly, which Java allows for
     * nested classes. isHeader stays false unless setIsHeader is called.
     */
    static class SuppliesFilterItemUiModel {
        private String id;
        private String displayName;
        private boolean selected;
        private boolean showPressFamilies;
        public boolean isPressFamiliesLoading;
        public String selectedPressFamiliesString;
        private boolean isHeader;

        SuppliesFilterItemUiModel(String euid, String displayName, boolean selected, boolean showPressFamilies) {
            this.id = euid;
            this.displayName = displayName;
            this.selected = selected;
            this.showPressFamilies = showPressFamilies;
        }

        public void setIsHeader(boolean isHeader) {
            this.isHeader = isHeader;
        }
    }


    /**
     * Both comparisons use only the id, so an item with an unchanged id is never reported as
     * changed. Items with null ids never match and are treated as removed and re-inserted.
     */
    public class SuppliesItemDiffCallback extends DiffUtil.Callback {

        List<SuppliesFilterItemUiModel> oldList;
        List<SuppliesFilterItemUiModel> newList;

        SuppliesItemDiffCallback(List<SuppliesFilterItemUiModel> oldList, List<SuppliesFilterItemUiModel> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty.
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            SuppliesFilterItemUiModel oldCustomer = oldList.get(oldItemPosition);
            SuppliesFilterItemUiModel newCustomer = newList.get(newItemPosition);
            return oldCustomer.id != null && newCustomer.id != null && oldCustomer.id.equals(newCustomer.id);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            SuppliesFilterItemUiModel oldCustomer = oldList.get(oldItemPosition);
            SuppliesFilterItemUiModel newCustomer = newList.get(newItemPosition);
            return oldCustomer.id != null && newCustomer.id != null && oldCustomer.id.equals(newCustomer.id);
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
