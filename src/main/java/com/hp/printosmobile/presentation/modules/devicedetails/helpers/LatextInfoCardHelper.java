/*
 * Fills the About card of the Latex device details screen with the printer's serial number,
 * firmware, model, model number and installation date. Any value that is missing is shown as the
 * unknown string. bind() attaches the views and string resources, fills the text views, then sets
 * up the share button, which passes the card layout to the activity's shareCard. The card overlay
 * appears when the device state is missing or disconnected.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.helpers;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity;
import com.hp.printosmobile.presentation.modules.shared.DeviceExtraData;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.shared.PrinterState;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

public class LatextInfoCardHelper {

	private static final String TAG = LatextInfoCardHelper.class.getSimpleName();

	@BindView(R.id.about_card)
	ViewGroup printInfoLayout;

	@BindView(R.id.printer_model_value_text_view)
	TextView printerModelTextView;
	@BindView(R.id.printer_number_value_text_view)
	TextView printerNumberTextView;
	@BindView(R.id.printer_serial_number_value_text_view)
	TextView printerSerialNumberTextView;
	@BindView(R.id.printer_firmware_value_text_view)
	TextView printerFirmwareVersionTextView;
	@BindView(R.id.printer_installation_report_value_text_view)
	TextView printerInstallationReportTextView;
	@BindView(R.id.about_share_button)
	View aboutShareButton;
	@BindView(R.id.about_card_overlay)
	View cardOverlay;

	/**
	 * Both strings are loaded from resources during bind, so they are null until ButterKnife.bind
	 * has run.
	 */
	@BindString(R.string.date_format_backslash_day_month_year)
	String dateFormat;

	@BindString(R.string.unknown_value)
	String unknown;

	public void bind(LatexDeviceDetailsV2Activity activity, DeviceViewModel deviceViewModel) {
		ButterKnife.bind(this, activity);
		displayPrinterSerialInfo(deviceViewModel);
		HPUIUtils.debounce(aboutShareButton, () -> aboutShareButton.setOnClickListener(v -> onAboutShareButtonClicked(activity)));
	}

	/**
	 * A null view model gets the overlay and returns early, leaving the text views as they were.
	 */
	private void displayPrinterSerialInfo(DeviceViewModel deviceViewModel) {
		displayOverlayIfNeeded(deviceViewModel);
		if (deviceViewModel == null) {
			return;
		}
		DeviceExtraData deviceExtraData = deviceViewModel.getExtraData();
		// Without extra data, firmware, model number and installation date stay null and show
		// unknown, and the model is set to unknown directly. The serial number comes from the view
		// model itself, so it can still show.
		boolean isDeviceReportAvailable = (deviceExtraData != null);

		String printerSerialNumber = deviceViewModel.getSerialNumberDisplay();
		String printerFirmwareVersion = isDeviceReportAvailable ? deviceExtraData.getFirmwareVersion() : null;
		String printerModel = isDeviceReportAvailable ? deviceExtraData.getModel() : unknown;
		String printerNumber = isDeviceReportAvailable ? deviceExtraData.getModelNumber() : null;
		// The installation date is formatted with the dateFormat resource pattern, and a null
		// result is shown as unknown.
		String printerInstallationReport = isDeviceReportAvailable ? HPDateUtils.formatDate(deviceExtraData.getInstallationDate(), dateFormat) : null;

		printerSerialNumberTextView.setText((printerSerialNumber == null) ? unknown : printerSerialNumber);
		printerFirmwareVersionTextView.setText((printerFirmwareVersion == null) ? unknown : printerFirmwareVersion);
		printerNumberTextView.setText((printerNumber == null) ? unknown : printerNumber);
		// Only the model uses TextUtils.isEmpty, so an empty model string becomes unknown while an
		// empty firmware string is shown blank.
		printerModelTextView.setText(TextUtils.isEmpty(printerModel) ? unknown : printerModel);
		printerInstallationReportTextView.setText((printerInstallationReport == null) ? unknown : printerInstallationReport);
	}

	private void displayOverlayIfNeeded(DeviceViewModel deviceViewModel) {
		HPUIUtils.setVisibility(deviceViewModel == null || deviceViewModel.getDeviceStateViewModel() == null || deviceViewModel.getDeviceStateViewModel().getCategory() == PrinterState.PrintBeatDeviceStateDistribution.DISCONNECTED, cardOverlay);
	}

	/**
	 * Shares the ABOUT panel, passing the card layout and the share button to the activity.
	 */
	public void onAboutShareButtonClicked(LatexDeviceDetailsV2Activity activity) {
		HPLogger.d(TAG, "onAboutShare Clicked");
		activity.shareCard(LatexDeviceDetailsV2Activity.LatexPanel.ABOUT, printInfoLayout, aboutShareButton);
	}
}
