/*
 * Fills a RecyclerView with hidden supply items, one row per SuppliesItemViewModel showing a
 * category icon, an item number and a description. updateItems swaps in a new list and redraws
 * everything. onBindViewHolder fills each row and decides from stored preferences and permissions
 * whether its unhide button is shown. A tap on unhide passes a shared clickable guard, notifies
 * the callback and then calls SuppliesObservableUtils.hidePart. Because the flag belongs to the
 * adapter, one tap blocks the unhide button in every row.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.hiddenItems;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;

import java.util.List;

public class HiddenItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied; null means no items, so getItemCount returns 0.
     */
    private List<SuppliesItemViewModel> models;
    private HiddenItemsListAdapterCallback callback;
    private boolean clickable = true;

    public HiddenItemsListAdapter(HiddenItemsListAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public void updateItems(List<SuppliesItemViewModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SupplyItemViewHolder(inflater.inflate(R.layout.dialog_supplies_hidden_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list yields no model, and the row's views are then left as they are.
        SuppliesItemViewModel model = models != null && !models.isEmpty() ? models.get(position) : null;
        if(model == null) {
            return;
        }

        SupplyItemViewHolder itemViewHolder = (SupplyItemViewHolder)holder;
        itemViewHolder.viewModel = model;

        itemViewHolder.itemNumberTextView.setText(model.getItemNumber());

        if(model.getDescription() != null) {
            itemViewHolder.itemDescriptionTextView.setText(model.getDescription());
        } else {
            // The text is cleared explicitly so a recycled row never shows the previous item's
            // description.
            itemViewHolder.itemDescriptionTextView.setText(null);
        }

        String customerEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        boolean isCustomerSelected = PrintOSPreferences.getInstance().getChannelViewingCustomerInventory(customerEuid);

        itemViewHolder.categoryImageView.setBackground(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                SuppliesItemViewModel.Category.getCategory(model.getCategory()).getIconResourceId(), null));

        // The button is shown with SIM permission, or with channel permission while no customer
        // inventory is being viewed. For example, a user with only channel permission and a
        // customer selected gets View.GONE.
        itemViewHolder.unhideButton.setVisibility((SuppliesDataManager.hasSIMPermissions() ||
                (SuppliesDataManager.hasChannelPermissions() && !isCustomerSelected)) ? View.VISIBLE : View.GONE);
    }

    /**
     * Clicks are blocked for 300 ms. The Handler uses the calling thread's looper, which is the UI
     * thread when this is called from a click.
     */
    public void freezeClicks() {
        clickable = false;
        new Handler().postDelayed(() -> clickable = true, 300);
    }

    public interface HiddenItemsListAdapterCallback {
        void onHideItemClicked();
    }

    class SupplyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_image_view)
        ImageView categoryImageView;
        @BindView(R.id.item_number_text_view)
        TextView itemNumberTextView;
        @BindView(R.id.item_description_text_view)
        TextView itemDescriptionTextView;
        @BindView(R.id.unhide_button)
        View unhideButton;

        /**
         * Reassigned on every bind so that the click handler acts on the item the row currently
         * shows.
         */
        SuppliesItemViewModel viewModel;

        SupplyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.unhide_button)
        void onUnhideClicked() {
            if(!clickable) {
                return;
            }
            // The freeze happens before the viewModel check, so even a tap on a row without a
            // model starts the 300 ms pause.
            freezeClicks();

            if(viewModel == null) {
                return;
            }

            // The callback runs before hidePart, so the popup's loading indicator is already
            // visible when the request starts.
            if (callback != null) {
                callback.onHideItemClicked();
            }

            SuppliesObservableUtils.hidePart(viewModel, false);
        }
    }
}
