/*
 * A dialog with one checkbox for whether the feed includes resolved discussions, set from the
 * stored feed settings when its view is created. Apply compares the box with the stored value.
 * Only on a change does it write the settings back, send an analytics event and fire a refresh
 * event for the feed; both buttons then dismiss. In onStart, once the dialog exists, the window is
 * stretched to full width and given a transparent background so the layout's own background shows.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.focus.FocusFeedSettingsDataModel;
import com.hp.printosmobile.presentation.modules.focus.events.RefreshFocusFeed;

/**
 * The feed's settings, opened from the main screen's toolbar: whether resolved discussions are
 * shown. Apply saves the choice and asks the feed to load again; cancel leaves it as it was.
 */
public class FocusFeedSettingsDialog extends DialogFragment {

    public final static String TAG = FocusFeedSettingsDialog.class.getSimpleName();

    @BindView(R.id.cb_show_resolved)
    CheckBox showResolvedCheckBox;
    @BindView(R.id.cancel_button)
    View cancelButton;
    @BindView(R.id.ok_button)
    View applyButton;

    public static FocusFeedSettingsDialog getInstance() {
        return new FocusFeedSettingsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside dismisses the dialog as cancel does, so no settings are written.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog and its window can be null, for instance when the fragment is not shown as a
        // dialog, so the window is changed only when both exist.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_focus_feed_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound fields stay null until this call, so it has to come before the checkbox and
        // buttons are used.
        ButterKnife.bind(this, view);

        // The box starts at the stored value.
        FocusFeedSettingsDataModel settings = PrintOSPreferences.getInstance(getContext()).getFocusFeedSettings();
        showResolvedCheckBox.setChecked(settings.isResolved());

        // dismissAllowingStateLoss lets the click close the dialog even after the activity's state
        // was saved, where dismiss would throw.
        cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
        // The work is done before dismissing, while the checkbox is still bound and readable.
        applyButton.setOnClickListener(v -> {
            onApplyClicked();
            dismissAllowingStateLoss();
        });
    }

    /**
     * The settings are read again rather than kept from onViewCreated, so the comparison is with
     * what is stored now. Example: stored true and box unchecked gives setResolved(false), a save,
     * an event with value "false" and a refresh.
     */
    private void onApplyClicked() {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(getContext());
        FocusFeedSettingsDataModel settings = preferences.getFocusFeedSettings();
        boolean showResolved = showResolvedCheckBox.isChecked();
        // Nothing changed: the feed stays as it is.
        if (settings.isResolved() == showResolved) {
            return;
        }
        settings.setResolved(showResolved);
        preferences.saveFocusFeedSettings(settings);
        Analytics.sendEvent("Focus settings show resolved", String.valueOf(showResolved));
        // Fired last, after the new value is saved, so a feed that reloads on this event reads the
        // new setting.
        RefreshFocusFeed.fireSticky();
    }
}
