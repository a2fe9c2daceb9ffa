/*
 * Exercises an automatic insight card in the feed host: resolving and reopening it through the
 * resolve dialog, answering whether it helped, and clicking its actions. Results are read back
 * from the backend store while holding its lock. Action clicks are captured by an ActionsHeard
 * subscriber on the default EventBus, which the second test registers and every test unregisters
 * afterwards. Because the bus is process-wide, a subscriber left registered would hear events from
 * later tests.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.automaticDiscussion;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.chooseInFloater;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.feedHost;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.itemTexts;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.items;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.openFeed;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.settle;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.signIn;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.users;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.FeedHostActivity;
import com.hp.printosmobile.presentation.modules.focus.FeedTestSupport;
import com.hp.printosmobile.presentation.modules.focus.ResolveDiscussionDialog;
import com.hp.printosmobile.presentation.modules.focus.viewmodels.FocusInsightViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * An automatic insight post of the feed: resolving and reopening it, saying whether it was useful,
 * and its actions, which the main screen carries out.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoPostItemViewHolderTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test.
     */
    private final ActionsHeard actionsHeard = new ActionsHeard();

    @After
    public void stopBackend() {
        // The default bus outlives the test, so the subscriber is removed here whether or not the
        // test registered it.
        EventBus.getDefault().unregister(actionsHeard);
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void resolvesAndReopensADiscussionAndSaysItWasUseful() throws Exception {
        // Discussion 5 with an empty list of action keys, so the card carries no actions.
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(),
                "focus_discussions", "[" + automaticDiscussion(5, "Press SN1 stopped", "", 2) + "]"), "dana@example.com");
        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        RecyclerView list = feed.getView().findViewById(R.id.rv_feed_list);
        waitUntil("the feed", () -> itemTexts(list, R.id.tv_auto_post_title).contains("Press SN1 stopped"));

        resolveWithComment(host, list, "Mark as resolved", "Restarted the press");
        waitUntil("the discussion is resolved", () -> held().path("resolved").asBoolean());
        // The backend keeps the dialog's comment as a comment whose text is "Resolve message:" and
        // a newline in front of the typed text.
        assertTrue(heldComments().contains("Resolve message:\nRestarted the press"));
        // Once the discussion is resolved, the card's resolve label changes to "Mark as open".
        waitUntil("the card offers to reopen", () -> itemTexts(list, R.id.tv_resolve_discussion_text).contains("Mark as open"));

        resolveWithComment(host, list, "Mark as open", "It stopped again");
        waitUntil("the discussion is open", () -> !held().path("resolved").asBoolean());
        // Reopening writes its comment with the "Unresolve message:" prefix.
        assertTrue(heldComments().contains("Unresolve message:\nIt stopped again"));

        // "Was this helpful?" - yes.
        items(list).get(0).findViewById(R.id.ll_post_helpful_container).performClick();
        // The answer is chosen in the floater shown over the host activity.
        chooseInFloater(host.get(), "Yes");
        waitUntil("the answer is kept", () -> backendCount("focus_feedback") == 1);
        synchronized (backend.store()) {
            JsonNode feedback = backend.store().list("focus_feedback").get(0);
            // The discussion id is checked as text ("5"), so a number or a string both pass
            // through asText.
            assertEquals("5", feedback.path("discussionId").asText());
            assertTrue(feedback.path("wasUseful").asBoolean());
        }
    }

    /** The card's resolve action; the dialog asks for a comment first (none: it can't be confirmed). */
    private void resolveWithComment(ActivityController<FeedHostActivity> host, RecyclerView list, String action, String comment) {
        View card = items(list).get(0);
        // findText checks that the card currently offers this action, so the method cannot run the
        // wrong direction silently.
        assertNotNull(FeedTestSupport.findText(card, action));
        card.findViewById(R.id.ll_resolve_discussion_container).performClick();
        // settle lets the pending fragment transaction run, so the dialog can be found by its tag.
        settle();
        ResolveDiscussionDialog dialog = (ResolveDiscussionDialog) host.get().getSupportFragmentManager()
                .findFragmentByTag(ResolveDiscussionDialog.TAG);
        assertNotNull(dialog);
        View confirm = dialog.getView().findViewById(R.id.positive_button);
        // Confirm stays disabled while the comment is empty and enables once text is entered.
        assertFalse(confirm.isEnabled());
        ((EditText) dialog.getView().findViewById(R.id.et_dialog_comment)).setText(comment);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        settle();
    }

    @Test
    public void anInsightActionGoesToTheMainScreenWithItsDevice() throws Exception {
        // Three action keys; the last one is not a known action.
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(),
                "focus_discussions", "[" + automaticDiscussion(5, "Press SN1 stopped",
                        "\"PRESS_ERROR_STATE_TOP_FAILURES\", \"PRINT_ATTEMPT_JOBS\", \"NOT_AN_ACTION\"", 2) + "]"),
                "dana@example.com");
        // Registered before the click, so the event the card posts is heard.
        EventBus.getDefault().register(actionsHeard);
        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        RecyclerView list = feed.getView().findViewById(R.id.rv_feed_list);
        waitUntil("the feed", () -> itemTexts(list, R.id.tv_auto_post_title).contains("Press SN1 stopped"));

        // The insight's known actions (an unknown key is left out).
        RecyclerView actions = items(list).get(0).findViewById(R.id.rv_actions_list);
        // Labels appear in the order of the keys, and NOT_AN_ACTION produces no row.
        assertEquals(List.of("View top 5 failures", "View jobs report"), itemTexts(actions, R.id.tv_action));

        items(actions).get(0).performClick();
        // No wait is needed: a @Subscribe method with the default thread mode is called on the
        // posting thread during post, so the event is recorded before performClick returns.
        assertEquals(1, actionsHeard.actions.size());
        FocusInsightViewModel.InsightAction action = actionsHeard.actions.get(0);
        assertTrue(action instanceof FocusInsightViewModel.InsightAction.PressFailures);
        assertEquals("SN1", action.getDeviceSerial());
        assertEquals("site-1", action.getDeviceSiteID());
        assertEquals("IndigoPress", action.getDeviceBU());
    }

    /** Hears the insight actions the feed posts for the main screen. */
    public static class ActionsHeard {
        /**
         * Filled by onAction, in the order events are posted.
         */
        final List<FocusInsightViewModel.InsightAction> actions = new ArrayList<>();

        @Subscribe
        public void onAction(AutoPostItemViewHolder.AutoActionClickedEvent event) {
            actions.add(event.getAction());
        }
    }

    /**
     * Returns the first (and only seeded) discussion as a deep copy made under the lock, so the
     * caller reads a snapshot rather than the node the store keeps.
     */
    private JsonNode held() {
        synchronized (backend.store()) {
            return backend.store().list("focus_discussions").get(0).deepCopy();
        }
    }

    /**
     * The text of each stored comment, in store order, read under the store's lock.
     */
    private List<String> heldComments() {
        synchronized (backend.store()) {
            List<String> texts = new ArrayList<>();
            backend.store().list("focus_comments").forEach(c -> texts.add(c.path("text").asText()));
            return texts;
        }
    }

    private int backendCount(String collection) {
        synchronized (backend.store()) {
            return backend.store().count(collection);
        }
    }
}
