/*
 * Shows a full-screen notice that the scanned count differs from the reported received count, both
 * written as boxes plus leftover units, and lets the user cancel or ask for an update. getInstance
 * stores the three integers as arguments, onCreate restores them, and onViewCreated binds the view
 * and fills the message. Choosing update posts an InboundUpdateReceivedNumberOfShipmentPartEvent
 * on the event bus and closes; the event is created without any counts.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.inboundscanning;

import android.os.Bundle;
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
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.events.InboundUpdateReceivedNumberOfShipmentPartEvent;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;

public class InboundScannedUnitsCountDifferentThanReportedDialog extends DialogFragment implements IEventBusHandler {
    public static final String TAG = InboundScannedUnitsCountDifferentThanReportedDialog.class.getName();
    private final static String SCANNED_COUNT_ARG = "scanned_count_arg";
    private final static String RECEIVED_COUNT_ARG = "received_count_arg";
    private final static String MPS_ARG = "mps_arg";


    private int scannedCount;
    private int receivedCount;
    private int mps;
    @BindView(R.id.msg_text_view)
    TextView msgTextView;

    /**
     * Takes receivedCount before scannedCount, the reverse of the decrement warning dialog's
     * factory, so callers must keep this order.
     */
    public static InboundScannedUnitsCountDifferentThanReportedDialog getInstance(int receivedCount, int scannedCount, int mps) {
        InboundScannedUnitsCountDifferentThanReportedDialog dialog = new InboundScannedUnitsCountDifferentThanReportedDialog();
        Bundle args = new Bundle();
        args.putInt(SCANNED_COUNT_ARG, scannedCount);
        args.putInt(RECEIVED_COUNT_ARG, receivedCount);
        args.putInt(MPS_ARG, mps);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(SCANNED_COUNT_ARG)) {
                scannedCount = args.getInt(SCANNED_COUNT_ARG);
            }
            if (args.containsKey(RECEIVED_COUNT_ARG)) {
                receivedCount = args.getInt(RECEIVED_COUNT_ARG);
            }
            if (args.containsKey(MPS_ARG)) {
                mps = args.getInt(MPS_ARG);
            }

            // Substitutes 1 for a zero or missing mps so the division and remainder in initView
            // cannot throw ArithmeticException.
            mps = (mps == 0) ? 1 : mps;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.track_trace_scanned_count_different_than_received_count_popup, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Outside touches don't dismiss; the two buttons are the exits.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        //Set Dialog Width/Height in order to reach whole screen sizes.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        String scannedCountStr;
        // With mps 4 and scannedCount 9, scannedBox is 2 and scannedUnit is 1, giving the plural
        // box text joined with the one-unit text.
        int scannedBox = scannedCount / mps;
        int scannedUnit = scannedCount % mps;
        if (scannedBox == 1) {
            scannedCountStr = getString(R.string.track_Trace_one_box);
        } else {
            scannedCountStr = getString(R.string.track_Trace_boxs, HPLocaleUtils.getLocalizedValue(scannedBox));
        }
        String unitString;
        if (scannedUnit == 1) {
            unitString = getString(R.string.track_Trace_one_unit);
        } else {
            unitString = getString(R.string.track_Trace_units, HPLocaleUtils.getLocalizedValue(scannedUnit));
        }
        // No boxes leaves only the unit text (scannedCount 3, mps 4 gives 3 units), and an exact
        // multiple keeps only the box text.
        if (scannedBox == 0) {
            scannedCountStr = unitString;
        } else if (scannedUnit != 0) {
            scannedCountStr = getString(R.string.track_trace_box_andsign_unit, scannedCountStr, unitString);
        }
        String receivedCountStr;
        // The same split and joining rules apply to receivedCount; receivedCount 8 with mps 4
        // yields 2 boxes and no unit part.
        int receivedBox = receivedCount / mps;
        int receivedUnit = receivedCount % mps;
        if (receivedBox == 1) {
            receivedCountStr = getString(R.string.track_Trace_one_box);
        } else {
            receivedCountStr = getString(R.string.track_Trace_boxs, HPLocaleUtils.getLocalizedValue(receivedBox));
        }
        String receivedUnitStr;
        if (receivedUnit == 1) {
            receivedUnitStr = getString(R.string.track_Trace_one_unit);
        } else {
            receivedUnitStr = getString(R.string.track_Trace_units, HPLocaleUtils.getLocalizedValue(receivedUnit));
        }
        if (receivedBox == 0) {
            receivedCountStr = receivedUnitStr;
        } else if (receivedUnit != 0) {
            receivedCountStr = getString(R.string.track_trace_box_andsign_unit, receivedCountStr, receivedUnitStr);
        }

        // The format string gets the received text first, then the scanned text in both its second
        // and third places.
        String msg = getString(R.string.track_trace_scanned_count_different_than_received_msg, receivedCountStr, scannedCountStr, scannedCountStr);
        msgTextView.setText(msg);
    }


    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.update_button)
    public void onUpdateClicked() {
        // The event is posted with no data attached, and the dialog then closes whether or not
        // anything handles it.
        new InboundUpdateReceivedNumberOfShipmentPartEvent().selfPost();
        dismissAllowingStateLoss();
    }
}
