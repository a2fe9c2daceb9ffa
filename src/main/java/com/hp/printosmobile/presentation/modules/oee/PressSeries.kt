/*
 * Fixed catalogue of press series, each pairing a display-name string resource, a production speed
 * and a SeriesType. calculateRevenue multiplies the speed by days, hours and price.
 */
package com.hp.printosmobile.presentation.modules.oee

import com.hp.printosmobile.R

enum class PressSeries(
    val displayNameResourceId: Int,
    val productionSpeed: Int,
    val seriesType: SeriesType,
) {
    SERIES3_c(
        displayNameResourceId = R.string.oee_calculator_series3,
        productionSpeed = 3600,
        seriesType = SeriesType.COMMERCIAL
    ),
    SERIES4_c(
        displayNameResourceId = R.string.oee_calculator_series4,
        productionSpeed = 3450,
        seriesType = SeriesType.COMMERCIAL
    ),
    SERIES5_c(
        displayNameResourceId = R.string.oee_calculator_series5,
        productionSpeed = 4500,
        seriesType = SeriesType.COMMERCIAL
    ),
    /**
     * Same name resource and speed as SERIES3_c, but tied to labels and packaging.
     */
    SERIES3_lp(
        displayNameResourceId = R.string.oee_calculator_series3,
        productionSpeed = 3600,
        seriesType = SeriesType.LABELS_AND_PACKAGING
    ),
    /**
     * Slowest entry at 1860; onChangeChecked picks it as the labels and packaging default.
     */
    SERIES4_lp(
        displayNameResourceId = R.string.oee_calculator_series4,
        productionSpeed = 1860,
        seriesType = SeriesType.LABELS_AND_PACKAGING
    );
}
