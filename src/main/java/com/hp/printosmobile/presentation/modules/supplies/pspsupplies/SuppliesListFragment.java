/*
 * Shows the supply items of one inventory status category in a RecyclerView, or an explanatory
 * text when that category has no items. newInstance stores the category's ordinal in the
 * arguments. onViewCreated restores the category and registers the fragment with
 * SuppliesObservableUtils, whose updateSuppliesObserver callback rebuilds the list; onDestroy
 * unregisters it. The event-bus handlers act only on events whose category equals this fragment's.
 * Item clicks are converted through SupplyItemClickedEvent.getSuppliesFragmentEvent and posted
 * again. Edit clicks either open the edit popup or post a cycle-count event. Sticky part-number
 * searches scroll to the matching row.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.EditInventoryItemPopup;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editinventorypopup.events.EditInventoryItemPopupClickEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.EditSupplyItemButtonClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesFragmentLoadingEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SupplyItemClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyScreenDetailType;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuppliesListFragment extends BaseFragment implements
        SuppliesObservableUtils.SuppliesObserver {

    private static final String SUPPLIES_CATEGORY_ARG = "supplies_category_arg";
    private static final String EDIT_INVENTORY_POPUP_TAG = "edit_inventory_popup_tag";
    private static final long SCROLL_AFTER_SEARCH_DELAY = 800L;

    @BindView(R.id.supplies_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_category_text_view)
    TextView emptyCategoryTextView;
    private LinearLayoutManager layoutManager;
    private SuppliesListAdapter adapter;
    /**
     * The sorted list last given to the adapter, null until the first update that has data.
     * Positions found in it by scrollToItem are passed straight to the adapter and to the
     * RecyclerView.
     */
    private List<SuppliesItemViewModel> items;

    /**
     * Set from the arguments in onViewCreated. Every event handler and every update compares
     * against it.
     */
    private InventoryStatusCategories category;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_supplies_list;
    }

    @Override
    public int getToolbarDisplayName() {
        return 0;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    public static SuppliesListFragment newInstance(InventoryStatusCategories category) {
        SuppliesListFragment fragment = new SuppliesListFragment();
        Bundle bundle = new Bundle();
        // Only the ordinal travels in the Bundle. onViewCreated turns it back into a constant with
        // values()[ordinal], so the stored value must index into that same enum order.
        bundle.putInt(SUPPLIES_CATEGORY_ARG, category.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without this argument the category stays null and the fragment is never registered as an
        // observer, so it receives no updates.
        if (args != null && args.containsKey(SUPPLIES_CATEGORY_ARG)) {
            category = InventoryStatusCategories.values()[args.getInt(SUPPLIES_CATEGORY_ARG)];
            SuppliesObservableUtils.addObserver(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSupplyItemClicked(SupplyItemClickedEvent.SuppliesListFragmentEvent event) {
        InventoryStatusCategories clickedItemCategory = event.getCategory();
        if (clickedItemCategory == null) return;
        // Every list fragment receives the same event. Comparing enum names makes sure only the
        // fragment whose category matches posts it again.
        if (clickedItemCategory.name().equalsIgnoreCase(category.name()))
            SupplyItemClickedEvent.getSuppliesFragmentEvent(event).selfPost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEditSupplyItemClicked(EditSupplyItemButtonClickedEvent.SuppliesListFragmentEvent event) {
        InventoryStatusCategories clickedItemCategory = event.getCategory();
        if (clickedItemCategory == null) return;
        if (clickedItemCategory.name().equals(category.name())) {
            SuppliesItemViewModel viewModel = event.getViewModel();
            // Used only on the branch below where the item has no last cycle count date.
            SupplyScreenDetailType detailType = SupplyScreenDetailType.CYCLE_COUNT;
            // getActivity() supplies the fragment manager that shows the popup, so nothing happens
            // once the fragment is detached or when there is no model.
            if (!isAdded() || viewModel == null || getActivity() == null)
                return;

            // An item with no recorded cycle count skips the popup: the popup click event is
            // posted directly with CYCLE_COUNT and this fragment's handler type. Otherwise the
            // popup opens with the same handler type set on it.
            if (TextUtils.isEmpty(viewModel.getLastCycleCountDate())) {
                EditInventoryItemPopupClickEvent.getSpecificEvent(
                        EditInventoryItemPopupClickEvent.EditInventoryItemPopupEventHandlerType.SUPPLIES_LIST_FRAGMENT,
                        viewModel, detailType)
                        .selfPost();
            } else {
                EditInventoryItemPopup popup = EditInventoryItemPopup.getInstance(viewModel);
                popup.setPopupClickEventHandlerType(EditInventoryItemPopupClickEvent.EditInventoryItemPopupEventHandlerType.SUPPLIES_LIST_FRAGMENT);
                popup.show(getActivity().getSupportFragmentManager(), EDIT_INVENTORY_POPUP_TAG);
            }

        }
    }

    /**
     * Sticky, so a search posted before this fragment registered is still delivered when it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onSupplyPartNameSearched(SuppliesActivity.SupplyPartNameSearchedEvent event) {
        InventoryStatusCategories itemCategory = event.getItemCategory();
        String searchedValue = event.getItemNumber();
        // Only the fragment whose category matches consumes the event; the others leave it on the
        // bus. Removing both the instance and the sticky entry for its class stops it from being
        // delivered again to fragments that register later.
        if (itemCategory == category) {
            IEventBusHandler.removeStickyEvent(event);
            IEventBusHandler.removeStickyEvent(event.getClass());
            scrollToItem(searchedValue);
        }
    }

    @Override
    public void updateSuppliesObserver() {
        // Counts are read across categories because the ORDER_POINT empty text depends on
        // RUNNING_LOW as well.
        int orderPointSuppliesCount = SuppliesObservableUtils.getCount(InventoryStatusCategories.ORDER_POINT);
        boolean isOrderPointAndRunningLowSuppliesEmpty = (orderPointSuppliesCount == 0) && (SuppliesObservableUtils.getCount(InventoryStatusCategories.RUNNING_LOW) == 0);
        boolean noSupplyItemsFound = !SuppliesObservableUtils.hasData();

        List<SuppliesItemViewModel> models = SuppliesObservableUtils.getVisibleModels(category);
        // Resets to the list view and posts a not-loading event first. The else branch below
        // reverses the visibility when this category has nothing.
        recyclerView.setVisibility(View.VISIBLE);
        emptyCategoryTextView.setVisibility(View.GONE);
        postLoadingEvent(false);
        if (SuppliesObservableUtils.hasData(category)) {
            setupRecyclerView(models, SuppliesObservableUtils.hasHiddenItems(category));
        } else {
            recyclerView.setVisibility(View.GONE);
            // The empty text is shown only when no category has any data. If other categories have
            // items, this one shows neither the list nor the text, although the text is still set
            // below.
            emptyCategoryTextView.setVisibility(noSupplyItemsFound ? View.VISIBLE : View.GONE);
            if (category != null) {
                // Example: ORDER_POINT with 0 order point and 0 running low items gets the
                // combined message. With 0 order point and 3 running low items it gets the
                // category's own empty text.
                if ((category == InventoryStatusCategories.ORDER_POINT) && isOrderPointAndRunningLowSuppliesEmpty)
                    emptyCategoryTextView.setText(PrintOSApplication.getAppContext().getResources().getString(R.string.fragment_supplies_order_point_and_running_low_with_zero_items));
                else
                    emptyCategoryTextView.setText(category.getEmptyCategoryText());
            }
        }
    }


    private void postLoadingEvent(boolean isLoading) {
        SuppliesFragmentLoadingEvent.getSpecificEvent(SuppliesListAdapterEventHandlerType.SUPPLIES_FRAGMENT, isLoading, category).selfPost();
    }

    void scrollToItem(String searchedValue) {
        // Does nothing before the first data arrives (items is null) or for an empty search.
        // Matching ignores case and stops at the first hit.
        if (!TextUtils.isEmpty(searchedValue) && items != null) {
            for (int position = 0; position < items.size(); position++) {
                if (searchedValue.equalsIgnoreCase(items.get(position).getItemNumber())) {
                    final int inPosition = position;
                    // Highlighting and the refresh happen at once, while the scroll waits 800 ms
                    // on the calling thread's looper. The lambda reads recyclerView only when it
                    // runs.
                    new Handler().postDelayed(() -> recyclerView.scrollToPosition(inPosition), SCROLL_AFTER_SEARCH_DELAY);
                    adapter.setSearchedItem(position);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    private void setupRecyclerView(List<SuppliesItemViewModel> viewModels, boolean hasHiddenItems) {
        // The adapter shows the order returned by sortSupplyItemsBasedOnCategory, and items keeps
        // that same order so that scrollToItem's positions line up with the rows.
        items = SuppliesUtils.sortSupplyItemsBasedOnCategory(viewModels);
        // The first call creates the adapter, layout manager and divider. Later calls reuse them
        // and swap in the new models.
        if (adapter == null) {
            adapter = new SuppliesListAdapter(items, category, false);
            adapter.setSuppliesListAdapterEventHandlerType(SuppliesListAdapterEventHandlerType.SUPPLIES_FRAGMENT);
            layoutManager = new LinearLayoutManager(PrintOSApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setHasHiddenItems(hasHiddenItems);
            // The divider is built with the current item count, so it has to be rebuilt whenever
            // the models change.
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                    adapter.getItemCount(), false));

        } else {
            adapter.setModels(items);
            adapter.setHasHiddenItems(hasHiddenItems);
            // Removes the old divider before adding one built for the new count. Without this, a
            // new decoration would be stacked on every update.
            if (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                    adapter.getItemCount(), false));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in onViewCreated so that a destroyed fragment is no longer called
        // back.
        SuppliesObservableUtils.removeObserver(this);
    }

    /**
     * A failed supply part update leaves this list exactly as it is.
     */
    @Override
    public void onUpdateSupplyPartFailure() {
    }
}
