/*
 * Checks the end-user licence screen, opened in accept mode for a user the backend marks as
 * needing acceptance. The backend's licence text must load into the screen's web view, and tapping
 * agree must finish the screen with EULA_RESULT_CODE and IS_EULA_ACCEPTED set. The test then asks
 * the backend to validate and expects the flag to be cleared, which shows the acceptance was sent
 * and not only reported to the caller. Before each test, a user is signed in through the app's own
 * login service.
 */
package com.hp.printosmobile.presentation.modules.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import backendstandin.Backend;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class EulaActivityTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signInAUserWhoMustAccept() throws Exception {
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"kim@example.com\", \"password\": \"kim-secret\","
                        + " \"user\": {\"userId\": \"u2\", \"needToAcceptEula\": true}, \"context\": {\"id\": \"org-2\"}}]",
                "eula", "[{\"language\": \"en\", \"eulaVersion\": \"7\", \"privacyVersion\": \"4\","
                        + " \"text\": \"<p>Terms of the test</p>\"}]"));
        UserData signedIn = PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "kim@example.com", "password", "kim-secret")).toBlocking().single().body();
        // Guards the premise: without the flag set at sign-in, the later check that it is cleared
        // would prove nothing.
        assertTrue(signedIn.getUser().isNeedToAcceptEula());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void acceptingTheEulaIsSentAndReportedToTheCaller() throws Exception {
        // As the main screen opens it for a user who still has to accept.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EulaActivity.class)
                .putExtra("ACCEPT_EULA_TERMS", true);
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, intent).setup().get();

        ShadowWebView webView = shadowOf((WebView) eula.findViewById(R.id.eula_web_view));
        // The text loads asynchronously, so the test waits for the web view's last
        // loadDataWithBaseURL call before reading the content.
        StartTestSupport.waitFor(() -> webView.getLastLoadDataWithBaseURL() != null);
        assertTrue(webView.getLastLoadDataWithBaseURL().data.contains("Terms of the test"));

        eula.findViewById(R.id.tv_agree_button).performClick();
        // The test waits until the screen is finishing before it reads the result, since the agree
        // handling may complete after the click returns.
        StartTestSupport.waitFor(eula::isFinishing);

        assertEquals(EulaActivity.EULA_RESULT_CODE, shadowOf(eula).getResultCode());
        assertTrue(shadowOf(eula).getResultIntent().getBooleanExtra("IS_EULA_ACCEPTED", false));
        Response<UserData> validated = PrintOSApplication.getApiServicesProvider().getLoginService()
                .validate().toBlocking().single();
        // Asked anew, the backend no longer requires acceptance, so the agreement reached the
        // server.
        assertFalse(validated.body().getUser().isNeedToAcceptEula());
    }
}
