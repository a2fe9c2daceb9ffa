/*
 * Shows a full-screen popup with a title, a warning message and three choices (add a box, add a
 * unit, cancel) for the given part number. The factory sets the part number and listener,
 * ButterKnife binds the views in onViewCreated, and initView fills the texts and wires the
 * buttons. Every button reports to the optional listener, sends an analytics event and closes the
 * popup. The add-unit choice appears only when the part number's MPS is greater than 1.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class TTMixedPartNumberCreateItemDialog extends DialogFragment {

    public static final String TAG = "TTMixedPartNumberCreateItemDialog";

    @SuppressWarnings("unused")
    @BindView(R.id.title_text_view) HPTextView titleView;
    @BindView(R.id.msg_text_view) HPTextView warningMsgView;
    @SuppressWarnings("unused")
    @BindView(R.id.tv_add_no_serial_box) View addBoxButton;
    @SuppressWarnings("unused")
    @BindView(R.id.tv_add_no_serial_unit) View addUnitButton;
    @SuppressWarnings("unused")
    @BindView(R.id.cancel_button) View cancelButton;

    @SuppressWarnings("unused")
    @BindString(R.string.tt_mixed_part_create_item_title) String dialogTitle;
    @SuppressWarnings("unused")
    @BindString(R.string.tt_mixed_part_create_item_msg) String warningMsg;

    private PartNumber partNumber;

    private DialogListener dialogListener;

    // Stores both values in plain fields rather than in fragment arguments. setupButtons reads the
    // part number, so it must be set before onViewCreated runs.
    public static TTMixedPartNumberCreateItemDialog getInstance(PartNumber partNumber,
                                                                DialogListener dialogListener) {
        TTMixedPartNumberCreateItemDialog TTMixedPartNumberCreateItemDialog = new TTMixedPartNumberCreateItemDialog();
        TTMixedPartNumberCreateItemDialog.setPartNumber(partNumber);
        TTMixedPartNumberCreateItemDialog.setDialogListener(dialogListener);
        return TTMixedPartNumberCreateItemDialog;
    }

    private void setPartNumber(PartNumber partNumber) {
        this.partNumber = partNumber;
    }

    private void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it is called in onCreate. It drops
        // the title bar and applies the popup style.
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        return inflater.inflate(R.layout.tt_mixed_part_create_item_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists once the base onStart has run, so its size is forced to fill
        // the screen here. The null checks skip this when the fragment is shown without a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because the setup methods read the bound views and
        // strings.
        ButterKnife.bind(this, view);

        if (getDialog() != null) {
            // Tapping outside does not close the popup, so the user has to choose one of the
            // buttons.
            getDialog().setCanceledOnTouchOutside(false);
        }

        initView();
    }

    private void initView() {
        //init UI
        setupTitle();
        setupWarning();
        setupButtons();
    }

    private void setupTitle() {
        titleView.setText(dialogTitle);
    }

    private void setupWarning() {
        warningMsgView.setText(warningMsg);
    }

    private void setupButtons() {
        // partNumber must be set before the view is created, because it is read here. After the
        // fragment is recreated the factory values are gone, so the dialog closes instead.
        if (partNumber == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Read once, after the null check, and used only to decide whether the add-unit button is
        // shown.
        int mps = partNumber.getMPS();
        // Each handler follows the same order: call the listener if one was given, log the
        // analytics event, then dismiss. dismissAllowingStateLoss also closes the popup after the
        // host's state has been saved.
        cancelButton.setOnClickListener(view ->
                HPUIUtils.debounce(view, () -> {
                    if (dialogListener != null) {
                        dialogListener.onCancelButtonClicked();
                    }
                    Analytics.sendEvent("got it popup dismissed");
                    dismissAllowingStateLoss();
                }));

        addUnitButton.setOnClickListener(view ->
                HPUIUtils.debounce(view, () -> {
                    if (dialogListener != null) {
                        dialogListener.onAddUnitButtonClicked();
                    }
                    Analytics.sendEvent("user click add 1 unit");
                    dismissAllowingStateLoss();
                }));

        addBoxButton.setOnClickListener(view ->
                HPUIUtils.debounce(view, () -> {
                    if (dialogListener != null) {
                        dialogListener.onAddBoxButtonClicked();
                    }
                    Analytics.sendEvent("user click add 1 box");
                    dismissAllowingStateLoss();
                }));

        // For example, MPS 1 hides the add-unit button and MPS 6 shows it. Only the box and cancel
        // choices stay visible when it is hidden.
        HPUIUtils.setVisibility(mps > 1, addUnitButton);
    }

    // Every callback has an empty default body, so a listener overrides only the choices it cares
    // about.
    public interface DialogListener {

        default void onAddBoxButtonClicked() {
        }

        default void onAddUnitButtonClicked() {
        }

        default void onCancelButtonClicked() {
        }
    }

}
