/*
 * Shows the latex device details screen's other-supplies card as a list built from the device view
 * model's supply models. bind must run first: when the supply list is null or empty it returns
 * before anything is bound; otherwise it binds the views, shows the overlay when the device state
 * is missing or disconnected, keeps the activity and model, and builds the list. The cardExpanded
 * flag is shared by bind and the details button, which flips it, relabels the button and rebuilds
 * the adapter. The share button hands the card layout to the activity.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity
import com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels.LFProSupplyModel
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel
import com.hp.printosmobile.presentation.modules.shared.PrinterState
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.logging.HPLogger

class LatexOtherSuppliesCardHelper {

	companion object {
		private val TAG = LatexOtherSuppliesCardHelper::class.qualifiedName
	}

	/**
	 * Binded  views
	 */
	@BindView(R.id.other_supplies_card)
	lateinit var otherSuppliesLayout: ViewGroup
	@BindView(R.id.other_supplies_card_overlay)
	lateinit var cardOverlay: View
	@BindView(R.id.iv_other_supplies_share)
	lateinit var otherSuppliesShareButton: View
	@BindView(R.id.rv_supplies)
	lateinit var suppliesRecycleView: RecyclerView
	@BindView(R.id.tv_more_details)
	lateinit var moreDetailsButton: TextView

	/**
	 * Kept across bind calls on the same helper, so a rebind restores the expanded or collapsed
	 * list.
	 */
	private var cardExpanded: Boolean = false

	lateinit var activity: LatexDeviceDetailsV2Activity
	lateinit var deviceViewModel: DeviceViewModel

	fun bind(activity: LatexDeviceDetailsV2Activity, deviceViewModel: DeviceViewModel) {

		// Not bind if there is no data
		if (deviceViewModel.extraData.getlFproSupplyModels() == null || deviceViewModel.extraData.getlFproSupplyModels().size == 0) {
			return
		}

		ButterKnife.bind(this, activity)

		// Takes the argument directly because the deviceViewModel field is only assigned on the
		// next lines.
		displayOverlayIfNeeded(deviceViewModel)

		this.activity = activity
		this.deviceViewModel = deviceViewModel

		HPUIUtils.setVisibility(true, otherSuppliesLayout)

		setAdapter(cardExpanded)

		setShowDetailsVisibility()
	}

	/**
	 * Each call makes a new layout manager and adapter, so toggling detail replaces the whole list
	 * rather than refreshing it.
	 */
	private fun setAdapter(showMoreDetails: Boolean) {
		val layoutManager = LinearLayoutManager(activity)
		layoutManager.orientation = LinearLayoutManager.VERTICAL
		suppliesRecycleView.layoutManager = layoutManager

		val adapter = OtherSuppliesListAdapter(deviceViewModel.extraData.getlFproSupplyModels(), showMoreDetails)
		suppliesRecycleView.adapter = adapter
	}


	private fun setShowDetailsVisibility() {
		// The button appears only when some supply has extra data, and its label follows
		// cardExpanded.
		HPUIUtils.setVisibility(hasThereMoreDetails(deviceViewModel.extraData.getlFproSupplyModels()), moreDetailsButton)
		moreDetailsButton.text = activity.getString(if (cardExpanded) R.string.lfpro_device_detail_other_supplies_less_details else R.string.lfpro_device_detail_other_supplies_more_details)
	}

	/**
	 * Stops at the first supply with extra data; an empty list gives false.
	 */
	private fun hasThereMoreDetails(supplies: List<LFProSupplyModel>): Boolean {
		supplies.forEach { supplyModel ->
			if (supplyModel.hasExtraData) return true
		}
		return false
	}


	private fun displayOverlayIfNeeded(deviceViewModel: DeviceViewModel?) {
		// The overlay shows when the model or its state is null, or when the state category is
		// DISCONNECTED.
		val displayOverlay = deviceViewModel == null ||
				deviceViewModel.deviceStateViewModel == null ||
				deviceViewModel.deviceStateViewModel.category === PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED
		HPUIUtils.setVisibility(displayOverlay, cardOverlay)
	}


	@OnClick(R.id.tv_more_details)
	fun showMoreDetails() {
		// Each click swaps the label and the flag together, then rebuilds the list in the new
		// mode.
		if (!cardExpanded) {
			moreDetailsButton.text = activity.getString(R.string.lfpro_device_detail_other_supplies_less_details)
			cardExpanded = true
			setAdapter(cardExpanded)
		} else {
			moreDetailsButton.text = activity.getString(R.string.lfpro_device_detail_other_supplies_more_details)
			cardExpanded = false
			setAdapter(cardExpanded)
		}
	}


	@OnClick(R.id.iv_other_supplies_share)
	fun onJobsShareButtonClicked() {
		HPLogger.d(TAG, "onOtherSuppliesShare Clicked")
		// Passes the card layout and its share button to the activity together with the
		// OTHER_SUPPLIES panel.
		activity.shareCard(LatexDeviceDetailsV2Activity.LatexPanel.OTHER_SUPPLIES, otherSuppliesLayout, otherSuppliesShareButton)
	}

}
