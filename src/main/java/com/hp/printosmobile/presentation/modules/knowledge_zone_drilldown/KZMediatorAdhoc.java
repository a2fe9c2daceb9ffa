package com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown;

import com.hp.printosmobile.data.remote.models.kz.KZItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Passes changed knowledge-zone items (a favourite set or removed) between the screens that show
 * them. It holds the items changed since the last purge and hands them to a new subscriber at
 * once, so a screen that comes back sees what changed while it was away.
 */
public class KZMediatorAdhoc {

    private static KZMediatorAdhoc instance;

    private final Map<String, KZItem> changedItems = new LinkedHashMap<>();
    private final PublishSubject<Collection<KZItem>> changes = PublishSubject.create();

    private KZMediatorAdhoc() {
    }

    public static synchronized KZMediatorAdhoc getInstance() {
        if (instance == null) {
            instance = new KZMediatorAdhoc();
        }
        return instance;
    }

    /**
     * Keeps the item as the newest state of its id and tells every subscriber.
     */
    public void put(KZItem kzItem) {
        if (kzItem == null || kzItem.getId() == null) {
            return;
        }
        synchronized (this) {
            changedItems.put(kzItem.getId(), kzItem);
        }
        Collection<KZItem> changed = new ArrayList<>();
        changed.add(kzItem);
        changes.onNext(changed);
    }

    public Subscription addSubscriber(Action1<Collection<KZItem>> subscriber) {
        Collection<KZItem> held;
        synchronized (this) {
            held = new ArrayList<>(changedItems.values());
        }
        if (!held.isEmpty()) {
            subscriber.call(held);
        }
        return changes.subscribe(subscriber);
    }

    /**
     * Forgets the items held; subscribers stay.
     */
    public static synchronized void purge() {
        if (instance != null) {
            synchronized (instance) {
                instance.changedItems.clear();
            }
        }
    }
}
