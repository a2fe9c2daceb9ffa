package com.hp.printosmobile.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.UserInfoData;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.HiddenSettingsDialog;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.rate.RateDialog;

/**
 * Shows the app's dialogs and holds the callbacks a screen gets from them.
 */
public class DialogManager {

    private DialogManager() {
    }

    /**
     * What the main screen hears from the dialogs it shows.
     */
    public interface DialogManagerCallbacks {

        void onDialogDisplayed();

        void onDialogDismissed();

        /**
         * The user agreed to the ranking popup's offer to open the ranking leaderboard.
         */
        void onRankingPopupAgreeSelected();
    }

    /**
     * Adds the dialog to the activity's fragments under tag; allowed after the state is saved.
     * Nothing happens when context is not a FragmentActivity.
     */
    public static void openDialog(DialogFragment dialog, Context context, String tag) {
        if (dialog == null || !(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, tag)
                .commitAllowingStateLoss();
    }

    /**
     * The hidden settings; their choices go to the activity when it implements
     * {@link HiddenSettingsDialog.HiddenSettingsDialogCallback}.
     */
    public static void displayHiddenSettingsPopup(Context context) {
        openDialog(HiddenSettingsDialog.getInstance(), context, HiddenSettingsDialog.TAG);
    }

    /**
     * The dialogs the main screen shows once its data is in: the rate dialog when it is due (never
     * answered and the recurring period since it was last shown has passed). Returns whether a
     * dialog was shown. afterNPS: the NPS pop-up was not available, so this comes in its place;
     * showSwitchToCorporate: the Indigo corporate view can be offered.
     */
    public static boolean displayDialogs(BusinessUnitViewModel businessUnitViewModel, DialogManagerCallbacks callbacks,
                                         boolean afterNPS, boolean showSwitchToCorporate) {
        if (!(callbacks instanceof FragmentActivity)) {
            return false;
        }
        PrintOSPreferences preferences = PrintOSPreferences.getInstance((Context) callbacks);
        if (TextUtils.isEmpty(preferences.getRateStatus())
                && preferences.getRateDialogNumberOfDaysSinceLastShown() >= preferences.getRateDialogRecurringPeriod()) {
            openDialog(RateDialog.getInstance(callbacks), (Context) callbacks, RateDialog.TAG);
            return true;
        }
        return false;
    }

    /**
     * The rating (NPS) pop-up for the user info that asks for it; its dismissal goes to the
     * activity when it implements {@link NPSPopup.NPSPopupCallback}.
     */
    public static void displayNPSPopup(Context context, UserInfoData userInfoData) {
        openDialog(NPSPopup.getInstance(userInfoData,
                context instanceof NPSPopup.NPSPopupCallback ? (NPSPopup.NPSPopupCallback) context : null), context, NPSPopup.TAG);
    }

    /**
     * The country lookup of the sign-in service's DNS record; the lookup itself is
     * {@link com.hp.printosmobile.utils.NSLookupTask}, which reports the location (null on
     * failure) on the main thread.
     */
    public static class NSLookupTask {

        private final com.hp.printosmobile.utils.NSLookupTask task;

        public NSLookupTask(BaseActivity activity, com.hp.printosmobile.utils.NSLookupTask.AsyncResponse delegate) {
            task = new com.hp.printosmobile.utils.NSLookupTask(activity, delegate);
        }

        public void execute() {
            task.execute();
        }
    }
}
