/*
 * A Serializable carrier for the share dialog's arguments. It holds an ordered category-to-count
 * map and a category-to-parts map. The constructor flattens the ordered map into two parallel
 * lists, categories and counts, which the dialog uses as row positions. The getters return the
 * stored instances themselves.
 */
package com.hp.printosmobile.presentation.modules.supplies.sharedialog;

import com.hp.printosmobile.presentation.modules.supplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventoryStatusCategories;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SuppliesShareObject implements Serializable {

    /**
     * This map is stored as given; its list sizes are not checked against the counts.
     */
    private final HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> suppliesStatuesHashMap;

    private ArrayList<InventoryStatusCategories> keysList = new ArrayList<>();
    private ArrayList<Integer> countsList = new ArrayList<>();
    private LinkedHashMap<InventoryStatusCategories, Integer> suppliesStatusesCategoriesWithCount;

    public SuppliesShareObject(LinkedHashMap<InventoryStatusCategories, Integer> suppliesStatusesCategoriesWithCount, HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> suppliesStatuesHashMap) {
        this.suppliesStatusesCategoriesWithCount = suppliesStatusesCategoriesWithCount;
        this.suppliesStatuesHashMap = suppliesStatuesHashMap;
        // A LinkedHashMap iterates in insertion order, so {A→3, B→0} gives keys [A, B] and counts
        // [3, 0], keeping both lists index-aligned.
        for (Map.Entry<InventoryStatusCategories, Integer> entry : suppliesStatusesCategoriesWithCount.entrySet()) {
            keysList.add(entry.getKey());
            countsList.add(entry.getValue());
        }
    }

    public HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> getSuppliesStatuesHashMap() {
        return suppliesStatuesHashMap;
    }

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
