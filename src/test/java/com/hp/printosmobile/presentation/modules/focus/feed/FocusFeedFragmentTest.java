/*
 * Checks the feed fragment in a host activity against a seeded backend: paging, the show-resolved
 * setting, the read-only user, the older-discussions link, and a footer event that arrives while
 * the list has no adapter. Each test reads the listed texts through contents, in display order,
 * and waits for asynchronous loads to finish before asserting.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.feedHost;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.manualDiscussion;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.openFeed;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.signIn;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.users;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.focus.FeedHostActivity;
import com.hp.printosmobile.presentation.modules.focus.FeedTestSupport;
import com.hp.printosmobile.presentation.modules.focus.events.RefreshFocusFeed;
import com.hp.printosmobile.utils.DialogManager;

import org.greenrobot.eventbus.EventBus;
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
 * The feed tab: the discussions page by page, the feed settings that show resolved ones, and what
 * a read-only user may do.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusFeedFragmentTest {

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
    public void readsTheFeedPageByPageAndShowsResolvedDiscussionsWhenTheSettingsSaySo() throws Exception {
        // 23 open discussions, the newest first; one resolved discussion, newer than all of them.
        List<String> discussions = new ArrayList<>();
        // Post i was written 2×i hours ago, so Post 1 (2 hours) is newest and Post 23 (46 hours)
        // is oldest. The resolved post, at 1 hour, is newer than all of them.
        for (int i = 1; i <= 23; i++) {
            discussions.add(manualDiscussion(i, "user-2", "Post number " + i, 2 * i, false));
        }
        discussions.add(manualDiscussion(100, "user-2", "Already solved", 1, true));
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(),
                "focus_discussions", "[" + String.join(",", discussions) + "]"), "dana@example.com");

        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        RecyclerView list = feed.getView().findViewById(R.id.rv_feed_list);

        // The first load fills exactly one page; the resolved post is left out because the setting
        // starts off.
        waitUntil("the first page", () -> contents(list).size() == FocusFeedPresenter.PAGE_SIZE);
        assertEquals("Post number 1", contents(list).get(0));
        assertFalse(contents(list).contains("Already solved"));

        // Scrolling to the end of the first page loads the next one, which ends the feed.
        list.scrollBy(0, 1_000_000);
        // All 23 posts are now listed and the oldest is last; nothing is left to load.
        waitUntil("the second page", () -> contents(list).size() == 23);
        assertEquals("Post number 23", contents(list).get(22));

        // The settings, opened as the main screen's toolbar button opens them: show resolved.
        DialogManager.openDialog(FocusFeedSettingsDialog.getInstance(), host.get(), FocusFeedSettingsDialog.TAG);
        FeedTestSupport.settle();
        FocusFeedSettingsDialog settings = (FocusFeedSettingsDialog) host.get().getSupportFragmentManager()
                .findFragmentByTag(FocusFeedSettingsDialog.TAG);
        assertNotNull(settings);
        CheckBox showResolved = settings.getView().findViewById(R.id.cb_show_resolved);
        assertFalse(showResolved.isChecked());
        showResolved.setChecked(true);
        settings.getView().findViewById(R.id.ok_button).performClick();
        FeedTestSupport.settle();

        // Pressing OK stores the setting in preferences.
        assertTrue(PrintOSPreferences.getInstance().getFocusFeedSettings().isResolved());
        // The main screen hears this and has the feed load again.
        assertNotNull(EventBus.getDefault().getStickyEvent(RefreshFocusFeed.class));
        feed.refreshScreen();
        waitUntil("the resolved discussion", () -> contents(list).contains("Already solved"));
        // Being one hour old, the resolved post now comes first.
        assertEquals("Already solved", contents(list).get(0));
    }

    @Test
    public void aReadOnlyUserSeesTheFeedButCannotPostOrAct() throws Exception {
        // Signs in with the login expected to be read-only, seeding one manual and one automatic
        // post.
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(), "focus_discussions", "["
                + manualDiscussion(1, "user-2", "Shift notes", 3, false) + ","
                + FeedTestSupport.automaticDiscussion(2, "Press SN1 stopped", "\"PRESS_ERROR_STATE_TOP_FAILURES\"", 2)
                + "]"), "rita@example.com");

        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        RecyclerView list = feed.getView().findViewById(R.id.rv_feed_list);
        waitUntil("the feed", () -> contents(list).size() == 2);

        // The "new post" header leads nowhere.
        feed.getView().findViewById(R.id.et_header_hint).performClick();
        // Neither the hint nor the add-photo action may start an activity; the null check below
        // covers both taps.
        feed.getView().findViewById(R.id.ll_action_add_photo).performClick();
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        // No comment, resolve, helpful or more actions on the cards.
        for (View card : FeedTestSupport.items(list)) {
            assertEquals(View.GONE, card.findViewById(R.id.ll_post_item_actions_container).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.ll_resolve_discussion_container).getVisibility());
        }
    }

    @Test
    public void discussionsUntouchedForAWeekWaitBehindTheOlderDiscussionsLink() throws Exception {
        // The posts are 720 and 192 hours old, both more than a week (168 hours).
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(), "focus_discussions", "["
                + manualDiscussion(1, "user-2", "Last month's plan", 24 * 30, false) + ","
                + manualDiscussion(2, "user-2", "Old news", 24 * 8, false) + "]"), "dana@example.com");
        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        View olderLink = feed.getView().findViewById(R.id.rl_older_discussion_container);
        waitUntil("the older discussions link", () -> olderLink.getVisibility() == View.VISIBLE);
        RecyclerView list = feed.getView().findViewById(R.id.rv_feed_list);
        // Both posts wait behind the link, so the main list starts empty.
        assertTrue(contents(list).isEmpty());

        olderLink.performClick();
        waitUntil("the older discussions", () -> contents(list).size() == 2);
        // Once shown they are ordered newest first: 192 hours, then 720 hours.
        assertEquals(List.of("Old news", "Last month's plan"), contents(list));
    }

    @Test
    public void askingForOlderDiscussionsWhileARefreshHasEmptiedTheListDoesNotFail() throws Exception {
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users(), "focus_discussions", "["
                + manualDiscussion(1, "user-2", "Shift notes", 3, false) + "]"), "dana@example.com");
        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        RecyclerView list = feed.getView().findViewById(R.id.rv_feed_list);
        waitUntil("the feed", () -> contents(list).size() == 1);

        // A refresh drops the list's adapter until the first page comes back; the older
        // discussions footer's event arrives in between.
        list.setAdapter(null);
        // The handler is called directly, and the fragment must leave older-discussion filtering
        // off rather than fail.
        feed.onShowOldDiscussionsClickedEvent(new FeedListAdapter.ShowOldDiscussionsClickedEvent());
        assertFalse(feed.isOldDiscussionFilteringEnabled());
    }

    /** The texts of the discussions the feed lists, in its order. */
    private static List<String> contents(RecyclerView list) {
        // The post texts of the listed rows, read through FeedTestSupport in display order.
        return FeedTestSupport.itemTexts(list, R.id.tv_post_content);
    }
}
