/*
 * Shows business unit cards in a RecyclerView, keeps one of them highlighted and reports taps to a
 * callback. setBU replaces the cards and their width, then picks the card whose business unit
 * matches BusinessUnitManager's current unit, or the first card if none matches. onBindViewHolder
 * sizes and colours each card from that selected position. A tap moves the selection, rebinds the
 * old and new cards, and only then tells the callback.
 */
package com.hp.printosmobile.presentation.modules.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.utils.ImageLoadingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The business unit cards of the filter screen. One card is selected: at first the business unit
 * shown on the main screen, then the one tapped.
 */
public class FilterBUAdapter extends RecyclerView.Adapter<FilterBUAdapter.BuCardViewHolder> {

    /**
     * Receives the tapped card's adapter position and business unit after the adapter has already
     * moved its own highlight.
     */
    public interface BuSelectionCallback {
        void onBusinessUnitSelected(int adapterPosition, BusinessUnitEnum businessUnit);
    }

    /**
     * What a card shows: its business unit, title and the image (url) of a sample press.
     */
    public static class BuCardUiModel {
        final BusinessUnitEnum businessUnit;
        final String title;
        /**
         * Used as a URL: it is given to ImageLoadingUtils.setLoadedImageFromUrl together with
         * R.drawable.press_default.
         */
        final String imageRes;

        public BuCardUiModel(BusinessUnitEnum businessUnit, String title, String imageRes) {
            this.businessUnit = businessUnit;
            this.title = title;
            this.imageRes = imageRes;
        }
    }

    private final BuSelectionCallback callback;
    private final List<BuCardUiModel> items = new ArrayList<>();
    /**
     * Width forced onto every card's layout params at bind time; it stays 0 until setBU is called.
     */
    private int itemWidth;
    /**
     * Index into items of the highlighted card; with no cards it still reads 0, so
     * getSelectedPosition can return a position that does not exist.
     */
    private int selectedPosition = 0;

    public FilterBUAdapter(BuSelectionCallback callback) {
        this.callback = callback;
    }

    public void setBU(List<BuCardUiModel> models, int itemWidth) {
        items.clear();
        items.addAll(models);
        this.itemWidth = itemWidth;

        // Reset first so that a unit missing from the new list falls back to the first card; if
        // several cards carry the current unit, the loop keeps the last one.
        selectedPosition = 0;
        BusinessUnitViewModel current = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        for (int i = 0; i < items.size(); i++) {
            if (current != null && items.get(i).businessUnit == current.getBusinessUnit()) {
                selectedPosition = i;
            }
        }
        // The whole list is refreshed because both the cards and the selection may have changed.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public BuCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_bu_card, parent, false);
        return new BuCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BuCardViewHolder holder, int position) {
        BuCardUiModel model = items.get(position);

        // Set on every bind because the width given to setBU replaces the width from the layout.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemWidth;
        holder.itemView.setLayoutParams(params);

        holder.title.setText(model.title);
        ImageLoadingUtils.setLoadedImageFromUrl(holder.itemView.getContext(), holder.image, model.imageRes,
                R.drawable.press_default, null, false);

        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.c62 : R.color.hp_black));

        // The position is read when the tap happens, not captured at bind, so it stays right after
        // the list changes; NO_POSITION means the holder is no longer in the list, so the tap is
        // dropped.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = adapterPosition;
            // The old and new positions are both rebound so the old card loses its highlight;
            // tapping the card that is already selected rebinds it twice and still calls back.
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            callback.onBusinessUnitSelected(adapterPosition, items.get(adapterPosition).businessUnit);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BuCardViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        BuCardViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.filter_bu_image);
            title = itemView.findViewById(R.id.filter_bu_title);
        }
    }
}
