/*
 * Keeps one process-wide static store of supply item view models and pushes every change to
 * registered observers. Callers pass raw items to setData and shipment counts to
 * setShipmentCountData. Both bind the counts onto the items; setData then calls manageData, which
 * regroups the items by inventory status, collects hidden items and recounts each category, and
 * finally calls update to notify observers. Hide requests and safety stock edits go through a
 * lazily created shared SuppliesPresenter, whose results come back through onPartHide and
 * onPartSafetyStockLevelEdited. Part summaries are fetched on the io scheduler and delivered to
 * observers on the Android main thread.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.text.TextUtils;
import android.util.Pair;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesItemData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.OrderPartAggregationData;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SuppliesObservableUtils {
    /**
     * Order part aggregation data keyed by item number; it is a concurrent map so it can be filled
     * from another thread while getOrderPartAggregationData reads it.
     */
    public static final ConcurrentHashMap<String, OrderPartAggregationData> aggregationMap = new ConcurrentHashMap<>();
    /**
     * Items grouped by status, built with the false flag; getModels, getVisibleModels and the
     * category counts all read this map.
     */
    static HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> viewModelsMap;
    /**
     * The same grouping built with the true flag, exposed only through getAllViewModelsMap.
     */
    private static HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> allViewModelsMap;
    /**
     * Every raw item whose isHide is true, across all categories; rebuilt by each manageData call.
     */
    private static List<SuppliesItemViewModel> hiddenModels;
    /**
     * The list last passed to setData; it is the source every grouping is rebuilt from, and edits
     * change its items in place.
     */
    private static List<SuppliesItemViewModel> rawModelList;
    private static List<SuppliesObserver> observers;
    /**
     * Item number that setData flags as edited on the next load; it is cleared when an observer is
     * removed.
     */
    private static String lastUpdatedItem;
    private static boolean edited;
    private static boolean automaticReload;
    /**
     * Item counts per category, taken from viewModelsMap.
     */
    static LinkedHashMap<InventoryStatusCategories, Integer> categoriesWithCount;
    /**
     * Created on first use and then shared by hidePart, editSafetyStockLevelForPart and the
     * aggregation refresh.
     */
    private static SuppliesPresenter presenter;

    /**
     * Pair.first is the quantity in transit and Pair.second the ordered quantity, keyed by item
     * number.
     */
    private static Map<String, Pair<Integer, Integer>> shipmentCountData;

    /**
     * Sets the supply items, regroups them and notifies the observers.
     *
     * @param modelList the supply items, null is treated as an empty list
     */
    public static synchronized void setData(List<SuppliesItemViewModel> modelList) {
        if (modelList == null) {
            modelList = new ArrayList<>();
        }
        rawModelList = modelList;
        // Counts that arrived before the items are applied here, so setShipmentCountData and
        // setData can be called in either order.
        bindShipmentCountData();

        if (lastUpdatedItem != null) {
            for (SuppliesItemViewModel itemViewModel : modelList) {
                // Only the first item with a matching number is flagged; the comparison is
                // case-sensitive.
                if (lastUpdatedItem.equals(itemViewModel.getItemNumber())) {
                    itemViewModel.setEdited(true);
                    break;
                }
            }
            manageData();
        } else {
            viewModelsMap = null;
            allViewModelsMap = null;
        }

        manageData();
        // Both flags are reset after every load, so a flag set before setData never outlives the
        // next data set.
        edited = false;
        automaticReload = false;
        update();
    }

    /**
     * Set shipment count data
     *
     * @param map shipment counts (in transit, ordered) by item number
     */
    public static synchronized void setShipmentCountData(Map<String, Pair<Integer, Integer>> map) {
        shipmentCountData = map;
        // The counts are bound to the current items in place, then observers refresh without the
        // items being regrouped.
        bindShipmentCountData();
        update();
    }

    /**
     * Bind shipment count data to viewmodels
     */
    private synchronized static void bindShipmentCountData() {
        // Nothing happens until both the counts and the items are present. Items whose number has
        // no key keep their previous values.
        if (shipmentCountData != null && rawModelList != null) {
            for (SuppliesItemViewModel itemViewModel : rawModelList) {
                if (shipmentCountData.containsKey(itemViewModel.getItemNumber())) {
                    Pair<Integer, Integer> pair = shipmentCountData.get(itemViewModel.getItemNumber());
                    if (pair == null) {
                        continue;
                    }
                    Integer left = pair.first;
                    Integer right = pair.second;

                    // A null component becomes 0. For example, the pair (3, null) gives 3 in
                    // transit and 0 ordered.
                    itemViewModel.setQuantityInTransit(left == null ? 0 : left);
                    itemViewModel.setOrderedQuantity(right == null ? 0 : right);
                }
            }
        }
    }

    /**
     * Regroups the raw items by status and recomputes the hidden items and category counts
     */
    private static void manageData() {
        // Before the first setData there is nothing to group, so all derived state keeps its old
        // value.
        if (rawModelList == null) {
            return;
        }

        //groups the data by status
        viewModelsMap = SuppliesDataManager.getInventoryStatusWithItems(rawModelList, false);
        allViewModelsMap = SuppliesDataManager.getInventoryStatusWithItems(rawModelList, true);

        //retrieves hidden models
        hiddenModels = new ArrayList<>();
        for (SuppliesItemViewModel model : rawModelList) {
            if (model.isHide()) {
                hiddenModels.add(model);
            }
        }
        //get model categories with count
        categoriesWithCount = SuppliesDataManager.getFilteredSuppliesCategoriesWithCount(viewModelsMap);

        // When track and trace is enabled, each regroup also asks the presenter to refresh order
        // aggregation.
        if (isChannelMode()) {
            updateOrdersAggregationMap();
        }
    }

    /**
     * @return true if track and trace is enabled
     */
    private static boolean isChannelMode() {
        return PermissionsManager.getInstance().isTrackAndTraceEnabled();
    }

    private static void updateOrdersAggregationMap() {
        if (presenter == null) {
            presenter = new SuppliesPresenter();
        }
        presenter.updateOrdersAggregation();
    }

    public static OrderPartAggregationData getOrderPartAggregationData(String itemNumber) {
        // The empty check also keeps null out of the ConcurrentHashMap lookup, which would throw
        // on a null key.
        if (TextUtils.isEmpty(itemNumber)) {
            return null;
        }

        OrderPartAggregationData data = aggregationMap.get(itemNumber);
        return data;
    }

    /**
     * Sets the part number that was last updated
     *
     * @param itemNumber the updated part number
     */
    public static void setLastUpdatedItem(String itemNumber) {
        lastUpdatedItem = itemNumber;
    }

    /**
     * get the part number which was last updated
     *
     * @return the part number, or null
     */
    public static String getLastUpdatedItem() {
        return lastUpdatedItem;
    }

    /**
     * @param status inventory status
     * @return the no of filtered parts for a certain status
     */
    public static int getCount(InventoryStatusCategories status) {
        // Unknown categories, and any call made before data is loaded, give 0 rather than null.
        if (categoriesWithCount != null && categoriesWithCount.containsKey(status)) {
            Integer count = categoriesWithCount.get(status);
            return count != null ? count : 0;
        }
        return 0;
    }

    /**
     * Sets the stock quantity of a part, marks it as edited and notifies the observers
     *
     * @param itemNumber the part that is updated
     * @param quantity   the new quantity that is updated
     */
    public static void modifyModelQuantity(String itemNumber, int quantity) {
        if (rawModelList != null && itemNumber != null) {
            // There is no break, so every item carrying that number gets the new stock quantity
            // and is marked edited.
            for (SuppliesItemViewModel model : rawModelList) {
                if (model.getItemNumber() != null && itemNumber.equals(model.getItemNumber())) {
                    model.setQuantityInStock(quantity);
                    model.setEdited(true);
                    edited = true;
                }
            }
            manageData();
            // Edited is set even when no item matched, and observers are notified in both cases.
            edited = true;
            update();
        }
    }

    /**
     * @return true if the quantity of a part was edited, otherwise false
     */
    public static boolean isEdited() {
        return edited;
    }

    public static void setEdited(boolean editedFlag) {
        edited = editedFlag;
    }

    public static boolean isAutomaticReload() {
        return automaticReload;
    }

    public static void setAutomaticReload(boolean automaticReloadFlag) {
        automaticReload = automaticReloadFlag;
    }

    /**
     * add observers to list to notify about data updates
     *
     * @param observer the observer to add
     */
    public static void addObserver(SuppliesObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }

        // A duplicate is not added twice, but it still gets the immediate refresh below, so a
        // newly added view draws the current data right away.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
        if (observer != null) {
            observer.updateSuppliesObserver();
        }
    }

    public static void removeObserver(SuppliesObserver observer) {
        if (observer != null && observers != null && observers.contains(observer)) {
            observers.remove(observer);
            // The pending edited item is dropped only when a registered observer is actually
            // removed.
            lastUpdatedItem = null;
        }
    }

    public static void update() {
        if (observers != null) {
            for (SuppliesObserver observer : observers) {
                observer.updateSuppliesObserver();
            }
        }
    }

    public static void updateWithFailureStatus() {
        if (observers != null) {
            for (SuppliesObserver observer : observers) {
                observer.onUpdateSupplyPartFailure();
            }
        }
    }

    public static List<SuppliesItemViewModel> getModels(InventoryStatusCategories category) {
        if (viewModelsMap != null && viewModelsMap.containsKey(category)) {
            return viewModelsMap.get(category);
        } else {
            return null;
        }
    }

    public static Map<InventoryStatusCategories, List<SuppliesItemViewModel>> getModelsMap() {
        return viewModelsMap;
    }

    public static HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> getAllViewModelsMap() {
        return allViewModelsMap;
    }

    public static boolean hasData() {
        // Returns true when no grouped data exists, whether the map is null or holds no entries.
        return viewModelsMap == null || viewModelsMap.size() <= 0;
    }

    public static SuppliesItemViewModel getModel(String itemNumber) {
        // Matching ignores case here, unlike the exact matches used by setData and
        // modifyModelQuantity.
        if (itemNumber != null && rawModelList != null) {
            for (SuppliesItemViewModel model : rawModelList) {
                if (model != null && model.getItemNumber() != null &&
                    itemNumber.equalsIgnoreCase(model.getItemNumber())) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Get all supply items that are visible ( not hidden)
     *
     * @return list of visible models
     */
    public static List<SuppliesItemViewModel> getVisibleModels(InventoryStatusCategories category) {
        // A category missing from the map gives null; otherwise a new list is returned, so the
        // grouped list itself is left untouched.
        List<SuppliesItemViewModel> allModels = getModels(category);
        if (allModels == null) {
            return null;
        }
        List<SuppliesItemViewModel> visibleModels = new ArrayList<>();
        for (SuppliesItemViewModel model : allModels) {
            if (!model.isHide()) {
                visibleModels.add(model);
            }
        }
        return visibleModels;
    }

    public static List<SuppliesItemViewModel> getHiddenModels() {
        return hiddenModels;
    }

    public static boolean hasData(InventoryStatusCategories category) {
        List<SuppliesItemViewModel> models = getModels(category);
        // RUNNING_LOW counts as having data whenever any item in any category is hidden, even if
        // its own list is empty.
        return (category == InventoryStatusCategories.RUNNING_LOW && hiddenModels != null &&
                hiddenModels.size() > 0) || (models != null && !models.isEmpty());
    }

    public static boolean hasHiddenItems(InventoryStatusCategories category) {
        return (category == InventoryStatusCategories.RUNNING_LOW && hiddenModels != null &&
                hiddenModels.size() > 0);
    }

    public static void hidePart(SuppliesItemViewModel model, boolean hide) {
        if (presenter == null) {
            presenter = new SuppliesPresenter();
        }
        // The request uses the inventory site currently selected in preferences; the result comes
        // back through onPartHide.
        String inventorySiteId = PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
        presenter.hidePart(inventorySiteId, model, hide);
    }

    public static void onPartHide(SuppliesItemViewModel model, boolean hide, boolean success) {
        // On failure the hide flag stays as it was, but the data is still regrouped and observers
        // are still notified, so views redraw the unchanged state.
        if (success) {
            model.setHide(hide);
        }
        manageData();
        update();
    }

    public static void editSafetyStockLevelForPart(String itemNumber, int safetyStockLevel) {
        if (presenter == null) {
            presenter = new SuppliesPresenter();
        }
        String inventorySiteId = PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId();
        // The level is sent as a string, for example 12 becomes "12"; the result comes back
        // through onPartSafetyStockLevelEdited.
        presenter.editSafetyStockLevel(inventorySiteId, itemNumber, String.valueOf(safetyStockLevel));
    }

    public static void onPartSafetyStockLevelEdited(String itemNumber, boolean success) {
        if (success) {
            Analytics.sendEvent("updating the safety stock level");
            // Marks the data as edited and as needing an automatic reload. In channel mode it also
            // fetches fresh transit and ordered counts for the part before notifying observers.
            setEdited(true);
            setAutomaticReload(true);
            if (isChannelMode()) {
                loadPartSummary(itemNumber);
            }
            update();
        } else {
            updateWithFailureStatus();
        }
    }

    /**
     * Load part summary data
     */
    public static void loadPartSummary(final String itemNumber) {

        Observable<Pair<String, Pair<Integer, Integer>>> observable = PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getPartSummary(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(), false, itemNumber)
                .map(response -> {
                    // Starts from (itemNumber, (0, 0)), so an unsuccessful response or an empty
                    // member list reports zero counts instead of an error.
                    Pair<Integer, Integer> value = new Pair<>(0, 0);
                    Pair<String, Pair<Integer, Integer>> data = new Pair<>(itemNumber, value);
                    if (response != null && response.isSuccessful() && response.body() != null &&
                            response.body().getMembers() != null && !response.body().getMembers().isEmpty()) {
                        // Only the first member of the response is used.
                        SuppliesItemData.SupplyItem supplyItem = response.body().getMembers().get(0);
                        value = new Pair<>(supplyItem.getQuantityInTransit(), supplyItem.getOrderedQuantity());
                        data = new Pair<>(itemNumber, value);

                    }

                    return data;
                });


        Action1<Pair<String, Pair<Integer, Integer>>> success = pair -> {
            notifyLoadingView(false);
            notifyPartSummaryUpdated(pair);
        };

        Action1<Throwable> error = t -> {
            notifyLoadingView(false);
            // Any error that is not an APIException is reported as an UNEXPECTED APIException, so
            // observers always receive that type.
            APIException unexpected = APIException.create(APIException.Kind.UNEXPECTED);
            notifyPartSummaryFailed(t instanceof APIException ? (APIException) t : unexpected);
        };

        // The request runs on the io scheduler and both callbacks run on the main thread. When
        // this method is called on the main thread, the loading-on signal below therefore reaches
        // observers before either callback hides it again.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(success, error);

        notifyLoadingView(true);
    }

    private static void notifyLoadingView(boolean state) {
        if (null != observers) {
            for (SuppliesObserver observer : observers) {
                observer.notifyLoadingView(state);
            }
        }
    }

    private static void notifyPartSummaryFailed(APIException t) {
        if (observers != null) {
            for (SuppliesObserver observer : observers) {
                observer.notifyPartSummaryFailed(t);
            }
        }
    }

    private static void notifyPartSummaryUpdated(Pair<String, Pair<Integer, Integer>> pair) {
        if (observers != null) {
            for (SuppliesObserver observer : observers) {
                observer.notifyPartSummaryUpdated(pair);
            }
        }
    }

    /**
     * Receives store changes. Only the two update callbacks must be implemented; the loading and
     * part summary hooks default to doing nothing.
     */
    public interface SuppliesObserver {
        void updateSuppliesObserver();

        void onUpdateSupplyPartFailure();

        default void notifyLoadingView(boolean state) {
        }

        default void notifyPartSummaryUpdated(Pair<String, Pair<Integer, Integer>> pair) {
        }

        default void notifyPartSummaryFailed(APIException t) {
        }
    }
}
