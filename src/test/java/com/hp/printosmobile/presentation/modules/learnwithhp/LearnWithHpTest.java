package com.hp.printosmobile.presentation.modules.learnwithhp;

import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.findText;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.shows;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.supportcases.SupportTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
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
                        + course("103", "Latex head cleaning", "Maintenance", "Latex") + "]",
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
    public void browseCategoriesOfThePressThenACourse() {
        // As the main screen does once the business unit is chosen, then the menu's "learn" item.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        LearnWithHpRepository.INSTANCE.invalidateCacheAndFetchLearnWithHpMaterial();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        LearnWithHpActivity.Companion.startLearnWithHpActivity(main, null, null, "");
        LearnWithHpActivity learn = startedScreen(main, LearnWithHpActivity.class).get();

        try { waitUntil("x", () -> false); } catch (AssertionError e) { System.out.println("DBG url=" + PrintOSPreferences.getInstance().getServerUrl()); try { System.out.println("DBG direct=" + com.hp.printosmobile.PrintOSApplication.getApiServicesProvider().getLearnWithHpService().getPermissionData(PrintOSPreferences.getInstance().getServerUrl() + "/mobileapi/mobile/GetUserRoleDetails").toBlocking().single().code()); } catch (Exception x) { x.printStackTrace(System.out); } System.out.println("DBG exc=" + LearnWithHpRepository.INSTANCE.getException().getValue() + " mat=" + LearnWithHpRepository.INSTANCE.getLearnWithHpMaterial().getValue() + " state=" + LearnWithHpRepository.INSTANCE.getDataState().getValue() + " loading=" + LearnWithHpRepository.INSTANCE.getLoading().getValue() + " enabled=" + com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnWithHpUtils.INSTANCE.isEnabled()); if (LearnWithHpRepository.INSTANCE.getException().getValue() != null) LearnWithHpRepository.INSTANCE.getException().getValue().printStackTrace(System.out); }
        waitUntil("the press's categories", () -> shows(learn, "Maintenance") && shows(learn, "Print quality"));
        assertNotNull(findText(learn.getWindow().getDecorView(), "HP Indigo 7900"));
    }

    private JsonNode favourites() {
        return backend.store().list("learn_favorites");
    }
}
