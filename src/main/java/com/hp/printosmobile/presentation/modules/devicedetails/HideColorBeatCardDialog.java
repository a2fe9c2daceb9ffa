/*
 * getInstance is the way the dialog is built: it stores the caller's callbacks in a plain field
 * rather than in the fragment arguments. onViewCreated binds ButterKnife, which connects the two
 * @OnClick methods to their buttons. Each button reports to the callbacks when they are set and
 * then dismisses. A dialog that the system recreates has no callbacks, so its buttons only close
 * it.
 */
package com.hp.printosmobile.presentation.modules.devicedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.R;

/**
 * Asks whether to hide the ColorBeat card of the Indigo device details, and reports the answer to
 * the caller's callbacks.
 */
public class HideColorBeatCardDialog extends DialogFragment {

    public static final String TAG = HideColorBeatCardDialog.class.getSimpleName();

    /**
     * Told which button closed the dialog.
     */
    public interface HideColorBeatPopupCallbacks {
        void onHideClicked();

        void onCancelClicked();
    }

    /**
     * Null unless getInstance set it, so both handlers check it before calling.
     */
    private HideColorBeatPopupCallbacks callbacks;

    public static HideColorBeatCardDialog getInstance(HideColorBeatPopupCallbacks callbacks) {
        HideColorBeatCardDialog dialog = new HideColorBeatCardDialog();
        dialog.callbacks = callbacks;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_hide_color_beat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this bind the @OnClick handlers below are never attached to the buttons.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.hide_button)
    void onHideButtonClicked() {
        if (callbacks != null) {
            callbacks.onHideClicked();
        }
        // Dismisses after the callback whether or not one was set.
        dismiss();
    }

    @OnClick(R.id.cancel_button)
    void onCancelButtonClicked() {
        if (callbacks != null) {
            callbacks.onCancelClicked();
        }
        dismiss();
    }
}
