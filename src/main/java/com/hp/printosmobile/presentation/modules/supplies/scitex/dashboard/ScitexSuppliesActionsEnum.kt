/*
 * Lists the supply actions the dashboard can offer. Each action has a numeric id, a title, white
 * and blue icons, and analytics labels. Entries that pass seven arguments go through the secondary
 * constructor, which also sets an API transaction type. The companion maps ids back to actions and
 * provides the per-part and global action lists.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.hp.printosmobile.R

enum class ScitexSuppliesActionsEnum(
    var itemId: Int,
    @param:StringRes var titleResID: Int,
    @param:DrawableRes var iconResID: Int,
    @param:DrawableRes var iconResIDBlue: Int,
    var analyticsAction: String,
    var analyticsLabel: String
) {
    /**
     * Seven arguments choose the secondary constructor, so the fifth value becomes
     * apiTransactionType, the sixth analyticsAction and the seventh analyticsLabel. Here that
     * gives "Add Quantity", "add to inventory" and "Add to inventory Screen".
     */
    ADD_ITEMS_TO_INVENTORY(
        1,
        R.string.supply_add_items_to_inventory,
        R.drawable.baseline_add_24_white,
        R.drawable.icon_blue_add,
        "Add Quantity",
        "add to inventory",
        "Add to inventory Screen"
    ),
    ADHOC_INVENTORY_CHANGE(
        2,
        R.string.supply_ad_hoc_screen_title,
        R.drawable.icon_adhoc_white,
        R.drawable.icon_adhoc_blue,
        "Damaged",
        "ad-hoc",
        "Ad-hoc screen"
    ),
    SUPPLY_ITEM_CONSUMPTION(
        3,
        R.string.supplies_item_consumption_title,
        R.drawable.icon_consumption_white,
        R.drawable.icon_item_consumption_blue,
        "Manual Consumption",
        "supply consumption",
        "Supply consumption screen"
    ),
    CYCLE_COUNT(
        4,
        R.string.supplies_cycle_count_title,
        R.drawable.icon_cycle_count_white,
        R.drawable.icon_cycle_count_blue,
        "Cycle Count",
        "cycle count",
        "Cycle count screen"
    ),
    /**
     * Six arguments go straight to the primary constructor, so "hide item" becomes
     * analyticsAction, the label is empty and apiTransactionType is never assigned.
     */
    HIDE_ITEM(
        5,
        R.string.scitex_supplies_hide_item_action,
        R.drawable.icon_24_hide_white,
        R.drawable.icon_hide_blue,
        "hide item",
        ""
    ),
    /**
     * This also uses the primary constructor, with both icon ids 0, an empty analyticsAction and
     * no apiTransactionType.
     */
    FULL_CYCLE_COUNT(
        6, R.string.scitex_full_cycle_count, 0, 0, "",
        "Full cycle count Screen"
    ),
    ;


    /**
     * Only the secondary constructor assigns this, so reading it on HIDE_ITEM or FULL_CYCLE_COUNT
     * throws UninitializedPropertyAccessException.
     */
    lateinit var apiTransactionType: String

    /**
     * Passes the six shared values to the primary constructor, with the fab label as
     * analyticsAction and the screen label as analyticsLabel, and then stores the transaction
     * type.
     */
    constructor(
        itemId: Int,
        @StringRes titleResID: Int,
        @DrawableRes iconResID: Int,
        @DrawableRes iconResIDBlue: Int,
        apiTransactionType: String,
        analyticsFabLabel: String,
        analyticsScreenLabel: String
    ) : this
        (
        itemId,
        titleResID,
        iconResID,
        iconResIDBlue,
        analyticsFabLabel,
        analyticsScreenLabel
    ) {
        this.apiTransactionType = apiTransactionType
    }

    val screenTitle: Int
        @StringRes
        get() {
            // Only adding to inventory has a screen title that differs from its action title.
            if (this == ADD_ITEMS_TO_INVENTORY) {
                return R.string.supplies_add_to_inventory_title
            }
            return titleResID
        }

    val scanningScreenSubtitle: Int
        @StringRes
        get() {
            // This default subtitle is kept for ADHOC_INVENTORY_CHANGE and
            // SUPPLY_ITEM_CONSUMPTION, which have no branch of their own below.
            var scanningScreenSubtitleRes = R.string.scitex_scanner_warning_msg_relevant_serials
            when (this) {
                // Android never assigns 0 as a resource id, so 0 here stands for no subtitle.
                HIDE_ITEM -> scanningScreenSubtitleRes = 0

                ADD_ITEMS_TO_INVENTORY -> scanningScreenSubtitleRes =
                    R.string.psp_scan_add_to_inventory

                ADHOC_INVENTORY_CHANGE, SUPPLY_ITEM_CONSUMPTION -> {}
                CYCLE_COUNT -> scanningScreenSubtitleRes = R.string.psp_please_scan_cycle_count
                FULL_CYCLE_COUNT -> scanningScreenSubtitleRes =
                    R.string.scitex_scanner_warning_msg_supplies_you_have
            }
            return scanningScreenSubtitleRes
        }

    companion object {
        fun from(itemId: Int): ScitexSuppliesActionsEnum {
            // Matches on itemId and falls back to ADD_ITEMS_TO_INVENTORY for an id that no entry
            // has; for example from(6) gives FULL_CYCLE_COUNT and from(0) gives
            // ADD_ITEMS_TO_INVENTORY.
            return entries.firstOrNull { it.itemId == itemId }
                ?: ADD_ITEMS_TO_INVENTORY
        }

        fun getPartActionsList(): List<ScitexSuppliesActionsEnum> {
            // The per-part actions add CYCLE_COUNT and HIDE_ITEM to the three global ones.
            // FULL_CYCLE_COUNT is in neither list, so it is reachable only by its id or by name.
            return listOf(
                ADD_ITEMS_TO_INVENTORY,
                ADHOC_INVENTORY_CHANGE,
                SUPPLY_ITEM_CONSUMPTION,
                CYCLE_COUNT,
                HIDE_ITEM
            )
        }

        fun getGlobalActionsList(): List<ScitexSuppliesActionsEnum> {
            return listOf(
                ADD_ITEMS_TO_INVENTORY,
                ADHOC_INVENTORY_CHANGE,
                SUPPLY_ITEM_CONSUMPTION
            )
        }
    }
}
