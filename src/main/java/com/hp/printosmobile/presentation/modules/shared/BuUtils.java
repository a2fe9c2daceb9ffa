package com.hp.printosmobile.presentation.modules.shared;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

/**
 * Helpers for switching between business units.
 */
public class BuUtils {

    private BuUtils() {
    }

    /**
     * Asks the user to confirm the switch to the 3D division; onConfirm runs on confirmation,
     * cancelling leaves the current division.
     */
    public static void displaySwitchToThreeDDialog(FragmentManager fragmentManager, View.OnClickListener onConfirm) {
        if (fragmentManager == null) {
            return;
        }
        Context context = PrintOSApplication.getAppContext();
        HPDialog.Builder.create()
                .setTitle(context.getString(R.string.bu_switch_to_three_d_title))
                .setBody(context.getString(R.string.bu_switch_to_three_d_message))
                .setPositiveButton(context.getString(R.string.bu_switch_to_three_d_confirm), onConfirm)
                .setNegativeButton(context.getString(R.string.bu_switch_to_three_d_cancel), null)
                .setButtonStyle(HPDialog.Builder.STYLE_1)
                .build()
                .show(fragmentManager);
    }
}
