/*
 * Fills the latex printhead card of the device details screen from a DeviceViewModel. bind
 * attaches the lateinit view binding to the activity's printhead card and stores the view model,
 * then sets the overlay, the printhead list and the carriage configuration label in that order,
 * each reading the stored model. Printhead models go into a PrintHeadAdapter that is reused on
 * later binds, and click listeners are attached only when models exist. A missing or empty list
 * shows a not-available text, and the configuration row is hidden when the model has no carriage
 * configuration.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.cardview.widget.CardView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityLatexDeviceDetailsPrintheadsBinding
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity
import com.hp.printosmobile.presentation.modules.devicedetails.PrintHeadAdapter
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel
import com.hp.printosmobile.presentation.modules.shared.PrinterState
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan
import com.hp.printosmobilelib.ui.widgets.TypefaceManager

class LatexPrintheadCardHelper {

    private lateinit var binding: ActivityLatexDeviceDetailsPrintheadsBinding
    private lateinit var deviceViewModel: DeviceViewModel

    fun bind(activity: LatexDeviceDetailsV2Activity, deviceViewModel: DeviceViewModel) {
        // The !! throws if the activity's layout has no printhead_card view.
        binding = ActivityLatexDeviceDetailsPrintheadsBinding.bind(activity.findViewById<CardView>(R.id.printhead_card)!!)
        this.deviceViewModel = deviceViewModel
        displayOverlayIfNeeded()
        displayPrintheadCard(activity)
        displayPrintheadConfigurationLabel(activity)
    }

    private fun displayOverlayIfNeeded() {
        val deviceStatus = deviceViewModel.getDeviceStateViewModel()
        // The overlay shows when there is no device state or its category is DISCONNECTED; any
        // other category hides it.
        val showOverlay = deviceStatus == null ||
                deviceStatus.getCategory() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED
        HPUIUtils.setVisibility(showOverlay, binding.printheadCardOverlay)
    }

    private fun displayPrintheadCard(activity: LatexDeviceDetailsV2Activity) {
        val extraData = deviceViewModel.getExtraData()
        val printHeadModelList = extraData?.printHeadModels
        // isNullOrEmpty covers both missing extra data, which makes the safe call yield null, and
        // an empty list; past this check the list is smart-cast to non-null.
        if (printHeadModelList.isNullOrEmpty()) {
            displayPrintheadCard(false)
            return
        }
        val currentAdapter = binding.printHeadRecyclerView.adapter
        if (currentAdapter is PrintHeadAdapter) {
            currentAdapter.setModels(printHeadModelList)
        } else {
            binding.printHeadRecyclerView.adapter = PrintHeadAdapter(activity, printHeadModelList,false)
        }

        // Listeners are attached only on the path with models; the early return above leaves the
        // list and share button hidden without them.
        binding.printheadShareButton.setOnClickListener {
            onPrintheadShareButtonClicked(activity)
        }

        binding.printHeadList.setOnClickListener {
            activity.navigateToPrintheadDetails()
        }
        displayPrintheadCard(true)
    }

    /**
     * Overload taking a Boolean: true shows the list and share button and hides the not-available
     * text, false does the reverse.
     */
    private fun displayPrintheadCard(display: Boolean) {
        HPUIUtils.setVisibility(!display, binding.printHeadDataNaTextView)
        HPUIUtils.setVisibility(display, binding.printHeadList, binding.printheadShareButton)
    }

    /**
     * Silences lint's format-argument check for the template string used below.
     */
    @SuppressLint("StringFormatInvalid")
    private fun displayPrintheadConfigurationLabel(context: Context) {
        val carriageConfiguration = deviceViewModel.getExtraData()?.carriageConfiguration
        if (carriageConfiguration == null) {
            binding.llPrintHeadConfiguration.visibility = View.GONE
            return
        }

        binding.llPrintHeadConfiguration.visibility = View.VISIBLE
        // The configuration's own resource id gives its localized name, which is then inserted
        // into the template sentence.
        val carriageConfigText = context.getString(carriageConfiguration.displayTextResourceId)
        val statusString = context.getString(
                R.string.latex_printhead_carriage_configuration,
                carriageConfigText
        )
        // The name is passed both inside the full sentence and as the part to style with an HP
        // bold typeface span, so the configuration name stands out within the sentence.
        binding.printHeadConfigurationTextView.text = HPUIUtils.getSpannable(
                statusString,
                carriageConfigText,
                CustomTypefaceSpan(
                        "",
                        TypefaceManager.getTypeface(
                                context,
                                TypefaceManager.HPTypeface.HP_BOLD
                        )
                )
        )
    }

    private fun onPrintheadShareButtonClicked(activity: LatexDeviceDetailsV2Activity) {
        HPLogger.d(TAG, "onPrintheadShare Clicked")
        // Hands the PRINT_HEAD panel with the layout, list, share button and separator to the
        // activity's sharing routine; no more-details view is passed here, unlike the ink card.
        activity.shareCardWithRecyclerView(
                LatexDeviceDetailsV2Activity.LatexPanel.PRINT_HEAD,
                binding.printHeadLayout,
                binding.printHeadRecyclerView,
                binding.printheadShareButton,
                binding.printHeadTitleSeparator
        )
    }

    companion object {
        private const val TAG = "LatexPrintheadCardHelper"
    }
}
