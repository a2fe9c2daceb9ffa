/*
 * Rates the one seeded item with InsightsDataManager.rateItem and reads it back through
 * KZItemDetailsPresenter, so the rating is checked as the user's preference on the fetched item
 * rather than as a stored row. Each answer is appended to a list, and each wait counts the entries
 * in it, so the second rating is sent only after the first has been answered.
 */
package com.hp.printosmobile.presentation.modules.insights.kz;

import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.asset;
import static com.hp.printosmobile.presentation.modules.insights.kz.KZTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.modules.insights.InsightsDataManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;
import rx.Subscriber;

/**
 * Rating a knowledge-zone item: the rating is kept as the user's own mark on the item, and a
 * rating out of range is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class KZRatingTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = KZTestSupport.signIn(dataDir.getRoot().toPath(), Map.of("kz_assets", "["
                + asset("kz-1", "Blanket replacement", "How to replace the blanket", "pdf", true) + "]"));
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aRatingIsKeptOnTheItemAndARatingOutOfRangeIsRefused() throws Exception {
        List<String> outcomes = new ArrayList<>();
        // The business unit is passed as the string getKzName returns, not as the enum constant.
        InsightsDataManager.rateItem("kz-1", BusinessUnitEnum.INDIGO_PRESS.getKzName(), 4, callback(outcomes));
        waitFor(() -> outcomes.size() == 1);
        assertEquals("success", outcomes.get(0));
        // fetch uses the item-by-id path, which carries the user's own rating.
        assertEquals(4, fetch("kz-1").getUserAssetPref().getRating());

        // 9 is out of range, so the answer is a failure.
        InsightsDataManager.rateItem("kz-1", BusinessUnitEnum.INDIGO_PRESS.getKzName(), 9, callback(outcomes));
        waitFor(() -> outcomes.size() == 2);
        assertEquals("failure", outcomes.get(1));
        // The refused rating leaves the earlier 4 in place.
        assertEquals(4, fetch("kz-1").getUserAssetPref().getRating());
    }

    /** The item as a shared link opens it, with the user's marks. */
    private static KZItem fetch(String id) throws InterruptedException {
        // Subscribes and waits for the first item; errors are dropped, so an item that never
        // arrives only shows up as waitFor's timeout.
        List<KZItem> items = new ArrayList<>();
        new KZItemDetailsPresenter().getKZItemById(id, BusinessUnitEnum.INDIGO_PRESS).subscribe(new Subscriber<KZItem>() {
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
        });
        waitFor(() -> !items.isEmpty());
        return items.get(0);
    }

    /**
     * Each answer appends "success" or "failure", so the list's size counts the answers received
     * so far.
     */
    private static InsightsDataManager.ItemCallback callback(List<String> outcomes) {
        return new InsightsDataManager.ItemCallback() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onFailure() {
                outcomes.add("failure");
            }
        };
    }
}
