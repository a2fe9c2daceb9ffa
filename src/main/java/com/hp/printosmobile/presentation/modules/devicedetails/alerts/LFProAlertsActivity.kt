/*
 * Hosts the alert details screen. It reads the alert list, the highlighted position, and the
 * device name and serial number from the launching intent's extras, then logs a screen-view
 * analytics event. All of these go to AlertsNavigator as Compose content, and sharing is routed
 * back through shareImage with the alerts panel's share action.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.alerts

import android.os.Bundle
import androidx.activity.compose.setContent
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsModel
import com.hp.printosmobile.presentation.modules.devicedetails.LatexDeviceDetailsV2Activity

class LFProAlertsActivity : BaseActivity() {

    companion object {
        const val ARG_ALERTS_LIST = "alerts"
        const val ARG_ALERT_POSITION = "position"
        const val ARG_DEVICE_NAME = "deviceName"
        const val ARG_DEVICE_SERIAL_NUMBER = "deviceSerialNumber"
    }

    /**
     * getSerializable returns a plain Serializable, so the cast is unchecked; when the extra is
     * missing, the list falls back to empty.
     */
    @Suppress("UNCHECKED_CAST")
    private val alerts: List<AlertsModel> by lazy {
        (intent.extras?.getSerializable(ARG_ALERTS_LIST) ?: emptyList<AlertsModel>()) as List<AlertsModel>
    }

    /**
     * The index defaults to 0 when the extras or the position entry are absent.
     */
    private val highlightedAlertIndex: Int by lazy {
        intent.extras?.getInt(ARG_ALERT_POSITION, 0) ?: 0
    }

    private val deviceName: String by lazy {
        intent.extras?.getString(ARG_DEVICE_NAME) ?: ""
    }

    private val deviceSerialNumber: String by lazy {
        intent.extras?.getString(ARG_DEVICE_SERIAL_NUMBER) ?: ""
    }

    override fun getLayoutResource(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This event is sent on every onCreate, including recreation after a configuration change.
        onOpenScreen()

        setContent {
            AlertsNavigator(
                alerts,
                highlightedAlertIndex,
                deviceName,
                deviceSerialNumber,
                { storageUri, title, message ->
                    shareImage(
                        storageUri,
                        title,
                        message,
                        { LatexDeviceDetailsV2Activity.LatexPanel.ALERTS.getShareAction() }
                    )
                },
                this
            )
        }
    }

    private fun onOpenScreen() {
        Analytics.sendEvent("view screen", "LFPro Alerts details")
    }

    override fun isDataBindingEnabled(): Boolean {
        return true
    }
}
