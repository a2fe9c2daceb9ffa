/*
 * Maps inventory status strings to four categories. Each category carries a status key, a category
 * label string resource, a string resource for an empty category and a color resource.
 * getCategoryFromStatus turns a status string into its category by comparing it with each key in
 * turn.
 */
package com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog;

import android.text.TextUtils;

import com.hp.printosmobile.R;

public enum InventoryStatusCategories {

    /**
     * The first argument is the key getCategoryFromStatus matches against; it has no underscore,
     * unlike the constant name.
     */
    RUNNING_LOW("RUNNINGLOW",
            R.string.fragment_supplies_running_low_category,
            R.string.fragment_supplies_running_low_with_zero_items,
            R.color.supplies_running_low),

    ORDER_POINT("ORDERPOINT",
            R.string.fragment_supplies_order_point_category,
            R.string.fragment_supplies_order_point_with_zero_items,
            R.color.supplies_order_point),

    GOOD("GOOD",
            R.string.fragment_supplies_good_category,
            R.string.fragment_supplies_good_with_zero_items,
            R.color.supplies_good),

    OVER_STOCK("OVERSTOCK",
            R.string.fragment_supplies_over_stock_category,
            R.string.fragment_supplies_overstock_with_zero_items,
            R.color.g_color);

    private final String inventoryStatus;
    private final int inventoryStatusResourceId;
    private final int emptyCategoryText;
    private final int color;

    InventoryStatusCategories(String inventoryStatus, int inventoryStatusResourceId, int emptyCategoryText, int color) {
        this.inventoryStatus = inventoryStatus;
        this.inventoryStatusResourceId = inventoryStatusResourceId;
        this.emptyCategoryText = emptyCategoryText;
        this.color = color;
    }

    public String getInventoryStatus() {
        return inventoryStatus;
    }

    public int getInventoryStatusResourceId() {
        return inventoryStatusResourceId;
    }

    public int getEmptyCategoryText() {
        return emptyCategoryText;
    }

    public int getColor() {
        return color;
    }

    /**
     * Matching ignores case, so "Overstock" gives OVER_STOCK, while "OVER_STOCK" gives null
     * because the key has no underscore. A null, empty or unknown status also returns null, so
     * callers must handle null.
     */
    public static InventoryStatusCategories getCategoryFromStatus(String status) {
        InventoryStatusCategories categories = null;
        if (!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase(RUNNING_LOW.getInventoryStatus())) {
                categories = RUNNING_LOW;
            } else if (status.equalsIgnoreCase(ORDER_POINT.getInventoryStatus())) {
                categories = ORDER_POINT;
            } else if (status.equalsIgnoreCase(GOOD.getInventoryStatus())) {
                categories = GOOD;
            } else if (status.equalsIgnoreCase(OVER_STOCK.getInventoryStatus())) {
                categories = OVER_STOCK;
            }
        }
        return categories;
    }
}
