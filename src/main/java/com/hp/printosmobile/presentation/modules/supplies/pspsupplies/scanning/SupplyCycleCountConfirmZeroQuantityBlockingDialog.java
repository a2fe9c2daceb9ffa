/*
 * Shows a full-screen, title-less notice built from a model name passed through the fragment
 * arguments, so the text survives recreation. ButterKnife binds the body view and both click
 * handlers in onViewCreated, and every way out simply dismisses without posting anything.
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

/**
 * Shown instead of the zero-quantity confirmation when serials were scanned for the item: a count
 * of zero can't be confirmed then. It only tells the user so; the button and the backdrop close it.
 */
public class SupplyCycleCountConfirmZeroQuantityBlockingDialog extends DialogFragment {
    private static final String ARG_MODEL_NAME = "model_name";
    /**
     * Stays null when the arguments lack the key.
     */
    private String modelName;

    @BindView(R.id.body)
    TextView dialogBodyTextView;

    public static SupplyCycleCountConfirmZeroQuantityBlockingDialog getInstance(String modelName) {
        Bundle args = new Bundle();
        args.putString(ARG_MODEL_NAME, modelName);
        SupplyCycleCountConfirmZeroQuantityBlockingDialog fragment = new SupplyCycleCountConfirmZeroQuantityBlockingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
        if (getArguments() != null && getArguments().containsKey(ARG_MODEL_NAME)) {
            modelName = getArguments().getString(ARG_MODEL_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_cycle_count_blocking_confim_zero, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before dialogBodyTextView is read below, and it is what wires the two @OnClick
        // handlers.
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            // Lets a tap beyond the dialog window cancel it; once onStart makes the window fill
            // the screen, the content_layout click handler covers that case as well.
            getDialog().setCanceledOnTouchOutside(true);
        }
        dialogBodyTextView.setText(getString(R.string.supplies_cycle_count_zero_unit_blocking_msg, modelName));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Match-parent sizing makes content_layout span the whole screen, so it acts as the
            // backdrop that onTouchOutside listens to.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @OnClick(R.id.content_layout)
    public void onTouchOutside() {
        // Allowed even after the host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.confirm_button)
    public void onConfirmButtonClicked() {
        dismissAllowingStateLoss();
    }
}
