/*
 * Turns a list of open-order view models into RecyclerView rows, one for each model, in list
 * order. Each row shows a date with an order or shipper number, a state icon and label, a
 * boxes-and-units quantity, and a drill-down arrow that only in-transit orders show. Each holder
 * keeps the model it was last bound to, and tapping a row posts a
 * SuppliesAdapterOpenOrderClickEvent that the activity turns into navigation.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.events.SuppliesAdapterOpenOrderClickEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;

import java.util.List;

public class SuppliesOpenOrderAdapter extends RecyclerView.Adapter<SuppliesOpenOrderAdapter.OpenOrderViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; a null list counts as zero rows.
     */
    private List<SuppliesOpenOrderViewModel> models;

    public SuppliesOpenOrderAdapter(Context context, List<SuppliesOpenOrderViewModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public OpenOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplies_open_order_item, parent, false);
        return new OpenOrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OpenOrderViewHolder holder, int position) {
        SuppliesOpenOrderViewModel viewModel = models.get(position);
        // The same date is passed as both start and end, so the range covers a single day.
        String dateRange = HPLocaleUtils.getDateRangeString(context, viewModel.getDate(), viewModel.getDate());

        String descriptionText;
        // In-transit orders use the shipper-id wording and the others use the order-id wording;
        // both formats receive the date range and the number.
        if (viewModel.isInTransit()) {
            descriptionText = context.getString(R.string.supplies_open_order_description_with_shipper_id, dateRange, viewModel.getNumber());
        } else {
            descriptionText = context.getString(R.string.supplies_open_order_description_with_order_id, dateRange, viewModel.getNumber());
        }
        // Storing the model on the holder makes a click on a recycled row report the model that
        // row currently shows.
        holder.viewModel = viewModel;
        holder.orderDescriptionTV.setText(descriptionText);
        holder.transitIV.setImageDrawable(ResourcesCompat.getDrawable(
                context.getResources(),
                viewModel.isInTransit() ? R.drawable.icon_delivered : R.drawable.icon_intransit,
                null));
        String stateText = context.getString(viewModel.isInTransit() ?
                R.string.supplies_open_order_in_transit :
                R.string.supplies_open_order_ordered);
        holder.inTransitTV.setText(stateText);
        holder.orderQuantityTV.setText(SuppliesUtils.getBoxesAndUnitsText(viewModel.getBoxes(), viewModel.getUnits(), false));
        // The drill-down arrow is GONE for orders that are not in transit, but their rows still
        // post click events.
        holder.drillDownIV.setVisibility(viewModel.isInTransit() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    class OpenOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_description_text_view)
        TextView orderDescriptionTV;
        @BindView(R.id.transit_image_view)
        ImageView transitIV;
        @BindView(R.id.in_transit_text_view)
        TextView inTransitTV;
        @BindView(R.id.order_quantity_text_view)
        TextView orderQuantityTV;
        @BindView(R.id.drill_down_image_view)
        ImageView drillDownIV;

        SuppliesOpenOrderViewModel viewModel;

        OpenOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(view1 -> onItemClicked());
        }

        private void onItemClicked() {
            // Before the first bind the holder has no model, so a click is ignored.
            if (viewModel != null) {
                new SuppliesAdapterOpenOrderClickEvent(viewModel).selfPost();
            }
        }
    }
}
