/*
 * Robolectric tests of the print-quality quiz, from showing an image through picking a defect to
 * the vote percentages, reward coins and re-created screens. Each test first calls start with JSON
 * for the pqImages and coin_accounts collections. start resets the EventBus default instance,
 * re-enables ButterKnife click debouncing and starts a signed-in Backend. It also installs a
 * Picasso singleton whose downloader records every requested address and answers with a tiny PNG.
 * The tests then drive IndigoPQQuizActivity and IndigoPQQuizDefectSelectionActivity through
 * MenuTestSupport, click list rows with clickRow, and read the backend directly with get. Each
 * test stops its Backend in @After.
 */
package com.hp.printosmobile.presentation.modules.indigopqquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The print-quality quiz on images the backend stand-in holds: an image to judge, a defect picked,
 * the votes of all players shown, and the answer kept when the screen is re-created.
 */
@RunWith(RobolectricTestRunner.class)
public class IndigoPQQuizActivityTest {

    /**
     * The root of this folder is handed to startSignedIn as the backend's data directory.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Set by start; stopBackend checks for null in case start failed before assigning it.
     */
    private Backend backend;
    /** The image addresses Picasso was asked for (the images' server is not reachable here). */
    private final List<String> imagesAsked = new ArrayList<>();

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void aPlayerJudgesAnImageAndSeesHowEveryoneVoted() throws Exception {
        // The image already has 3 votes: 2 for Streaks and 1 for Spots. After this player picks
        // Streaks there are 4, so Streaks shows 3/4 = 75% and Spots 1/4 = 25%.
        start("[{\"name\": \"sheet-17.png\", \"answers\": {\"Streaks\": 2, \"Spots\": 1}, \"answersCount\": 3}]");
        ActivityController<IndigoPQQuizActivity> quiz = Robolectric.buildActivity(IndigoPQQuizActivity.class).setup();
        IndigoPQQuizActivity screen = quiz.get();

        // Waiting for both the visible container and a recorded image request makes
        // imagesAsked.get(0) below safe to read.
        MenuTestSupport.waitFor(() -> screen.findViewById(R.id.main_container_layout).getVisibility() == View.VISIBLE
                && !imagesAsked.isEmpty());
        // The first address Picasso was given must be the full URL that IndigoPQQuizUtils builds
        // from the image name.
        assertEquals(IndigoPQQuizUtils.getImageFullUrl("sheet-17.png"), imagesAsked.get(0));

        screen.findViewById(R.id.identify_defect_button).performClick();
        Intent selection = shadowOf(screen).getNextStartedActivity();
        assertEquals(IndigoPQQuizDefectSelectionActivity.class.getName(), selection.getComponent().getClassName());

        // Built from the captured intent so the selection screen gets the same extras the quiz
        // screen put in.
        IndigoPQQuizDefectSelectionActivity defects = Robolectric.buildActivity(
                IndigoPQQuizDefectSelectionActivity.class, selection).setup().get();
        RecyclerView list = defects.findViewById(R.id.defect_list);
        // A layout pass makes the RecyclerView create its rows; without it findText would not find
        // "Streaks".
        MenuTestSupport.layout(defects.getWindow().getDecorView());
        clickRow(MenuTestSupport.findText(defects, "Streaks"));

        // The footer turning visible marks that the answer came back and the results are shown.
        MenuTestSupport.waitFor(() -> defects.findViewById(R.id.footer_section).getVisibility() == View.VISIBLE);
        MenuTestSupport.layout(defects.getWindow().getDecorView());
        // 3 of 4 votes are now for streaks, 1 of 4 for spots.
        assertNotNull(MenuTestSupport.findText(list, "75%"));
        assertNotNull(MenuTestSupport.findText(list, "25%"));
        assertEquals(View.VISIBLE, defects.findViewById(R.id.thanks_for_playing_header).getVisibility());

        // get returns null on a 204 reply, which here means the backend has no image left for this
        // player.
        JsonNode image = get("/api/mobile-gateway/v1/PQ/image");
        assertNull("the player's only image is answered", image);

        // Play again must finish the selection screen with RESULT_PLAY_AGAIN as its result code.
        defects.findViewById(R.id.play_again_button).performClick();
        assertTrue(defects.isFinishing());
        assertEquals(IndigoPQQuizDefectSelectionActivity.RESULT_PLAY_AGAIN, shadowOf(defects).getResultCode());
    }

