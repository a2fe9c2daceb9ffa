/*
 * Drives the feed's composer end to end against a backend seeded only with three users of one
 * organization, signed in as user-1. The test opens the feed tab in a host screen and follows the
 * tag action into the composer. There it checks that posting needs text, attaches a gallery image
 * through the floater and a picker result, and posts. It then reads the stored discussion straight
 * from the backend's store and reloads the feed. Finally it opens the post for editing by long
 * press and checks that the update replaces the text while keeping the single discussion and its
 * image.
 */
package com.hp.printosmobile.presentation.modules.focus.create_post;

import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.chooseInFloater;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.feedHost;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.grantImagePermissions;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.itemTexts;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.items;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.openFeed;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.signIn;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.startedScreen;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.users;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.focus.FeedHostActivity;
import com.hp.printosmobile.presentation.modules.focus.events.NewDiscussionCreatedEvent;
import com.hp.printosmobile.presentation.modules.focus.feed.FocusFeedFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import backendstandin.Backend;

/**
 * A post with a text, an image and a mentioned colleague, written from the feed and then edited.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateFocusDiscussionActivityTest {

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
    public void postsATextWithAnImageAndAMentionedColleagueAndEditsIt() throws Exception {
        backend = signIn(dataDir.getRoot().toPath(), Map.of("users", users()), "dana@example.com");
        ActivityController<FeedHostActivity> host = feedHost();
        FocusFeedFragment feed = openFeed(host);
        // No discussions are seeded, so the no-data container shows once the first load has
        // finished; acting earlier could race that load.
        waitUntil("the empty feed", () -> feed.getView().findViewById(R.id.rl_no_data_container).getVisibility() == View.VISIBLE);

        // "Tag a colleague" opens the composer with the mention sign written.
        feed.getView().findViewById(R.id.ll_action_tag).performClick();
        // startedScreen fails unless the host's last started intent names the composer, then
        // builds and shows that screen from the intent.
        CreateFocusDiscussionActivity composer = startedScreen(host.get(), CreateFocusDiscussionActivity.class).get();
        EditText text = composer.findViewById(R.id.et_post_text_area);
        View post = composer.findViewById(R.id.btn_toolbar_post);
        waitUntil("the mention sign", () -> text.getText().toString().equals("@"));

        // An empty post can't be sent.
        text.setText("");
        // The post button follows the text: cleared text disables it and non-empty text enables it
        // again.
        assertFalse(post.isEnabled());
        text.setText("Please check @Sam Second ");
        assertTrue(post.isEnabled());

        // An image from the gallery.
        grantImagePermissions();
        composer.findViewById(R.id.iv_gallery).performClick();
        chooseInFloater(composer, "Select an image");
        // The floater entry starts the picker for a result; the test answers it itself with the
        // file's URI, as a gallery would.
        ShadowActivity.IntentForResult picker = shadowOf(composer).getNextStartedActivityForResult();
        assertNotNull("the image picker", picker);
        File image = dataDir.newFile("press.jpg");
        // Seven bytes, the length assetBytes expects once the upload is stored and decoded.
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(composer).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(View.VISIBLE, composer.findViewById(R.id.cv_screenshot_container).getVisibility());

        post.performClick();
        waitUntil("the post is sent", composer::isFinishing);
        JsonNode held = heldDiscussion();
        // The mention is stored in a tagged form that holds the colleague's id, user-2, in place
        // of the display name typed in the composer.
        assertEquals("Please check @useruser-2@user ", held.path("text").asText());
        assertEquals("user-1", held.path("userDTO").path("userAAAId").asText());
        assertEquals(7, assetBytes(held));
        // The main screen hears of it (and has the feed load again).
        assertNotNull(EventBus.getDefault().getStickyEvent(NewDiscussionCreatedEvent.class));
        feed.refreshScreen();
        RecyclerView list = feed.getView().findViewById(R.id.rv_feed_list);
        // The feed renders the tagged mention as the display name without the mention sign, so
        // this text differs from the typed one.
        waitUntil("the new post in the feed", () -> itemTexts(list, R.id.tv_post_content).contains("Please check Sam Second "));

        // Edit: long press on the post, "Edit post".
        items(list).get(0).performLongClick();
        chooseInFloater(host.get(), "Edit post");
        // The edit entry is chosen on the host screen, so the editor's intent is read from the
        // host, as the composer's was.
        CreateFocusDiscussionActivity editor = startedScreen(host.get(), CreateFocusDiscussionActivity.class).get();
        EditText editText = editor.findViewById(R.id.et_post_text_area);
        // The editor turns the stored tagged mention back into the sign plus display name before
        // the text is changed.
        waitUntil("the post to edit", () -> editText.getText().toString().equals("Please check @Sam Second "));
        editText.setText("Please check @Sam Second today");
        editor.findViewById(R.id.btn_toolbar_post).performClick();
        waitUntil("the post is updated", editor::isFinishing);
        held = heldDiscussion();
        // heldDiscussion still asserts exactly one stored discussion, so the edit updated the post
        // instead of adding a second one.
        assertEquals("Please check @useruser-2@user today", held.path("text").asText());
        // The image stays.
        assertEquals(7, assetBytes(held));
    }

    /**
     * Reads under the store's lock and returns a Jackson deep copy, so later writes to the store
     * cannot change the node being checked. It fails unless exactly one discussion is held.
     */
    private JsonNode heldDiscussion() {
        synchronized (backend.store()) {
            assertEquals(1, backend.store().count("focus_discussions"));
            return backend.store().list("focus_discussions").get(0).deepCopy();
        }
    }

    /**
     * Looks up the asset by the id in the discussion's assetDTO and returns the length of its
     * Base64-decoded data: 7 for the file written above.
     */
    private int assetBytes(JsonNode discussion) {
        synchronized (backend.store()) {
            JsonNode asset = backend.store().find("focus_assets", "id", discussion.path("assetDTO").path("id").asText());
            assertNotNull("the image is held", asset);
            return java.util.Base64.getDecoder().decode(asset.path("data").asText()).length;
        }
    }
}
