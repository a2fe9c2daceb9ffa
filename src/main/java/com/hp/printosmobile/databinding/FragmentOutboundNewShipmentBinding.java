/*
 * Gives typed access to the views of the fragment_outbound_new_shipment layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and pass its root to bind. bind looks up
 * twenty views by id in a fixed order, wraps the included toolbar in its own MenuToolbarBinding,
 * and only then calls the private constructor. An instance therefore exists only when every
 * required view was found; otherwise bind throws before any object is built. All fields are final
 * and assigned once in the constructor.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentOutboundNewShipmentBinding implements ViewBinding {
    /**
     * The layout's outer view, kept private and handed out through getRoot; bind casts it to
     * LinearLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clDataContainer;

    @NonNull
    public final LinearLayout clLayersContainer;

    @NonNull
    public final RelativeLayout clLoadingContainer;

    @NonNull
    public final RelativeLayout clNoDataContainer;

    @NonNull
    public final HPEditText etSearchFilter;

    /**
     * Holds the nested binding built from the included toolbar, not the include's own view, so the
     * toolbar's views are reached through this object.
     */
    @NonNull
    public final MenuToolbarBinding incToolbarLayout;

    @NonNull
    public final LinearLayout llFilterListContainer;

    @NonNull
    public final LinearLayout llOtherSectionContainer;

    @NonNull
    public final LinearLayout llSearchContainer;

    @NonNull
    public final FrameLayout llSectionsContainer;

    @NonNull
    public final LinearLayout llSelectedWarehouseCustomersSectionContainer;

    @NonNull
    public final LinearLayout llWarehousesFooter;

    @NonNull
    public final RecyclerView rvFilterList;

    @NonNull
    public final RecyclerView rvSelectedWarehouseCustomersList;

    @NonNull
    public final HPTextView tvHeader;

    @NonNull
    public final HPTextView tvNoDataMessage;

    @NonNull
    public final HPTextView tvNoSearchResultsFound;

    @NonNull
    public final HPTextView tvOtherLabel;

    @NonNull
    public final RecyclerView tvOtherList;

    @NonNull
    public final HPTextView tvSelectedWarehouseCustomersLabel;

    private FragmentOutboundNewShipmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout clDataContainer, @NonNull LinearLayout clLayersContainer,
            @NonNull RelativeLayout clLoadingContainer, @NonNull RelativeLayout clNoDataContainer,
            @NonNull HPEditText etSearchFilter, @NonNull MenuToolbarBinding incToolbarLayout,
            @NonNull LinearLayout llFilterListContainer, @NonNull LinearLayout llOtherSectionContainer,
            @NonNull LinearLayout llSearchContainer, @NonNull FrameLayout llSectionsContainer,
            @NonNull LinearLayout llSelectedWarehouseCustomersSectionContainer,
            @NonNull LinearLayout llWarehousesFooter, @NonNull RecyclerView rvFilterList,
            @NonNull RecyclerView rvSelectedWarehouseCustomersList, @NonNull HPTextView tvHeader,
            @NonNull HPTextView tvNoDataMessage, @NonNull HPTextView tvNoSearchResultsFound,
            @NonNull HPTextView tvOtherLabel, @NonNull RecyclerView tvOtherList,
            @NonNull HPTextView tvSelectedWarehouseCustomersLabel) {
        this.rootView = rootView;
        this.clDataContainer = clDataContainer;
        this.clLayersContainer = clLayersContainer;
        this.clLoadingContainer = clLoadingContainer;
        this.clNoDataContainer = clNoDataContainer;
        this.etSearchFilter = etSearchFilter;
        this.incToolbarLayout = incToolbarLayout;
        this.llFilterListContainer = llFilterListContainer;
        this.llOtherSectionContainer = llOtherSectionContainer;
        this.llSearchContainer = llSearchContainer;
        this.llSectionsContainer = llSectionsContainer;
        this.llSelectedWarehouseCustomersSectionContainer = llSelectedWarehouseCustomersSectionContainer;
        this.llWarehousesFooter = llWarehousesFooter;
        this.rvFilterList = rvFilterList;
        this.rvSelectedWarehouseCustomersList = rvSelectedWarehouseCustomersList;
        this.tvHeader = tvHeader;
        this.tvNoDataMessage = tvNoDataMessage;
        this.tvNoSearchResultsFound = tvNoSearchResultsFound;
        this.tvOtherLabel = tvOtherLabel;
        this.tvOtherList = tvOtherList;
        this.tvSelectedWarehouseCustomersLabel = tvSelectedWarehouseCustomersLabel;
    }

    /**
     * Returns the same view that was passed to bind, typed as LinearLayout rather than View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the root element are not applied from
     * any container; use the three-argument form when the parent is known.
     */
    @NonNull
    public static FragmentOutboundNewShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterwards. The parent can
     * still supply layout params this way, and bind receives the layout's own root rather than the
     * parent that LayoutInflater returns when it attaches. When attachToParent is true, parent
     * must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentOutboundNewShipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_outbound_new_shipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in a fixed order inside the labeled block missingId, and id always holds the id
     * being looked up, so the first absent view breaks out with its id still set. For example, if
     * cl_data_container is found but cl_layers_container is not, the break at the second check
     * leaves id equal to R.id.cl_layers_container and the exception names that view. No later view
     * is looked up once one is missing.
     */
    @NonNull
    public static FragmentOutboundNewShipmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_data_container;
            LinearLayout clDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (clDataContainer == null) {
                break missingId;
            }

            id = R.id.cl_layers_container;
            LinearLayout clLayersContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLayersContainer == null) {
                break missingId;
            }

            id = R.id.cl_loading_container;
            RelativeLayout clLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLoadingContainer == null) {
                break missingId;
            }

            id = R.id.cl_no_data_container;
            RelativeLayout clNoDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (clNoDataContainer == null) {
                break missingId;
            }

            id = R.id.et_search_filter;
            HPEditText etSearchFilter = ViewBindings.findChildViewById(rootView, id);
            if (etSearchFilter == null) {
                break missingId;
            }

            id = R.id.inc_toolbar_layout;
            // The include is looked up as a plain View. It is passed to MenuToolbarBinding.bind
            // only after this null check, so that call never receives null.
            View incToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (incToolbarLayout == null) {
                break missingId;
            }
            // The nested binding is built here, before the remaining lookups, so any failure
            // inside it surfaces before the later views are checked.
            MenuToolbarBinding binding_incToolbarLayout = MenuToolbarBinding.bind(incToolbarLayout);

            id = R.id.ll_filter_list_container;
            LinearLayout llFilterListContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFilterListContainer == null) {
                break missingId;
            }

            id = R.id.ll_other_section_container;
            LinearLayout llOtherSectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llOtherSectionContainer == null) {
                break missingId;
            }

            id = R.id.ll_search_container;
            LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

            id = R.id.ll_sections_container;
            FrameLayout llSectionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSectionsContainer == null) {
                break missingId;
            }

            id = R.id.ll_selected_warehouse_customers_section_container;
            LinearLayout llSelectedWarehouseCustomersSectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSelectedWarehouseCustomersSectionContainer == null) {
                break missingId;
            }

            id = R.id.ll_warehouses_footer;
            LinearLayout llWarehousesFooter = ViewBindings.findChildViewById(rootView, id);
            if (llWarehousesFooter == null) {
                break missingId;
            }

            id = R.id.rv_filter_list;
            RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterList == null) {
                break missingId;
            }

            id = R.id.rv_selected_warehouse_customers_list;
            RecyclerView rvSelectedWarehouseCustomersList = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedWarehouseCustomersList == null) {
                break missingId;
            }

            id = R.id.tv_header;
            HPTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_no_data_message;
            HPTextView tvNoDataMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataMessage == null) {
                break missingId;
            }

            id = R.id.tv_no_search_results_found;
            HPTextView tvNoSearchResultsFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSearchResultsFound == null) {
                break missingId;
            }

            id = R.id.tv_other_label;
            HPTextView tvOtherLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherLabel == null) {
                break missingId;
            }

            id = R.id.tv_other_list;
            RecyclerView tvOtherList = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherList == null) {
                break missingId;
            }

            id = R.id.tv_selected_warehouse_customers_label;
            HPTextView tvSelectedWarehouseCustomersLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedWarehouseCustomersLabel == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the cast assumes the layout's root
            // element is a LinearLayout.
            return new FragmentOutboundNewShipmentBinding((LinearLayout) rootView, clDataContainer,
                    clLayersContainer, clLoadingContainer, clNoDataContainer, etSearchFilter,
                    binding_incToolbarLayout, llFilterListContainer, llOtherSectionContainer,
                    llSearchContainer, llSectionsContainer, llSelectedWarehouseCustomersSectionContainer,
                    llWarehousesFooter, rvFilterList, rvSelectedWarehouseCustomersList, tvHeader,
                    tvNoDataMessage, tvNoSearchResultsFound, tvOtherLabel, tvOtherList,
                    tvSelectedWarehouseCustomersLabel);
        }
        // Turns the numeric id left by the failed check into its full resource name in
        // package:type/entry form, so the message says which view is missing. getResourceName
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
