/*
 * Runs the beat-coin recognition screen under Robolectric with a Compose test rule, against a
 * backend seeded with users and coin accounts. start merges each test's files over a list of four
 * users. openScreen launches RecognitionActivity and waits for Compose to go idle. Checks then go
 * through the UI by text or read RecognitionViewModel's state values directly. Balances are read
 * back from the backend's coin_accounts store, and sent transactions from userRemotePreferences.
 */
package com.hp.printosmobile.presentation.modules.recognition

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import backendstandin.Backend
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Sending beat coins to a colleague, as the recognition screen does it: the colleagues of the
 * organization are listed, one is picked, an amount is chosen, and the coins leave the user's
 * store balance for the colleague's; the month's sending is kept in the user's remote preferences.
 */
@RunWith(RobolectricTestRunner::class)
class RecognitionTest {

    @get:Rule
    val dataDir = TemporaryFolder()

    /**
     * An empty compose rule launches nothing itself; Robolectric builds the activity, and the rule
     * only finds and drives its Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Null until start runs, hence the safe call in stopBackend.
     */
    private var backend: Backend? = null

    @After
    fun stopBackend() {
        backend?.stop()
    }

    private fun start(files: Map<String, String>) {
        // Adds two colleagues in org-1 and one user in org-2 next to the signed-in user. With map
        // plus, a test's own files win on any shared key.
        backend = MenuTestSupport.startSignedIn(dataDir.root.toPath(), mapOf(
            "users" to "[" + MenuTestSupport.USER + ","
                    + "{\"userName\": \"ben@example.com\", \"password\": \"ben-secret\", \"user\": {\"userId\": \"user-2\","
                    + " \"firstName\": \"Ben\", \"lastName\": \"Baker\"}, \"context\": {\"id\": \"org-1\"}},"
                    + "{\"userName\": \"cleo@example.com\", \"password\": \"cleo-secret\", \"user\": {\"userId\": \"user-3\","
                    + " \"firstName\": \"Cleo\", \"lastName\": \"Cruz\"}, \"context\": {\"id\": \"org-1\"}},"
                    + "{\"userName\": \"otto@example.com\", \"password\": \"otto-secret\", \"user\": {\"userId\": \"user-9\","
                    + " \"firstName\": \"Otto\", \"lastName\": \"Other\"}, \"context\": {\"id\": \"org-2\"}}]"
        ) + files)
    }

    /**
     * Jackson's asInt yields 0 when the balance field is missing.
     */
    private fun balanceOf(userId: String): Int =
        backend!!.store().find("coin_accounts", "userId", userId).path("balance").asInt()

    /**
     * The all-nodes query turns absence into false, where onNodeWithText would fail an assertion
     * instead.
     */
    private fun shown(text: String): Boolean =
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openScreen(): RecognitionActivity {
        val activity = Robolectric.buildActivity(RecognitionActivity::class.java).setup().get()
        // Waits for the first composition to finish before anything is looked up.
        compose.waitForIdle()
        return activity
    }

    @Test
    fun sendCoinsToAColleague() {
        // The sender holds 40 coins and the colleague user-2 holds 5.
        start(mapOf("coin_accounts" to "[{\"userId\": \"user-1\", \"balance\": 40}, {\"userId\": \"user-2\", \"balance\": 5}]"))

        openScreen()
        // The first visit shows the onboarding; its button leads to the colleagues.
        compose.onNodeWithText("Let's start").performSemanticsAction(SemanticsActions.OnClick)
        MenuTestSupport.waitFor { shown("Ben Baker") }
        // The user's own name and another organization's users are not offered.
        assertEquals(false, shown("Dana Demo"))
        assertEquals(false, shown("Otto Other"))

        compose.onNodeWithText("Ben Baker").performSemanticsAction(SemanticsActions.OnClick)
        // Drives the slider through its SetProgress action; a value of 5 is the amount taken from
        // the sender.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
        // The colleague gets twice what leaves the user's balance.
        compose.onNodeWithText("Send 10 beat coins to Ben Baker").performSemanticsAction(SemanticsActions.OnClick)

        MenuTestSupport.waitFor { shown("Fantastic!") }
        // The sender goes from 40 - 5 = 35, and the colleague from 5 + 10 = 15.
        assertEquals(35, balanceOf("user-1"))
        assertEquals(15, balanceOf("user-2"))
        val saved = backend!!.store().find("userRemotePreferences", "userId", "user-1")
        // The saved transaction records the 5 taken, not the 10 received.
        val transaction = saved.path("data").path("recognition").path("transactions")[0]
        assertEquals("user-2", transaction.path("userId").asText())
        assertEquals(5, transaction.path("amount").asInt())
        // After the send, the onboarding is marked as seen.
        assertEquals(true, PrintOSPreferences.getInstance().recognitionNotFirstVisit)
    }

