/*
 * Compound view for scanning serials that shows a header, a scan-button label and a gallery of
 * counts for scanned items, mids and pallets. setUnits picks the label and hides the serials
 * container when the three counts add up to zero, then passes the counts on to the gallery. Each
 * of the three click handlers forwards to the registered listener only through a shared freeze.
 * That freeze lets one click through and then blocks all three buttons for one second.
 * attachClickListener must be called before any click has an effect; it also sets whether the
 * gallery shows pallets.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.ScannedSerialsGallery;

public class PspScanSerialsUi extends FrameLayout {

	@BindView(R.id.header_text_view)
	TextView headerTextView;

	@BindView(R.id.scanner_button_label)
	TextView scannerButtonLabelTextView;

	@BindView(R.id.serials_container)
	View serialsContainer;

	@BindView(R.id.scanned_serials_gallery)
	ScannedSerialsGallery scannedSerialsGallery;

	private PspScanSerialsUiClickListener listener;

	/**
	 * True during the second after an accepted click; all three buttons share it, so a tap on one
	 * blocks the others too.
	 */
	private boolean freezeClicks = false;

	public PspScanSerialsUi(Context context) {
		this(context, null);
	}

	public PspScanSerialsUi(Context context, AttributeSet attrs) {
		super(context, attrs);
		bind();
	}

	public PspScanSerialsUi(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bind();
	}

	/**
	 * Inflation must come before ButterKnife.bind, because the bound views exist only once the
	 * layout is attached to this frame.
	 */
	public void bind() {
		View rootView = inflate(getContext(), R.layout.supply_psp_scanned_items, this);
		ButterKnife.bind(this, rootView);
	}

	public void setScannerHeaderText(CharSequence text) {
		headerTextView.setText(text);
	}

	@OnClick(R.id.info_tooltip)
	public void onInfoTooltipButtonClicked() {
		// The listener check runs first, so with no listener a click does not start the freeze.
		if (listener != null && freezeClicks()) {
			listener.onInfoTooltipButtonClicked();
		}
	}

	@OnClick(R.id.serial_details_button)
	public void onSerialDetailsButtonClicked() {
		if (listener != null && freezeClicks()) {
			listener.onSerialDetailsButtonClicked();
		}
	}

	@OnClick(R.id.scan_items_clicked)
	public void onScanItemsClicked() {
		if (listener != null && freezeClicks()) {
			listener.onScanItemsClicked();
		}
	}

	/**
	 * Returns true and starts the freeze when clicks are open, and false otherwise. The reset is
	 * posted to a Handler on the calling thread's looper, so the flag returns to false about 1000
	 * ms later on that thread.
	 */
	private synchronized boolean freezeClicks() {
		if (!freezeClicks) {
			freezeClicks = true;
			Handler handler = new Handler();
			handler.postDelayed(() -> freezeClicks = false, 1000);
			return true;
		} else {
			return false;
		}
	}

	public void setUnits(int numberOfScannedItems, int numberOfMids, int numberOfPallets) {

		// Example: 0 scanned items, 2 mids and 0 pallets give 2, so the label switches to the
		// scan-more string and the container is shown.
		int totalUnits = numberOfMids + numberOfPallets + numberOfScannedItems;

		boolean isZeroUnits = (totalUnits == 0);

		scannerButtonLabelTextView.setText(isZeroUnits ? R.string.supply_psp_scan_serials : R.string.supply_psp_scan_more_serials);
		serialsContainer.setVisibility(isZeroUnits ? GONE : VISIBLE);

		scannedSerialsGallery.update(numberOfScannedItems, numberOfMids, numberOfPallets);
	}

	public void attachClickListener(PspScanSerialsUiClickListener listener, boolean showPallet) {
		this.listener = listener;
		scannedSerialsGallery.showPallet(showPallet);
	}

	public interface PspScanSerialsUiClickListener {

		void onInfoTooltipButtonClicked();
		void onSerialDetailsButtonClicked();
		void onScanItemsClicked();
	}
}
