/*
 * Gives each part stock status a display-name string and a colour resource.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import androidx.annotation.ColorRes
import com.hp.printosmobile.R

enum class ScitexPartStatusEnum(val nameResourceId: Int, @field:ColorRes val colorResourceId: Int) {
    RUNNING_LOW(R.string.fragment_supplies_running_low_category, R.color.scitex_critical_color),
    ORDER_POINT(R.string.fragment_supplies_order_point_category, R.color.scitex_order_point_color),
    GOOD(R.string.fragment_supplies_good_category, R.color.scitex_good_color),
    OVER_STOCK(R.string.fragment_supplies_over_stock_category, R.color.scitex_over_stock_color),
    /**
     * UNKNOWN has its own name but borrows the over-stock colour.
     */
    UNKNOWN(R.string.press_state_unknown, R.color.scitex_over_stock_color)
}
