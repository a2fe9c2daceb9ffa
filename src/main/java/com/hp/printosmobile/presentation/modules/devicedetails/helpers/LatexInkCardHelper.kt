/*
 * Fills the latex ink card of the device details screen from a DeviceViewModel and wires its share
 * and list click actions. bind must run first, since it attaches the lateinit view binding to the
 * activity's inks card that every other method reads. Data flows from the model's extra data to
 * its ink list and into an InkAdapter on the card's recycler view, with an existing adapter reused
 * on later binds. Missing extra data or an empty list swaps the list and share button for a
 * not-available text, and a disconnected or unknown device state adds an overlay.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers

import android.content.Context
import android.view.View

import androidx.cardview.widget.CardView

import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityLatexDeviceDetailsInksBinding
import com.hp.printosmobile.presentation.modules.devicedetails.InkAdapter
import com.hp.printosmobile.presentation.modules.devicedetails.InkModel
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel
import com.hp.printosmobile.presentation.modules.shared.PrinterState
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.logging.HPLogger

class LatexInkCardHelper {

    private lateinit var binding: ActivityLatexDeviceDetailsInksBinding
    private lateinit var deviceViewModel: DeviceViewModel

    fun bind(activity: LatexDeviceDetailsV2Activity, deviceViewModel: DeviceViewModel) {
        // The !! throws if the activity's current layout has no inks_card view, so bind must only
        // run after that layout is set.
        binding = ActivityLatexDeviceDetailsInksBinding.bind(activity.findViewById<CardView>(R.id.inks_card)!!)
        this.deviceViewModel = deviceViewModel
        displayInkInfo(activity, deviceViewModel)
        // setOnClickListener replaces any earlier listener, so repeated binds do not stack
        // handlers.
        binding.inksShareButton.setOnClickListener {
            onInksShareButtonClicked(activity)
        }
        binding.inkList.setOnClickListener {
            activity.navigateToInkDetails()
        }
    }

    private fun displayInkInfo(context: Context, deviceViewModel: DeviceViewModel) {
        // The overlay is decided before the early return, so it still shows when there is no ink
        // data.
        displayOverlayIfNeeded(deviceViewModel)
        val extraData = deviceViewModel.getExtraData()
        if (extraData == null) {
            displayCard(false)
            return
        }

        val inkModelList = extraData.getInkList()
        displayInkCard(context, inkModelList)

    }

    private fun displayOverlayIfNeeded(deviceViewModel: DeviceViewModel) {
        val deviceStatus = deviceViewModel.getDeviceStateViewModel()
        // The overlay shows when there is no device state or its category is DISCONNECTED; any
        // other category hides it.
        val showOverlay = deviceStatus == null ||
                deviceStatus.getCategory() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED
        HPUIUtils.setVisibility(showOverlay, binding.inksCardOverlay)
    }

    private fun displayCard(display: Boolean) {
        // The two calls are mutually exclusive: either the list and share button are shown and the
        // not-available text hidden, or the reverse.
        HPUIUtils.setVisibility(display, binding.inkList, binding.inksShareButton)
        HPUIUtils.setVisibility(!display, binding.inkDataNaTextView)
    }

    private fun displayInkCard(
            context: Context,
            inkModelList: List<InkModel>
    ) {
        if (inkModelList.isEmpty()) {
            displayCard(false)
            return
        }
        // Reusing an existing InkAdapter keeps the same adapter across repeated binds and only
        // replaces its models.
        val currentAdapter = binding.inkRecyclerView.adapter
        if (currentAdapter is InkAdapter) {
            currentAdapter.setModels(inkModelList)
            // The cache size matches the item count so every ink row stays cached, e.g. 6 inks
            // give a cache of 6 views.
            binding.inkRecyclerView.setItemViewCacheSize(currentAdapter.itemCount)
        } else {
            val newAdapter = InkAdapter(
                    context,
                    inkModelList,
                    false
            )
            binding.inkRecyclerView.adapter = newAdapter
            binding.inkRecyclerView.setItemViewCacheSize(newAdapter.itemCount)
        }
        binding.inkDataNaTextView.visibility = View.VISIBLE
        binding.inkList.visibility = View.GONE
        binding.inksShareButton.visibility = View.GONE
        // Leaves the list and share button visible and the not-available text hidden.
        displayCard(true)
    }

    private fun onInksShareButtonClicked(activity: LatexDeviceDetailsV2Activity) {
        HPLogger.d(TAG, "onInksShare Clicked")
        // Hands the INK panel plus the layout, list, share button, separator and more-details view
        // to the activity's sharing routine.
        activity.shareCardWithRecyclerView(
                LatexDeviceDetailsV2Activity.LatexPanel.INK,
                binding.inkLevelLayout,
                binding.inkRecyclerView,
                binding.inksShareButton,
                binding.inkTitleSeparator,
                binding.moreDetailsView
        )
    }

    companion object {
        private const val TAG = "LatexInkCardHelper"
        const val SERVER_EXPIRY_DATE_FORMAT = "yyyy-MM-dd"
    }
}
