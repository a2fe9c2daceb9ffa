/*
 * Turns the "other supplies" sections of a printer's statistics into a sorted list of display
 * models. parseOtherSupplies reads each section from PrinterData and checks its state with the
 * matching model's status helpers. Each accepted section becomes an LFProSupplyModel subclass,
 * with getValue turning its loosely typed level into a Double. The whole parse is gated by a
 * preference flag; when the flag is off or printerData is null, an empty list is returned. The
 * monocassette, wiper-and-container and maintenance cartridge exclude each other, and the cleaning
 * container is shown as an ink collection unit for some device families.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies

import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.ExtendedStatistics.PrinterData
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProAirflowFiltersModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProCLeaningContainerModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProCondensationCollectorModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProDistilledWaterTankModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProInkCollectionUnitModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProMaintenanceCartridgeModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProMonocassetteInfoModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProSupplyModel
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProWiperAndContainerModel

object OtherSuppliesUtils {
    /**
     * Device family names whose cleaning container is reported as an ink collection unit; they are
     * matched against the family that getLFProDevicesFamilies gives for the printer's product
     * number.
     */
    private val inkCollectionUnitPrinters = listOf("Simba", "Vega", "Polestar", "Sunspot")

    /**
     * Normalizes a level of unknown type: Int 45 gives 45.0, a Double is returned as is, the
     * String "12.5" gives 12.5. A non-numeric string, null or any other type, such as Long or
     * Float, gives null.
     */
    fun getValue(value: Any?): Double? = when (value) {
        is Int -> value.toDouble()
        is Double -> value
        is String -> value.toDoubleOrNull()
        else -> null
    }

    fun parseOtherSupplies(printerData: PrinterData?): kotlin.collections.MutableList<LFProSupplyModel> {
        val list = mutableListOf<LFProSupplyModel>()
        // When the preference is off, nothing is parsed, and the empty list still goes through the
        // sort below and is returned.
        if(PrintOSPreferences.getInstance().isOtherSuppliesEnabled) {
            // Safe calls make every section null when printerData is null, so no branch below adds
            // a model.
            val distilledWaterTank = printerData?.distilledWaterTank
            val monocassetteInfo = printerData?.monocassetteInfo
            val wiperAndContainer = printerData?.wiperAndContainer
            val maintenanceCartridge = printerData?.maintenanceCartridge
            val cleaningContainer = printerData?.cleaningContainer
            val condensationCollector = printerData?.condensationCollector
            val airflowFilter = printerData?.airflowFilter

            //check if the distilledWaterTank it is not null
            if (distilledWaterTank != null) {
                //check if the levelDigest is valid
                val levelDigest = distilledWaterTank.levelDigest
                // A null or empty digest drops the tank entirely, even if a level is present.
                if (levelDigest != null && levelDigest.isNotEmpty()) {
                    val lfProDistilledWaterTankModel = LFProDistilledWaterTankModel().apply {
                        manufacturer = distilledWaterTank.manufacturer
                        status = LFProDistilledWaterTankModel.DistilledWaterTankStatus.from(distilledWaterTank.levelDigest)
                        level = getValue(distilledWaterTank.level)
                    }
                    list.add(lfProDistilledWaterTankModel)
                }
            }
            // Check if monocassetteInfo consumable state is valid
            if (monocassetteInfo?.consumableState != null
                && LFProMonocassetteInfoModel.MonocassetteInfoStatus.isValidState(monocassetteInfo.consumableState)) {
                // Only one of monocassette, wiper-and-container and maintenance cartridge is ever
                // added. It is the first one, in that order, whose state passes its own
                // isValidState, so a valid monocassette hides the other two.
                val lfProMonocassetteInfoModel = LFProMonocassetteInfoModel().apply {
                    status = LFProMonocassetteInfoModel.MonocassetteInfoStatus.from(monocassetteInfo.consumableState)
                    level = getValue(monocassetteInfo.level)
                    productNumber = monocassetteInfo.productNumber
                }
                list.add(lfProMonocassetteInfoModel)
            }
            // If monocassetteInfo consumable state is not valid, check wiperAndContainer consumable state
            else if (wiperAndContainer != null
                && LFProWiperAndContainerModel.WiperAndContainerStatus.isValidState(wiperAndContainer.consumableState)) {
                val lfProWiperAndContainerModel = LFProWiperAndContainerModel().apply {
                    status = LFProWiperAndContainerModel.WiperAndContainerStatus.from(wiperAndContainer.consumableState)
                    level = getValue(wiperAndContainer.level)
                }
                list.add(lfProWiperAndContainerModel)
            }
            // If wiperAndContainer consumable state is not valid, check maintenanceCartridge consumable state
            else if (maintenanceCartridge != null
                && LFProMaintenanceCartridgeModel.MaintenanceCartridgeStatus.isValidState(maintenanceCartridge.consumableState)) {
                val lfProMaintenanceCartridgeModel = LFProMaintenanceCartridgeModel().apply {
                    status = LFProMaintenanceCartridgeModel.MaintenanceCartridgeStatus.from(maintenanceCartridge.consumableState)
                    level = getValue(maintenanceCartridge.level)
                    productNumber = maintenanceCartridge.productNumber
                }
                list.add(lfProMaintenanceCartridgeModel)
            }

            if (cleaningContainer != null) {
                val isValidState = LFProCLeaningContainerModel.CleaningContainerStatus.isValidState(cleaningContainer.consumableState)
                // If cleaningContainer consumable state is valid, check printer product number
                if (isValidState) {
                    // The family name is looked up by the printer's product number. A missing
                    // product number or a family outside inkCollectionUnitPrinters fails the
                    // contains check and falls through to the plain cleaning container branch.
                    val lFProDevicesFamilies = PrintOSPreferences.getInstance().getLFProDevicesFamilies()
                    val printerProductNumber = printerData?.printerInfo?.printerProductNumber
                    if (inkCollectionUnitPrinters.contains(lFProDevicesFamilies.get(printerProductNumber))) {
                        val lfProInkCollectionUnitModel =
                            LFProInkCollectionUnitModel().apply {
                                level = getValue(cleaningContainer.level)
                                statusValue = cleaningContainer.consumableState
                                productNumber = cleaningContainer.productNumber
                            }
                        list.add(lfProInkCollectionUnitModel)
                    }// If printer product number is not found in the inkCollectionUnitPrinters list, check consumable state value
                    else if (cleaningContainer.consumableState == 4 || cleaningContainer.consumableState == 1) {
                        val lfProCLeaningContainerModel = LFProCLeaningContainerModel().apply {
                            level = getValue(cleaningContainer.level)
                            statusValue = cleaningContainer.consumableState
                            productNumber = cleaningContainer.productNumber
                        }
                        list.add(lfProCLeaningContainerModel)
                    }
                }
                // If cleaningContainer consumable state is not valid, check consumable state value
                else {
                    // An invalid state can still produce a plain cleaning container when the raw
                    // code is 4 or 1. Any other invalid code drops the section.
                    if (cleaningContainer.consumableState == 4 || cleaningContainer.consumableState == 1) {
                        val lfProCLeaningContainerModel = LFProCLeaningContainerModel().apply {
                            level = getValue(cleaningContainer.level)
                            statusValue = cleaningContainer.consumableState
                            productNumber = cleaningContainer.productNumber
                        }
                        list.add(lfProCLeaningContainerModel)
                    }
                }
            }
            // Skip the airflowFilter when its consumable state is missing, or is 0 with a level of 0
            val consumableState = airflowFilter?.consumableState
            // The filter is skipped when its state is missing, or when the state is 0 and the
            // level normalizes to 0.0. For example, state 0 with level "0" is skipped, while state
            // 0 with level 15 moves on to the validity check.
            if (consumableState != null && !(consumableState == 0 && getValue(
                    airflowFilter.level
                ) == 0.0)
            ) {
                // Check if the consumable state is valid
                val isValidState = LFProAirflowFiltersModel.AirFlowFilterStatus.isValidState(airflowFilter.consumableState)
                if (isValidState) {
                    val lfProAirflowFiltersModel = LFProAirflowFiltersModel().apply {
                        level = getValue(airflowFilter.level)
                        status = LFProAirflowFiltersModel.AirFlowFilterStatus.from(airflowFilter.consumableState)
                        manufacturer = airflowFilter.manufacturer
                    }

                    list.add(lfProAirflowFiltersModel)

                }
            }
            // Check if the condensationCollector is not null and its consumableState is 4 or 1
            if (condensationCollector != null && (condensationCollector.consumableState == 4 || condensationCollector.consumableState == 1)) {
                // The collector is added for state 4 or 1 regardless of its level. The raw state
                // goes straight into statusValue, so the model's own setter decides its status.
                val lfProCondensationCollectorModel = LFProCondensationCollectorModel().apply {
                    level = getValue(condensationCollector.level)
                    statusValue = condensationCollector.consumableState
                }
                list.add(lfProCondensationCollectorModel)
            }
        }
        // The Comparator is included in LFProSupplyModel
        list.sortWith(LFProSupplyModel.COMPARATOR)
        return list
    }
}
