/*
 * Shows a dialog with the data-collection popup message. Its positive button opens
 * DataCollectionSettingsActivity, and its negative button only closes the dialog.
 */
package com.hp.printosmobile.presentation.modules.datacollection

import androidx.appcompat.app.AppCompatActivity

import com.hp.printosmobile.R
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

class DataCollectionUtils {
    companion object {
        @JvmStatic
        fun showPopup(context: AppCompatActivity) {
            val manageSettingsBtnText = context.getString(R.string.mobile_privacy_manage_settings)
            val message = context.getString(R.string.mobile_privacy_data_collection_popup_message)
            val cancelBtnText = context.getString(R.string.dialog_cancel)
            val hpDialog = HPDialog.Builder.create()
                .setBody(message)
                .setPositiveButton(manageSettingsBtnText) {
                    DataCollectionSettingsActivity.startActivity(context)
                }
                .setNegativeButton(cancelBtnText, null)
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .build()
            // Needs an AppCompatActivity because the dialog is shown through its support fragment
            // manager.
            hpDialog.show(context.supportFragmentManager)
        }
    }
}
