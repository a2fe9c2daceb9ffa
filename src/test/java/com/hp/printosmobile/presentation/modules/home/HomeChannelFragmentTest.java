/*
 * Signs in against a backend seeded with channel fleet sites and hosts HomeChannelFragment in
 * ChannelHostActivity. It then passes the fragment the selected business unit, as the main screen
 * would, and checks the customer list once it has loaded. The host receives the fragment's
 * callbacks but keeps only the notification count. It extends HomeFragmentTest.HostActivity to get
 * that host's theme setup.
 */
package com.hp.printosmobile.presentation.modules.home;

import static org.junit.Assert.assertNotNull;

import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

/**
 * The partner (channel) dashboard: the channel's customers with their weekly scores (hosted in
 * a plain activity until MainActivity is in the build).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelFragmentTest {

    /** Hosts the dashboard as MainActivity does, hearing its callbacks. */
    public static class ChannelHostActivity extends HomeFragmentTest.HostActivity implements HomeChannelFragment.HomeChannelFragmentCallback {
        /**
         * Stays -1 until the fragment reports a count, so a reported zero can be told apart from
         * no call at all.
         */
        int notifications = -1;

        /**
         * The navigation and error callbacks below are no-ops. The test does not follow them.
         */
        @Override
        public void onTryAgainClicked() {
        }

        @Override
        public void onChannelDrillToSites() {
        }

        @Override
        public void onMegaSubAccountSelected(OrganizationViewModel organizationViewModel) {
        }

        @Override
        public void onGetChannelDashboardDataError() {
        }

        @Override
        public void onChannelBackToOrganizations(boolean isIndigoSwitched) {
        }

        @Override
        public void onIndigoOrgDrillToSites(String orgName) {
        }

        @Override
        public void setNumberOfNotifications(int numberOfNotifications) {
            notifications = numberOfNotifications;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Builds one channel site as JSON. siteName reuses the site id, and pvScore is half the score
     * using integer division, so 80 gives 40 and 75 would give 37.
     */
    private static String site(String orgId, String orgName, String siteId, int devices, int score) {
        return "{\"orgId\": \"" + orgId + "\", \"orgName\": \"" + orgName + "\", \"siteId\": \"" + siteId + "\","
                + " \"siteName\": \"" + siteId + "\", \"totalDevices\": " + devices + ", \"score\": " + score + ","
                + " \"pvScore\": " + score / 2 + ", \"pvValue\": 1000, \"pvTrend\": \"INCREASE\", \"pvState\": \"GOOD\"}";
    }

    @Test
    public void listsTheChannelsCustomers() throws Exception {
        // Three sites across two organizations. org-a has a-1 (3 devices, score 80) and a-2 (1
        // device, score 60), and org-b has b-1 (2 devices, score 50).
        backend = JobsTestSupport.signIn(folder.newFolder().toPath(), Map.of(
                "users", JobsTestSupport.users(),
                "permissions", JobsTestSupport.permissions(false),
                "channel_fleet", "[" + site("org-a", "Alpha Print", "a-1", 3, 80) + ", "
                        + site("org-a", "Alpha Print", "a-2", 1, 60) + ", " + site("org-b", "Beta Labels", "b-1", 2, 50) + "]"));
        ChannelHostActivity host = Robolectric.buildActivity(ChannelHostActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists before
        // onBusinessUnitSelected is called.
        HomeChannelFragment fragment = HomeChannelFragment.newInstance(null, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // MainActivity tells its tabs the selected business unit; the dashboard loads then.
        JobsTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, "[" + JobsTestSupport.device("SN1", "Press one", "IndigoPress") + "]");
        // The fragment is handed the view model that selectBusinessUnit left in
        // BusinessUnitManager, which is what starts the load.
        fragment.onBusinessUnitSelected(BusinessUnitManager.getInstance().getBusinessUnitViewModel());
        JobsTestSupport.waitUntil(host, "the customers", () -> JobsTestSupport.findText(fragment.requireView(), "Alpha Print") != null);
        // The header counts the customers (2) and their sites (3); Alpha Print's two sites give it
        // the mean score 70.
        assertNotNull(JobsTestSupport.findText(fragment.requireView(), "70"));
        // Both checks only ask that some view anywhere in the fragment shows exactly that text.
        assertNotNull(JobsTestSupport.findText(fragment.requireView(), "3"));
    }
}
