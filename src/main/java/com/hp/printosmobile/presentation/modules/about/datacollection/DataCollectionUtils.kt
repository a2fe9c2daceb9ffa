/*
 * Offers one static helper that shows a non-cancelable privacy data-collection dialog, whose
 * positive button opens DataCollectionSettingsActivity and whose negative button has no handler.
 */
package com.hp.printosmobile.presentation.modules.about.datacollection

import androidx.appcompat.app.AppCompatActivity
import com.hp.printosmobile.R
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

class DataCollectionUtils {
    companion object {
        @JvmStatic
        fun showPopup(context: AppCompatActivity) {
            // All three labels come from the passed activity's string resources before the dialog
            // is built.
            val manageSettings: String = context.getString(R.string.mobile_privacy_manage_settings)
            val popupMessage: String = context.getString(R.string.mobile_privacy_data_collection_popup_message)
            val cancel: String = context.getString(R.string.dialog_cancel)

            var dialogBuilder = HPDialog.Builder.create()
                    .setBody(popupMessage)
                    .setPositiveButton(manageSettings) {
                        DataCollectionSettingsActivity.startActivity(context)
                    }
                    .setNegativeButton(cancel, null)
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
            // Showing through supportFragmentManager is why the parameter must be an
            // AppCompatActivity rather than any Context.
            dialogBuilder.build().show(context.supportFragmentManager)
        }

    }
}
