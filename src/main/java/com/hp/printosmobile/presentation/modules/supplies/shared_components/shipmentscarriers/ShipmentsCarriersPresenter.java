/*
 * Keeps one shared instance that loads the shipment carriers list once and holds it in memory for
 * later callers. getShipmentsCarriers posts a ShipmentsCarriersRetrievedSuccessEvent at once when
 * a non-empty list is already cached. Otherwise it subscribes to the track-and-trace data manager,
 * stores the result and then posts the same event. Each fetch subscription is kept so clear() can
 * cancel pending fetches, while the cache survives that call.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components.shipmentscarriers;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.viewmodels.TTShipmentCarrierViewModel;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that fetches and caches the shipments carriers
 */
public class ShipmentsCarriersPresenter {
    private static final String TAG = ShipmentsCarriersPresenter.class.getSimpleName();

    /**
     * Created on the first getInstance call and shared by every caller, so the cached list
     * outlives any single screen.
     */
    private static ShipmentsCarriersPresenter instance;
    private List<Subscription> subscriptions;
    /**
     * Stays null until the first successful onNext; an empty list is stored but reported as not
     * cached by the getter.
     */
    private List<TTShipmentCarrierViewModel> cachedShipmentCarrierViewModels;

    public static ShipmentsCarriersPresenter getInstance() {
        if (instance == null) {
            instance = new ShipmentsCarriersPresenter();
        }

        return instance;
    }

    /**
     * Fetch shipments carriers data
     *
     * @param shouldShowErrorMsg boolean to know if should show error msg on failure
     */
    public void getShipmentsCarriers(final boolean shouldShowErrorMsg) {
        // On a cache hit the event is posted before returning and no fetch is made, so listeners
        // must handle an event that arrives during this call.
        if (getCachedShipmentCarrierViewModels() != null) {
            postShipmentsCarriersRetrievedEvent();
            return;
        }

        // The data work runs on an IO thread, while onNext and onError run on the main thread,
        // where the toast and the event post happen.
        Subscription subscription = TrackAndTraceDataManager.getShipmentsCarriersObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<TTShipmentCarrierViewModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                HPLogger.d(TAG, "Error fetching shipments carriers due to: " + e.getMessage());
                // Failures are always logged but post no event, so listeners waiting on the header
                // get nothing; the toast appears only when the caller asked for it.
                if (shouldShowErrorMsg) {
                    HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.outbound_failed_to_load_carriers_list));
                }
            }

            @Override
            public void onNext(List<TTShipmentCarrierViewModel> carriers) {
                HPLogger.d(TAG, "Successfully fetched shipments carriers");
                // If the list is empty it is stored, yet the getter returns null, so the next call
                // fetches again; the event is still posted this time.
                cachedShipmentCarrierViewModels = carriers;
                postShipmentsCarriersRetrievedEvent();
            }
        });

        // Created lazily because clear() sets it back to null.
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    /**
     * Post event to notify that shipments carriers retrieved successfully
     */
    private void postShipmentsCarriersRetrievedEvent() {
        new ShipmentsCarriersRetrievedSuccessEvent().selfPost();
    }

    /**
     * Get shipment carrier view models
     *
     * @return shipments carriers, or null if none are cached
     */
    public List<TTShipmentCarrierViewModel> getCachedShipmentCarrierViewModels() {
        if (cachedShipmentCarrierViewModels == null || cachedShipmentCarrierViewModels.isEmpty()) {
            return null;
        }

        return cachedShipmentCarrierViewModels;
    }

    /**
     * Unsubscribing stops pending callbacks, so no cache write or event follows; the cached
     * carriers remain.
     */
    public void clear() {
        if (subscriptions != null) {
            for (Subscription subs : subscriptions) {
                subs.unsubscribe();
            }
            subscriptions.clear();
        }
        subscriptions = null;
    }
}
