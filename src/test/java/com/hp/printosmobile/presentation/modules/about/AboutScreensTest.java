/*
 * Signs in through MenuTestSupport as a user whose marketing consent is false and non-marketing
 * consent true, with an English EULA entry on the backend. Each screen is started through its own
 * start method on a plain host activity. The intent the host's shadow records is then built into
 * the real activity with Robolectric. The first test checks the terms and licence pages loaded
 * into their WebViews, then changes a consent and checks what the store holds. The second test
 * compares the About screen's Compose text with the installed version name.
 */
package com.hp.printosmobile.presentation.modules.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.test.core.app.ApplicationProvider;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.about.datacollection.DataCollectionSettingsActivity;
import com.hp.printosmobile.presentation.modules.about.eula.PrivacyActivity;
import com.hp.printosmobile.presentation.modules.about.thirdpartylicensing.ThirdPartyLicensingNoticeActivity;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;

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
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The screens the About screen's more-options menu opens, each started with the intent
 * AboutV2Activity builds for it (the About screen itself enters with the main screen).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * The empty Compose rule owns no activity; it finds nodes in whichever activity the test
     * builds, here AboutV2Activity.
     */
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"" + MenuTestSupport.USER_NAME + "\", \"password\": \"" + MenuTestSupport.PASSWORD + "\","
                        + " \"user\": {\"userId\": \"user-1\", \"primaryEmail\": \"" + MenuTestSupport.USER_NAME + "\","
                        + " \"printosMarketingConsent\": false, \"printosNonMarketingConsent\": true},"
                        + " \"context\": {\"id\": \"org-1\"}}]",
                "eula", "[{\"language\": \"en\", \"eulaVersion\": \"3\", \"privacyVersion\": \"2\","
                        + " \"text\": \"<p>The terms of this test</p>\"}]"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void termsLicencesAndDataCollectionSettings() throws Exception {
        // A plain Activity starts each screen; its shadow records the started intents, which are
        // taken one at a time.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();

        // Terms and conditions: the server's EULA text, read-only (no agree button).
        PrivacyActivity.Companion.startActivity(context, false);
        PrivacyActivity terms = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        ShadowWebView termsPage = shadowOf((WebView) terms.findViewById(R.id.eula_web_view));
        // The EULA text arrives from the backend asynchronously, so the test waits until
        // loadDataWithBaseURL has been called.
        MenuTestSupport.waitFor(() -> termsPage.getLastLoadDataWithBaseURL() != null);
        assertTrue(termsPage.getLastLoadDataWithBaseURL().data.contains("The terms of this test"));
        assertFalse(terms.findViewById(R.id.tv_agree_button).isShown());

        // Third-party licences: the bundled list.
        ThirdPartyLicensingNoticeActivity.Companion.startActivity(context);
        ThirdPartyLicensingNoticeActivity licences = Robolectric.buildActivity(ThirdPartyLicensingNoticeActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        // No wait here: the licence list is bundled, so the page is already loaded once setup
        // returns.
        String licencesPage = shadowOf((WebView) licences.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(licencesPage.contains("Retrofit"));
        assertTrue(licencesPage.contains("https://github.com/square/retrofit"));
        assertFalse(licencesPage.contains("@NAME@"));

        // Data collection: the user's consents as the server holds them; marketing is turned on.
        DataCollectionSettingsActivity.startActivity(context);
        DataCollectionSettingsActivity dataCollection = Robolectric.buildActivity(DataCollectionSettingsActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        CompoundButton marketing = dataCollection.findViewById(R.id.marketing_switch);
        CompoundButton suggestions = dataCollection.findViewById(R.id.personalized_suggestions_switch);
        // The switches are read only after the toggles container shows, once the server's consents
        // have been applied.
        MenuTestSupport.waitFor(() -> dataCollection.findViewById(R.id.toggles_container_view).getVisibility() == android.view.View.VISIBLE);
        // Both switch states match users.json: marketing false, and non-marketing true behind the
        // suggestions switch.
        assertFalse(marketing.isChecked());
        assertTrue(suggestions.isChecked());
        marketing.setChecked(true);
        // Accepting sends the choices; the screen then finishes with RESULT_OK.
        dataCollection.findViewById(R.id.accept_selected).performClick();
        MenuTestSupport.waitFor(dataCollection::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dataCollection).getResultCode());
        synchronized (backend.store()) {
            // Marketing consent is now true, non-marketing consent stays true, and exactly one
            // userRemotePreferences record was written.
            assertTrue(backend.store().list("users").get(0).path("user").path("printosMarketingConsent").asBoolean());
            assertTrue(backend.store().list("users").get(0).path("user").path("printosNonMarketingConsent").asBoolean());
            assertEquals(1, backend.store().count("userRemotePreferences"));
        }
    }

    @Test
    public void theAboutScreenShowsTheInstalledVersion() throws Exception {
        AboutV2Activity about = Robolectric.buildActivity(AboutV2Activity.class).setup().get();
        // The expected text uses the installed versionName, so the test follows whatever version
        // the build has.
        String installed = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;

        // The flags are substring, ignoreCase and useUnmergedTree, all false, so the node must
        // show exactly the formatted about_version text.
        FindersKt.onNodeWithText(compose, about.getString(R.string.about_version, installed), false, false, false)
                .assertExists(null);
    }
}
