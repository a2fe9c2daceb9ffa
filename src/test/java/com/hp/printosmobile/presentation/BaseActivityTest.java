/*
 * Checks what happens when a signed-in user's session expires while a screen is open. The backend
 * expires every session, and later calls are refused as UNAUTHORIZED. The app must send exactly
 * one authenticator broadcast, clear the logged-in flag and move the open screen to LoginActivity.
 * Each test gets a fresh backend in a temporary folder and signs in before any screen is built;
 * the backend is stopped afterwards.
 */
package com.hp.printosmobile.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.login.LoginMoreInfoActivity;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.AuthenticationInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        // startBackend first drops the app singletons left by earlier tests. It then writes
        // users.json into the folder and points the server preference at the backend, so the login
        // below goes there.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"sam@example.com\", \"password\": \"sam-secret\","
                        + " \"user\": {\"userId\": \"u1\"}, \"context\": {\"id\": \"org-1\"}}]"));
        // toBlocking().single() waits for the login answer, so the session exists before a screen
        // is built; a failed login throws here and fails the setup.
        PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "sam@example.com", "password", "sam-secret")).toBlocking().single();
        // The logged-in flag is set directly; the test later checks that the sign-out cleared it.
        PrintOSPreferences.getInstance(ApplicationProvider.getApplicationContext()).setLoggedIn(true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void refusedRequestsValidateTheSessionOnceAndAnUnauthorizedValidationReturnsToSignIn() throws Exception {
        LoginMoreInfoActivity screen = Robolectric.buildActivity(LoginMoreInfoActivity.class).setup().get();
        // Sessions are expired only after the screen is set up, so both calls below are refused.
        backend.expireSessions();

        // Two later calls are refused; the session is validated after the first only.
        callRefused();
        callRefused();

        // waitFor runs the main looper until the screen finishes, failing after a minute.
        StartTestSupport.waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // No second started activity: two refusals opened LoginActivity only once.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Two refused calls but one AUTHENTICATOR_INTENT_ACTION broadcast; a count of 2 would mean
        // each refusal triggered its own validation.
        assertEquals(1, shadowOf(PrintOSApplication.getInstance()).getBroadcastIntents().stream()
                .filter(i -> AuthenticationInterceptor.AUTHENTICATOR_INTENT_ACTION.equals(i.getAction()))
                .count());
        assertFalse(PrintOSPreferences.getInstance(screen).isLoggedIn());
    }

    /**
     * The blocking call must end in an APIException of kind UNAUTHORIZED. A successful call throws
     * AssertionError, which the catch does not swallow because it is not an APIException.
     */
    private static void callRefused() {
        try {
            PrintOSApplication.getApiServicesProvider().getUserDataService().getUser().toBlocking().single();
            throw new AssertionError("the call was not refused");
        } catch (APIException e) {
            assertTrue(e.getKind() == APIException.Kind.UNAUTHORIZED);
        }
    }
}
