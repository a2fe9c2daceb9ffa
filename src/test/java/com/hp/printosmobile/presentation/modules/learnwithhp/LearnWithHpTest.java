/*
 * Walks through the learning section under Robolectric from end to end. Each test seeds a local
 * Backend with a user, permissions, one press, sites, a feature switch, courses and learning
 * plans. It signs in through LoginActivity, starts MainActivity from the intent that screen
 * leaves, selects the menu tab, clicks the learning row and takes the LearnWithHpActivity that
 * click started. Checks go by visible text and view ids, and for writes by records in the
 * Backend's store. Static state that outlives Robolectric's per-test application is reset before
 * each sign-in. The see-more dialog test needs none of this and uses a bare FragmentActivity.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp;

import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.dialogShows;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.findText;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.shows;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.SeeMoreDialog;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backendstandin.Backend;

/**
 * The learning section as a signed-in user reaches it from the menu's learning row: the courses
 * of the user's presses by category, a course's details, marking it a favourite, the search; a
 * user whose organization has several sites chooses the region first.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnWithHpTest {

    /**
     * One account whose organization is of type PSP; openLearning types these credentials into the
     * sign-in form.
     */
    private static final String USER = "[{\"userName\": \"dana@example.com\", \"password\": \"secret\","
            + " \"user\": {\"userId\": \"user-1\", \"firstName\": \"Dana\", \"email\": \"dana@example.com\","
            + " \"primaryEmail\": \"dana@example.com\"}, \"context\": {\"id\": \"org-1\", \"name\": \"Demo Print Shop\", \"type\": \"PSP\"}}]";
    /**
     * The user may run both listed applications, the learning one included.
     */
    private static final String PERMISSIONS = "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\","
            + " \"applications\": [{\"name\": \"PRINTBEAT\", \"canRun\": true}, {\"name\": \"LEARN\", \"canRun\": true}]}]";
    /**
     * The only press; the learning home shows a tab for it.
     */
    private static final String DEVICES = "[{\"deviceId\": \"d-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-1\", \"rtSupported\": true,"
            + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}]";
    /**
     * A single site, so its hpRegion gives the region and no region question is asked.
     */
    private static final String ONE_SITE = "[{\"siteId\": \"site-1\", \"name\": \"Main site\", \"hpRegion\": \"EMEA\"}]";

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void tearDown() {
        // backend stays null in the see-more dialog test, which starts none.
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Builds one course record. Only the code, name, category, family and region vary. The
     * description is "About " plus the name, which the details check looks for.
     */
    private static String course(String code, String name, String category, String family, String region) {
        return "{\"courseCode\": \"" + code + "\", \"courseName\": \"" + name + "\", \"description\": \"About " + name + "\","
                + " \"familyName\": \"" + family + "\", \"language\": \"english\", \"category\": [\"" + category + "\"],"
                + " \"courseTypeOrMode\": \"e-learning\", \"mappedDevices\": [\"HP Indigo 7900\"], \"status\": \"enrolled\","
                + " \"eligibleStatus\": \"valid\", \"isPremium\": false, \"isRecommended\": false, \"region\": \"" + region + "\"}";
    }

    @Test
    public void aUserWithOneSiteBrowsesTheSitesRegionThenACategoryThenACourse() throws Exception {
        LearnWithHpActivity learn = openLearning(ONE_SITE);

        // The press's tab with the categories of its courses in the site's region; the Latex
        // course and the other region's are not asked for.
        waitUntil("the press's categories", () -> shows(learn, "Maintenance") && shows(learn, "Print quality"));
        assertTrue(shows(learn, "Indigo 7900"));
        assertNull(findText(learn.getWindow().getDecorView(), "Applications"));
        assertNull(findText(learn.getWindow().getDecorView(), "Troubleshooting"));

        // The category title sits beside the clickable background in the same parent, so the click
        // goes to that sibling.
        View maintenance = findText(learn.getWindow().getDecorView(), "Maintenance");
        ((View) maintenance.getParent()).findViewById(R.id.clickable_background).performClick();
        // Only Maintenance courses are listed (101 and 103), not the Print Quality course.
        waitUntil("the category's courses", () -> shows(learn, "Blanket replacement"));
        assertNull(findText(learn.getWindow().getDecorView(), "Color matching basics"));

        View course = findText(learn.getWindow().getDecorView(), "Blanket replacement");
        // The card's own click button opens the course's details.
        rowOf(course).findViewById(R.id.card_click_button).performClick();
        // Course 103 shares the Maintenance category with 101 and shows as related to it.
        waitUntil("the course's details with its related course", () -> shows(learn, "About Blanket replacement")
                && learn.findViewById(R.id.related_content_list).isShown() && shows(learn, "Blanket storage"));
        // The related courses loaded: neither the error message nor its retry shows.
        assertFalse(learn.findViewById(R.id.related_content_error_msg).isShown());
        assertFalse(learn.findViewById(R.id.related_content_try_again_button).isShown());

        // Favourite: the server keeps it for the user.
        learn.findViewById(R.id.fav_button).performClick();
        // The wait polls the Backend's store until the favourite has been written; its id is
        // course code 101.
        waitUntil("the favourite reaches the server", () -> backend.store().count("learn_favorites") == 1);
        assertEquals("101", backend.store().list("learn_favorites").get(0).path("id").asText());
    }

    @Test
    public void searchFindsACourseAndAnUnknownWordFindsNothing() throws Exception {
        LearnWithHpActivity learn = openLearning(ONE_SITE);
        waitUntil("the press's categories", () -> shows(learn, "Maintenance"));

        // The search input exists only once the search screen has been created, hence the wait
        // before looking it up.
        learn.findViewById(R.id.search).performClick();
        waitUntil("the search screen", () -> learn.findViewById(R.id.search_view) != null);
        EditText query = learn.findViewById(R.id.search_view);
        // The query is lower case while the course names start with a capital, so the match
        // ignores case.
        query.setText("blanket");
        waitUntil("the courses found", () -> shows(learn, "Blanket replacement") && shows(learn, "Blanket storage"));
        assertNull(findText(learn.getWindow().getDecorView(), "Color matching basics"));
        assertFalse(learn.findViewById(R.id.empty_msg).isShown());

        // A query that no course matches shows the empty message and hides the list.
        query.setText("zzz");
        waitUntil("no result", () -> learn.findViewById(R.id.empty_msg).isShown());
        assertFalse(learn.findViewById(R.id.content_list).isShown());
    }

    @Test
    public void aUserWithTwoSitesChoosesTheRegionAndGetsItsCourses() throws Exception {
        // Two sites in different regions.
        LearnWithHpActivity learn = openLearning("[{\"siteId\": \"site-1\", \"name\": \"Main site\", \"hpRegion\": \"EMEA\"},"
                + " {\"siteId\": \"site-2\", \"name\": \"Second site\", \"hpRegion\": \"APJ\"}]");

        // The sites give no one region, so the learning home asks for it.
        waitUntil("the region pop-up", () -> dialogShows(learn, learn.getString(R.string.learn_with_hp_set_region_text)));
        // Until a region is chosen, no course categories load.
        assertFalse(shows(learn, "Maintenance"));
        // The pop-up's views live in the HPDialog fragment's dialog window, not in the activity's
        // view tree.
        View choices = regionDialog(learn).getDialog().getWindow().getDecorView();
        choices.findViewById(R.id.apj_radio_button).performClick();
        findText(choices, learn.getString(R.string.learn_with_hp_set_region_button)).performClick();

        // The choice is the user's region, and the courses are those of that region.
        waitUntil("the region's courses", () -> shows(learn, "Troubleshooting"));
        // APJ leaves only course 104, whose category is Troubleshooting, and drops the EMEA
        // Maintenance courses.
        assertEquals("APJ", PrintOSPreferences.getInstance(learn).getUserHpRegion());
        assertNull(findText(learn.getWindow().getDecorView(), "Maintenance"));
        // The dialog has closed, so regionDialog finds no fragment with a live dialog.
        assertNull(regionDialog(learn));
    }

    @Test
    public void aLearningPlanWithoutLevelsOpensWithoutAnError() throws Exception {
        // One plan for the same press and category, with an empty levels list.
        LearnWithHpActivity learn = openLearning(ONE_SITE, "[{\"learningPlanId\": \"201\", \"lpName\": \"Press care plan\","
                + " \"description\": \"About Press care plan\", \"familyName\": \"Indigo\", \"category\": [\"Maintenance\"],"
                + " \"mappedDevices\": [\"HP Indigo 7900\"], \"eligibleStatus\": \"valid\", \"isPremium\": false,"
                + " \"isRecommended\": false, \"status\": {\"status\": \"not-started\"}, \"levels\": []}]");
        waitUntil("the press's learning plans", () -> shows(learn, "Learning plans"));

        View plans = findText(learn.getWindow().getDecorView(), "Learning plans");
        ((View) plans.getParent()).findViewById(R.id.clickable_background).performClick();
        waitUntil("the plan", () -> shows(learn, "Press care plan"));

        View plan = findText(learn.getWindow().getDecorView(), "Press care plan");
        // A plan card opens the same way a course card does.
        rowOf(plan).findViewById(R.id.card_click_button).performClick();
        // The plan has no levels yet: once they are asked for, its details show, and no error
        // takes their place.
        waitUntil("the plan's levels", () -> learn.findViewById(R.id.main_loading) != null
                && backend.store().count("learn_enrolments") == 1 && !learn.findViewById(R.id.main_loading).isShown());
        settle();
        // The error layout stays hidden and the plan's title shows.
        assertFalse(learn.findViewById(R.id.sv_error_layout).isShown());
        assertTrue(learn.findViewById(R.id.lp_title).isShown());
    }

    @Test
    public void aCoursesSeeMoreDialogShowsItsCourseAgainWhenTheSystemRecreatesItsScreen() {
        // A bare activity is enough here, because the dialog takes its title and text as
        // constructor arguments.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new SeeMoreDialog("Blanket replacement", "About Blanket replacement").show(screen.get().getSupportFragmentManager());
        settle();
        assertTrue(dialogShows(screen.get(), "Blanket replacement"));

        // Turning the device re-creates the screen with the dialog it shows.
        screen.recreate();
        // Runs the re-created screen's queued work before checking that the dialog still shows the
        // course title.
        settle();
        assertTrue(dialogShows(screen.get(), "Blanket replacement"));
    }

    /** The region pop-up the learning screen shows, or null. */
    private static HPDialog regionDialog(LearnWithHpActivity learn) {
        // Returns the first HPDialog fragment whose Dialog exists; a fragment without a live
        // Dialog is skipped.
        for (Fragment fragment : learn.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HPDialog && ((HPDialog) fragment).getDialog() != null) {
                return (HPDialog) fragment;
            }
        }
        return null;
    }

    /** The list row (a child of the recycler view) that holds the view. */
    private static View rowOf(View view) {
        // The view must sit inside a RecyclerView. The loop climbs until it reaches the view whose
        // parent is the list, which is the row.
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Signs Dana in through the sign-in screen with these sites, starts the main screen it opens,
     * and opens the learning section from the menu's learning row.
     */
    private LearnWithHpActivity openLearning(String sites) throws Exception {
        // No learning plans.
        return openLearning(sites, "[]");
    }

    /** As above, with these learning plans. */
    private LearnWithHpActivity openLearning(String sites, String plans) throws Exception {
        // Each key names a Backend data set, and each value is a JSON array.
        Map<String, String> data = new HashMap<>();
        data.put("users", USER);
        data.put("permissions", PERMISSIONS);
        data.put("devices", DEVICES);
        data.put("sites", sites);
        // Switches the learning feature on in the app's mobile configuration.
        data.put("mobile_version", "[{\"configuration\": {\"printOSLearnEnabled\": \"ON\"}}]");
        // An ordinary learner: neither a manager nor a premium user.
        data.put("learn_user_roles", "[{\"userId\": \"user-1\", \"isManager\": false, \"isPremiumUser\": false}]");
        // Courses 101 to 103 share the press's family and the EMEA region. 104 is in APJ, and 105
        // belongs to another family.
        data.put("learn_courses", "["
                + course("101", "Blanket replacement", "Maintenance", "Indigo", "EMEA") + ","
                + course("102", "Color matching basics", "Print Quality and Color", "Indigo", "EMEA") + ","
                + course("103", "Blanket storage", "Maintenance", "Indigo", "EMEA") + ","
                + course("104", "Paper jams", "Troubleshooting", "Indigo", "APJ") + ","
                + course("105", "Latex head cleaning", "Applications", "Latex", "EMEA") + "]");
        data.put("learn_plans", plans);
        // With the default instance set to null, the next EventBus.getDefault() builds a new bus,
        // so subscribers left by an earlier test's screens receive nothing.
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife's debouncing listener clears this static flag on a click and restores it
        // from a posted task. Forcing it to true stops a flag left false by an earlier test from
        // swallowing this test's first click.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Clears the business units that an earlier sign-in left in these singletons.
        BusinessUnitManager.getInstance().clearBusinessUnit();
        PrintOSApplication.setBusinessUnits(null);
        // The learning material of an earlier test (the repository outlives Robolectric's
        // application), dropped as signing out drops it.
        LearnWithHpRepository.INSTANCE.clearCached();
        // Started only after the reset, on the rule's folder, with this test's data.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), data);

        // The sign-in button opens the credentials form as an AlertDialog, which becomes the
        // latest dialog Robolectric has recorded.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_in).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.sign_in_user_name)).setText("dana@example.com");
        ((EditText) form.findViewById(R.id.sign_in_password)).setText("secret");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-in has succeeded once the login screen finishes. The intent it started is used to
        // build MainActivity.
        StartTestSupport.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        // The main screen is ready once its pager has pages and a business unit has been chosen.
        waitUntil("the main screen", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                && BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null);
        // Draining the started-activity queue means peekNextStartedActivity later sees only what
        // the menu click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the screen opened on its own at start is not looked at
        }

        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int menu = -1;
        // Keeps the last index whose key is MENU; menu stays -1 if there is none.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            menu = adapter.getTabItemKeyFor(i) == MainActivity.MainPagerItemKey.MENU ? i : menu;
        }
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(menu).select();
        int menuTab = menu;
        // menu is reassigned inside the loop, so the lambda needs the effectively final copy
        // menuTab.
        waitUntil("the menu", () -> pager.getCurrentItem() == menuTab && adapter.getMenuFragment().getView() != null);
        // The row is found by its label text inside the menu fragment's layout.
        View row = MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()),
                main.getString(R.string.learn_with_hp_menu_text));
        assertNotNull("the menu's learning row", row);
        // The label itself has no click listener, so the loop climbs to the nearest ancestor that
        // has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The click starts the learning screen by intent. startedScreen returns the
        // LearnWithHpActivity built from it.
        waitUntil("the learning screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return startedScreen(main, LearnWithHpActivity.class).get();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField also reaches private fields, and setAccessible lifts the access check.
        // The null target passed to set means a static field.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
