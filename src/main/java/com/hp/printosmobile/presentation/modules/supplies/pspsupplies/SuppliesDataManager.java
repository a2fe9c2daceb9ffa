/*
 * Turns supplies service responses into view models and totals for the inventory screens, and
 * holds helpers for box/unit arithmetic, category counts and permission checks. Most public
 * methods get the supplies service from the application's API provider and map its retrofit
 * Response inside an RxJava 1 Observable; an unsuccessful response usually becomes a null
 * emission, an empty list or false, not an error. The class keeps no state of its own. The
 * permission checks read SimPermissionManager, which setSIMAndTTPermissions fills from the list
 * that getSimPermissions emits, so that list must be stored before the checks give real answers.
 * getSimPermissions first refreshes a scanning feature flag in PrintOSPreferences, and several
 * calls take the selected inventory site id from the same preferences.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.data.remote.models.supplies.EditSuppliesItemData;
import com.hp.printosmobile.data.remote.models.supplies.ShipperItemData;
import com.hp.printosmobile.data.remote.models.supplies.SimPermissionData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesAdHocBody;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesAdHocReasonData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesItemData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesOpenOrderData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyImageUploadData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemConsumptionBody;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemEmptyData;
import com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipment.OrdersAndShipmentsPerItem;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.ScannedItemDataModel;
import com.hp.printosmobile.data.remote.services.SuppliesService;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyAdHocReasonViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceDataManager;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Static-only helper class: every member is static, and its methods share no fields.
 */
public final class SuppliesDataManager {
    /**
     * Date pattern used both to parse dates from the service and to format dates sent back, so the
     * two directions stay symmetric.
     */
    public static final String SUPPLIES_DATE_FORMAT = "yyyy-MM-dd";
    private static final String MIME_IMAGE = "image/JPEG";
    private static final String IMAGE_FILE_TAG = "file";
    private static final String IMAGE_FILE_ATTACHMENT_NAME = "description";

