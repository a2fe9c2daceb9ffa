/*
 * Shows the rate prompt and records in PrintOSPreferences the date it was shown and the user's
 * answer. The DialogManager callbacks are told when the view appears and when it goes away, so the
 * caller can track that a dialog is open.
 */
package com.hp.printosmobile.presentation.modules.rate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.utils.DialogManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Asks the user to rate the app in the store. "Rate" opens the store page, "no thanks" stops
 * asking, "later" asks again after the recurring period.
 */
public class RateDialog extends DialogFragment {

    public static final String TAG = RateDialog.class.getSimpleName();
    public static final String RATE_STATUS_RATED = "rated";
    public static final String RATE_STATUS_DECLINED = "declined";

    @BindView(R.id.rate_dialog_title)
    TextView title;

    private DialogManager.DialogManagerCallbacks callbacks;
    private Unbinder unbinder;

    public static RateDialog getInstance(DialogManager.DialogManagerCallbacks callbacks) {
        RateDialog dialog = new RateDialog();
        // Kept in a field rather than the arguments bundle, so a dialog the system recreates has
        // null callbacks; the null checks below cover that case.
        dialog.callbacks = callbacks;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Stamped every time the view is created, including after recreation, so the recurring
        // period counts from the latest showing.
        PrintOSPreferences.getInstance(inflater.getContext()).setRateDialogDateShown();
        if (callbacks != null) {
            callbacks.onDialogDisplayed();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Runs on every dismissal, whichever button closed the dialog.
        if (callbacks != null) {
            callbacks.onDialogDismissed();
        }
    }

    @OnClick(R.id.rate_button)
    void onRateButtonClicked() {
        // Saved before the store is opened, so the answer counts even when no store app is found.
        PrintOSPreferences.getInstance(requireContext()).setRateStatus(RATE_STATUS_RATED);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store on the device; the dialog just closes.
        }
        // Allows state loss so the dismiss still goes through if the activity has already saved
        // its state after startActivity.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.thanks_button)
    void onThanksButtonClicked() {
        PrintOSPreferences.getInstance(requireContext()).setRateStatus(RATE_STATUS_DECLINED);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.later_button)
    void onLaterButtonClicked() {
        // No status is saved here; the only record of this answer is the shown date set in
        // onCreateView.
        dismissAllowingStateLoss();
    }
}
