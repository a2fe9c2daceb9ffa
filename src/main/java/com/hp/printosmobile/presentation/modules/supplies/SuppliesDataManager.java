/*
 * Connects the supplies screens to the remote supplies API. Each public Observable method takes
 * the SuppliesService from the application's ApiServicesProvider, calls one endpoint and maps the
 * Retrofit Response into view models or a raw body. Every one except confirmPOD turns a failed
 * response into a null emission, and confirmPOD reports failure as false. The remaining static
 * helpers are pure: they group supplies by inventory status, count them in a fixed order, and
 * split quantities into boxes and loose units, which open-order parsing also uses.
 * checkIfShipperItemIsValid and confirmPOD share DATA_FORMAT, so a parsed shipment date is
 * formatted back the same way.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.supplies.EditSuppliesItemData;
import com.hp.printosmobile.data.remote.models.supplies.ScannedShipperItemData;
import com.hp.printosmobile.data.remote.models.supplies.ScannedSupplyItemData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesAdHocBody;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesAdHocReasonData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesItemData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesOpenOrderData;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesShippersSuggestionsData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyImageUploadData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemConsumptionBody;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemEmptyData;
import com.hp.printosmobile.data.remote.services.SuppliesService;
import com.hp.printosmobile.presentation.modules.supplies.cyclecount.CycleCountBodyItem;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventoryStatusCategories;
import com.hp.printosmobile.presentation.modules.supplies.openorders.SuppliesOpenOrderViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.SupplyAdHocReasonViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds only static members and keeps no state between calls besides the constants below, so
 * callers use it without creating an instance.
 */
public final class SuppliesDataManager {
    /**
     * Date pattern for parsing open-order dates and shipment dates from responses and for
     * formatting the shipment date sent in confirmPOD: millisecond precision (SSS) followed by a
     * numeric zone offset (Z).
     */
    private static final String DATA_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Form-data field name of the multipart part built in uploadImage.
     */
    private static final String IMAGE_FILE_TAG = "file";
    /**
     * Filename attribute placed on the multipart part in uploadImage, in place of the image file's
     * own name, which is sent as a separate argument.
     */
    private static final String IMAGE_FILE_ATTACHMENT_NAME = "description";
    /**
     * Media type declared for the uploaded image body whatever the file's real format.
     */
    private static final String MIME_IMAGE = "image/JPEG";
    /**
     * Public copy of the same date pattern as DATA_FORMAT, for callers outside this class.
     */
    public static final String SUPPLIES_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";


