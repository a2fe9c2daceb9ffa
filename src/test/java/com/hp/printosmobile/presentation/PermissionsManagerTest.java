/*
 * Checks what PermissionsManager answers after loading the permissions of a user who has entries
 * in two organizations, signed in with context org-1. The manager is a singleton that outlives
 * each test's backend, so it is cleared before and after every test. The first test reads the
 * state before loading, after a blocking load and after clear. The second test needs no backend
 * data: it checks BusinessUnitViewModel's historical-jobs flag per unit and BusinessUnitEnum.from
 * on a known and an unknown name.
 */
package com.hp.printosmobile.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.printosmobile.CoreTestBackend;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardStatus;
import com.hp.printosmobile.presentation.PermissionsManager.Application;
import com.hp.printosmobile.presentation.PermissionsManager.Permission;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

/**
 * What the signed-in user's permissions allow: the applications (on all or some devices), the
 * permissions, notifications, and which business units get the jobs menu entry.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionsManagerTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        // Only the org-1 entry should count. The org-2 entry gives the same user
        // BACKEND_MANAGEMENT and a runnable Supplies, which the assertions show are ignored.
        backend = CoreTestBackend.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "users", "[{\"userName\": \"dana@example.com\", \"password\": \"dana-secret\","
                        + " \"user\": {\"userId\": \"u1\"}, \"context\": {\"id\": \"org-1\"}}]",
                "permissions", "["
                        + "{\"userId\": \"u1\", \"organizationId\": \"org-1\","
                        + " \"applications\": ["
                        + "  {\"name\": \"PrintBeat\", \"canRun\": true},"
                        + "  {\"name\": \"Supplies\", \"canRun\": false, \"canBuy\": true},"
                        + "  {\"name\": \"Color_Beat\", \"canRun\": true, \"devices\": [\"dev-1\"]}],"
                        + " \"permissions\": [\"retrieve\", \"update\"],"
                        + " \"notificationsSupported\": true, \"rankingLeaderboardStatus\": \"ENABLED\"},"
                        + "{\"userId\": \"u1\", \"organizationId\": \"org-2\","
                        + " \"applications\": [{\"name\": \"Supplies\", \"canRun\": true}],"
                        + " \"permissions\": [\"BACKEND_MANAGEMENT\"]}]"), "dana@example.com", "dana-secret");
        // Clearing after sign-in means the first assertion sees an empty manager whatever an
        // earlier test loaded.
        PermissionsManager.getInstance().clear();
    }

    @After
    public void stopBackend() {
        // Cleared again so no loaded state leaks into the next test's singleton.
        PermissionsManager.getInstance().clear();
        backend.stop();
    }

    @Test
    public void loadedPermissionsOfTheUsersOrganizationDecideWhatIsAllowed() {
        PermissionsManager permissions = PermissionsManager.getInstance();
        assertFalse("nothing is allowed before the permissions load", permissions.canRunApplication(Application.PRINTBEAT));

        // The blocking load fills the singleton that every query below reads.
        permissions.getPermissionsData().toBlocking().single();

        assertTrue(permissions.canRunApplication(Application.PRINTBEAT));
        // In org-1 Supplies has canRun false and canBuy true, so running and buying are answered
        // separately; org-2's canRun true does not apply.
        assertFalse(permissions.canRunApplication(Application.SUPPLIES));
        assertTrue(permissions.canBuyApplication(Application.SUPPLIES));
        // ANALYTICS_PORTAL has no entry in org-1, so an unlisted application is not runnable.
        assertFalse(permissions.canRunApplication(Application.ANALYTICS_PORTAL));
        // An application with a device list runs only on those devices; without one, on all.
        assertTrue(permissions.canRunApplication(Application.COLOR_BEAT, "dev-1"));
        assertFalse(permissions.canRunApplication(Application.COLOR_BEAT, "dev-2"));
        // PRINTBEAT has no device list, so dev-2 is allowed.
        assertTrue(permissions.canRunApplication(Application.PRINTBEAT, "dev-2"));
        // The data lists "update" in lower case and it still matches Permission.UPDATE;
        // hasUpdatePermission gives the same answer.
        assertTrue(permissions.hasPermission(Permission.UPDATE));
        assertTrue(permissions.hasUpdatePermission());
        assertFalse("the other organization's permission", permissions.hasPermission(Permission.BACKEND_MANAGEMENT));
        assertTrue(permissions.notificationsSupported());
        // The "ENABLED" string in the data is read as RankingLeaderboardStatus.ENABLED.
        assertEquals(RankingLeaderboardStatus.ENABLED, permissions.getRankingLeaderboardStatus());

        // After clear, run checks are false again, notifications are off and the leaderboard
        // status is null, as before loading.
        permissions.clear();

        assertFalse(permissions.canRunApplication(Application.PRINTBEAT));
        assertFalse(permissions.hasUpdatePermission());
        assertFalse(permissions.notificationsSupported());
        assertNull(permissions.getRankingLeaderboardStatus());
    }

    @Test
    public void onlyIndigoLatexAndScitexHaveAJobsHistory() {
        assertTrue(BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.INDIGO_PRESS).hasHistoricalJobs());
        assertTrue(BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.LATEX_PRINTER).hasHistoricalJobs());
        assertTrue(BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.SCITEX_PRESS).hasHistoricalJobs());
        // Empty instances of the units other than INDIGO_PRESS, LATEX_PRINTER and SCITEX_PRESS
        // report no historical jobs.
        assertFalse(BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.IHPS_PRESS).hasHistoricalJobs());
        assertFalse(BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.SCODIX).hasHistoricalJobs());
        assertFalse(BusinessUnitViewModel.getEmptyInstanceForBu(BusinessUnitEnum.THREE_D).hasHistoricalJobs());
        // Devices name their unit as the backend does; anything else is left out as UNKNOWN.
        assertEquals(BusinessUnitEnum.LATEX_PRINTER, BusinessUnitEnum.from("latexprinter"));
        // A name that matches no unit maps to UNKNOWN rather than throwing.
        assertEquals(BusinessUnitEnum.UNKNOWN, BusinessUnitEnum.from("Plotter"));
    }
}
