/*
 * Holds supply items grouped by inventory status category in static state shared across the app,
 * and pushes every change to registered observers. setData rebuilds the category map and the
 * per-category counts through SuppliesDataManager, and modifyModelQuantity edits quantities in
 * place; both end by calling update, which notifies each observer synchronously. Observers also
 * receive the current state as soon as they register. Flags for the last edited item, for local
 * edits and for automatic reload sit beside the data, and setData resets the last two.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventoryStatusCategories;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SuppliesObservableUtils {
    /**
     * Maps each category to its items; null before the first setData and after setData(null).
     */
    private static HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> viewModelsMap;
    /**
     * Per-category counts derived from viewModelsMap and read through getCount; setData(null)
     * leaves them unchanged.
     */
    private static LinkedHashMap<InventoryStatusCategories, Integer> suppliesStatusesCategoriesWithCount;

    /**
     * Number of the item edited last; the next setData marks the matching item as edited. Removing
     * an observer clears it.
     */
    private static String lastUpdatedItem = null;


    public interface SuppliesObserver {
        void updateSuppliesObserver();
    }

    /**
     * Created lazily by the first addObserver; while it is null, update does nothing.
     */
    private static List<SuppliesObserver> observers;


    public static void setData(List<SuppliesItemViewModel> suppliesItemViewModels) {
        if (suppliesItemViewModels != null) {

            // we set isEdited = true if the item has been involved in Edit flow
            if (lastUpdatedItem != null) {
                for (SuppliesItemViewModel suppliesItemViewModel : suppliesItemViewModels) {
                    // Uses case-sensitive equals, unlike getModel, and flags only the first match.
                    if (suppliesItemViewModel.getItemNumber().equals(lastUpdatedItem)) {
                        suppliesItemViewModel.setEdited(true);
                        break;
                    }
                }
            }

            viewModelsMap = SuppliesDataManager.getInventoryStatusWithItems(suppliesItemViewModels);
            suppliesStatusesCategoriesWithCount = SuppliesDataManager.getFilteredSuppliesCategoriesWithCount(viewModelsMap);
        } else {
            viewModelsMap = null;
        }

        // reset the edited flag
        edited = false;

        // Reset the automaticReload to false.
        automaticReload = false;

        // Observers are notified even when the data was cleared, so they can show their empty
        // state.
        update();

    }

    public static void setLastUpdatedItem(String lastUpdatedItemNumber) {
        lastUpdatedItem = lastUpdatedItemNumber;
    }

    public static String getLastUpdatedItem() {
        return lastUpdatedItem;
    }


    /**
     * Returns 0 when no counts exist yet, when the category is absent, or when its count is null.
     */
    public static int getCount(InventoryStatusCategories inventoryStatusCategory) {
        if (suppliesStatusesCategoriesWithCount != null && suppliesStatusesCategoriesWithCount.containsKey(inventoryStatusCategory)) {
            Integer count = suppliesStatusesCategoriesWithCount.get(inventoryStatusCategory);
            return (count != null) ? count : 0;
        }
        return 0;
    }


    public static void modifyModelQuantity(String supplyItemNumber, int quantity) {
        if (viewModelsMap == null || supplyItemNumber == null) {
            return;
        }

        // Every item with a matching number is updated in every category, so an item listed under
        // several categories stays consistent; any match also sets the edited flag.
        for (InventoryStatusCategories inventoryStatusCategory : viewModelsMap.keySet()) {
            List<SuppliesItemViewModel> suppliesItemViewModels = viewModelsMap.get(inventoryStatusCategory);
            for (SuppliesItemViewModel suppliesItemViewModel : suppliesItemViewModels) {
                if (suppliesItemViewModel.getItemNumber() != null && supplyItemNumber.equals(suppliesItemViewModel.getItemNumber())) {
                    suppliesItemViewModel.setQuantityInStock(quantity);
                    suppliesItemViewModel.setEdited(true);
                    edited = true;
                }
            }
        }


        // Observers are notified even when no item matched.
        update();
    }

    /**
     * Set by modifyModelQuantity and cleared by setData, so it tells whether local edits exist
     * since the last load.
     */
    private static boolean edited = false;
    private static boolean automaticReload = false;

    public static boolean isEdited() {
        return edited;
    }


    public static boolean isAutomaticReload() {
        return automaticReload;
    }

    public static void setAutomaticReload(boolean reload) {
        automaticReload = reload;
    }

    public static void addObserver(SuppliesObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        // Null and duplicates are not added, so registering twice does not cause double
        // notifications.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }

        // Calls the observer at once, so a newly registered screen shows the current data without
        // waiting for the next update.
        observer.updateSuppliesObserver();
    }

    public static void removeObserver(SuppliesObserver observer) {
        if (observer != null && observers != null && observers.contains(observer)) {
            // Removing any registered observer clears lastUpdatedItem, so the edited marker is not
            // applied on the next setData.
            observers.remove(observer);

            // reset the last updated item
            lastUpdatedItem = null;
        }
    }

    public static void update() {
        if (observers != null) {
            // Observers are called synchronously, in the order they registered.
            for (SuppliesObserver observer : observers) {
                observer.updateSuppliesObserver();
            }
        }
    }

    public static List<SuppliesItemViewModel> getModels(InventoryStatusCategories category) {
        // Returns the list held in the map itself, or null for an unknown category or when there
        // is no data.
        return viewModelsMap != null && viewModelsMap.containsKey(category) ? viewModelsMap.get(category) : null;
    }


    public static Map<InventoryStatusCategories, List<SuppliesItemViewModel>> getModelsMap() {
        return viewModelsMap;
    }


    public static boolean hasData() {
        // Returns true when the map is null or empty, meaning there is no data; the fragment reads
        // it as noTotalData.
        return !(viewModelsMap != null && viewModelsMap.size() > 0);
    }


    public static SuppliesItemViewModel getModel(String suppliesItemNumber) {
        if (suppliesItemNumber == null || viewModelsMap == null) {
            return null;
        }
        for (InventoryStatusCategories inventoryStatusCategory : viewModelsMap.keySet()) {
            List<SuppliesItemViewModel> models = viewModelsMap.get(inventoryStatusCategory);
            if (models != null) {
                for (SuppliesItemViewModel suppliesItemViewModel : models) {
                    if (suppliesItemViewModel != null && suppliesItemViewModel.getItemNumber() != null) {
                        // Matches ignoring case and returns the first hit in the map's iteration
                        // order, which a HashMap leaves unspecified.
                        if (suppliesItemNumber.equalsIgnoreCase(suppliesItemViewModel.getItemNumber())) {
                            return suppliesItemViewModel;
                        }
                    }
                }
            }
        }
        return null;
    }


}