    /**
     * This method will return Supplies in Site
     * @param siteId site ID
     * @return observable object
     */
    public static Observable<InventoryDataModel> getSuppliesInSite(String siteId) {

        // Each public API method repeats this lookup, so the service is fetched again on every
        // call rather than kept in a field.
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();

        // The mapping function runs once for each Response the service emits and turns it into one
        // InventoryDataModel.
        return suppliesService.getSuppliesInSite(siteId).map(new Func1<Response<SuppliesItemData>, InventoryDataModel>() {
            // Field of the anonymous function; on the success path it is reassigned before being
            // returned, so each emission carries the model built from that response.
            InventoryDataModel inventoryDataModel;
            @Override
            public InventoryDataModel call(Response<SuppliesItemData> suppliesItemDataResponse) {
                // A failed HTTP status or an empty body short-circuits to the null return at the
                // bottom.
                if (suppliesItemDataResponse.isSuccessful() && suppliesItemDataResponse.body() != null) {

                    List<SuppliesItemViewModel> suppliesItemViewModels = new ArrayList<>();
                    if (suppliesItemDataResponse.isSuccessful() && suppliesItemDataResponse.body() != null) {
                        // A null members list leaves the list empty, so the model is still built
                        // with zero items and the body's approval flag.
                        if (suppliesItemDataResponse.body().getMembers() != null && suppliesItemDataResponse.body().getMembers().size() >= 0) {

                            for (int i = 0; i < suppliesItemDataResponse.body().getMembers().size(); i++) {
                                SuppliesItemData.SupplyItem supplyItem = suppliesItemDataResponse.body().getMembers().get(i);


                                // Arguments are passed in the constructor's positional order, so a
                                // field added to SuppliesItemViewModel must be inserted at the
                                // matching position here.
                                SuppliesItemViewModel suppliesItemViewModel = new SuppliesItemViewModel(supplyItem.getItemNumber(),
                                        supplyItem.getDescription(),
                                        supplyItem.getDaysLeft(),
                                        supplyItem.hasOpenOrder(),
                                        supplyItem.getQuantityInTransit(),
                                        supplyItem.getOrderedQuantity(),
                                        supplyItem.getSafetyStockLevel(),
                                        supplyItem.getQuantityInStock(),
                                        supplyItem.getMPS(),
                                        supplyItem.getForecastImpressions(),
                                        supplyItem.getInventoryStatus(),
                                        supplyItem.getGoodStatusQuantityAtUnits(),
                                        supplyItem.getOrderPointStatusQuantityAtUnits(),
                                        supplyItem.getRunningLowStatusQuantityAtUnits(),
                                        supplyItem.isCustomerFrcstOverride(),
                                        supplyItem.isMainSupply(),
                                        supplyItem.getCategory(),
                                        supplyItem.getCanOrder() == null || supplyItem.getCanOrder(),
                                        supplyItem.getLastCycleCountDate());


                                suppliesItemViewModels.add(suppliesItemViewModel);
                            }
                        }


                        // The approval flag comes from the response body itself, not from any
                        // single member.
                        inventoryDataModel = new InventoryDataModel(suppliesItemViewModels, suppliesItemDataResponse.body().isApproved());

                    }
                    return inventoryDataModel;
                } else {
                    // Subscribers receive null rather than an error for an unsuccessful response
                    // or missing body.
                    return null;
                }
            }
        });
    }

    /**
     * This method will return Open Orders of specific Site
     * @param siteID site ID
     * @return list of open orders
     */
    public static Observable<List<SuppliesOpenOrderViewModel>> getSuppliesOpenOrders(String siteID) {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        return suppliesService.getSuppliesOpenOrders(siteID).map(new Func1<Response<SuppliesOpenOrderData>, List<SuppliesOpenOrderViewModel>>() {
            @Override
            public List<SuppliesOpenOrderViewModel> call(Response<SuppliesOpenOrderData> suppliesOpenOrderDataResponse) {
                // The body may still be null on success; parseSuppliesOpenOrderData then returns
                // an empty list, so null is emitted only for a null or failed response.
                if (suppliesOpenOrderDataResponse != null && suppliesOpenOrderDataResponse.isSuccessful()) {
                    return parseSuppliesOpenOrderData(suppliesOpenOrderDataResponse.body());
                }

                return null;
            }
        });
    }

    /**
     * this method will return up to two orders numbers suggestions for the shippers scanning as a list of strings
     * @return orders numbers suggestions for the shippers scanning
     */
    public static Observable<List<String>> getShippersNumbersSuggestions(String siteId){
        final ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        final SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        // The service call is passed through ApiCacheUtils.getCacheAndUpdate with the site id and
        // a TypeReference for the body type; every Response it emits goes through the map below.
        return ApiCacheUtils.getCacheAndUpdate(
                suppliesService.getOrdersNumbers(siteId),
                siteId,
                new TypeReference<SuppliesShippersSuggestionsData>() {
                }
        )
                .map(new Func1<Response<SuppliesShippersSuggestionsData>, List<String>>() {
                    @Override
                    public List<String> call(Response<SuppliesShippersSuggestionsData> suppliesShippersSuggestionsDataResponse) {
                        // All four checks must hold before the members are read; an empty members
                        // list also yields null, not an empty list.
                        boolean canCallReturned = suppliesShippersSuggestionsDataResponse != null &&
                                suppliesShippersSuggestionsDataResponse.body() != null &&
                                suppliesShippersSuggestionsDataResponse.isSuccessful() &&
                                suppliesShippersSuggestionsDataResponse.body().getMembers().size() > 0;
                        // At most two suggestions are kept: with five members the first two are
                        // returned, with one member only that one. subList returns a view backed
                        // by the body's list.
                        return canCallReturned ? suppliesShippersSuggestionsDataResponse.body().getMembers()
                                .subList(0, suppliesShippersSuggestionsDataResponse.body().getMembers().size() >= 2 ? 2 : 1) : null;
                    }
                });

    }

