/*
 * Shows a full-screen warning that compares a scanned count with a received count, each written as
 * boxes plus leftover units, and offers to reset to the received count. getInstance packs the
 * three integers into the argument bundle, onCreate reads them back, and onViewCreated binds the
 * views and fills the text. Both buttons close the dialog, but only reset reports back, passing
 * receivedCount to the listener found by getResetCallback.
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
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;

public class InboundReceivedQuantityDecrementWarningDialog extends DialogFragment implements IEventBusHandler {
    public static final String TAG = InboundReceivedQuantityDecrementWarningDialog.class.getName();
    private final static String SCANNED_COUNT_ARG = "scanned_count_arg";
    private final static String RECEIVED_COUNT_ARG = "received_count_arg";
    private final static String MPS_ARG = "mps_arg";

    private int scannedCount;
    private int receivedCount;
    private int mps;
    private InboundReceivedQuantityDecrementWarningDialogCallback callback;

    @BindView(R.id.msg_text_view)
    TextView msgTextView;
    @BindView(R.id.reset_button)
    TextView resetButton;

    /**
     * The counts go into the argument bundle. The callback is kept only in a field; a recreated
     * instance falls back to a parent fragment or activity that implements the callback.
     */
    public static InboundReceivedQuantityDecrementWarningDialog getInstance(int scannedCount, int receivedCount, int mps, InboundReceivedQuantityDecrementWarningDialogCallback callback) {
        InboundReceivedQuantityDecrementWarningDialog dialog = new InboundReceivedQuantityDecrementWarningDialog();
        Bundle args = new Bundle();
        args.putInt(SCANNED_COUNT_ARG, scannedCount);
        args.putInt(RECEIVED_COUNT_ARG, receivedCount);
        args.putInt(MPS_ARG, mps);
        dialog.setArguments(args);
        dialog.callback = callback;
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

            // A missing or zero mps becomes 1, so the division in getBoxUnitString cannot throw
            // ArithmeticException. The guard sits inside the null check, so the dialog relies on
            // getInstance having set arguments.
            mps = (mps == 0) ? 1 : mps;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.track_trace_inbound_received_quantity_decrement_warning_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Outside touches no longer close the dialog; the back key is left as it was.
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
        String scannedCountString = getBoxUnitString(scannedCount, mps);
        String receivedCountString = getBoxUnitString(receivedCount, mps);
        String msg = getString(R.string.track_trace_received_decrement_warning_msg, scannedCountString, receivedCountString);
        msgTextView.setText(msg);

        resetButton.setText(getString(R.string.track_trace_received_decrement_warning_reset, receivedCountString));
    }

    /**
     * Splits count into whole boxes (quotient) and leftover units (remainder) and picks singular
     * or plural text for each. With mps 3, count 7 gives 2 boxes and 1 unit, which are joined;
     * count 6 gives 2 boxes alone; count 2 gives only 2 units; count 0 gives the units text for 0.
     */
    private String getBoxUnitString(int count, int mps) {
        int box = count / mps;
        int unit = count % mps;
        String boxString;
        String unitString;

        if (box == 1) {
            boxString = getString(R.string.track_Trace_one_box);
        } else {
            boxString = getString(R.string.track_Trace_boxs, HPLocaleUtils.getLocalizedValue(box));
        }

        if (unit == 1) {
            unitString = getString(R.string.track_Trace_one_unit);
        } else {
            unitString = getString(R.string.track_Trace_units, HPLocaleUtils.getLocalizedValue(unit));
        }

        // Zero boxes keeps only the unit text, and a zero remainder keeps only the box text; the
        // joined form needs both non-zero.
        if (box == 0) {
            boxString = unitString;
        } else if (unit != 0) {
            boxString = getString(R.string.track_trace_box_andsign_unit, boxString, unitString);
        }

        return boxString;
    }

    @OnClick(R.id.reset_button)
    public void onResetClicked() {
        InboundReceivedQuantityDecrementWarningDialogCallback resetCallback = getResetCallback();
        if (resetCallback != null) {
            resetCallback.onResetClicked(receivedCount);
        }
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws once
        // the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * The field from getInstance wins, then a parent fragment, then the host activity, and the
     * first match is cached. With none, null is returned and reset only dismisses.
     */
    private InboundReceivedQuantityDecrementWarningDialogCallback getResetCallback() {
        if (callback == null) {
            if (getParentFragment() instanceof InboundReceivedQuantityDecrementWarningDialogCallback) {
                callback = (InboundReceivedQuantityDecrementWarningDialogCallback) getParentFragment();
            } else if (getActivity() instanceof InboundReceivedQuantityDecrementWarningDialogCallback) {
                callback = (InboundReceivedQuantityDecrementWarningDialogCallback) getActivity();
            }
        }
        return callback;
    }

    @OnClick(R.id.update_button)
    public void onUpdateClicked() {
        dismissAllowingStateLoss();
    }

    public interface InboundReceivedQuantityDecrementWarningDialogCallback {
        void onResetClicked(int receivedCount);
    }

}
