/*
 * Shows a full-window confirmation asking whether a zero quantity is intended for a named model,
 * and reports a confirm tap to a callback the caller supplies. getInstance puts the model name
 * into the fragment arguments, onCreate reads it back, and onViewCreated formats it into the body
 * text after ButterKnife binds the views. Cancel, a tap on the content layout and any pause all
 * dismiss the dialog with state loss allowed. Confirm only calls the callback and leaves dismissal
 * to it.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;

public class SupplyCycleCountConfirmZeroQuantityDialog extends DialogFragment {
    private static final String ARG_MODEL_NAME = "model_name";
    private CycleCountConfirmZeroCallback callback;
    private String modelName;

    @BindView(R.id.body)
    TextView dialogBodyTextView;

    /**
     * The model name goes through the arguments bundle, but the callback is set only on the field.
     * An instance the system recreates from its arguments therefore has a null callback, and
     * confirm then does nothing.
     */
    public static SupplyCycleCountConfirmZeroQuantityDialog getInstance(String modelName,
            CycleCountConfirmZeroCallback callback) {
        Bundle args = new Bundle();
        args.putString(ARG_MODEL_NAME, modelName);
        SupplyCycleCountConfirmZeroQuantityDialog fragment =
                new SupplyCycleCountConfirmZeroQuantityDialog();
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        readArgs();
    }

    /**
     * modelName stays null when the arguments are missing or lack the key, and that null is passed
     * as-is into the body format in onViewCreated.
     */
    private void readArgs() {
        if (getArguments() != null && getArguments().containsKey(ARG_MODEL_NAME)) {
            this.modelName = getArguments().getString(ARG_MODEL_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_cycle_count_confim_zero, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        dialogBodyTextView
                .setText(getString(R.string.supplies_cycle_count_zero_unit_confirm_msg, modelName));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // After the dialog starts, its window is stretched to match the parent in both directions,
        // but only when a window exists.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog does not survive the app going to the background or
        // a configuration change.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.content_layout)
    public void onTouchOutside() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.confirm_button)
    public void onConfirmButtonClicked() {
        if (callback != null) {
            callback.onConfirmZeroClicked();
        }
    }

    public interface CycleCountConfirmZeroCallback {
        void onConfirmZeroClicked();
    }
}