    /**
     * parse supplies open orders data
     * @param suppliesOpenOrder open orders data
     * @return return list of open orders
     */
    private static List<SuppliesOpenOrderViewModel> parseSuppliesOpenOrderData(SuppliesOpenOrderData suppliesOpenOrder) {
        List<SuppliesOpenOrderViewModel> suppliesOpenOrderViewModelList;
        // A missing body or members list gives an empty list, so callers of getSuppliesOpenOrders
        // see null only for a failed response.
        if (suppliesOpenOrder == null || suppliesOpenOrder.getMembers() == null) {
            return new ArrayList<>();
        }
        suppliesOpenOrderViewModelList = new ArrayList<>();
        for (SuppliesOpenOrderData.Member member : suppliesOpenOrder.getMembers()) {
            // Null entries in the members array are skipped without affecting the other orders.
            if (member == null) {
                continue;
            }
            SuppliesOpenOrderViewModel suppliesOpenOrderViewModel = new SuppliesOpenOrderViewModel();
            suppliesOpenOrderViewModel.setNumber(member.getNumber());
            suppliesOpenOrderViewModel.setInTransit(member.isInTransit());
            // The order date is parsed with DATA_FORMAT, so a date string in another format goes
            // to HPDateUtils.parseDate unchanged and yields whatever it returns for unparseable
            // input.
            suppliesOpenOrderViewModel.setDate(HPDateUtils.parseDate(member.getDate(), DATA_FORMAT));

            int numbersOfBoxes = 0;
            int totalNumberOfUnits = 0;
            List<ScannedShipperItemViewModel.ShipmentItemData> partNumberDataList = new ArrayList<>();
            // Ids are positions within this one order, starting at 0 for each member, not server
            // ids.
            int id = 0;
            for (SuppliesOpenOrderData.PartNumberData partNumberData : member.getOrderData()) {
                int quantity = partNumberData.getQuantity();
                int mps = partNumberData.getMps();
                // Example: part A with mps 12 and quantity 30 adds 2 boxes and 6 loose units; part
                // B with mps 0 and quantity 5 adds 0 boxes and 5 units; the order totals 2 boxes
                // and 11 units. The mps == 0 checks give the same result as the helpers' own
                // guards.
                numbersOfBoxes += mps == 0 ? 0 : getNumberOfBoxes(mps, quantity);
                totalNumberOfUnits += mps == 0 ? quantity : getNumberOfUnits(mps, quantity);

                // Open-order lines carry no category, so an empty string is passed where
                // checkIfShipperItemIsValid passes the item's category.
                ScannedShipperItemViewModel.ShipmentItemData sourceData = new ScannedShipperItemViewModel.ShipmentItemData(
                        id,
                        partNumberData.getQuantity(),
                        partNumberData.getPartNumberName(),
                        partNumberData.getPartNumberDescription(),
                        partNumberData.getMps(),
                        ""
                );
                id++;
                partNumberDataList.add(sourceData);
            }
            // Boxes and units are set after the loop, so an order with no part lines shows 0 boxes
            // and 0 units and an empty part list.
            suppliesOpenOrderViewModel.setBoxes(numbersOfBoxes);
            suppliesOpenOrderViewModel.setUnits(totalNumberOfUnits);
            suppliesOpenOrderViewModel.setPartNumberData(partNumberDataList);
            suppliesOpenOrderViewModelList.add(suppliesOpenOrderViewModel);
        }
        return suppliesOpenOrderViewModelList;
    }

