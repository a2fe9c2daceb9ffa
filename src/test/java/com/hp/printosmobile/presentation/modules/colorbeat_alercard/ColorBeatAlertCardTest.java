/*
 * Each test signs in against a backend seeded with users, permissions and realtime data for two
 * presses, then opens the home tab with just the ColorBeat alert card and the today panel.
 * showHome waits until the today panel has its view model before returning, because the card takes
 * its presses from that panel. The tests then check four things: which press the card picks, that
 * dismissing it opens a dialog whose hide button stores a preference, that no card appears when
 * all presses pass, and that a UTC test time is shown in the local zone.
 */
package com.hp.printosmobile.presentation.modules.colorbeat_alercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.devicedetails.HideColorBeatCardDialog;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.Panel;
import com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs;
import com.hp.printosmobile.presentation.modules.today.TodayPanel;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import backendstandin.Backend;

/**
 * The ColorBeat alert card of the home tab: the press whose last color test failed, dismissed for
 * the session or hidden for good.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorBeatAlertCardTest {

    /**
     * A new folder for each test holds the signed-in app's data, so no stored state carries from
     * one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Assigned by showHome and stopped in tearDown, so each test here calls showHome.
     */
    private Backend backend;
    /**
     * Kept so a test can look up the dismiss dialog by its tag in this activity's fragment
     * manager.
     */
    private AnalyzeTabs.HostActivity host;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Device JSON for a press in org-1 at site-1, flagged as supporting realtime and ColorBeat;
     * for example, press("SN1") gives the id "id-SN1" and the name "Press SN1".
     */
    private static String press(String serial) {
        return "{\"deviceId\": \"id-" + serial + "\", \"serialNumber\": \"" + serial + "\", \"deviceName\": \"Press " + serial
                + "\", \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-1\", \"rtSupported\": true,"
                + " \"isColorbeatSupported\": true, \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}";
    }

    /**
     * Realtime JSON for one press in which only colorState varies; the 3.25 score is what the card
     * is later expected to display.
     */
    private static String realtime(String serial, String colorState) {
        return "{\"serialNumber\": \"" + serial + "\", \"value\": 100, \"days\": [], \"impressionType\": \"Impressions\","
                + " \"intraDailyTarget\": 200, \"shiftTarget\": 200, \"pressState\": {\"state\": \"READY\", \"color\": \"GREEN\"},"
                + " \"printedJobs\": 1, \"jobsInQueue\": 0, \"today\": [50, 100], \"lastWeek\": [100, 200],"
                + " \"colorStatusData\": {\"colorState\": \"" + colorState + "\", \"score\": 3.25, \"standard\": \"G7\"}}";
    }

    /** The home tab with the card and the today panel (whose presses feed the card). */
    private View showHome(String realtime) throws Exception {
        // The realtime argument is stored as the backend's realtime collection, so it decides
        // which press has failed.
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "realtime", realtime));
        // Both presses join the selected business unit; their realtime entries are matched to them
        // by serial number.
        JobsTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, "[" + press("SN1") + ", " + press("SN2") + "]");
        BusinessUnitManager.getInstance().getBusinessUnitViewModel().setPanels(Arrays.asList(Panel.COLORBEAT_ALERT, Panel.TODAY));
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed to it right away.
        host = Robolectric.buildActivity(AnalyzeTabs.HostActivity.class).setup().get();
        HomeFragment fragment = HomeFragment.newInstance(false, null, null);
        // commitNow attaches the fragment synchronously, so requireView works on the following
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TodayPanel today = AnalyzeTabs.find(fragment.requireView(), TodayPanel.class);
        // The today panel loads its view model asynchronously, and the card can only pick a press
        // once it is there.
        JobsTestSupport.waitUntil(host, "today's presses", () -> today.getViewModel() != null);
        // Runs pending main-thread work so that the card's visibility is final before the caller
        // checks it.
        JobsTestSupport.settle();
        return fragment.requireView();
    }

    @Test
    public void theFailedPressIsShownAndDismissingOffersToHideTheCardForGood() throws Exception {
        // SN1 passes and SN2 fails, so the card must choose SN2.
        View home = showHome("[" + realtime("SN1", "PASS") + ", " + realtime("SN2", "FAIL") + "]");
        ColorBeatAlertCard card = AnalyzeTabs.find(home, ColorBeatAlertCard.class);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("SN2", card.getViewModel().getSerialNumber());
        assertTrue(JobsTestSupport.textOf(card, R.id.tv_alert_card_score).contains("3.25"));

        // Dismissing hides the card for this session only; the preference stays false until the
        // dialog's hide button is pressed.
        card.findViewById(R.id.tv_dismiss).performClick();
        JobsTestSupport.settle();
        assertEquals(View.GONE, card.getVisibility());
        HideColorBeatCardDialog dialog = (HideColorBeatCardDialog) host.getSupportFragmentManager().findFragmentByTag(HideColorBeatCardDialog.TAG);
        assertNotNull("asked whether to hide it for good", dialog);
        assertFalse(PrintOSPreferences.getInstance().isColorBeatCardHidden());

        // The hide button is what writes the preference that keeps the card hidden from then on.
        dialog.requireView().findViewById(R.id.hide_button).performClick();
        JobsTestSupport.settle();
        assertTrue(PrintOSPreferences.getInstance().isColorBeatCardHidden());
    }

    @Test
    public void withEveryPressPassingThereIsNoCard() throws Exception {
        // The lowercase "pass" for SN2 must also count as passing, since the card stays gone.
        View home = showHome("[" + realtime("SN1", "PASS") + ", " + realtime("SN2", "pass") + "]");
        ColorBeatAlertCard card = AnalyzeTabs.find(home, ColorBeatAlertCard.class);
        assertEquals(View.GONE, card.getVisibility());
        // A null view model shows that no press was chosen at all, rather than a chosen press
        // being hidden.
        assertNull(card.getViewModel());
        assertNull(host.getSupportFragmentManager().findFragmentByTag(HideColorBeatCardDialog.TAG));
    }

    @Test
    public void theTestTimeSentInUtcIsShownInTheLocalTimeZone() throws Exception {
        // The default zone is saved here and restored in finally, so New York time does not leak
        // into other tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // The date field is spliced in after the standard by a string replace; the +0000
            // offset marks the time as UTC.
            View home = showHome("[" + realtime("SN1", "PASS") + ", " + realtime("SN2", "FAIL").replace("\"standard\": \"G7\"",
                    "\"standard\": \"G7\", \"date\": \"2024-03-05T23:30:00.000+0000\"") + "]");
            ColorBeatAlertCard card = AnalyzeTabs.find(home, ColorBeatAlertCard.class);
            // 23:30 UTC is 18:30 on the same day in New York.
            String shown = HPDateUtils.getDateTimeString(card.getContext(), new Date(1709681400000L),
                    card.getContext().getString(R.string.date_range_different_year), null);
            // The expected text comes from the same formatter and pattern the card uses, so only
            // the zone conversion is under test.
            assertTrue(JobsTestSupport.textOf(card, R.id.tv_alert_card_tested_on).contains(shown));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
