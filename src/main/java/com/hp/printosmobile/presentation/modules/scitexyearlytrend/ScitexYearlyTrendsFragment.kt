/*
 * Fragment for one yearly-trends tab. It reads its tab enum from the arguments, gets the view
 * model shared across the activity, adds one chart panel for each chart of the tab, and wires a
 * press picker. The view model holds the chart data, the errors and the selected press for each
 * tab. The fragment only reads and updates that state. The view model must be set up before the
 * panels and the picker, because both read the lateinit field.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.FragmentScitexYearlyTrendsBinding
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.YearlyTrendsTabs
import com.hp.printosmobilelib.ui.widgets.floater.HPFloater

class ScitexYearlyTrendsFragment : Fragment() {
    private lateinit var tabEnum: YearlyTrendsTabs
    private lateinit var binding: FragmentScitexYearlyTrendsBinding
    private lateinit var scitexYearlyTrendViewModel: ScitexYearlyTrendViewModel

    companion object {
        const val TAB_ENUM = "Tab Enum"

        /**
         * Stores the tab as a serializable argument, which onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(tabEnum: YearlyTrendsTabs): ScitexYearlyTrendsFragment {
            val args = Bundle()
            args.putSerializable(TAB_ENUM, tabEnum)
            val fragment = ScitexYearlyTrendsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScitexYearlyTrendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be built through newInstance; a missing argument fails the non-null
        // cast.
        tabEnum = arguments?.getSerializable(TAB_ENUM) as YearlyTrendsTabs
        init()
    }

    /**
     * The order matters: setUpViewModel assigns the field that the next two calls use.
     */
    private fun init() {
        setUpViewModel()
        addPanels()
        setUpPickerPresses()
    }

    private fun setUpViewModel() {
        // Scoped to the activity, so all tab fragments share one instance and its selections.
        scitexYearlyTrendViewModel =
            ViewModelProvider(requireActivity(), PrintOSApplication.getViewModelFactory())
                .get(ScitexYearlyTrendViewModel::class.java)
    }

    private fun addPanels() {
        val panelLayoutParams = binding.panelsContainer.layoutParams
        // Copies the container's params and adds 15 px margins above and below each panel.
        val lp = ViewGroup.MarginLayoutParams(panelLayoutParams)
        lp.setMargins(0, 15, 0, 15)

        // A chart gets a panel only when its model, error data and selected press are all present;
        // otherwise it is skipped without notice.
        tabEnum.charts.forEach {
            val datamodel = scitexYearlyTrendViewModel.getChartsModelLiveData(tabEnum)
            val model = datamodel?.get(it)
            val errorLiveData = scitexYearlyTrendViewModel.getErrorLiveData(tabEnum, it)
            val pairPressDate = scitexYearlyTrendViewModel.getSelectedPress(tabEnum)
            if (model != null && errorLiveData != null && pairPressDate != null) {
                val panel = ScitexYearlyTrendsChartPanel(
                    context,
                    model as MutableLiveData<ScitexYearlyTrendDataModel.ChartDataModel>,
                    it,
                    viewLifecycleOwner,
                    errorLiveData,
                    tabEnum.valueKpi,
                    pairPressDate
                )
                binding.panelsContainer.addView(panel, lp)
            }
        }
    }

    private fun setUpPickerPresses() {
        // Shows the display text, the second element of the pair, of the tab's selected press.
        binding.tvFilterButton.text = scitexYearlyTrendViewModel.getSelectedPress(tabEnum)?.value?.second
        binding.tvFilterButton.paint?.isUnderlineText = true
        // With one press or none, the label is static and opens no picker.
        if (scitexYearlyTrendViewModel.pressesC500UnitNameList.size > 1) {
            binding.tvFilterButton.setOnClickListener {
                onPickerPressesCLick()
            }
        }
    }

    /**
     * Each press pair becomes a picker entry with the key first and the display text second.
     */
    private fun onPickerPressesCLick() {
        val noThanks = getString(R.string.action_cancel)
        val list: MutableList<HPFloater.Entry<String>> = ArrayList()
        for (pair in scitexYearlyTrendViewModel.pressesC500UnitNameList) {
            list.add(HPFloater.Entry(pair.first, pair.second))
        }
        // Only the Production tab offers an "All Presses" entry, keyed by that literal string.
        if (tabEnum == YearlyTrendsTabs.PRODUCTION) {
            if (scitexYearlyTrendViewModel.pressesC500UnitNameList.size > 1) {
                list.add(HPFloater.Entry("All Presses", context?.getString(R.string.scitex_yearly_trend_all_presses)))
            }
        }
        val builder = HPFloater.Builder.create<String>()

        // A selection stores the key and display text in the view model and updates the label.
        val callback =
            HPFloater.FloaterActionCallback<String> { entry: String, displayedText: CharSequence?, position: Int ->
                scitexYearlyTrendViewModel.setSelectedPress(tabEnum, Pair(entry, displayedText.toString()))
                binding.tvFilterButton.text = displayedText.toString()
            }
        // The picker opens only when the tab has a selected press, which it highlights.
        scitexYearlyTrendViewModel.getSelectedPress(tabEnum)?.value?.first?.let {
            builder
                .addActionList(list)
                .setCancelMessage(noThanks)
                .setSelectedItem(it)
                .setCancelableOnTouchOutSide(true)
                .setFloaterCallback(callback)
                .show(parentFragmentManager)
        }
    }
}