    /**
     * checks if shipper item is valid by calling api
     * @param shipperItem shipper item
     * @param siteId current site ID
     * @return scanned model
     */
    public static Observable<ScannedShipperItemViewModel> checkIfShipperItemIsValid(String shipperItem, String siteId) {

        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        return suppliesService.checkShipperItemIfValid(shipperItem, siteId).map(new Func1<Response<ScannedShipperItemData>, ScannedShipperItemViewModel>() {
            @Override
            public ScannedShipperItemViewModel call(Response<ScannedShipperItemData> scannedShipperItemDataResponse) {
                // Any of a null response, a missing body or a failed status makes the emission
                // null, so callers cannot tell these cases apart.
                if (scannedShipperItemDataResponse == null || scannedShipperItemDataResponse.body() == null || !scannedShipperItemDataResponse.isSuccessful()) {
                    return null;
                }
                /*
                 * loop over the items inside shipment
                 */
                List<ScannedShipperItemViewModel.ShipmentItemData> shipmentItemDataList = new ArrayList<>();
                // A null or empty shipment item list still yields a view model, with an empty item
                // list; the shipment date below is parsed with the same DATA_FORMAT that
                // confirmPOD uses to format it back.
                if (scannedShipperItemDataResponse.body().getShipmentItemList() != null
                        && scannedShipperItemDataResponse.body().getShipmentItemList().size() > 0) {
                    for (ScannedShipperItemData.shipmentItemData shipmentItemData : scannedShipperItemDataResponse.body().getShipmentItemList()) {
                        ScannedShipperItemViewModel.ShipmentItemData shipmentData = new ScannedShipperItemViewModel.ShipmentItemData(
                                shipmentItemData.getId(),
                                shipmentItemData.getQuantityShipped(),
                                shipmentItemData.getItemNumber(),
                                shipmentItemData.getDescription(),
                                shipmentItemData.getMPS(),
                                shipmentItemData.getCategory()
                        );
                        shipmentItemDataList.add(shipmentData);
                    }
                }

                /*
                 * return final object
                 */
                return new ScannedShipperItemViewModel(
                        scannedShipperItemDataResponse.body().getId(),
                        scannedShipperItemDataResponse.body().getShipmentNumber(),
                        scannedShipperItemDataResponse.body().getSalesOrderNumberList(),
                        HPDateUtils.parseDate(scannedShipperItemDataResponse.body().getShipmentDate(), DATA_FORMAT),
                        scannedShipperItemDataResponse.body().getEndUserID(),
                        scannedShipperItemDataResponse.body().getShipFrom(),
                        scannedShipperItemDataResponse.body().getShipTo(),
                        scannedShipperItemDataResponse.body().isClosed(),
                        shipmentItemDataList
                );
            }
        });
    }

    /**
     * this method will return map of supplies items grouped by their inventory status, the key will be the
     * inventory category, while the value will be the supplies items list
     * @param suppliesItems supplies items list
     * @return map of supplies items grouped by their inventory status
     */
    public static HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> getInventoryStatusWithItems(List<SuppliesItemViewModel> suppliesItems) {
        // The map is created before the empty check so callers always receive a non-null map.
        HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> inventoryStatusesHashMap = new HashMap<>();
        if (suppliesItems == null || suppliesItems.isEmpty()) {
            return inventoryStatusesHashMap;
        }
        for (int i = 0; i < suppliesItems.size(); i++) {
            // Every item is mapped through getCategoryFromStatus, so each item lands in exactly
            // one bucket and keeps its input order within that bucket.
            InventoryStatusCategories inventoryStatusCategories = InventoryStatusCategories.getCategoryFromStatus(suppliesItems.get(i).getInventoryStatus());

            List<SuppliesItemViewModel> suppliesItemViewModelList;
            // The first item of a category creates its list; later items reuse the list already in
            // the map.
            if (inventoryStatusesHashMap.containsKey(inventoryStatusCategories)) {
                suppliesItemViewModelList = inventoryStatusesHashMap.get(inventoryStatusCategories);
            } else {
                suppliesItemViewModelList = new ArrayList<>();
            }

            suppliesItemViewModelList.add(suppliesItems.get(i));
            // Putting the list back is required for a newly created list; for an existing one it
            // just replaces the entry with the same list.
            inventoryStatusesHashMap.put(inventoryStatusCategories, suppliesItemViewModelList);
        }
        return inventoryStatusesHashMap;
    }

