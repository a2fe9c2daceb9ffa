/*
 * Ink collection unit variant of the cleaning container model, with its own order, name and
 * images. The statusValue setter turns a raw consumable state code into a CleaningContainerStatus,
 * and that status then drives both the remaining-capacity bucket and the image. OtherSuppliesUtils
 * assigns level, statusValue and productNumber inside one apply block.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R

class LFProInkCollectionUnitModel: LFProCLeaningContainerModel() {
    override var order: Int = 3
    override var supplyName: Int = R.string.lfpro_ink_collection_unit_name

    /**
     * Capacity left is 100 minus the level, reported in 20-point bands. Level 35 gives 65, which
     * shows "60% - 80%". Level 100 gives 0, which shows "0% - 20%". A level above 100 or below 0
     * falls outside every band and leaves "--".
     */
    override val remainingCapacity: String get() {
        //get the current supply status. MISSING or ERROR means there is nothing to show
        if(status == CleaningContainerStatus.MISSING || status == CleaningContainerStatus.ERROR){
            return "--"
        }
        //get the supply level
        val level = this.level ?: return "--"
        //get the capacity left by subtracting the level from the total capacity
        val capacityLeft = 100 - level
        //set default value
        var remainingCapacity = "--"
        //assign values to remaining Capacity to be showed in the UI accordingly
        if (capacityLeft >= 0 && capacityLeft < 20) {
            remainingCapacity = "0% - 20%"
        } else if (capacityLeft >= 20 && capacityLeft < 40) {
            remainingCapacity = "20% - 40%"
        } else if (capacityLeft >= 40 && capacityLeft < 60) {
            remainingCapacity = "40% - 60%"
        } else if (capacityLeft >= 60 && capacityLeft < 80) {
            remainingCapacity = "60% - 80%"
        } else if (capacityLeft in 80.0..100.0) {
            remainingCapacity = "80% - 100%"
        }
        return remainingCapacity
    }

    /**
     * Wraps the bucket text in a localized string resource via the application context, so the app
     * context must be available when this is called.
     */
    fun getRemainingCapacityText(): String {
        return PrintOSApplication.getAppContext()
            .getString(R.string.lfpro_device_detail_other_supplies_remaining_capacity_with_value, remainingCapacity)
    }

    /**
     * Codes 4, 5, 7, 1 and 6 map to MISSING, WARNING, ERROR, READY and FULL; any other code also
     * maps to MISSING. The initializer does not run the setter, so status only follows the data
     * once statusValue is assigned.
     */
    override var statusValue: Int = 0
        set(value) {
            field = value
            status = when (value) {
                4 -> CleaningContainerStatus.MISSING
                5 -> CleaningContainerStatus.WARNING
                7 -> CleaningContainerStatus.ERROR
                1 -> CleaningContainerStatus.READY
                6 -> CleaningContainerStatus.FULL
                else -> CleaningContainerStatus.MISSING
            }
        }
    /**
     * Any assignment, even null, sets hasExtraData. A null or empty value is stored as "--".
     */
    override var productNumber: String? = null
        set(value) {
            hasExtraData = true
            field = when (value) {
                null -> "--"
                "" -> "--"
                else -> value
            }
        }

    override var level: Double? = null
    /**
     * ERROR and any status without its own branch use the error image.
     */
    override val supplyImage: Int get() {
        val image = when (status) {
            CleaningContainerStatus.READY  ->   R.drawable.ink_collection_ready
            CleaningContainerStatus.MISSING  ->   R.drawable.ink_collection_missing
            CleaningContainerStatus.WARNING  ->   R.drawable.ink_collection_almost_full
            CleaningContainerStatus.FULL  ->   R.drawable.ink_collection_full
            else ->   R.drawable.ink_collection_error

        }
        return image
    }

}
