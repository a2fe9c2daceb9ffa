/*
 * A non-cancelable dialog fragment that shows only a centered spinner while a redirect runs.
 * Obtain it through getInstance, which sets the flag that keeps it on screen until code dismisses
 * it.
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
 * Blocks the main screen while a shared link is being opened; MainActivity dismisses it once the link
 * is handled.
 */
public class ShareRedirectBlockingPopup extends DialogFragment {

    public static ShareRedirectBlockingPopup getInstance() {
        ShareRedirectBlockingPopup popup = new ShareRedirectBlockingPopup();
        // With cancelable false, the back key and outside taps leave the popup open.
        popup.setCancelable(false);
        return popup;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout resource is inflated; a frame wraps a spinner, which is centered by its layout
        // params' gravity.
        FrameLayout root = new FrameLayout(inflater.getContext());
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
