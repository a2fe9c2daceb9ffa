/*
 * Carries the share dialog's input as one Serializable object through a fragment argument bundle.
 * It holds an ordered map of category to item count and a map of category to its items. The
 * constructor splits the ordered map into parallel key and count lists in the map's iteration
 * order, and that order becomes the row order of the dialog's category list.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.sharedialog;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SuppliesShareObject implements Serializable {

    /**
     * Stored by reference and serialized with the object, so its keys and item view models must be
     * serializable too.
     */
    private final HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> suppliesStatuesHashMap;
    private ArrayList<InventoryStatusCategories> keysList = new ArrayList<>();
    private ArrayList<Integer> countsList = new ArrayList<>();
    private LinkedHashMap<InventoryStatusCategories, Integer> suppliesStatusesCategoriesWithCount;

    public SuppliesShareObject(LinkedHashMap<InventoryStatusCategories, Integer> suppliesStatusesCategoriesWithCount, HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> suppliesStatuesHashMap) {
        this.suppliesStatusesCategoriesWithCount = suppliesStatusesCategoriesWithCount;
        this.suppliesStatuesHashMap =  suppliesStatuesHashMap;

        // LinkedHashMap iterates in insertion order, so keysList.get(i) and countsList.get(i)
        // always describe the same category. A null map throws here.
        for (Map.Entry<InventoryStatusCategories, Integer> statusesCategoryEntry :
                suppliesStatusesCategoriesWithCount.entrySet()) {
            keysList.add(statusesCategoryEntry.getKey());
            countsList.add(statusesCategoryEntry.getValue());
        }

    }

    public HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> getSuppliesStatuesHashMap() {
        return suppliesStatuesHashMap;
    }

    /**
     * Returns the live list; the dialog and its adapter both use this same instance.
     */
    public ArrayList<InventoryStatusCategories> getKeysList() {
        return keysList;
    }

    public ArrayList<Integer> getCountsList() {
        return countsList;
    }

    public LinkedHashMap<InventoryStatusCategories, Integer> getSuppliesStatusesCategoriesWithCount() {
        return suppliesStatusesCategoriesWithCount;
    }
}
