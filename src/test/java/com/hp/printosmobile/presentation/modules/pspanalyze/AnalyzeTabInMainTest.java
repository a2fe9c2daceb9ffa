package com.hp.printosmobile.presentation.modules.pspanalyze;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.find;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.indigoJob;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.kpiMetadata;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.scorable;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTabs.week;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.week.WeekPanel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;

import backendstandin.Backend;

/**
 * The analyze tab where the user finds it: signed in, on the main screen, the analyze tab of the
 * organization's Indigo presses shows their printed jobs and weekly performance.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyzeTabInMainTest {

    private static final String USER = "{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
            + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\", \"email\": \"pat@example.com\","
            + " \"primaryEmail\": \"pat@example.com\"}, \"context\": {\"id\": \"org-9\", \"name\": \"Pat's Prints\", \"type\": \"PSP\"}}";
    private static final String PERMISSIONS = "[{\"userId\": \"u7\", \"organizationId\": \"org-9\","
            + " \"applications\": [{\"name\": \"PRINTBEAT\", \"canRun\": true}]}]";
    private static final String DEVICES = "[{\"deviceId\": \"d-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-9\", \"rtSupported\": true,"
            + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}]";

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void theAnalyzeTabOfTheMainScreenShowsThePressesJobsAndWeeks() throws Exception {
        LocalDate lastMonday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "indigo_jobs", "[" + indigoJob("J-1", "SN-1", 1) + "," + indigoJob("J-2", "SN-1", 2) + "]",
                "weeks", "[" + week("SN-1", lastMonday, 64, "GOOD", scorable("Print volume", 30, 12000, "GREAT")) + "]",
                "kpi_metadata", "[" + kpiMetadata("IndigoPress", "Print volume", 40) + "]"));

        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int analyze = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getTabItemKeyFor(i) == MainActivity.MainPagerItemKey.PSP_ANALYZE) {
                analyze = i;
            }
        }
        assertTrue("an analyze tab", analyze >= 0);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(analyze).select();
        PSPAnalyzeFragment tab = adapter.getPSPAnalyzeFragment();
        AnalyzeTestSupport.waitUntil("the analyze tab", () -> tab != null && tab.getView() != null
                && find(tab.requireView(), WeekPanel.class) != null
                && find(tab.requireView(), WeekPanel.class).getViewModel() != null
                && AnalyzeTestSupport.findText(tab.requireView(), "2 jobs printed") != null);

        WeekPanel weekPanel = find(tab.requireView(), WeekPanel.class);
        assertEquals(64, weekPanel.getViewModel().getWeeks().get(0).getWeekScore());

        // The printed jobs open the jobs screen.
        find(tab.requireView(), PrintedJobsPanel.class).findViewById(R.id.see_breakdown_text_View).performClick();
        AnalyzeTestSupport.settle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("the jobs screen", started);
        assertEquals(com.hp.printosmobile.presentation.modules.jobs.JobsActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Signs in through the sign-in screen and starts the screen it opens, as the system would. */
    private MainActivity signInToMain(Map<String, String> data) throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        BusinessUnitManager.getInstance().clearBusinessUnit();
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), data);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_in).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.sign_in_user_name)).setText("pat@example.com");
        ((EditText) form.findViewById(R.id.sign_in_password)).setText("pat-secret");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTestSupport.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AnalyzeTestSupport.waitUntil("the main screen", () -> {
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            return pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                    && BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null;
        });
        return main;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
