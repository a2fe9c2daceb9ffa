package com.hp.printosmobile.presentation.modules.learnwithhp;

import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.findText;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.shows;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.waitUntil;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository;
import com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport;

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

/**
 * The learning section as the menu opens it: the courses of the user's presses by category, a
 * course's details, and marking it a favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnWithHpTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = SupportTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SupportTestSupport.users(false),
                "permissions", SupportTestSupport.permissions(true),
                "learn_user_roles", "[{\"userId\": \"user-1\", \"isManager\": false, \"isPremiumUser\": false}]",
                "learn_courses", "["
                        + course("101", "Blanket replacement", "Maintenance", "Indigo") + ","
                        + course("102", "Color matching basics", "Print Quality and Color", "Indigo") + ","
                        + course("103", "Latex head cleaning", "Applications", "Latex") + "]",
                "learn_plans", "[]"));
        SupportTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS, "[]");
        // The region the user picked in the region pop-up.
        PrintOSPreferences.getInstance(SupportTestSupport.context()).setUserHpRegion("EMEA");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String course(String code, String name, String category, String family) {
        return "{\"courseCode\": \"" + code + "\", \"courseName\": \"" + name + "\", \"description\": \"About " + name + "\","
                + " \"familyName\": \"" + family + "\", \"language\": \"english\", \"category\": [\"" + category + "\"],"
                + " \"courseTypeOrMode\": \"e-learning\", \"mappedDevices\": [\"HP Indigo 7900\"], \"status\": \"enrolled\","
                + " \"eligibleStatus\": \"valid\", \"isPremium\": false, \"isRecommended\": false}";
    }

    @Test
    public void browseThePressCategoriesThenACategoryThenACourse() {
        // As the main screen does once the business unit is chosen, then the menu's "learn" item.
        LearnWithHpRepository.INSTANCE.invalidateCacheAndFetchLearnWithHpMaterial();
        waitUntil("the learning material", () -> LearnWithHpRepository.INSTANCE.getLearnWithHpMaterial().getValue() != null);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        LearnWithHpActivity.Companion.startLearnWithHpActivity(main, null, null, "");
        LearnWithHpActivity learn = startedScreen(main, LearnWithHpActivity.class).get();

        // The press's tab with the categories of its courses; the Latex course is not asked for.
        waitUntil("the press's categories", () -> shows(learn, "Maintenance") && shows(learn, "Print quality"));
        assertTrue(shows(learn, "Indigo 7900"));
        assertNull(findText(learn.getWindow().getDecorView(), "Applications"));

        View maintenance = findText(learn.getWindow().getDecorView(), "Maintenance");
        ((View) maintenance.getParent()).findViewById(R.id.clickable_background).performClick();
        waitUntil("the category's courses", () -> shows(learn, "Blanket replacement"));
        assertNull(findText(learn.getWindow().getDecorView(), "Color matching basics"));

        View course = findText(learn.getWindow().getDecorView(), "Blanket replacement");
        rowOf(course).findViewById(R.id.card_click_button).performClick();
        waitUntil("the course's details", () -> shows(learn, "About Blanket replacement")
                && findText(learn.getWindow().getDecorView(), "Color matching basics") == null);

        // Favourite: the server keeps it for the user.
        learn.findViewById(R.id.fav_button).performClick();
        waitUntil("the favourite reaches the server", () -> backend.store().count("learn_favorites") == 1);
        assertTrue("101".equals(backend.store().list("learn_favorites").get(0).path("id").asText()));
    }

    @Test
    public void searchFindsACourseAndAnUnknownWordFindsNothing() {
        LearnWithHpRepository.INSTANCE.invalidateCacheAndFetchLearnWithHpMaterial();
        waitUntil("the learning material", () -> LearnWithHpRepository.INSTANCE.getLearnWithHpMaterial().getValue() != null);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        LearnWithHpActivity.Companion.startLearnWithHpActivity(main, null, null, "");
        LearnWithHpActivity learn = startedScreen(main, LearnWithHpActivity.class).get();
        waitUntil("the press's categories", () -> shows(learn, "Maintenance"));

        learn.findViewById(R.id.search).performClick();
        waitUntil("the search screen", () -> learn.findViewById(R.id.search_view) != null);
        android.widget.EditText query = learn.findViewById(R.id.search_view);
        query.setText("blanket");
        waitUntil("the course found", () -> shows(learn, "Blanket replacement"));
        assertNull(findText(learn.getWindow().getDecorView(), "Color matching basics"));

        query.setText("zzz");
        waitUntil("no result", () -> learn.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertTrue(learn.findViewById(R.id.content_list).getVisibility() != View.VISIBLE);
    }

    /** The list row (a child of the recycler view) that holds the view. */
    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

}
