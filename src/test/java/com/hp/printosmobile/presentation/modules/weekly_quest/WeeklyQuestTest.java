/*
 * Tests the weekly quest game end to end against a backend that MenuTestSupport starts signed in,
 * with the game, quest and text lists seeded under a temporary folder. Each test loads the current
 * game through the shared manager and then drives it with reported analytics actions or the
 * milestone view model. It checks both the returned game state and the summary saved in the user's
 * remote preferences. The manager is reset and the default event bus replaced before each test
 * because both outlive a single test, and the backend is stopped after it.
 */
package com.hp.printosmobile.presentation.modules.weekly_quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager.WeeklyQuestGameStatus;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQMilestoneDataModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQQuestDataModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestMilestoneActivityViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backendstandin.Backend;
import kotlin.Pair;

/**
 * The weekly quest as the app plays it: the games and quests are read from the mobile data
 * storage, the game of this week starts with quests drawn from the catalogue, an action the app
 * reports completes a quest and reaches a milestone, and the milestone's coins are collected; the
 * game lives in the user's remote preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyQuestTest {

    /**
     * Day and month are written without padding and hours in 24-hour form, always in UTC, so the
     * dates written into the seeded games do not depend on the machine's time zone.
     */
    private static final DateTimeFormatter WQ_DATE = DateTimeFormatter.ofPattern("d/M/yyyy HH:mm:ss").withZone(ZoneOffset.UTC);

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    /**
     * The manager is a process-wide singleton, so it keeps whatever an earlier test loaded unless
     * it is reset.
     */
    private final WeeklyQuestGameManager manager = WeeklyQuestGameManager.Companion.getInstance();

    @Before
    public void forgetAnEarlierGame() throws ReflectiveOperationException {
        // Clears the game the singleton still holds from an earlier test, so this test's first
        // load starts from nothing.
        manager.resetManager();
        // The event bus outlives Robolectric's application: only this test's application is to
        // hear the app's analytics, as on a device, not the applications of earlier tests too.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static default instance set to null, the next getDefault() builds a fresh bus
        // with no subscribers, and only the current application is registered on it.
        bus.set(null, null);
        EventBus.getDefault().register(PrintOSApplication.getInstance());
    }

    @After
    public void tearDown() {
        // The backend is still null when a test fails before start() runs, so there is nothing to
        // stop.
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Builds one quest entry; a null analytics value gives an empty array. For example, quest(3,
     * "NO_WAY_TO_DO_IT", "Low", 10, null) ends in "analytics": [], which is the quest the first
     * test expects to be left out.
     */
    private static String quest(int id, String key, String effort, int rewards, String analytics) {
        return "{\"id\": " + id + ", \"key\": \"" + key + "\", \"effort\": \"" + effort + "\", \"rewards\": " + rewards
                + ", \"analytics\": [" + (analytics == null ? "" : "\"" + analytics + "\"") + "]}";
    }

    /** The game of this week: two milestones, the bigger one first (it is the game's maximum). */
    private static String thisWeeksGame() {
        // Game 7 runs from yesterday to six days ahead, so it is the current game; game 6 ended
        // two days ago. Game 7 lists milestone 2 (score 60, 100 coins) before milestone 1 (score
        // 30, 50 coins).
        Instant now = Instant.now();
        return "[{\"id\": 7, \"themeId\": \"spring\", \"startDate\": \"" + WQ_DATE.format(now.minus(1, ChronoUnit.DAYS))
                + "\", \"endDate\": \"" + WQ_DATE.format(now.plus(6, ChronoUnit.DAYS)) + "\", \"milestones\": ["
                + "{\"id\": 2, \"score\": 60, \"rewards\": 100}, {\"id\": 1, \"score\": 30, \"rewards\": 50}]},"
                + " {\"id\": 6, \"themeId\": \"winter\", \"startDate\": \"" + WQ_DATE.format(now.minus(9, ChronoUnit.DAYS))
                + "\", \"endDate\": \"" + WQ_DATE.format(now.minus(2, ChronoUnit.DAYS)) + "\", \"milestones\": []}]";
    }

    /**
     * Seeds the backend with the games above, the given quests, and an English text for
     * OPEN_RANKING, then signs in.
     */
    private void start(String quests) throws Exception {
        backend = MenuTestSupport.startSignedIn(dataDir.getRoot().toPath(), Map.of(
                "wq_games", thisWeeksGame(),
                "wq_quests", quests,
                "wq_texts", "[{\"type\": \"wq\", \"key\": \"i18n/en\", \"texts\": {\"OPEN_RANKING\": \"Open the ranking\"}}]"));
    }

    /**
     * The live data is cleared before loading so that waiting for a non-null value waits for this
     * load's answer and not for a value left from a previous call.
     */
    private WeeklyQuestGameManager.WQGameState load() throws InterruptedException {
        manager.getSavedGameLiveData().setValue(null);
        manager.loadCurrentGame();
        MenuTestSupport.waitFor(() -> manager.getSavedGameLiveData().getValue() != null);
        return manager.getSavedGameLiveData().getValue();
    }

    private JsonNode savedSummary() {
        // Uses path() throughout, so a missing node yields a missing node rather than an
        // exception: asInt() then gives 0 and asText() gives an empty string, and the waits simply
        // keep polling.
        return backend.store().find("userRemotePreferences", "userId", "user-1").path("data").path("weeklyQuestsSummary");
    }

    private static JsonNode withId(JsonNode list, int id) {
        for (JsonNode item : list) {
            if (item.path("id").asInt() == id) {
                return item;
            }
        }
        // Failing with the whole list in the message shows which ids the saved data actually held.
        throw new AssertionError("no item " + id + " in " + list);
    }

    @Test
    public void playThisWeeksGameAndCollectAMilestone() throws Exception {
        // Quest 1 rewards 30 points, exactly milestone 1's score, so one matching action is enough
        // to reach that milestone.
        start("[" + quest(1, "OPEN_RANKING", "Low", 30, "view screen|Ranking") + ","
                + quest(2, "READ_KZ", "Low", 10, "kz item opened") + ","
                + quest(3, "NO_WAY_TO_DO_IT", "Low", 10, null) + "]");

        WeeklyQuestGameManager.WQGameState state = load();
        assertEquals(WeeklyQuestGameStatus.NEW_GAME, state.getStatus());
        WQGameDataModel game = state.getGameDataModel();
        assertEquals(7, game.getId());
        Set<Integer> questIds = new HashSet<>();
        for (WQQuestDataModel quest : game.getQuests()) {
            questIds.add(quest.getId());
        }
        // A quest no reported action can fulfil is left out.
        assertEquals(Set.of(1, 2), questIds);
        assertEquals("Open the ranking", manager.getTranslation("OPEN_RANKING"));
        assertEquals(7, savedSummary().path("currentGame").path("id").asInt());

        // The app reports the ranking screen (with analytics on): the quest is done and the 30-point milestone reached.
        com.hp.printosmobile.data.local.PrintOSPreferences.getInstance().setAppAnalyticsEnabled(true);
        // The category and label match quest 1's analytics entry "view screen|Ranking". The
        // preference call just above switches analytics on so that the event is sent at all.
        com.hp.printosmobile.Analytics.sendEvent("view screen", "Ranking");
        // Saving is asynchronous, so the test polls the stored summary until milestone 1 is marked
        // completed before it reads anything else.
        MenuTestSupport.waitFor(() -> "completed".equals(
                withId(savedSummary().path("currentGame").path("milestones"), 1).path("state").asText()));
        JsonNode savedGame = savedSummary().path("currentGame");
        assertEquals("completed", withId(savedGame.path("quests"), 1).path("state").asText());
        assertEquals("incompleted", withId(savedGame.path("quests"), 2).path("state").asText());
        // The total score is quest 1's 30 points. That is below milestone 2's 60, so milestone 2
        // stays incompleted.
        assertEquals(30, savedGame.path("totalScore").asInt());
        assertEquals("incompleted", withId(savedGame.path("milestones"), 2).path("state").asText());

        // The milestone screen collects the reached milestone's coins.
        WQMilestoneDataModel reached = null;
        // Takes milestone 1 from the manager's own model, so the check at the end sees the state
        // the collection wrote into that same object.
        for (WQMilestoneDataModel milestone : manager.getCurrentGameDataModel().getMilestones()) {
            if (milestone.getId() == 1) {
                reached = milestone;
            }
        }
        assertNotNull(reached);
        WeeklyQuestMilestoneActivityViewModel viewModel = new WeeklyQuestMilestoneActivityViewModel(PrintOSApplication.getInstance());
        viewModel.collectQuest(new Pair<>(reached, 0));
        MenuTestSupport.waitFor(() -> viewModel.getCollectedMilestonePair().getValue() != null);

        savedGame = savedSummary().path("currentGame");
        assertEquals("collected", withId(savedGame.path("milestones"), 1).path("state").asText());
        // 50 is milestone 1's reward, which is now the only coins collected.
        assertEquals(50, savedGame.path("collectedCoins").asInt());
        assertEquals(WQMilestoneDataModel.MilestoneState.COLLECTED, reached.getMilestoneStateEnum());
        assertEquals(50, manager.getCurrentGameDataModel().getCurrentCollectedCoins());
    }

    @Test
    public void betweenTwoGamesTheEndedGameIsKeptInThePlayersPreviousGames() throws Exception {
        start("[" + quest(1, "OPEN_RANKING", "Low", 30, "view screen|Ranking") + "]");
        assertEquals(WeeklyQuestGameStatus.NEW_GAME, load().getStatus());

        // This week's game ends and the next one has not started yet.
        synchronized (backend.store()) {
            // The stored game is changed under the store's lock, so it is not edited while the
            // backend may be reading it. Game 7 now ended an hour ago, and game 6 ended earlier
            // still, so no game is current.
            ObjectNode game = (ObjectNode) withId(backend.store().list("wq_games"), 7);
            game.put("startDate", WQ_DATE.format(Instant.now().minus(8, ChronoUnit.DAYS)));
            game.put("endDate", WQ_DATE.format(Instant.now().minus(1, ChronoUnit.HOURS)));
        }
        // With no current game, the ended game 7 must now appear among the previous games in the
        // saved summary.
        assertEquals(WeeklyQuestGameStatus.NO_GAME_ATM, load().getStatus());
        assertEquals(7, withId(savedSummary().path("previousGames"), 7).path("id").asInt());
    }

    @Test
    public void questsAreDrawnByEffortKeptForTheDayAndAMilestoneIsPaidOnce() throws Exception {
        // The catalogue holds six low quests worth 5 points each, two medium quests worth 10, and
        // two high quests worth 20.
        StringBuilder quests = new StringBuilder("[");
        for (int i = 1; i <= 6; i++) {
            quests.append(quest(i, "LOW_" + i, "Low", 5, "low action " + i)).append(",");
        }
        quests.append(quest(11, "MEDIUM_1", "Medium", 10, "medium action 1")).append(",")
                .append(quest(12, "MEDIUM_2", "Medium", 10, "medium action 2")).append(",")
                .append(quest(21, "HIGH_1", "High", 20, "high action 1")).append(",")
                .append(quest(22, "HIGH_2", "High", 20, "high action 2")).append("]");
        start(quests.toString());

        WeeklyQuestGameManager.WQGameState first = load();
        assertEquals(WeeklyQuestGameStatus.NEW_GAME, first.getStatus());
        int low = 0;
        int medium = 0;
        int high = 0;
        Set<Integer> drawn = new HashSet<>();
        for (WQQuestDataModel quest : first.getGameDataModel().getQuests()) {
            drawn.add(quest.getId());
            // Anything that is neither LOW nor MEDIUM is counted as high.
            switch (quest.getEffortEnum()) {
                case LOW: low++; break;
                case MEDIUM: medium++; break;
                default: high++; break;
            }
        }
        // Four easy quests, one medium and one hard.
        assertEquals(4, low);
        assertEquals(1, medium);
        assertEquals(1, high);

        // Opened again the same day, the game resumes with the same quests.
        WeeklyQuestGameManager.WQGameState again = load();
        // A second load on the same day must resume the game, not draw it again.
        assertEquals(WeeklyQuestGameStatus.RESUMED_GAME_SAME_VALID_QUESTS, again.getStatus());
        Set<Integer> kept = new HashSet<>();
        for (WQQuestDataModel quest : again.getGameDataModel().getQuests()) {
            kept.add(quest.getId());
        }
        assertEquals(drawn, kept);

        // The medium and the hard quest together reach the 30-point milestone.
        int score = 0;
        // Only the medium and the high quest are played, giving 10 + 20 = 30. That reaches
        // milestone 1's 30 points but not milestone 2's 60, because the low quests are never sent.
        for (WQQuestDataModel quest : again.getGameDataModel().getQuests()) {
            if (quest.getEffortEnum() != WQQuestDataModel.QuestEffort.LOW) {
                score += quest.getRewards();
                // Reports the quest's first analytics string, for example "medium action 1",
                // directly to the manager.
                manager.onActionSent(quest.getAnalytics().get(0), null);
                // The loop variable changes on each pass, so it is copied into an effectively
                // final local that the lambda can capture.
                int expected = score;
                // Waiting after each action makes the second action count on top of the first's
                // saved score: first 10, then 30.
                MenuTestSupport.waitFor(() -> savedSummary().path("currentGame").path("totalScore").asInt() == expected);
            }
        }
        assertEquals("completed", withId(savedSummary().path("currentGame").path("milestones"), 1).path("state").asText());

        // A milestone already collected is not paid again.
        WQMilestoneDataModel milestone = again.getGameDataModel().getMilestones().get(1);
        // Index 1 is milestone 1 (30 points, 50 coins) because the game lists the 60-point
        // milestone first. Here it is completed but not yet collected.
        assertEquals(WQMilestoneDataModel.MilestoneState.COMPLETED, milestone.getMilestoneStateEnum());
        WeeklyQuestMilestoneActivityViewModel viewModel = new WeeklyQuestMilestoneActivityViewModel(PrintOSApplication.getInstance());
        viewModel.collectQuest(new Pair<>(milestone, 0));
        MenuTestSupport.waitFor(() -> viewModel.getCollectedMilestonePair().getValue() != null);
        assertEquals(50, savedSummary().path("currentGame").path("collectedCoins").asInt());
        // The pair is cleared so that the next wait sees the answer to the second collection, not
        // the one left by the first.
        viewModel.getCollectedMilestonePair().setValue(null);
        viewModel.collectQuest(new Pair<>(milestone, 0));
        MenuTestSupport.waitFor(() -> viewModel.getCollectedMilestonePair().getValue() != null);
        // The coins stay at 50 after the second collection, so the milestone's reward was added
        // only once.
        assertEquals(50, savedSummary().path("currentGame").path("collectedCoins").asInt());
        assertTrue(savedSummary().path("currentGame").path("milestones").toString().contains("collected"));
    }
}
