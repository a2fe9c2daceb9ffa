/*
 * Models an airflow filter supply: it turns numeric status codes into statuses with text and
 * severity, and derives an icon and a capacity label from the inherited level and status. Status
 * codes go through AirFlowFilterStatus.from, which never returns null and maps unknown codes to
 * ERROR. remainingCapacity and supplyImage are recomputed on every read. Both treat level as a
 * percentage, bucket it by status, and fall back to placeholder output when level is null or out
 * of range or the status does not fit.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R
import com.hp.printosmobile.utils.HPLocaleUtils

class LFProAirflowFiltersModel : LFProSupplyModel() {

    companion object {
        val READY_STATUS_NUMBER = 0
        val ALMOST_END_OF_LIFE_STATUS_NUMBER = 1
        val REAHCED_END_OF_LIFE_STATUS_NUMBER = 2
        val NOT_INSTALLED_STATUS_NUMBER = 3
        val BAD_STATUS_NUMBER = 4
    }

    override var supplyName: Int = R.string.lfpro_monocassette_info_airflow_filter_name

    /**
     * Each constant pairs a numeric code with a string resource and a StatusType severity.
     */
    enum class AirFlowFilterStatus constructor(val state: Int) : Status {

        READY(READY_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_airflow_filter_supply_state_ready

            override val statusType: StatusType = StatusType.READY
        },

        ALMOST_FULL(ALMOST_END_OF_LIFE_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_airflow_filter_supply_state_warning

            override val statusType: StatusType = StatusType.WARNING
        },

        FULL(REAHCED_END_OF_LIFE_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_airflow_filter_supply_state_full

            override val statusType: StatusType = StatusType.ERROR
        },

        NOT_INSTALLED(NOT_INSTALLED_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_airflow_filter_supply_state_missing

            override val statusType: StatusType = StatusType.ERROR
        },

        ERROR(BAD_STATUS_NUMBER) {
            override val statusText: Int = R.string.lfpro_airflow_filter_supply_error

            override val statusType: StatusType = StatusType.ERROR
        };

        companion object {
            /**
             * Linear scan of the constants; gives null when no constant has the code.
             */
            private fun fromHelper(findValue: Int): AirFlowFilterStatus? {
                for (status in AirFlowFilterStatus.values()) {
                    if (status.state == findValue) {
                        return status
                    }
                }
                return null
            }

            /**
             * For example, from(3) gives NOT_INSTALLED, while an unknown code such as 7 gives
             * ERROR.
             */
            fun from(findValue: Int): AirFlowFilterStatus {
                val status = fromHelper(findValue)
                return status ?: ERROR
            }
        }

    }

    override val supplyImage: Int
        get() = getSupplyImage(level)

    override var order: Int = 2

    val remainingCapacity: String
        get() = getRemainingCapacity(level)

    private fun getRemainingCapacity(level: Double?): String {
        var capacity = "--"

        // Accepts levels from 0 to 100 inclusive; anything else keeps "--".
        if (level != null && !(level < 0.0) && !(level > 100.0)) {
            // Reads the inherited status once so that the checks below all compare the same value.
            val status = status

            if (status === AirFlowFilterStatus.READY ||
                    status === AirFlowFilterStatus.ALMOST_FULL ||
                    status === AirFlowFilterStatus.FULL) {

                // toInt truncates, so a level of 62.7 is shown as 62; NOT_INSTALLED and ERROR keep
                // "--".
                capacity = HPLocaleUtils.getLocalizedValue(level.toInt())
            }
        }

        return capacity
    }


    private fun getSupplyImage(level: Double?): Int {
        if (level == null || level < 0.0) {
            return R.drawable.maintenance_cartridge_missing
        } else {

            // Below 25 the icon is empty whatever the status; for example, level 10 with READY
            // gives filter_icon_000.
            if (level >= 0.0 && level < 25.0) {
                return R.drawable.filter_icon_000
            }

            val status = status
            if (status === AirFlowFilterStatus.READY) {
                // For READY, only exactly 100 gets the full icon; 80 falls in the 75 bucket.
                if (level == 100.0) {
                    return R.drawable.filter_icon_100
                } else if (75.0 <= level && level < 100.0) {
                    return R.drawable.filter_icon_075
                } else if (50.0 <= level && level < 75.0) {
                    return R.drawable.filter_icon_050
                } else if (25.0 <= level && level < 50.0) {
                    return R.drawable.filter_icon_025
                }
            } else if (status === AirFlowFilterStatus.ALMOST_FULL) {
                // For ALMOST_FULL, a level of 60 matches no bucket and falls through to
                // filter_icon_missing.
                if (level >= 25.0 && level < 50.0) {
                    return R.drawable.filter_icon_025
                }
            } else if (status === AirFlowFilterStatus.FULL) {
                return R.drawable.filter_icon_000
            }
            // Reached for levels above 100, for ALMOST_FULL outside 25 to 50, and for
            // NOT_INSTALLED or ERROR at 25 or more.
            return R.drawable.filter_icon_missing
        }
    }


}
