/*
 * Drives the discussion screen under Robolectric against a local backend that each test seeds with
 * users, discussions and comments as JSON and signs in to. The screen is reached either by tapping
 * a card in the feed host or by building it straight from a discussion id. Each test checks the
 * screen's views and also the records the backend holds, reading the store while holding its lock,
 * so the UI and the stored data must agree. A fresh data folder and backend belong to each test,
 * and the backend is stopped after it.
 */
package com.hp.printosmobile.presentation.modules.focus.drilldown;

import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.chooseInFloater;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.feedHost;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.hoursAgo;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.itemTexts;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.items;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.manualDiscussion;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.openFeed;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.signIn;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.users;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.FeedHostActivity;
import com.hp.printosmobile.presentation.modules.focus.FeedTestSupport;
import com.hp.printosmobile.presentation.modules.focus.edit_comment.EditCommentActivity;
import com.hp.printosmobile.presentation.modules.focus.feed.FocusFeedFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * A discussion opened from the feed with its comments; commenting, editing and deleting a comment
 * and deleting the post.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedDrillDownActivityTest {

    /**
     * JUnit creates a new empty folder for each test and deletes it afterwards; its root is the
     * data path handed to signIn, so no test sees another's records.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Assigned by signIn inside each test; it stays null if a test throws before signing in.
     */
    private Backend backend;

    /**
     * Runs after every test, failed ones included; the null check covers a test that failed before
     * its backend started.
     */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Builds one comment record as a JSON string. The text is spliced in unescaped, so a text must
     * not contain a double quote or a backslash. createdDate comes from hoursAgo, so hoursAgo 3
     * means three hours before now. The author is given only by userAAAId, and the name shown on
     * screen is resolved from the users data.
     */
    private static String comment(long id, long discussionId, String authorId, String text, long hoursAgo) {
        return "{\"id\": " + id + ", \"discussionId\": " + discussionId + ", \"organizationId\": \"org-1\","
                + " \"text\": \"" + text + "\", \"createdDate\": \"" + hoursAgo(hoursAgo) + "\","
                + " \"userDTO\": {\"userAAAId\": \"" + authorId + "\"}}";
    }

    @Test
    public void opensADiscussionOfTheFeedWithItsCommentsAndClosesOneThatIsGone() throws Exception {
        // Discussion 7 is by user-2 and its text carries a mention token. Its comments were
        // written 3, 2 and 1 hours ago, so comment 3 is the newest.
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(),
                "focus_discussions", "[" + manualDiscussion(7, "user-2", "Ink is low, @useruser-1@user can you check?", 3, false) + "]",
                "focus_comments", "[" + comment(1, 7, "user-1", "On it", 3)
                        + "," + comment(2, 7, "user-2", "Thanks", 2)
                        + "," + comment(3, 7, "user-1", "Done, refilled", 1) + "]"), "dana@example.com");
        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        RecyclerView feedList = feed.getView().findViewById(R.id.rv_feed_list);
        // waitUntil keeps polling until the condition holds, because the feed loads from the
        // backend asynchronously.
        waitUntil("the feed", () -> itemTexts(feedList, R.id.tv_post_content).size() == 1);

        // The card shows the newest comment; tapping the card opens the discussion.
        View card = items(feedList).get(0);
        // Comment 3 is shown because, at one hour old, it is the newest of the three.
        assertEquals("Done, refilled", ((TextView) card.findViewById(R.id.tv_latest_comment_content)).getText().toString());
        card.performClick();
        // startedScreen takes the intent the host started and builds that activity, because
        // Robolectric does not start activities by itself.
        FeedDrillDownActivity discussion = startedScreen(host.get(), FeedDrillDownActivity.class).get();

        RecyclerView comments = discussion.findViewById(R.id.rv_comments_list);
        // containsAll checks only that each comment is present, not the order they are shown in.
        waitUntil("the comments", () -> itemTexts(comments, R.id.tv_comment_content).size() == 3);
        assertTrue(itemTexts(comments, R.id.tv_comment_content).containsAll(List.of("On it", "Thanks", "Done, refilled")));
        assertTrue(itemTexts(comments, R.id.tv_comment_author_name).contains("Dana Demo"));
        // The post author's name is resolved from user-2 in the users data.
        assertEquals("Sam Second", ((TextView) discussion.findViewById(R.id.tv_post_author_name)).getText().toString());
        // The mention reads as the user's name.
        String content = ((TextView) discussion.findViewById(R.id.tv_post_content)).getText().toString();
        // Only the prefix is checked: it must begin with the mentioned user's name where the token
        // stood.
        assertTrue(content, content.startsWith("Ink is low, Dana Demo"));

        // A notification of a discussion that was deleted since: the screen says so and closes.
        FeedDrillDownActivity gone = org.robolectric.Robolectric.buildActivity(FeedDrillDownActivity.class,
                FeedDrillDownActivity.getStartIntentWithDiscussionId(host.get(), "99")).setup().get();
        waitUntil("the screen closes", gone::isFinishing);
        assertEquals("This discussion is no longer available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewPreviousCommentsAddsTheNextPageOfComments() throws Exception {
        StringBuilder twelve = new StringBuilder();
        // Comment id is created 20 minus id hours ago: id 1 is 19 hours old and id 12 is 8 hours
        // old. Ids 1 and 2 are therefore the two oldest.
        for (int id = 1; id <= 12; id++) {
            twelve.append(id == 1 ? "" : ",").append(comment(id, 7, "user-1", "Comment " + id, 20 - id));
        }
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(),
                "focus_discussions", "[" + manualDiscussion(7, "user-2", "Ink is low", 30, false) + "]",
                "focus_comments", "[" + twelve + "]"), "dana@example.com");
        ActivityController<FeedHostActivity> host = feedHost();
        // Built directly from the id rather than through the feed; the host activity only supplies
        // the Context for the intent.
        FeedDrillDownActivity discussion = org.robolectric.Robolectric.buildActivity(FeedDrillDownActivity.class,
                FeedDrillDownActivity.getStartIntentWithDiscussionId(host.get(), "7")).setup().get();
        RecyclerView comments = discussion.findViewById(R.id.rv_comments_list);
        View previous = discussion.findViewById(R.id.tv_load_more_comments);
        // The adapter is null until the first load arrives, hence the null check. The first page
        // is 10 comments, and the link shows because more comments remain.
        waitUntil("the first page", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 10
                && previous.getVisibility() == View.VISIBLE);

        // The next page holds the two oldest comments, and nothing is left to load.
        previous.performClick();
        // After the second page all 12 are listed, and the link hides because nothing is left to
        // load.
        waitUntil("the previous comments", () -> comments.getAdapter().getItemCount() == 12
                && previous.getVisibility() != View.VISIBLE);
    }

    @Test
    public void commentsEditsAndDeletesACommentAndDeletesThePost() throws Exception {
        // A discussion by user-1 with no comments seeded, so the comment list starts empty.
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(),
                "focus_discussions", "[" + manualDiscussion(7, "user-1", "New press arrives Monday", 3, false) + "]"),
                "dana@example.com");
        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        RecyclerView feedList = feed.getView().findViewById(R.id.rv_feed_list);
        waitUntil("the feed", () -> itemTexts(feedList, R.id.tv_post_content).size() == 1);

        // Tapping the card's comment area opens the discussion, just as tapping the whole card
        // does in the first test.
        items(feedList).get(0).findViewById(R.id.ll_post_comment_container).performClick();
        FeedDrillDownActivity discussion = startedScreen(host.get(), FeedDrillDownActivity.class).get();
        RecyclerView comments = discussion.findViewById(R.id.rv_comments_list);
        waitUntil("no comments yet", () -> discussion.findViewById(R.id.tv_no_comments_container).getVisibility() == View.VISIBLE);

        // Nothing written: nothing to send.
        View send = discussion.findViewById(R.id.iv_send);
        // The send button is hidden while the input is empty; setting text must make it show.
        assertFalse(send.getVisibility() == View.VISIBLE);
        ((EditText) discussion.findViewById(R.id.et_add_comment)).setText("Great news");
        assertTrue(send.getVisibility() == View.VISIBLE);
        send.performClick();
        waitUntil("the comment", () -> itemTexts(comments, R.id.tv_comment_content).contains("Great news"));
        // The new comment is the only record, so index 0 is the one just sent.
        assertEquals("Great news", heldComments().get(0).path("text").asText());

        // Edit it: long press, "Edit comment", change the text, update.
        commentView(comments, "Great news").performLongClick();
        chooseInFloater(discussion, "Edit comment");
        EditCommentActivity edit = startedScreen(discussion, EditCommentActivity.class).get();
        EditText editArea = edit.findViewById(R.id.et_comment_text_area);
        // The edit screen fills its text area asynchronously, so the test waits before replacing
        // the text.
        waitUntil("the comment to edit", () -> editArea.getText().toString().contains("Great news"));
        editArea.setText("Great news, finally");
        edit.findViewById(R.id.update_button).performClick();
        // The edit screen finishing is the sign that the update call returned; only then is the
        // store checked.
        waitUntil("the comment is updated", edit::isFinishing);
        assertEquals("Great news, finally", heldComments().get(0).path("text").asText());
        waitUntil("the updated comment shows", () -> itemTexts(comments, R.id.tv_comment_content).contains("Great news, finally"));

        // Delete it: long press, "Delete", confirm.
        commentView(comments, "Great news, finally").performLongClick();
        // The first choice picks Delete from the long-press menu; the second confirms it in the
        // dialog that follows.
        chooseInFloater(discussion, "Delete");
        chooseInFloater(discussion, "Delete");
        waitUntil("the comment is gone", () -> heldComments().isEmpty());
        waitUntil("the list has no comment", () -> itemTexts(comments, R.id.tv_comment_content).isEmpty());

        // Delete the post: more, "Delete", confirm; the feed hears of it and drops the post.
        discussion.findViewById(R.id.iv_action_more_horiz).performClick();
        // The same two steps as for a comment: the more menu's Delete, then the confirmation.
        chooseInFloater(discussion, "Delete");
        chooseInFloater(discussion, "Delete");
        waitUntil("the post is gone", discussion::isFinishing);
        // The count is read while holding the store's lock, as heldComments does.
        synchronized (backend.store()) {
            assertEquals(0, backend.store().count("focus_discussions"));
        }
        // The host's feed list drops the post without being reopened.
        waitUntil("the feed drops the post", () -> itemTexts(feedList, R.id.tv_post_content).isEmpty());
    }

    /**
     * Copies the comment records into a new list while holding the store's lock, so the caller
     * gets them in store order and can read them after the lock is released.
     */
    private List<JsonNode> heldComments() {
        synchronized (backend.store()) {
            List<JsonNode> comments = new ArrayList<>();
            backend.store().list("focus_comments").forEach(comments::add);
            return comments;
        }
    }

    /**
     * Returns the first row whose comment text equals the given text exactly. contentEquals
     * compares against any CharSequence, spanned text included. Rows without that view are
     * skipped. If nothing matches it throws AssertionError, so the test fails with the missing
     * text in its message.
     */
    private static View commentView(RecyclerView comments, String text) {
        for (View item : items(comments)) {
            TextView content = item.findViewById(R.id.tv_comment_content);
            if (content != null && text.contentEquals(content.getText())) {
                return item;
            }
        }
        throw new AssertionError("no comment " + text);
    }
}
