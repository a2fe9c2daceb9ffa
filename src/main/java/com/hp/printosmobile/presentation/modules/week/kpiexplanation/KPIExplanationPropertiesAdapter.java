/*
 * Feeds the Property list of one explanation section into a RecyclerView, one label row per
 * property. setProperties replaces the whole list and refreshes every row. Each row shows the
 * formatted value as its main label and the property name beneath it.
 */
package com.hp.printosmobile.presentation.modules.week.kpiexplanation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.databinding.KpiExplanationPropertyLabelViewBinding;

import java.util.List;

/**
 * The figures of one section of a KPI explanation: each value with what it is below it.
 */
public class KPIExplanationPropertiesAdapter extends RecyclerView.Adapter<KPIExplanationPropertiesAdapter.PropertyViewHolder> {

    private List<KpiExplanationViewModel.Property> properties;

    public void setProperties(List<KpiExplanationViewModel.Property> properties) {
        this.properties = properties;
        // The new list may differ from the old one in size and content, so every row is redrawn
        // instead of tracking individual changes.
        notifyDataSetChanged();
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PropertyViewHolder(KpiExplanationPropertyLabelViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position) {
        KpiExplanationViewModel.Property property = properties.get(position);
        holder.binding.labelText.setText(property.getValue());
        holder.binding.subLabelText.setText(property.getName());
        // The image is hidden on every bind, so none of the rows, recycled ones included, ever
        // show it.
        holder.binding.propertyImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Before setProperties runs, or after it is given null, the adapter reports no rows, so
        // onBindViewHolder never reads a null list.
        return properties == null ? 0 : properties.size();
    }

    static class PropertyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding is kept so that binding a row reaches its views directly, without looking
         * them up again.
         */
        final KpiExplanationPropertyLabelViewBinding binding;

        PropertyViewHolder(KpiExplanationPropertyLabelViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
