/*
 * Fills a device-details card with a printer's total ink usage, paper area and paper length, taken
 * from a view model. bind looks up the card's views in the activity and stores the activity and
 * device. init then reads the unit system from preferences, gets the view model and starts it with
 * the serial number and unit system name, and observes its loading, error and model LiveData. An
 * error or an empty model hides the whole card. Click handlers share the card or open the detailed
 * counters screen.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.lfprototalusagecounters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.PreferencesData
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel
import com.hp.printosmobile.presentation.modules.shared.PrinterState
import com.hp.printosmobile.presentation.modules.shared.Unit
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils

class LFProTotalUsageCountersCardHelper {
    @BindView(R.id.total_usage_counters_card)
    lateinit var totalUsageCounterCard: CardView

    @BindView(R.id.total_usage_counters_card_overlay)
    lateinit var cardOverlay: View

    @BindView(R.id.total_usage_counters_card_layout)
    lateinit var totalUsageCountersLayout: ConstraintLayout

    @BindView(R.id.total_usage_counters_content_layout)
    lateinit var totalUsageCountersContentLayout: ConstraintLayout

    @BindView(R.id.tv_more_details_total_usage)
    lateinit var moreDetailsTextView: TextView

    @BindView(R.id.card_loading_view)
    lateinit var loadingView: ProgressBar

    @BindView(R.id.tv_ink_usage_label)
    lateinit var inkUsageLabelTextView: TextView

    @BindView(R.id.tv_ink_usage_value)
    lateinit var inkUsageValueTextView: TextView

    @BindView(R.id.tv_paper_area_label)
    lateinit var paperAreaLabelTextView: TextView

    @BindView(R.id.tv_paper_area_value)
    lateinit var paperAreaValueTextView: TextView

    @BindView(R.id.tv_paper_length_label)
    lateinit var paperLengthLabelTextView: TextView

    @BindView(R.id.tv_paper_length_value)
    lateinit var paperLengthValueTextView: TextView

    @BindView(R.id.iv_share_button)
    lateinit var shareButton: ImageView

    /**
     * Appends a colon to each label, so a label text X is shown as "X:".
     */
    private val keyStringFormat = "%s:"
    private lateinit var activity: LatexDeviceDetailsV2Activity

    private lateinit var unitSystem: PreferencesData.UnitSystem
    private lateinit var totalUsageCountersViewModel : LFProTotalUsageCountersViewModel

    private lateinit var deviceViewModel: DeviceViewModel

    /**
     * Must run before init, and before any click handler can fire, because activity and
     * deviceViewModel are lateinit and reading them earlier throws. ButterKnife finds the views in
     * the activity's content view, so the layout must already be set.
     */
    fun bind(activity: LatexDeviceDetailsV2Activity, deviceViewModel: DeviceViewModel) {
        ButterKnife.bind(this, activity)
        this.activity = activity
        this.deviceViewModel = deviceViewModel
        init()
    }

    /**
     * Order matters: setupViewModel passes unitSystem.name and so needs setupUnitSystem first, and
     * observeData needs the view model that setupViewModel creates.
     */
    fun init() {
        setupUnitSystem()
        setupViewModel()
        observeData()
        displayOverlayIfNeeded(deviceViewModel)
    }

    private fun setupUnitSystem() {
        unitSystem = PrintOSPreferences.getInstance(activity).unitSystem
    }

    fun setupViewModel() {
        // Scoped to the activity, so repeated calls on the same activity get the same view model
        // instance, though init is called on it each time.
        totalUsageCountersViewModel = ViewModelProvider(activity, PrintOSApplication.getViewModelFactory())[LFProTotalUsageCountersViewModel::class.java]
        totalUsageCountersViewModel.init(deviceViewModel.serialNumber, unitSystem.name)
    }

    private fun observeData() {
        // The observers follow the activity's lifecycle. While loading is true, the content and
        // the more-details link are hidden and the progress bar is shown; when it is false, the
        // reverse.
        totalUsageCountersViewModel.totalUsageCountersModelLoading.observe(activity) { loading ->
            HPUIUtils.setVisibility(!loading, totalUsageCountersContentLayout, moreDetailsTextView)
            HPUIUtils.setVisibility(loading, loadingView)
        }

        totalUsageCountersViewModel.totalUsageCountersModelError.observe(activity) { error ->
           if (error) hideCard()
        }

        totalUsageCountersViewModel.totalUsageCountersModel.observe(activity) { totalUsageCountersModel ->
            if (totalUsageCountersModel == null || totalUsageCountersModel.isEmpty()) {
                hideCard()
                return@observe
            }

            // The ink label always uses the milliliter metric text, whatever the unit system. The
            // two labels below take their unit from getUnitText with unitSystem.
            val inkUsageText = activity.getString(
                    R.string.lfpro_total_usage_counters_ink_usage,
                    activity.getString(Unit.MILLILITER.metricUnitDefaultStyle))
            inkUsageLabelTextView.text = String.format(keyStringFormat, inkUsageText)
            displayValueTextView(inkUsageValueTextView, totalUsageCountersModel.inkUsage)

            displayLabelTextView(paperAreaLabelTextView, R.string.lfpro_total_usage_counters_paper_area, Unit.SQM)
            displayValueTextView(paperAreaValueTextView, totalUsageCountersModel.paperArea)

            displayLabelTextView(paperLengthLabelTextView, R.string.lfpro_total_usage_counters_paper_length, Unit.METER)
            displayValueTextView(paperLengthValueTextView, totalUsageCountersModel.paperLength)
        }
    }

    private fun displayLabelTextView(textView: TextView, labelText: Int, unit: Unit) {
        textView.text = String.format(keyStringFormat,
                activity.getString(labelText,
                        unit.getUnitText(activity, unitSystem, Unit.UnitStyle.DEFAULT)))
    }

    private fun displayValueTextView(textView: TextView, value: Double?) {
        // A missing value shows "-" and any other value is formatted through HPLocaleUtils.
        textView.text = if(value == null) "-" else HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(value, true)
    }

    private fun displayOverlayIfNeeded(deviceViewModel: DeviceViewModel?) {
        // The overlay is shown when the device, its state or its category is missing or
        // DISCONNECTED, and hidden otherwise.
        HPUIUtils.setVisibility(deviceViewModel == null
                || deviceViewModel.deviceStateViewModel == null
                || deviceViewModel.deviceStateViewModel.category == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED, cardOverlay)
    }

    private fun hideCard() {
        // Nothing in this class makes the card visible again once it is hidden.
        HPUIUtils.setVisibility(false, totalUsageCounterCard)
    }

    @OnClick(R.id.iv_share_button)
    fun onShareClicked() {
        activity.shareCard(LatexDeviceDetailsV2Activity.LatexPanel.TOTAL_USAGE_COUNTERS, totalUsageCountersLayout, shareButton)
    }

    @OnClick(R.id.tv_more_details_total_usage)
    fun onShowMoreDetailsClicked() {
        // Passes the model's current LiveData value, which is null if no model has been posted
        // yet.
        LFProTotalUsageCountersActivity.startActivity(activity, deviceViewModel.serialNumber, deviceViewModel.name, totalUsageCountersViewModel.totalUsageCountersModel.value)
    }
}
