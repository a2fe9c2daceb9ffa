/*
 * Loads the warehouses for an outbound order and splits their site entities into two lists for the
 * view. loadAllWarehouses shows loading, fetches warehouse data on an IO thread and handles the
 * result on the main thread. Entities of the warehouse whose euid matches the saved selected
 * warehouse go to the frequently used list and the rest go to the other list. Each entity gets a
 * click count from SharedPreferences before both lists are sorted. Each callback hides loading and
 * then reports data, no data or an error, skipping view calls when no view is attached.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OutboundOrderOnBehalfPresenter extends Presenter<OutboundOrderOnBehalfView> {

    public static final String TAG = "OutboundOrderOnBehalfPresenter";

    public OutboundOrderOnBehalfPresenter() {
    }

    @Override
    public void detachView() {
        // The view is cleared before subscriptions stop, so a callback already in flight sees no
        // attached view and skips every view call.
        mView = null;
        stopSubscribers();
    }

    public void loadAllWarehouses(@NonNull final SharedPreferences sharedPreferences) {
        onPreRequest();

        // Runs on the main thread. A null or empty list leads to the no-data state; otherwise
        // entities are split by warehouse.
        Action1<List<WarehouseViewModel>> success = warehouseCollection -> {
            onPostResponse();
            if (warehouseCollection != null && !warehouseCollection.isEmpty()) {
                // Sets drop entities that are equal under SiteEntityViewModel's equals, so an
                // entity listed by several non-selected warehouses is kept once. The non-selected
                // warehouses themselves are kept as well.
                final Collection<SiteEntityViewModel> freqUsed = new HashSet<>();
                final Collection<SiteEntityViewModel> other = new HashSet<>();
                final Collection<WarehouseViewModel> otherWarehouses = new HashSet<>();

                final String selectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
                for (final WarehouseViewModel model : warehouseCollection) {
                    // Case is ignored, so a saved euid 'W1' matches a warehouse whose euid is
                    // 'w1'.
                    if (selectedWarehouseEuid.equalsIgnoreCase(model.getEuid())) {
                        freqUsed.addAll(model.getSiteEntities());
                    } else {
                        other.addAll(model.getSiteEntities());
                        otherWarehouses.add(model);
                    }
                }

                // Counts are set before sorting because the comparator orders by frequency and
                // then name. An entity with no stored count gets 0.
                assignFrequencies(sharedPreferences, freqUsed);
                assignFrequencies(sharedPreferences, other);

                final List<SiteEntityViewModel> freqUsedItems = new ArrayList<>(freqUsed);
                freqUsedItems.sort(SiteEntityViewModel.getFrequencyNameComparator());

                final List<SiteEntityViewModel> otherItems = new ArrayList<>(other);
                otherItems.sort(SiteEntityViewModel.getFrequencyNameComparator());

                deliver(freqUsedItems, otherItems, otherWarehouses);
            } else {
                onNoDataAvailable();
            }
        };
        Action1<Throwable> error = throwable -> {
            onPostResponse();
            // A throwable that is not an APIException is reported as an UNEXPECTED APIException,
            // so onFailToLoadWarehouses always receives an APIException.
            APIException e = APIException.create(APIException.Kind.UNEXPECTED);
            if (throwable instanceof APIException) {
                e = (APIException) throwable;
            }
            HPLogger.logD(TAG, throwable.getMessage());
            HPLogger.d(TAG, throwable.getMessage());
            onFailToLoadWarehouses(e);
        };
        // Registered with addSubscriber so detachView's stopSubscribers can cancel it. subscribeOn
        // runs the fetch on the IO scheduler, and observeOn delivers both success and error on the
        // main thread.
        addSubscriber(TrackAndTraceDataManager.getWarehouseData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(success, error));
    }

    /**
     * Joins the selected organization id, the selected warehouse euid and the entity id with
     * underscores. For example, organization 'o1', warehouse 'w2' and entity 'e3' give 'o1_w2_e3';
     * with no selected organization the key is 'w2_e3'. The same entity therefore keeps separate
     * counts per organization and warehouse.
     */
    private String getFrequencyPreferenceKey(@NonNull final String siteEntityEUID) {
        final OrganizationViewModel organization = PrintOSPreferences.getInstance().getSelectedOrganization();
        String selectedWarehouseEuid = PrintOSPreferences.getInstance().getSelectedWarehouseEuid();
        if (organization != null) {
            return organization.getOrganizationId().concat("_").concat(selectedWarehouseEuid).concat("_").concat(String.valueOf(siteEntityEUID));
        } else {
            return selectedWarehouseEuid.concat("_").concat(String.valueOf(siteEntityEUID));
        }
    }

    private void onFailToLoadWarehouses(@NonNull final APIException e) {
        // Hides the data layers and shows the error layer before handing the exception to the
        // view.
        if (isViewAttached()) {
            mView.setAllDataLayers(false);
            mView.setErrorLayer(true);
            mView.onFailToLoadWarehouses(e);
        }
    }

    private void onPostResponse() {
        if (isViewAttached())
            mView.hideLoading();
    }

    private void onPreRequest() {
        if (isViewAttached())
            mView.showLoading();
    }

    private void deliver(@NonNull final Collection<SiteEntityViewModel> frequentlyUsed,
                         @NonNull final Collection<SiteEntityViewModel> other, @NonNull final Collection<WarehouseViewModel> otherWarehouses) {
        if (isViewAttached()) {
            // Shows the data layers and hides the error layer before passing the sorted lists and
            // the other warehouses.
            mView.setAllDataLayers(true);
            mView.setErrorLayer(false);
            mView.onDataReceived(frequentlyUsed, other, otherWarehouses);
        }
    }

    private void onNoDataAvailable() {
        if (isViewAttached()) {
            // Sets the same layers as deliver; only the final view call differs.
            mView.setAllDataLayers(true);
            mView.setErrorLayer(false);
            mView.onNoDataAvailable();
        }
    }

    private void assignFrequencies(
            @NonNull final SharedPreferences sharedPreferences,
            @NonNull final Collection<SiteEntityViewModel> siteEntityViewModels) {
        for (final SiteEntityViewModel model : siteEntityViewModels) {
            // The key is built from the entity's end user id, and a key not yet stored reads as 0.
            model.setFrequencyClicks(sharedPreferences.getInt(getFrequencyPreferenceKey(model.getEndUserID()), 0));
        }
    }
}
