/*
 * A dialog fragment whose whole content is a centered spinner and which the user cannot close.
 * getInstance is the intended way to make one, because it sets the non-cancelable flag before the
 * popup is shown.
 */
package com.hp.printosmobile.presentation.modules.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Blocks the main screen while a tapped notification is being handled; MainActivity dismisses it
 * once the screen the notification names is open.
 */
public class NotificationHandlingBlockingPopup extends DialogFragment {

    public static NotificationHandlingBlockingPopup getInstance() {
        NotificationHandlingBlockingPopup popup = new NotificationHandlingBlockingPopup();
        // Not cancelable, so back presses and taps outside the dialog do nothing; only a dismiss
        // call from code removes it.
        popup.setCancelable(false);
        return popup;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code with no layout resource: the frame fills the dialog, and the spinner keeps
        // its own size and is centered by the gravity in its layout params.
        FrameLayout root = new FrameLayout(inflater.getContext());
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