    /**
     * Loads every supply item for the organization; the other overload differs only by sending a
     * part-number filter to the service.
     */
    public static Observable<InventoryDataModel> getSuppliesInSite(String orgId) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getSuppliesInSite(orgId, true).
                map(new Func1<Response<SuppliesItemData>, InventoryDataModel>() {
                    // Holds the last model this mapper built; call overwrites it each time and
                    // returns it, so nothing else reads it.
                    InventoryDataModel inventoryDataModel;

                    @Override
                    public InventoryDataModel call(Response<SuppliesItemData> suppliesItemDataResponse) {
                        // An unsuccessful response or an empty body maps to a null emission, which
                        // subscribers must handle apart from an empty inventory.
                        if (suppliesItemDataResponse.isSuccessful() && suppliesItemDataResponse.body() != null) {
                            List<SuppliesItemViewModel> itemList = new ArrayList<>();
                            // With a body present but no members, the loop is skipped and an
                            // InventoryDataModel with an empty item list is still returned.
                            if (suppliesItemDataResponse.isSuccessful() && suppliesItemDataResponse.body() != null
                                    && suppliesItemDataResponse.body().getMembers() != null
                                    && !suppliesItemDataResponse.body().getMembers().isEmpty()) {
                                for (int i = 0; i < suppliesItemDataResponse.body().getMembers().size(); i++) {
                                    SuppliesItemData.SupplyItem memberData = suppliesItemDataResponse.body().getMembers().get(i);
                                    // A missing canOrder value counts as orderable (null gives
                                    // true), and track-and-trace is true only when a part-number
                                    // entity exists and says so.
                                    SuppliesItemViewModel suppliesItemViewModel = new SuppliesItemViewModel(memberData.getItemNumber(),
                                            memberData.getDescription(), memberData.getDaysLeft(), memberData.hasOpenOrder(),
                                            memberData.getQuantityInTransit(), memberData.getOrderedQuantity(), memberData.getSafetyStockLevel(),
                                            memberData.getQuantityInStock(), memberData.getMPS(), memberData.getForecastImpressions(),
                                            memberData.getInventoryStatus(), memberData.getGoodStatusQuantityAtUnits(),
                                            memberData.getOrderPointStatusQuantityAtUnits(), memberData.getRunningLowStatusQuantityAtUnits(),
                                            memberData.isCustomerFrcstOverride(), memberData.isMainSupply(),
                                            memberData.getPartNumberEntity() != null && memberData.getPartNumberEntity().isTrackAndTrace(),
                                            memberData.getCategory(), memberData.getCanOrder() == null || memberData.getCanOrder(),
                                            memberData.getLastCycleCountDate(), memberData.isHide(), memberData.getNetPrice(),
                                            memberData.getCurrency(), memberData.getLifeSpan());
                                    itemList.add(suppliesItemViewModel);
                                }
                            }
                            // The approval flag comes from the response body, not from any item;
                            // the non-null check repeats what the outer condition already ensured.
                            inventoryDataModel = new InventoryDataModel(itemList,
                                    suppliesItemDataResponse.body() != null && suppliesItemDataResponse.body().isApproved());
                            return inventoryDataModel;
                        } else {
                            return null;
                        }
                    }
                });
    }

    /**
     * Same mapping as the single-argument overload, but the service receives partNumbersFilter, so
     * the result holds only the parts the service returns for that filter.
     */
    public static Observable<InventoryDataModel> getSuppliesInSite(String orgId, List<String> partNumbersFilter) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getSuppliesInSite(orgId, partNumbersFilter, true).
                map(new Func1<Response<SuppliesItemData>, InventoryDataModel>() {
                    InventoryDataModel inventoryDataModel;

                    @Override
                    public InventoryDataModel call(Response<SuppliesItemData> suppliesItemDataResponse) {
                        if (suppliesItemDataResponse.isSuccessful() && suppliesItemDataResponse.body() != null) {
                            List<SuppliesItemViewModel> itemList = new ArrayList<>();
                            if (suppliesItemDataResponse.isSuccessful() && suppliesItemDataResponse.body() != null
                                    && suppliesItemDataResponse.body().getMembers() != null
                                    && !suppliesItemDataResponse.body().getMembers().isEmpty()) {
                                for (int i = 0; i < suppliesItemDataResponse.body().getMembers().size(); i++) {
                                    SuppliesItemData.SupplyItem memberData = suppliesItemDataResponse.body().getMembers().get(i);
                                    SuppliesItemViewModel suppliesItemViewModel = new SuppliesItemViewModel(memberData.getItemNumber(),
                                            memberData.getDescription(), memberData.getDaysLeft(), memberData.hasOpenOrder(),
                                            memberData.getQuantityInTransit(), memberData.getOrderedQuantity(), memberData.getSafetyStockLevel(),
                                            memberData.getQuantityInStock(), memberData.getMPS(), memberData.getForecastImpressions(),
                                            memberData.getInventoryStatus(), memberData.getGoodStatusQuantityAtUnits(),
                                            memberData.getOrderPointStatusQuantityAtUnits(), memberData.getRunningLowStatusQuantityAtUnits(),
                                            memberData.isCustomerFrcstOverride(), memberData.isMainSupply(),
                                            memberData.getPartNumberEntity() != null && memberData.getPartNumberEntity().isTrackAndTrace(),
                                            memberData.getCategory(), memberData.getCanOrder() == null || memberData.getCanOrder(),
                                            memberData.getLastCycleCountDate(), memberData.isHide(), memberData.getNetPrice(),
                                            memberData.getCurrency(), memberData.getLifeSpan());
                                    itemList.add(suppliesItemViewModel);
                                }
                            }
                            inventoryDataModel = new InventoryDataModel(itemList,
                                    suppliesItemDataResponse.body() != null && suppliesItemDataResponse.body().isApproved());
                            return inventoryDataModel;
                        } else {
                            return null;
                        }
                    }
                });
    }

    /**
     * Emits the parsed open orders on success; a null or failed response emits null, while a
     * successful response with no body gives an empty list through parseSuppliesOpenOrderData.
     */
    public static Observable<List<SuppliesOpenOrderViewModel>> getSuppliesOpenOrders(String orgId) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getSuppliesOpenOrders(orgId).
                map(suppliesOpenOrderDataResponse -> {
                    // parseSuppliesOpenOrderData handles a null body itself, so only the
                    // response's success is checked here.
                    if (suppliesOpenOrderDataResponse != null && suppliesOpenOrderDataResponse.isSuccessful()) {
                        return parseSuppliesOpenOrderData(suppliesOpenOrderDataResponse.body());
                    }
                    return null;
                });
    }

    /**
     * Emits at most the first two order numbers as suggestions: one member gives a one-element
     * list, three or more give the first two; no members or a failed call emit null.
     */
    public static Observable<List<String>> getShippersNumbersSuggestions(String orgId) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getOrdersNumbers(orgId).
                map(suppliesShippersData -> {
                    if (suppliesShippersData != null && suppliesShippersData.isSuccessful()
                            && suppliesShippersData.body() != null && suppliesShippersData.body().getMembers() != null &&
                            !suppliesShippersData.body().getMembers().isEmpty()) {
                        // subList returns a view backed by the response's member list, not a copy.
                        return suppliesShippersData.body().getMembers().subList(0, suppliesShippersData.body().getMembers().size() < 2 ? 1 : 2);
                    }
                    return null;
                });
    }

    /**
     * Builds one view model per non-null open order, totalling boxes and loose units across all of
     * its part-number lines; null data or null members give an empty list.
     */
    private static List<SuppliesOpenOrderViewModel> parseSuppliesOpenOrderData(SuppliesOpenOrderData data) {
        if (data != null && data.getMembers() != null) {
            List<SuppliesOpenOrderViewModel> openOrderModels = new ArrayList<>();
            // Null entries in the member list are skipped, so the result can be shorter than the
            // server list.
            for (SuppliesOpenOrderData.Member openOrder : data.getMembers()) {
                if (openOrder != null) {
                    SuppliesOpenOrderViewModel oorderModel = new SuppliesOpenOrderViewModel();
                    oorderModel.setNumber(openOrder.getNumber());
                    oorderModel.setInTransit(openOrder.isInTransit());
                    // The order date is parsed with SUPPLIES_DATE_FORMAT, matching the format
                    // confirmPOD uses to send dates back.
                    oorderModel.setDate(HPDateUtils.parseDate(openOrder.getDate(), SUPPLIES_DATE_FORMAT));
                    oorderModel.setQadOriginalShipmentNumber(openOrder.getQadOriginalShipmentNumber());
                    int boxes = 0;
                    // units starts as the line's raw quantity and becomes the remainder after
                    // whole boxes only when mps is nonzero. With mps 0 the full quantity is added
                    // to the units.
                    int units;
                    int totalUnits = 0;
                    int index = 0;
                    List<ScannedShipperItemViewModel.ShipmentItemData> listOfOrderData = new ArrayList<>();
                    // Example: a line of 20 with mps 6 adds 3 boxes and 2 units; a line of 5 with
                    // mps 0 adds 0 boxes and 5 units, so the order ends with 3 boxes and 7 units.
                    for (SuppliesOpenOrderData.PartNumberData orderData : openOrder.getOrderData()) {
                        units = orderData.getQuantity();
                        int mps = orderData.getMps();
                        // The mps check is repeated here although getNumberOfBoxes already returns
                        // 0 for mps 0, so lines without a pack size add no boxes.
                        boxes += (mps == 0) ? 0 : getNumberOfBoxes(mps, units);
                        if (mps != 0) {
                            units = getNumberOfUnits(mps, units);
                        }
                        totalUnits += units;
                        // Each line keeps its raw quantity, not the box/unit split, and its
                        // position in the order as its id; the last two arguments are fixed as 0
                        // and an empty string.
                        ScannedShipperItemViewModel.ShipmentItemData shipmentItemDataModel = new ScannedShipperItemViewModel.ShipmentItemData(index, orderData.getQuantity(),
                                orderData.getPartNumberName(), orderData.getPartNumberDescription(), orderData.getMps(),
                                orderData.getCategory(), 0, "");
                        index++;
                        listOfOrderData.add(shipmentItemDataModel);
                    }
                    // Boxes and units are set only after all lines are summed, so each order's
                    // totals cover every one of its part numbers.
                    oorderModel.setBoxes(boxes);
                    oorderModel.setUnits(totalUnits);
                    oorderModel.setPartNumberData(listOfOrderData);
                    openOrderModels.add(oorderModel);
                }
            }
            return openOrderModels;
        }
        // A null body or null member list gives an empty, mutable list rather than null.
        return new ArrayList<>();
    }

    /**
     * Asks the service whether scannedValue belongs to shipperNumber and maps the answer to one
     * shipment view model; a failed or empty response emits null.
     */
    public static Observable<ScannedShipperItemViewModel> checkIfShipperItemIsValid(String shipperNumber, String scannedValue) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                checkShipperItemIfValid(shipperNumber, scannedValue).
                map(response -> {
                    if (response != null && response.body() != null && response.isSuccessful()) {
                        List<ScannedShipperItemViewModel.ShipmentItemData> listOfOrderData = new ArrayList<>();
                        // A shipment without items still gives a view model, with an empty item
                        // list.
                        if (response.body().getShipmentItemList() != null && response.body().getShipmentItemList().size() > 0) {
                            for (ShipperItemData.shipmentItemData itemData : response.body().getShipmentItemList()) {
                                ScannedShipperItemViewModel.ShipmentItemData item = new ScannedShipperItemViewModel.ShipmentItemData(itemData.getId(), itemData.getQuantityShipped(), itemData.getItemNumber(),
                                        itemData.getDescription(), itemData.getMPS(), itemData.getCategory(), 0, "");
                                listOfOrderData.add(item);
                            }
                        }
                        // The shipment date goes through the same SUPPLIES_DATE_FORMAT parsing as
                        // the open orders.
                        ScannedShipperItemViewModel vm = new ScannedShipperItemViewModel(response.body().getId(),
                                response.body().getShipmentNumber(), response.body().getSalesOrderNumberList(),
                                HPDateUtils.parseDate(response.body().getShipmentDate(), SUPPLIES_DATE_FORMAT), response.body().getEndUserID(),
                                response.body().getShipFrom(), response.body().getShipTo(), response.body().getTrackingNumber(),
                                response.body().getCarrier(), response.body().isClosed(), response.body().getQadOriginalShipmentNumber(),
                                listOfOrderData);
                        return vm;
                    } else {
                        // Null here reaches the subscriber as a normal emission, not as an error.
                        return null;
                    }
                });
    }

    /**
     * Maps each open shipment to a view model; unlike checkIfShipperItemIsValid, shipments whose
     * item list is null or empty are left out.
     */
    public static Observable<List<ScannedShipperItemViewModel>> getOpenShipments(String orgId) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getOpenShipments(orgId).
                map(response -> {
                    List<ScannedShipperItemViewModel> shipmentList = new ArrayList<>();
                    if (response != null && response.body() != null && response.isSuccessful()) {
                        for (ShipperItemData shipment : response.body()) {
                            List<ScannedShipperItemViewModel.ShipmentItemData> listOfOrderData = new ArrayList<>();
                            // Because construction sits inside this check, a shipment with no
                            // items never reaches shipmentList.
                            if (shipment.getShipmentItemList() != null && shipment.getShipmentItemList().size() > 0) {
                                for (ShipperItemData.shipmentItemData itemData : shipment.getShipmentItemList()) {
                                    ScannedShipperItemViewModel.ShipmentItemData item = new ScannedShipperItemViewModel.ShipmentItemData(itemData.getId(), itemData.getQuantityShipped(), itemData.getItemNumber(),
                                            itemData.getDescription(), itemData.getMPS(), itemData.getCategory(), 0, "");
                                    listOfOrderData.add(item);
                                }
                                ScannedShipperItemViewModel vm = new ScannedShipperItemViewModel(shipment.getId(),
                                        shipment.getShipmentNumber(), shipment.getSalesOrderNumberList(),
                                        HPDateUtils.parseDate(shipment.getShipmentDate(), SUPPLIES_DATE_FORMAT), shipment.getEndUserID(),
                                        shipment.getShipFrom(), shipment.getShipTo(), shipment.getTrackingNumber(),
                                        shipment.getCarrier(), shipment.isClosed(), shipment.getQadOriginalShipmentNumber(),
                                        listOfOrderData);
                                shipmentList.add(vm);
                            }
                        }
                    }
                    // Always emits a list: a failed or empty response gives an empty list, never
                    // null.
                    return shipmentList;
                });
    }

    /**
     * Groups items by the category derived from their inventory status; hidden items are kept only
     * when showHiddenItems is true.
     */
    public static HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> getInventoryStatusWithItems(List<SuppliesItemViewModel> suppliesItemDataList,
                                                                                                              boolean showHiddenItems) {
        HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> statusWithItemsMap = new HashMap<>();
        if (suppliesItemDataList != null && !suppliesItemDataList.isEmpty()) {
            for (int i = 0; i < suppliesItemDataList.size(); i++) {
                // Status comes from the item at index i before the item itself is read again
                // below; both refer to the same element.
                InventoryStatusCategories status = InventoryStatusCategories.getCategoryFromStatus(suppliesItemDataList.get(i).getInventoryStatus());
                List<SuppliesItemViewModel> statusItemsList;
                // The first item of a category creates its list, and later items append to the
                // same list because it is put back under the same key.
                if (statusWithItemsMap.containsKey(status)) {
                    statusItemsList = statusWithItemsMap.get(status);
                } else {
                    statusItemsList = new ArrayList<>();
                }
                SuppliesItemViewModel suppliesItem = suppliesItemDataList.get(i);
                // When showHiddenItems is false, a hidden item is skipped but its category key is
                // still put, so a category holding only hidden items appears with an empty list.
                if (statusItemsList != null && showHiddenItems) {
                    statusItemsList.add(suppliesItem);
                } else if (statusItemsList != null && !suppliesItem.isHide()) {
                    statusItemsList.add(suppliesItem);
                }
                // Putting the list back every pass is harmless for an existing key and is what
                // registers a newly created list.
                statusWithItemsMap.put(status, statusItemsList);
            }
        }
        return statusWithItemsMap;
    }

    /**
     * Returns counts for exactly four categories in a fixed order: running low, order point, good,
     * then over stock; other keys in the input are dropped, and a missing category counts 0.
     */
    public static LinkedHashMap<InventoryStatusCategories, Integer> getFilteredSuppliesCategoriesWithCount(HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> inventoryStatusWithItemsList) {
        LinkedHashMap<InventoryStatusCategories, Integer> categoriesWithSize = new LinkedHashMap<>();
        HashMap<InventoryStatusCategories, Integer> rawCategoriesWithSize = new HashMap<>();
        // A null list counts as 0 items, so a null value can't throw when sizing.
        for (InventoryStatusCategories key : inventoryStatusWithItemsList.keySet()) {
            List<SuppliesItemViewModel> suppliesItemList = inventoryStatusWithItemsList.get(key);
            rawCategoriesWithSize.put(key, suppliesItemList != null ? suppliesItemList.size() : 0);
        }
        // Insertion order of the LinkedHashMap sets display order, so these four puts must stay in
        // this sequence for callers iterating the map.
        categoriesWithSize.put(InventoryStatusCategories.RUNNING_LOW, rawCategoriesWithSize.getOrDefault(InventoryStatusCategories.RUNNING_LOW, 0));
        categoriesWithSize.put(InventoryStatusCategories.ORDER_POINT, rawCategoriesWithSize.getOrDefault(InventoryStatusCategories.ORDER_POINT, 0));
        categoriesWithSize.put(InventoryStatusCategories.GOOD, rawCategoriesWithSize.getOrDefault(InventoryStatusCategories.GOOD, 0));
        categoriesWithSize.put(InventoryStatusCategories.OVER_STOCK, rawCategoriesWithSize.getOrDefault(InventoryStatusCategories.OVER_STOCK, 0));
        return categoriesWithSize;
    }

    /**
     * Whole boxes by integer division; example: mps 6 and 20 units give 3 boxes, and mps 0 gives 0
     * rather than a division by zero.
     */
    public static int getNumberOfBoxes(int mps, int totalQuantity) {
        return (mps != 0) ? (totalQuantity / mps) : 0;
    }

    /**
     * Loose units left after whole boxes; example: mps 6 and 20 give 2, while mps 0 returns the
     * full quantity since nothing is boxed.
     */
    public static int getNumberOfUnits(int mps, int totalQuantity) {
        return (mps != 0) ? (totalQuantity % mps) : (totalQuantity);
    }

    /**
     * Rebuilds the count from boxes and remainder; by Java's division rules boxes times mps plus
     * remainder equals totalQuantity, e.g. 3 × 6 + 2 = 20.
     */
    public static int getTotalUnits(int mps, int totalQuantity) {
        return (mps != 0) ? ((getNumberOfBoxes(mps, totalQuantity) * mps) + getNumberOfUnits(mps, totalQuantity))
                : (totalQuantity);
    }

    /**
     * Sends cycle-count edits with the isPOD flag passed through to the service, and emits the
     * returned item list on success or null otherwise.
     */
    public static Observable<List<EditSuppliesItemData>> editSupplyItem(String orgId, List<CycleCountBodyItem> items, Boolean isPOD) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                editPodItem(orgId, isPOD, items).
                map(response -> {
                    if (response != null && response.isSuccessful()) {
                        return response.body();
                    }
                    return null;
                });
    }

    /**
     * Emits whatever the service emits, unchanged; no success check happens here, so callers must
     * inspect the body themselves.
     */
    public static Observable<ResponseBody> addToInventory(String orgId, List<CycleCountBodyItem> items) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                submitSuppliesAddToInventory(orgId, items).
                map(response -> {
                    if (response != null) {
                        return response;
                    }
                    return null;
                });
    }

    /**
     * Posts consumption updates and emits the body on success; a failed call emits null.
     */
    public static Observable<SupplyItemEmptyData> updateSupplyItemConsumption(String orgId, List<SupplyItemConsumptionBody> body) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                updateSuppliesItemConsumption(orgId, body).
                map(response -> {
                    if (response != null && response.isSuccessful()) {
                        return response.body();
                    }
                    return null;
                });
    }

    /**
     * The site id and language code come from preferences, so the reasons follow the currently
     * selected inventory site and app language.
     */
    public static Observable<List<SupplyAdHocReasonViewModel>> getAdHocReasons() {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getSuppliesAdHocReasons(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(),
                        PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguageCode()).
                map(arrayListResponse -> {
                    if (arrayListResponse != null && arrayListResponse.body() != null && arrayListResponse.isSuccessful()) {
                        List<SupplyAdHocReasonViewModel> reasonModelsList = new ArrayList<>();
                        // Reasons without a name are skipped; a failed or empty response emits
                        // null instead of an empty list.
                        for (SuppliesAdHocReasonData reason : arrayListResponse.body()) {
                            if (reason != null && reason.getName() != null) {
                                SupplyAdHocReasonViewModel vm = new SupplyAdHocReasonViewModel();
                                vm.setType(reason.getType());
                                vm.setName(reason.getName());
                                vm.setHint(reason.getHint());
                                vm.setHasImage(reason.isHasImage());
                                reasonModelsList.add(vm);
                            }
                        }
                        return reasonModelsList;
                    } else {
                        return null;
                    }
                });
    }

    /**
     * Uploads the image behind uri as a multipart JPEG to the selected inventory site; returns
     * null itself, not an Observable, when no file path can be resolved, so callers must check
     * before subscribing.
     */
    public static Observable<SupplyImageUploadData> uploadImage(Context context, Uri uri) {
        String realPath = getRealPathFromURIPath(uri, context);
        // TextUtils.isEmpty covers both a null path and an empty one.
        if (TextUtils.isEmpty(realPath)) {
            return null;
        } else {
            File file = new File(realPath);

            // The form field name and attachment filename are constants; the real file name is
            // sent as a separate argument to the service.
            RequestBody body = RequestBody.create(MediaType.parse(MIME_IMAGE), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData(IMAGE_FILE_TAG, IMAGE_FILE_ATTACHMENT_NAME, body);

            return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                    uploadSuppliesImage(file.getName(), filePart, PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).
                            getOrgSelectedInventorySiteId()).map(response -> {
                // An upload only counts when the body carries a non-empty uuid; any other response
                // emits null.
                if (response != null && response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getUuid())) {
                    return response.body();
                }
                return null;
            });
        }
    }

    /**
     * Package-private wrapper that asks the track-and-trace manager to identify a serial within
     * the selected inventory site.
     */
    static Observable<ScannedItemDataModel> identifySupplyItemWithNumber(String serialNumber) {
        return TrackAndTraceDataManager.identifySerial(PrintOSPreferences.getInstance().getOrgSelectedInventorySiteId(), serialNumber);

    }

    /**
     * Submits ad-hoc entries and emits the body on success; otherwise it emits null.
     */
    public static Observable<SupplyItemEmptyData> submitAdHoc(String orgId, List<SuppliesAdHocBody> body) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                submitSuppliesAdHoc(orgId, body).
                map(response -> {
                    if (response != null && response.isSuccessful()) {
                        return response.body();
                    }
                    return null;
                });
    }

    /**
     * Resolves a content uri to a file path through the media DATA column; when no cursor is
     * returned, the uri's own path is used.
     */
    private static String getRealPathFromURIPath(Uri contentURI, Context context) {
        Cursor cursor = context.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            // A null cursor means the resolver gave no rows source, so the uri path is taken as
            // the file path.
            return contentURI.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // A missing DATA column (index -1) or an empty cursor gives null, which
                // uploadImage treats as no file; the finally block closes the cursor on every
                // path.
                return cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Copies the scanned shipment view model back into a ShipperItemData request body and emits
     * whether the proof-of-delivery call succeeded.
     */
    public static Observable<Boolean> confirmPOD(String orgId, ScannedShipperItemViewModel scannedShipmentModel) {
        SuppliesService suppliesService = PrintOSApplication.getApiServicesProvider().getSuppliesService();
        ShipperItemData shipperItems = new ShipperItemData();
        shipperItems.setId(scannedShipmentModel.getId());
        shipperItems.setShipmentNumber(scannedShipmentModel.getShipmentNumber());
        shipperItems.setSalesOrderNumberList(scannedShipmentModel.getSalesOrderNumberList());
        // The date goes back in the same yyyy-MM-dd pattern used when the shipment was parsed.
        shipperItems.setShipmentDate(HPDateUtils.formatDate(scannedShipmentModel.getShipmentDate(), SUPPLIES_DATE_FORMAT));
        shipperItems.setEndUserID(scannedShipmentModel.getEndUserID());
        shipperItems.setShipFrom(scannedShipmentModel.getShipFrom());
        shipperItems.setShipTo(scannedShipmentModel.getShipTo());
        shipperItems.setTrackingNumber(scannedShipmentModel.getTrackingNumber());
        shipperItems.setCarrier(scannedShipmentModel.getCarrier());
        shipperItems.setClosed(scannedShipmentModel.isClosed());
        // Item view models are turned back into request items by SuppliesUtils before sending.
        shipperItems.setShipmentItemList(SuppliesUtils.mapOrderDataViewModelsToOrderData(scannedShipmentModel.getShipmentItemList()));
        return suppliesService.supplyConfirmPod(orgId, shipperItems).map(response -> {
            return response.isSuccessful();
        });
    }

    /**
     * Sends only the numbers of orders marked received; the call still goes out when none are,
     * with an empty list.
     */
    public static Observable<Boolean> confirmShipments(String orgId, List<SuppliesOpenOrderViewModel> shipments) {
        List<String> listOfOpendShipments = new ArrayList<>();
        for (SuppliesOpenOrderViewModel openOrderVM : shipments) {
            // Orders not marked received are left out of the confirmation entirely.
            if (openOrderVM.isReceived()) {
                listOfOpendShipments.add(openOrderVM.getNumber());
            }
        }
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                confirmShipments(orgId, listOfOpendShipments).map(response -> {
            return response.isSuccessful();
        });
    }

    /**
     * Sets the hidden state of one part number and emits the call's success flag.
     */
    public static Observable<Boolean> hidePart(String orgId, String partNumber, boolean isHidden) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                supplyHidePart(orgId, partNumber, isHidden).map(response -> {
            return response.isSuccessful();
        });
    }

    /**
     * Emits the press families, or null when the call fails or the list is empty, so an empty list
     * never reaches the subscriber.
     */
    public static Observable<List<String>> getPressFamilies(String orgId) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getPressFamilies(orgId).map(listResponse -> {
            // Null and empty bodies are treated the same, both becoming a null emission.
            if (listResponse != null && listResponse.isSuccessful() && listResponse.body() != null && !listResponse.body().isEmpty()) {
                return listResponse.body();
            }
            return null;
        });
    }

    /**
     * Refreshes the scanning feature flag first, then loads the permission list; the flag's result
     * is ignored, and flatMap only sequences the two calls.
     */
    public static Observable<List<SimPermissionData.SimPermissionItemData>> getSimPermissions() {
        // Because updateSimScanningFeatureFlag turns its errors into false, a flag failure never
        // stops the permissions request.
        return updateSimScanningFeatureFlag().flatMap(ignored -> PrintOSApplication.getApiServicesProvider().getSuppliesService().
                getSimPermissions().map(response -> {
            if (response != null && response.isSuccessful() && response.body() != null && response.body().getPermissions() != null) {
                // The permissions arrive as a JSON string in the body and are read by Jackson into
                // a list of permission items.
                ObjectMapper objectMapper = new ObjectMapper();
                try {
                    return objectMapper.readValue(response.body().getPermissions(), new TypeReference<List<SimPermissionData.SimPermissionItemData>>() {
                    });
                } catch (IOException e) {
                    // Unparseable JSON becomes a null emission, the same as a failed response, so
                    // callers can't tell the two apart.
                    return null;
                }
            }
            return null;
        }));
    }

    /**
     * Keeps the organization's main-supply serial scanning flag, read with the inventory's
     * permissions. When it can't be read, the stored flag stays as it was.
     */
    private static Observable<Boolean> updateSimScanningFeatureFlag() {
        // onErrorReturn turns network or parsing errors into false, so this Observable always
        // completes normally for its caller.
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().getSimScanningFeatureFlag()
                .map(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        PrintOSPreferences.getInstance().setSimScanningFeatureFlag(
                                VersionsData.FeatureFlag.from(response.body().getConfigValue()));
                        return true;
                    }
                    return false;
                })
                .onErrorReturn(throwable -> false);
    }

    /**
     * Sends the new safety stock level as a string and emits whether the call succeeded.
     */
    public static Observable<Boolean> editSafetyStockLevel(String orgId, String partNumber, String safetyStockLevel) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().
                editSafetyStockLevel(orgId, partNumber, safetyStockLevel).map(response -> {
            return response.isSuccessful();
        });
    }

    /**
     * Example: a price of 12.5 with currency "EUR" shows the icon; price 0 or an empty currency
     * does not.
     */
    public static boolean shouldShowCostIcon(SuppliesItemViewModel suppliesItemViewModel) {
        return suppliesItemViewModel != null && suppliesItemViewModel.getNetPrice() > 0 && !TextUtils.isEmpty(suppliesItemViewModel.getCurrency());
    }

    /**
     * Rebuilds both permission flags from scratch: both are cleared first, then set only if a
     * matching entry is in the list, so a null or empty list leaves no permissions.
     */
    public static void setSIMAndTTPermissions(List<SimPermissionData.SimPermissionItemData> permissions) {
        // Clearing first drops any permission left over from an earlier organization or call.
        SimPermissionManager.getInstance().setHasPSPPermission(false);
        SimPermissionManager.getInstance().setHasChannelPermission(false);
        if (permissions != null) {
            for (SimPermissionData.SimPermissionItemData permissionItemData : permissions) {
                // A null entry maps through an empty name, which leaves it matching neither
                // permission.
                SimPermissionManager.SimPermission permission = SimPermissionManager.SimPermission.from(permissionItemData != null ? permissionItemData.getName() : "");
                if (permission == SimPermissionManager.SimPermission.PSP) {
                    SimPermissionManager.getInstance().setHasPSPPermission(true);
                }
                if (permission == SimPermissionManager.SimPermission.CHANNEL) {
                    SimPermissionManager.getInstance().setHasChannelPermission(true);
                }
            }
        }
    }

    /**
     * With track-and-trace enabled, editing needs channel permission and the channel must not be
     * viewing a customer's inventory; otherwise PSP permission alone decides.
     */
    public static boolean hasEditPermission() {
        if (PermissionsManager.getInstance().isTrackAndTraceEnabled()) {
            PrintOSPreferences preferences = PrintOSPreferences.getInstance();
            // The viewing flag is stored per warehouse, keyed by the selected warehouse euid.
            boolean amViewingCustomerSite = preferences.getChannelViewingCustomerInventory(preferences.getSelectedWarehouseEuid());
            return hasChannelPermissions() && !amViewingCustomerSite;
        } else {
            return hasSIMPermissions();
        }
    }

    /**
     * Reads the flag that setSIMAndTTPermissions last stored; it stays false until that runs with
     * a PSP entry.
     */
    public static boolean hasSIMPermissions() {
        return SimPermissionManager.getInstance().hasPSPPermission();
    }

    public static boolean hasChannelPermissions() {
        return SimPermissionManager.getInstance().hasChannelPermission();
    }

    /**
     * Emits a map from item key to a pair of quantities: first in transit, second still in
     * process; a failed call gives an empty map.
     */
    public static Observable<Map<String, Pair<Integer, Integer>>> getShipmentData(String orgId) {
        // Shipment data is requested for the last three months.
        Calendar fromDate = Calendar.getInstance();
        fromDate.add(Calendar.MONTH, -3);
        return PrintOSApplication.getApiServicesProvider().getTrackAndTraceService().
                getWarehouseShipmentsData(orgId, HPDateUtils.formatDate(fromDate.getTime(), SUPPLIES_DATE_FORMAT)).
                map(wrapper -> {
                    Map<String, Pair<Integer, Integer>> shipmentDataPerItem = new HashMap<>();
                    if (wrapper != null && wrapper.isSuccessful() && wrapper.body() != null && wrapper.body().getOrdersAndShipmentsPerItemHashMap() != null) {
                        HashMap<String, OrdersAndShipmentsPerItem> ordersAndShipmentsPerItemHashMap = wrapper.body().getOrdersAndShipmentsPerItemHashMap();
                        for (String key : ordersAndShipmentsPerItemHashMap.keySet()) {
                            OrdersAndShipmentsPerItem orderStatusForKey = ordersAndShipmentsPerItemHashMap.get(key);
                            if (orderStatusForKey != null) {
                                // Example: delivery 4 gives inTransit 4; created 1, approved 2,
                                // pending external 0, waiting for packaging 3 and packaged 1 give
                                // inProcess 7.
                                int inTransit = orderStatusForKey.getTotalDelivery();
                                // Five pre-shipment stages are summed into one in-process count,
                                // so the UI can't split them apart again.
                                int inProcess = orderStatusForKey.getTotalCreated() + orderStatusForKey.getTotalApproved() +
                                        orderStatusForKey.getTotalPendingExternalSource() + orderStatusForKey.getTotalWaitingForPackaging() +
                                        orderStatusForKey.getTotalPackaged();
                                Pair<Integer, Integer> pair = new Pair<>(inTransit, inProcess);
                                shipmentDataPerItem.put(key, pair);
                            }
                        }
                    }
                    return shipmentDataPerItem;
                });
    }

    /**
     * Marks the full cycle count done for the given euid and emits only whether the call
     * succeeded.
     */
    public static Observable<Boolean> completeFullCycleCount(String euid) {
        return PrintOSApplication.getApiServicesProvider().getSuppliesService().completeFullCycleCount(euid).map(response -> {
            return response.isSuccessful();
        });
    }
}
