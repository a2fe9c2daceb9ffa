/*
 * Supplies the rows of the serial breakdown list. Row 0 is the parent serial, and each following
 * row is one of its sub-serials, sorted once in the constructor with the view model's
 * serialComparator. Each row shows the serial number, a unit count for serials that are not units,
 * and a type icon, plus spacers that indent sub-serials and separate every row but the last. The
 * context passed in is used for strings and drawables.
 */
package com.hp.printosmobile.presentation.modules.supplies.components;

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
import com.hp.printosmobile.utils.HPLocaleUtils;

import java.util.Collections;
import java.util.List;

public class SerialContentBreakdownAdapter extends RecyclerView.Adapter<SerialContentBreakdownAdapter.ShipmentPartViewHolder> {

    private ShipmentPartSerialsViewModel.SingleSerialViewModel parentSerial;
    private List<ShipmentPartSerialsViewModel.SingleSerialViewModel> breakDownSerials;
    private Context context;
    /**
     * Icon for rows whose type is neither pallet nor box.
     */
    private int unitDrawableID;

    SerialContentBreakdownAdapter(Context context, ShipmentPartSerialsViewModel.SingleSerialViewModel parentSerial, int unitDrawableID) {
        this.context = context;
        this.unitDrawableID = unitDrawableID;
        this.parentSerial = parentSerial;
        if (this.parentSerial != null) {
            this.breakDownSerials = this.parentSerial.getSubSerials();
            // A null sub-serial list stays null, which yields a list holding only the parent row.
            if (breakDownSerials != null) {
                Collections.sort(breakDownSerials, ShipmentPartSerialsViewModel.SingleSerialViewModel.serialComparator);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, a parent with 3 sub-serials gives 4 rows, and a null parent gives 0, so
        // onBindViewHolder never reads a null parent.
        return parentSerial == null ? 0 : (breakDownSerials == null ? 0 : breakDownSerials.size()) + 1; //we include the parent serial too
    }

    @Override
    public ShipmentPartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.track_trace_serial_breakdown_item, parent, false);
        return new ShipmentPartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShipmentPartViewHolder holder, int position) {
        // Shifts by one because position 0 is the parent, so position 3 maps to sub-serial index
        // 2.
        int subSerialIndex = position - 1;
        ShipmentPartSerialsViewModel.SingleSerialViewModel singleSerialViewModel;
        if (subSerialIndex < 0) { //first cell is for the parent serial
            singleSerialViewModel = this.parentSerial;
        } else {
            singleSerialViewModel = breakDownSerials.get(subSerialIndex);
        }

        // Only sub-serial rows are indented.
        holder.leftSpacer.setVisibility(subSerialIndex < 0 ? View.GONE : View.VISIBLE);

        // A null serial fills the format string with an empty string.
        String serialNumber = context.getString(R.string.track_trace_default_number, singleSerialViewModel.getSerial() == null ? "" : singleSerialViewModel.getSerial());
        holder.serialNumberTextView.setText(serialNumber);
        // Exactly one unit picks the singular string; any other count, including zero, uses the
        // plural string.
        int unitStringID = singleSerialViewModel.getNumberOfUnits() == 1 ? R.string.track_trace_one_unit : R.string.track_trace_units;
        holder.unitsTextView.setText(context.getString(unitStringID, HPLocaleUtils.getLocalizedValue(singleSerialViewModel.getNumberOfUnits())));
        // Unit serials hide the count, and the unit tag below is shown in its place.
        holder.unitsTextView.setVisibility(singleSerialViewModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.UNIT ? View.GONE : View.VISIBLE);
        // With 4 rows, positions 0 to 2 get the bottom spacer and position 3 does not.
        holder.bottomSpacer.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.unitX1Tag.setVisibility(singleSerialViewModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.UNIT ? View.VISIBLE : View.GONE);

        // Pallets and boxes get fixed drawables, and every other type uses unitDrawableID. Any
        // exception while loading the icon is swallowed, which leaves the image view showing
        // whatever drawable it already had.
        try {
            int iconID = singleSerialViewModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.PALLET ? R.drawable.box_icon_container_icon_set_softiconsm_39 : (singleSerialViewModel.getSerialType() == ShipmentPartSerialsViewModel.SerialType.BOX ? R.drawable.box : unitDrawableID);
            holder.itemImageView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), iconID, null));
        } catch (Exception ignored) { }
    }

    /**
     * Holds one row's views, bound once from the inflated item view and reused on every rebind.
     */
    class ShipmentPartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left_spacer)
        View leftSpacer;

        @BindView(R.id.unit_x_1_tag)
        View unitX1Tag;

        @BindView(R.id.item_image_view)
        ImageView itemImageView;

        @BindView(R.id.serial_number_text_view)
        TextView serialNumberTextView;

        @BindView(R.id.number_of_units_text_view)
        TextView unitsTextView;

        @BindView(R.id.bottom_spacer)
        View bottomSpacer;

        ShipmentPartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
