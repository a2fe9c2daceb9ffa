/*
 * A rounded, shadowed card that shows one supply category's stock summary: icon, title, a coloured
 * status subtitle and label, a donut chart of status shares, and an expiry warning icon. Callers
 * drive it through updateViewModel(type, viewModel), and bindViews must have run first because
 * every step reads the lateinit binding. The headline picks running low over order point over well
 * stocked. A null, empty or fully hidden list switches to the empty-category layout instead. The
 * subtitle's top padding moves between 5 and 15 px depending on which of these layouts is shown.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ScitexCategorySummaryViewholderBinding
import com.hp.printosmobile.presentation.PrintOSPanelView
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

class ScitexCategorySummaryPanel : PrintOSPanelView<ScitexCategorySummaryDataView> {

    /**
     * Set only in bindViews. Any update before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScitexCategorySummaryViewholderBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindViews() {
        // The binding is rooted at the header container found by id, and the !! fails at once if
        // the inflated content view lacks that id.
        binding = ScitexCategorySummaryViewholderBinding.bind(
            findViewById<View>(R.id.scitex_category_summary_header_container)!!
        )
    }

    /**
     * The base header, title and empty text are all blank or off, because this panel writes its
     * own title and empty message into the binding.
     */
    override fun getEmptyCardText(): String = ""
    override fun getContentView(): Int = R.layout.scitex_category_summary_viewholder
    override fun getTitleSpannable(): Spannable = SpannableStringBuilder.valueOf("")
    override fun hasShadow(): Boolean = true
    override fun hasSharingButton(): Boolean = false
    override fun isLoadable(): Boolean = false
    override fun isPanelRounded(): Boolean = true
    override fun showPanelHeader(): Boolean = false
    override fun updateViewModel(dataView: ScitexCategorySummaryDataView) {
        // Unused; this panel is updated through updateViewModel(type, viewModel)
    }


    /**
     * The icon and title are set before the null check, so even an empty or missing category still
     * shows which type it is.
     */
    fun updateViewModel(type: ScitexCategoryTypesEnum, viewModel: ScitexCategorySummaryDataView?) {
        updateIcon(type)
        updateTitle(type)

        // A null model and an empty list both fall through to the empty layout.
        if (viewModel != null && viewModel.partSummaryList.any()) {
            val hiddenParts = viewModel.partSummaryList.filter { it.hide == true }

            // A category whose every part is hidden is shown exactly like one that has no parts.
            if (hiddenParts.count() == viewModel.partSummaryList.count()){
                //if all parts are hidden, we treat this as an empty category
                showEmptyCategoryLayout()
                return
            }

            // Restores the chart in case an earlier empty bind left it INVISIBLE on this reused
            // view.
            binding.summaryChartContainer.visibility = View.VISIBLE

            // The running-low headline counts visible running-low and order-point parts together.
            // For example, 2 running low plus 3 at order point shows 5 in the critical colour.
            if (viewModel.getPartsRunningLowCount() > 0) {
                resetSubTitlePadding()

                setTitleTextAndStyle(
                    type.pluralsResId,
                    viewModel.getPartsRunningLowCount() + viewModel.getPartsOrderPointCount(),
                    true
                )
            } else if (viewModel.getPartsOrderPointCount() > 0) {
                // Reached only when nothing is running low, so the count is visible order-point
                // parts alone, in the order-point colour.
                resetSubTitlePadding()

                setTitleTextAndStyle(
                    type.pluralsResId,
                    viewModel.getPartsOrderPointCount(),
                    false
                )
            } else {
                // With no visible part running low or at order point, the whole well-stocked
                // sentence is styled bold 14sp in the good colour.
                val spanUtils = SpannableStringUtils(context.getString(R.string.scitex_sim_you_are_well_stocked))
                spanUtils.setSpannable(
                    TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_BOLD),
                    resources.getDimension(R.dimen.font14sp).toInt(),
                    resources.getColor(R.color.scitex_good_color, null),
                    0,
                    context.getString(R.string.scitex_sim_you_are_well_stocked).length
                )
                binding.summarySubtitle.text = spanUtils.spannableString

                val summaryTitle = context.getString(R.string.scitex_sim_order_no_need_to_order_more)
                // The label is recoloured here, but its typeface is left as the previous bind set
                // it.
                binding.summaryLabel.setTextColor(resources.getColor(R.color.scitex_good_color, null))
                binding.summaryLabel.text = summaryTitle
                HPUIUtils.setVisibilityForViews(true, binding.summaryLabel)
                increaseSubTitlePadding()
            }
            // The chart uses the default includeHidden=false counts, so it reflects visible parts
            // only, while the icon's expiry check also counts hidden entries.
            bindHeaderChart(viewModel)
            bindHeaderChartIcon(viewModel)
            invalidate()
        } else {
            showEmptyCategoryLayout()
        }
    }


    /**
     * INVISIBLE keeps the chart's space in the layout, so the text does not shift between empty
     * and filled categories.
     */
    private fun showEmptyCategoryLayout() {
        binding.summaryChartContainer.visibility = View.INVISIBLE

        // Colour and typeface are reset because an earlier status bind may have styled the
        // subtitle critical or bold.
        binding.summarySubtitle.setTextColor(resources.getColor(R.color.c224op, null))
        binding.summarySubtitle.typeface = TypefaceManager.getTypeface(
            binding.summarySubtitle.context,
            TypefaceManager.HPTypeface.HP_REGULAR
        )
        binding.summarySubtitle.text = context.resources.getString(R.string.scitex_no_parts_for_this_category)

        increaseSubTitlePadding()
        HPUIUtils.setVisibilityForViews(false, binding.summaryLabel)
    }

    /**
     * Only raises the top padding to 15 px when it is smaller, and keeps the other three sides as
     * they are.
     */
    private fun increaseSubTitlePadding() {
        if (binding.summarySubtitle.paddingTop < 15) {
            binding.summarySubtitle.setPadding(
                binding.summarySubtitle.paddingLeft,
                15,
                binding.summarySubtitle.paddingRight,
                binding.summarySubtitle.paddingBottom
            )
        }
    }

    /**
     * Unconditionally sets the top padding to 5 px, undoing increaseSubTitlePadding for the status
     * layouts.
     */
    private fun resetSubTitlePadding() {
        binding.summarySubtitle.setPadding(
            binding.summarySubtitle.paddingLeft,
            5,
            binding.summarySubtitle.paddingRight,
            binding.summarySubtitle.paddingBottom
        )
    }

    private fun setTitleTextAndStyle(
        pluralsResId: Int,
        partsCount: Int,
        isRunningLow: Boolean
    ) {
        // The plural form is chosen by partsCount, and the same number is formatted into it; for
        // example, 1 selects the singular form and 5 the plural form with 5 inserted.
        val part = resources.getQuantityString(pluralsResId, partsCount, partsCount)
        val statusText = if (isRunningLow) {
            context.getString(R.string.scitex_supplies_running_low_text, part)
        } else {
            context.getString(R.string.scitex_supplies_order_point_text, part)
        }

        val spanUtils = SpannableStringUtils(statusText)
        val colorId = if (isRunningLow) {
            R.color.scitex_critical_color
        } else {
            R.color.scitex_order_point_color
        }
        // The first part.length characters of statusText get regular 18sp in the status colour.
        spanUtils.setSpannable(
            TypefaceManager.getTypeface(context, TypefaceManager.HPTypeface.HP_REGULAR),
            resources.getDimension(R.dimen.font18sp).toInt(),
            resources.getColor(colorId, null),
            0,
            part.length
        )

        // Tag-delimited substrings are then given bold 24sp in the same colour.
        spanUtils.setSpannableForSubstringsUsingTags(context, TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font24sp, colorId, false)

        binding.summarySubtitle.setTextColor(context.resources.getColor(colorId, null))
        binding.summarySubtitle.text = spanUtils.spannableString

        // The label below a status headline is always black and bold, shows the shared warning
        // description, and is made visible.
        val summaryTitleColor = resources.getColor(R.color.hp_black, null)
        binding.summaryLabel.setTextColor(summaryTitleColor)
        binding.summaryLabel.typeface = TypefaceManager.getTypeface(
            binding.summaryLabel.context,
            TypefaceManager.HPTypeface.HP_BOLD
        )
        binding.summaryLabel.text = context.resources.getString(R.string.fragment_supplies_warning_text_description)
        HPUIUtils.setVisibilityForViews(true, binding.summaryLabel)
    }

    /**
     * The chart is made static and decorative: no legend, rotation, tap highlight or touch, with a
     * white hole at 50 radius that turns the pie into a ring.
     */
    private fun bindHeaderChart(dataView: ScitexCategorySummaryDataView) {
        val pieChart = binding.summaryPiechart
        pieChart.legend.isEnabled = false
        pieChart.setRotationEnabled(false)
        pieChart.setHighlightPerTapEnabled(false)
        pieChart.setDescription("")
        pieChart.setDrawCenterText(false)
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleRadius(50.0f)
        pieChart.setHoleColor(Color.WHITE)
        pieChart.rotationAngle = 0f
        pieChart.setTouchEnabled(false)
        displayPieChart(
            dataView.getPartsRunningLowCount().toFloat(),
            dataView.getPartsOrderPointCount().toFloat(),
            dataView.getPartsGoodCount().toFloat(),
            dataView.getPartsOverstockCount().toFloat(),
            pieChart
        )
    }

    /**
     * Slices are added in a fixed order (running low, order point, good, overstock), and zero
     * counts are skipped so that colours, labels and entries stay index-aligned. For example,
     * counts 1, 1, 2, 0 give values 0.25, 0.25 and 0.5 at indices 0, 1 and 2.
     */
    private fun displayPieChart(
        runningLow: Float,
        orderPoint: Float,
        good: Float,
        overStock: Float,
        summaryPiChart: PieChart
    ) {
        val totalCount = runningLow + orderPoint + good + overStock
        val colors = ArrayList<Int>()
        val xValues = ArrayList<String>()
        val yValues = ArrayList<Entry>()
        var counter = 0

        if (runningLow > 0) {
            yValues.add(Entry(runningLow / totalCount, counter++))
            colors.add(ContextCompat.getColor(context, R.color.scitex_critical_color))
            xValues.add("")
        }
        if (orderPoint > 0) {
            yValues.add(Entry(orderPoint / totalCount, counter++))
            colors.add(ContextCompat.getColor(context, R.color.scitex_order_point_color))
            xValues.add("")
        }
        if (good > 0) {
            yValues.add(Entry(good / totalCount, counter++))
            colors.add(ContextCompat.getColor(context, R.color.scitex_good_color))
            xValues.add("")
        }
        if (overStock > 0) {
            yValues.add(Entry(overStock / totalCount, counter++))
            colors.add(ContextCompat.getColor(context, R.color.scitex_over_stock_color))
            xValues.add("")
        }
        // When all four counts are zero, for instance when visible parts carry other statuses, the
        // chart shows a single full ring in the good colour.
        if (counter == 0) {
            yValues.add(Entry(1f, counter++))
            colors.add(ContextCompat.getColor(context, R.color.scitex_good_color))
            xValues.add("")
        }

        // TAG serves only as the data set label, which the disabled legend never shows.
        val dataSet = PieDataSet(yValues, TAG)
        dataSet.setDrawValues(false)
        dataSet.colors = colors
        dataSet.sliceSpace = 0f
        dataSet.sliceSpace = 1f

        // xValues holds one blank label per slice, matching yValues in length.
        val data = PieData(xValues, dataSet)
        summaryPiChart.setData(data)
        // Any highlight is cleared before redrawing with the new data.
        summaryPiChart.highlightValues(null)
        summaryPiChart.invalidate()

    }

    /**
     * A red icon means an expired entry, orange means about to expire, and VALID hides the icon.
     */
    private fun bindHeaderChartIcon(dataView: ScitexCategorySummaryDataView) {

        val expiryEnum = dataView.getConsumablesSerialsStatusEnum()
        when(expiryEnum){
            ScitexConsumableSerialStatusEnum.EXPIRED -> {
                HPUIUtils.setVisibility(true, binding.chartInfoIcon)
                binding.chartInfoIcon.setImageResource(R.drawable.scitex_warning_red)
            }
            ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE -> {
                HPUIUtils.setVisibility(true, binding.chartInfoIcon)
                binding.chartInfoIcon.setImageResource(R.drawable.scitex_warning_orange)
            }
            else -> HPUIUtils.setVisibility(false, binding.chartInfoIcon)
        }
    }

    /**
     * UNKNOWN carries titleResId -1, so the type passed in must be a known category for getString
     * to resolve.
     */
    private fun updateTitle(type: ScitexCategoryTypesEnum) {
        binding.summaryTitle.text = context.resources.getString(type.titleResId)
    }

    private fun updateIcon(type: ScitexCategoryTypesEnum) {
        binding.partIcon.setImageResource(type.iconResourceId)
    }

    companion object {
        private const val TAG = "ScitexCategorySummaryPanel"
    }

}
