/*
 * Models a wiper and container supply whose status is chosen from an integer state code rather
 * than a name. Remaining capacity is derived from level, but only while the status is READY or
 * ALMOST_FULL. Every other status, or an unknown level, shows "--". Both supplyImage and
 * remainingCapacity depend on status holding a WiperAndContainerStatus.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R
import com.hp.printosmobile.utils.HPLocaleUtils

class LFProWiperAndContainerModel : LFProMaintenanceCartridgeMainModel() {

    companion object {
        /**
         * The codes are distinct powers of two. Because from compares for equality, a combined
         * value such as 3 matches no entry and becomes UNCHECKED.
         */
        val READY_STATUS_NUMBER = 1
        val ALMOST_FULL_STATUS_NUMBER =2
        val FULL_STATUS_NUMBER = 4
        val BADLY_INSERTED_STATUS_NUMBER  = 8
        val UNCHECKED_STATUS_NUMBER = 16

    }

    /**
     * The cast throws if status is not a WiperAndContainerStatus.
     */
    override val supplyImage: Int get() {
        return getSupplyImage((status as WiperAndContainerStatus).stateName, level)
    }

    override val remainingCapacity: String
       get() = getRemainingCapacity(level)

    enum class WiperAndContainerStatus(val stateName: String, val stateInt: Int) : LFProSupplyModel.Status{
        READY("Ready", READY_STATUS_NUMBER)               {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_ready
            override val statusType = LFProSupplyModel.StatusType.READY
        },
        ALMOST_FULL("Almost full", ALMOST_FULL_STATUS_NUMBER){
            override val statusText = R.string.lfpro_maintenance_cartridge_state_almost_finished
            override val statusType = LFProSupplyModel.StatusType.WARNING
        },
        FULL("Full", FULL_STATUS_NUMBER)                    {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_finished
            override val statusType = LFProSupplyModel.StatusType.ERROR
        },
        BADLY_INSERTED("Bad status", BADLY_INSERTED_STATUS_NUMBER)         {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_error
            override val statusType = LFProSupplyModel.StatusType.ERROR
        },
        UNCHECKED("Unchecked", UNCHECKED_STATUS_NUMBER){
            override val statusText = R.string.lfpro_maintenance_cartridge_state_error
            override val statusType = LFProSupplyModel.StatusType.ERROR
        };// BADLY_INSERTED has the same string and status type like UNCHECKED

        companion object {
            /**
             * Looks up the exact state code, so from(4) gives FULL, while 0 or any unlisted code
             * falls back to UNCHECKED.
             */
            fun from(findValue: Int): WiperAndContainerStatus  = values().find { it.stateInt == findValue } ?: UNCHECKED
        }
    }

    /**
     * Returns a localized whole percentage for READY and ALMOST_FULL, and "--" for every other
     * status or a null level.
     */
    private fun getRemainingCapacity( level: Double? ): String {
        if (level == null) {
            return "--"
        }
        return when (status) {
            // One extra point is taken off the remaining share, so a level of 20.0 gives 79.0 and
            // shows "79", and a level of 0.0 shows "99".
            WiperAndContainerStatus.READY, WiperAndContainerStatus.ALMOST_FULL -> HPLocaleUtils.getLocalizedValue(minOf(
                    100.0,
                    100 - level - 1).toInt())
            else -> "--"
        }
    }
}
