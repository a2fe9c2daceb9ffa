/*
 * Full-screen dialog that reports the pallet, box and unit counts of a shipment in one of three
 * DisplaySettings modes. The static factories put the counts, shipment number, pspName and mode
 * into the argument bundle. onCreate reads them back, onViewCreated binds the views and fills them
 * through the inbound or outbound path, and onStart stretches the window. However the dialog
 * closes, onDismiss posts a ShipmentConfirmationDismissedEvent.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.ShipmentConfirmationDismissedEvent;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.ui.utils.CustomTypefaceSpan;

public class ConfirmationSuccessDialog extends DialogFragment implements IEventBusHandler {
    public static final String TAG = ConfirmationSuccessDialog.class.getName();

    /**
     * Argument keys: onCreate reads only the keys present, so one a factory omits leaves its field
     * at the default, null or 0.
     */
    private static final String DISPLAY_SETTINGS_ARG = "display settings";
    private static final String SHIPMENT_NUMBER_ARG = "shipment_number_arg";
    private static final String PSP_NAME_ARG = "psp name";
    private static final String PALLETS_COUNT_ARG = "pallets count";
    private static final String BOXES_COUNT_ARG = "boxes count";
    private static final String UNITS_COUNT_ARG = "units count";

    @BindView(R.id.content_layout)
    View contentLayout;

    @BindView(R.id.shipment_number_text_view)
    TextView shipmentNumberTextView;

    @BindView(R.id.received_text_view)
    TextView receivedTextView;

    @BindView(R.id.scanned_serials_gallery)
    ScannedSerialsGallery scannedSerialsGallery;

    /**
     * Mode parsed in onCreate; it stays null when the dialog has no arguments, and onViewCreated
     * then takes the outbound path.
     */
    private DisplaySettings currentSettings;
    private String shipmentNumber;
    private String pspName;
    private int palletsCount;
    private int boxesCount;
    private int unitsCount;

    /**
     * Passing INBOUND or PROOF_OF_DELIVERY leads to initInboundView, while OUTBOUND leads to
     * initOutboundView.
     */
    public static ConfirmationSuccessDialog getInboundInstance(DisplaySettings displaySettings, String shipmentNumber,
                                                               int palletsCount, int boxesCount, int unitsCount) {
        ConfirmationSuccessDialog confirmationSuccessDialog = new ConfirmationSuccessDialog();
        Bundle args = new Bundle();
        args.putString(SHIPMENT_NUMBER_ARG, shipmentNumber);
        args.putInt(PALLETS_COUNT_ARG, palletsCount);
        args.putInt(BOXES_COUNT_ARG, boxesCount);
        args.putInt(UNITS_COUNT_ARG, unitsCount);
        // Stored as an ordinal and read back with values()[ordinal], so the mapping depends on the
        // enum's declaration order being the same when the bundle is written and read.
        args.putInt(DISPLAY_SETTINGS_ARG, displaySettings.ordinal());
        confirmationSuccessDialog.setArguments(args);
        return confirmationSuccessDialog;
    }

    /**
     * No shipment number is stored, so shipmentNumber stays null and initOutboundView shows the
     * generic outbound heading.
     */
    public static ConfirmationSuccessDialog getOutboundInstance(String pspName, int palletsCount, int boxesCount, int unitsCount) {
        ConfirmationSuccessDialog confirmationSuccessDialog = new ConfirmationSuccessDialog();
        Bundle args = new Bundle();
        args.putString(PSP_NAME_ARG, pspName);
        args.putInt(PALLETS_COUNT_ARG, palletsCount);
        args.putInt(BOXES_COUNT_ARG, boxesCount);
        args.putInt(UNITS_COUNT_ARG, unitsCount);
        args.putInt(DISPLAY_SETTINGS_ARG, DisplaySettings.OUTBOUND.ordinal());
        confirmationSuccessDialog.setArguments(args);
        return confirmationSuccessDialog;
    }

    /**
     * With a shipment number present, initOutboundView formats it into the heading using the
     * inbound shipment string.
     */
    public static ConfirmationSuccessDialog getOutboundInstance(String shipmentNumber, String pspName, int palletsCount, int boxesCount, int unitsCount) {
        ConfirmationSuccessDialog confirmationSuccessDialog = new ConfirmationSuccessDialog();
        Bundle args = new Bundle();
        args.putString(SHIPMENT_NUMBER_ARG, shipmentNumber);
        args.putString(PSP_NAME_ARG, pspName);
        args.putInt(PALLETS_COUNT_ARG, palletsCount);
        args.putInt(BOXES_COUNT_ARG, boxesCount);
        args.putInt(UNITS_COUNT_ARG, unitsCount);
        args.putInt(DISPLAY_SETTINGS_ARG, DisplaySettings.OUTBOUND.ordinal());
        confirmationSuccessDialog.setArguments(args);
        return confirmationSuccessDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar; the same EditPodItemPopup style is used
        // by SIMEnterQuantityPopup.
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);

        Bundle args = getArguments();
        if (args != null) {
            // INBOUND is the default when arguments exist but lack the mode key.
            currentSettings = DisplaySettings.INBOUND;

            if (args.containsKey(DISPLAY_SETTINGS_ARG)) {
                int settingsOrdinal = args.getInt(DISPLAY_SETTINGS_ARG);
                currentSettings = DisplaySettings.values()[settingsOrdinal];
            }

            if (args.containsKey(SHIPMENT_NUMBER_ARG)) {
                shipmentNumber = args.getString(SHIPMENT_NUMBER_ARG);
            }

            if (args.containsKey(PSP_NAME_ARG)) {
                pspName = args.getString(PSP_NAME_ARG);
            }

            if (args.containsKey(PALLETS_COUNT_ARG)) {
                palletsCount = args.getInt(PALLETS_COUNT_ARG);
            }

            if (args.containsKey(BOXES_COUNT_ARG)) {
                boxesCount = args.getInt(BOXES_COUNT_ARG);
            }

            if (args.containsKey(UNITS_COUNT_ARG)) {
                unitsCount = args.getInt(UNITS_COUNT_ARG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Stops the host activity's window from resizing or panning for the soft keyboard; nothing
        // here restores the earlier mode.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        return inflater.inflate(R.layout.track_trace_inbound_confirmation_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        // Inbound and proof of delivery stay cancelable by an outside tap. Outbound, and a null
        // mode, turn off both outside-tap and back-press cancelling, so the user can close the
        // dialog only with OK.
        if (currentSettings == DisplaySettings.INBOUND || currentSettings == DisplaySettings.PROOF_OF_DELIVERY) {
            initInboundView();
        } else {
            if (getDialog() != null) {
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
            }
            initOutboundView();
        }
    }

    private void initOutboundView() {
        // A null or empty shipment number gets the generic heading with no number in it.
        if (TextUtils.isEmpty(shipmentNumber)) {
            shipmentNumberTextView.setText(getString(R.string.track_trace_confirm_dialog_shipment_outbound));
        } else {
            shipmentNumberTextView.setText(getString(R.string.track_trace_confirm_dialog_shipment_inbound, shipmentNumber));
        }
        scannedSerialsGallery.update(palletsCount, boxesCount, unitsCount);
        // pspName is made bold inside the formatted sentence.
        SpannableStringBuilder messageBold = toBoldSpan(getString(R.string.track_trace_sent_to_psp, pspName), pspName);
        receivedTextView.setText(messageBold);
    }

    /**
     * Bolds only the first occurrence of boldSubString, found with indexOf; if it does not occur,
     * the text comes back unstyled. Example: with the substring starting at index 8 and 5
     * characters long, the span covers 8 to 13, end exclusive. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * later inserted at either edge unbolded.
     */
    private SpannableStringBuilder toBoldSpan(String message, String boldSubString) {
        SpannableStringBuilder text = new SpannableStringBuilder(message);
        if (message.contains(boldSubString)) {
            CustomTypefaceSpan boldSpan = CustomTypefaceSpan.boldSpanInstance(requireContext());
            int boldStartPosition = message.indexOf(boldSubString);
            text.setSpan(boldSpan, boldStartPosition, boldStartPosition + boldSubString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // MATCH_PARENT in both directions makes the dialog fill the screen; this is done in
            // onStart, once the dialog's window exists.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initInboundView() {
        shipmentNumberTextView.setText(getString(R.string.track_trace_confirm_dialog_shipment_inbound, shipmentNumber));
        // showPallet gets true only in INBOUND mode, so proof of delivery passes false.
        scannedSerialsGallery.showPallet(currentSettings == DisplaySettings.INBOUND);
        scannedSerialsGallery.update(palletsCount, boxesCount, unitsCount);
        // The closing message depends on the mode: the warehouse string for INBOUND, the inventory
        // string for proof of delivery.
        String receivedText = (currentSettings == DisplaySettings.INBOUND) ? getString(R.string.track_trace_added_to_warehouse) : getString(R.string.proof_of_delivery_added_to_inventory);
        receivedTextView.setText(receivedText);
    }

    @OnClick(R.id.ok_button)
    public void onOkClicked() {
        // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal route, whether OK, back press or outside tap, so the event is
        // posted whichever way the dialog closed.
        postEvent();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The base dismissal calls onDismiss, which posts the event, also on this path the OK
        // button takes.
        super.dismissAllowingStateLoss();
    }

    private void postEvent() {
        new ShipmentConfirmationDismissedEvent().selfPost();
    }

    /**
     * Display modes; their ordinals are what the argument bundle stores.
     */
    public enum DisplaySettings {
        INBOUND, OUTBOUND, PROOF_OF_DELIVERY
    }
}