    /**
     * this method will return the number of supplies per inventory status, in the fixed order
     * running low, order point, good, over stock (0 for a missing status)
     * @param inventoryStatusCategoriesHashMap map that contains the inventory status and its supplies
     * @return map of inventory status
     */
    public static LinkedHashMap<InventoryStatusCategories, Integer> getFilteredSuppliesCategoriesWithCount(HashMap<InventoryStatusCategories, List<SuppliesItemViewModel>> inventoryStatusCategoriesHashMap) {
        // LinkedHashMap keeps insertion order, which is what gives the fixed running low, order
        // point, good, over stock order to callers iterating it.
        LinkedHashMap<InventoryStatusCategories, Integer> inventoryStatuses = new LinkedHashMap<>();
        HashMap<InventoryStatusCategories, Integer> orderedSuppliesStates = new HashMap<>();
        // The input map must not be null. Only the list sizes are kept; the lists themselves are
        // not read afterwards.
        for (InventoryStatusCategories inventoryStatusCategories : inventoryStatusCategoriesHashMap.keySet()) {
            List<SuppliesItemViewModel> suppliesItemViewModels = inventoryStatusCategoriesHashMap.get(inventoryStatusCategories);
            orderedSuppliesStates.put(inventoryStatusCategories, suppliesItemViewModels.size());
        }


        // Example: input with GOOD holding 3 items and RUNNING_LOW 1 item returns RUNNING_LOW=1,
        // ORDER_POINT=0, GOOD=3, OVER_STOCK=0. A category other than these four is counted above
        // but never copied into the result.
        if (orderedSuppliesStates.containsKey(InventoryStatusCategories.RUNNING_LOW)) {
            inventoryStatuses.put(InventoryStatusCategories.RUNNING_LOW, orderedSuppliesStates.get(InventoryStatusCategories.RUNNING_LOW));
        } else {
            inventoryStatuses.put(InventoryStatusCategories.RUNNING_LOW, 0);
        }

        if (orderedSuppliesStates.containsKey(InventoryStatusCategories.ORDER_POINT)) {
            inventoryStatuses.put(InventoryStatusCategories.ORDER_POINT, orderedSuppliesStates.get(InventoryStatusCategories.ORDER_POINT));
        } else {
            inventoryStatuses.put(InventoryStatusCategories.ORDER_POINT, 0);
        }

        if (orderedSuppliesStates.containsKey(InventoryStatusCategories.GOOD)) {
            inventoryStatuses.put(InventoryStatusCategories.GOOD, orderedSuppliesStates.get(InventoryStatusCategories.GOOD));
        } else {
            inventoryStatuses.put(InventoryStatusCategories.GOOD, 0);
        }

        if (orderedSuppliesStates.containsKey(InventoryStatusCategories.OVER_STOCK)) {
            inventoryStatuses.put(InventoryStatusCategories.OVER_STOCK, orderedSuppliesStates.get(InventoryStatusCategories.OVER_STOCK));
        } else {
            inventoryStatuses.put(InventoryStatusCategories.OVER_STOCK, 0);
        }
        // The result always has exactly these four keys, whatever the input contained.
        return inventoryStatuses;
    }

    /**
     * return number of boxes from sent values
     * @param mps units per box
     * @param quantity ordered size
     * @return number of boxes from MPS and quantity
     */
    public static int getNumberOfBoxes(int mps, int quantity) {
        // Integer division drops the remainder: mps 12 and quantity 30 give 2 boxes; mps 0 gives 0
        // boxes instead of a division by zero.
        return mps == 0 ? 0 : quantity / mps;
    }

