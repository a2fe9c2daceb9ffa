/*
 * Holds its own copy of the business units, replaced whole by bind, and shows each row with its
 * display name. A row is marked selected by comparing its unit with the one saved in preferences
 * at bind time, so a new saved selection shows only once the rows are rebound. A tap passes the
 * row's model to the callbacks with shouldPerformClick set to true.
 */
package com.hp.printosmobile.presentation.modules.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.databinding.BusinessUnitItemBinding;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu's grid of the organization's business units (divisions). The one saved as selected is
 * shown selected; a tap hands the unit to the callbacks.
 */
public class BusinessUnitAdapter extends RecyclerView.Adapter<BusinessUnitAdapter.BusinessUnitViewHolder> {

    public interface BusinessUnitsAdapterCallbacks {
        /**
         * This adapter always passes true for shouldPerformClick.
         */
        void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel, boolean shouldPerformClick);
    }

    private final BusinessUnitsAdapterCallbacks callbacks;
    /**
     * A private copy: changes to the list given to bind don't show until the next bind.
     */
    private final List<BusinessUnitViewModel> businessUnits = new ArrayList<>();

    public BusinessUnitAdapter(BusinessUnitsAdapterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void bind(List<BusinessUnitViewModel> businessUnitViewModels) {
        // Cleared first, so a null argument empties the grid; every row is then redrawn.
        businessUnits.clear();
        if (businessUnitViewModels != null) {
            businessUnits.addAll(businessUnitViewModels);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BusinessUnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusinessUnitViewHolder(BusinessUnitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessUnitViewHolder holder, int position) {
        BusinessUnitViewModel businessUnitViewModel = businessUnits.get(position);
        holder.binding.businessUnitName.setText(businessUnitViewModel.getBusinessUnit().getBusinessUnitDisplayName(false));
        // Compared by identity with the saved unit; a row whose unit differs, or any row when none
        // is saved, is shown unselected.
        holder.itemView.setSelected(businessUnitViewModel.getBusinessUnit()
                == PrintOSPreferences.getInstance().getSelectedBusinessUnit());
        // Set again on each bind, so a recycled view reports the model of the row it now shows.
        holder.itemView.setOnClickListener(v -> {
            // Callbacks may be null; taps are then ignored.
            if (callbacks != null) {
                callbacks.onBusinessUnitSelected(businessUnitViewModel, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return businessUnits.size();
    }

    static class BusinessUnitViewHolder extends RecyclerView.ViewHolder {

        final BusinessUnitItemBinding binding;

        BusinessUnitViewHolder(BusinessUnitItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
