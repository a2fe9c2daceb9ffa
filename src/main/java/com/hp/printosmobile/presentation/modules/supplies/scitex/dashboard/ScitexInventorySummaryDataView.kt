/*
 * Splits a flat list of part summaries into ink, printhead and WWC category views, then answers
 * inventory-wide questions by combining those views. The companion from() is the entry point: it
 * calls getDataView once per category, and each call pairs a summary with the part data model
 * whose category and code match. The instance sums per-status part counts across the three views,
 * counting a null view as zero. It also rolls up serial expiry status, where EXPIRED outranks
 * ABOUT_TO_EXPIRE, which outranks VALID. The original, unfiltered summary list is kept as
 * allInventory.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartDataModel
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary

class ScitexInventorySummaryDataView(
    private val inkDataView: ScitexCategorySummaryDataView?,
    private val printheadDataView: ScitexCategorySummaryDataView?,
    private val wwcDataView: ScitexCategorySummaryDataView?,
    private val partsSummaryList: List<ScitexPartSummary>
) {
    /**
     * Any category reporting EXPIRED decides the result before ABOUT_TO_EXPIRE is looked at; for
     * example ink ABOUT_TO_EXPIRE with printheads EXPIRED gives EXPIRED. Null views never match,
     * so three null views give VALID.
     */
    val inventorySummaryConsumablesSerialsStatusEnum: ScitexConsumableSerialStatusEnum
        get() = if (inkDataView?.getConsumablesSerialsStatusEnum() == ScitexConsumableSerialStatusEnum.EXPIRED
            || printheadDataView?.getConsumablesSerialsStatusEnum() == ScitexConsumableSerialStatusEnum.EXPIRED
            || wwcDataView?.getConsumablesSerialsStatusEnum() == ScitexConsumableSerialStatusEnum.EXPIRED
        ) {
            ScitexConsumableSerialStatusEnum.EXPIRED
        } else if (inkDataView?.getConsumablesSerialsStatusEnum() == ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE
            || printheadDataView?.getConsumablesSerialsStatusEnum() == ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE
            || wwcDataView?.getConsumablesSerialsStatusEnum() == ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE
        ) {
            ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE
        } else {
            ScitexConsumableSerialStatusEnum.VALID
        }

    val inksCategorySummaryModel: ScitexCategorySummaryDataView?
        get() = inkDataView

    val printheadsCategorySummaryModel: ScitexCategorySummaryDataView?
        get() = printheadDataView

    val wWCCategorySummaryModel: ScitexCategorySummaryDataView?
        get() = wwcDataView

    fun getPartsRunningLowCount(includeHidden: Boolean = false): Int {
        return getPartsCount(ScitexPartStatusEnum.RUNNING_LOW, includeHidden)
    }

    fun getPartsOrderPointCount(includeHidden: Boolean = false): Int {
        return getPartsCount(ScitexPartStatusEnum.ORDER_POINT, includeHidden)
    }

    fun getPartsGoodCount(includeHidden: Boolean = false): Int {
        return getPartsCount(ScitexPartStatusEnum.GOOD, includeHidden)
    }

    fun getPartsOverstockCount(includeHidden: Boolean = false): Int {
        return getPartsCount(ScitexPartStatusEnum.OVER_STOCK, includeHidden)
    }

    /**
     * Adds the per-category counts for one status, passing includeHidden through unchanged; for
     * example ink 2, printheads null (0) and WWC 1 give 3.
     */
    private fun getPartsCount(
        partEnum: ScitexPartStatusEnum,
        includeHidden: Boolean = false
    ): Int {
        return (getInksPartsCount(partEnum, includeHidden)
                + getPrintheadsPartCount(partEnum, includeHidden)
                + getWWCPartsCount(partEnum, includeHidden)
                )
    }

    /**
     * A missing WWC view counts as zero, so the sum in getPartsCount never sees null; the two
     * sibling helpers treat their views the same way.
     */
    private fun getWWCPartsCount(
        partEnum: ScitexPartStatusEnum,
        includeHidden: Boolean
    ): Int {
        return wwcDataView?.getPartsCount(partEnum, includeHidden) ?: 0
    }

    private fun getPrintheadsPartCount(
        partEnum: ScitexPartStatusEnum,
        includeHidden: Boolean
    ): Int {
        return printheadDataView?.getPartsCount(partEnum, includeHidden) ?: 0
    }

    private fun getInksPartsCount(
        partEnum: ScitexPartStatusEnum,
        includeHidden: Boolean
    ): Int {
        return inkDataView?.getPartsCount(partEnum, includeHidden) ?: 0
    }

    /**
     * Returns the list passed to the constructor, including summaries whose part code matched no
     * model in any category.
     */
    val allInventory: List<ScitexPartSummary>
        get() = partsSummaryList


    companion object {
        /**
         * Builds one category's view by keeping only the summaries whose partCode is a code of a
         * model in that category, and attaching that model to each of them.
         */
        private fun getDataView(
            categoryTypesEnum: ScitexCategoryTypesEnum,
            partsSummaryList: List<ScitexPartSummary>,
            partDataModelsList: List<ScitexPartDataModel>
        ): ScitexCategorySummaryDataView {
            // Category matching ignores case and surrounding whitespace. If two models in the
            // category share a code, associateBy keeps the later one.
            val partDataModelsMap =
                partDataModelsList.filter { partDataModel ->
                    partDataModel.category.trim().equals(categoryTypesEnum.key.trim(), true)
                }
                    .associateBy { it.code }

            return ScitexCategorySummaryDataView(
                partsSummaryList
                    .filter { summary ->
                        partDataModelsMap.keys.contains(summary.partCode)
                    }
                    .map {
                        // apply changes the summary objects themselves rather than copies, so the
                        // same objects also appear in allInventory. A summary whose code matches
                        // models in several categories is listed in each of those views, but it
                        // ends up holding the model and category of the last call, in the order
                        // INK, PRINTHEADS, WWC.
                        it.apply {
                            it.partDataModel = partDataModelsMap[it.partCode]
                            it.scitexCategoryEnum = categoryTypesEnum
                        }
                    })
        }

        /**
         * All three category views are always built, so a view created here is never null, though
         * it may hold an empty list.
         */
        fun from(
            partsSummaryList: List<ScitexPartSummary>,
            partDataModelsList: List<ScitexPartDataModel>
        ): ScitexInventorySummaryDataView {
            return ScitexInventorySummaryDataView(
                getDataView(
                    ScitexCategoryTypesEnum.INK,
                    partsSummaryList,
                    partDataModelsList
                ),
                getDataView(
                    ScitexCategoryTypesEnum.PRINTHEADS,
                    partsSummaryList,
                    partDataModelsList
                ),
                getDataView(
                    ScitexCategoryTypesEnum.WWC,
                    partsSummaryList,
                    partDataModelsList
                ),
                partsSummaryList
            )
        }
    }
}