    /**
     * return number of units from sent values
     * @param mps units per box
     * @param quantity ordered size
     * @return number of units from MPS and quantity
     */
    public static int getNumberOfUnits(int mps, int quantity) {
        // The remainder after full boxes: mps 12 and quantity 30 give 6 units; with mps 0 the
        // whole quantity counts as units.
        return mps == 0 ? quantity : quantity % mps;
    }

    /**
     * return total units from sent values
     * @param mps units per box
     * @param quantity ordered size
     * @return total units from sent values
     */
    public static int getTotalUnits(int mps, int quantity) {
        // Recombines boxes and loose units, so it returns the original quantity: 2 * 12 + 6 = 30
        // for mps 12, and 0 * 0 + 5 = 5 for mps 0 and quantity 5.
        return getNumberOfBoxes(mps, quantity) * mps + getNumberOfUnits(mps, quantity);
    }

    /**
     * this method will send the edited supply items to the API
     * @param siteId site id
     * @param cycleCountBodyItems list of cycle count items
     */
    public static Observable<List<EditSuppliesItemData>> editSupplyItem(String siteId, List<CycleCountBodyItem> cycleCountBodyItems) {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        // The cycle count items are sent as given; the response body is a list of per-item
        // results.
        return suppliesService.editPodItem(siteId, cycleCountBodyItems).map(new Func1<Response<List<EditSuppliesItemData>>, List<EditSuppliesItemData>>() {
            @Override
            public List<EditSuppliesItemData> call(Response<List<EditSuppliesItemData>> editSuppliesItemDataResponse) {
                // A successful response with no body emits null, the same as a failed one.
                if (editSuppliesItemDataResponse != null && editSuppliesItemDataResponse.isSuccessful()) {
                    return editSuppliesItemDataResponse.body();
                }

                return null;
            }
        });
    }

    /**
     * send the update
     * @param siteId site id
     * @param supplyItemConsumptionBodies list of supply item consumption body items
     */
    public static Observable<SupplyItemEmptyData> updateSupplyItemConsumption(String siteId, List<SupplyItemConsumptionBody> supplyItemConsumptionBodies) {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        // Sends the consumption bodies for the site; the emitted body is only a success marker for
        // the caller.
        return suppliesService.updateSuppliesItemConsumption(siteId, supplyItemConsumptionBodies).map(new Func1<Response<SupplyItemEmptyData>, SupplyItemEmptyData>() {
            @Override
            public SupplyItemEmptyData call(Response<SupplyItemEmptyData> supplyItemConsumptionUpdateDataResponse) {
                // As in editSupplyItem, null is emitted both for failure and for a successful
                // response without a body.
                if (supplyItemConsumptionUpdateDataResponse != null && supplyItemConsumptionUpdateDataResponse.isSuccessful()) {
                    return supplyItemConsumptionUpdateDataResponse.body();
                }
                return null;
            }
        });
    }

    /**
     * this method will return available Ad Hoc report reasons from API
     */
    public static Observable<List<SupplyAdHocReasonViewModel>> getAdHocReasons() {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        // The reasons are requested in the language code saved in PrintOSPreferences, so names and
        // hints come back localized for the current setting.
        return suppliesService.getSuppliesAdHocReasons(PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getLanguageCode())
                .map(new Func1<Response<List<SuppliesAdHocReasonData>>, List<SupplyAdHocReasonViewModel>>() {
                    @Override
                    public List<SupplyAdHocReasonViewModel> call(Response<List<SuppliesAdHocReasonData>> reasons) {
                        // With a body present but empty, an empty list is returned; null means the
                        // request failed or had no body.
                        if (reasons != null && reasons.body() != null && reasons.isSuccessful()) {
                            List<SupplyAdHocReasonViewModel> reasonsList = new ArrayList<>();
                            for (SuppliesAdHocReasonData reason : reasons.body()) {
                                // Null entries and reasons without a name are dropped; type, hint
                                // and image flag may still be null or default.
                                if (reason != null && reason.getName() != null) {
                                    SupplyAdHocReasonViewModel supplyAdHocReason = new SupplyAdHocReasonViewModel();
                                    supplyAdHocReason.setType(reason.getType());
                                    supplyAdHocReason.setName(reason.getName());
                                    supplyAdHocReason.setHint(reason.getHint());
                                    supplyAdHocReason.setHasImage(reason.isHasImage());
                                    reasonsList.add(supplyAdHocReason);
                                }
                            }
                            // The returned list keeps the order of the reasons in the response.
                            return reasonsList;
                        }
                        return null;
                    }
                });
    }

