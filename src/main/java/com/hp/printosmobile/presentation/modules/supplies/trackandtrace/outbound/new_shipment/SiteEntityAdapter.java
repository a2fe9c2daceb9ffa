/*
 * Lists site entities in a RecyclerView, one site_entity_item row each, and posts a
 * SiteEntityClickedEvent when a row is tapped. The adapter keeps its own list copy of the items
 * given to the constructor or to setItems.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SiteEntityAdapter extends RecyclerView.Adapter<SiteEntityViewHolder> {

    /**
     * getSiteEntityViewModels replaces a null list with an empty one, so code reading through it
     * never sees null.
     */
    private List<SiteEntityViewModel> siteEntityViewModels;

    public SiteEntityAdapter(@NonNull final Collection<SiteEntityViewModel> items) {
        setItems(items);
    }

    @Override
    public SiteEntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.site_entity_item, parent, false);
        return new SiteEntityViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(SiteEntityViewHolder holder, int position) {
        // The modulo keeps the index inside the list. For positions below getItemCount it equals
        // the position; for example, position 3 of 5 items reads item 3.
        SiteEntityViewModel itemData = getSiteEntityViewModels().get(position % getItemCount());
        holder.bind(itemData);
        // The listener captures this row's item, so rebinding the holder to another position
        // replaces it with a listener for the new item.
        holder.itemView.setOnClickListener(view -> publishClickedEvent(itemData));
    }

    private void publishClickedEvent(@NonNull final SiteEntityViewModel itemData) {
        // Posted as an event rather than passed to a callback, so the adapter holds no reference
        // to whoever handles the selection.
        new SiteEntityClickedEvent(itemData).selfPost();
    }

    @Override
    public int getItemCount() {
        return getSiteEntityViewModels().size();
    }

    public void setItems(@NonNull final Collection<SiteEntityViewModel> items) {
        // Copies the items into a new list, so later changes to the caller's collection do not
        // reach the adapter. This method does not notify the RecyclerView.
        this.siteEntityViewModels = new ArrayList<>(items);
    }

    public List<SiteEntityViewModel> getSiteEntityViewModels() {
        if (this.siteEntityViewModels == null) {
            this.siteEntityViewModels = new ArrayList<>();
        }
        return this.siteEntityViewModels;
    }
}
