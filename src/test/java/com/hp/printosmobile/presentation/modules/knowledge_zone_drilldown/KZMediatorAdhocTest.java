package com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Subscription;

/**
 * The rules the screens' item updates rest on: a changed item reaches every screen showing it, a
 * screen that comes back gets what changed while it was away, and the units' names of the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class KZMediatorAdhocTest {

    @Before
    public void forget() {
        KZMediatorAdhoc.purge();
    }

    private static KZItem item(String id) {
        KZItem item = new KZItem();
        item.setId(id);
        return item;
    }

    @Test
    public void aChangedItemReachesTheSubscribersAndALaterSubscriberGetsItUntilThePurge() {
        List<String> first = new ArrayList<>();
        Subscription subscription = KZMediatorAdhoc.getInstance().addSubscriber(items -> collect(items, first));
        KZMediatorAdhoc.getInstance().put(item("kz-1"));
        assertEquals(List.of("kz-1"), first);

        // A screen that subscribes later gets the newest state of each changed item at once.
        KZMediatorAdhoc.getInstance().put(item("kz-1"));
        List<String> later = new ArrayList<>();
        Subscription laterSubscription = KZMediatorAdhoc.getInstance().addSubscriber(items -> collect(items, later));
        assertEquals(List.of("kz-1"), later);

        // After the purge a new subscriber starts empty; one that left hears nothing more.
        subscription.unsubscribe();
        KZMediatorAdhoc.purge();
        List<String> afterPurge = new ArrayList<>();
        KZMediatorAdhoc.getInstance().addSubscriber(items -> collect(items, afterPurge));
        assertTrue(afterPurge.isEmpty());
        KZMediatorAdhoc.getInstance().put(item("kz-2"));
        assertEquals(List.of("kz-1", "kz-1"), first);
        assertEquals(List.of("kz-1", "kz-2"), later);
        laterSubscription.unsubscribe();

        // An item without an id (a list's footer) is no change.
        KZMediatorAdhoc.getInstance().put(new KZItem());
        assertEquals(List.of("kz-2"), afterPurge);
    }

    @Test
    public void theBackendsUnitNamesAreReadAsKnowledgeZoneNamesOrUnitNames() {
        assertEquals(BusinessUnitEnum.INDIGO_PRESS, KZDDPresenter.fromKzName("indigo"));
        assertEquals(BusinessUnitEnum.IHPS_PRESS, KZDDPresenter.fromKzName("PWP"));
        assertEquals(BusinessUnitEnum.LATEX_PRINTER, KZDDPresenter.fromKzName("LatexPrinter"));
        assertEquals(BusinessUnitEnum.UNKNOWN, KZDDPresenter.fromKzName("Offset"));
    }

    private static void collect(Collection<KZItem> items, List<String> into) {
        for (KZItem item : items) {
            into.add(item.getId());
        }
    }
}
