/*
 * Holds the OEE calculator inputs as LiveData and recomputes the revenue outputs after every input
 * change. The view calls initialize first to seed hours, days, availability and price. Each
 * handler (slider, radio button, text, series pick) stores its input and then calls
 * calculateRevenue. calculateRevenue reads all inputs and publishes formatted USD strings, the
 * boosted availability and the price-unit label resource. The boosted availability lives in a
 * private plain field and is reset to availability plus one whenever availability changes.
 */
package com.hp.printosmobile.presentation.modules.oee

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.material.slider.Slider
import com.hp.printosmobile.R
import com.hp.printosmobile.utils.HPLocaleUtils

/**
 * MVVM for OEECalculator
 */
class OEECalculatorViewModel(application: Application) : AndroidViewModel(application) {
    var hoursADayValue = MutableLiveData<Float>()
    var daysAWeekValue = MutableLiveData<Float>()
    var availabilityValue = MutableLiveData<Float>()
    /**
     * Plain unobserved field; observers see it only through boostPressAvailabilityText after a
     * recalculation.
     */
    private var boostedAvailabilityValue = 0F
    var boostPressAvailabilityText = MutableLiveData<Float>()
    var weeklyRevenueText = MutableLiveData<String>()
    var additionalToWeeklyRevenueText = MutableLiveData<String>()
    var priceText = MutableLiveData<Int>()
    var priceEditText = MutableLiveData<String>()
    var selectedSeriesType = MutableLiveData(SeriesType.COMMERCIAL)
    var selectedPressSeries = MutableLiveData(PressSeries.SERIES4_c)

    companion object {
        val TAG = "OEEPopup"
    }

    /**
     * Missing LiveData values and an unparsable price all become 0.0, so any unset input yields
     * zero revenue instead of an exception.
     */
    fun calculateRevenue() {
        priceText.value = selectedSeriesType.value?.unitResourceId
        val selectedSpeed = selectedPressSeries.value?.productionSpeed?.toDouble() ?: 0.0
        val daysAWeek = daysAWeekValue.value?.toDouble() ?: 0.0
        val hoursADay = hoursADayValue.value?.toDouble() ?: 0.0
        val price = priceEditText.value?.toDoubleOrNull() ?: 0.0
        val availabilityPercent = availabilityValue.value?.toDouble() ?: 0.0
        val boostedAvailabilityPercent = boostedAvailabilityValue.toDouble()

        // Example: speed 3450, 5 days, 8 hours and price 0.1 give 13800; at 60 percent
        // availability weekly is 8280, and boosted 61 percent adds 8418 - 8280 = 138.
        val dailyRevenue = selectedSpeed * daysAWeek * hoursADay * price
        val weeklyRevenue = availabilityPercent / 100.0 * dailyRevenue
        val additionalRevenueNumber =
            dailyRevenue * (boostedAvailabilityPercent / 100.0) - weeklyRevenue
        val weeklyRevenueText = HPLocaleUtils.getCurrencyWithDecimalString(
            "USD", weeklyRevenue, true, 2
        )
        val additionalRevenueText = HPLocaleUtils.getCurrencyWithDecimalString(
            "USD", additionalRevenueNumber, true, 2
        )
        boostPressAvailabilityText.value = boostedAvailabilityValue
        this.weeklyRevenueText.value = weeklyRevenueText
        this.additionalToWeeklyRevenueText.value = additionalRevenueText
    }

    fun onChangeSlider(slider: Slider, value: Float) {
        when (slider.id) {
            R.id.hours_slider -> {
                hoursADayValue.value = value
            }
            R.id.days_slider -> {
                daysAWeekValue.value = value
            }
            R.id.availability_slider -> {
                availabilityValue.value = value
                // Moving availability resets the boosted value one point above it, discarding any
                // earlier boosted slider position.
                boostedAvailabilityValue = value + 1
            }
            R.id.boosted_availability_slider -> {
                boostedAvailabilityValue = value
            }
        }
        // Runs for every slider, including unmatched ids, so an unknown slider just republishes
        // unchanged results.
        calculateRevenue()
    }

    fun onChangeChecked(checkedID: Int) {
        when (checkedID) {
            // Switching type also resets the press series to that type's default, so the speed
            // comes from a series of the chosen type.
            R.id.series_type_commercial_radio_button -> {
                selectedSeriesType.value = SeriesType.COMMERCIAL
                selectedPressSeries.value = PressSeries.SERIES4_c
            }
            R.id.series_type_labels_and_packaging_radio_button -> {
                selectedSeriesType.value = SeriesType.LABELS_AND_PACKAGING
                selectedPressSeries.value = PressSeries.SERIES4_lp
            }

        }
        calculateRevenue()
    }

    fun onChangeText(charSequence: CharSequence) {
        priceEditText.value = charSequence.toString()
        calculateRevenue()
    }

    fun onPressSeriesSelected(item: PressSeries) {
        selectedPressSeries.value = item
        calculateRevenue()
    }

    /**
     * Seeds the inputs without recalculating; the revenue texts stay unset until a change handler
     * calls calculateRevenue.
     */
    fun initialize(
        hoursADayValue: Float, daysAWeekValue: Float,
        availabilityValue: Float,
        priceEditText: String
    ) {
        this.hoursADayValue.value = hoursADayValue
        this.daysAWeekValue.value = daysAWeekValue
        this.availabilityValue.value = availabilityValue
        this.boostedAvailabilityValue = availabilityValue + 1
        this.priceEditText.value = priceEditText
    }

}
