package com.hp.printosmobile.presentation.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.about.AboutV2Activity;
import com.hp.printosmobile.presentation.modules.filters.FilterActivity;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizActivity;
import com.hp.printosmobile.presentation.modules.indigopqquiz.events.StartIndigoPQQuizEvent;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobile.presentation.modules.menu.NPSEvent;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestMilestoneActivity;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestPanelClickedEvent;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.Map;

import backendstandin.Backend;

/**
 * The main screen from the program's start: signed in on the backend stand-in, it opens on the
 * home tab with the business unit of the organization's presses, changes tabs, opens a menu
 * screen and the toolbar's filter, starts the print-quality quiz and signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String USER = "{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
            + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\", \"email\": \"pat@example.com\","
            + " \"primaryEmail\": \"pat@example.com\"}, \"context\": {\"id\": \"org-9\", \"name\": \"Pat's Prints\", \"type\": \"PSP\"}}";
    private static final String PERMISSIONS = "[{\"userId\": \"u7\", \"organizationId\": \"org-9\","
            + " \"applications\": [{\"name\": \"PRINTBEAT\", \"canRun\": true}]}]";
    private static final String DEVICES = "[{\"deviceId\": \"d-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-9\", \"rtSupported\": true,"
            + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}},"
            + " {\"deviceId\": \"d-2\", \"serialNumber\": \"SN-2\", \"deviceName\": \"Other org press\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-1\"}]";

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void afterSignInHomeShowsTheOrganizationsPressesAndTheTabsLeadOn() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));

        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        waitUntil(() -> adapter.getTabItemKeyFor(pager.getCurrentItem()) == MainActivity.MainPagerItemKey.HOME);
        assertTrue(adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME) instanceof HomeFragment);
        BusinessUnitViewModel selected = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        assertEquals(BusinessUnitEnum.INDIGO_PRESS, selected.getBusinessUnit());
        assertEquals("only the organization's press", 1, selected.getDevices().size());
        assertNotNull(selected.getDevices().get("SN-1"));

        int fun = positionOf(adapter, MainActivity.MainPagerItemKey.FUN);
        tabs.getTabAt(fun).select();
        waitUntil(() -> pager.getCurrentItem() == fun);

        int menu = positionOf(adapter, MainActivity.MainPagerItemKey.MENU);
        tabs.getTabAt(menu).select();
        waitUntil(() -> pager.getCurrentItem() == menu
                && adapter.getMenuFragment().isAdded() && adapter.getMenuFragment().getView() != null);
        View about = MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()),
                main.getString(R.string.menu_about));
        assertNotNull("the menu lists About", about);
        clickRow(about);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutV2Activity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theQuizEventOpensThePrintQualityQuiz() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));

        new StartIndigoPQQuizEvent().selfPost();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(IndigoPQQuizActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theToolbarsFilterButtonOpensTheFilterWithItsOwnToolbar() throws Exception {
        // Two presses of the organization: the toolbar offers the filter.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES.replace("\"organizationId\": \"org-1\"", "\"organizationId\": \"org-9\"")));
        waitUntil(() -> main.findViewById(R.id.toolbar_filters_icon).isShown());

        main.findViewById(R.id.filter_fragment_button).performClick();
        Intent filter = shadowOf(main).getNextStartedActivityForResult().intent;
        assertNotNull("the manifest declares the filter", main.getPackageManager().resolveActivity(filter, 0));
        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, filter).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertNotNull(screen.getSupportActionBar());
        assertEquals(screen.getString(R.string.filter),
                ((TextView) screen.findViewById(R.id.toolbar_display_title)).getText().toString());
    }

    @Test
    public void theRateItemShowsTheRatingPopupWhenTheBackendHasTheUsersInfo() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES.replace("\"deviceId\": \"d-1\",", "\"deviceId\": \"d-1\", \"endUserId\": \"eu-1\","),
                "userInfo", "[{\"euid\": \"eu-1\", \"info\": {\"name\": \"Pat\", \"country\": \"IL\"}}]"));

        new NPSEvent().selfPost();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(NPSPopup.TAG) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(NPSPopup.TAG) instanceof NPSPopup);
    }

    @Test
    public void theRateItemSaysNoWhenTheBackendHasNoInfoForTheEndUser() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES.replace("\"deviceId\": \"d-1\",", "\"deviceId\": \"d-1\", \"endUserId\": \"eu-2\",")));

        new NPSEvent().selfPost();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.notification_nps_not_allowed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(NPSPopup.TAG));
    }

    @Test
    public void theWeeklyQuestPanelOpensTheMilestonesOnlyWhileTheQuestIsOn() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int fun = positionOf(adapter, MainActivity.MainPagerItemKey.FUN);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(fun).select();
        waitUntil(() -> pager.getCurrentItem() == fun);

        PrintOSPreferences.getInstance(main).setWeeklyQuestEnabled(VersionsData.FeatureFlag.OFF);
        new WeeklyQuestPanelClickedEvent().selfPost();
        waitUntil(() -> true);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        PrintOSPreferences.getInstance(main).setWeeklyQuestEnabled(VersionsData.FeatureFlag.ON);
        new WeeklyQuestPanelClickedEvent().selfPost();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WeeklyQuestMilestoneActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingOutFromTheMenuReturnsToSignIn() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));

        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int menu = positionOf(adapter, MainActivity.MainPagerItemKey.MENU);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(menu).select();
        waitUntil(() -> pager.getCurrentItem() == menu && adapter.getMenuFragment().getView() != null);
        // The menu's sign-out asks first; the screen signs out on yes.
        adapter.getMenuFragment().onSignOutClicked();
        waitUntil(() -> confirmation(adapter) != null);
        View yes = MenuTestSupport.findText(MenuTestSupport.layout(confirmation(adapter).requireView()),
                main.getString(R.string.logout_yes));
        assertNotNull(yes);
        yes.performClick();
        waitUntil(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!SessionManager.getInstance(main).hasCookie());
    }

    @Test
    public void anOrganizationWithoutPressesGetsNoBusinessUnit() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", "[{\"deviceId\": \"d-2\", \"serialNumber\": \"SN-2\", \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-1\"}]"));

        // The other organization's press is not this one's: no business unit, nothing selected.
        assertEquals(null, BusinessUnitManager.getInstance().getBusinessUnitViewModel());
        assertTrue(PrintOSApplication.getBusinessUnits() == null || PrintOSApplication.getBusinessUnits().isEmpty());
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        assertNotNull(pager.getAdapter());
    }

    /** Signs in through the sign-in screen and starts the screen it opens, as the system would. */
    private MainActivity signInToMain(Map<String, String> data) throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        BusinessUnitManager.getInstance().clearBusinessUnit();
        PrintOSApplication.setBusinessUnits(null);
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
        waitUntil(() -> {
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            return pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                    && isGettingBusinessUnitsCompleted(main);
        });
        // What the screen opened on its own at start (the privacy consent of a first run) is not
        // what the tests look at.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    private static boolean isGettingBusinessUnitsCompleted(MainActivity main) {
        try {
            Field field = MainActivity.class.getDeclaredField("isGettingBusinessUnitsCompleted");
            field.setAccessible(true);
            return field.getBoolean(main);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main thread's work, its clock moving on (the screen posts delayed work), until the
     * condition holds; fails after fifteen seconds.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HPDialog confirmation(MainActivity.MainPagerAdapter adapter) {
        for (Fragment fragment : adapter.getMenuFragment().getChildFragmentManager().getFragments()) {
            if (fragment instanceof HPDialog && fragment.getView() != null) {
                return (HPDialog) fragment;
            }
        }
        return null;
    }

    private static int positionOf(MainActivity.MainPagerAdapter adapter, MainActivity.MainPagerItemKey key) {
        int index = indexOrMissing(adapter, key);
        assertTrue(key + " tab", index >= 0);
        return index;
    }

    private static int indexOrMissing(MainActivity.MainPagerAdapter adapter, MainActivity.MainPagerItemKey key) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getTabItemKeyFor(i) == key) {
                return i;
            }
        }
        return -1;
    }

    /** Clicks the menu row that holds this text (the row, not the text, takes the click). */
    private static void clickRow(View view) {
        View row = view;
        while (row != null && !row.hasOnClickListeners()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        assertNotNull("a clickable row", row);
        row.performClick();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