    @Test
    public void anAnsweredImageKeepsItsVotesWhenTheDeviceTurnsAndTakesNoSecondAnswer() throws Exception {
        start("[{\"name\": \"sheet-17.png\", \"answers\": {\"Streaks\": 2, \"Spots\": 1}, \"answersCount\": 3}]");
        ActivityController<IndigoPQQuizDefectSelectionActivity> selection = Robolectric.buildActivity(IndigoPQQuizDefectSelectionActivity.class,
                IndigoPQQuizDefectSelectionActivity.createIntent(ApplicationProvider.getApplicationContext(), "sheet-17.png", false)).setup();
        clickRow(MenuTestSupport.findText(selection.get(), "Streaks"));
        MenuTestSupport.waitFor(() -> selection.get().findViewById(R.id.footer_section).getVisibility() == View.VISIBLE);

        // Turning the device re-creates the screen: the votes still show, and a tap sends nothing.
        selection.recreate();
        IndigoPQQuizDefectSelectionActivity defects = selection.get();
        // The condition is already true, so this call serves only for the work waitFor runs before
        // it checks.
        MenuTestSupport.waitFor(() -> true);
        MenuTestSupport.layout(defects.getWindow().getDecorView());
        assertNotNull(MenuTestSupport.findText(defects.findViewById(R.id.defect_list), "75%"));
        assertEquals(View.VISIBLE, defects.findViewById(R.id.thanks_for_playing_header).getVisibility());
        assertEquals(View.VISIBLE, defects.findViewById(R.id.footer_section).getVisibility());
        clickRow(MenuTestSupport.findText(defects, "Spots"));
        // The indicator staying gone after a second tap shows that no new answer request was
        // started.
        assertEquals(View.GONE, defects.findViewById(R.id.loading_indicator).getVisibility());
    }

    @Test
    public void anAnswerOnItsWayWhenTheDeviceTurnsLeavesNoSecondAnswerToSend() throws Exception {
        // With no votes seeded, the click below sends the first answer for this image.
        start("[{\"name\": \"sheet-17.png\"}]");
        ActivityController<IndigoPQQuizDefectSelectionActivity> selection = Robolectric.buildActivity(IndigoPQQuizDefectSelectionActivity.class,
                IndigoPQQuizDefectSelectionActivity.createIntent(ApplicationProvider.getApplicationContext(), "sheet-17.png", false)).setup();
        clickRow(MenuTestSupport.findText(selection.get(), "Streaks"));

        // The screen is re-created before (or as) the answer comes back: it ends on the answer
        // given, and another tap sends nothing.
        selection.recreate();
        IndigoPQQuizDefectSelectionActivity defects = selection.get();
        MenuTestSupport.waitFor(() -> true);
        assertEquals(View.VISIBLE, defects.findViewById(R.id.thanks_for_playing_header).getVisibility());
        assertEquals(View.VISIBLE, defects.findViewById(R.id.footer_section).getVisibility());
        clickRow(MenuTestSupport.findText(defects, "Spots"));
        assertEquals(View.GONE, defects.findViewById(R.id.loading_indicator).getVisibility());
    }

    @Test
    public void aRewardedAnswerAddsItsCoinsToTheStoreBalance() throws Exception {
        // user-1 starts with a coin account of 40. After one answered image the balance must reach
        // 50, so the reward in this setup is 10.
        start("[{\"name\": \"sheet-8.png\"}]", "[{\"userId\": \"user-1\", \"balance\": 40}]");
        // The main screen loads the balance, which tells the app the user has a store account.
        PBStoreRepository.INSTANCE.loadBalance();
        MenuTestSupport.waitFor(() -> Integer.valueOf(40).equals(PBStoreRepository.INSTANCE.getBalance().getValue()));
        IndigoPQQuizActivity screen = Robolectric.buildActivity(IndigoPQQuizActivity.class).setup().get();
        MenuTestSupport.waitFor(() -> screen.findViewById(R.id.main_container_layout).getVisibility() == View.VISIBLE
                && !imagesAsked.isEmpty());
        screen.findViewById(R.id.identify_defect_button).performClick();
        IndigoPQQuizDefectSelectionActivity defects = Robolectric.buildActivity(
                IndigoPQQuizDefectSelectionActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        MenuTestSupport.layout(defects.getWindow().getDecorView());
        clickRow(MenuTestSupport.findText(defects, "Spots"));

        // Waits until the repository's balance goes from 40 to 50 after the reward.
        MenuTestSupport.waitFor(() -> Integer.valueOf(50).equals(PBStoreRepository.INSTANCE.getBalance().getValue()));
        assertEquals(View.VISIBLE, defects.findViewById(R.id.beat_coin_slider).getVisibility());
        // Checks the backend's stored record as well, so the balance really changed on the server
        // and not only in the app.
        assertEquals(50, backend.store().find("coin_accounts", "userId", "user-1").path("balance").asInt());
    }

    @Test
    public void withNoImageLeftTheQuizSaysSoAndOffersNoAnswer() throws Exception {
        // The only image is already answered by user-1, so no image is left to judge.
        start("[{\"name\": \"sheet-3.png\", \"answeredBy\": [\"user-1\"]}]");
        IndigoPQQuizActivity screen = Robolectric.buildActivity(IndigoPQQuizActivity.class).setup().get();

        String noMore = screen.getString(R.string.indigo_pq_quiz_no_more_images);
        // The no-more-images text appearing is the sign that loading ended.
        MenuTestSupport.waitFor(() -> MenuTestSupport.findText(screen, noMore) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.main_container_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.retry_button).getVisibility());

        // With no image, the button must start nothing and no image may be fetched.
        screen.findViewById(R.id.identify_defect_button).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(imagesAsked.isEmpty());
    }

