/*
 * A hidden settings dialog. It shows the notification token stored in the app's preferences and
 * offers three action buttons and a cancel button. Each action button first dismisses the dialog
 * and then calls the matching method on the host activity, if the activity implements the
 * callback. Cancel only dismisses. The dialog applies nothing itself; what each choice does is
 * left to the host.
 */
package com.hp.printosmobile.presentation.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.databinding.DialogHiddenSettingsBinding;

/**
 * The hidden settings reached by tapping the About screen's version seven times: ignore the
 * feature flags, switch the (fake) location, ignore the switch-server flag. Each choice goes to the
 * hosting screen's callback, which applies it and restarts the app; the dialog then closes. It also
 * shows the device's push token.
 */
public class HiddenSettingsDialog extends DialogFragment {

    public static final String TAG = HiddenSettingsDialog.class.getSimpleName();

    public interface HiddenSettingsDialogCallback {

        void onIgnoreFlagsClicked();

        void onSwitchLocationClicked();

        void onIgnoreSwitchServerFeatureFlagClicked();
    }

    /**
     * Set in onAttach only when the host activity implements the interface. When it is null, the
     * action buttons just close the dialog.
     */
    private HiddenSettingsDialogCallback callback;

    public static HiddenSettingsDialog getInstance() {
        return new HiddenSettingsDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is taken only from the activity, not from a parent fragment, so a dialog
        // shown from a fragment's child manager gets no callback unless its activity implements
        // the interface.
        if (context instanceof HiddenSettingsDialogCallback) {
            callback = (HiddenSettingsDialogCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogHiddenSettingsBinding binding = DialogHiddenSettingsBinding.inflate(inflater, container, false);
        // The token is read again each time the view is created, and it is shown exactly as
        // stored.
        binding.deviceTokenTextView.setText(PrintOSPreferences
                .getInstance(PrintOSApplication.getAppContext()).getNotificationToken());
        binding.ignoreFlags.setOnClickListener(v -> {
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            // Dismissing before the callback closes the dialog even if the callback restarts or
            // finishes the host.
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onIgnoreFlagsClicked();
            }
        });
        binding.switchLocation.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onSwitchLocationClicked();
            }
        });
        binding.ignoreSwitchServerFeatureFlag.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onIgnoreSwitchServerFeatureFlagClicked();
            }
        });
        binding.btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
