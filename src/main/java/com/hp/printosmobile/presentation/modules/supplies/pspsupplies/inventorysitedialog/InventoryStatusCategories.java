/*
 * Maps raw inventory status strings to four display categories. Each category carries a label
 * string resource, a string resource for the empty case, a color resource and a sort position.
 * getCategoryFromStatus is the lookup from a raw status to a constant.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog;

import android.text.TextUtils;

import com.hp.printosmobile.R;

public enum InventoryStatusCategories {
    /**
     * The last argument is the order value, 0 to 3, and it matches the declaration order from
     * running low to over stock.
     */
    RUNNING_LOW("RUNNINGLOW", R.string.fragment_supplies_running_low_category, R.string.fragment_supplies_running_low_with_zero_items, R.color.supplies_running_low, 0),
    ORDER_POINT("ORDERPOINT", R.string.fragment_supplies_order_point_category, R.string.fragment_supplies_order_point_with_zero_items, R.color.supplies_order_point, 1),
    GOOD("GOOD", R.string.fragment_supplies_good_category, R.string.fragment_supplies_good_with_zero_items, R.color.supplies_good, 2),
    OVER_STOCK("OVERSTOCK", R.string.fragment_supplies_over_stock_category, R.string.fragment_supplies_overstock_with_zero_items, R.color.g_color, 3);

    private final String inventoryStatus;
    private final int inventoryStatusResourceId;
    /**
     * A string resource id for the text shown when the category has no items.
     */
    private final int emptyCategoryText;
    private final int color;
    private final int order;

    InventoryStatusCategories(String inventoryStatus, int inventoryStatusResourceId, int emptyCategoryText, int color, int order) {
        this.inventoryStatus = inventoryStatus;
        this.inventoryStatusResourceId = inventoryStatusResourceId;
        this.emptyCategoryText = emptyCategoryText;
        this.color = color;
        this.order = order;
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

    public int getOrder() {
        return order;
    }

    /**
     * Matches each constant's status string ignoring case, so "runningLow" gives RUNNING_LOW. Null
     * or empty input and any unknown string return null, so callers must handle null.
     */
    public static InventoryStatusCategories getCategoryFromStatus(String inventoryStatus) {
        if (TextUtils.isEmpty(inventoryStatus)) {
            return null;
        }

        if (inventoryStatus.equalsIgnoreCase(InventoryStatusCategories.RUNNING_LOW.getInventoryStatus())) {
            return InventoryStatusCategories.RUNNING_LOW;
        } else if (inventoryStatus.equalsIgnoreCase(InventoryStatusCategories.ORDER_POINT.getInventoryStatus())) {
            return InventoryStatusCategories.ORDER_POINT;
        } else if (inventoryStatus.equalsIgnoreCase(InventoryStatusCategories.GOOD.getInventoryStatus())) {
            return InventoryStatusCategories.GOOD;
        } else if (inventoryStatus.equalsIgnoreCase(InventoryStatusCategories.OVER_STOCK.getInventoryStatus())) {
            return InventoryStatusCategories.OVER_STOCK;
        }

        return null;
    }
}
