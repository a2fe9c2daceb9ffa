/*
 * Concrete maintenance cartridge model, where status must be a MaintenanceCartridgeStatus.
 * remainingCapacity turns level into localized whole-number text, but only for some statuses. The
 * base class's getSupplyImage then parses that text back and picks a drawable based on the
 * status's stateName. MaintenanceCartridgeStatus.from turns the numeric codes in the companion
 * into enum entries, falling back to UNKNOWN.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R
import com.hp.printosmobile.utils.HPLocaleUtils

class LFProMaintenanceCartridgeModel : LFProMaintenanceCartridgeMainModel() {
    /**
     * Example: with status READY and level 80.0, remainingCapacity becomes localized "80"; if that
     * parses back as 80, the "Ready" branch selects maintenance_cartridge_75.
     */
    override val supplyImage: Int
        get() = getSupplyImage((status as MaintenanceCartridgeStatus).stateName, level)

    override val remainingCapacity: String
        get() = getRemainingCapacity(level)

    /**
     * Returns "--" when level is null or the status is not in the list below, and this makes the
     * image the missing one.
     */
    private fun getRemainingCapacity(level: Double?): String {
        var remainingCapacity = "--"
        if (level == null) {
            return remainingCapacity
        }
        val cartridgeStatus = status
        // Only these five statuses show a number; UNCHECKED, WRONGLY_INSERTED, NOT_INSTALLED and
        // BAD_STATUS give "--".
        if (cartridgeStatus === MaintenanceCartridgeStatus.NEW || cartridgeStatus === MaintenanceCartridgeStatus.READY || cartridgeStatus === MaintenanceCartridgeStatus.UNKNOWN || cartridgeStatus === MaintenanceCartridgeStatus.ALMOST_EMPTY || cartridgeStatus === MaintenanceCartridgeStatus.EMPTY) {
            // toInt truncates, so a level of 49.9 becomes 49 and lands in the 25 band rather than
            // the 50 band.
            remainingCapacity = HPLocaleUtils.getLocalizedValue(level.toInt())
        }
        return remainingCapacity
    }

    /**
     * Each entry pairs a stateName that matches a base-class constant with a numeric stateInt
     * code; statusText and statusType drive the text and severity, and several entries share the
     * same text.
     */
    enum class MaintenanceCartridgeStatus(@get:JvmName("getStateName") val stateName: String, @get:JvmName("getStateInt") val stateInt: Int) :
        Status {
        READY("Ready", READY_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_ready
            override val statusType: StatusType = StatusType.READY
        },
        UNCHECKED("Unchecked", UNCHECKED_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_ready
            override val statusType: StatusType = StatusType.READY
        },
        NEW("New", NEW_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_ready
            override val statusType: StatusType = StatusType.READY
        },
        WRONGLY_INSERTED("Wrongly inserted", WRONGLY_INSERTED_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_error
            override val statusType: StatusType = StatusType.ERROR
        },
        NOT_INSTALLED("Not installed", NOT_INSTALLED_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_error
            override val statusType: StatusType = StatusType.ERROR
        },
        ALMOST_EMPTY("Almost Empty", ALMOST_EMPTY_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_almost_finished
            override val statusType: StatusType = StatusType.WARNING
        },
        EMPTY("Empty", EMPTY_STATUS_NUMDER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_finished
            override val statusType: StatusType = StatusType.ERROR
        },
        UNKNOWN("Unknown", UNKNOWN_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_error
            override val statusType: StatusType = StatusType.ERROR
        },
        BAD_STATUS("Bad status", BAD_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_maintenance_cartridge_state_error
            override val statusType: StatusType = StatusType.ERROR
        };

        companion object {
            /**
             * Linear scan in declaration order that returns the first entry whose stateInt equals
             * the code, or null if none matches.
             */
            private fun fromHelper(findValue: Int): MaintenanceCartridgeStatus? {
                for (v in values()) {
                    if (v.stateInt == findValue) return v
                }
                return null
            }

            /**
             * Unmatched codes become UNKNOWN; for example NOT_PRESENTED_STATUS_NUMBER (0) has no
             * entry, so from(0) returns UNKNOWN.
             */
            fun from(findValue: Int): MaintenanceCartridgeStatus {
                return fromHelper(findValue) ?: return UNKNOWN
            }
        }
    }

    /**
     * Numeric status codes matched against stateInt by from; each one used by an enum entry must
     * stay unique, or fromHelper returns only the first match.
     */
    companion object {
        val NOT_PRESENTED_STATUS_NUMBER = 0
        val READY_STATUS_NUMBER = 1
        val UNCHECKED_STATUS_NUMBER = 2
        val NEW_STATUS_NUMBER = 4
        val WRONGLY_INSERTED_STATUS_NUMBER = 8
        val NOT_INSTALLED_STATUS_NUMBER = 16
        val ALMOST_EMPTY_STATUS_NUMBER = 32
        val EMPTY_STATUS_NUMDER = 64
        val UNKNOWN_STATUS_NUMBER = 218
        val BAD_STATUS_NUMBER = 256
    }
}
