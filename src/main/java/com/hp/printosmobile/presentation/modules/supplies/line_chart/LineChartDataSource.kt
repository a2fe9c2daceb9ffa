package com.hp.printosmobile.presentation.modules.supplies.line_chart

import androidx.annotation.ColorRes
import com.hp.printosmobile.R
import kotlin.math.ceil

class LineChartDataSource private constructor() {

    companion object {
        fun from(entries: List<LineChartDataEntry>): LineChartDataSource {
            return LineChartDataSource().apply {
                if (entries.isNotEmpty()) {
                    // Scales the top milestone to about 90% of the bar. Example: a top milestone
                    // of 90 gives 100, and 45 gives 50. With an empty list, fullScore stays 0 and
                    // entries stays empty.
                    fullScore =
                        ceil(entries.maxOf { it.legendMilestonePoint } / 0.9f)
                    // Sorted ascending so that find() in the panel returns the nearest milestone
                    // above a score.
                    this.entries =
                        entries.sortedBy { it.legendMilestonePoint }
                }
            }
        }
    }

    @ColorRes
    var fullScoreColorResourceId: Int = R.color.scitex_over_stock_color


    var entries: List<LineChartDataEntry> = emptyList()


    var fullScore: Float = 0f
}
