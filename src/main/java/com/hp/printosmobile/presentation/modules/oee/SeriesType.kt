/*
 * Series categories, each holding the price-unit label resource that calculateRevenue publishes as
 * priceText.
 */
package com.hp.printosmobile.presentation.modules.oee

import com.hp.printosmobile.R

enum class SeriesType(val unitResourceId: Int) {
    COMMERCIAL(R.string.oee_calculator_price_per_sheet),
    LABELS_AND_PACKAGING(R.string.oee_calculator_price_per_meter)
}
