/*
 * Shows each open shipment as a row with its date and number, box and unit totals, and a
 * received-state icon. Rows are bound from a list the owner can replace through setShipments.
 * Tapping a row hands that row's model to the callbacks, which the close-shipments screen uses to
 * open proof of delivery. The adapter only reads the models; the caller changes their flags and
 * then notifies.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.closeshipments;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.List;

public class OpenShipmentsListAdapter extends RecyclerView.Adapter<OpenShipmentsListAdapter.ShipperViewHolder>{

    /**
     * Same list instance the activity holds; a null list reports zero items.
     */
    private List<SuppliesOpenOrderViewModel> models;
    /**
     * May be null; taps are then ignored.
     */
    private final OpenShipmentsListAdapterCallbacks callbacks;

    public OpenShipmentsListAdapter(List<SuppliesOpenOrderViewModel> models, OpenShipmentsListAdapterCallbacks callbacks) {
        this.models = models;
        this.callbacks = callbacks;
    }

    @Override
    public OpenShipmentsListAdapter.ShipperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shipment_data_item, parent, false);
        return new ShipperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShipperViewHolder holder, int position) {

        // The holder keeps the bound model so its click listener reports the row currently shown,
        // even after the holder is reused.
        final SuppliesOpenOrderViewModel model = models.get(position);
        holder.model = model;
        // A missing date gives an empty date part, so the line still reads " - " followed by the
        // number.
        String date = model.getDate() == null ? "" : HPDateUtils.formatDate(model.getDate(),
                PrintOSApplication.getAppContext().getString(R.string.date_range_different_year),
                null);

        String number = PrintOSApplication.getAppContext().getString(R.string.activity_scan_supplies_shipper_number_suggestion,
                !TextUtils.isEmpty(model.getNumber()) ? model.getNumber() : "");

        holder.orderDescriptionTV.setText(String.format("%s - %s", date, number));

        int totalBoxes = 0;
        int totalUnits = 0;

        // Each part's quantity is split into full boxes of MPS units plus leftover units. For
        // example, quantity 25 with MPS 10 adds 2 boxes and 5 units. An MPS of 0 counts everything
        // as units and avoids dividing by zero.
        for(ScannedShipperItemViewModel.ShipmentItemData data: model.getPartNumberData()){
            if(data.getMPS() != 0) {
                totalBoxes += data.getQuantity() / data.getMPS();
                totalUnits += data.getQuantity() % data.getMPS();
            } else {
                totalUnits += data.getQuantity();
            }
        }

        String formattedBoxes = SuppliesUtils.getBoxesAndUnitsText(totalBoxes, totalUnits, false);
        SpannableString spannableString = new SpannableString(formattedBoxes);

        holder.orderQuantityTextView.setText(spannableString);

        // Unedited rows show the unknown icon. Edited rows show the yes icon when received and the
        // delivered icon otherwise.
        holder.stateImageView.setImageResource(model.isEdited() ?
                    model.isReceived() ? R.drawable.icon_40_shipment_yes : R.drawable.icon_40_shipment_delivered
                    :
                    R.drawable.icon_40_shipment_unknown
            );

    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged afterwards.
     */
    public void setShipments(List<SuppliesOpenOrderViewModel> shipments) {
        this.models = shipments;
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * Implemented by the owning screen to react to a tapped shipment.
     */
    interface  OpenShipmentsListAdapterCallbacks{
        void onShipmentItemClicked(SuppliesOpenOrderViewModel shipment);
    }

    public class ShipperViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.order_description_text_view)
        TextView orderDescriptionTV;
        @BindView(R.id.order_quantity_text_view)
        TextView orderQuantityTextView;
        @BindView(R.id.state_image_view)
        ImageView stateImageView;

        /**
         * Set on every bind; null until the holder is first bound.
         */
        SuppliesOpenOrderViewModel model;

        ShipperViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // One listener per holder reads model when the tap happens, so it does not need
            // re-attaching on bind.
            view.setOnClickListener(v -> {
                if(callbacks != null){
                    callbacks.onShipmentItemClicked(model);
                }

            });
        }
    }

}
