/*
 * Models the condensation collector supply with a 10 percent warning band. The caller sets the
 * inherited level, then statusValue, whose setter turns them into a CondensationCollectorStatus.
 * Status number 4 always means MISSING. Otherwise the remainder, 100 minus level, gives FULL at
 * exactly 0, WARNING below 10 and READY from 10 to 100. supplyImage, which reads status, and
 * remainingCapacity are computed on every read.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R
import com.hp.printosmobile.utils.HPLocaleUtils

class LFProCondensationCollectorModel : LFProSupplyModel() {

    override var supplyName: Int = R.string.lfpro_condensation_collector_name
    override var order: Int = 4
    /**
     * Status is computed from level only at set time, so level must be assigned first.
     */
    var statusValue: Int = 0
        set(value) {
            // A null level gives READY. A level over 100, such as 105, leaves -5 and falls to
            // MISSING.
            field = value
            status = if (value == NOT_PRESENT_STATUS_NUMBER) {
                CondensationCollectorStatus.MISSING
            } else {
                (level?.let {
                    // Level 95 leaves 5 (WARNING), level 90.5 leaves 9.5 (WARNING), level 50
                    // leaves 50 (READY), and level 100 leaves 0 (FULL).
                    when (100 - it) {
                        in 0.0..0.0 -> CondensationCollectorStatus.FULL
                        in 0.0..<10.0 -> CondensationCollectorStatus.WARNING
                        in 10.0..100.0 -> CondensationCollectorStatus.READY
                        else -> CondensationCollectorStatus.MISSING
                    }
                } ?: CondensationCollectorStatus.READY)
            }
        }
    override val supplyImage: Int
        get() = getSupplyImage(level)

    /**
     * Gives "--" when level is null, the status number is 4, or the remainder lies outside 0 to
     * 100. A fractional remainder is truncated, so 9.5 shows 9.
     */
    val remainingCapacity: String?
        get() = level?.let { levelvalue ->
                        when {
                statusValue  == NOT_PRESENT_STATUS_NUMBER -> "--"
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
     * Uses only three level images: remainder 0 gives icon_100, under 10 gives icon_075, and 10 to
     * 100 gives icon_025, so level 50 and level 0 both show icon_025. A null level gives icon_000,
     * and a negative level or MISSING status gives the missing image.
     */
    private fun getSupplyImage(jsonLevel: Double?): Int {
        return when {
            jsonLevel == null -> R.drawable.waste_container_icon_000
            jsonLevel >= 0 && status != CondensationCollectorStatus.MISSING -> {
                when (100 - jsonLevel) {
                    in 0.0..0.0 -> R.drawable.waste_container_icon_100
                    in 0.0..<10.0 -> R.drawable.waste_container_icon_075
                    in 10.0..100.0 -> R.drawable.waste_container_icon_025
                    else -> R.drawable.waste_container_icon_missing
                }
            }
            else -> R.drawable.waste_container_icon_missing
        }
    }

    /**
     * Any assignment, null included, sets hasExtraData, and null or empty text is stored as "-".
     */
    var productNumber: String? = null
        set(value) {
            hasExtraData = true
            field = if (value == null || value == "") "-" else value
        }

    companion object {
        const val NOT_PRESENT_STATUS_NUMBER = 4
        const val PRESENT_STATUS_NUMBER = 1
    }

    /**
     * The entries reuse the cleaning container text resources. MISSING carries status number 4 and
     * the others carry 1, and FULL counts as an ERROR type.
     */
    enum class CondensationCollectorStatus(val state: Int) : Status {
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