    @Test
    public void anAnswerTheBackendRefusesLeavesTheDefectsOpen() throws Exception {
        start("[{\"name\": \"sheet-5.png\"}]");
        // Built by hand with an "imageUrl" extra naming an image the backend does not hold, so the
        // answer is refused.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), IndigoPQQuizDefectSelectionActivity.class)
                .putExtra("imageUrl", "no-such-sheet.png");
        IndigoPQQuizDefectSelectionActivity defects = Robolectric.buildActivity(
                IndigoPQQuizDefectSelectionActivity.class, intent).setup().get();
        clickRow(MenuTestSupport.findText(defects, "Spots"));

        // A toast is the only sign of the refused answer that the test waits for.
        MenuTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, defects.findViewById(R.id.loading_indicator).getVisibility());
        assertEquals(View.GONE, defects.findViewById(R.id.footer_section).getVisibility());
        assertEquals(View.VISIBLE, defects.findViewById(R.id.back_button).getVisibility());
        // The screen stays open, with back available and no footer, so the player can try again.
        assertTrue(!defects.isFinishing());
    }

    /** Clicks the list row that holds this text (the row, not the text, takes the click). */
    private static void clickRow(View view) {
        View row = view;
        // Walks up through the parents to the first view with a click listener. If none has one,
        // or findText returned null, row ends null and the assertion fails.
        while (row != null && !row.hasOnClickListeners()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        assertNotNull("a clickable row", row);
        row.performClick();
    }

    private void start(String pqImages) throws Exception {
        // With no coin accounts seeded, no user has a store balance.
        start(pqImages, "[]");
    }

    private void start(String pqImages, String coinAccounts) throws Exception {
        // Nulling the static default makes EventBus.getDefault build a new bus, so subscribers
        // left over from an earlier test receive nothing.
        resetStatic(EventBus.class, "defaultInstance");
        // ButterKnife's debouncing listener clears this static flag on a click until a posted task
        // sets it back. Forcing it true keeps a flag left false by an earlier test from swallowing
        // this test's clicks.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Each map key names a backend collection, seeded from the JSON array given.
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of("pqImages", pqImages, "coin_accounts", coinAccounts));
        // Picasso gets a downloader that hands a small picture for any address and notes it.
        Picasso picasso = new Picasso.Builder(ApplicationProvider.getApplicationContext()).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) {
                imagesAsked.add(uri.toString());
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // A 4×4 ARGB bitmap is compressed to PNG at quality 100; any address gets these
                // same bytes.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                // Marked as not loaded from the cache, with the PNG's byte count as content
                // length.
                return new Response(new ByteArrayInputStream(png.toByteArray()), false, png.size());
            }

            @Override
            public void shutdown() {
            }
        }).build();
        // Replacing the singleton field makes every Picasso lookup in the app use this downloader.
        setStatic(Picasso.class, "singleton", picasso);
    }

    /** GETs a path of the backend with the app's session cookie; null for 204. */
    private JsonNode get(String path) throws Exception {
        // The path's leading '/' is dropped before it is appended to backend.url(), so callers
        // pass absolute paths.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path.substring(1)).openConnection();
        // Sending the session cookie makes the request run as the signed-in user, so the backend
        // answers for that player.
        connection.setRequestProperty("Cookie", com.hp.printosmobilelib.core.communications.remote.SessionManager
                .getInstance(ApplicationProvider.getApplicationContext()).getCookie());
        // For status codes of 400 and up, getInputStream below throws, so the test fails rather
        // than returning null.
        if (connection.getResponseCode() == 204) {
            return null;
        }
        return new ObjectMapper().readTree(connection.getInputStream());
    }

    private static void resetStatic(Class<?> type, String name) throws ReflectiveOperationException {
        setStatic(type, name, null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField reaches private static fields; setAccessible lifts the access check,
        // and the null receiver works because the field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
