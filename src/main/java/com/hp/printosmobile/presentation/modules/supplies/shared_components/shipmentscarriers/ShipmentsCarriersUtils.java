package com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTShipmentCarrierViewModel;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import java.util.List;

/**
 * Shared utils for shipments carrier behaviours
 */
public class ShipmentsCarriersUtils {
    /**
     * Token in each carrier's link template that is replaced by the shipment's tracking number.
     */
    private static final String TRACKING_NUMBER_API_PARAM = "$trackingNumber$";

    /**
     * Set-up tracking number in header
     *
     * @param carrierName    shipment carrier name
     * @param trackingNumber shipment tracking number
     * @param trackingNumberTextView text view need to apply layouts on it
     */
    public static void setUpTrackingNumberInHeader(String carrierName, String trackingNumber, HPTextView trackingNumberTextView) {
        // With no cached carriers the number is shown as plain text; no fetch is started here.
        List<TTShipmentCarrierViewModel> cachedViewModels = ShipmentsCarriersPresenter.getInstance().getCachedShipmentCarrierViewModels();
        if (cachedViewModels == null || cachedViewModels.isEmpty() || TextUtils.isEmpty(carrierName)) {
            setUpHeaderTrackingNumberWithNoHyperlink(trackingNumber, trackingNumberTextView);
        } else {
            setUpTrackingNumberAndCarrierLink(carrierName, trackingNumber, cachedViewModels, trackingNumberTextView);
        }

        trackingNumberTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Check for shipment carrier name in list of tracking numbers and setup the tracking number value with its hyperlink
     *
     * @param carrierName       carrier name
     * @param trackingNumber    tracking number
     * @param carrierViewModels view models of shipments carriers
     * @param trackingNumberTextView text view need to apply layouts on it
     */
    public static void setUpTrackingNumberAndCarrierLink(String carrierName, String trackingNumber, List<TTShipmentCarrierViewModel> carrierViewModels, HPTextView trackingNumberTextView) {

        // If the carrier name or tracking number is empty, the text and visibility of the view are
        // left as they were.
        if (!TextUtils.isEmpty(carrierName) && !TextUtils.isEmpty(trackingNumber)) {
            String carrierLink = "";
            for (TTShipmentCarrierViewModel viewModel : carrierViewModels) {
                // The carrier matches on either its name or its display name, ignoring case, and
                // the first match wins.
                if (viewModel.getName().equalsIgnoreCase(carrierName) || viewModel.getDisplayName().equalsIgnoreCase(carrierName)) {
                    // For example, a template ending in "?id=$trackingNumber$" with tracking
                    // number "AB12" becomes "?id=AB12".
                    carrierLink = viewModel.getLink().replace(TRACKING_NUMBER_API_PARAM, trackingNumber);
                    break;
                }
            }

            // Effectively final copy so the anonymous ClickableSpan can use the link.
            final String finalCarrierLink = carrierLink;
            // No matching carrier, or a carrier whose link is empty, falls back to plain text.
            if (TextUtils.isEmpty(carrierLink)) {
                setUpHeaderTrackingNumberWithNoHyperlink(trackingNumber, trackingNumberTextView);
            } else {
                String completeString = getTrackingNumberString(trackingNumber);
                // The spans cover only the first occurrence of the tracking number inside the
                // formatted header string.
                int trackingNumberIndexStart = completeString.indexOf(trackingNumber);
                int trackingNumberIndexEnd = trackingNumberIndexStart + trackingNumber.length();
                Spannable text = new SpannableString(completeString);
                text.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), R.color.c62, null)), trackingNumberIndexStart, trackingNumberIndexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                text.setSpan(new UnderlineSpan(), trackingNumberIndexStart, trackingNumberIndexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // Colour, underline and click share one range, so only the number itself looks and
                // acts like a link.
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AppUtils.startApplication(PrintOSApplication.getAppContext(), Uri.parse(finalCarrierLink));
                        // Redraws the view after the click.
                        widget.invalidate();
                    }
                }, trackingNumberIndexStart, trackingNumberIndexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                trackingNumberTextView.setText(text);
                trackingNumberTextView.setClickable(true);
                // Without LinkMovementMethod the ClickableSpan does not receive touches.
                trackingNumberTextView.setMovementMethod(LinkMovementMethod.getInstance());
                trackingNumberTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Setup tracking number on text view on header without any hyperlink
     *
     * @param trackingNumber     tracking number
     * @param trackingNumberTextView view to apply these updated layouts on
     */
    public static void setUpHeaderTrackingNumberWithNoHyperlink(String trackingNumber, HPTextView trackingNumberTextView) {
        trackingNumberTextView.setText(HPUIUtils.toHPBlackColor(getTrackingNumberString(trackingNumber), trackingNumber));
        trackingNumberTextView.setVisibility(View.VISIBLE);
    }

    private static String getTrackingNumberString(String trackingNumber) {
        return PrintOSApplication.getAppContext().getString(R.string.track_trace_shipment_tracking_number, trackingNumber);
    }

    /**
     * Setup header in details tracking number
     *
     * @param shipmentCarrierLabel shipment's carrier name
     * @param trackingNumber       shipment's tracking number
     * @param trackingNumberTextView view to setup in
     */
    public static void setupHeaderTrackingNumber(String shipmentCarrierLabel, String trackingNumber, HPTextView trackingNumberTextView) {
        // Hidden first, and it stays hidden when the tracking number is empty or until the
        // carriers event handler fills it in.
        trackingNumberTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(trackingNumber)) {
            // Without a carrier label no link can match, so plain text is shown at once without
            // fetching.
            if (!TextUtils.isEmpty(shipmentCarrierLabel)) {
                // The header is filled in once the carriers retrieved event is posted
                ShipmentsCarriersPresenter.getInstance().getShipmentsCarriers(false);
            } else {
                ShipmentsCarriersUtils.setUpHeaderTrackingNumberWithNoHyperlink(trackingNumber, trackingNumberTextView);
            }
        }
    }

}
