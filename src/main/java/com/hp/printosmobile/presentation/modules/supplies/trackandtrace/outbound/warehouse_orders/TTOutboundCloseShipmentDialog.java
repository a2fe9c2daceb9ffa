/*
 * Shows a full-screen dialog, closable only by its buttons, that asks for a PO number and hands it
 * to a CompletionListener when save is pressed. getInstance creates the dialog and sets the
 * listener. onViewCreated binds the views and sets up the window and keyboard. onStart sizes the
 * window and subscribes to text changes, and onStop drops that subscription. Each text change
 * decides whether the save button is enabled and recolors it, and both buttons end by dismissing
 * the dialog.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observer;
import rx.Subscription;

public class TTOutboundCloseShipmentDialog extends DialogFragment {
    public static final String TAG = "TTOutboundCloseShipmentDialog";

    @BindView(R.id.text_input_layout)
    TextInputLayout textInputLayout;
    @BindView(R.id.et_po_number)
    HPEditText poNumberEditText;
    @BindView(R.id.completion_button)
    HPTextView saveButton;
    /**
     * Not stored in the fragment arguments, so an instance the system recreates has a null
     * listener and a save click then only dismisses.
     */
    private CompletionListener completionListener;
    /**
     * Set in onStart and released in onStop, so one text-change subscription lives only while the
     * dialog is started.
     */
    private Subscription poNumberSubscription;

    public static TTOutboundCloseShipmentDialog getInstance(CompletionListener listener) {
        TTOutboundCloseShipmentDialog dialog = new TTOutboundCloseShipmentDialog();
        dialog.setCompletionListener(listener);
        return dialog;
    }

    private void setCompletionListener(final CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditPodItemPopup);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_outbound_close_shipment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false); // outside click will not cause dialog to cancel
            getDialog().setCancelable(false); // back button will not cause dialog to cancel
            // The window resizes when the keyboard shows instead of being covered by it.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Done becomes the keyboard action. setRawInputType changes only the input type reported
        // to the keyboard, without modifying the field's other state.
        poNumberEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        poNumberEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Runs on each start, so the dialog fills the screen again after coming back from
                // the background.
                getDialog().getWindow().setLayout(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            }
        }
        // Subscribing here pairs with the unsubscribe in onStop.
        bindPoNumber();
    }

    @Override
    public void onStop() {
        if (poNumberSubscription != null) {
            poNumberSubscription.unsubscribe();
            poNumberSubscription = null;
        }
        super.onStop();
    }

    private void bindPoNumber() {
        // textChanges emits the current text right away on subscribe, so the button state is set
        // before the user types anything.
        poNumberSubscription = RxTextView.textChanges(poNumberEditText).subscribe(new Observer<CharSequence>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(CharSequence charSequence) {
                // Whitespace-only text counts as empty: "  " trims to "", which turns off both the
                // save button and the floating hint.
                boolean isEnabled = charSequence != null && !TextUtils.isEmpty(charSequence.toString().trim());
                textInputLayout.setHintEnabled(isEnabled);
                // Sent on every emission, including the first one on subscribe and empty text,
                // since only null is filtered.
                if (charSequence != null) Analytics.sendEvent("HP shipment - ERP number added", charSequence.toString());
                updateSaveButton(isEnabled);
            }
        });
    }

    private void updateSaveButton(boolean isEnabled) {
        // mutate() gives this button its own drawable state, so the tint does not spread to other
        // views that use the same resource.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.rounded_selector_blue_bg_small).mutate();
        int color = getResources().getColor(isEnabled ? R.color.c62 : R.color.hp_gray);
        // SRC_IN keeps the drawable's shape and replaces its color.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        saveButton.setBackground(drawable);
        // Clickable and enabled both follow the trimmed-text check, so a disabled button ignores
        // taps.
        saveButton.setClickable(isEnabled);
        saveButton.setEnabled(isEnabled);
    }

    @OnClick(R.id.completion_button)
    public void onSaveButtonClicked() {
        // Passes the text untrimmed, so leading or trailing spaces reach the listener.
        if (completionListener != null) completionListener.onCompletedClicked(poNumberEditText.getText().toString());
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    public interface CompletionListener {
        /**
         * The body is empty by default, so an implementation that does not override it gets no
         * callback.
         */
        default void onCompletedClicked(String textResult) {}
    }
}
