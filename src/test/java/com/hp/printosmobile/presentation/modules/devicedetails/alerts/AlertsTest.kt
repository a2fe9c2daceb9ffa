/*
 * Checks the ordering from AlertsModel.COMPARATOR and the AlertsCard view. Clicking a card row
 * must open LFProAlertsActivity, whose Compose content is read through the empty Compose rule. The
 * card is added by hand to a plain host activity's content frame, so no device details screen is
 * involved.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.alerts

import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.recyclerview.widget.RecyclerView
import backendstandin.Backend
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsCard
import com.hp.printosmobile.presentation.modules.devicedetails.AlertsModel
import com.hp.printosmobile.presentation.modules.devicedetails.DevicesTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The alerts card of a Latex printer lists its alerts, most severe first, and tapping one
 * opens the alerts screen with every alert.
 */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The empty Compose rule starts no activity of its own; it finds the Compose nodes of the
     * activity launched later in the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private var backend: Backend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    /**
     * Builds an alert stamped minutesAgo before now: 30 minutes puts the time 1,800,000 ms back.
     */
    private fun alert(msg: String, severity: String, minutesAgo: Long) = AlertsModel().apply {
        this.msg = msg
        alertType = AlertsModel.AlertType.from(severity)
        timeStamp = Date(System.currentTimeMillis() - minutesAgo * 60_000)
    }

    @Test
    fun tappingAnAlertOfTheCardOpensTheAlertsScreen() {
        backend = DevicesTestSupport.start(folder.root.toPath(), mapOf())
        val alerts = mutableListOf(
            alert("Cyan cartridge low", "warning", 5),
            alert("Printhead 2 failed", "error", 30),
            alert("Maintenance due soon", "info", 60)
        )
        // The error alert sorts first although it is not the newest, so for these three alerts
        // severity outranks time.
        alerts.sortWith(AlertsModel.COMPARATOR)
        assertEquals("Printhead 2 failed", alerts[0].msg)

        // The card as the Latex details show it; its arrow expands it into the full list.
        val details = DevicesTestSupport.host()
        val card = AlertsCard(details)
        details.findViewById<FrameLayout>(android.R.id.content)!!.addView(card)
        card.setAlerts(alerts)
        // The arrow is clicked before the layout, so the list is already expanded when its rows
        // are bound.
        card.findViewById<android.view.View>(R.id.expand_arrow)!!.performClick()
        DevicesTestSupport.layout(details.window.decorView)

        val list = card.findViewById<RecyclerView>(R.id.alerts_list)!!
        assertEquals(3, list.adapter!!.itemCount)
        // Clicks the second row; the screen it opens is expected to list all three alerts, not
        // only the one tapped.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The returned activity is not kept; the Compose rule reads its content after waitForIdle.
        DevicesTestSupport.launchStarted(LFProAlertsActivity::class.java)
        compose.waitForIdle()
        compose.onNodeWithText("Cyan cartridge low").assertExists()
        compose.onNodeWithText("Printhead 2 failed").assertExists()
        compose.onNodeWithText("Maintenance due soon").assertExists()
    }
}
