/*
 * Builds the OEE calculator screen with view binding and wires it to OEECalculatorViewModel. The
 * sliders, series-type radio group, price field and press drop-down pass user changes to the view
 * model. Its LiveData outputs are written back to text views. Defaults go into the view model only
 * on a fresh start; after recreation, its retained values fill the inputs. A view model that is
 * new but not initialized falls back to the defaults in setupInputs. Revenue is first computed in
 * onCreate, after both inputs and observers are set up.
 */
package com.hp.printosmobile.presentation.modules.oee

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.OeeMainBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.utils.HPLocaleUtils

/**
 * The OEE calculator: the user sets the press series, the weekly planned hours, the availability
 * and the price per sheet or meter, and sees the weekly revenue and what a boosted availability
 * would add. The numbers come from OEECalculatorViewModel.
 */
class OEECalculatorActivity : BaseActivity() {

    /**
     * Each default both initializes the view model and fills an input while the matching LiveData
     * is still null.
     */
    companion object {
        // The example of OEECalculatorViewModel: 8 hours a day, 5 days a week, 80% availability,
        // 0.1 per sheet.
        private const val DEFAULT_HOURS_A_DAY = 8f
        private const val DEFAULT_DAYS_A_WEEK = 5f
        private const val DEFAULT_AVAILABILITY = 80f
        private const val DEFAULT_PRICE = "0.1"
    }

    private lateinit var binding: OeeMainBinding
    private lateinit var viewModel: OEECalculatorViewModel

    override fun getLayoutResource(): Int = R.layout.oee_main

    override fun isDataBindingEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OeeMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbarDisplayTitle.setText(R.string.oee_calculator_title)

        viewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory())[OEECalculatorViewModel::class.java]
        // Only on first creation: after a rotation ViewModelProvider returns the same view model,
        // and re-initializing would wipe the user's inputs.
        if (savedInstanceState == null) {
            viewModel.initialize(DEFAULT_HOURS_A_DAY, DEFAULT_DAYS_A_WEEK, DEFAULT_AVAILABILITY, DEFAULT_PRICE)
        }
        // Inputs, then observers, then calculateRevenue, so the first results land on views that
        // are already observed.
        setupInputs()
        observeOutputs()
        viewModel.calculateRevenue()
        Analytics.sendEvent("view screen", "OEE calculator")
    }

    private fun setupInputs() {
        binding.hoursSlider.value = viewModel.hoursADayValue.value ?: DEFAULT_HOURS_A_DAY
        binding.daysSlider.value = viewModel.daysAWeekValue.value ?: DEFAULT_DAYS_A_WEEK
        binding.availabilitySlider.value = viewModel.availabilityValue.value ?: DEFAULT_AVAILABILITY
        // The boosted slider starts one point above availability, so 80 gives 81.
        binding.boostedAvailabilitySlider.value = (viewModel.availabilityValue.value ?: DEFAULT_AVAILABILITY) + 1
        binding.priceEditText.setText(viewModel.priceEditText.value)

        // The fromUser check lets values set in code pass without feedback into the view model,
        // such as the boosted slider moved by the availability observer.
        listOf(binding.hoursSlider, binding.daysSlider, binding.availabilitySlider, binding.boostedAvailabilitySlider).forEach { slider ->
            slider.addOnChangeListener { changed, value, fromUser ->
                if (fromUser) {
                    viewModel.onChangeSlider(changed, value)
                }
            }
        }
        // Any series type other than labels and packaging, including null, checks the commercial
        // button.
        binding.seriesTypeSegmentedControl.check(
            if (viewModel.selectedSeriesType.value == SeriesType.LABELS_AND_PACKAGING) R.id.series_type_labels_and_packaging_radio_button
            else R.id.series_type_commercial_radio_button
        )
        binding.seriesTypeSegmentedControl.setOnCheckedChangeListener { _, checkedId -> viewModel.onChangeChecked(checkedId) }
        // The watcher is added after the setText above, so filling the initial price does not
        // report a change. A null Editable is passed on as an empty text.
        binding.priceEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onChangeText(s ?: "")
            }
        })
        binding.pressDropDown.setOnClickListener { showPressSeriesMenu() }
    }

    /**
     * Offers the press series of the selected series type.
     */
    private fun showPressSeriesMenu() {
        // A null series type falls back to commercial, the same as the radio default.
        val seriesType = viewModel.selectedSeriesType.value ?: SeriesType.COMMERCIAL
        val series = PressSeries.values().filter { it.seriesType == seriesType }
        val menu = PopupMenu(this, binding.pressDropDown)
        // Each item's id is its index in the filtered list, which the click listener uses to find
        // the series again; 3 series give ids 0, 1 and 2.
        series.forEachIndexed { index, pressSeries -> menu.menu.add(0, index, index, pressSeries.displayNameResourceId) }
        menu.setOnMenuItemClickListener { item ->
            viewModel.onPressSeriesSelected(series[item.itemId])
            // Returning true marks the click as handled.
            true
        }
        menu.show()
    }

    private fun observeOutputs() {
        viewModel.hoursADayValue.observe(this) { binding.hoursADayValueText.text = HPLocaleUtils.getLocalizedValue(it) }
        viewModel.daysAWeekValue.observe(this) { binding.daysAWeekValueText.text = HPLocaleUtils.getLocalizedValue(it) }
        // Keeps the boosted slider one point above availability, clamped to its range: if the
        // range ended at 100, availability 100 would leave it at 100.
        viewModel.availabilityValue.observe(this) {
            // toInt truncates, so 80.6 shows as 80 percent.
            binding.availabilityValue.text = HPLocaleUtils.getPercentageString(this, it.toInt())
            binding.boostedAvailabilitySlider.value = (it + 1).coerceIn(binding.boostedAvailabilitySlider.valueFrom, binding.boostedAvailabilitySlider.valueTo)
        }
        viewModel.boostPressAvailabilityText.observe(this) {
            binding.boostPressAvailabilityText.text = getString(R.string.oee_calculator_boost_availability, HPLocaleUtils.getPercentageString(this, it.toInt()))
        }
        // This writes to a different view from the watched price field, so it does not feed back
        // through the TextWatcher.
        viewModel.priceText.observe(this) { binding.priceText.setText(it) }
        viewModel.selectedPressSeries.observe(this) { binding.pressDropDown.setText(it.displayNameResourceId) }
        viewModel.weeklyRevenueText.observe(this) { binding.weeklyRevenueText.text = it }
        // The revenue text arrives already formatted and is only placed into the resource
        // sentence.
        viewModel.additionalToWeeklyRevenueText.observe(this) {
            binding.additionalToWeeklyRevenueText.text = getString(R.string.oee_calculator_additional_revenue, it)
        }
    }
}
