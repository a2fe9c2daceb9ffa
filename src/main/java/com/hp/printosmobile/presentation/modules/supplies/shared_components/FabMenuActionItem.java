/*
 * Actions of the scanner's floating menu, each with an item id, a title string and an icon
 * drawable; fromId turns a chosen item id back into its action.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import com.hp.printosmobile.R;

public enum FabMenuActionItem {

    FLASH_ON(1001, R.string.tt_outbound_turn_on_flashlight, R.drawable.ic_flashlight_off_white),
    FLASH_OFF(1002, R.string.tt_outbound_turn_off_flashlight, R.drawable.ic_flashlight_on_white),
    NO_BLUE_DOT(1003, R.string.tt_part_no_blue_dot, R.drawable.ic_no_blue_dot_white),
    CAMERA(1004, R.string.tt_use_camera_to_scan_serials, R.drawable.ic_camera_white),
    EBS(1005, R.string.tt_use_external_barcode_scanner, R.drawable.ic_barcode_scaner_gun_white),
    /**
     * Returned by fromId when no id matches; its 0 title and icon are not real resources.
     */
    UNKNOWN(-1, 0, 0);

    int itemId;
    int titleResID;
    int iconResID;


    FabMenuActionItem(int itemId, int titleResID, int iconResID) {
        this.itemId = itemId;
        this.titleResID = titleResID;
        this.iconResID = iconResID;
    }

    public int getItemId() {
        return itemId;
    }

    public int getTitleResID() {
        return titleResID;
    }

    public int getIconResID() {
        return iconResID;
    }

    /**
     * Walks values() in order and returns the first match, e.g. 1004 gives CAMERA, while 7 gives
     * UNKNOWN, as does -1.
     */
    public static FabMenuActionItem fromId(int id) {
        for (FabMenuActionItem item : FabMenuActionItem.values()) {
            if (item.itemId == id) {
                return item;
            }
        }
        return UNKNOWN;
    }



}
