/*
 * Models the cleaning container supply. A caller sets the inherited level, then statusValue, whose
 * setter combines the status number and the level into a CleaningContainerStatus. supplyImage and
 * remainingCapacity are recomputed on each read from level, status and statusValue. Status number
 * 4 always means MISSING. Otherwise the remainder, 100 minus level, picks FULL at exactly 0,
 * WARNING below 25 and READY from 25 to 100. Assigning productNumber flags the model as having
 * extra data.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R
import com.hp.printosmobile.utils.HPLocaleUtils

open class LFProCLeaningContainerModel : LFProSupplyModel() {

    override var supplyName: Int = R.string.lfpro_monocassette_info_cleaning_container_name
    override var order: Int = 3
    /**
     * Status is derived from level only when this is set, so level must be assigned first, and
     * changing level later leaves status stale. A null level gives READY. A level above 100, such
     * as 110, leaves -10 and falls to MISSING.
     */
    open var statusValue: Int = 0
        set(value) {
            field = value
            status = if (value == NOT_PRESENT_STATUS_NUMBER) {
                CleaningContainerStatus.MISSING
            } else {
                (level?.let {
                    // Remaining = 100 - level. For example, level 80 leaves 20 (WARNING), level
                    // 75.5 leaves 24.5 (WARNING) and level 100 leaves 0 (FULL). A negative level
                    // leaves over 100, which gives MISSING.
                    when (100 - it) {
                        in 0.0..0.0 -> CleaningContainerStatus.FULL
                        in 0.0..<25.0 -> CleaningContainerStatus.WARNING
                        in 25.0..100.0 -> CleaningContainerStatus.READY
                        else -> CleaningContainerStatus.MISSING
                    }
                } ?: CleaningContainerStatus.READY)
            }
        }
    /**
     * Reads status, so it is only accurate after statusValue has been set.
     */
    override val supplyImage: Int
        get() = getSupplyImage(level)

    /**
     * Shows "--" for a null level, status number 4, or a remainder outside 0 to 100. Otherwise the
     * remainder is truncated to an integer, so level 75.5 shows 24.
     */
    open val remainingCapacity: String?
        get() = level?.let { levelvalue ->
                when {
                    statusValue == NOT_PRESENT_STATUS_NUMBER -> "--"
                    else -> {
                        when (val remainingCapacity = 100 - levelvalue) {
                            in 0.0..0.0 -> HPLocaleUtils.getLocalizedValue(0)
                            in 0.0..100.0 -> HPLocaleUtils.getLocalizedValue(remainingCapacity.toInt())
                            else -> "--"
                        }
                    }
                }
            } ?: "--"

    /**
     * A null level gives icon_000, and a negative level or MISSING status gives the missing image.
     * Otherwise the image steps by quarters of the remainder, so level 60 leaves 40 and picks
     * icon_050.
     */
    private fun getSupplyImage(jsonLevel: Double?): Int {
        return if (jsonLevel == null) {
            R.drawable.waste_container_icon_000
        } else if (jsonLevel < 0 || (status == CleaningContainerStatus.MISSING)) {
            R.drawable.waste_container_icon_missing
        } else {
            when (100 - jsonLevel) {
                in 0.0..0.0 -> R.drawable.waste_container_icon_100
                in 0.0..<25.0 -> R.drawable.waste_container_icon_075
                in 25.0..<50.0 -> R.drawable.waste_container_icon_050
                in 50.0..<75.0 -> R.drawable.waste_container_icon_025
                in 75.0..100.0 -> R.drawable.waste_container_icon_000
                else -> R.drawable.waste_container_icon_missing
            }
        }
    }

    /**
     * Any assignment, null included, sets hasExtraData, and null or empty text is stored as "-".
     */
    open var productNumber: String? = null
        set(value) {
            hasExtraData = true
            field = if (value == null || value == "") "-" else value
        }

    companion object {
        const val NOT_PRESENT_STATUS_NUMBER = 4
        const val PRESENT_STATUS_NUMBER = 1
    }

    /**
     * MISSING carries status number 4 and every other entry carries 1. FULL reports the ERROR
     * type, the same as MISSING.
     */
    enum class CleaningContainerStatus(val state: Int) : Status {
        MISSING(NOT_PRESENT_STATUS_NUMBER) {
            override val statusText: Int
                get() = R.string.lfpro_cleaning_container_supply_state_missing
            override val statusType: StatusType
                get() = StatusType.ERROR
        },
        READY(PRESENT_STATUS_NUMBER) {
            override val statusText: Int
                get() = R.string.lfpro_cleaning_container_supply_state_ready
            override val statusType: StatusType
                get() = StatusType.READY
        },
        WARNING(PRESENT_STATUS_NUMBER) {
            override val statusText: Int
                get() = R.string.lfpro_cleaning_container_supply_state_warning
            override val statusType: StatusType
                get() = StatusType.WARNING
        },
        FULL(PRESENT_STATUS_NUMBER) {
            override val statusText: Int
                get() = R.string.lfpro_cleaning_container_supply_state_full
            override val statusType: StatusType
                get() = StatusType.ERROR
        },
        ERROR(PRESENT_STATUS_NUMBER) {
            override val statusText: Int
                get() = R.string.lfpro_cleaning_container_supply_state_error
            override val statusType: StatusType
                get() = StatusType.ERROR
        };
    }
}