    @Test
    fun onlyThisMonthsSendingCountsAndTheAmountIsCappedByWhatIsLeft() {
        // One timestamp falls on the 1st of the current month at hour 9 and the other on the 2nd
        // of the previous month, so only the first is inside this month.
        val format = DateTimeFormatter.ofPattern("d/M/yyyy H:mm:ss")
        val thisMonth = LocalDateTime.now().withDayOfMonth(1).withHour(9).format(format)
        val lastMonth = LocalDateTime.now().minusMonths(1).withDayOfMonth(2).format(format)
        // The sender holds 50 coins, with 70 already sent this month and 50 last month.
        start(mapOf(
            "coin_accounts" to "[{\"userId\": \"user-1\", \"balance\": 50}, {\"userId\": \"user-3\", \"balance\": 0}]",
            "userRemotePreferences" to "[{\"userId\": \"user-1\", \"data\": {\"recognition\": {\"transactions\": ["
                    + "{\"timestamp\": \"$thisMonth\", \"userId\": \"user-2\", \"amount\": 70},"
                    + "{\"timestamp\": \"$lastMonth\", \"userId\": \"user-3\", \"amount\": 50}]}}}]"))
        // Skips the onboarding so the colleague list loads directly.
        PrintOSPreferences.getInstance().setRecognitionNotFirstVisit(true)

        val activity = openScreen()
        // Reads the model from the activity's ViewModelStore to inspect its state.
        val viewModel = ViewModelProvider(activity)[RecognitionViewModel::class.java]
        // Both the balance load and the members load must finish before the computed values are
        // checked.
        MenuTestSupport.waitFor { !viewModel.loading.value && !viewModel.loadingMembers.value }
        // A monthly cap of 100 with 70 sent this month leaves 30; last month's 50 does not count.
        assertEquals(70, viewModel.transferred.value)
        assertEquals(30, viewModel.available.value)
        assertEquals(RecognitionViewModel.AmountsErrors.SUCCESS, viewModel.message.value)

        // Asking for more than is left sends only what is left.
        viewModel.transferCoins("user-3", 45)
        // dialogVisible marks the transfer's end, after which the balances are read.
        MenuTestSupport.waitFor { viewModel.dialogVisible.value }
        assertEquals(20, balanceOf("user-1"))
        assertEquals(60, balanceOf("user-3"))
        // transferred can update after the balances do, so it is awaited: 70 + 30 = 100.
        MenuTestSupport.waitFor { viewModel.transferred.value == 100 }
        assertEquals(0, viewModel.available.value)
        assertEquals(RecognitionViewModel.AmountsErrors.NO_AVAILABLE, viewModel.message.value)
    }

    @Test
    fun anEmptyStoreBalanceLeavesNothingToSend() {
        // Only the sender's account exists, and it holds 0 coins.
        start(mapOf("coin_accounts" to "[{\"userId\": \"user-1\", \"balance\": 0}]"))
        PrintOSPreferences.getInstance().setRecognitionNotFirstVisit(true)

        val activity = openScreen()
        val viewModel = ViewModelProvider(activity)[RecognitionViewModel::class.java]
        MenuTestSupport.waitFor { !viewModel.loading.value && !viewModel.loadingMembers.value }
        // The empty balance is reported as text on screen as well as in the model's message.
        MenuTestSupport.waitFor { shown("You have no beat coins to send.") }
        assertEquals(RecognitionViewModel.AmountsErrors.NO_STORE_BALANCE_NO_AVAILABLE, viewModel.message.value)
    }
}
