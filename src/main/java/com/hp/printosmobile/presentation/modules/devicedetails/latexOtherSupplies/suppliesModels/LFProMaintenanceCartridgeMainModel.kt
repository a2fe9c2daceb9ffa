/*
 * Maps a maintenance cartridge's state name and remaining capacity to one of six drawables: fill
 * images for 100, 75, 50, 25 and 00, plus a "missing" image. Subclasses supply the
 * remainingCapacity text and usually override supplyImage to pass their own state name into
 * getSupplyImage. The companion constants are the state names that the mapping compares against.
 * productNumber records that extra data exists whenever it is assigned.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R

sealed class LFProMaintenanceCartridgeMainModel : LFProSupplyModel() {

    // Picks the cartridge drawable from the state name and the remaining capacity percentage.
    protected fun getSupplyImage(stateName: String, level: Double?): Int {
        if (level == null) {
            return R.drawable.maintenance_cartridge_missing
        }
        val remainingCapacity: String = this.remainingCapacity
        if (remainingCapacity == "--") {
            return R.drawable.maintenance_cartridge_missing
        }
        val level1 = remainingCapacity.toDouble()
        // Outside [0, 100] the cartridge shows as missing.
        return if (level1 < 0 || level1 > 100) {
            R.drawable.maintenance_cartridge_missing
        } else when (stateName) {
            ALMOST_EMPTY_STATE -> if (25 <= level1 && level1 <= 49) {
                R.drawable.maintenance_cartridge_25
            } else if (0 <= level1 && level1 <= 24) {
                R.drawable.maintenance_cartridge_00
            } else {
                R.drawable.maintenance_cartridge_missing
            }
            ALMOST_FULL_STATE -> if (0 <= level1 && level1 <= 24) {
                R.drawable.maintenance_cartridge_00
            } else {
                R.drawable.maintenance_cartridge_missing
            }
            FULL_STATE -> if (0 <= level1 && level1 <= 24) {
                R.drawable.maintenance_cartridge_00
            } else {
                R.drawable.maintenance_cartridge_missing
            }
            EMPTY_STATE -> if (0 <= level1 && level1 <= 24) {
                R.drawable.maintenance_cartridge_00
            } else {
                R.drawable.maintenance_cartridge_missing
            }
            // Only an exact 100.0 reaches the full image; 99 and below fall into the lower bands.
            WORKING_STATE -> if (level1 == 100.0) {
                R.drawable.maintenance_cartridge_100
            } else if (75 <= level1 && level1 <= 99) {
                R.drawable.maintenance_cartridge_75
            } else if (50 <= level1 && level1 <= 74) {
                R.drawable.maintenance_cartridge_50
            } else if (25 <= level1 && level1 <= 49) {
                R.drawable.maintenance_cartridge_25
            } else if (0 <= level1 && level1 <= 24) {
                R.drawable.maintenance_cartridge_00
            } else {
                R.drawable.maintenance_cartridge_missing
            }
            OK_STATE -> if (level1 == 100.0) {
                R.drawable.maintenance_cartridge_100
            } else if (75 <= level1 && level1 <= 99) {
                R.drawable.maintenance_cartridge_75
            } else if (50 <= level1 && level1 <= 74) {
                R.drawable.maintenance_cartridge_50
            } else if (25 <= level1 && level1 <= 49) {
                R.drawable.maintenance_cartridge_25
            } else if (0 <= level1 && level1 <= 24) {
                R.drawable.maintenance_cartridge_00
            } else {
                R.drawable.maintenance_cartridge_missing
            }
            READY_STATE -> if (level1 == 100.0) {
                R.drawable.maintenance_cartridge_100
            } else if (75 <= level1 && level1 <= 99) {
                R.drawable.maintenance_cartridge_75
            } else if (50 <= level1 && level1 <= 74) {
                R.drawable.maintenance_cartridge_50
            } else if (25 <= level1 && level1 <= 49) {
                R.drawable.maintenance_cartridge_25
            } else if (0 <= level1 && level1 <= 24) {
                R.drawable.maintenance_cartridge_00
            } else {
                R.drawable.maintenance_cartridge_missing
            }
            NEW_STATE -> if (level1 == 100.0) {
                R.drawable.maintenance_cartridge_100
            } else {
                R.drawable.maintenance_cartridge_missing
            }
            else -> R.drawable.maintenance_cartridge_missing
        }
    }

    abstract val remainingCapacity: String
    override var order = 0
    override var supplyName: Int = R.string.lfpro_monocassette_info_maintenance_cartridge_name
    /**
     * Default image, which passes a state name from the wiper-and-container status together with
     * the current level; subclasses replace it with their own status.
     */
    override val supplyImage: Int
        get() = getSupplyImage(
            LFProWiperAndContainerModel.WiperAndContainerStatus.ALMOST_FULL.stateName,
            level
        )
    /**
     * Any assignment, including null, sets hasExtraData; null or "" is stored as "-" so the field
     * never holds an empty value after being set.
     */
    open var productNumber: String? = null
        set(value) {
            this.hasExtraData = true
            field = if (value == null || value == "") "-" else value
        }

    /**
     * These are the strings compared with stateName in getSupplyImage, so the case and spacing
     * must match each status's stateName exactly.
     */
    companion object {
        const val OTHER_STATE = "other"
        const val READY_STATE = "Ready"
        const val UNCHECKED_STATE = "Unchecked"
        const val NEW_STATE = "New"
        const val WRONGLY_INSERTED_STATE = "Wrongly inserted"
        const val NOT_INSTALLED_STATE = "Not installed"
        const val ALMOST_EMPTY_STATE = "Almost Empty"
        const val EMPTY_STATE = "Empty"
        const val UNKNOWN_STATE = "Unknown"
        const val BAD_STATUS_STATE = "Bad status"
        const val IF_NOT_DETECTED_STATE = "If Not Detected"
        const val WORKING_STATE = "Working"
        const val FULL_STATE = "Full"
        const val ALMOST_FULL_STATE = "Almost full"
        const val MISSING_STATE = "Missing"
        const val OK_STATE = "Ok"
    }
}
