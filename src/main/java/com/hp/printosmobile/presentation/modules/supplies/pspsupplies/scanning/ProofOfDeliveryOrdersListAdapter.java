/*
 * Shows order lines in a RecyclerView, one row per supply item. For each row it fills the item
 * number and description, and splits stock quantity into boxes and units. An edited quantity is
 * shown in blue bold, and the row also gets a category icon and a currency label. The screen mode
 * fixed at construction decides whether edited quantities are highlighted and whether the edit
 * icon appears; the icon also needs PSP permission. Tapping it posts an event carrying that row's
 * item.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SimPermissionManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.events.proofofdelivery.EditProofOfDeliveryOrderClickedEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.List;

public class ProofOfDeliveryOrdersListAdapter extends RecyclerView.Adapter<ProofOfDeliveryOrdersListAdapter.OrderDataViewHolder> {

    /**
     * Keeps the caller's list reference, so later changes to that list show up on the next bind;
     * null is allowed and yields zero rows.
     */
    private List<SuppliesItemViewModel> ordersList;
    private final ProofOfDeliveryActivity.PODScreenModesEnum screenMode;

    ProofOfDeliveryOrdersListAdapter(List<SuppliesItemViewModel> ordersList, ProofOfDeliveryActivity.PODScreenModesEnum screenMode) {
        this.ordersList = ordersList;
        this.screenMode = screenMode;
    }

    @Override
    public OrderDataViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent for layout params, but does not attach, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shipper_order_data_item, viewGroup, false);
        return new OrderDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDataViewHolder holder, int i) {
        SuppliesItemViewModel currentItem = ordersList.get(i);
        // With an empty description only the item number is shown; otherwise it reads as item
        // number, dash, description.
        if (TextUtils.isEmpty(currentItem.getDescription()))
            holder.orderDescriptionTV.setText(String.format("%s", currentItem.getItemNumber()));
        else
            holder.orderDescriptionTV.setText(String.format("%s - %s", currentItem.getItemNumber(), currentItem.getDescription()));
        // Quantity is split by MPS as boxes and leftover units; for example 25 in stock with MPS
        // 12 gives 2 boxes and 1 unit. With MPS 0 the division is skipped and both stay 0.
        int boxes = 0;
        int units = 0;
        if (currentItem.getMPS() != 0) {
            boxes = currentItem.getQuantityInStock() / currentItem.getMPS();
            units = currentItem.getQuantityInStock() % currentItem.getMPS();
        }

        String orderQuantityText = SuppliesUtils.getBoxesAndUnitsText(boxes, units, false);
        Context context = PrintOSApplication.getAppContext();

        // A fresh spannable each bind means a recycled row never keeps the highlight from a
        // previous item.
        SpannableString orderQuantitySpannable = new SpannableString(orderQuantityText);
        // Highlighting only applies when the mode shows the edit button, so edited items look
        // plain in other modes.
        if (currentItem.isEdited() && screenMode.shouldShowPartsEditButton()) {
            Resources resources = context.getResources();
            orderQuantitySpannable.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.supplies_main_blue_color, null)),
                    0, orderQuantityText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            orderQuantitySpannable.setSpan(new CustomTypefaceSpan("", TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD)),
                    0, orderQuantityText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.orderQuantityTextView.setText(orderQuantitySpannable);
        // The listener is replaced on every bind, so it always posts the item now shown in this
        // row, not an earlier one.
        if (screenMode.shouldShowPartsEditButton() && SimPermissionManager.getInstance().hasPSPPermission()) {
            holder.editOrderImageView.setVisibility(View.VISIBLE);
            holder.editOrderImageView.setOnClickListener(v -> {
                holder.editOrderImageView.setEnabled(false); // This is to prevent double clicking
                // The icon is re-enabled 1000 ms later by a task posted to the view itself.
                holder.editOrderImageView.postDelayed(() -> holder.editOrderImageView.setEnabled(true), 1000);
                EditProofPfDeliveryOrderClicked(currentItem);
            });
        } else {
            holder.editOrderImageView.setVisibility(View.GONE);
        }
        holder.categoryImageView.setBackground(
                ResourcesCompat.getDrawable(
                        PrintOSApplication.getAppContext().getResources(),
                        SuppliesItemViewModel.Category.getCategory(currentItem.getCategory()).getIconResourceId(),
                        null
                )
        );
        // Currency shows only for a positive net price with a non-empty currency code; otherwise
        // the text is cleared and hidden so a recycled row doesn't show a stale currency.
        if (currentItem.getNetPrice() > 0 && !TextUtils.isEmpty(currentItem.getCurrency())) {
            String currency = HPLocaleUtils.getCurrencyUnit(currentItem.getCurrency());
            holder.currencyTextView.setText(currency);
            holder.currencyTextView.setVisibility(View.VISIBLE);
        } else {
            holder.currencyTextView.setText("");
            holder.currencyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the tapped item in an edit event and posts it.
     */
    private void EditProofPfDeliveryOrderClicked(SuppliesItemViewModel currentItem) {
        EditProofOfDeliveryOrderClickedEvent event = new EditProofOfDeliveryOrderClickedEvent(currentItem);
        event.selfPost();
    }

    /**
     * Only swaps the reference; the adapter does not notify the RecyclerView here.
     */
    public void setOrders(List<SuppliesItemViewModel> ordersList) {
        this.ordersList = ordersList;
    }

    @Override
    public int getItemCount() {
        return ordersList == null ? 0 : ordersList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as the
     * holder exists.
     */
    static class OrderDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_description_text_view)
        TextView orderDescriptionTV;
        @BindView(R.id.order_quantity_text_view)
        TextView orderQuantityTextView;
        @BindView(R.id.edit_order_image_view)
        ImageView editOrderImageView;
        @BindView(R.id.category_image_view)
        ImageView categoryImageView;
        @BindView(R.id.currency_text_view)
        TextView currencyTextView;

        OrderDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
