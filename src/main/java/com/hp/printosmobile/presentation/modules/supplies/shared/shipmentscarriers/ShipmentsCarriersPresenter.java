/*
 * Fetches the shipment carriers list once through TrackAndTraceDataManager and keeps it in memory
 * on one lazily created shared instance. Callers call getShipmentsCarriers and then read
 * getCachedShipmentCarrierViewModels when a ShipmentsCarriersRetrievedSuccessEvent arrives. A
 * cached non-empty list makes the event fire at once with no new request. Each request's
 * Subscription is collected so that clear() can cancel pending callbacks, while the cached list
 * survives clear().
 */
package com.hp.printosmobile.presentation.modules.supplies.shared.shipmentscarriers;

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

public class ShipmentsCarriersPresenter {
    private static final String TAG = "ShipmentsCarriersPresenter";
    private List<Subscription> subscriptions;
    private static ShipmentsCarriersPresenter instance;
    private List<TTShipmentCarrierViewModel> cachedShipmentCarrierViewModels;

    /**
     * The object is created on the first call and reused afterwards, so every caller shares one
     * carrier cache.
     */
    public static ShipmentsCarriersPresenter getInstance() {
        if (instance == null) {
            instance = new ShipmentsCarriersPresenter();
        }
        return instance;
    }

    /**
     * A failed fetch posts no event, so listeners hear only of success; the flag decides just
     * whether a toast is shown.
     */
    public void getShipmentsCarriers(final boolean shouldShowErrorMsg) {
        if (getCachedShipmentCarrierViewModels() != null) {
            postShipmentsCarriersRetrievedEvent();
            return;
        }

        // The work runs on an io thread while onNext and onError are delivered on the main thread,
        // which the toast and event posting rely on.
        Subscription newSubscription = TrackAndTraceDataManager.getShipmentsCarriersObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<TTShipmentCarrierViewModel>>() {
            @Override
            public void onError(Throwable e) {
                HPLogger.d(TAG, "Error fetching shipments carriers due to: " + e.getMessage());
                if (shouldShowErrorMsg) {
                    HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.outbound_failed_to_load_carriers_list));
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(List<TTShipmentCarrierViewModel> shipmentCarrierViewModels) {
                HPLogger.d(TAG, "Successfully fetched shipments carriers");
                // An empty list is stored here too, but the getter reports it as null, so the next
                // call fetches again.
                cachedShipmentCarrierViewModels = shipmentCarrierViewModels;
                postShipmentsCarriersRetrievedEvent();
            }
        });

        // The list is created lazily and again after clear() has set it to null.
        if (subscriptions == null) {
            subscriptions = new ArrayList<Subscription>();
        }

        subscriptions.add(newSubscription);
    }

    private void postShipmentsCarriersRetrievedEvent() {
        new ShipmentsCarriersRetrievedSuccessEvent().selfPost();
    }

    /**
     * Null and empty both come back as null, so callers need only a null check.
     */
    public List<TTShipmentCarrierViewModel> getCachedShipmentCarrierViewModels() {
        return cachedShipmentCarrierViewModels == null || cachedShipmentCarrierViewModels.isEmpty() ? null : cachedShipmentCarrierViewModels;
    }

    /**
     * Unsubscribing stops callbacks from requests still in flight; the cached list is kept for
     * later calls.
     */
    public void clear() {
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                subscription.unsubscribe();
            }
            subscriptions.clear();
        }
        subscriptions = null;
    }

}
