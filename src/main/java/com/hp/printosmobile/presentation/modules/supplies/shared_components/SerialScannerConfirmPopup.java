/*
 * Builds a full-screen choice popup whose only input is a has-invalid flag in its arguments. Save
 * and discard both go through onAction, which posts a ConfirmActionEvent carrying the choice and
 * then dismisses; cancel and the backdrop dismiss without posting, so subscribers see nothing when
 * the user stays.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.R;
import com.hp.printosmobile.databinding.SerialScannerConfirmPopupLayoutBinding;
import com.hp.printosmobilelib.core.eventbus.core.HPEvent;

/**
 * Asked when the user leaves a scanner with unsaved scanned serials: save them, discard them, or
 * stay. The choice is posted as a {@link ConfirmActionEvent}; staying just closes the popup. A note
 * tells the user when some scanned serials are invalid.
 */
public class SerialScannerConfirmPopup extends DialogFragment {
    public static final String TAG = SerialScannerConfirmPopup.class.getName();

    private static final String HAS_INVALID_ARG = "hasInvalidArg";

    /**
     * Has no value for staying, because that path posts no event.
     */
    public enum ConfirmActionType {
        SAVE,
        DISCARD
    }

    public static SerialScannerConfirmPopup getInstance(boolean hasInvalid) {
        SerialScannerConfirmPopup popup = new SerialScannerConfirmPopup();
        Bundle args = new Bundle();
        args.putBoolean(HAS_INVALID_ARG, hasInvalid);
        popup.setArguments(args);
        return popup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.EditPodItemPopup);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SerialScannerConfirmPopupLayoutBinding binding = SerialScannerConfirmPopupLayoutBinding.inflate(inflater, container, false);
        // Missing arguments count as no invalid serials, which hides the note.
        boolean hasInvalid = getArguments() != null && getArguments().getBoolean(HAS_INVALID_ARG);
        binding.tvInvalidSerialsAlertLabel.setVisibility(hasInvalid ? View.VISIBLE : View.GONE);
        binding.btnSaveChanges.setOnClickListener(v -> onAction(ConfirmActionType.SAVE));
        binding.btnDiscardChanges.setOnClickListener(v -> onAction(ConfirmActionType.DISCARD));
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        // content_layout fills the window sized in onStart, so it acts as the backdrop, and
        // tapping it behaves like cancel.
        binding.contentLayout.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Posts before dismissing; dismissAllowingStateLoss keeps the close from throwing if the host
     * has already saved its state.
     */
    private void onAction(ConfirmActionType type) {
        new ConfirmActionEvent(type).selfPost();
        dismissAllowingStateLoss();
    }

    /**
     * Carries SAVE or DISCARD to subscribers; it is never posted for cancel or a backdrop tap.
     */
    public static class ConfirmActionEvent extends HPEvent {
        private final ConfirmActionType confirmActionType;

        public ConfirmActionEvent(ConfirmActionType confirmActionType) {
            this.confirmActionType = confirmActionType;
        }

        public ConfirmActionType getConfirmActionType() {
            return confirmActionType;
        }
    }
}
