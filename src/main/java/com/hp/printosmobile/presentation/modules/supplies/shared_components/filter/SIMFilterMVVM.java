/*
 * Holds the state of the supplies filter screen in LiveData objects: the inventory sites, the
 * selected site or warehouse, and per-site maps of all press families, selected press families,
 * loading flags and fetch errors. init must run first. It sets the mode, fills the values from
 * preferences and SIMFilterManager caches, and registers reactions to the selected site. When the
 * selected site has no entry in the all-families map, fetchAllSitePressFamilies loads it on the io
 * scheduler. The result is delivered on the main thread, stored in the shared cache and pushed
 * into the LiveData maps.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components.filter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SIMFilterMVVM extends AndroidViewModel {

    private static final String TAG = "SIMFilterMVVM";

    MediatorLiveData<List<InventorySitesViewModel>> pspSitesLiveData = new MediatorLiveData<>();

    /**
     * In channel mode, maps each warehouse to its customer sites. The lists come from init and are
     * never null.
     */
    private final Map<WarehouseViewModel.PlainModel, List<SiteEntityViewModel>> channelCustomersMapping = new HashMap<>();

    MediatorLiveData<InventorySitesViewModel> currentSelectedSiteLiveData = new MediatorLiveData<>();
    MediatorLiveData<WarehouseViewModel.PlainModel> currentSelectedWarehouse = new MediatorLiveData<>();

    /**
     * All four maps below are keyed by site id. Each update changes the same map instance and then
     * sets it again so that observers are notified.
     */
    MediatorLiveData<Map<String /* site id*/, List<String>>> allPressFamiliesMapLiveData = new MediatorLiveData<>();
    MediatorLiveData<Map<String /* site id*/, List<String>>> selectedPressFamiliesLiveData = new MediatorLiveData<>();
    MediatorLiveData<Map<String /* site id*/, Boolean>> pressFamiliesLoadingLiveData = new MediatorLiveData<>();
    MediatorLiveData<Map<String /* site id*/, APIException>> pressFamiliesFetchErrorLiveData = new MediatorLiveData<>();

    MediatorLiveData<Boolean> isSingleInventorySiteLiveData = new MediatorLiveData<>();

    /**
     * Holds at most one press-family request, because each new fetch clears it first.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();


    private SuppliesFilterActivity.FilterMode filterMode;

    public SIMFilterMVVM(Application application) {
        super(application);
    }

    private boolean isPSPMode() {
        return filterMode == SuppliesFilterActivity.FilterMode.PSP;
    }

    private boolean isChannelMode() {
        return filterMode == SuppliesFilterActivity.FilterMode.CHANNEL;
    }

    /**
     * The Optional guards against a null list stored for the key. For an unknown warehouse the
     * result is a new empty list.
     */
    public List<SiteEntityViewModel> getWarehouseCustomersList(WarehouseViewModel.PlainModel warehouseViewModel) {
        return Optional.ofNullable(channelCustomersMapping.getOrDefault(warehouseViewModel, new ArrayList<>())).orElse(new ArrayList<>());
    }


    /**
     * The order matters: the mode and selected ids are resolved first, then the caches are read,
     * then the observers are registered. currentSelectedSiteLiveData already has a value at that
     * point, so the sources fire as soon as they are active.
     */
    public void init(SuppliesFilterActivity.FilterMode filterMode, List<WarehouseViewModel> warehouseViewModel) {
        this.filterMode = filterMode;

        PrintOSPreferences prefs = PrintOSPreferences.getInstance();
        String selectedInventorySiteId = prefs.getOrgSelectedInventorySiteId();

        String selectedWarehouseEuid = prefs.getSelectedWarehouseEuid();
        String selectedWarehouseName = prefs.getSelectedWarehouseName();

        if(isChannelMode()) {
            //init saved warehouse
            currentSelectedWarehouse.setValue(WarehouseViewModel.PlainModel.from(selectedWarehouseName, selectedWarehouseEuid));
        }

        //if in channel mode - use selected warehouse
        if(isChannelMode() && TextUtils.isEmpty(selectedInventorySiteId)) {
            // With no saved inventory site, channel mode uses the saved warehouse's euid as the
            // site id.
            selectedInventorySiteId = selectedWarehouseEuid;
        }

        if(isChannelMode()) {
            //init warehouses mapping
            for (WarehouseViewModel warehouse : warehouseViewModel) {
                // A warehouse with no site entities maps to an empty list.
                List<SiteEntityViewModel> customers = Optional.ofNullable(warehouse.getSiteEntities()).orElse(new ArrayList<>());
                channelCustomersMapping.put(warehouse.toPlainModel(), customers);
            }
        }

        //init from cache
        pspSitesLiveData.setValue(SIMFilterManager.getInstance().getAllCachedInventorySites());
        // Returns null when the site id is not in the cache, so the sources below must handle a
        // null site.
        currentSelectedSiteLiveData.setValue(SIMFilterManager.getInstance().getCachedSiteModel(selectedInventorySiteId));

        //init from cache
        Map<String, List<String>> allPressFamiliesMap = allPressFamiliesMapLiveData.getValue();
        if(allPressFamiliesMap == null) {
            allPressFamiliesMap = new HashMap<>();
        }
        // setValue notifies observers right away, and postValue schedules one more dispatch of the
        // same map on the main thread.
        allPressFamiliesMapLiveData.setValue(allPressFamiliesMap);

        allPressFamiliesMapLiveData.postValue(allPressFamiliesMap);


        // Recomputed each time the selected site changes. In PSP mode it is true when exactly one
        // site is cached; in channel mode, when exactly one warehouse is mapped.
        isSingleInventorySiteLiveData.addSource(currentSelectedSiteLiveData, currentInventorySite -> {
            if(isPSPMode()) {
                isSingleInventorySiteLiveData.setValue(SIMFilterManager.getInstance().getAllCachedInventorySites().size() == 1);
            }

            if(isChannelMode()) {
                isSingleInventorySiteLiveData.setValue(channelCustomersMapping.keySet().size() == 1);
            }
        });

        allPressFamiliesMapLiveData.addSource(currentSelectedSiteLiveData, siteModel -> {
            if(siteModel != null) {
                String siteId = siteModel.getId();
                Map<String, List<String>> value = allPressFamiliesMapLiveData.getValue();
                if(value == null) {
                    value = new HashMap<>();
                }

                allPressFamiliesMapLiveData.setValue(value);
                allPressFamiliesMapLiveData.postValue(value);

                // Families are fetched only for sites with no entry yet. After one successful
                // fetch, changing back to that site reuses the stored list.
                if(!value.containsKey(siteId)) {
                    fetchAllSitePressFamilies(siteId);
                }
            }
        });

        //init selected
        //init from cache
        Map<String, List<String>> selectedPressFamiliesMap = selectedPressFamiliesLiveData.getValue();
        if(selectedPressFamiliesMap == null) {
            selectedPressFamiliesMap = new HashMap<>();
        }
        List<String> selectedFamilies = SIMFilterManager.getInstance().getCachedSelectedPressFamilies(selectedInventorySiteId);
        // The site id can be null here. HashMap accepts a null key, and the cache returns an empty
        // list for an id it does not know.
        selectedPressFamiliesMap.put(selectedInventorySiteId, selectedFamilies);

        selectedPressFamiliesLiveData.setValue(selectedPressFamiliesMap);
    }


    /**
     * Sets the site's loading flag to true and clears its old error before the request starts, so
     * the UI never shows a stale error next to a spinner.
     */
    void fetchAllSitePressFamilies(String siteEUID) {
        setIsSitePressFamiliesLoading(siteEUID, true);
        setSitePressFamilyFetchException(siteEUID, null);

        // Unsubscribes any request still running, so only the most recently requested site
        // delivers a result.
        compositeSubscription.clear();

        compositeSubscription.add(SuppliesDataManager
                .getPressFamilies(siteEUID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                        //no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        APIException genericApiError = APIException.create(APIException.Kind.UNEXPECTED);
                        // Errors that are not APIException become a generic UNEXPECTED error, so
                        // the error map only ever holds APIException values.
                        APIException apiException = (e instanceof APIException) ? (APIException) e : genericApiError;

                        HPLogger.d(TAG, "Failed to get press families with error: " + e.getMessage());

                        setIsSitePressFamiliesLoading(siteEUID, false);
                        setSitePressFamilyFetchException(siteEUID, apiException);
                    }

                    @Override
                    public void onNext(List<String> allFamilies) {
                        // The loading flag and the error are reset before the data is stored, so
                        // observers of the families map see a settled state.
                        setIsSitePressFamiliesLoading(siteEUID, false);
                        setSitePressFamilyFetchException(siteEUID, null);

                        onGettingPressFamilies(siteEUID, allFamilies);
                    }
                }));
    }


    /**
     * Writes the list both to the shared cache, which outlives this view model, and to the live
     * map.
     */
    private void onGettingPressFamilies(String siteEUID, List<String> allFamilies) {
        //cache the list of all families
        SIMFilterManager.getInstance().cachePressFamilies(allFamilies, siteEUID);

        //update the map of all families
        Map<String, List<String>> allPressFamiliesMap = allPressFamiliesMapLiveData.getValue();
        if(allPressFamiliesMap == null) {
            allPressFamiliesMap = new HashMap<>();
        }

        // Replaces any earlier list for the same site.
        allPressFamiliesMap.put(siteEUID, allFamilies);
        allPressFamiliesMapLiveData.setValue(allPressFamiliesMap);
        allPressFamiliesMapLiveData.postValue(allPressFamiliesMap);
    }

    private void setSitePressFamilyFetchException(String siteEUID, APIException apiException) {
        Map<String, APIException> allPressFamiliesErrorsMap = pressFamiliesFetchErrorLiveData.getValue();
        if(allPressFamiliesErrorsMap == null) {
            allPressFamiliesErrorsMap = new HashMap<>();
        }

        // A null exception removes the site's entry, so keys stay only for sites whose last fetch
        // failed.
        if(apiException == null) {
            allPressFamiliesErrorsMap.remove(siteEUID);
        } else {
            allPressFamiliesErrorsMap.put(siteEUID, apiException);
        }

        pressFamiliesFetchErrorLiveData.setValue(allPressFamiliesErrorsMap);
    }

    private void setIsSitePressFamiliesLoading(String siteEUID, boolean isLoading) {
        //update the sites loading live data
        Map<String, Boolean> allLoadingMap = pressFamiliesLoadingLiveData.getValue();
        if(allLoadingMap == null) {
            allLoadingMap = new HashMap<>();
        }
        allLoadingMap.put(siteEUID, isLoading);

        pressFamiliesLoadingLiveData.setValue(allLoadingMap);
    }


    void onPressFamiliesSelected(String siteEUID, List<String> allSelectedFamilies) {
        Map<String, List<String>> allSelectedFamiliesMap = selectedPressFamiliesLiveData.getValue();
        // Does nothing if the selected map was never set, which happens only before init.
        // Otherwise the live map and the shared cache are both updated with the same list.
        if(allSelectedFamiliesMap != null) {
            allSelectedFamiliesMap.put(siteEUID, allSelectedFamilies);
            selectedPressFamiliesLiveData.setValue(allSelectedFamiliesMap);
            selectedPressFamiliesLiveData.postValue(allSelectedFamiliesMap);

            cacheSelectedPressFamilies(allSelectedFamilies, siteEUID);
        }
    }



    void cacheSelectedPressFamilies(List<String> pressFamilies, String siteEuid) {
        SIMFilterManager.getInstance().cacheSelectedPressFamilies(pressFamilies, siteEuid);
    }

    @Override
    protected void onCleared() {
        // Unsubscribing stops a pending fetch, so its callbacks do not run after the view model is
        // cleared.
        compositeSubscription.unsubscribe();


        super.onCleared();
    }
}
