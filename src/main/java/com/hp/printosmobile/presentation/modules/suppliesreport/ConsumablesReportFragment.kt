/*
 * Shows a supplies report in three cards (inks, print heads, WWC) from a report object that
 * `newInstance` stores in the fragment arguments. `onCreate` reads that report back, along with
 * the unit system from preferences. `onViewCreated` then fills the cards in a fixed order. The ink
 * card either shows a no-information message, or sets up a donut pie chart whose first slice is
 * preselected and whose highlight is kept when the selection is cleared. Null numbers appear as
 * "-" in every card.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.PreferencesData
import com.hp.printosmobile.databinding.FragmentConsumablesReportBinding
import com.hp.printosmobile.presentation.BaseFragment
import com.hp.printosmobile.presentation.modules.shared.Unit
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils

class ConsumablesReportFragment : BaseFragment() {

    private lateinit var binding: FragmentConsumablesReportBinding
    /**
     * Assigned only in onCreate when the argument holds a report; it must be set before
     * onViewCreated reads it.
     */
    private lateinit var suppliesReport: ConsumablesReportDataModel.SuppliesReport
    private lateinit var unitSystem: PreferencesData.UnitSystem

    companion object {
        private const val SUPPLIES_REPORT = "supplies_report"
        private val TAG = ConsumablesReportFragment::class.simpleName

        /**
         * The report goes into the arguments bundle, so it must be Serializable, and the fragment
         * can rebuild it from those arguments when it is recreated.
         */
        fun newInstance(suppliesReport: ConsumablesReportDataModel.SuppliesReport): ConsumablesReportFragment {
            val fragment = ConsumablesReportFragment()
            val bundle = Bundle()
            bundle.putSerializable(SUPPLIES_REPORT, suppliesReport)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.getSerializable(SUPPLIES_REPORT) != null) {
                suppliesReport = it.getSerializable(SUPPLIES_REPORT) as ConsumablesReportDataModel.SuppliesReport
            }
        }
        // Read once per creation; a later change to the unit preference shows only after the
        // fragment is created again.
        unitSystem = PrintOSPreferences.getInstance(context).unitSystem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentConsumablesReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three cards are filled independently and all read the same report and unit system.
        displayInkCardData()
        displayPrintHeadCardData()
        displayWWCCardData()
    }

    private fun displayInkCardData() {
        // Returning here skips the chart setup and the tooltip listener, so only the
        // no-information text is visible on this card.
        if (suppliesReport.isInkCardNonVisible()) {
            HPUIUtils.setVisibility(true,
                    binding.inksCard.tvNoInformation)
            HPUIUtils.setVisibility(false,
                    binding.inksCard.contentLayout,
                    binding.inksCard.tooltipButton,
                    binding.inksCard.tvNote,
                    binding.inksCard.pieChart)
            return
        }

        // Styling is applied before data is set, and displayPieChart may hide the chart and
        // tooltip button again.
        setupPieChart()
        displayPieChart()
        setPieChartTooltipButton()

        // The total label depends on whether the report is CMYK; the value below is the same
        // totalInk either way.
        binding.inksCard.tvTotalCmykLabel.text = if (suppliesReport.isCMYK())
            getString(R.string.consumables_report_inks_total_cmyk)
        else getString(R.string.consumables_report_inks_total_inks)

        binding.inksCard.tvNote.text = getString(R.string.consumables_report_inks_note_with_unit_system,
                Unit.LITERS_CONSUMED_DETAILS.getUnitText(context, unitSystem, Unit.UnitStyle.DESCRIPTION))

        displayValue(suppliesReport.totalInk, binding.inksCard.tvTotalCmykValue)

        displayValue(suppliesReport.bondingAgent, binding.inksCard.tvBondingAgentValue)

        displayValue(suppliesReport.sqmPerLiter, binding.inksCard.tvSqmPerLiterValue)
        binding.inksCard.tvSqmPerLiterLabel.text = Unit.SQM_PER_LITER.getUnitText(context, unitSystem, Unit.UnitStyle.DESCRIPTION)
    }

    private fun setupPieChart() {
        binding.inksCard.pieChart.legend.isEnabled = false
        binding.inksCard.pieChart.setRotationEnabled(false)
        binding.inksCard.pieChart.setHighlightPerTapEnabled(true)
        binding.inksCard.pieChart.setDescription("")
        binding.inksCard.pieChart.isDrawHoleEnabled = true
        // MPAndroidChart takes the hole radius as a percent of the chart radius, so the ring is
        // the outer quarter.
        binding.inksCard.pieChart.holeRadius = 75f
        binding.inksCard.pieChart.setHoleColor(Color.WHITE)
        binding.inksCard.pieChart.setDrawSliceText(false)
    }

    private fun displayPieChart() {
        if (suppliesReport.isChartNonVisible()) {
            HPUIUtils.setVisibility(false,
                    binding.inksCard.pieChart,
                    binding.inksCard.tooltipButton)
            // Moving the vertical guideline to the start edge gives the hidden chart column no
            // width, so the text content spans the card.
            binding.inksCard.centerGuidelineVertical.setGuidelinePercent(0f)
            return
        }

        val entries = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        val labels = ArrayList<String>()

        // This branch needs an exact zero total, a non-null zero bonding agent and a null
        // sqmPerLiter; for example totalInk 0.0, bondingAgent 0.0 and sqmPerLiter null gives one
        // grey full-circle slice.
        if (suppliesReport.totalInk == 0.0
                && suppliesReport.bondingAgent != null && suppliesReport.bondingAgent == 0.0
                && suppliesReport.sqmPerLiter == null) {

            // Nothing consumed: show a single placeholder slice
            entries.add(Entry(1f, 0))
            colors.add(ContextCompat.getColor(requireContext(), R.color.consumables_report_other))
            labels.add("Total Inks")

        } else if (suppliesReport.inks != null || suppliesReport.bondingAgent != null || suppliesReport.sqmPerLiter != null ) {

            // Zero inks are skipped, and index advances only on an added entry, so x-indexes stay
            // aligned with colors and labels; for inks 2.0, 0.0, 1.5 the entries are (2.0, 0) and
            // (1.5, 1).
            suppliesReport.inks?.let { inks ->
                var index = 0
                for (inkPair in inks) {
                    if (inkPair.value != 0.0) {
                        entries.add(Entry(inkPair.value.toFloat(), index))
                        colors.add(ContextCompat.getColor(requireContext(), inkPair.key.color))
                        labels.add(getString(inkPair.key.displayName))
                        index++
                    }
                }
            }
        } else {
            // With no inks, bonding agent or sqmPerLiter, no data is set and the chart stays
            // empty.
            return
        }
        // Inks that are null or all zero leave no entries, even when the bonding agent or
        // sqmPerLiter is present, so the chart keeps no data.
        if (entries.isEmpty()) return

        val dataSet = PieDataSet(entries, TAG).apply {
            setColors(colors)
            setDrawValues(false)
        }
        // The labels become the chart's x values, which the selection listener reads back by
        // xIndex.
        val pieData = PieData(labels, dataSet)
        binding.inksCard.pieChart.data = pieData

        // Called only when entries is non-empty, which setPieChartHighlight relies on when it
        // reads index 0.
        setPieChartHighlight(entries, pieData, dataSet, labels)
    }

    private fun setPieChartHighlight(entries: ArrayList<Entry>, data: PieData, dataSet: PieDataSet, labels: List<String>) {
        // The first slice is shown as the current selection, including when it is the only slice.
        binding.inksCard.tvSelectedInkValue.text = HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(dataSet.getEntryForIndex(0).`val`, true)
        binding.inksCard.tvSelectedInkColor.text = labels[0]
        binding.inksCard.tvSelectedInkColor.setTextColor(dataSet.getColor(0))

        // With one slice there is nothing to switch between, so no highlight or listener is set.
        if (entries.size != 1) {
            // Highlight(0, 0) selects x-index 0 in data set 0, matching the text shown above.
            val highlights = arrayOf(Highlight(0, 0))
            binding.inksCard.pieChart.highlightValue(highlights[0])
            // This is a one-element array so the listener can overwrite the captured reference. It
            // starts with the preselected slice.
            val lastHighlighted = arrayOf<Highlight?>(highlights[0])

            binding.inksCard.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, dataSetIndex: Int, h: Highlight) {
                    binding.inksCard.tvSelectedInkValue.text = HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(e.`val`, true)
                    binding.inksCard.tvSelectedInkColor.text = data.xVals[e.xIndex]
                    binding.inksCard.tvSelectedInkColor.setTextColor(dataSet.getColor(e.xIndex))

                    lastHighlighted[0] = h
                }

                // Keep the last slice highlighted when the selection is cleared
                override fun onNothingSelected() {
                    // Tapping the selected slice again or empty space clears the selection, so the
                    // last highlight is reapplied and the text above stays consistent.
                    binding.inksCard.pieChart.highlightValue(lastHighlighted[0])
                }
            })
        }
    }

    private fun setPieChartTooltipButton() {
        binding.inksCard.tooltipButton.setOnClickListener {
            // Debouncing keeps rapid taps from opening the dialog more than once.
            HPUIUtils.debounce(binding.inksCard.tooltipButton) {
                ConsumablesReportInksDialog.getInstance(suppliesReport).show(requireActivity().supportFragmentManager)
            }
        }
    }

    private fun displayPrintHeadCardData() {
        // Any unit system other than Metric gets the gallon label.
        binding.printHeadCard.tvLiterPerPrintHeadLabel.text =
                if (unitSystem == PreferencesData.UnitSystem.Metric) getString(R.string.consumables_report_print_head_liter_per)
                else getString(R.string.consumables_report_print_head_gallon_per)

        displayValue(suppliesReport.printHeadsConsumed, binding.printHeadCard.tvPrintHeadsConsumedValue)
        displayValue(suppliesReport.literPerPrintHead, binding.printHeadCard.tvLiterPerPrintHeadValue)
    }

    private fun displayWWCCardData() {
        displayValue(suppliesReport.wwcTotalConsumed, binding.wwcCard.tvWwcConsumedValue)
        displayValue(suppliesReport.wwcSetPerSQM, binding.wwcCard.tvSqmProductionValue)
        // The unit text uses the DEFAULT style here, while the ink card labels use DESCRIPTION.
        binding.wwcCard.tvSqmProductionLabel.text = getString(R.string.consumables_report_wwc_sqm_production,
                Unit.SQM.getUnitText(context, unitSystem, Unit.UnitStyle.DEFAULT))
    }

    private fun displayValue(data: Double?, textView: TextView) {
        // A non-null value is formatted with two digits after the decimal point; null gives "-".
        val value = data?.let { HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(it, true) } ?: "-"
        textView.text = value
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_consumables_report
    }

    override fun getToolbarDisplayName(): Int {
        return 0
    }

    override fun isFragmentNameToBeDisplayed(): Boolean {
        return false
    }

    override fun isFilteringAvailable(): Boolean {
        return false
    }
}
