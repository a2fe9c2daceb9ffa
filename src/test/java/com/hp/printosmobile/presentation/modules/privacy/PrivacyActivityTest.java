/*
 * Checks the first-run privacy consent flow from start to finish under Robolectric. Before each
 * test, a local backend is started in a temporary folder with one account, and that account is
 * signed in through the login service. The test opens the consent screen the way the navigator
 * does and waits for its web view to get content. It then taps continue and expects the main
 * screen to start, the data-collection step to be marked complete and the first stored consent to
 * grant app analytics. The backend is stopped after each test.
 */
package com.hp.printosmobile.presentation.modules.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.datacollection.DataCollectionViewModel;
import com.hp.printosmobile.presentation.modules.login.LoginMoreInfoActivity;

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

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static final String MAIN_ACTIVITY = "com.hp.printosmobile.presentation.modules.main.MainActivity";

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        // Seeds exactly one account; the login call below uses the same credentials, so the two
        // must change together.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"lee@example.com\", \"password\": \"lee-secret\","
                        + " \"user\": {\"userId\": \"u3\"}, \"context\": {\"id\": \"org-3\"}}]"));
        // toBlocking().single() waits for the login observable's one result, so the session exists
        // before any test body runs; it throws if the login emits nothing or more than one item.
        PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "lee@example.com", "password", "lee-secret")).toBlocking().single();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void onFirstRunTheConsentIsAskedRecordedAndTheMainScreenFollows() throws Exception {
        // Precondition: on a fresh data folder the data-collection screen is still due; the same
        // call must turn false once consent is saved.
        assertTrue(DataCollectionViewModel.showDataCollectionScreen());

        LoginMoreInfoActivity caller = Robolectric.buildActivity(LoginMoreInfoActivity.class).setup().get();
        Navigator.openPrivacyConsent(caller);
        // openPrivacyConsent only starts an activity from the caller; Robolectric records that
        // intent instead of launching it, so it is read from the caller's shadow and used to build
        // the consent screen by hand.
        Intent consentIntent = shadowOf(caller).getNextStartedActivity();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, consentIntent).setup().get();

        ShadowWebView webView = shadowOf((WebView) privacy.findViewById(R.id.mobile_privacy_content_web_view));
        // The content arrives asynchronously, so the test polls until the web view has been given
        // data with a base URL before checking that it is not empty.
        StartTestSupport.waitFor(() -> webView.getLastLoadDataWithBaseURL() != null);
        assertFalse(webView.getLastLoadDataWithBaseURL().data.isEmpty());

        privacy.findViewById(R.id.mobile_privacy_continue_button).performClick();
        // Waiting for the screen to finish keeps the assertions below from racing the work the
        // continue button starts.
        StartTestSupport.waitFor(privacy::isFinishing);

        assertEquals(MAIN_ACTIVITY, shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(privacy);
        assertTrue(preferences.isDataCollectionCompleted());
        assertFalse(DataCollectionViewModel.showDataCollectionScreen());
        // Index 0 assumes the stored list holds the consent just recorded.
        assertTrue(preferences.getMobilePrivacyConsentList().get(0).getAppAnalyticsConsent());
    }
}
