/*
 * Writes a shipment's tracking number into a text view. When the cached carrier list has an entry
 * for the carrier, the number becomes an underlined, coloured, clickable link to that carrier's
 * tracking page. setupHeaderTrackingNumber hides the view. It shows plain text at once when there
 * is no carrier name, and otherwise only starts the carrier fetch. A handler of the success event
 * can then call setUpTrackingNumberInHeader, which picks the plain label or the link from the
 * cache.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.shipmentscarriers;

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

public class ShipmentsCarriersUtils {
    // Placeholder in a carrier's link that is replaced by the tracking number.
    private static final String TRACKING_NUMBER_API_PARAM = "$trackingNumber$";

    /**
     * Without a cached list or a carrier name the plain label is used; otherwise the link path
     * decides, and it still falls back to plain text when no carrier matches.
     */
    public static void setUpTrackingNumberInHeader(String carrierName, String trackingNumber, HPTextView textView) {
        List<TTShipmentCarrierViewModel> cachedShipmentCarrierViewModels = ShipmentsCarriersPresenter.getInstance().getCachedShipmentCarrierViewModels();
        if (cachedShipmentCarrierViewModels == null || cachedShipmentCarrierViewModels.isEmpty() || TextUtils.isEmpty(carrierName)) {
            setUpHeaderTrackingNumberWithNoHyperlink(trackingNumber, textView);
        } else {
            setUpTrackingNumberAndCarrierLink(carrierName, trackingNumber, cachedShipmentCarrierViewModels, textView);
        }
        textView.setVisibility(View.VISIBLE);
    }

    public static void setUpTrackingNumberAndCarrierLink(String carrierName, String trackingNumber, List<TTShipmentCarrierViewModel> shipmentsCarriers, HPTextView textView) {
        if (TextUtils.isEmpty(carrierName) || TextUtils.isEmpty(trackingNumber)) {
            return;
        }

        String trackingNumberCarrierLink = "";
        // The first carrier whose name or display name equals carrierName, ignoring case, wins;
        // for example "ups" matches a carrier named "UPS". Every occurrence of the placeholder in
        // its link is replaced by the number.
        for (TTShipmentCarrierViewModel shipmentsCarrier : shipmentsCarriers) {
            if (shipmentsCarrier.getName().equalsIgnoreCase(carrierName) || shipmentsCarrier.getDisplayName().equalsIgnoreCase(carrierName)) {
                trackingNumberCarrierLink = shipmentsCarrier.getLink().replace(TRACKING_NUMBER_API_PARAM, trackingNumber);
                break;
            }
        }

        // No matching carrier, or one with an empty link, leaves the string empty and gives the
        // plain label.
        if (TextUtils.isEmpty(trackingNumberCarrierLink)) {
            setUpHeaderTrackingNumberWithNoHyperlink(trackingNumber, textView);
            return;
        }

        String spannableTrackingNumberStr = getTrackingNumberString(trackingNumber);

        // The link covers only the number inside the formatted label: if the label puts a
        // 6-character number at index 10, the spans cover 10 to 16. indexOf takes the first
        // occurrence.
        int startTrackingNumberIdx = spannableTrackingNumberStr.indexOf(trackingNumber);
        int endTrackingNumberIdx = startTrackingNumberIdx + trackingNumber.length();

        Spannable spannableTrackingNumber = new SpannableString(spannableTrackingNumberStr);
        spannableTrackingNumber.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(PrintOSApplication.getAppContext().getResources(), R.color.c62, null)), startTrackingNumberIdx,
                endTrackingNumberIdx, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableTrackingNumber.setSpan(new UnderlineSpan(), startTrackingNumberIdx, endTrackingNumberIdx,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The anonymous ClickableSpan can capture only an effectively final variable, so the
        // reassigned link is copied here.
        final String finalTrackingNumberCarrierLink = trackingNumberCarrierLink;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppUtils.startApplication(PrintOSApplication.getAppContext(), Uri.parse(finalTrackingNumberCarrierLink));
                // Redraws the view so the pressed span's appearance is refreshed after the tap.
                view.invalidate();
            }
        };
        spannableTrackingNumber.setSpan(clickableSpan, startTrackingNumberIdx, endTrackingNumberIdx,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableTrackingNumber);
        textView.setClickable(true);
        // Without LinkMovementMethod the ClickableSpan receives no touch events and the link does
        // nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * The number is passed alongside the full label so that toHPBlackColor can style that part of
     * the text.
     */
    public static void setUpHeaderTrackingNumberWithNoHyperlink(String trackingNumber, HPTextView textView) {
        String labelTrackingNumber = getTrackingNumberString(trackingNumber);

        textView.setText(HPUIUtils.toHPBlackColor(labelTrackingNumber, trackingNumber));
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the number into the localized tracking-number string resource.
     */
    private static String getTrackingNumberString(String trackingNumber) {
        return PrintOSApplication.getAppContext().getString(R.string.track_trace_shipment_tracking_number, trackingNumber);
    }

    /**
     * An empty tracking number leaves the view hidden. With a carrier name the view also stays
     * hidden here, and only the fetch (errors silenced) is started.
     */
    public static void setupHeaderTrackingNumber(String carrierName, String trackingNumber, HPTextView tvTrackingNumber) {
        tvTrackingNumber.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(trackingNumber)) {
            if (TextUtils.isEmpty(carrierName)) {
                setUpHeaderTrackingNumberWithNoHyperlink(trackingNumber, tvTrackingNumber);
            } else {
                ShipmentsCarriersPresenter.getInstance().getShipmentsCarriers(false);
            }
        }
    }
}
