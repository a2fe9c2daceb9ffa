/*
 * Draws a supply level as a progress bar with milestone legends placed along it. Callers use the
 * two-argument updateViewModel. It clears old legends, sets progress as a percentage of the
 * source's fullScore and picks a gradient from the first milestone above the score. It then hands
 * off to the one-argument updateViewModel. That method waits for layout, because legend positions
 * depend on the bar's measured width, and adds one LineChartLegendView per entry in ascending
 * milestone order.
 */
package com.hp.printosmobile.presentation.modules.supplies.line_chart

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.LineChartPanelLayoutBinding
import com.hp.printosmobile.presentation.PrintOSPanelView
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexPartStatusEnum
import kotlin.math.max

class LineChartPanelView : PrintOSPanelView<LineChartDataSource> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Added to each legend's left margin, in pixels.
     */
    private val legendLineWidth = 1

    lateinit var binding: LineChartPanelLayoutBinding

    override fun getEmptyCardText(): String {
        return ""
    }

    override fun getContentView(): Int {
        return R.layout.line_chart_panel_layout
    }

    override fun getTitleSpannable(): Spannable? {
        return null
    }

    override fun bindViews() {
        binding = LineChartPanelLayoutBinding.bind(findViewById<android.view.View>(R.id.line_chart_container)!!)
    }

    override fun showLoading() {
    }

    override fun showPanelHeader(): Boolean {
        return false
    }

    override fun hasShadow(): Boolean {
        return true
    }

    override fun hasSharingButton(): Boolean {
        return false
    }

    override fun isLoadable(): Boolean {
        return false
    }

    override fun isPanelRounded(): Boolean {
        return false
    }

    fun updateViewModel(viewModel: LineChartDataSource, currentScore: Int) {
        // Clears legends from any previous call so repeated updates do not stack markers.
        binding.legendsContainer.removeAllViews()
        binding.legendsContainer.removeAllViewsInLayout()

        // Int divided by Float gives a Float; for example, a score of 45 against a fullScore of
        // 100 gives 45.
        val percentageProgress = currentScore / viewModel.fullScore * 100
        binding.progressBar.min = 0
        binding.progressBar.max = 100
        // Floored at 3 so a score of 0 still shows a small sliver of bar.
        binding.progressBar.progress = max(percentageProgress.toInt(), 3)

        adjustProgressColor(viewModel, currentScore)

        updateViewModel(viewModel)
    }

    private fun adjustProgressColor(viewModel: LineChartDataSource, currentScore: Int) {
        // Entries are sorted ascending, so this finds the lowest milestone above the score. With
        // milestones 10, 30 and 60 and a score of 25, the colour of the 30 entry is used; a score
        // of 60 or more falls back to fullScoreColorResourceId.
        val colorResource = viewModel.entries.find { it.legendMilestonePoint > currentScore }
            ?.legendTextColor ?: viewModel.fullScoreColorResourceId

        // Matches the colour resource against the status colours; any other value leaves the
        // current drawable in place.
        when (colorResource) {
            ScitexPartStatusEnum.OVER_STOCK.colorResourceId -> {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.gradient_progress_bar_grey)
            }
            ScitexPartStatusEnum.RUNNING_LOW.colorResourceId -> {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.gradient_progress_bar_red)
            }
            ScitexPartStatusEnum.ORDER_POINT.colorResourceId -> {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.gradient_progress_bar_orange)
            }
            ScitexPartStatusEnum.GOOD.colorResourceId -> {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.gradient_progress_bar_green)
            }
        }
    }


    override fun updateViewModel(viewModel: LineChartDataSource) {
        // Deferred until layout so that progressBar.measuredWidth is known when legend positions
        // are computed.
        doOnLayout {
            viewModel.entries.forEach {
                populate(it, viewModel.fullScore)
            }
        }
    }

    private fun populate(
        dataEntry: LineChartDataEntry,
        fullScore: Float
    ) {
        val legendView = createLegendView(dataEntry, fullScore)

        binding.legendsContainer.addView(legendView.binding.root)
    }

    private fun createLegendView(
        dataEntry: LineChartDataEntry,
        fullScore: Float
    ): LineChartLegendView {
        val legendView =
            LineChartLegendView(context)

        legendView.bind(dataEntry)
        updateLegendLayout(legendView, dataEntry.legendMilestonePoint, fullScore)


        return legendView
    }

    private fun updateLegendLayout(
        legendView: LineChartLegendView,
        currentScore: Int,
        fullScore: Float
    ) {
        val progressBarWidth = binding.progressBar.measuredWidth
        val legendLineHeight =
            context.resources.getDimensionPixelOffset(R.dimen.line_chart_legend_line_height)
        val lineMargin = legendLineHeight / 2

        // The milestone's share of fullScore times the bar width: a 900 px bar with milestone 60
        // and fullScore 100 gives 540.
        val estimatedPosition =
            (progressBarWidth * (currentScore / fullScore)).toInt()

        val layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

        // Measures the label with unspecified specs to get its natural width before it is laid
        // out.
        legendView.binding.legendNameLabel.measure(0, 0)


        layoutParams.apply {
            // Centres the label on the milestone position: a label 80 px wide gives 540 - 40 + 1 =
            // 501.
            leftMargin = estimatedPosition - legendView.binding.legendNameLabel.measuredWidth / 2 + legendLineWidth
            topMargin = lineMargin
        }

        legendView.binding.root.layoutParams = layoutParams
    }
}
