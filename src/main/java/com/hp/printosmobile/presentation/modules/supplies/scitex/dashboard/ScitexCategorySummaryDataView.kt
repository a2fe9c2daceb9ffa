/*
 * Wraps one category's part summaries and derives per-status part counts and one overall expiry
 * status from them. The count helpers filter on status and on the hide flag together. The expiry
 * check looks at every entry, hidden or not, and reports the worst state it finds.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary

class ScitexCategorySummaryDataView(val partSummaryList: List<ScitexPartSummary>) {

    fun getPartsRunningLowCount(includeHiddenParts: Boolean = false): Int {
        return getPartsCount(ScitexPartStatusEnum.RUNNING_LOW, includeHiddenParts)
    }

    fun getPartsOrderPointCount(includeHiddenParts: Boolean = false): Int {
        return getPartsCount(ScitexPartStatusEnum.ORDER_POINT, includeHiddenParts)
    }

    fun getPartsGoodCount(includeHiddenParts: Boolean = false): Int {
        return getPartsCount(ScitexPartStatusEnum.GOOD, includeHiddenParts)
    }

    fun getPartsOverstockCount(includeHiddenParts: Boolean = false): Int {
        return getPartsCount(ScitexPartStatusEnum.OVER_STOCK, includeHiddenParts)
    }

    /**
     * The hide flag must equal includeHidden exactly, so true returns only hidden parts, not
     * visible and hidden together. For example, with two GOOD parts of which one is hidden, both
     * false and true give 1.
     */
    fun getPartsCount(partEnum: ScitexPartStatusEnum, includeHidden: Boolean): Int {
        return partSummaryList.filter { it.partStatusEnum == partEnum && it.hide == includeHidden }.count()
    }

    /**
     * EXPIRED ranks above ABOUT_TO_EXPIRE. One expired entry among any number that are about to
     * expire yields EXPIRED, while an empty list, or entries holding neither value, yields VALID.
     */
    fun getConsumablesSerialsStatusEnum(): ScitexConsumableSerialStatusEnum {
        val groupedByStatus = partSummaryList.groupBy { it.consumablesListExpiryEnum }
        val expiredCount = groupedByStatus[ScitexConsumableSerialStatusEnum.EXPIRED]?.count() ?: 0
        val aboutToExpireCount = groupedByStatus[ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE]?.count() ?: 0

        return if (expiredCount > 0){
            ScitexConsumableSerialStatusEnum.EXPIRED
        } else if( aboutToExpireCount > 0 ) {
            ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE
        } else {
            ScitexConsumableSerialStatusEnum.VALID
        }
    }
}
