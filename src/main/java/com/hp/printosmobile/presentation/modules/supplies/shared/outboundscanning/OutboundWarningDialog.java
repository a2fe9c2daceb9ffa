/*
 * A warning dialog with a message and two buttons. The message, the optional button labels and the
 * callback are stored in fields by the getInstance factories. Once the view is bound, it shows the
 * message and the button labels; an empty label falls back to the bound confirm or cancel string.
 * Either button closes the dialog first and then reports the choice to the callback. In onStart
 * the window is stretched to fill the screen. The callback interface has empty default methods, so
 * a caller overrides only the button it cares about.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.outboundscanning;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public class OutboundWarningDialog extends DialogFragment {
    public static final String TAG = "OutboundWarningDialog";
    @BindView(R.id.msg_text_view)
    HPTextView warningMessageLabel;
    @BindView(R.id.update_button)
    HPTextView posButton;
    @BindView(R.id.reset_button)
    HPTextView negButton;
    @BindString(R.string.confirm)
    String confirm;
    @BindString(R.string.track_trace_cancel)
    String cancel;
    /**
     * These three values live only in memory and never go into the fragment arguments, so they are
     * set through the factories before the dialog is shown.
     */
    private CharSequence warningMessage;
    private String postTextButtonMessage;
    private String negTextButtonMessage;

    private OutboundWarningDialogCallback callback;

    /**
     * With no labels passed, both label fields stay null, so the buttons later show the confirm
     * and cancel strings.
     */
    public static DialogFragment getInstance(CharSequence warningMessage, OutboundWarningDialogCallback callback) {
        OutboundWarningDialog popup = new OutboundWarningDialog();
        popup.setWarningMessage(warningMessage);
        popup.setCallback(callback);
        return popup;
    }

    /**
     * A null or empty label counts as not set, so passing "" for negButtonStr still shows the
     * cancel string.
     */
    public static DialogFragment getInstance(CharSequence warningMessage, String posButtonStr, String negButtonStr, OutboundWarningDialogCallback callback) {
        OutboundWarningDialog popup = new OutboundWarningDialog();
        popup.setWarningMessage(warningMessage);
        popup.setPosTextMessage(posButtonStr);
        popup.setNegTextMessage(negButtonStr);
        popup.setCallback(callback);
        return popup;
    }

    public void setWarningMessage(CharSequence warningMessage) {
        this.warningMessage = warningMessage;
    }

    private void setNegTextMessage(String negTextMessage) {
        this.negTextButtonMessage = negTextMessage;
    }

    /**
     * This works only after ButterKnife has filled cancel. Called earlier, it stores and returns
     * null. The fallback is written back into the field, so later calls return the same text.
     */
    public String getNegTextButtonMessage() {
        if (TextUtils.isEmpty(negTextButtonMessage)) {
            negTextButtonMessage = cancel;
        }
        return negTextButtonMessage;
    }

    private void setPosTextMessage(String postTextMessage) {
        this.postTextButtonMessage = postTextMessage;
    }

    /**
     * The fallback works the same way as the negative label, but uses the bound confirm string.
     */
    public String getPostTextButtonMessage() {
        if (TextUtils.isEmpty(postTextButtonMessage)) {
            postTextButtonMessage = confirm;
        }
        return postTextButtonMessage;
    }

    public CharSequence getWarningMessage() {
        return warningMessage;
    }

    private void setCallback(OutboundWarningDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the untitled style to apply.
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);
        // When the system recreates the dialog, its texts and callback are not restored, so it closes.
        if (savedInstanceState != null && callback == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.track_trace_outbound_warning_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because setupButtons and setupWarningMessage read the
        // bound views and the confirm and cancel strings.
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            // A tap outside the window does not close the dialog, so the user has to pick a
            // button.
            getDialog().setCanceledOnTouchOutside(false);
        }
        initView();
    }

    private void initView() {
        setupButtons();
        setupWarningMessage();
    }

    private void setupButtons() {
        posButton.setText(getPostTextButtonMessage());
        negButton.setText(getNegTextButtonMessage());
    }

    private void setupWarningMessage() {
        warningMessageLabel.setText(getWarningMessage());
    }

    @OnClick(R.id.update_button)
    public void onPosButtonClicked() {
        // The dialog closes before the callback runs. dismissAllowingStateLoss does not throw if
        // the host state was already saved. The callback is null-checked, so a dialog without a
        // callback just closes.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onPosButtonClicked();
        }
    }

    @OnClick(R.id.reset_button)
    public void onNegButtonClicked() {
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onNegButtonClicked();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null
                && getDialog().getWindow() != null) {
            // This is done in onStart, when the dialog window exists, so the popup covers the
            // whole screen.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    public interface OutboundWarningDialogCallback {
        default void onPosButtonClicked() {

        }

        default void onNegButtonClicked() {

        }
    }
}
