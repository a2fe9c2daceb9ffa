package com.hp.printosmobile.utils;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.HiddenSettingsDialog;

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
