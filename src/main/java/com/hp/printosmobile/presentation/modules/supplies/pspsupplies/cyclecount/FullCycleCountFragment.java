/*
 * Runs a full cycle count of the selected inventory site's supply items. The list starts with the
 * items passed to newInstance; tapping one opens a quantity popup, and the popup's result is sent
 * as a one-item update through SupplyCycleCountPresenter. onItemUpdated then moves that item into
 * a counted section below an empty separator model. The same path runs when
 * SuppliesObservableUtils reports an item changed on another screen, such as the scanner the FAB
 * opens. "Let's start" either finishes at once, when every item is counted, or loads the site's
 * items with SuppliesPresenter, warns how many were never counted, and on OK sends zero stock for
 * those items in one bulk call. Results reach the host through FullCycleCountFragmentCallbacks.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesListAdapter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesPresenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesUtils;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesView;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.EditPodItemInventoryClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.editpoditempopup.events.EditPodItemPopupEventHandler;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SuppliesListAdapterEventHandlerType;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.events.supplieslistadapter.SupplyItemClickedEvent;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.fullcyclecountwarningpopup.FullCycleCountWarningPopup;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScanSupplyItemActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyCycleCountPresenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyCycleCountView;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMEnterQuantityPopup;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.ScanResultEnum;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.ui.utils.DividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullCycleCountFragment extends BaseFragment implements SuppliesObservableUtils.SuppliesObserver,
        SupplyCycleCountView, SuppliesView {

    /**
     * Argument keys for the two lists in the bundle, and the fragment-manager tag of the edit
     * popup.
     */
    private static final String CYCLE_COUNT_VIEW_MODELS = "cycle_count_view_models";
    private static final String ALL_VIEW_MODELS = "all_view_models";
    private static final String EDIT_INVENTORY_POPUP_TAG = "edit_inventory_popup_tag";
    @BindView(R.id.lets_start_layout)
    View letsStartButtonContainer;
    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;
    @BindView(R.id.start_button)
    TextView startButton;
    @BindView(R.id.cycle_count_fab)
    FloatingActionButton cycleCountFab;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.recycler_view_container)
    FrameLayout recyclerViewContainer;
    @BindView(R.id.supplies_full_cycle_text_layout)
    LinearLayout warningLayout;
    @BindView(R.id.cycle_count_items_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cycle_count_text_view)
    TextView warningText;
    /**
     * Item whose new quantity is being applied. It is set by onEditPodItemInventoryClicked or
     * updateSuppliesObserver, and onItemUpdated reads it by object and by item number.
     */
    private SuppliesItemViewModel editedViewModel;
    /**
     * Handed to SuppliesObservableUtils.setData in init, so that later observer lookups by item
     * key can find models.
     */
    private List<SuppliesItemViewModel> allItemsList;
    /**
     * Popup that is open now, or null. onError uses this to choose between showing a toast for a
     * single edit and closing the whole screen.
     */
    private SIMEnterQuantityPopup editPodItemPopup;
    /**
     * Request body for single-item edits, emptied and refilled on each edit.
     */
    private ArrayList<CycleCountBodyItem> cycleCountBodyItems;
    private SuppliesListAdapter adapter;
    /**
     * Displayed list, arranged as uncounted items, then one empty SuppliesItemViewModel used as a
     * separator, then the counted items. The separator is dropped once nothing is left uncounted.
     */
    private List<SuppliesItemViewModel> itemsList;
    /**
     * Items counted in this session, newest first. It stays null until the first successful edit.
     */
    private List<SuppliesItemViewModel> cycledCountList;
    /**
     * Set by "try again" so the next items response only re-enables the start button instead of
     * showing the warning popup again.
     */
    private boolean isErrorReturned;
    /**
     * Created lazily in callCycleCountApi and reused for every later update.
     */
    private SupplyCycleCountPresenter presenter;
    private PrintOSPreferences printOSPreferences;
    /**
     * Assigned only by newInstance, not stored in the arguments bundle.
     */
    private FullCycleCountFragmentCallbacks callbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetIntercomCarouselFlag();
    }

    /**
     * Both lists are written only when cycleCountArrayList is non-null, so allItems is dropped if
     * it is null. The cycle-count list is sorted by category and copied into an ArrayList so it
     * can go into the bundle. allItems is cast to Serializable, so it must be a serializable list.
     */
    public static FullCycleCountFragment newInstance(List<SuppliesItemViewModel> cycleCountArrayList,
                                                     List<SuppliesItemViewModel> allItems, FullCycleCountFragmentCallbacks callbacks) {
        Bundle args = new Bundle();
        if (cycleCountArrayList != null) {
            args.putSerializable(CYCLE_COUNT_VIEW_MODELS,
                    new ArrayList<>(SuppliesUtils.sortSupplyItemsBasedOnCategory(cycleCountArrayList)));
            args.putSerializable(ALL_VIEW_MODELS, (Serializable) allItems);
        }
        FullCycleCountFragment fullCycleCountFragment = new FullCycleCountFragment();
        fullCycleCountFragment.setArguments(args);
        fullCycleCountFragment.callbacks = callbacks;
        return fullCycleCountFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Restores both lists from the arguments. The observer is registered here and removed
        // again in onDestroy.
        if (arguments != null) {
            if (arguments.containsKey(CYCLE_COUNT_VIEW_MODELS)) {
                itemsList = (List<SuppliesItemViewModel>) arguments.get(CYCLE_COUNT_VIEW_MODELS);
            }
            if (arguments.containsKey(ALL_VIEW_MODELS)) {
                allItemsList = (List<SuppliesItemViewModel>) arguments.get(ALL_VIEW_MODELS);
            }
        }
        printOSPreferences = PrintOSPreferences.getInstance();
        SuppliesObservableUtils.addObserver(this);
        init();
    }

    private void init() {
        setupRecyclerView(itemsList);
        SuppliesObservableUtils.setData(allItemsList);
    }

    /**
     * An empty list returns early and leaves any existing adapter unchanged. Category sorting is
     * applied only while nothing is counted yet. After that, sorting would break the uncounted /
     * separator / counted order that onItemUpdated builds.
     */
    private void setupRecyclerView(List<SuppliesItemViewModel> cycledCountItemsList) {
        if (cycledCountItemsList.isEmpty()) {
            return;
        }
        if (cycledCountList == null || cycledCountList.isEmpty()) {
            cycledCountItemsList = SuppliesUtils.sortSupplyItemsBasedOnCategory(cycledCountItemsList);
        }
        // The first call creates the adapter, layout manager and divider. Later calls swap in the
        // new models and pass the counted-item count to the adapter.
        if (adapter == null) {
            adapter = new SuppliesListAdapter(cycledCountItemsList, true);
            adapter.setSuppliesListAdapterEventHandlerType(SuppliesListAdapterEventHandlerType.FULL_CYCLE_COUNT_FRAGMENT);
            LinearLayoutManager layoutManager = new LinearLayoutManager(PrintOSApplication.getAppContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, cycledCountItemsList.size(), false));
        } else {
            adapter.setModels(cycledCountItemsList);
            if (cycledCountList != null) {
                adapter.setCycledItemsCount(cycledCountList.size());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SuppliesObservableUtils.removeObserver(this);
    }

    @OnClick(R.id.lets_start_layout)
    public void onLetsStartClicked() {
        // Disabled to stop the start flow running twice. It is re-enabled in onError,
        // onCancelClicked and the retry branch of onSuppliesItemsReceived.
        letsStartButtonContainer.setEnabled(false);
        startFullCycle();
    }

    private void startFullCycle() {
        // When everything is counted, the separator has already been removed, so itemsList and
        // cycledCountList are the same size. Example: with 3 items and 2 counted, itemsList is [C,
        // separator, A, B], which is 4 against 2, so the site items are fetched instead.
        if (cycledCountList != null && itemsList.size() == cycledCountList.size()) {
            callbacks.onFullCycleCountFragmentRemoved(true, null);
        } else {
            loadingIndicator.setVisibility(View.VISIBLE);
            SuppliesPresenter suppliesPresenter = new SuppliesPresenter();
            suppliesPresenter.attachView(this);
            suppliesPresenter.getSuppliesItemsInSite(
                    printOSPreferences.getOrgSelectedInventorySiteId());
        }
    }

    /**
     * Sets the stock of each model that has an item number to 0, changing the models in place, and
     * sends all of them in one request with isAll true. Entries without an item number are left
     * out of the body.
     */
    private void setEmptyStockForNonEditedItems(List<SuppliesItemViewModel> viewModelsNeedsCycleCount) {
        List<CycleCountBodyItem> cycleCountBodyItems = new ArrayList<>();
        for (int i = 0; i < viewModelsNeedsCycleCount.size(); i++) {
            if (!TextUtils.isEmpty(viewModelsNeedsCycleCount.get(i).getItemNumber())) {
                viewModelsNeedsCycleCount.get(i).setQuantityInStock(0);
                cycleCountBodyItems.add(new CycleCountBodyItem(viewModelsNeedsCycleCount.get(i).getItemNumber(),
                        viewModelsNeedsCycleCount.get(i).getQuantityInStock()));
            }
        }
        callCycleCountApi(cycleCountBodyItems, true);
    }

    @OnClick(R.id.cycle_count_fab)
    public void onCycleCountFabClicked() {
        // Briefly disable the button to prevent multiple clicks.
        cycleCountFab.setEnabled(false);
        // Re-enables the FAB after 1000 ms.
        cycleCountFab.postDelayed(() -> cycleCountFab.setEnabled(true), 1000);
        Intent intent = new Intent(PrintOSApplication.getAppContext(), ScanSupplyItemActivity.class);
        // Opens the scanner in its cycle-count category, passed as that category's title resource
        // id, with serial scanning blocked.
        intent.putExtra("FAB_SCREEN",
                ScanSupplyItemActivity.ScanningSuppliesItemCategoryEnum.CYCLE_COUNT.getTitleResourceId());
        intent.putExtra("block_serial_scanning", true);
        startActivity(intent);
    }

    /**
     * Delivered through EventBus on the main thread. Ignored when the model is null or the
     * fragment is detached. The popup reference is kept so responses can hide or dismiss it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSupplyItemClicked(SupplyItemClickedEvent.FullCycleCountFragmentEvent event) {
        SuppliesItemViewModel suppliesItemViewModel = event.getSuppliesItemViewModel();
        if (suppliesItemViewModel != null && getActivity() != null) {
            editPodItemPopup = SIMEnterQuantityPopup.getInstance(suppliesItemViewModel,
                    SIMEnterQuantityPopup.SIMPopupType.EDIT_POD, true);
            editPodItemPopup.setItemPopupEventHandler(EditPodItemPopupEventHandler.FULL_CYCLE_COUNT_FRAGMENT);
            editPodItemPopup.show(getActivity().getSupportFragmentManager(), EDIT_INVENTORY_POPUP_TAG);
        }
    }

    /**
     * A null model clears the popup reference and sends nothing. Otherwise the popup's model,
     * which already holds the edited quantity, becomes editedViewModel and is sent alone with
     * isAll false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEditPodItemInventoryClicked(EditPodItemInventoryClickedEvent.FullCycleCountFragment event) {
        SuppliesItemViewModel viewModel = event.getModel();
        if (viewModel == null) {
            editPodItemPopup = null;
            return;
        }
        // Makes sure the body list exists and is empty before the one new item is added.
        if (cycleCountBodyItems == null || cycleCountBodyItems.isEmpty()) {
            cycleCountBodyItems = new ArrayList<>();
        } else {
            cycleCountBodyItems.clear();
        }
        editedViewModel = viewModel;
        cycleCountBodyItems.add(new CycleCountBodyItem(viewModel.getItemNumber(), viewModel.getQuantityInStock()));
        callCycleCountApi(cycleCountBodyItems, false);
    }

    /**
     * isAll is passed as both of the presenter's flags. The presenter is attached to this
     * fragment, so its results come back through the SupplyCycleCountView methods below.
     */
    private void callCycleCountApi(List<CycleCountBodyItem> cycleCountBodyItems, boolean isAll) {
        if (presenter == null) {
            presenter = new SupplyCycleCountPresenter();
            presenter.setEndUserId(getEndUserId());
            presenter.attachView(this);
        }
        presenter.editInventoryItem(getEndUserId(), cycleCountBodyItems, isAll, isAll);
    }

    /**
     * Returns the selected inventory site id, the same id startFullCycle uses to query the site's
     * items.
     */
    private String getEndUserId() {
        PrintOSPreferences printOSPreferences = PrintOSPreferences.getInstance();
        return printOSPreferences.getOrgSelectedInventorySiteId();
    }

    @Override
    public void onIdentifySupplyItemReceived(ScannedSupplyItemViewModel scannedSupplyItemViewModel) {
        // Not used in this screen
    }

    @Override
    public void onScannedShipperItemDataReceived(ScannedShipperItemViewModel scannedShipperItemViewModel) {
        // Not used in this screen
    }

    @Override
    public void onUpdateSupplyPartFailure() {
        // Not used in this screen
    }

    @Override
    public void onShippersNumbersReceived(List<String> shippersNumbersReceived) {
        // Not used in this screen
    }

    @Override
    public void onGettingPressFamilies(List<String> pressFamiliesList, boolean isValidInput) {
        // Not used in this screen
    }

    /**
     * When isFinished is true, the loading indicator is hidden and the host is told the count is
     * complete. Otherwise editedViewModel is moved into the counted section. Example with [A, B,
     * C] where B is edited: the list becomes [A, C, separator, B]. Editing A next gives [C,
     * separator, A, B]. Editing C then leaves only the separator, which is dropped, giving [C, A,
     * B].
     */
    @Override
    public void onItemUpdated(boolean isFinished) {
        HPUIUtils.setVisibility(true, warningLayout, recyclerViewContainer, letsStartButtonContainer);
        if (isFinished) {
            loadingIndicator.setVisibility(View.GONE);
            callbacks.onFullCycleCountFragmentRemoved(true, null);
        } else {
            // Every entry whose item number matches, ignoring case, is marked edited and given the
            // new quantity.
            for (int i = 0; i < itemsList.size(); i++) {
                if (!TextUtils.isEmpty(itemsList.get(i).getItemNumber())
                        && itemsList.get(i).getItemNumber().equalsIgnoreCase(editedViewModel.getItemNumber())) {
                    itemsList.get(i).setEdited(true);
                    itemsList.get(i).setQuantityInStock(editedViewModel.getQuantityInStock());
                }
            }
            itemsList.remove(editedViewModel);
            // On the first edit, the counted list is created and the separator is appended. On
            // later edits the counted entries are taken out here and appended again at the end
            // further down.
            if (cycledCountList == null || cycledCountList.isEmpty()) {
                cycledCountList = new ArrayList<>();
                itemsList.add(new SuppliesItemViewModel());
            } else {
                itemsList.removeAll(cycledCountList);
            }
            if (checkIfAllItemsAreEdited(itemsList)) {
                itemsList.remove(0);
            }
            // A re-edited item keeps its position in the counted list. A newly counted item goes
            // first.
            if (cycledCountList.contains(editedViewModel)) {
                for (int i = 0; i < cycledCountList.size(); i++) {
                    if (cycledCountList.get(i).getItemNumber().equalsIgnoreCase(editedViewModel.getItemNumber())) {
                        cycledCountList.remove(i);
                        cycledCountList.add(i, editedViewModel);
                        break;
                    }
                }
            } else {
                cycledCountList.add(0, editedViewModel);
            }
            itemsList.addAll(itemsList.size(), cycledCountList);
            setupRecyclerView(itemsList);
            // Closes the edit popup once the update is shown. When the update came from the
            // observer, no popup is open and this step is skipped.
            if (editPodItemPopup != null) {
                editPodItemPopup.hideLoading();
                editPodItemPopup.dismissAllowingStateLoss();
                editPodItemPopup = null;
            }
        }
    }

    /**
     * Returns true only when the single remaining entry has no item number, meaning it is the
     * separator. As a side effect it turns the banner green and changes the banner and button text
     * to their all-set messages.
     */
    private boolean checkIfAllItemsAreEdited(List<SuppliesItemViewModel> itemsList) {
        if (itemsList.size() == 1 && TextUtils.isEmpty(itemsList.get(0).getItemNumber())) {
            warningLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                    R.color.supplies_full_cycle_count_green, null));
            warningText.setText(getString(R.string.supplies_full_cycle_count_ready_msg));
            startButton.setText(PrintOSApplication.getAppContext()
                    .getString(R.string.supplies_full_cycle_count_lets_start_all_set));
            return true;
        }
        return false;
    }

    @Override
    public void onCloseShipmentsResponseReceived(boolean closeShipmentsResponse) {
        // Not used in this screen
    }

    @Override
    public void onOpenShipmentsDataReceived(List<ScannedShipperItemViewModel> openShippersList) {
        // Not used in this screen
    }

    @Override
    public void onConfirmPODResponseReceived(boolean podResponse, APIException apiException) {
        // Not used in this screen
    }

    @Override
    public void onCompleteFullCycleCountResponseReceived(boolean completeFullCycleCount, APIException apiException) {
        // Not used in this screen
    }

    /**
     * Errors from both presenters arrive here. If the edit popup is open, the failure belongs to
     * that single edit: the popup shows its error state and a toast is displayed. Otherwise the
     * host is told to close the screen, along with the error kind.
     */
    @Override
    public void onError(APIException apiException, String errorMessage) {
        loadingIndicator.setVisibility(View.GONE);
        letsStartButtonContainer.setEnabled(true);
        if (editPodItemPopup != null) {
            editPodItemPopup.hideLoading();
            editPodItemPopup.onEditError();
            String errorMsg = HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), apiException);
            HPUIUtils.displayToast(PrintOSApplication.getAppContext(), errorMsg);
        } else {
            callbacks.onFullCycleCountFragmentRemoved(true, apiException.getKind());
        }
    }

    @Override
    public void onScanResult(ScanResultEnum scanResponseEnum) {
        // Not used in this screen
    }

    @Override
    public void onError(Throwable throwable) {
        // Not used in this screen
    }

    /**
     * Called by SuppliesObservableUtils. It looks up the model for the last updated item key and
     * reuses the onItemUpdated(false) path. Nothing happens when the key is empty or no model
     * matches.
     */
    @Override
    public void updateSuppliesObserver() {
        String lastUpdatedSupplyItem = SuppliesObservableUtils.getLastUpdatedItem();
        if (!TextUtils.isEmpty(lastUpdatedSupplyItem)) {
            editedViewModel = SuppliesObservableUtils.getModel(lastUpdatedSupplyItem);
            if (editedViewModel != null) {
                onItemUpdated(false);
            }
        }
    }

    /**
     * Reruns the start flow with the retry flag set. If everything is already counted, the screen
     * simply closes.
     */
    @OnClick(R.id.try_again_layout)
    public void onTryAgainClicked() {
        isErrorReturned = true;
        onLetsStartClicked();
    }

    /**
     * A refresh request closes the screen. A null or empty list changes nothing. For a first
     * attempt, items with an empty last-cycle-count date are collected and their count is shown in
     * the warning popup. Example: 5 items, 2 with no date, shows "2". OK sends zero stock for
     * those 2, and Cancel re-enables the start button.
     */
    @Override
    public void onSuppliesItemsReceived(List<SuppliesItemViewModel> suppliesItemViewModels, boolean isRefreshRequested) {
        if (isRefreshRequested) {
            callbacks.onFullCycleCountFragmentRemoved(true, null);
        } else if (suppliesItemViewModels != null && !suppliesItemViewModels.isEmpty()) {
            HPUIUtils.setVisibility(true, warningLayout, recyclerViewContainer, letsStartButtonContainer);
            errorLayout.setVisibility(View.GONE);
            if (!isErrorReturned) {
                List<SuppliesItemViewModel> viewModelsNeedsCycleCount = new ArrayList<>();
                for (int i = 0; i < suppliesItemViewModels.size(); i++) {
                    if (TextUtils.isEmpty(suppliesItemViewModels.get(i).getLastCycleCountDate())) {
                        viewModelsNeedsCycleCount.add(suppliesItemViewModels.get(i));
                    }
                }
                if (getActivity() != null) {
                    FullCycleCountWarningPopup.getInstance(String.valueOf(viewModelsNeedsCycleCount.size()),
                            new FullCycleCountWarningPopup.FullCycleCountPopupCallbacks() {
                                @Override
                                public void onOkClicked() {
                                    loadingIndicator.setVisibility(View.VISIBLE);
                                    setEmptyStockForNonEditedItems(viewModelsNeedsCycleCount);
                                }

                                @Override
                                public void onCancelClicked() {
                                    loadingIndicator.setVisibility(View.GONE);
                                    letsStartButtonContainer.setEnabled(true);
                                }
                            }).show(getActivity().getSupportFragmentManager(), FullCycleCountWarningPopup.TAG);
                }
                // Cleared after either branch, so only the response right after a retry is
                // affected.
                isErrorReturned = false;
            } else {
                isErrorReturned = false;
                loadingIndicator.setVisibility(View.GONE);
                letsStartButtonContainer.setEnabled(true);
            }
        }
    }

    @Override
    public void onGettingInventoriesSites(List<InventorySitesViewModel> inventorySitesViewModels) {
        // Not used in this screen
    }

    @Override
    public int getToolbarDisplayName() {
        // Not used in this screen
        return 0;
    }

    /**
     * Layout that holds the views bound above.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.full_cycle_count_fragment;
    }

    @Override
    public void showLoading() {
        // Not used in this screen
    }

    @Override
    public void hideLoading() {
        // Not used in this screen
    }

    @Override
    public void showEmptyListView() {
        // Not used in this screen
    }

    @Override
    public void hideEmptyListView() {
        // Not used in this screen
    }

    @Override
    public void showErrorView(String errorMsg, APIException e) {
        // Not used in this screen
    }

    @Override
    public void hideErrorView() {
        // Not used in this screen
    }

    @Override
    public void showLoadingView() {
        // Not used in this screen
    }

    @Override
    public void hideLoadingView() {
        // Not used in this screen
    }

    /**
     * This screen shows no fragment name and offers no filtering.
     */
    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return false;
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    /**
     * Every call in this fragment passes true for isSuppliesItemsCleared. errorKind is null on the
     * success paths and comes from the APIException in onError.
     */
    public interface FullCycleCountFragmentCallbacks {
        void onFullCycleCountFragmentRemoved(boolean isSuppliesItemsCleared, APIException.Kind errorKind);
    }
}
