/*
 * Binds a list of outbound orders to RecyclerView rows, each showing a status icon, the requester
 * name, the creation date and an item count, with the variable part of each label coloured black.
 * onCreateViewHolder stores the parent's Context in a field, and every text, colour and image
 * helper reads that field, so binding depends on a holder having been created first. Clicking a
 * row posts a PendingOrderClickedEvent and disables the row for CLICK_DELAY so repeated taps in
 * that window post nothing more. The list is kept by reference and read directly for each bind and
 * count.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pending_shipment;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OutboundOrderDataModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.Date;
import java.util.List;

public class PendingOrdersAdapter extends RecyclerView.Adapter<PendingOrdersAdapter.PendingOrderViewHolder> {

    /**
     * Milliseconds the row stays disabled after a click, passed to postDelayed.
     */
    private static final long CLICK_DELAY = 300;
    /**
     * Placeholder inserted into the "created" label when an order has no creation date.
     */
    public static final String EMPTY_STRING_FIELD = "-";

    private final List<OutboundOrderViewModel> orderDataModels;
    /**
     * Null until the first onCreateViewHolder call, which sets it.
     */
    private Context context;

    public PendingOrdersAdapter(List<OutboundOrderViewModel> orderDataModels) {
        this.orderDataModels = orderDataModels;
    }

    @Override
    public PendingOrdersAdapter.PendingOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context captured here is reused by Glide and by every resource lookup during
        // binding.
        this.context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.outbound_pending_order_row, parent, false);
        return new PendingOrdersAdapter.PendingOrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PendingOrdersAdapter.PendingOrderViewHolder holder, int position) {
        final OutboundOrderViewModel orderDataModel = orderDataModels.get(position);
        // The lambda captures this position's model, so when a recycled holder is rebound, its
        // listener is replaced with one for the new order.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder.itemView, orderDataModel));

        // getIcon chooses the drawable by order status.
        Glide.with(context)
                .load(getIcon(orderDataModel))
                .into(holder.iconView);

        holder.pspNameView.setText(getPSPName(orderDataModel));
        holder.createDateView.setText(getCreationTime(orderDataModel));
        holder.totalItemView.setText(getTotalItems(orderDataModel));
        OutboundOrderDataModel.OrderStatus orderStatus = orderDataModel.getOrderStatus();
        // The badge follows the customer flag for CREATED orders and the shipment flag for orders
        // in shipment. Other statuses hide it.
        if (orderStatus == OutboundOrderDataModel.OrderStatus.CREATED) {
            HPUIUtils.setVisibility(orderDataModel.isCustomerManagedByHp(), holder.managedByHp);
        } else if (orderStatus == OutboundOrderDataModel.OrderStatus.SHIPMENT_PROCESS) {
            HPUIUtils.setVisibility(orderDataModel.isShipmentManagedByHp(), holder.managedByHp);
        } else {
            HPUIUtils.setVisibility(false, holder.managedByHp);
        }
    }

    /**
     * The row is disabled before the event is posted and re-enabled after CLICK_DELAY, which
     * blocks double taps.
     */
    private void onItemClicked(View itemView, OutboundOrderViewModel dataModel) {
        debounce(itemView, false);
        new PendingOrderClickedEvent(dataModel).selfPost();
        // A Handler created with no Looper argument uses the current thread's Looper, which for a
        // click callback is the UI thread, so the re-enable runs there.
        new Handler().postDelayed(() -> debounce(itemView, true), CLICK_DELAY);
    }

    private void debounce(View itemView, boolean isClickEnabled) {
        itemView.setClickable(isClickEnabled);
        itemView.setEnabled(isClickEnabled);
    }

    /**
     * getQuantityString picks the plural form for the count and formats the count into it; the
     * highlight runs from the first occurrence of the count's digits to the end, so if the text
     * were "Total 3 items", "3 items" would be coloured.
     */
    private CharSequence getTotalItems(OutboundOrderViewModel orderDataModel) {
        int totalItems = orderDataModel.getShipmentItemsCount();
        String totalItemsString = context.getResources().getQuantityString(R.plurals.outbound_pending_order_total_items, totalItems, totalItems);
        return toBlackColor(totalItemsString, totalItemsString.substring(totalItemsString.indexOf(String.valueOf(totalItems))));
    }

    /**
     * A null date becomes "-", which is still placed into the label and highlighted.
     */
    private CharSequence getCreationTime(OutboundOrderViewModel orderDataModel) {
        Date createTime = orderDataModel.getOrderCreatedTime();
        String creationTimeString = EMPTY_STRING_FIELD;
        if (createTime != null) {
            creationTimeString = HPDateUtils.formatDate(createTime, context.getString(R.string.date_range_different_year));
        }
        String creationTimeFullString = context.getString(R.string.outbound_pending_order_created, creationTimeString);
        return toBlackColor(creationTimeFullString, creationTimeString);
    }

    private CharSequence getPSPName(OutboundOrderViewModel orderDataModel) {
        String pspName = orderDataModel.getRequestFromName();
        String pspNameFullString = context.getString(R.string.outbound_pending_order_to, pspName);
        return toBlackColor(pspNameFullString, pspName);
    }

    /**
     * Only the first occurrence of subString is coloured; if it is absent the text is returned
     * unstyled. For fullString "Created 5 Jan" and subString "5 Jan", start is 8 and end is 13.
     * The exclusive flags keep text inserted at either edge uncoloured.
     */
    private CharSequence toBlackColor(String fullString, String subString) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullString);
        if (fullString.contains(subString)) {
            int startIndex = fullString.indexOf(subString);
            int endIndex = startIndex + subString.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan((context.getResources().getColor(R.color.hp_black))), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Returns a drawable id for CREATED and SHIPMENT_PROCESS and 0 for any other status.
     */
    private int getIcon(OutboundOrderViewModel orderDataModel) {
        OutboundOrderDataModel.OrderStatus orderStatus = orderDataModel.getOrderStatus();
        if (orderStatus == OutboundOrderDataModel.OrderStatus.CREATED) {
            return R.drawable.allocated_order_ic;
        } else if (orderStatus == OutboundOrderDataModel.OrderStatus.SHIPMENT_PROCESS) {
            return R.drawable.process_item_ic;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return orderDataModels.size();
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding does not search
     * the hierarchy again.
     */
    static class PendingOrderViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private HPTextView pspNameView;
        private HPTextView createDateView;
        private HPTextView totalItemView;
        private View managedByHp;

        public PendingOrderViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            pspNameView = itemView.findViewById(R.id.tv_psp_name);
            createDateView = itemView.findViewById(R.id.tv_create_date);
            totalItemView = itemView.findViewById(R.id.tv_total_item);
            managedByHp = itemView.findViewById(R.id.iv_managed_by_hp_view);
        }
    }
}
