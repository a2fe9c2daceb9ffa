/*
 * Holds one milestone for the line chart: its label, its label colour resource and its score
 * position on the bar.
 */
package com.hp.printosmobile.presentation.modules.supplies.line_chart

import androidx.annotation.ColorRes

/**
 * The private constructor forces creation through from, which sets legendName before the lateinit
 * is read.
 */
class LineChartDataEntry private constructor() {
    companion object {
        fun from(
            legendName: String,
            @ColorRes legendTextColor: Int,
            legendMilestonePoint: Int
        ): LineChartDataEntry {

            return LineChartDataEntry().apply {
                this.legendName = legendName
                this.legendTextColor = legendTextColor
                this.legendMilestonePoint = legendMilestonePoint
            }
        }
    }

    lateinit var legendName: String

    @ColorRes
    var legendTextColor: Int = 0

    var legendMilestonePoint: Int = 0

}
