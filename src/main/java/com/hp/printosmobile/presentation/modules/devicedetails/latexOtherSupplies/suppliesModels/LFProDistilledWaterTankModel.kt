/*
 * Models the distilled water tank supply, whose status comes from a text state rather than a
 * level. from matches that text against each status without regard to case, falling back to
 * UNKNOWN, and supplyImage picks a tank image from the resulting status.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R

class LFProDistilledWaterTankModel : LFProSupplyModel() {

    override var supplyName: Int = R.string.lfpro_distilles_water_tank_name
    override var order: Int = 1
    /**
     * status must hold a DistilledWaterTankStatus when this is read, because the cast fails for
     * any other value. UNKNOWN shows the missing tank image.
     */
    override val supplyImage: Int
        get() = when (status as DistilledWaterTankStatus) {
            DistilledWaterTankStatus.READY -> R.drawable.liquid_tank_100
            DistilledWaterTankStatus.WARNING -> R.drawable.liquid_tank_25
            DistilledWaterTankStatus.EMPTY -> R.drawable.liquid_tank_00
            DistilledWaterTankStatus.UNKNOWN -> R.drawable.liquid_tank_missing
        }

    /**
     * state is the text that from compares incoming values against.
     */
    enum class DistilledWaterTankStatus(val state: String) : Status {
        READY("Ok") {
            override val statusText: Int
                get() = R.string.lfpro_distilles_water_tank_supply_state_ready
            override val statusType: StatusType
                get() = StatusType.READY
        },
        WARNING("Almost empty") {
            override val statusText: Int
                get() = R.string.lfpro_distilles_water_tank_supply_state_warning
            override val statusType: StatusType
                get() = StatusType.WARNING
        },
        EMPTY("Empty") {
            override val statusText: Int
                get() = R.string.lfpro_distilles_water_tank_supply_state_empty
            override val statusType: StatusType
                get() = StatusType.ERROR
        },
        UNKNOWN("Unknown") {
            override val statusText: Int
                get() = R.string.lfpro_distilles_water_tank_supply_state_unknown
            override val statusType: StatusType
                get() = StatusType.ERROR
        };

        companion object {
            private fun fromHelper(findValue: String): DistilledWaterTankStatus? =
                values().find {
                    it.state.equals(findValue, ignoreCase = true)
                }

            /**
             * Matching ignores case, so "ok" gives READY and "ALMOST EMPTY" gives WARNING. Text
             * that matches no state, such as "Full", gives UNKNOWN instead of null.
             */
            fun from(findValue: String): DistilledWaterTankStatus = fromHelper(findValue)
                    ?: UNKNOWN
        }
    }
}
