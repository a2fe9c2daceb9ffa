/*
 * Models a maintenance supply whose display name starts as the cleaning kit string and switches to
 * the maintenance cartridge string when productNumber is set to the one matching constant. Its
 * status is a MonocassetteInfoStatus, chosen from a state name without regard to case. That status
 * gives the status text and severity, and together with level it also drives the image and the
 * remaining-capacity string. Because supplyImage casts status to MonocassetteInfoStatus, status
 * must hold one of those values before the image is read.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R
import com.hp.printosmobile.utils.HPLocaleUtils

class LFProMonocassetteInfoModel : LFProMaintenanceCartridgeMainModel() {

    private var EMPTY_CAPACITY = 0
    private val MONOCASSETTE_PRODUCT_NUMBER = "CZ681A"
    private val FULL_CAPACITY = 100
    /**
     * Only a value equal to the monocassette product number changes supplyName. Null or any other
     * value leaves the current name as it is, so once switched the name stays switched.
     */
    override var productNumber: String? = null
        set(value) {
            if (value != null) {
                if (value == MONOCASSETTE_PRODUCT_NUMBER) {
                    supplyName = R.string.lfpro_monocassette_info_maintenance_cartridge_name
                }
            }
            field = value
        }
    override var supplyName = R.string.lfpro_monocassette_info_cleaning_kit_name

    /**
     * The cast throws if status holds a Status type from another supply model.
     */
    override val supplyImage: Int
        get() = getSupplyImage((status as MonocassetteInfoStatus).stateName, level)

    override val remainingCapacity: String
        get() = getRemainingCapacity(level)

    /**
     * Maps each reported state name to a status text and a severity, with READY, WARNING or ERROR
     * as the StatusType.
     */
    enum class MonocassetteInfoStatus(val stateName: String) : LFProSupplyModel.Status {
        WORKING("Working") {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_ready
            override val statusType = LFProSupplyModel.StatusType.READY
        },
        NEW("New")             {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_ready
            override val statusType = LFProSupplyModel.StatusType.READY
        },
        OK("Ok")               {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_ready
            override val statusType = LFProSupplyModel.StatusType.READY
        },
        ALMOST_FULL("Almost full"){
            override val statusText = R.string.lfpro_maintenance_cartridge_state_almost_finished
            override val statusType = LFProSupplyModel.StatusType.WARNING
        },
        FULL("Full")           {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_finished
            override val statusType = LFProSupplyModel.StatusType.ERROR
        },
        IF_NOT_DETECTED("If Not Detected")    {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_not_detected
            override val statusType = LFProSupplyModel.StatusType.READY
        },
        ERROR("other")         {
            override val statusText = R.string.lfpro_maintenance_cartridge_state_error
            override val statusType = LFProSupplyModel.StatusType.ERROR
        };

        companion object {
            /**
             * Matches state names without regard to case, so "almost FULL" gives ALMOST_FULL, and
             * any name with no match, such as "Empty", falls back to ERROR.
             */
            fun from(findValue: String): MonocassetteInfoStatus  = values().find { it.stateName.equals(findValue, true) } ?: ERROR
        }
    }


    /**
     * Returns "--" when level is unknown or the status has no meaningful capacity. Otherwise it
     * returns a localized whole percentage.
     */
    private fun getRemainingCapacity( level: Double? ): String {
        if (level == null) {
            return "--"
        }
        return when (status) {
            MonocassetteInfoStatus.NEW ->  HPLocaleUtils.getLocalizedValue(FULL_CAPACITY)
            // In-use states show the unused share, so a level of 30.2 gives 69.8, which toInt
            // truncates to "69".
            MonocassetteInfoStatus.WORKING, MonocassetteInfoStatus.ALMOST_FULL, MonocassetteInfoStatus.OK -> HPLocaleUtils.getLocalizedValue(minOf( 100.0, 100-level).toInt())
            // A full cassette always reports zero remaining, whatever its level.
            MonocassetteInfoStatus.FULL -> HPLocaleUtils.getLocalizedValue(EMPTY_CAPACITY)
            MonocassetteInfoStatus.IF_NOT_DETECTED -> "--"
            MonocassetteInfoStatus.ERROR ->  "--"
            else -> "--"
        }
    }
}
