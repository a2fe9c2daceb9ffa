/*
 * Builds one legend marker, a coloured line plus a label, from a LineChartDataEntry.
 */
package com.hp.printosmobile.presentation.modules.supplies.line_chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.hp.printosmobile.databinding.LineChartLegendLayoutBinding

class LineChartLegendView : LinearLayout {
    lateinit var binding: LineChartLegendLayoutBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // Inflated without a parent, so binding.root is not attached to this layout; callers add
        // binding.root to their own container.
        binding = LineChartLegendLayoutBinding.inflate(LayoutInflater.from(context))
    }

    fun bind(dataEntry: LineChartDataEntry) {
        // legendTextColor must be a valid colour resource; it colours both the line and the label.
        val color =
            context.resources.getColor(dataEntry.legendTextColor, null)

        binding.legendLine.setBackgroundColor(color)
        binding.legendNameLabel.setTextColor(color)
        // Each space becomes a line break, so "Order Point" shows on two lines.
        binding.legendNameLabel.text = dataEntry.legendName.replace(" ", "\n")
    }
}