    /**
     * this method will upload the selected image
     * @param context current context
     * @param profileImageUri uri of the image
     * @return supply image upload data
     */
    public static Observable<SupplyImageUploadData> uploadImage(Context context, Uri profileImageUri) {
        // The content Uri is turned into a file system path first, because the request body is
        // built from a File; a null path makes the File constructor throw.
        String filePath = getRealPathFromURIPath(profileImageUri, context);
        File profileImage = new File(filePath);
        // The body is declared as JPEG from MIME_IMAGE regardless of the file's actual format.
        RequestBody mFile = RequestBody.create(MediaType.parse(MIME_IMAGE), profileImage);
        // The multipart part uses the fixed field name and filename constants rather than the
        // file's name.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData(IMAGE_FILE_TAG, IMAGE_FILE_ATTACHMENT_NAME, mFile);
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        // The file's real name and the inventory site selected in preferences travel as separate
        // arguments next to the multipart part.
        return suppliesService.uploadSuppliesImage(profileImage.getName(), fileToUpload,
                PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getOrgSelectedInventorySiteId()).map(new Func1<Response<SupplyImageUploadData>, SupplyImageUploadData>() {
            @Override
            public SupplyImageUploadData call(Response<SupplyImageUploadData> responseBodyResponse) {
                HPLogger.enableFileLogging(true);
                // A response counts as an upload only when it carries a non-empty uuid; a success
                // status with an empty uuid emits null.
                if (responseBodyResponse != null && responseBodyResponse.isSuccessful() && responseBodyResponse.body() != null && !TextUtils.isEmpty(responseBodyResponse.body().getUuid())) {
                    return responseBodyResponse.body();
                }
                return null;
            }
        });
    }

    /**
     * this method will call the API with the item number to return the scanned item
     * @param itemNumber selected item number
     * @return scanned item data
     */
    public static Observable<ScannedSupplyItemViewModel> identifySupplyItemWithNumber(String itemNumber) {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        // The item number is sent as entered; the response says which item it identifies and its
        // part data.
        return suppliesService.scanSupplyItemWithNmber(itemNumber).map(new Func1<Response<ScannedSupplyItemData>, ScannedSupplyItemViewModel>() {
            @Override
            public ScannedSupplyItemViewModel call(Response<ScannedSupplyItemData> scannedSupplyItemResponse) {
                if (scannedSupplyItemResponse != null && scannedSupplyItemResponse.body() != null && scannedSupplyItemResponse.isSuccessful()) {
                    ScannedSupplyItemViewModel.PartData partData = new ScannedSupplyItemViewModel.PartData();
                    // Without part data in the body, an empty PartData is still passed, so the
                    // view model never holds a null PartData from this method.
                    if (scannedSupplyItemResponse.body().getPartData() != null) {
                        partData.setDescription(scannedSupplyItemResponse.body().getPartData().getDescription());
                        partData.setName(scannedSupplyItemResponse.body().getPartData().getName());
                        partData.setMPS(scannedSupplyItemResponse.body().getPartData().getMPS());
                        partData.setCategory(scannedSupplyItemResponse.body().getPartData().getCategory());
                        partData.setMainSupply(scannedSupplyItemResponse.body().getPartData().isMainSupply());
                    }
                    // A missing identified-item value becomes an empty string, so consumers can
                    // compare it without a null check.
                    return new ScannedSupplyItemViewModel(scannedSupplyItemResponse.body().getIdentifyItem() != null ? scannedSupplyItemResponse.body().getIdentifyItem() : "", partData);
                }

                return null;
            }
        });
    }

