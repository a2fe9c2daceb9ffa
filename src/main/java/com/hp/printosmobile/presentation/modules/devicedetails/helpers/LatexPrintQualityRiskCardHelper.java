/*
 * Shows a collapsible warning card on the Latex device details screen when the device's extra data
 * lists calibrations at risk. bind() first attaches the view fields through ButterKnife, hides the
 * card, then picks a message from which of CLC and ALIGNMENT appear and styles its tagged
 * substrings. It also wires the expand button, whose clicks flip the shared expanded flag and the
 * arrow, separator and message height with it. A separate step shows the card overlay when the
 * device state is missing or disconnected.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;

import java.util.List;

public class LatexPrintQualityRiskCardHelper {

	private static final String TAG = LatexPrintQualityRiskCardHelper.class.getSimpleName();

	/**
	 * Starts false, so the card opens collapsed; only the expand button's click handler changes
	 * it, and it decides whether the next click collapses or expands.
	 */
	private boolean expanded = false;
	@BindView(R.id.print_quality_risk_card)
	View printQualityRiskCard;
	@BindView(R.id.risk_drop_down_button)
	View dropDownButton;
	@BindView(R.id.risk_card_expand_button)
	View riskCardExpandButton;
	@BindView(R.id.risk_warn_msg)
	HPTextView warnMsg;
	@BindView(R.id.risk_header_body_separator)
	View headerBodySeparator;
	@BindView(R.id.risk_card_overlay)
	View cardOverlay;

	/**
	 * Needs the activity's layout to contain every bound id, since the binding looks each one up
	 * and fails on a missing view; a null deviceViewModel is not checked before getExtraData() is
	 * called.
	 */
	public void bind(LatexDeviceDetailsV2Activity activity, DeviceViewModel deviceViewModel) {
		ButterKnife.bind(this, activity);
		// Hidden up front so the card stays invisible when there is no extra data, an empty risk
		// list, or no known calibration type.
		printQualityRiskCard.setVisibility(View.GONE);
		if (deviceViewModel.getExtraData() != null) {
			final List<DeviceExtraData.CalibrationType> calibrationsAtRisks = deviceViewModel.getExtraData()
					.getCalibrationsAtRisks();

			if (!calibrationsAtRisks.isEmpty()) {
				printQualityRiskCard.setVisibility(View.VISIBLE);
				String clcText = activity.getString(R.string.latex_device_risk_quality_calibration_description);
				String alignmentText = activity.getString(R.string.latex_device_risk_quality_alignment_description);
				// The combined text formats the alignment text and then the CLC text into the
				// placeholders of the combined resource; all three strings are built even when
				// only one is used.
				String clcAndAlignmentText = activity.getString(R.string.latex_device_risk_quality_alignment_and_calibration_description, alignmentText, clcText);
				SpannableStringUtils spannableStringUtils;

				// Both CLC and ALIGNMENT give the combined text, CLC alone gives clcText,
				// ALIGNMENT alone gives alignmentText. For example [ALIGNMENT] picks
				// alignmentText, while a list holding only other types hides the card and returns.
				if (calibrationsAtRisks.contains(DeviceExtraData.CalibrationType.CLC)) {
					if (calibrationsAtRisks.contains(DeviceExtraData.CalibrationType.ALIGNMENT)) {
						spannableStringUtils = new SpannableStringUtils(clcAndAlignmentText);
					} else {
						spannableStringUtils = new SpannableStringUtils(clcText);
					}
				} else {
					if (calibrationsAtRisks.contains(DeviceExtraData.CalibrationType.ALIGNMENT)) {
						spannableStringUtils = new SpannableStringUtils(alignmentText);
					} else {
						printQualityRiskCard.setVisibility(View.GONE);
						return;
					}
				}

				// Applies the regular HP typeface, the font16sp size and the hp_default colour to
				// the tagged substrings of the chosen message.
				spannableStringUtils.setSpannableForSubstringsUsingTags(PrintOSApplication.getAppContext(), TypefaceManager.HPTypeface.HP_REGULAR, R.dimen.font16sp, R.color.hp_default, true);
				warnMsg.setText(spannableStringUtils.getSpannableString());

				// The toggle runs through HPUIUtils.debounce on this button. Collapsing sets the
				// arrow to 0 degrees and hides the separator; expanding rotates it to 180 and
				// shows the separator before the message expands.
				riskCardExpandButton.setOnClickListener(v -> HPUIUtils.debounce(riskCardExpandButton, () -> {
					if (expanded) {
						expanded = false;
						dropDownButton.setRotation(0);
						headerBodySeparator.setVisibility(View.GONE);
						HPUIUtils.collapse(warnMsg);

					} else {
						expanded = true;
						dropDownButton.setRotation(180);
						headerBodySeparator.setVisibility(View.VISIBLE);
						HPUIUtils.expand(warnMsg, 1.0f);
					}
				})
				);
			}
			displayOverlayIfNeeded(deviceViewModel);
		}
	}

	/**
	 * Passes true to HPUIUtils.setVisibility for cardOverlay when the view model or its state is
	 * null, or the state category is DISCONNECTED, and false otherwise.
	 */
	private void displayOverlayIfNeeded(DeviceViewModel deviceViewModel) {
		HPUIUtils.setVisibility(deviceViewModel == null || deviceViewModel.getDeviceStateViewModel() == null || deviceViewModel.getDeviceStateViewModel().getCategory() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED, cardOverlay);
	}
}
