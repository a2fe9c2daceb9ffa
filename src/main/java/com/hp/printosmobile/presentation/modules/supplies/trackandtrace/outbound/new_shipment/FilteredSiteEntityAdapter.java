/*
 * RecyclerView adapter that shows the sites matching a search text. The displayed list starts
 * empty and is filled only by the adapter's Filter. getFilter creates a single Filter on first
 * use. Its performFiltering builds matches from originalList by a case-insensitive substring test
 * on display name or end-user id, and publishResults refills filteredList and redraws all rows.
 * Tapping a row does not call a listener; it posts a SiteEntityClickedEvent carrying that row's
 * model.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;

import java.util.ArrayList;
import java.util.List;

public class FilteredSiteEntityAdapter extends RecyclerView.Adapter<SiteEntityViewHolder> implements Filterable {

    /**
     * Created lazily by getFilteredList and empty until the first filter result arrives, so
     * getItemCount is 0 before any search.
     */
    private List<SiteEntityViewModel> filteredList;
    /**
     * Kept by reference, so later changes to the caller's list affect later filtering.
     */
    private final List<SiteEntityViewModel> originalList;
    private Filter sitesFilter;

    public FilteredSiteEntityAdapter(List<SiteEntityViewModel> originalList) {
        this.originalList = originalList;
    }

    @NonNull
    @Override
    public SiteEntityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.site_entity_item, parent, false);
        return new SiteEntityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SiteEntityViewHolder holder,
                                 int position) {
        // position indexes the same filtered list that getItemCount measures, so the two stay
        // consistent.
        final SiteEntityViewModel model = getFilteredList().get(position);
        holder.bind(model);
        // The lambda captures this bind's model, and rebinding a recycled holder replaces the
        // listener with the new model.
        holder.itemView.setOnClickListener(v -> publishClickedEvent(model));
    }

    private void publishClickedEvent(final SiteEntityViewModel model) {
        SiteEntityClickedEvent event = new SiteEntityClickedEvent(model);
        event.selfPost();
    }

    @Override
    public int getItemCount() {
        return getFilteredList().size();
    }

    /**
     * Never returns null, and it returns the live backing list, so outside edits change the rows
     * without a notify call.
     */
    public List<SiteEntityViewModel> getFilteredList() {
        if(this.filteredList == null) {
            this.filteredList = new ArrayList<>();
        }
        return filteredList;
    }

    @Override
    public Filter getFilter() {
        // A single Filter instance is reused for every query.
        if (sitesFilter == null) {
            sitesFilter = new Filter() {

                @Override
                protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                    List<SiteEntityViewModel> filtered = getFilteredSites(charSequence);

                    final Filter.FilterResults results = new Filter.FilterResults();
                    results.count = filtered.size();
                    results.values = filtered;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                    getFilteredList().clear();
                    getFilteredList().addAll((List<SiteEntityViewModel>) filterResults.values);
                    notifyDataSetChanged();
                }
            };
        }

        return sitesFilter;
    }

    public List<SiteEntityViewModel> getOriginalList() {
        return originalList;
    }

    private List<SiteEntityViewModel> getFilteredSites(CharSequence
                                                               constraint) {
        final List<SiteEntityViewModel> filtered = new ArrayList<>();
        // An empty or null query returns no sites, so clearing the search empties the list instead
        // of showing all sites.
        if(TextUtils.isEmpty(constraint)) {
            return filtered;
        }

        for (final SiteEntityViewModel site : getOriginalList()) {
            final String displayName = site.getDisplayName();
            // Both sides are lowercased, so the query "lon" matches the display name "London Hub";
            // a site matched by name skips the id check.
            if (!TextUtils.isEmpty(displayName) &&
                    displayName.toLowerCase().contains(constraint.toString().toLowerCase())) {
                filtered.add(site);
                // Already matched by name, don't add it a second time for the id.
                continue;
            }
            // A site whose name does not match is still included if its end-user id contains the
            // query.
            final String endUserID = site.getEndUserID();
            if (!TextUtils.isEmpty(endUserID) &&
                    endUserID.toLowerCase().contains(constraint.toString().toLowerCase())) {
                filtered.add(site);
            }
        }

        return filtered;
    }
}
