/*
 * RecyclerView adapter that shows each SuppliesOpenOrderViewModel as one row built from
 * supplies_open_order_item. onBindViewHolder fills the row's description, status icon, status
 * text, quantity and drill-down arrow, and each of these depends on isInTransit. Each holder keeps
 * the model it was last bound to. A row tap goes from the holder's click handler to the callback,
 * which is the activity, and only for in-transit orders.
 */
package com.hp.printosmobile.presentation.modules.supplies.openorders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;

import java.util.List;

public class SuppliesOpenOrderAdapter extends RecyclerView.Adapter<SuppliesOpenOrderAdapter.OpenOrderViewHolder>{

    /**
     * Used to load the strings and drawables for each row.
     */
    private Context context;
    /**
     * Stored as given, with no copy made, and may be null; getItemCount treats null as empty.
     */
    private List<SuppliesOpenOrderViewModel> models;
    private SuppliesOpenOrderAdapterCallback callback;

    public SuppliesOpenOrderAdapter(Context context, List<SuppliesOpenOrderViewModel> models, SuppliesOpenOrderAdapterCallback callback) {
        this.context = context;
        this.models = models;
        this.callback = callback;
    }

    public interface SuppliesOpenOrderAdapterCallback {
        void onOpenOrderClicked(SuppliesOpenOrderViewModel model);
    }

    @NonNull
    @Override
    public OpenOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplies_open_order_item,parent,false);
        OpenOrderViewHolder viewHolder = new OpenOrderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OpenOrderViewHolder openOrderViewHolder, int position) {
        SuppliesOpenOrderViewModel model = models.get(position);
        // The same date is passed as both the start and the end of the range, so the string covers
        // a single day.
        String dateString = HPLocaleUtils.getDateRangeString(context, model.getDate(), model.getDate());
        String descriptionText;
        // In-transit orders use the shipper-ID template and other orders use the order-ID
        // template; both put the date and model.getNumber() into the text.
        if (model.isInTransit()) {
           descriptionText = context.getString(R.string.supplies_open_order_description_with_shipper_id, dateString, model.getNumber());
        } else {
            descriptionText = context.getString(R.string.supplies_open_order_description_with_order_id, dateString, model.getNumber());
        }

        // Holders are recycled, so the model must be reset on every bind for a click to act on the
        // row's current order.
        openOrderViewHolder.viewModel = model;
        openOrderViewHolder.orderDescriptionTV.setText(descriptionText);
        openOrderViewHolder.transitIV.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),
                model.isInTransit() ? R.drawable.icon_delivered : R.drawable.icon_intransit, null));
        openOrderViewHolder.inTransitTV.setText(context.getString(model.isInTransit() ? R.string.supplies_open_order_in_transit :
                R.string.supplies_open_order_ordered));
        openOrderViewHolder.orderQuantityTV.setText(SuppliesUtils.getBoxesAndUnitsText(model.getBoxes(), model.getUnits(), false));
        // The drill-down arrow shows only on rows that onItemClicked will act on.
        openOrderViewHolder.drillDownIV.setVisibility(model.isInTransit() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * A non-static inner class, so it can reach the adapter's callback.
     */
    class OpenOrderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_description_text_view)
        TextView orderDescriptionTV;
        @Bind(R.id.transit_image_view)
        ImageView transitIV;
        @Bind(R.id.in_transit_text_view)
        TextView inTransitTV;
        @Bind(R.id.order_quantity_text_view)
        TextView orderQuantityTV;
        @Bind(R.id.drill_down_image_view)
        ImageView drillDownIV;
        SuppliesOpenOrderViewModel viewModel;

        OpenOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked();
                }
            });
        }

        private void onItemClicked() {
            // Ignores a tap if the holder has not been bound yet, if the order is not in transit,
            // or if no callback was supplied.
            if (viewModel == null || !viewModel.isInTransit() || callback == null) {
                return;
            }
            callback.onOpenOrderClicked(viewModel);
        }
    }
}
