/*
 * Checks two ways a knowledge-zone item opens. Tapping a search-result card starts
 * KZItemDetailsActivity, whose web view loads the server's document viewer with the file's name
 * and its encoded address. Fetching an item by id through KZItemDetailsPresenter, as a shared link
 * does, and handing it to Navigator starts the video screen for a video item. Each screen is built
 * by Robolectric from the intent an earlier activity started, read back with
 * KZTestSupport.started. Before each test the backend starts signed in with one PDF and one video,
 * and it is stopped after.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.asset;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.click;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.card;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.started;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.Navigator;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;
import rx.Subscriber;

/**
 * Opening a knowledge-zone item: a document from a search result, and an item a shared link names
 * (as the main screen opens it), a video among them.
 */
@RunWith(RobolectricTestRunner.class)
public class KZOpenItemTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The test's data goes in the rule's root folder; kz-1 is a recommended PDF and kz-video
        // is a video.
        backend = KZTestSupport.signIn(dataDir.getRoot().toPath(), Map.of("kz_assets", "["
                + asset("kz-1", "Blanket replacement", "How to replace the blanket", "pdf", true) + ","
                + asset("kz-video", "Cleaning the press", "A short film", "video", false) + "]"));
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void tappingAResultOpensTheDocumentInTheServersViewer() throws Exception {
        // A bare activity acts as the launcher, so the intent that createIntent builds can be
        // captured and replayed into a built SearchActivity.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The query "blanket" is passed in the intent, so results load without typing anything.
        launcher.startActivity(SearchActivity.createIntent(launcher, BusinessUnitEnum.INDIGO_PRESS, "blanket"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(launcher, SearchActivity.class)).setup().get();
        // Results arrive asynchronously, so the test polls until a card with that title is shown.
        waitFor(() -> card(search, "Blanket replacement") != null);

        // The tap goes to the card's info area, not to its star.
        click(card(search, "Blanket replacement").findViewById(R.id.info_ll));
        // A one-element array lets the lambda store the intent it found, since a local variable
        // captured by a lambda must be effectively final.
        Intent[] details = new Intent[1];
        waitFor(() -> (details[0] = started(search, KZItemDetailsActivity.class)) != null);
        KZItemDetailsActivity document = Robolectric.buildActivity(KZItemDetailsActivity.class, details[0]).setup().get();

        assertTrue(texts(document).contains("Blanket replacement"));
        String loaded = shadowOf((WebView) document.findViewById(R.id.pdfView)).getLastLoadedUrl();
        // Drops one trailing slash so that joining the server with the viewer path gives no double
        // slash.
        String server = backend.url().replaceAll("/$", "");
        // The expected address is the server's viewer page with fileName built as id.format, which
        // gives kz-1.pdf, and file set to the item's url passed through Uri.encode.
        assertEquals(server + "/knowledge-zone/assets/pdfjs-2.1.266-dist/web/viewer.html?fileName=kz-1.pdf&file="
                + Uri.encode("https://files.example.com/kz/kz-1"), loaded);
    }

    @Test
    public void aLinkToAVideoOpensTheVideoPlayerAndALinkToAMissingItemFails() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The presenter is built directly, and the anonymous view records the errors and asset
        // data it is told, in the order they arrive.
        KZItemDetailsPresenter presenter = new KZItemDetailsPresenter();
        List<Object> told = new ArrayList<>();
        presenter.attachView(new KZItemDetailsView() {
            @Override
            public void showErrorView(APIException e) {
                told.add(e);
            }

            @Override
            public void hideErrorView() {
            }

            @Override
            public void onFinishedGettingAssetData(Object assetData) {
                told.add(assetData);
            }
        });

        List<KZItem> items = new ArrayList<>();
        presenter.getKZItemById("kz-video", BusinessUnitEnum.INDIGO_PRESS).subscribe(collect(items));
        waitFor(() -> !items.isEmpty());
        // Navigator picks the screen from the item; for this video item it starts KZVideoActivity,
        // which the next lines check.
        Navigator.openKZDetailsActivity(launcher, items.get(0), BusinessUnitEnum.INDIGO_PRESS);
        Intent videoIntent = started(launcher, KZVideoActivity.class);
        assertNotNull("the video screen opened", videoIntent);
        KZVideoActivity video = Robolectric.buildActivity(KZVideoActivity.class, videoIntent).setup().get();
        assertTrue(texts(video).contains("Cleaning the press"));
        // The item's url is not a YouTube address, so it goes to the in-app player as that
        // player's source.
        assertEquals(Uri.parse("https://files.example.com/kz/kz-video"),
                ((BetterVideoPlayer) video.findViewById(R.id.bvp)).getSource());
        // The view was told the same item that the subscriber received, as its first entry.
        assertEquals(items.get(0), told.get(0));

        // An item that is gone: the link's screen is told of the error.
        presenter.getKZItemById("kz-gone", BusinessUnitEnum.INDIGO_PRESS).subscribe(collect(new ArrayList<>()));
        // The subscriber ignores errors, so the missing item can only be seen through
        // showErrorView, as the second entry.
        waitFor(() -> told.size() == 2);
        assertTrue(told.get(1) instanceof APIException);
    }

    /**
     * Collects emitted items only; onCompleted and onError do nothing, so a failed fetch leaves
     * the list empty.
     */
    private static Subscriber<KZItem> collect(List<KZItem> items) {
        return new Subscriber<KZItem>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(KZItem kzItem) {
                items.add(kzItem);
            }
        };
    }
}
