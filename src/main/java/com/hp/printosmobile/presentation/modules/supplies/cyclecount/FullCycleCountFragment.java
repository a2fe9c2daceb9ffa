/*
 * Runs a full cycle count over a list of supply items. Each item is counted through the edit popup
 * or the scanning screen and sent as a one-entry inventory update. On success it moves into a
 * cycled section at the bottom of the list. itemsList keeps the order uncycled items, one empty
 * marker model, then cycled items with the newest first. The finish action either ends the
 * fragment or, after a warning popup, zeros the stock of every remaining item in one request.
 * Server replies come back through the ScanSupplyItemDetailsView callbacks, and edits made
 * elsewhere come back through the supplies observer.
 */
package com.hp.printosmobile.presentation.modules.supplies.cyclecount;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesListAdapter;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.editpoditempopup.EditPodItemPopup;
import com.hp.printosmobile.presentation.modules.supplies.fullcyclecountwarningpopup.FullCycleCountWarningPopup;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemActivity;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemDetailsView;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScanSupplyItemPresenter;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FullCycleCountFragment extends BaseFragment implements SuppliesObservableUtils.SuppliesObserver, SuppliesListAdapter.SuppliesListAdapterCallbacks,
        EditPodItemPopup.EditPodItemPopupCallback, ScanSupplyItemDetailsView {

    /**
     * Argument keys: the items to count, and the full supplies list that is published to the
     * shared observable.
     */
    private static final String CYCLE_COUNT_VIEW_MODELS = "cycle_count_view_models";
    private static final String ALL_VIEW_MODELS = "all_view_models";
    private static final String EDIT_INVENTORY_POPUP_TAG = "edit_inventory_popup_tag";

    @Bind(R.id.cycle_count_items_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.cycle_count_fab)
    FloatingActionButton cycleCountFab;
    @Bind(R.id.supplies_full_cycle_text_layout)
    LinearLayout warningLayout;
    @Bind(R.id.cycle_count_text_view)
    TextView warningText;
    @Bind(R.id.loading_indicator)
    ProgressBar loadingIndicator;
    @Bind(R.id.start_button)
    TextView startButton;

    private LinearLayoutManager layoutManager;
    private SuppliesListAdapter adapter;
    private FullCycleCountWarningPopup fullCycleCountWarningPopup;
    private EditPodItemPopup editPodItemPopup;

    /**
     * Order after the first edit: uncycled items, then an empty marker model with no item number,
     * then the cycledCountList entries.
     */
    private List<SuppliesItemViewModel> itemsList;
    private List<SuppliesItemViewModel> allItemsList;
    /**
     * Null until the first successful edit. Counted items are kept newest first and form the tail
     * of itemsList.
     */
    private List<SuppliesItemViewModel> cycledCountList;
    /**
     * The item whose update is in flight. onItemUpdated reads it to know which rows to mark.
     */
    private SuppliesItemViewModel editedViewModel;
    /**
     * Reused across edits and cleared for each one, so every popup edit sends exactly one entry.
     */
    private ArrayList<CycleCountBodyItem> cycleCountBodyItems;

    private ScanSupplyItemPresenter presenter;
    private FullCycleCountFragmentCallbacks callbacks;

    /**
     * Set when the warning popup's OK is pressed. It switches onItemUpdated and onError into
     * finish mode.
     */
    private boolean finishButtonClicked;

    private int cycledEmptyStockItemsCount;
    /**
     * When this is above 1, onError cancels its toast instead of showing it. It is reset together
     * with the finish flag.
     */
    private int failedCycledEmptyStockItemsCount;
    private Toast mToast;

    /**
     * Both argument keys are written only when itemsList is non-null. itemsList is sorted by
     * category and copied into an ArrayList. allItemsList is cast to Serializable, so it must be a
     * serializable list. The callbacks are stored on the instance, not in the Bundle.
     */
    public static FullCycleCountFragment newInstance(List<SuppliesItemViewModel> itemsList, List<SuppliesItemViewModel> allItemsList
            , FullCycleCountFragmentCallbacks fullCycleCountFragmentCallbacks) {
        final Bundle bundle = new Bundle();
        if (itemsList != null) {
            bundle.putSerializable(CYCLE_COUNT_VIEW_MODELS, new ArrayList<>(SuppliesUtils.sortSupplyItemsBasedOnCategory(itemsList)));
            bundle.putSerializable(ALL_VIEW_MODELS, (Serializable) allItemsList);
        }

        final FullCycleCountFragment fragment = new FullCycleCountFragment();
        fragment.setArguments(bundle);
        fragment.setCallbacks(fullCycleCountFragmentCallbacks);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.full_cycle_count_fragment;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        Bundle data = getArguments();

        if (data != null) {
            if (data.containsKey(CYCLE_COUNT_VIEW_MODELS)) {
                itemsList = (List<SuppliesItemViewModel>) data.get(CYCLE_COUNT_VIEW_MODELS);
            }
            if (data.containsKey(ALL_VIEW_MODELS)) {
                allItemsList = (List<SuppliesItemViewModel>) data.get(ALL_VIEW_MODELS);
            }
        }

        // Paired with removeObserver in onDestroy, so updateSuppliesObserver is called for as long
        // as the fragment exists.
        SuppliesObservableUtils.addObserver(this);

        init();
    }

    private void init() {
        setupRecyclerView(itemsList);
        // Publishes the full list to the shared observable that updateSuppliesObserver later reads
        // models from.
        SuppliesObservableUtils.setData(allItemsList);
    }

    private void setupRecyclerView(List<SuppliesItemViewModel> itemList) {
        // An empty list leaves the recycler as it is.
        if (!itemList.isEmpty()) {
            // Sorting happens only before anything is cycled. After that, the order carries the
            // uncycled/marker/cycled sections, and a category sort would mix them.
            if (cycledCountList == null || cycledCountList.isEmpty())
                itemList = SuppliesUtils.sortSupplyItemsBasedOnCategory(itemList);

            // A new adapter is built when none exists or the recycler shows a different one.
            // Otherwise the existing adapter gets the new models. Each rebuild adds another
            // divider decoration, sized to the list at that moment.
            if (adapter == null || recyclerView.getAdapter() != adapter) {
                adapter = new SuppliesListAdapter(itemList, this, true);
                // Tells the adapter how long the cycled tail is.
                if (cycledCountList != null)
                    adapter.setCycledItemsCount(cycledCountList.size());
                layoutManager = new LinearLayoutManager(PrintOSApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                // vertical list divider
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, itemList.size(), false));
            } else {
                adapter.setModels(itemList);
                if (cycledCountList != null)
                    adapter.setCycledItemsCount(cycledCountList.size());
                adapter.notifyDataSetChanged();
            }


        }

    }

    private void setCallbacks(FullCycleCountFragmentCallbacks fullCycleCountFragmentCallbacks) {
        callbacks = fullCycleCountFragmentCallbacks;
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
    public void onCancel() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SuppliesObservableUtils.removeObserver(this);
    }

    @OnClick(R.id.lets_start_layout)
    public void onLetsStartClicked() {
        // The button is disabled for 1000 ms so a double tap cannot open two popups or fire two
        // finishes.
        startButton.setEnabled(false);

        startButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                startButton.setEnabled(true);
            }
        },1000);

        // The sizes match only once no uncycled items are left and the marker has been removed.
        // For example, with 3 items all cycled, itemsList and cycledCountList both hold 3. In that
        // case the fragment ends without a server call.
        if ((cycledCountList != null) && (itemsList.size() == cycledCountList.size())) {
            callbacks.onFullCycleCountFragmentRemoved();
        } else if (getActivity() != null) {
            fullCycleCountWarningPopup = FullCycleCountWarningPopup.getInstance(getNumberOfUncycledItems(), new FullCycleCountWarningPopup.FullCycleCountPopupCallbacks() {
                @Override
                public void onOkClicked() {
                    // Finish mode is set before the request, so the next onItemUpdated or onError
                    // takes the finish branch.
                    finishButtonClicked = true;
                    loadingIndicator.setVisibility(View.VISIBLE);
                    setEmptyStockForNonEditedItems();
                }

            });
            fullCycleCountWarningPopup.show(getActivity().getFragmentManager(), FullCycleCountWarningPopup.TAG);
        }
    }

    /**
     * Once counting has begun, the marker has to be subtracted. Example: 5 items with 2 cycled
     * gives itemsList = 3 uncycled + marker + 2 cycled = 6, and 6 - 2 - 1 = 3. Before any edit
     * there is no marker, so the whole size is used.
     */
    private String getNumberOfUncycledItems() {
        String numberOfUnCycledItems;
        if ((cycledCountList == null) || (cycledCountList.size() == 0))
            numberOfUnCycledItems = String.valueOf(itemsList.size());
        else {
            numberOfUnCycledItems = String.valueOf((itemsList.size() - cycledCountList.size() - 1));
        }
        return numberOfUnCycledItems;
    }

    private void setEmptyStockForNonEditedItems() {
        // The list is a copy so that removeAll leaves itemsList intact. The models themselves are
        // shared, though, so setting their quantity to 0 changes the rows in itemsList too.
        List<SuppliesItemViewModel> nonEditedItemsList = new ArrayList<>(itemsList);

        if ((cycledCountList != null) && !cycledCountList.isEmpty()) {
            nonEditedItemsList.removeAll(cycledCountList);
        }

        List<CycleCountBodyItem> nonEditedItemsBodyItems = new ArrayList<>();

        for (int i = 0; i < nonEditedItemsList.size(); i++) {
            // Entries without an item number are skipped; this drops the marker model.
            if (!TextUtils.isEmpty(nonEditedItemsList.get(i).getItemNumber())) {
                nonEditedItemsList.get(i).setQuantityInStock(0);
                nonEditedItemsBodyItems.add(new CycleCountBodyItem(nonEditedItemsList.get(i).getItemNumber(), nonEditedItemsList.get(i).getQuantityInStock()));

            }
        }
        // All remaining items go out in one request, with 0 units each.
        callCycleCountApi(nonEditedItemsBodyItems);
    }

    @OnClick(R.id.cycle_count_fab)
    public void onCycleCountFabClicked() {
        cycleCountFab.setEnabled(false);

        // The FAB is re-enabled after 1000 ms, which stops a repeated tap from starting the
        // scanning screen twice.
        cycleCountFab.postDelayed(new Runnable() {
            @Override
            public void run() {
                cycleCountFab.setEnabled(true);
            }
        },1000);

        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        // Opens the scanning screen in cycle-count mode. Its result comes back through the
        // supplies observer, not through an activity result.
        intent.putExtra("FAB_SCREEN", ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getTitleResourceId());
        startActivity(intent);
    }

    @Override
    public void onSupplyItemClicked(SuppliesItemViewModel viewModel) {
        if ((viewModel == null) || (getActivity() == null))
            return;
        // The popup calls back into onEditPodItemInventoryClicked when the user saves an inventory
        // change.
        editPodItemPopup = EditPodItemPopup.getInstance(viewModel, this, true);
        editPodItemPopup.show(getActivity().getFragmentManager(), EDIT_INVENTORY_POPUP_TAG);
    }

    @Override
    public void onEditSupplyItemClicked(SuppliesItemViewModel viewModel) {

    }

    @Override
    public void onEditPodItemInventoryClicked(SuppliesItemViewModel viewModel) {
        if (cycleCountBodyItems != null && !cycleCountBodyItems.isEmpty()) {
            cycleCountBodyItems.clear();
        } else {
            cycleCountBodyItems = new ArrayList<>();
        }

        editedViewModel = viewModel;

        // The popup's edited quantity is sent as the new stock for that part number.
        cycleCountBodyItems.add(new CycleCountBodyItem(viewModel.getItemNumber(), viewModel.getQuantityInStock()));

        callCycleCountApi(cycleCountBodyItems);
    }

    private void callCycleCountApi(List<CycleCountBodyItem> cycleCountBodyItems) {

        // Created lazily on the first request, with this fragment attached as its view once, and
        // then kept for later requests.
        if (presenter == null) {
            presenter = new ScanSupplyItemPresenter();
            presenter.attachView(this);
        }
        presenter.editInventoryItem(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(), cycleCountBodyItems, false);
    }

    @Override
    public void onInventoryUpdated() {

    }

    @Override
    public void onInventoryUpdatedFail() {

    }

    @Override
    public void onItemUpdated(boolean onItemUpdated) {
        // This is the reply to the zero-stock request from the finish flow, so the fragment
        // reports that it is done instead of updating rows.
        if (finishButtonClicked) {
            loadingIndicator.setVisibility(View.GONE);
            callbacks.onFullCycleCountFragmentRemoved();
        } else {
            // Nothing changes unless the edited model is found in itemsList by equals.
            if (itemsList.contains(editedViewModel)) {
                // Every row with the same item number, compared case-insensitively, is marked as
                // edited and takes the new quantity.
                for (int i = 0; i < itemsList.size(); i++) {
                    if (!TextUtils.isEmpty(itemsList.get(i).getItemNumber()) && itemsList.get(i).getItemNumber().equalsIgnoreCase(editedViewModel.getItemNumber())) {
                        itemsList.get(i).setEdited(true);
                        itemsList.get(i).setQuantityInStock(editedViewModel.getQuantityInStock());
                    }
                }

                itemsList.remove(editedViewModel);

                // On the first edit, the cycled list is created and the marker is appended after
                // the uncycled items. On later edits, the old cycled tail is stripped, leaving the
                // uncycled items followed by the marker.
                if ((cycledCountList == null) || cycledCountList.isEmpty()) {
                    cycledCountList = new ArrayList<>();
                    itemsList.add(new SuppliesItemViewModel());
                } else
                    itemsList.removeAll(cycledCountList);

                // If only the marker is left, every item has been counted: the marker is removed
                // and the banner switches to the ready state.
                if (checkIfAllItemsAreEdited(itemsList)) {
                    itemsList.remove(0);
                }

                // A newly counted item goes to the front. An item that is re-counted is moved to
                // the front so the newest count shows first.
                if (!cycledCountList.contains(editedViewModel))
                    cycledCountList.add(0, editedViewModel);
                else {
                    for (int i = 0; i < cycledCountList.size(); i++) {
                        if (cycledCountList.get(i).getItemNumber().equalsIgnoreCase(editedViewModel.getItemNumber())) {
                            cycledCountList.remove(i);
                            cycledCountList.add(0, editedViewModel);
                        }
                    }
                }


                // The cycled section is appended again, with the newest item first, and the list
                // is redrawn.
                itemsList.addAll(itemsList.size(), cycledCountList);
                setupRecyclerView(itemsList);

                // The popup stays open with its loader until the server confirms the update, and
                // is closed here.
                if (editPodItemPopup != null) {
                    editPodItemPopup.hideLoading();
                    editPodItemPopup.dismissAllowingStateLoss();
                }
            }
        }
    }

    private boolean checkIfAllItemsAreEdited(List<SuppliesItemViewModel> itemsList) {
        boolean areAllItemsEdited = false;

        // The "all counted" case is a list that holds only the marker model, which is the only
        // entry with an empty item number.
        if ((itemsList.size() == 1) && TextUtils.isEmpty(itemsList.get(0).getItemNumber())) {
            // Turns the banner green, shows the ready message, and relabels the start button to
            // its all-set text.
            warningLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.supplies_full_cycle_count_green, null));
            warningText.setText(getString(R.string.supplies_full_cycle_count_ready_msg));
            startButton.setText(PrintOSApplication.getAppContext().getString(R.string.supplies_full_cycle_count_lets_start_all_set));
            areAllItemsEdited = true;
        }

        return areAllItemsEdited;
    }

    @Override
    public void onError(APIException exception, String tag) {
        String errMsg = HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), exception);

        // The edit popup stays open, so the user can retry after the error.
        if (editPodItemPopup != null)
            editPodItemPopup.hideLoading();

        // The finish step is a single request, so its failure stops loading and resets the
        // finish flags.
        if (finishButtonClicked) {
            loadingIndicator.setVisibility(View.GONE);
            // The finish flow fails as a whole. Its flags are cleared so a later OK can start it
            // again.
            resetValuesOFEmptyStockFlags();
        }

        // The message comes from HPLocaleUtils.getSimpleErrorMsg for the exception and is shown
        // centered.
        mToast = Toast.makeText(PrintOSApplication.getAppContext(), errMsg, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);

        if (failedCycledEmptyStockItemsCount > 1) {
            mToast.cancel();
        } else {
            mToast.show();
        }
    }

    private void resetValuesOFEmptyStockFlags() {
        finishButtonClicked = false;
        cycledEmptyStockItemsCount = 0;
        failedCycledEmptyStockItemsCount = 0;
    }

    @Override
    public void updateSuppliesObserver() {
        // Called when a supply item changes elsewhere, such as on the scanning screen. The part
        // number is looked up in the shared observable, and the same update path as a popup edit
        // runs.
        String lastUpdatedPart = SuppliesObservableUtils.getLastUpdatedItem();
        if (!TextUtils.isEmpty(lastUpdatedPart)) {
            editedViewModel = SuppliesObservableUtils.getModel(lastUpdatedPart);
            if (editedViewModel != null)
                onItemUpdated(true);
        }
    }


    /**
     * Implemented by the host, which removes this fragment once the count is finished.
     */
    public interface FullCycleCountFragmentCallbacks {
        void onFullCycleCountFragmentRemoved();
    }
}
