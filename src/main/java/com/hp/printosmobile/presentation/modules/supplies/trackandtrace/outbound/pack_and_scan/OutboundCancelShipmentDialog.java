/*
 * Full-screen dialog that collects an optional free-text comment when a shipment is cancelled and
 * reports the user's choice through DialogListener. The caller builds it with getInstance, which
 * attaches the listener. The Cancel button passes the typed comment to onCancelClicked and the
 * Dismiss button calls onDismissClicked, and both then close the dialog. Between onStart and
 * onStop, a subscription to the comment field's text changes shows a toast when the text reaches
 * the length limit.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Scroller;

import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Subscription;

public class OutboundCancelShipmentDialog extends DialogFragment {
    public static final String TAG = OutboundCancelShipmentDialog.class.getSimpleName();

    /**
     * Length that triggers the warning toast; it is compared with ==, so the toast shows only when
     * the text is exactly this long.
     */
    private static final int MAX_LENGTH_ALLOWED = 255;

    /**
     * Held only in this field and not in the fragment arguments, so an instance recreated by the
     * system has no listener; the click handlers check for null.
     */
    private DialogListener dialogListener;

    private Subscription textChangesSubscription;

    @BindView(R.id.et_cancel_comment)
    HPEditText cancelCommentEditText;

    @BindString(R.string.focus_exceed_max_length_msg)
    String exceedMsg;

    public static OutboundCancelShipmentDialog getInstance(DialogListener dialogListener) {
        OutboundCancelShipmentDialog dialog = new OutboundCancelShipmentDialog();
        dialog.setDialogListener(dialogListener);
        return dialog;
    }

    private void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_outbound_cancel_shipment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog window is created, which is why it is applied in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            // Touching outside does not close it, so only the two buttons end the dialog.
            getDialog().setCanceledOnTouchOutside(false);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Resize mode lets the soft keyboard shrink the window so the comment field stays
                // in view.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The scroller, scrollbar and scrolling movement method together let a long comment scroll
        // inside the field.
        cancelCommentEditText.setScroller(new Scroller(getContext()));
        cancelCommentEditText.setVerticalScrollBarEnabled(true);
        cancelCommentEditText.setMovementMethod(new ScrollingMovementMethod());
        cancelCommentEditText.forceHideClearButton(true);
        // RxBinding emits the current text right after subscribing, then each change; a null value
        // counts as length 0.
        textChangesSubscription = RxTextView.textChanges(cancelCommentEditText).subscribe(changes -> {
            int length = changes != null ? changes.length() : 0;
            if (length == MAX_LENGTH_ALLOWED) {
                showExceedToast();
            }
        });
    }

    @Override
    public void onStop() {
        if (textChangesSubscription != null) {
            textChangesSubscription.unsubscribe();
            textChangesSubscription = null;
        }
        super.onStop();
    }

    private void showExceedToast() {
        HPUIUtils.displayToast(getContext(), Gravity.TOP, exceedMsg);
    }

    @OnClick(R.id.dismiss_button)
    public void onDismissButtonClicked() {
        if (dialogListener != null) {
            dialogListener.onDismissClicked();
        }
        // dismissAllowingStateLoss closes the dialog even after the host state is saved, where
        // dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelShipmentClicked() {
        if (dialogListener != null) {
            // The comment is passed as typed, possibly empty; no validation happens here.
            dialogListener.onCancelClicked(cancelCommentEditText.getText().toString());
        }
        dismissAllowingStateLoss();
    }

    public interface DialogListener {
        /**
         * Default no-op bodies let a caller implement only the callback it needs.
         */
        default void onCancelClicked(String comment) {
        }

        default void onDismissClicked() {
        }
    }
}
