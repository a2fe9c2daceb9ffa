/*
 * Drives the account-removal form built from the intent its startActivity records on a plain
 * activity, against a signed-in backend with no extra files. With both toggles checked, a
 * different address leaves submit disabled and the signed-in user name enables it. Submitting must
 * store one contact request with the removal subject and the user id, after which the screen shows
 * its confirmation text.
 */
package com.hp.printosmobile.presentation.modules.about.deleteaccount

import android.app.Activity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import backendstandin.Backend
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @get:Rule
    val dataDir = TemporaryFolder()

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = MenuTestSupport.startSignedIn(dataDir.root.toPath(), mapOf())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun requestTheAccountsRemoval() {
        // As the About screen's "Remove account" opens it.
        val about = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeleteAccountActivity.startActivity(about)
        // The recorded intent builds the screen; the Compose rule finds its nodes without holding
        // a reference to it.
        Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(about).nextStartedActivity).setup()

        // Both confirmations and someone else's address: the request cannot be sent yet.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onNode(hasSetTextAction()).performTextInput("someone.else@example.com")
        compose.onNodeWithText("Submit request").assertIsNotEnabled()

        // performTextInput adds to the field's text, so it is cleared before the right address is
        // typed.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(MenuTestSupport.USER_NAME)
        // MenuTestSupport.USER_NAME is the signed-in user's name; matching it is what enables the
        // button.
        compose.onNodeWithText("Submit request").assertIsEnabled().performClick()

        // The request reaches the backend off the test thread, so the test polls the store until
        // one record exists.
        MenuTestSupport.waitFor { backend.store().count("contact_requests") == 1 }
        val request = backend.store().list("contact_requests")[0]
        assertEquals("Remove PrintOS User Account Request", request.path("subject").asText())
        // The user id only has to appear somewhere in the request JSON, not in a particular field.
        assertTrue(request.toString().contains("user-1"))
        // waitForIdle lets Compose recompose after the answer before the confirmation text is
        // looked up.
        compose.waitForIdle()
        compose.onNodeWithText("Remove the sign-in account").assertExists()
    }
}
