/*
 * Shows the supply items of one inventory status category in a list, or an empty-state message
 * when that category has none. The category travels in the arguments as its enum ordinal. When the
 * view is created, the fragment registers with SuppliesObservableUtils, which calls
 * updateSuppliesObserver at once and again on every data change to build or refresh the list. Item
 * taps and choices made in EditInventoryItemPopup are forwarded to the host through
 * SuppliesListFragmentCallback. On first use, a one-time swipe of the first row plays after layout
 * and is recorded in preferences, and the observer is removed in onDestroy.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.supplies.editinventorypopup.EditInventoryItemPopup;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemDetailsActivity;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;

import java.util.List;

public class SuppliesListFragment extends BaseFragment implements SuppliesListAdapter.SuppliesListAdapterCallbacks, SuppliesObservableUtils.SuppliesObserver, EditInventoryItemPopup.EditInventoryItemPopupCallback {
    /**
     * Key for the category ordinal, which must match the InventoryStatusCategories order when it
     * is read back.
     */
    private static final String SUPPLIES_CATEGORY_ARG = "supplies_category_arg";
    private static final String EDIT_INVENTORY_POPUP_TAG = "edit_inventory_popup_tag";


    @Bind(R.id.supplies_recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.empty_category_text_view)
    TextView emptyCategoryTextView;


    /**
     * Set only by newInstance and not kept in the arguments, so a fragment created any other way
     * forwards nothing; each forwarding method checks it for null.
     */
    private SuppliesListFragmentCallback callbacks;

    /**
     * Null until onViewCreated reads it from the arguments.
     */
    private InventoryStatusCategories category;

    /**
     * Null until the first non-empty model list arrives; setupRecyclerView builds it once and
     * afterwards only swaps its models.
     */
    private SuppliesListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private PrintOSPreferences printOSPreferences;


    /**
     * Implemented by the host to receive item taps and edit requests forwarded from the adapter
     * and from the edit popup.
     */
    public interface SuppliesListFragmentCallback {
        void onSupplyItemClicked(SuppliesItemViewModel inventoryItemViewModel);

        void onEditSupplyItemInventoryClicked(SuppliesItemViewModel inventoryItemViewModel, ScanSupplyItemDetailsActivity.ScreenDetailType screenType);
    }

    public static SuppliesListFragment newInstance(InventoryStatusCategories category, SuppliesListFragmentCallback callbacks) {
        SuppliesListFragment fragment = new SuppliesListFragment();
        Bundle args = new Bundle();
        // Stored as an ordinal: the third constant, for example, is saved as 2 and turned back
        // with values()[2].
        args.putInt(SUPPLIES_CATEGORY_ARG, category.ordinal());
        fragment.setArguments(args);
        fragment.callbacks = callbacks;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey(SUPPLIES_CATEGORY_ARG)) {
            category = InventoryStatusCategories.values()[args.getInt(SUPPLIES_CATEGORY_ARG)];
            // Registering triggers an immediate updateSuppliesObserver, so the adapter is filled
            // before the layout listener below runs.
            SuppliesObservableUtils.addObserver(this);

            printOSPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
            if (printOSPreferences != null && !printOSPreferences.wasSIMDashboardOpened()) {
                // The one-time hint waits for the first global layout, because the row view
                // holders exist only after the RecyclerView has laid out.
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The preference is checked again because another list fragment may
                        // already have played the hint; with no items nothing happens and the flag
                        // stays unset for a later screen.
                        if (!printOSPreferences.wasSIMDashboardOpened() && adapter != null && adapter.getItemCount() > 0) {
                            SuppliesListAdapter.SupplyItemViewHolder viewHolder = (SuppliesListAdapter.SupplyItemViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                            adapter.swipeFirstItem(viewHolder);
                            printOSPreferences.setSIMDashboardWasOpened(true);
                        }

                        // Removed after the first callback whether or not the hint ran, so the
                        // hint is tried only once per view.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_supplies_list;
    }

    /**
     * This fragment has no title of its own: the name is hidden, filtering is off and the toolbar
     * name resource is 0.
     */
    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    @Override
    public void onSupplyItemClicked(SuppliesItemViewModel inventoryItemViewModel) {
        if (callbacks != null) {
            callbacks.onSupplyItemClicked(inventoryItemViewModel);
        }
    }

    @Override
    public void onEditSupplyItemClicked(SuppliesItemViewModel inventoryItemViewModel) {

        // Skips the popup when the fragment is not attached, since the activity and its fragment
        // manager may be unavailable.
        if (!isAdded()) {
            return;
        }

        if (inventoryItemViewModel != null && getActivity() != null) {
            // This fragment is passed as the popup callback, so the user's choice comes back
            // through onEditSupplyItemInventoryClicked or onCancel.
            EditInventoryItemPopup.getInstance(inventoryItemViewModel, this).show(getActivity().getFragmentManager(), EDIT_INVENTORY_POPUP_TAG);
        }
    }

    /**
     * Nothing needs undoing when the popup is dismissed.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void updateSuppliesObserver() {

        // Example: with zero ORDER_POINT and zero RUNNING_LOW items, an empty ORDER_POINT tab
        // shows one combined message instead of its own empty text.
        boolean isRunningLowAndOrderPointEmpty = false;
        if (SuppliesObservableUtils.getCount(InventoryStatusCategories.ORDER_POINT) == 0
                && SuppliesObservableUtils.getCount(InventoryStatusCategories.RUNNING_LOW) == 0) {
            isRunningLowAndOrderPointEmpty = true;
        }

        // True when no category has any data at all; in that case the empty text is hidden along
        // with the list.
        boolean noTotalData = SuppliesObservableUtils.hasData();

        List<SuppliesItemViewModel> models = SuppliesObservableUtils.getModels(category);

        // Visibility is reset first, so a list that was empty before shows again once models
        // arrive.
        recyclerView.setVisibility(View.VISIBLE);
        emptyCategoryTextView.setVisibility(View.GONE);

        if (models == null || models.isEmpty()) {

            recyclerView.setVisibility(View.GONE);
            emptyCategoryTextView.setVisibility(noTotalData ? View.GONE : View.VISIBLE);

            if (category != null) {
                // there is a special case regarding order point/running low
                if (category == InventoryStatusCategories.ORDER_POINT && isRunningLowAndOrderPointEmpty) {
                    emptyCategoryTextView.setText(PrintOSApplication.getAppContext().getResources()
                            .getString(R.string.fragment_supplies_order_point_and_running_low_with_zero_items));
                } else {
                    emptyCategoryTextView.setText(category.getEmptyCategoryText());
                }
            }
        } else {
            setupRecyclerView(models);
        }
    }

    private void setupRecyclerView(List<SuppliesItemViewModel> models) {
        // The adapter receives the sorted result from SuppliesUtils, not the list taken from the
        // shared map.
        List<SuppliesItemViewModel> updatedModels = SuppliesUtils.sortSupplyItemsBasedOnCategory(models);

        // The adapter, layout manager and divider are created once per view and later updates only
        // swap the models, so repeated updates never stack decorations.
        if (adapter == null || recyclerView.getAdapter() == null) {
            adapter = new SuppliesListAdapter(updatedModels, this, false);
            layoutManager = new LinearLayoutManager(PrintOSApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // The divider receives the item count at the time of creation; later updates through
            // setModels pass it no new count.
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, updatedModels.size(), false));
        } else {
            adapter.setModels(updatedModels);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering also clears the last updated item in SuppliesObservableUtils, so the
        // edited marker does not outlive this screen.
        SuppliesObservableUtils.removeObserver(this);
    }


    @Override
    public void onEditSupplyItemInventoryClicked(SuppliesItemViewModel inventoryItemViewModel, ScanSupplyItemDetailsActivity.ScreenDetailType screenDetailType) {
        if (callbacks != null) {
            // Forwards the popup's choice to the host, together with the screen type to open.
            callbacks.onEditSupplyItemInventoryClicked(inventoryItemViewModel, screenDetailType);
        }
    }

}
