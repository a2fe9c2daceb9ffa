/*
 * Checks the sign-in screen against a local Backend that holds one user. Submitting that user's
 * password finishes the screen, starts the main screen, marks the user as signed in and leaves a
 * session cookie. A wrong password shows the wrong-credentials message and changes none of these.
 * Each test builds a fresh LoginActivity after the Backend has started and stops the Backend
 * afterwards.
 */
package com.hp.printosmobile.presentation.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backendstandin.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Compared as a string with the class name of the started intent's component.
     */
    private static final String MAIN_ACTIVITY = "com.hp.printosmobile.presentation.modules.main.MainActivity";

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    private LoginActivity login;

    @Before
    public void start() throws Exception {
        // One account; the tests sign in as it with either its password or a wrong one.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
                        + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\", \"email\": \"pat@example.com\"},"
                        + " \"context\": {\"id\": \"org-9\", \"name\": \"Pat's Prints\"}}]"));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signInWithAUserOfTheDataOpensTheMainScreen() throws Exception {
        submitSignInForm("pat@example.com", "pat-secret");

        // Success shows as the screen finishing; waitFor polls until it does.
        StartTestSupport.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MAIN_ACTIVITY, next.getComponent().getClassName());
        assertTrue(PrintOSPreferences.getInstance(login).isLoggedIn());
        assertTrue(SessionManager.getInstance(login).hasCookie());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenSaysSo() throws Exception {
        submitSignInForm("pat@example.com", "not-the-password");

        // Right after submitting, the latest dialog is still the form. The wait holds until the
        // latest dialog has the message view that the checks read.
        StartTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message_text_view) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(login.getString(R.string.login_wrong_credentials),
                ((TextView) popup.findViewById(R.id.message_text_view)).getText().toString());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PrintOSPreferences.getInstance(login).isLoggedIn());
        assertFalse(SessionManager.getInstance(login).hasCookie());
    }

    /**
     * The sign-in button opens the form as an AlertDialog, and its positive button submits the
     * typed values.
     */
    private void submitSignInForm(String userName, String password) {
        login.findViewById(R.id.btn_sign_in).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.sign_in_user_name)).setText(userName);
        ((EditText) form.findViewById(R.id.sign_in_password)).setText(password);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
