/*
 * Robolectric tests of the personal advisor. Each case signs in against a local Backend seeded
 * with four advices and a list of suppressed rows, and selects presses SN-1 and SN-2. It then
 * loads the advices into the PersonalAdvisorFactory singleton and, in most cases, opens the
 * advisor screen to check its cards, title count and message. Card actions (hide, unhide, like,
 * share) are checked both on screen and in the Backend's stored collections, which are polled with
 * waitUntil rather than read once. load has to run before open, because the screen lists what the
 * factory already holds.
 */
package com.hp.printosmobile.presentation.modules.personaladvisor;

import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.device;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.files;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.viewsOf;
import static com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.personaladvisor.presenter.PersonalAdvisorFactory;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backendstandin.Backend;

/**
 * The personal advisor: the advices of the selected presses, loaded for the business unit, listed
 * for one press on its advisor screen, where the user hides, likes and unhides them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalAdvisorTest {

    /**
     * Each sign-in takes a new folder under this rule, so the app data of one case does not carry
     * into the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Set by load; it stays null when a case fails before signing in, which tearDown allows for.
     */
    private Backend backend;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Builds one advice as JSON text by concatenation with no escaping, so ids and titles must
     * hold no quotes; the content is derived from the title and isNew is always false.
     */
    private static String advice(String id, String serial, String title) {
        return "{\"adviceId\": \"" + id + "\", \"device\": \"" + serial + "\", \"title\": \"" + title
                + "\", \"content\": \"Do this for " + title + "\", \"isNew\": false}";
    }

    /**
     * Two advices for SN-1, one for SN-2 and one for SN-9, a press that is never selected, so the
     * filtering shows: only a1, a2 and a3 should be kept.
     */
    private static final String ADVICES = "[" + advice("a1", "SN-1", "clean the blanket") + "," + advice("a2", "SN-1", "check the ink")
            + "," + advice("a3", "SN-2", "calibrate") + "," + advice("a4", "SN-9", "not selected") + "]";

    /** Signs in, selects presses SN-1 and SN-2 and loads their advices as the main screen does. */
    private void load(String suppressed) throws Exception {
        // The advices and the suppressed rows seed the Backend's collections; suppressed is a JSON
        // array of rows holding userId, adviceId and device, or "[]" for none.
        backend = AnalyzeTestSupport.signIn(dataDir.newFolder().toPath(),
                files("advices", ADVICES, "advice_suppressed", suppressed));
        BusinessUnitViewModel businessUnit = AnalyzeTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + device("SN-1", "Press One", "IndigoPress", "HP Indigo 12000") + ","
                        + device("SN-2", "Press Two", "IndigoPress", "HP Indigo 12000") + "]");
        // Clears the singleton's advices so that the wait below cannot pass on advices left from
        // an earlier case in the same process.
        PersonalAdvisorFactory.getInstance().setAdvices(null);
        PersonalAdvisorFactory.getInstance().loadData(businessUnit);
        // Returns once the filtered list is non-empty; a load that keeps no advice at all would
        // make this wait fail.
        waitUntil("the advices", () -> !PersonalAdvisorFactory.getInstance().getFilteredAdvises().getAllAdvices().isEmpty());
    }

    /** The advisor screen of one press, as device details and the menu open it. */
    private static PersonalAdvisorActivity open(String serial) {
        Activity host = AnalyzeTestSupport.host();
        // A null serial opens the screen for all selected presses, as the last test shows; the
        // host only records the start, and startedScreen turns that intent into a running
        // activity.
        PersonalAdvisorActivity.startPersonalAdvisorActivity(host, serial, false);
        PersonalAdvisorActivity activity = AnalyzeTestSupport.startedScreen(host, PersonalAdvisorActivity.class).get();
        AnalyzeTestSupport.settle();
        return activity;
    }

    private static List<String> shownTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        // Reads each card's title in list order; titles are shown capitalised word by word, so
        // "clean the blanket" appears as "Clean The Blanket".
        for (PersonalAdvisorCardView card : viewsOf(activity.findViewById(R.id.advices_list), PersonalAdvisorCardView.class)) {
            titles.add(((TextView) card.findViewById(R.id.advice_title_text_view)).getText().toString());
        }
        return titles;
    }

    private static String title(Activity activity) {
        return AnalyzeTestSupport.textOf(activity.getWindow().getDecorView(), R.id.toolbar_display_title);
    }

    /**
     * True only when the collection has a row with this adviceId whose userId is user-1; rows of
     * other users do not count.
     */
    private boolean heldByBackend(String collection, String adviceId) {
        for (JsonNode row : backend.store().list(collection)) {
            if (adviceId.equals(row.path("adviceId").asText()) && "user-1".equals(row.path("userId").asText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsThePressAdvicesAndHidesOne() throws Exception {
        // Nothing is suppressed, so SN-1 shows a1 and a2 and the title counts 2; hiding a1 drops
        // it to 1, shows the unhide button and writes a suppressed row.
        load("[]");
        PersonalAdvisorActivity activity = open("SN-1");
        assertEquals(List.of("Clean The Blanket", "Check The Ink"), shownTitles(activity));
        assertEquals("Personal advisor (2)", title(activity));

        PersonalAdvisorCardView first = viewsOf(activity.findViewById(R.id.advices_list), PersonalAdvisorCardView.class).get(0);
        first.findViewById(R.id.hide_button).performClick();
        AnalyzeTestSupport.settle();

        assertEquals(List.of("Check The Ink"), shownTitles(activity));
        assertEquals("Personal advisor (1)", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unhide_button).getVisibility());
        waitUntil("the hidden advice on the server", () -> heldByBackend("advice_suppressed", "a1"));
    }

    @Test
    public void onlyTheSelectedPressesAdvicesAreLoaded() throws Exception {
        load("[]");
        List<String> ids = new ArrayList<>();
        // a4 belongs to SN-9, which is outside the selection, so only three advices are kept, in
        // the order they were served.
        for (AdviceViewModel advice : PersonalAdvisorFactory.getInstance().getFilteredAdvises().getAllAdvices()) {
            ids.add(advice.getAdviseId());
        }
        assertEquals(List.of("a1", "a2", "a3"), ids);
        // Per press, SN-2 has a3 only.
        assertEquals(1, PersonalAdvisorFactory.getInstance().getDeviceAdvices("SN-2").getAllAdvices().size());
    }

    @Test
    public void unhideAllShowsTheHiddenAdvicesAgain() throws Exception {
        // a1 starts suppressed for user-1, so only a2 is shown; unhide restores both cards, hides
        // the button once nothing is hidden and removes the server row.
        load("[{\"userId\": \"user-1\", \"adviceId\": \"a1\", \"device\": \"SN-1\"}]");
        PersonalAdvisorActivity activity = open("SN-1");
        assertEquals(List.of("Check The Ink"), shownTitles(activity));

        activity.findViewById(R.id.unhide_button).performClick();
        AnalyzeTestSupport.settle();

        assertEquals(List.of("Clean The Blanket", "Check The Ink"), shownTitles(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.unhide_button).getVisibility());
        waitUntil("the server forgets the hidden advice", () -> !heldByBackend("advice_suppressed", "a1"));
    }

    @Test
    public void aPressWithAllItsAdvicesHiddenSaysSo() throws Exception {
        // SN-2's only advice, a3, is suppressed, so the list is empty and the message layout shows
        // the all-hidden text instead.
        load("[{\"userId\": \"user-1\", \"adviceId\": \"a3\", \"device\": \"SN-2\"}]");
        PersonalAdvisorActivity activity = open("SN-2");

        assertTrue(shownTitles(activity).isEmpty());
        assertEquals(activity.getString(R.string.personal_advisor_all_advices_hidden_msg),
                AnalyzeTestSupport.textOf(activity.getWindow().getDecorView(), R.id.msg_text_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_layout).getVisibility());
    }

    @Test
    public void likingAnAdviceIsKeptForTheUser() throws Exception {
        load("[]");
        PersonalAdvisorActivity activity = open("SN-1");
        // Index 1 of SN-1's advices is a2, the advice behind the second card; its liked flag
        // changes on the model at once, while the server row follows later.
        AdviceViewModel checkInk = PersonalAdvisorFactory.getInstance().getDeviceAdvices("SN-1").getAllAdvices().get(1);
        assertFalse(checkInk.getLiked());

        PersonalAdvisorCardView second = viewsOf(activity.findViewById(R.id.advices_list), PersonalAdvisorCardView.class).get(1);
        second.findViewById(R.id.like_button).performClick();

        assertTrue(checkInk.getLiked());
        waitUntil("the like on the server", () -> heldByBackend("advice_likes", "a2"));

        // A second click takes the like back, and the advice_likes row for a2 goes away.
        second.findViewById(R.id.like_button).performClick();
        waitUntil("the like removed", () -> !heldByBackend("advice_likes", "a2"));
    }

    @Test
    public void sharingAnAdviceOffersItsPictureToTheShareSheet() throws Exception {
        load("[]");
        PersonalAdvisorActivity activity = open("SN-1");
        PersonalAdvisorCardView first = viewsOf(activity.findViewById(R.id.advices_list), PersonalAdvisorCardView.class).get(0);
        // The user has let the app read the pictures it shares.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);

        // Cleared before the click, so the shared picture's file is resolved under this case's
        // folders rather than those cached by an earlier case.
        forgetFileProviderRoots();
        first.findViewById(R.id.share_button).performClick();

        // Sharing starts a chooser wrapping an ACTION_SEND intent that carries the picture as a
        // stream and the panel title as its subject.
        waitUntil("the share sheet", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.share_advice_panel_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withoutAPressTheScreenListsTheAdvicesOfAllSelectedPresses() throws Exception {
        load("[]");
        // With no serial, all three advices of SN-1 and SN-2 are listed and the title counts 3.
        PersonalAdvisorActivity activity = open(null);

        assertEquals(List.of("Clean The Blanket", "Check The Ink", "Calibrate"), shownTitles(activity));
        assertEquals("Personal advisor (3)", title(activity));
    }

    /**
     * FileProvider keeps the folders of the first test's app for the whole run, and every test has
     * its own: forget them, as a new process of the app would not know them.
     */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is a static field, so it is read with get(null) once access is opened, and its
        // map is emptied in place.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
