/*
 * Shows a searchable list of organizations in a RecyclerView, with one of them selected. The
 * constructor keeps the full list, picks the initially selected entry by id and starts a first
 * filter pass with an empty query. Later queries go through getFilter, whose results replace the
 * displayed list and redraw every row. Binding paints each row's icon by account type and marks
 * the row selected when its id matches the selected organization. A tap on a row makes it the
 * selection, redraws all rows, and reports the choice and a keyboard-hide request through the
 * callback.
 */
package com.hp.printosmobile.presentation.modules.organization;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrganizationListAdapter extends RecyclerView.Adapter<OrganizationListAdapter.OrganizationViewHolder>
        implements Filterable
{

    /**
     * Selection is held as a model object, but rows are compared by organization id, so a
     * different object with the same id also shows as selected.
     */
    OrganizationViewModel selectedOrganization = null;
    /**
     * The full list that every filter pass searches; it is not reassigned after construction, and
     * a null argument becomes an empty list.
     */
    List<OrganizationViewModel> originalOrganizationList;
    /**
     * Rows currently shown; this is null until the first filter pass publishes, which is why
     * getItemCount checks for null.
     */
    List<OrganizationViewModel> filteredOrganizationList;
    Filter filter;
    OrganizationListFragment.OrganizationListClassification classification;
    private OrganizationListAdapterCallback callback;

    public OrganizationListAdapter(List<OrganizationViewModel> organizationList, String selectedOrganizationId, OrganizationListFragment.OrganizationListClassification classification, OrganizationListAdapterCallback callback)
    {
        this.callback = callback;
        this.originalOrganizationList = (organizationList != null)
                ? organizationList : new ArrayList<OrganizationViewModel>();
        this.classification = classification;

        if (organizationList != null)
        {
            for (OrganizationViewModel viewModel : organizationList) {
                // The first entry whose id equals the given id becomes the selection; with no
                // match, or a null id, the selection stays null.
                if (viewModel.getOrganizationId().equals(selectedOrganizationId))
                {
                    selectedOrganization = viewModel;
                    break;
                }
            }
        }
        // Filtering runs off the calling thread, so the list is empty right after construction and
        // fills in when results are published. An empty query matches every name, so only the
        // classification limits this first pass.
        getFilter().filter("");

    }

    @Override
    public OrganizationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.organization_dialog_item, parent, false);
        v.setBackgroundResource(R.drawable.list_item_bg_color);

        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

        // The width is forced to fill the parent whatever the item layout declares. The params
        // exist because inflating with a parent and attachToRoot false builds them from that
        // parent.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        v.setLayoutParams(layoutParams);

        return new OrganizationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OrganizationViewHolder holder, int position) {
        OrganizationViewModel organization = filteredOrganizationList.get(position);

        holder.viewModel = organization;
        holder.organizationName.setText(organization.getOrganizationName());
        // Selection state is cleared first because holders are recycled; without this, a row
        // reused from the selected one would stay highlighted.
        holder.view.setSelected(false);
        holder.organizationName.setSelected(false);

        // With a null account type, the icon and label fall back to the unknown style, so a
        // recycled holder does not keep what it last showed.
        if (organization.getAccountType() != null) {

            int logoResource;
            int labelTextResource;

            switch (organization.getAccountType()) {
                case PSP:
                    logoResource = R.drawable.org_blue_circle;
                    labelTextResource = R.string.org_psp_label;
                    break;
                case CHANNEL:
                    logoResource = R.drawable.org_orange_circle;
                    labelTextResource = R.string.org_ch_label;
                    break;
                // HP rows get their own logo, and the label is hidden further down, so the label
                // text set here is never shown.
                case HP:
                    logoResource = R.drawable.hp;
                    labelTextResource = R.string.unknown_value;
                    break;
                default:
                    logoResource = R.drawable.org_grey_circle;
                    labelTextResource = R.string.org_unknown_label;
                    break;
            }

            holder.orgIconImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                            logoResource, null));
            holder.orgIconTextView.setText(labelTextResource);
            holder.orgIconTextView.setVisibility(organization.getAccountType() == AccountType.HP
                    ? View.GONE : View.VISIBLE);
        } else {
            holder.orgIconImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                            R.drawable.org_grey_circle, null));
            holder.orgIconTextView.setText(R.string.org_unknown_label);
            holder.orgIconTextView.setVisibility(View.VISIBLE);
        }

        // Ids are compared with null checks on both sides. For example, a selected id "7"
        // highlights the row whose id is "7", while a row with a null id is never highlighted.
        if (selectedOrganization != null &&
                selectedOrganization.getOrganizationId() != null &&
                organization.getOrganizationId() != null &&
                selectedOrganization.getOrganizationId().equals(organization.getOrganizationId()))
        {
            holder.view.setSelected(true);
            holder.organizationName.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {
        return filteredOrganizationList == null ? 0 : filteredOrganizationList.size();
    }

    public OrganizationViewModel getSelectedOrganization()
    {
        return selectedOrganization;
    }

    /**
     * Replaces the selection without calling the callback, and redraws all rows so the old
     * highlight disappears.
     */
    public void setSelectedOrganization(OrganizationViewModel organization)
    {
        this.selectedOrganization = organization;
        this.notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if(filter == null) {
            filter = new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Matching is a case-insensitive substring test: the query "ac" keeps "Acme
                    // Print" and "Pacific", and an empty query keeps every name. A row must also
                    // pass the classification, and a null classification keeps nothing.
                    final String query = constraint.toString().toLowerCase();

                    final FilterResults filterResults = new FilterResults();
                    final List<OrganizationViewModel> results = new ArrayList<OrganizationViewModel>();

                    List<OrganizationViewModel> orgs = originalOrganizationList;

                    int count = orgs.size();

                    for (int i = 0; i < count; i++) {
                        final OrganizationViewModel organization = orgs.get(i);
                        final String orgNameLowerCase = organization.getOrganizationName().toLowerCase();

                        if (orgNameLowerCase.contains(query) && 
                                classification != null && 
                                classification.include(orgs.get(i).getAccountType())) {
                            results.add(orgs.get(i));
                        }
                    }
                    filterResults.values = results;
                    filterResults.count = results.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence contraint, FilterResults results) {

                    // publishResults runs on the main thread, so the displayed list is swapped
                    // there before every row is redrawn.
                    filteredOrganizationList = (List<OrganizationViewModel>) results.values;
                    notifyDataSetChanged();

                }
            };
        }
        return filter;
    }

    /**
     * Searches the displayed list for the callback's selected id, not for the adapter's own
     * selection. It returns 0 both when the match is the first row and when there is no match or
     * no callback.
     */
    public int getSelectedOrganizationPosition(){
        int resultPosition = 0;

        if (callback != null) {
            for (int i = 0; i < filteredOrganizationList.size(); i++) {
                if (filteredOrganizationList.get(i).getOrganizationId().equals(callback.getSelectedOrganizationID())) {
                    resultPosition = i;
                    break;
                }
            }
        }

        return resultPosition;
    }

    public interface OrganizationListAdapterCallback
    {
        String getSelectedOrganizationID();
        void onUserSelectedOrganization(OrganizationViewModel viewModel);
        void requestHideSoftKeyboard();
    }

    public class OrganizationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.organization_name)
        TextView organizationName;

        @BindView(R.id.org_icon_image_view)
        ImageView orgIconImageView;

        @BindView(R.id.org_icon_text_view)
        TextView orgIconTextView;

        OrganizationViewModel viewModel;
        View view;

        public OrganizationViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            view = itemView;

            // The holder's viewModel is read at click time, so after a rebind the tap selects
            // whatever the row now shows.
            view.setOnClickListener( (View clickedView) ->{
                selectedOrganization = viewModel;
                notifyDataSetChanged();

                if (callback != null)
                {
                    callback.onUserSelectedOrganization(selectedOrganization);
                    callback.requestHideSoftKeyboard();
                }
            });
        }
    }
}
