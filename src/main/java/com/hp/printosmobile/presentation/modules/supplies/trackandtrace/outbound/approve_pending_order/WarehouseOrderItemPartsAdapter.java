/*
 * Shows the parts of one customer order as RecyclerView rows. Each row has a category icon, an
 * optional currency symbol, the name and description, the requested quantity and, when updated,
 * the approved quantity. The item list comes from the customer order view model and is sorted once
 * in the constructor; updateItem later replaces rows in place by ID. Warehouse and customer supply
 * maps and the aggregation map are looked up by the part's trimmed name. The warehouse map feeds
 * the currency symbol, and all three go to OrderItemPartDetailsActivity when a row is tapped. A
 * header marks the first non-track-and-trace part that follows a track-and-trace one.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.InventoryDataModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTCustomerOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOrderItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTOutboundItem;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseOrderItemPartsAdapter extends RecyclerView.Adapter<WarehouseOrderItemPartsAdapter.WarehouseOrderItemViewHolder> {

    private final TTCustomerOrderViewModel customerOrderViewModel;
    private final List<TTOutboundItem> itemsList;
    private final Map<String, OrderPartAggregationData> orderPartAggregationMap;
    /**
     * Created empty on first access through getWarehouseSummary, or replaced by setPartSupplyMap.
     */
    private Map<String, SuppliesItemViewModel> warehouseSummary;
    private Map<String, SuppliesItemViewModel> customerSummary;
    /**
     * Taken from the last non-null InventoryDataModel passed to setCustomerSummary, and false
     * until then.
     */
    private boolean isCustomerSiteApproved;

    public WarehouseOrderItemPartsAdapter(TTCustomerOrderViewModel customerOrderViewModel,
                                          Map<String, OrderPartAggregationData> orderPartAggregationMap) {
        this.customerOrderViewModel = customerOrderViewModel;
        this.itemsList = customerOrderViewModel.getOrderItemsViewModelList();
        // The list is sorted in place before any row is bound. The positions used by
        // onBindViewHolder, updateItem and the header check therefore all refer to the sorted
        // order.
        itemsList.sort(TTOutboundItem.COMPARATOR);
        this.orderPartAggregationMap = orderPartAggregationMap;
    }

    public Map<String, SuppliesItemViewModel> getWarehouseSummary() {
        // Lazy creation means callers always get a non-null map, even after
        // setPartSupplyMap(null).
        if (warehouseSummary == null) {
            warehouseSummary = new HashMap<>();
        }
        return warehouseSummary;
    }

    @Override
    public WarehouseOrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.warehouse_order_item_part_row, parent, false);
        return new WarehouseOrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WarehouseOrderItemViewHolder holder, int position) {
        TTOutboundItem orderItem = getOrderItem(position);
        holder.bind(orderItem);
        // The header decision needs the neighbouring row, so it is made here rather than in the
        // holder's bind.
        holder.setNonTTItemsHeaderVisibility(isPositionFirstNonTT(position, orderItem));
    }

    public TTOutboundItem getOrderItem(int position) {
        return itemsList.get(position);
    }

    /**
     * Returns true only when there are at least two rows, this row's part is not track-and-trace,
     * and the previous row's part is track-and-trace. A missing part number on either row gives
     * false. For example, with parts [TT, TT, non-TT, non-TT], position 2 returns true and
     * position 3 returns false because its previous row is also non-TT.
     */
    private boolean isPositionFirstNonTT(int pos, TTOutboundItem orderItem) {
        boolean allItemsAreNonTT = getItemCount() > 1;
        PartNumber partNumber = orderItem.getPartNumber();
        Boolean isNonTrackAndTraceItem = null;
        if (partNumber != null) {
            isNonTrackAndTraceItem = !partNumber.isTrackAndTrace();
        }
        Boolean previousItemIsTT = null;
        int previousPosition = pos - 1;
        // The upper bound holds for any valid position. The lower bound is what makes position 0
        // return false, since it has no previous row.
        if (previousPosition >= 0 && previousPosition < getItemCount()) {
            PartNumber previousPartNumber = getOrderItem(previousPosition).getPartNumber();
            if (previousPartNumber != null) {
                previousItemIsTT = previousPartNumber.isTrackAndTrace();
            }
        }

        return allItemsAreNonTT && isNonTrackAndTraceItem != null && previousItemIsTT != null &&
                isNonTrackAndTraceItem && previousItemIsTT;
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Replaces the whole warehouse map rather than merging into it. A null passed here becomes an
     * empty map on the next getWarehouseSummary call.
     */
    public void setPartSupplyMap(Map<String, SuppliesItemViewModel> supplyItemMap) {
        this.warehouseSummary = supplyItemMap;
    }

    /**
     * Compares the given material number with each row's ID, ignoring case. Only the first match
     * is replaced, and only that row is redrawn. Returns false and changes nothing when no row
     * matches.
     */
    public boolean updateItem(String materialNumber, TTOutboundItem item) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (getOrderItem(i).getID().equalsIgnoreCase(materialNumber)) {
                itemsList.set(i, item);
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    public Map<String, SuppliesItemViewModel> getCustomerSummary() {
        if (customerSummary == null) {
            customerSummary = new HashMap<>();
        }
        return customerSummary;
    }

    /**
     * Merges entries into the customer map keyed by item number, so a repeated item number keeps
     * its last entry and entries from earlier calls remain. A null model leaves both the map and
     * the approval flag unchanged, while a null list still updates the flag.
     */
    public void setCustomerSummary(InventoryDataModel customerSummary) {
        if (customerSummary != null) {
            isCustomerSiteApproved = customerSummary.isApproved();
            List<SuppliesItemViewModel> suppliesItemViewModelList = customerSummary.getSuppliesItemViewModelList();
            if (suppliesItemViewModelList != null) {
                for (SuppliesItemViewModel suppliesItemViewModel : suppliesItemViewModelList) {
                    String sku = suppliesItemViewModel.getItemNumber();
                    getCustomerSummary().put(sku, suppliesItemViewModel);
                }
            }
        }
    }

    public class WarehouseOrderItemViewHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public WarehouseOrderItemViewHolder(View itemView) {
            super(itemView);
            // The annotated fields below are bound here, so the views and templates are ready
            // before bind is called.
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        @BindView(R.id.category_image_view)
        ImageView partCategoryImage;

        @BindView(R.id.currency_text_view)
        HPTextView currencyLabel;

        @BindView(R.id.tv_part_name_desc)
        HPTextView partNameDescLabel;

        @BindView(R.id.tv_requested_qty)
        HPTextView requestedQtyLabel;

        @BindView(R.id.tv_approved_qty)
        HPTextView approvedQtyLabel;

        @BindView(R.id.iv_edit)
        View editIcon;

        @BindView(R.id.non_tt_header)
        View nonTTItemsContainer;

        @BindString(R.string.outbound_requested_qty)
        String requestedTemplate;

        @BindString(R.string.outbound_approved_qty)
        String approvedTemplate;

        /**
         * Runs on every rebind of a recycled holder. Each step sets its views for both outcomes,
         * so nothing from the previous item carries over.
         */
        public void bind(TTOutboundItem item) {
            setClickListener(item);
            setPartCategoryImage(item);
            setPartCurrencyIcon(item);
            setupPartNameDesc(item);
            setRequestedQty(item);
            setApprovedQty(item);
            setupEditIcon();
        }

        private void setupEditIcon() {
            boolean isChannelPartner = hasChannelPermissions();
            HPUIUtils.setVisibility(isChannelPartner, editIcon);
        }

        private boolean hasChannelPermissions() {
            return SimPermissionManager.getInstance().hasChannelPermission();
        }

        private void setClickListener(TTOutboundItem item) {
            // The maps and the approval flag are read when the row is tapped, not when it is
            // bound, so data set after binding is still passed on. Any of the three looked-up
            // entries may be null when that part has no entry.
            itemView.setOnClickListener(v -> HPUIUtils.debounce(v, () -> {
                String siteName = customerOrderViewModel.getRequestFromName();
                PartNumber partNumber = item.getPartNumber();
                String partNumberName = partNumber.getName();
                SuppliesItemViewModel warehouseSummary = getWarehouseSummary().get(partNumberName.trim());
                SuppliesItemViewModel customerSummary = getCustomerSummary().get(partNumberName.trim());
                OrderPartAggregationData orderPartAggregationData = orderPartAggregationMap.get(partNumberName.trim());
                OrderItemPartDetailsActivity.startActivity(context, siteName, (TTOrderItemViewModel) item,
                        warehouseSummary, customerSummary, orderPartAggregationData, isCustomerSiteApproved);
            }));
        }

        private void setApprovedQty(TTOutboundItem item) {
            // The label is hidden when the quantity was not updated, but its text is still
            // computed and set.
            boolean isVisible = item.isQuantityUpdated();
            HPUIUtils.setVisibility(isVisible, approvedQtyLabel);

            int approvedQty = item.getUpdatedQuantity();
            int mps = item.getPartNumber().getMPS();

            int numberOfBoxes = SuppliesDataManager.getNumberOfBoxes(mps, approvedQty);
            int numberOfUnits = SuppliesDataManager.getNumberOfUnits(mps, approvedQty);
            String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(numberOfBoxes, numberOfUnits, false);
            String approvedQtyText = String.format(approvedTemplate, boxesAndUnitsText);
            int color = PrintOSApplication.getAppContext().getResources().getColor(R.color.hp_blue);
            // The span covers the whole text, so the full approved line is drawn in the blue
            // color.
            CharSequence approvedQtySequence = HPUIUtils.spanSubstring(approvedQtyText, approvedQtyText, new ForegroundColorSpan(color));

            approvedQtyLabel.setText(approvedQtySequence);
        }

        private void setRequestedQty(TTOutboundItem item) {
            int requestedQty = item.getRequestedQuantity();
            int quantityRecommended = item.getQuantityRecommended();
            int mps = item.getPartNumber().getMPS();
            int numberOfBoxes = SuppliesDataManager.getNumberOfBoxes(mps, requestedQty);
            int numberOfUnits = SuppliesDataManager.getNumberOfUnits(mps, requestedQty);
            String boxesAndUnitsText = SuppliesUtils.getBoxesAndUnitsText(numberOfBoxes, numberOfUnits, false);

            String requestedQtyText = String.format(requestedTemplate, boxesAndUnitsText);
            SpannableStringBuilder spannable = new SpannableStringBuilder(requestedQtyText);

            // Only the boxes-and-units part of the line is colored, and only when more than the
            // recommended quantity was requested. For example, 12 requested against 10 recommended
            // is colored, while 10 against 10 stays plain.
            if (requestedQty > quantityRecommended) {
                int color = PrintOSApplication.getAppContext().getResources().getColor(R.color.c106);
                CharSequence requestedQtySequence = HPUIUtils.spanSubstring(requestedQtyText, boxesAndUnitsText, new ForegroundColorSpan(color));

                // The builder is emptied of its text and spans before taking the colored sequence,
                // so no plain copy stays ahead of it.
                spannable.clear();
                spannable.clearSpans();
                spannable.append(requestedQtySequence);
            }

            // Requests above the recommended quantity get a red asterisk
            if (requestedQty > quantityRecommended) {
                requestedQtyLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_asterisk_red, 0);
            } else {
                // Clears any asterisk left on a recycled row.
                requestedQtyLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            requestedQtyLabel.setText(spannable);
        }

        private void setupPartNameDesc(TTOutboundItem orderItem) {
            PartNumber partNumber = orderItem.getPartNumber();
            String partName = partNumber.getName();
            String partDesc = partNumber.getDescription();
            // String.join writes a null name or description as the text "null". For example, name
            // "ABC" and description "Ink" give "ABC-Ink".
            String partNameDescText = String.join("-", partName, partDesc);
            partNameDescLabel.setText(partNameDescText);
        }

        private void setPartCurrencyIcon(TTOutboundItem orderItem) {
            PartNumber partNumber = orderItem.getPartNumber();
            String partName = partNumber.getName();

            // A null or empty name cannot key the warehouse map, so the label is hidden without a
            // lookup.
            if (partName == null || partName.isEmpty()) {
                HPUIUtils.setVisibility(false, currencyLabel);
                return;
            }

            String currency = getCurrencySymbol(partName);
            if (currency == null || currency.isEmpty()) {
                HPUIUtils.setVisibility(false, currencyLabel);
            } else {
                currencyLabel.setText(currency);
                HPUIUtils.setVisibility(true, currencyLabel);
            }
        }

        private void setPartCategoryImage(TTOutboundItem orderItem) {
            // The icon resource comes from the part's category enum and is resolved against the
            // row's context.
            SuppliesItemViewModel.Category category = orderItem.getPartNumber().getCategoryEnum();
            Drawable partCategoryImageDrawable = AppCompatResources.getDrawable(context, category.getIconResourceId());
            partCategoryImage.setImageDrawable(partCategoryImageDrawable);
        }

        public void setNonTTItemsHeaderVisibility(boolean visible) {
            HPUIUtils.setVisibility(visible, nonTTItemsContainer);
        }
    }

    /**
     * Returns null when the warehouse map has no entry for the trimmed code, when the net price is
     * zero or negative, or when the currency is empty; the caller hides the label in each of these
     * cases. Otherwise HPLocaleUtils turns the currency code into the unit shown on the row.
     */
    String getCurrencySymbol(String partCode) {
        SuppliesItemViewModel suppliesItemViewModel = getWarehouseSummary().get(partCode.trim());
        if (suppliesItemViewModel == null) {
            return null;
        }

        String currency = suppliesItemViewModel.getCurrency();
        boolean isPriceInfoAvailable = suppliesItemViewModel.getNetPrice() > 0 && !TextUtils.isEmpty(currency);
        if (!isPriceInfoAvailable) {
            return null;
        }

        return HPLocaleUtils.getCurrencyUnit(currency);
    }

}
