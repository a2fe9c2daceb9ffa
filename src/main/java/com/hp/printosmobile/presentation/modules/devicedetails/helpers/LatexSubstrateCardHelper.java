/*
 * Fills the substrate card on the Latex device details screen from the device's substrate list.
 * The card shows the list through a SubstrateAdapter built with the user's unit system, or an
 * unavailable view when there is nothing to list. bind() attaches the views, shows the content and
 * then sets up the share button, which hands the card layout to the activity's shareCard. The card
 * overlay appears when the device state is missing or disconnected.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity;
import com.hp.printosmobile.presentation.modules.devicedetails.SubstrateAdapter;
import com.hp.printosmobile.presentation.modules.devicedetails.SubstrateModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

public class LatexSubstrateCardHelper {

	private static final String TAG = LatexSubstrateCardHelper.class.getSimpleName();
	@BindView(R.id.substrates_card)
	ViewGroup substratesLayout;
	@BindView(R.id.substrates_share_button)
	View substrateShareButton;
	@BindView(R.id.substrate_recycler_view)
	RecyclerView substrateRecyclerView;
	@BindView(R.id.substrate_data_na_text_view)
	View substrateDataUnavailable;
	@BindView(R.id.substrate_card_overlay)
	View cardOverlay;

	/**
	 * ButterKnife.bind must come first; until it runs, every view field used by the display
	 * methods is null.
	 */
	public void bind(LatexDeviceDetailsV2Activity activity, DeviceViewModel deviceViewModel) {
		ButterKnife.bind(this, activity);
		displaySubstrateInfo(activity, deviceViewModel);
		// The click listener calls onSubstratesShareButtonClicked with this activity; the listener
		// is set inside the HPUIUtils.debounce call.
		HPUIUtils.debounce(substrateShareButton, () -> substrateShareButton.setOnClickListener(v -> onSubstratesShareButtonClicked(activity)));
	}

	/**
	 * The overlay is updated before the data check, so a null view model still gets the overlay as
	 * well as the empty card.
	 */
	private void displaySubstrateInfo(Context context, DeviceViewModel deviceViewModel) {
		displayOverlayIfNeeded(deviceViewModel);
		if (deviceViewModel != null && deviceViewModel.getExtraData() != null) {
			displayCard(context, deviceViewModel.getExtraData().getSubstrateList());
		} else {
			displayEmptyCard();
		}
	}

	private void displayOverlayIfNeeded(DeviceViewModel deviceViewModel) {
		HPUIUtils.setVisibility(deviceViewModel == null || deviceViewModel.getDeviceStateViewModel() == null || deviceViewModel.getDeviceStateViewModel().getCategory() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED, cardOverlay);
	}

	/**
	 * Empty state: the list and the share button are hidden together and the unavailable text is
	 * shown.
	 */
	private void displayEmptyCard() {
		substrateRecyclerView.setVisibility(View.GONE);
		substrateDataUnavailable.setVisibility(View.VISIBLE);
		substrateShareButton.setVisibility(View.GONE);
	}

	/**
	 * A null or empty list falls through to the empty card. Otherwise the unit system is read from
	 * PrintOSPreferences now and passed to a new adapter each time this runs.
	 */
	private void displayCard(Context context, List<SubstrateModel> substrateList) {
		if (substrateList != null && !substrateList.isEmpty()) {
			PreferencesData.UnitSystem unitSystem = PrintOSPreferences.getInstance().getUnitSystem();
			substrateRecyclerView.setVisibility(View.VISIBLE);
			// Turning off nested scrolling makes the list scroll with its parent instead of on its
			// own.
			substrateRecyclerView.setHasFixedSize(true);
			SubstrateAdapter adapter = new SubstrateAdapter(context, substrateList, unitSystem);
			substrateRecyclerView.setNestedScrollingEnabled(false);
			substrateRecyclerView.setAdapter(adapter);
			substrateDataUnavailable.setVisibility(View.GONE);
			substrateShareButton.setVisibility(View.VISIBLE);
		} else {
			displayEmptyCard();
		}
	}

	/**
	 * Shares the SUBSTRATE panel, passing the whole card layout and the share button to the
	 * activity.
	 */
	public void onSubstratesShareButtonClicked(LatexDeviceDetailsV2Activity activity) {
		HPLogger.d(TAG, "onSubstratesShare Clicked");
		activity.shareCard(LatexDeviceDetailsV2Activity.LatexPanel.SUBSTRATE, substratesLayout, substrateShareButton);
	}
}
