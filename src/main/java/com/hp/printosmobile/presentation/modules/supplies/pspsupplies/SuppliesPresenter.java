/*
 * Presenter for the supplies screen that turns view requests into background calls and hands the
 * results back to the attached view. Most methods follow one pattern: return early when no view is
 * attached, build an Rx observable from SuppliesDataManager, TrackAndTraceDataManager or the API
 * cache, subscribe on the io scheduler, observe on the main thread, and register the subscription
 * through addSubscriber. Failures are mapped to an APIException, defaulting to UNEXPECTED, before
 * they reach the view. Some results go to shared static holders instead of the view:
 * SuppliesObservableUtils gets shipment counts, part hide and safety stock outcomes and the
 * aggregation map, and SIMFilterManager caches site models. Because detachView nulls mView while
 * requests may still be running, callbacks that touch the view re-check it first.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.text.TextUtils;
import android.util.Pair;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.supplies.SimPermissionData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesInventorySiteData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PartNumber;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.ScannedItemDataModel;
import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.filter.SIMFilterManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SuppliesPresenter extends Presenter<SuppliesView> {

    public static final String TAG = "SuppliesPresenter";
    /**
     * Key passed to ApiCacheUtils for the inventory sites response; changing it means lookups use
     * a different key and data stored under the old one is not read back.
     */
    public static final String INVENTORY_SITES_CACHE_PREF_KEY = "INVENTORY_SITES_CACHE_PREF_KEY";

    /**
     * Loads the inventory sites for the site picker and maps them to InventorySitesViewModel. The
     * view gets null when the call fails, the body or member list is missing, or the list is
     * empty, so it only has to tell null from a non-empty list.
     */
    void getInventorySites() {
        if (mView == null) {
            return;
        }
        mView.showLoadingView();

        // The service call is wrapped by the cache helper together with a Jackson TypeReference;
        // the empty braces create an anonymous subclass, which is what lets TypeReference capture
        // the generic target type, and without them the abstract class cannot be instantiated.
        addSubscriber(ApiCacheUtils.getCacheAndUpdate(PrintOSApplication.getApiServicesProvider().
                        getSuppliesService().getInventoriesSites(),
                INVENTORY_SITES_CACHE_PREF_KEY,
                new TypeReference<SuppliesInventorySiteData>() {/* This empty braces are necessary please keep them */})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Response<SuppliesInventorySiteData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        // Any Throwable that is not already an APIException is reported as
                        // UNEXPECTED, so the view's onError always receives an APIException.
                        APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            ex = (APIException) e;
                        }
                        mView.onError(ex, "");
                        // The loading view shown at the start of the request is hidden on the
                        // error path too, otherwise it would stay on screen.
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onNext(Response<SuppliesInventorySiteData> response) {
                        if (mView == null) {
                            return;
                        }
                        // Stays null unless the response carries at least one member.
                        List<InventorySitesViewModel> inventorySites = null;
                        // Three outcomes: a successful response with two members yields a two-item
                        // list, a successful response with an empty member list yields null, and
                        // an unsuccessful response or a missing body also yields null.
                        if (response.isSuccessful() && response.body() != null && response.body().getMembers() != null) {
                            if (!response.body().getMembers().isEmpty()) {
                                inventorySites = new ArrayList<>();
                                for (int i = 0; i < response.body().getMembers().size(); i++) {
                                    SuppliesInventorySiteData.InventorySite inventorySite = response.body().getMembers().get(i);
                                    // Copies id, name, ramp-up, PSP type and the two serial
                                    // feature flags; the argument order must match the
                                    // InventorySitesViewModel constructor.
                                    inventorySites.add(new InventorySitesViewModel(inventorySite.getId(), inventorySite.getName(), inventorySite.getRampUp(), inventorySite.getPspType(), inventorySite.isSerialsFeature(), inventorySite.isSerialsCycleCountFeature()));
                                }
                                mView.onGettingInventoriesSites(inventorySites);
                            } else  {
                                mView.onGettingInventoriesSites(null);
                            }
                        } else {
                            mView.onGettingInventoriesSites(null);
                        }
                        // Runs after every branch, so the loading view is hidden whether a list or
                        // null was delivered.
                        mView.hideLoadingView();
                    }
                }));
    }

    /**
     * Loads the supplies of a site. Outside Track & Trace mode the SIM permissions are fetched
     * first and stored through setSIMAndTTPermissions before getItems runs, so the item request
     * starts only after permissions are set; in Track & Trace mode items are loaded directly. The
     * loading view shown here is hidden by getItems's subscriber or by the permission error path.
     */
    public void getSuppliesItemsInSite(String siteId) {
        if (mView == null)
            return;
        mView.showLoadingView();
        if (!PermissionsManager.getInstance().isTrackAndTraceEnabled()) {
            addSubscriber(SuppliesDataManager.getSimPermissions().observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<List<SimPermissionData.SimPermissionItemData>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView == null) {
                                return;
                            }
                            APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
                            if (e instanceof APIException) {
                                ex = (APIException) e;
                            }
                            // A permissions failure stops the flow here, so no item request is
                            // made for the site.
                            mView.onError(ex, "");
                            mView.hideLoadingView();
                        }

                        @Override
                        public void onNext(List<SimPermissionData.SimPermissionItemData> permissionItemData) {
                            // No view check in this callback: permissions are stored and item
                            // loading is started even if the view was detached, and getItems's own
                            // callbacks check mView before touching it.
                            SuppliesDataManager.setSIMAndTTPermissions(permissionItemData);
                            getItems(siteId);
                        }
                    }));
        } else {
            getItems(siteId);
        }
    }

    /**
     * Picks the unfiltered supplies query unless the press family filter cached for this site is
     * non-empty; for example two cached families switch the request to the filtered overload with
     * those two families.
     */
    private void getItems(String siteId) {
        Observable<InventoryDataModel> observable = SuppliesDataManager.getSuppliesInSite(siteId);
        // isEmpty is called on the cached list without a null check, so this relies on
        // SIMFilterManager returning a non-null list.
        List<String> selectedPressFamilies = SIMFilterManager.getInstance().getCachedSelectedPressFamilies(siteId);
        if (!selectedPressFamilies.isEmpty()) {
            observable = SuppliesDataManager.getSuppliesInSite(siteId, selectedPressFamilies);
        }
        addSubscriber(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<InventoryDataModel>() {
                    @Override
                    public void onCompleted() {
                        //no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null)
                            return;

                        APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            ex = (APIException) e;
                        }
                        mView.onError(ex, "");
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onNext(InventoryDataModel data) {
                        if (mView == null) return;
                        // A null model is reported as an UNEXPECTED error rather than as an empty
                        // list.
                        if (data != null) {
                            // Clears any error shown by an earlier request before showing the new
                            // result.
                            mView.hideErrorView();
                            // Only a list with at least one item reaches onSuppliesItemsReceived,
                            // along with the approval flag; a null or empty list shows the
                            // empty-list view instead.
                            if (data.getSuppliesItemViewModelList() != null && data.getSuppliesItemViewModelList().size() > 0) {
                                mView.hideEmptyListView();
                                mView.onSuppliesItemsReceived(data.getSuppliesItemViewModelList(), data.isApproved());
                            } else {
                                mView.showEmptyListView();
                            }
                        } else {
                            mView.onError(APIException.create(APIException.Kind.UNEXPECTED), "");
                        }
                        // Hides the loading view for every non-null-view outcome of this callback,
                        // including the null-data error.
                        mView.hideLoadingView();
                    }
                }));

        // Shipment counts are requested alongside the items and are not waited on; they are
        // delivered separately.
        if (!PermissionsManager.getInstance().isTrackAndTraceEnabled()) {
            //Shipment counts are only fetched outside of Track & Trace
            getShipmentCountData(siteId);
        }
    }

    /**
     * Fetches per-site shipment count data and stores it through SuppliesObservableUtils rather
     * than the view. Errors are ignored, so a failed count request does not affect the item list
     * or show any error.
     */
    private void getShipmentCountData(String siteId) {
        addSubscriber(SuppliesDataManager.getShipmentData(siteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Map<String, Pair<Integer, Integer>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Map<String, Pair<Integer, Integer>> shipmentDataMap) {
                        SuppliesObservableUtils.setShipmentCountData(shipmentDataMap);
                    }
                }));
    }

    /**
     * Validates a scanned shipper number for a site. An error of kind INVALID is delivered as a
     * null item so the view can treat the number as not recognized, while other failures go to
     * onError. No loading view is shown for this request.
     */
    public void getScannedShipperItem(String siteId, String itemNumber) {
        if (mView == null) {
            return;
        }

        addSubscriber(SuppliesDataManager.checkIfShipperItemIsValid(siteId, itemNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ScannedShipperItemViewModel>() {
                    @Override
                    public void onCompleted() {
                        // no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            ex = (APIException) e;
                        }

                        // Only the INVALID kind is turned into a null result; UNEXPECTED,
                        // including non-API throwables, still surfaces as an error.
                        if (ex.getKind() == APIException.Kind.INVALID) {
                            mView.onScannedShipperItemDataReceived(null);
                        } else {
                            mView.onError(ex, "");
                        }
                    }

                    @Override
                    public void onNext(ScannedShipperItemViewModel scannedShipperItemData) {
                        if (mView != null) {
                            mView.onScannedShipperItemDataReceived(scannedShipperItemData);
                        }
                    }
                }));
    }

    /**
     * Fetches open shipments for a site; any failure collapses into a null list, so the view gets
     * no error details for this request.
     */
    void getOpenShipments(String siteId) {
        if (mView == null) {
            return;
        }

        addSubscriber(SuppliesDataManager.getOpenShipments(siteId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<ScannedShipperItemViewModel>>() {
                    @Override
                    public void onCompleted() {
                        //no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onOpenShipmentsDataReceived(null);
                        }
                    }

                    @Override
                    public void onNext(List<ScannedShipperItemViewModel> scannedShipperItemDataList) {
                        if (mView != null) {
                            mView.onOpenShipmentsDataReceived(scannedShipperItemDataList);
                        }
                    }
                }));
    }

    /**
     * Fetches shipper number suggestions for the typed query; failures are delivered as a null
     * list instead of an error.
     */
    public void getShippersNumbersSuggestions(String query) {
        if (mView == null) {
            return;
        }

        addSubscriber(SuppliesDataManager.getShippersNumbersSuggestions(query).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<String>>() {

                    @Override
                    public void onCompleted() {
                        /* no-op */
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onShippersNumbersReceived(null);
                        }
                    }

                    @Override
                    public void onNext(List<String> shippersNumbers) {
                        if (mView != null) {
                            mView.onShippersNumbersReceived(shippersNumbers);
                        }
                    }
                }));
    }

    /**
     * Passes null to the view when the error is not a server side issue (for example an
     * {@link APIException.Kind#INVALID} part number); server side issues are reported as errors.
     */
    public void scanSupplyItemWithNumber(final String serialNumber) {
        if (mView == null) {
            return;
        }

        // Declared before successAction because the success path reuses it when a response has no
        // part number. Non-API throwables become UNEXPECTED before the server-side check decides
        // between a null item and an error.
        final Action1<Throwable> failureAction = e -> {
            if (mView == null) {
                return;
            }
            APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
            if (e instanceof APIException) {
                ex = (APIException) e;
            }
            if (!ex.isServerSideIssue()) {
                mView.onIdentifySupplyItemReceived(null);
            } else {
                mView.onError(ex, "");
            }
        };

        // A response without a part number is routed through failureAction with an INVALID
        // exception, as if the lookup itself had failed; otherwise the part data and the scanned
        // serial are combined into the view model.
        final Action1<ScannedItemDataModel> successAction = (ScannedItemDataModel scannedItemData) -> {
            PartNumber partNumber = scannedItemData.getPartNumber();
            if (partNumber != null) {
                ScannedSupplyItemViewModel.PartData partData = ScannedSupplyItemViewModel.PartData.from(partNumber);
                ScannedSupplyItemViewModel scannedSupplyItem = new ScannedSupplyItemViewModel(partData, serialNumber);
                // The view model is built before the null check; only the delivery to the view is
                // skipped when the view has been detached.
                if (mView != null) {
                    mView.onIdentifySupplyItemReceived(scannedSupplyItem);
                }
            } else {
                failureAction.call(APIException.create(APIException.Kind.INVALID));
            }
        };

        // Subscribed with two actions instead of a Subscriber, so there is no completion handler.
        addSubscriber(SuppliesDataManager.identifySupplyItemWithNumber(serialNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(successAction, failureAction));

    }

    /**
     * Confirms proof of delivery for a scanned shipper. The view always gets one callback shape:
     * the emitted result with a null exception on success, or false with the mapped APIException
     * on failure.
     */
    public void confirmPOD(String siteId, ScannedShipperItemViewModel scannedShipperItemData) {
        if (mView == null) {
            return;
        }

        addSubscriber(SuppliesDataManager.confirmPOD(siteId, scannedShipperItemData).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        //no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            ex = (APIException) e;
                        }
                        mView.onConfirmPODResponseReceived(false, ex);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (mView != null) {
                            mView.onConfirmPODResponseReceived(aBoolean, null);
                        }
                    }
                }));
    }

    /**
     * Shows or hides a part for an end user. There is no view check: the outcome is published
     * through SuppliesObservableUtils.onPartHide with a success flag, and on failure an error
     * message is also shown using the application context, so it works without an attached view.
     */
    void hidePart(String endUserId, SuppliesItemViewModel suppliesItemViewModel, boolean shouldShow) {
        addSubscriber(SuppliesDataManager.hidePart(endUserId, suppliesItemViewModel.getItemNumber(), shouldShow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPUIUtils.displayErrorMsg(e, PrintOSApplication.getAppContext());
                        SuppliesObservableUtils.onPartHide(suppliesItemViewModel, shouldShow, false);
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        SuppliesObservableUtils.onPartHide(suppliesItemViewModel, shouldShow, true);
                    }
                }));
    }


    /**
     * Loads the press families available for an end user. The boolean passed to the view separates
     * a failed request (null, false) from a successful one (list, true).
     */
    void getPressFamilies(String endUserId) {
        if (mView == null) {
            return;
        }

        addSubscriber(SuppliesDataManager.getPressFamilies(endUserId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            ex = (APIException) e;
                        }
                        // The failure is only logged with a readable message; the view is informed
                        // through the false flag, not through onError.
                        HPLogger.e("Failed to get press families wiht error: ", HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), ex));
                        mView.onGettingPressFamilies(null, false);
                    }

                    @Override
                    public void onNext(List<String> pressFamilies) {
                        if (mView != null) {
                            mView.onGettingPressFamilies(pressFamilies, true);
                        }
                    }
                }));
    }

    /**
     * Edits a part's safety stock level without requiring a view. Success passes the emitted flag
     * to SuppliesObservableUtils keyed by part number; failure shows an error message and
     * publishes false for that part.
     */
    public void editSafetyStockLevel(String endUserId, String partNumber, String safetyLevel) {
        addSubscriber(SuppliesDataManager.editSafetyStockLevel(endUserId, partNumber, safetyLevel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPUIUtils.displayErrorMsg(e, PrintOSApplication.getAppContext());
                        SuppliesObservableUtils.onPartSafetyStockLevelEdited(partNumber, false);
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        SuppliesObservableUtils.onPartSafetyStockLevelEdited(partNumber, isSuccess);
                    }
                }));
    }

    /**
     * Only drops the view reference; subscriptions added through addSubscriber are not touched
     * here, so in-flight requests can still complete and their callbacks rely on the mView checks.
     */
    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Refreshes the static order aggregation map for the inventory site saved in preferences.
     * onErrorReturn turns a failure into an empty map, so a failed refresh clears the old entries
     * instead of surfacing an error.
     */
    public void updateOrdersAggregation() {
        PrintOSPreferences preferences = PrintOSPreferences.getInstance();
        addSubscriber(TrackAndTraceDataManager.getOrdersAggregationPerWarehouse(preferences.getOrgSelectedInventorySiteId())
                .onErrorReturn(t -> new HashMap<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aggregationMap -> {
                    // Cleared before filling so the map is replaced rather than merged with
                    // previous entries.
                    SuppliesObservableUtils.aggregationMap.clear();
                    if (aggregationMap != null) {
                        SuppliesObservableUtils.aggregationMap.putAll(aggregationMap);
                    }
                }));
    }

    /**
     * gets a list of warehouses (channels) and their associated customers.
     * If deeplink euid is empty then proceed with normal flow otherwise
     * compare the deeplink with the list of given warehouses and customers.
     * If none of the given warehouses/customers match the deeplink, it is only logged,
     * otherwise take action upon the single deeplink euid
     * @param warehouses model
     * @param deeplinkEuid euid redirected from the deeplink
     * @param preferences the preferences
     */
    public void getWarehousesList(List<WarehouseViewModel> warehouses, final String deeplinkEuid, PrintOSPreferences preferences) {
        // By default the list passed in is emitted as is; only a null or empty list triggers a
        // warehouse fetch.
        Observable<List<WarehouseViewModel>> warehousesObservable = Observable.just(warehouses);

        //If warehouses list cache is empty
        if (warehouses == null || warehouses.isEmpty()) {
            warehousesObservable = TrackAndTraceDataManager.getWarehouseData();
        }

        // When the view is attached, a null result is treated as an empty list, the caller's list
        // is refilled with the received warehouses, and the site selection is resolved before the
        // filter icon and loading view are updated.
        Action1<? super List<WarehouseViewModel>> onNextCallback = (Action1<List<WarehouseViewModel>>) warehouseList -> {
            if (isViewAttached()) {
                if (warehouseList == null) {
                    warehouseList = new ArrayList<>();
                }
                if (warehouses != null) {
                    warehouses.clear();
                    warehouses.addAll(warehouseList);
                }
                initSuppliesForChannels(warehouseList, deeplinkEuid, preferences);
                // True only for exactly one warehouse with a null or empty site entity list; for
                // example one warehouse with no customers hides the filter icon, while one
                // warehouse with two customers, or two warehouses, shows it.
                boolean singleNonEmptyWarehouse = warehouseList.size() == 1 && (warehouseList.get(0).getSiteEntities() == null || warehouseList.get(0).getSiteEntities().isEmpty());
                mView.updateFilterIconVisibility(!singleNonEmptyWarehouse);
                mView.hideLoadingView();
            }
        };

        // Non-API throwables are reported as UNEXPECTED and the loading view is hidden, matching
        // the success path.
        Action1<Throwable> onErrorCallback = (Action1<Throwable>) throwable -> {
            if (isViewAttached()) {
                APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                if (throwable instanceof APIException) {
                    exception = (APIException) throwable;
                }
                mView.onError(exception, "");
                mView.hideLoadingView();
            }
        };

        // The loading view is shown before subscribing; both callbacks hide it again.
        if (isViewAttached()) {
            mView.showLoadingView();
        }
        addSubscriber(warehousesObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(onNextCallback, onErrorCallback));
    }

    /**
     * Resolves which inventory site to open. It first caches every warehouse under its euid and
     * every customer site entity under its end user id in SIMFilterManager, so the lookups below
     * can find them; then it either restores the saved selection or applies the deeplink. An empty
     * list leaves the selection untouched.
     */
    private void initSuppliesForChannels(List<WarehouseViewModel> warehouses, final String deeplinkParamEuid, PrintOSPreferences preferences) {
        if (warehouses.isEmpty()) {
            return;
        }

        InventorySitesViewModel selectedInventorySiteModel = null;
        String selectedCustomerEuid = preferences.getOrgSelectedInventorySiteId();
        WarehouseViewModel redirectedToWarehouse = null;

        for (WarehouseViewModel warehouse : warehouses) {
            SIMFilterManager.getInstance().cacheInventorySite(warehouse.getEuid(), InventorySitesViewModel.wrap(warehouse));
            if (warehouse.getSiteEntities() != null) {
                for (SiteEntityViewModel siteEntity : warehouse.getSiteEntities()) {
                    SIMFilterManager.getInstance().cacheInventorySite(siteEntity.getEndUserID(), InventorySitesViewModel.wrap(siteEntity));
                }
            }
        }

        // Without a deeplink the saved selection is restored: a customer is chosen only if it sits
        // under the saved warehouse and its end user id matches the saved inventory site id,
        // compared case-insensitively. The loops do not break, so the last match wins.
        if (TextUtils.isEmpty(deeplinkParamEuid)) {
            String selectedWarehouseId = preferences.getSelectedWarehouseEuid();
            for (WarehouseViewModel warehouse : warehouses) {
                List<SiteEntityViewModel> siteEntities = warehouse.getSiteEntities();
                if (siteEntities != null) {
                    for (SiteEntityViewModel siteEntity : siteEntities) {
                        if (warehouse.getEuid().equalsIgnoreCase(selectedWarehouseId) && siteEntity.getEndUserID().equalsIgnoreCase(selectedCustomerEuid)) {
                            selectedInventorySiteModel = SIMFilterManager.getInstance().getCachedSiteModel(siteEntity.getEndUserID());
                            // Marks the saved warehouse as showing customer inventory when a
                            // matching customer was found.
                            preferences.setChannelViewingCustomerInventory(selectedWarehouseId, true);
                        }
                    }
                }
            }

            // Fallback: with no matching customer the saved warehouse itself is opened and its
            // customer-inventory flag is set to false; for example a saved site id that is not a
            // customer of the saved warehouse lands here.
            if (selectedInventorySiteModel == null) {
                selectedInventorySiteModel = SIMFilterManager.getInstance().getCachedSiteModel(selectedWarehouseId);
                preferences.setChannelViewingCustomerInventory(selectedWarehouseId, false);
            }
            onInventorySiteSelected(selectedInventorySiteModel, true);
        } else {
            // With a deeplink every warehouse euid and every customer end user id is compared
            // case-insensitively. A customer match records its parent warehouse and sets the
            // customer-inventory flag to true, a warehouse match sets it to false. Loops do not
            // break, so a later match overrides an earlier one.
            boolean isFound  = false;
            InventorySitesViewModel redirectedToSiteModel = null;
            for (WarehouseViewModel warehouse : warehouses) {
                if (warehouse.getEuid().equalsIgnoreCase(deeplinkParamEuid)) {
                    isFound = true;
                    redirectedToWarehouse = warehouse;
                    redirectedToSiteModel = InventorySitesViewModel.wrap(warehouse);
                    preferences.setChannelViewingCustomerInventory(warehouse.getEuid(), false);
                }
                List<SiteEntityViewModel> siteEntities = warehouse.getSiteEntities();
                if (siteEntities != null) {
                    for (SiteEntityViewModel siteEntity : siteEntities) {
                        if (siteEntity.getEndUserID().equalsIgnoreCase(deeplinkParamEuid)) {
                            isFound = true;
                            redirectedToWarehouse = warehouse;
                            redirectedToSiteModel = InventorySitesViewModel.wrap(siteEntity);
                            preferences.setChannelViewingCustomerInventory(warehouse.getEuid(), true);
                        }
                    }
                }
            }

            if (isFound) {
                // The warehouse name and euid are saved before selecting, so a later restore
                // without a deeplink reads the same warehouse from preferences.
                preferences.setSelectedWarehouseName(redirectedToWarehouse.getName());
                preferences.setSelectedWarehouseEuid(redirectedToWarehouse.getEuid());
                // The site model is used if one was recorded; otherwise the matched warehouse is
                // wrapped. The true flag tells the view this selection came from the deeplink
                // path.
                onInventorySiteSelected(redirectedToSiteModel == null ? InventorySitesViewModel.wrap(redirectedToWarehouse): redirectedToSiteModel, true);
            } else {
                // No match only logs; no site is selected and no error reaches the view.
                HPLogger.d(TAG, "the redirected deeplink doesnt match any of the channel warehouses or customers ");
                HPLogger.logD(TAG, "the redirected deeplink doesnt match any of the channel warehouses or customers ");
            }
        }
    }

    /**
     * Forwards the selection only while a view is attached, so late results after detach are
     * dropped.
     */
    private void onInventorySiteSelected(InventorySitesViewModel site, boolean isDeeplink) {
        if (isViewAttached()) {
            mView.onInventorySiteSelected(site, isDeeplink);
        }
    }

    /**
     * Closes the given open orders as shipments for a site; the view is told only true or false,
     * and error details are dropped.
     */
    public void closeShipments(String siteId, List<SuppliesOpenOrderViewModel> openOrders) {
        addSubscriber(SuppliesDataManager.confirmShipments(siteId, openOrders).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        //no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onCloseShipmentsResponseReceived(false);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (mView != null) {
                            mView.onCloseShipmentsResponseReceived(true);
                        }
                    }
                }));
    }

    /**
     * Completes a full cycle count for a site, reporting like confirmPOD: the emitted flag with a
     * null exception on success, or false with the mapped APIException on failure.
     */
    public void completeFullCycleCount(String siteId) {
        if (mView == null) {
            return;
        }
        addSubscriber(SuppliesDataManager.completeFullCycleCount(siteId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>(){
                    @Override
                    public void onCompleted() {
                        //no-op
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        APIException ex = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            ex = (APIException) e;
                        }
                        mView.onCompleteFullCycleCountResponseReceived(false, ex);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (mView != null) {
                            mView.onCompleteFullCycleCountResponseReceived(aBoolean, null);
                        }
                    }
                }));
    }
}
