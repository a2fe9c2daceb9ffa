package com.hp.printosmobile.presentation.modules.npspopup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.UserInfoData;
import com.hp.printosmobile.databinding.NpsPopupBinding;

/**
 * The rating (NPS) pop-up: how likely the user is to recommend the product. Shown for the user
 * info that asks for it; "send" opens the survey page, and closing it tells the callback.
 */
public class NPSPopup extends DialogFragment {

    public static final String TAG = NPSPopup.class.getSimpleName();
    private static final String USER_INFO_ARG = "user_info";

    public interface NPSPopupCallback {
        void onDialogDismissed();
    }

    private NPSPopupCallback callback;

    public static NPSPopup getInstance(UserInfoData userInfoData, NPSPopupCallback callback) {
        NPSPopup popup = new NPSPopup();
        Bundle args = new Bundle();
        args.putSerializable(USER_INFO_ARG, userInfoData);
        popup.setArguments(args);
        popup.callback = callback;
        return popup;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NpsPopupBinding binding = NpsPopupBinding.inflate(inflater, container, false);
        binding.notSureButton.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.sendFeedbackButton.setOnClickListener(v -> {
            // The survey itself is a web page; the pop-up hands over to the browser.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(PrintOSPreferences.getInstance(requireContext()).getNPSUrl())));
            } catch (ActivityNotFoundException e) {
                // No browser on the device; the pop-up just closes.
            }
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callback != null) {
            callback.onDialogDismissed();
        }
    }
}