    /**
     * this method will submit the ad hoc report
     * @param siteId  site id
     * @param suppliesAdHocBodyList list of ad hoc bodies
     */
    public static Observable<SupplyItemEmptyData> submitAdHoc(String siteId, List<SuppliesAdHocBody> suppliesAdHocBodyList) {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();
        return suppliesService.submitSuppliesAdHoc(siteId, suppliesAdHocBodyList).map(new Func1<Response<SupplyItemEmptyData>, SupplyItemEmptyData>() {
            @Override
            public SupplyItemEmptyData call(Response<SupplyItemEmptyData> suppliesAdHocReports) {
                // Null for a null or failed response; on success the body is passed through even
                // if it is null.
                return suppliesAdHocReports != null && suppliesAdHocReports.isSuccessful() ? suppliesAdHocReports.body() : null;
            }
        });
    }

    /**
     * this method will return the real path of the image uri
     * @param contentUri content uri
     * @param context current context
     * @return path
     */
    private static String getRealPathFromURIPath(Uri contentUri, Context context) {
        // A null projection asks the provider for all columns, so the DATA column is looked up by
        // name afterwards.
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        // A provider that returns no cursor falls back to the Uri's own path.
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // The path is read from the DATA column of the first row, and the cursor is closed
            // before returning. Without a row or that column, the Uri's own path is used.
            try {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (idx >= 0) {
                        return cursor.getString(idx);
                    }
                }
                return contentUri.getPath();
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * this method will call the api to confirm pod
     * @param siteId site id
     * @param scannedShipperItemViewModel scanned shipper item
     */
    public static Observable<Boolean> confirmPOD(String siteId, ScannedShipperItemViewModel scannedShipperItemViewModel) {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        SuppliesService suppliesService = apiServicesProvider.getSuppliesService();

        // Rebuilds the request body from the view model field by field, the reverse of the mapping
        // in checkIfShipperItemIsValid.
        ScannedShipperItemData scannedShipperItemData = new ScannedShipperItemData();
        scannedShipperItemData.setId(scannedShipperItemViewModel.getId());
        scannedShipperItemData.setShipmentNumber(scannedShipperItemViewModel.getShipmentNumber());
        scannedShipperItemData.setSalesOrderNumberList(scannedShipperItemViewModel.getSalesOrderNumberList());
        // The shipment date goes back as a string in DATA_FORMAT, the same pattern used to parse
        // it on scan.
        scannedShipperItemData.setShipmentDate(HPDateUtils.formatDate(scannedShipperItemViewModel.getShipmentDate(), DATA_FORMAT));
        scannedShipperItemData.setEndUserID(scannedShipperItemViewModel.getEndUserID());
        scannedShipperItemData.setShipFrom(scannedShipperItemViewModel.getShipFrom());
        scannedShipperItemData.setShipTo(scannedShipperItemViewModel.getShipTo());
        scannedShipperItemData.setClosed(scannedShipperItemViewModel.isClosed());
        // Shipment items are converted back to their request form by SuppliesUtils.
        scannedShipperItemData.setShipmentItemList(SuppliesUtils.mapOrderDataViewModelsToOrderData(scannedShipperItemViewModel.getShipmentItemList()));

        // The response body is not read; only the HTTP status decides the emitted value.
        return suppliesService.supplyConfirmPod(siteId, scannedShipperItemData).map(new Func1<Response<ResponseBody>, Boolean>() {
            @Override
            public Boolean call(Response<ResponseBody> suppliesConfirmPod) {
                // True for a 2xx status, false otherwise, so unlike the other methods this one
                // never emits null for a failed request.
                return suppliesConfirmPod.isSuccessful();
            }
        });
    }

}
