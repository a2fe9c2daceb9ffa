package com.hp.printosmobile.presentation.modules.supplies.scitex.shared

/**
 * Result of checking one scanned serial or part code against the site inventory and the list of
 * all parts mapping. Each value's own doc lists the cases that lead to it. The two box values
 * apply only when the scanned code is a Scitex box holding more than one unit.
 */
enum class IdentifiedScitexSerialStatusEnum {
    /** When user enters SKU part code instead of a serial. */
    URL_OR_PART_NUMBER,

    /**
     * Case (could be a mistake of typing or user is trying to enter an invalid serial).
     * 1. inventory cannot be found when requesting Scitex SIM for that site's inventory.
     * 2. Scanned part does includes a HP serial but it doesn't exist in site's inventory.
     * 3. Scanned SKU Part code is not matching any of TSAM/CI serial part codes.
     * 4. Serial is not matching the HP part or Scitex part that it belongs to.
     */
    NOT_FOUND,

    /** Scanned part is consumed. either fully consumed directly or part of a fully consumed box. */
    CONSUMED,

    /** Case of scanning Scitex box that has more than one unit in inventory, and at least one of them is consumed. */
    BOX_PARTIALLY_CONSUMED,

    /** When scanned part code is different from the current part type selected by user to scan. */
    PART_NUMBER_MISMATCH,

    /** When part type cannot be determined out of the scanned serial, as no relevant or matching part types found in list of all parts mapping. */
    UNKNOWN_SCITEX_PART,

    /** Serial's corresponding HP part is already scanned with same serial. */
    ALREADY_SCANNED,

    /**
     * When scanned serial/part already exists as Bundle or CI in the inventory.
     * NOTE: when a Bundle exists in inventory, then all of its CIs will not be presented in inventory.
     */
    ALREADY_EXIST_IN_INVENTORY,

    /** when scanned serial exists in inventory but it's current unit was selected with status SCAN, and this serial has a unit with PARTNO status. */
    SERIAL_OUT_OF_CONSUMPTION_CONTEXT,

    /**
     * This status in case of a Scitex Box; where at least one unit of that box already exists in inventory.
     * Within this case, status can be determined per consumable unit originSKUCodeForInventory with exposedSerialNo.
     */
    MIXED_BOX_SOME_UNITS_ALREADY_EXIST_IN_INVENTORY
}
