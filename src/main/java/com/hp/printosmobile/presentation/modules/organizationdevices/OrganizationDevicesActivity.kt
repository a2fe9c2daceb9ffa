/*
 * Hosts the organization devices screens: it asks the shared view-model object to load data,
 * renders the Compose navigator, and opens the press name change dialog for the selected device
 * when the navigator's callback fires. The shared state is cleared when the activity is destroyed.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.devicedetails.devicenamechange.PressNameChangeDialog
import com.hp.printosmobile.presentation.modules.organizationdevices.components.OrganizationDevicesNavigator

class OrganizationDevicesActivity : BaseActivity() {

    companion object{
        const val UNASSIGNED_SITE_ID = "unassigned"
        const val UNASSIGNED_SITE_NAME = "Unassigned"
        const val SPACER_LIST_ITEM_ID = "spacer"
        const val EMPTY_FIELD_DASH = "-"
        const val TAG = "OrganizationDevicesActivity"
        const val EDIT_PRESS_NAME_DIALOG_TAG = "Name change"

        /**
         * Logs a screen-view analytics event before launching the activity.
         */
        fun startActivity(context: Context) {
            Analytics.sendEvent("view screen", "organization devices")
            val intent = Intent(context, OrganizationDevicesActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * This is a singleton object, not a per-activity instance, so its state outlives the activity
     * unless reset.
     */
    val viewModel = OrganizationDevicesViewModel
    override fun isDataBindingEnabled(): Boolean {
        return true
    }

    override fun getLayoutResource(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is requested on every onCreate, including recreation, because savedInstanceState
        // is never checked.
        viewModel.getData()
        setContent {
            // The trailing lambda is the navigator's callback for opening the name change dialog.
            OrganizationDevicesNavigator( this){
                openDialog()
            }
        }
    }

    fun openDialog() {
        // With no device selected, all four values are null and are passed to the dialog factory
        // as they are.
        val deviceId = viewModel.selectedDevice.value?.deviceId
        val serialNumber = viewModel.selectedDevice.value?.serialNumber
        val deviceModel = viewModel.selectedDevice.value?.deviceModel
        val deviceName = viewModel.selectedDevice.value?.deviceName
        val pressNameChangeDialog = PressNameChangeDialog.getInstance(
            deviceId,
            serialNumber,
            deviceModel,
            deviceName)
        pressNameChangeDialog.show(supportFragmentManager, EDIT_PRESS_NAME_DIALOG_TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reset keeps the singleton from carrying this screen's data into the next launch.
        viewModel.reset()
    }
}
