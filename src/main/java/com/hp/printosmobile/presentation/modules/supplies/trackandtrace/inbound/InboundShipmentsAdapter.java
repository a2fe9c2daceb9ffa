/*
 * RecyclerView adapter that turns InboundShipmentsViewModel items into shipment cards.
 * onBindViewHolder builds each card's shipment-number and updated-date lines as spannables in
 * which the inserted value is bold and coloured, and it passes the box and unit counts to the
 * ScannedSerialsGallery. Each holder remembers the shipment number it is bound to and posts an
 * InboundShipmentClickedEvent when tapped. One adapter-wide flag, shared by all holders, blocks
 * further taps for 300 ms. setData replaces the list and redraws every row.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundShipmentClickedEvent;
import com.hp.printosmobilelib.core.utils.HPDateUtils;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.List;

public class InboundShipmentsAdapter extends RecyclerView.Adapter<InboundShipmentsAdapter.ShipmentViewHolder> {
    /**
     * Day-first pattern passed to HPDateUtils.formatDate for the updated-date line.
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private Context context;
    private List<InboundShipmentsViewModel> models;
    /**
     * Shared by every holder, so a tap on any card blocks taps on all cards until the delayed
     * reset runs.
     */
    private boolean itemsClickabled;

    public InboundShipmentsAdapter(Context context, List<InboundShipmentsViewModel> models) {
        this.context = context;
        this.models = models;
        itemsClickabled = true;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return models == null ? 0 : models.size();
    }

    @Override
    public ShipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ShipmentViewHolder(inflater.inflate(R.layout.track_trace_shipments_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ShipmentViewHolder holder, int position) {
        InboundShipmentsViewModel model = models.get(position);
        // Stored on the holder so that the click listener posts the number of the row currently
        // bound to this recycled holder.
        holder.shipmentNumber = model.getNumber();
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD));
        int textColor = context.getResources().getColor(R.color.hp_default);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(textColor);
        String wrappedShipmentNumber = context.getString(R.string.track_trace_shipment_number, model.getNumber());
        // Finds the number inside the formatted text. For example, if the text is a 10-character
        // prefix followed by a 6-character number, start is 10 and end is 16.
        int start = wrappedShipmentNumber.indexOf(model.getNumber());
        int end = start + model.getNumber().length();
        Spannable shipmentNumberSpannable = new SpannableString(wrappedShipmentNumber);
        // The styled range begins one character before the number, so in the example above,
        // indices 9 to 16 are bold and coloured, which includes the character just ahead of the
        // number.
        shipmentNumberSpannable.setSpan(typefaceSpan, start - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shipmentNumberSpannable.setSpan(textColorSpan, start - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.shipmentNumberTextView.setText(shipmentNumberSpannable);

        // The date line uses the same indexOf approach, but its styled range starts exactly at the
        // date, with no extra leading character.
        String updatedDate = HPDateUtils.formatDate(model.getUpdateDate(), DATE_FORMAT);
        String wrappedDate = context.getString(R.string.track_trace_shipment_update_date, updatedDate);
        start = wrappedDate.indexOf(updatedDate);
        end = start + updatedDate.length();
        Spannable updatedDateSpannable = new SpannableString(wrappedDate);
        // The same span instances styled the number line above and are now reused for the date
        // line.
        updatedDateSpannable.setSpan(typefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        updatedDateSpannable.setSpan(textColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.updatedDateTextView.setText(updatedDateSpannable);

        int boxesCount =  model.getBoxesCount();
        int unitsCount = model.getUnitsCount();
        // Every card passes 0 as the first value, with the model's box count and unit count as the
        // other two.
        holder.scannedSerialsGallery.update(0, boxesCount, unitsCount);
    }

    public void setData(List<InboundShipmentsViewModel> models) {
        this.models = models;
        // Rebinds every row, since no per-item change range is reported.
        notifyDataSetChanged();
    }

    class ShipmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shipment_number)
        TextView shipmentNumberTextView;
        @BindView(R.id.updated_date)
        TextView updatedDateTextView;
        @BindView(R.id.scanned_serials_gallery)
        ScannedSerialsGallery scannedSerialsGallery;
        String shipmentNumber;

        ShipmentViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields before any bind or click reads them.
            ButterKnife.bind(this, itemView);

            // Ignore further clicks for a short time so a shipment is opened only once.
            itemView.setOnClickListener(v -> {
                // shipmentNumber is null until the first bind, so taps before that are ignored, as
                // are taps made while the shared flag is off.
                if (shipmentNumber != null && itemsClickabled) {
                    itemsClickabled = false;
                    new InboundShipmentClickedEvent(shipmentNumber).selfPost();
                    // new Handler() uses the looper of the thread creating this holder, so the
                    // reset runs on that same thread.
                    Handler handler = new Handler();
                    // Re-enables taps on every card 300 ms after the accepted click.
                    handler.postDelayed(() -> itemsClickabled = true, 300);
                }
            });
        }
    }
}
