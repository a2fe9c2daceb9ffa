/*
 * Presenter for the supplies screens. Each public method starts an RxJava request whose work runs
 * on the io scheduler and whose results are observed on the Android main thread. It then turns
 * success or failure into a call on the attached SuppliesView. The only shared state is the
 * inherited mView: a method does nothing unless a view is attached, and every callback checks it
 * again because a response can arrive after detachView has cleared it. Failures are reported as an
 * APIException, and any other Throwable is replaced by one of kind UNEXPECTED.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils;
import com.hp.printosmobile.data.remote.models.supplies.SuppliesInventorySiteData;
import com.hp.printosmobile.data.remote.services.SuppliesService;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.inventorysitedialog.InventorySitesViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedShipperItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.scanning.ScannedSupplyItemViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuppliesPresenter extends Presenter<SuppliesView> {

    /**
     * Key passed to ApiCacheUtils.getCacheAndUpdate in getInventorySites, together with the
     * SuppliesInventorySiteData type reference, so the cached copy and the fresh response are
     * stored and read under one name.
     */
    public static final String INVENTORY_SITES_CACHE_PREF_KEY = "INVENTORY_SITES_CACHE_PREF_KEY";

    // Gets the inventory sites (from cache, then updated from the service). If an error occurs, shows the error,
    // and on success, passes the information to the view to render them.
    // Show a loading view till receive the sites list.
    public void getInventorySites() {
        // With no attached view the method returns at once: no loading view is shown and no
        // request is made.
        if (mView != null) {
            mView.showLoadingView();

            // The service is looked up from the application-wide provider on every call, not kept
            // in a field.
            ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
            SuppliesService suppliesService = apiServicesProvider.getSuppliesService();

            // Get inventory sites and update cache
            Subscription subscription = ApiCacheUtils.getCacheAndUpdate(suppliesService.getInventoriesSites(),
                    INVENTORY_SITES_CACHE_PREF_KEY,
                    new TypeReference<SuppliesInventorySiteData>() {
                    }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Response<SuppliesInventorySiteData>>() {
                // Completion needs no handling because the loading view is hidden in onNext and
                // onError. Since the cached value and then the updated one can each be emitted,
                // onNext may run more than once and resend the list each time.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null) {
                        // The default covers failures that are not an APIException. An
                        // APIException is passed on unchanged, so its kind reaches the view.
                        APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            error = (APIException) e;
                        }
                        // The loading view is hidden after the error is reported, so a failed
                        // request does not leave the spinner showing.
                        mView.onError(error, "");
                        mView.hideLoadingView();
                    }
                }

                @Override
                public void onNext(Response<SuppliesInventorySiteData> suppliesInventorySiteDataResponse) {
                    if (mView != null) {
                        mView.hideLoadingView();
                        // A non-successful HTTP status, a missing body or a null member list all
                        // send null to the view, the same signal as no sites.
                        if (suppliesInventorySiteDataResponse.isSuccessful() && suppliesInventorySiteDataResponse.body() != null && suppliesInventorySiteDataResponse.body().getMembers() != null) {
                            if (suppliesInventorySiteDataResponse.body().getMembers().size() >= 0) {
                                // Builds one view model per member, copying only its id and name.
                                // For example, three members give a list of three, and an empty
                                // member list gives an empty, non-null list rather than null.
                                List<InventorySitesViewModel> inventorySitesList = new ArrayList<>();
                                for (int i = 0; i < suppliesInventorySiteDataResponse.body().getMembers().size(); i++) {
                                    inventorySitesList.add(new InventorySitesViewModel(
                                            suppliesInventorySiteDataResponse.body().getMembers().get(i).getId(),
                                            suppliesInventorySiteDataResponse.body().getMembers().get(i).getName()));
                                }

                                mView.onGettingInventoriesSites(inventorySitesList);
                            } else {
                                mView.onGettingInventoriesSites(null);
                            }

                        } else {
                            mView.onGettingInventoriesSites(null); // No sites received.
                        }
                    }
                }
            });

            // Subscribing has already started the request; the subscription is then handed to the
            // base class through addSubscriber.
            addSubscriber(subscription);

        }
    }

    // Call the data manager to get the supplies items that included in that specific inventory.
    // On success it pass the results to the view to render them.
    // On error it raises the error message to the view.
    public void getSuppliesItemsInSite(String euid) {
        if (mView != null) {
            mView.showLoadingView();

            // The data manager resolves the inventory identified by euid into an
            // InventoryDataModel that holds the item list and an approval flag.
            Subscription subscription = SuppliesDataManager.getSuppliesInSite(euid)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<InventoryDataModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                // Same error normalisation as in getInventorySites:
                                // non-APIException failures are reported as UNEXPECTED, and the
                                // loading view is hidden after onError.
                                APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                                if (e instanceof APIException) {
                                    error = (APIException) e;
                                }

                                mView.onError(error, "");
                                mView.hideLoadingView();
                            }
                        }

                        @Override
                        public void onNext(InventoryDataModel inventoryDataModel) {
                            if (mView != null) {
                                mView.hideLoadingView();
                                // A null model is not treated as an empty inventory. It is
                                // reported as an unexpected error once the loading view is hidden.
                                if (inventoryDataModel != null) {
                                    // The error view is hidden as soon as a model arrives, even
                                    // when its list then turns out to be empty.
                                    mView.hideErrorView();
                                    // A null list and a zero-length list are handled alike: the
                                    // empty-list view is shown and onSuppliesItemsReceived is not
                                    // called.
                                    if (inventoryDataModel.getSuppliesItemViewModelList() != null && inventoryDataModel.getSuppliesItemViewModelList().size() > 0) {
                                        mView.hideEmptyListView();
                                        // The approval flag is sent with the items so the view
                                        // receives both in one call.
                                        mView.onSuppliesItemsReceived(inventoryDataModel.getSuppliesItemViewModelList(), inventoryDataModel.isApproved()); // Send the supplies items with success.
                                    } else {
                                        mView.showEmptyListView(); // Show empty list view message.
                                    }
                                } else {
                                    mView.onError(APIException.create(APIException.Kind.UNEXPECTED), ""); // Show unexpected error.
                                }
                            }
                        }
                    });

            addSubscriber(subscription);
        }

    }

    // Call the data manager to check if the entered number (published by scanner / manually) is valid,
    // if yes, send it to the view to present it.
    // On error it should send the error to the view.
    public void geScannedShipperItem(String enteredShipperNumber, String inventoryEuid) {
        // Unlike the two loading calls above, this request shows no loading view, so neither
        // callback hides one.
        if (mView != null) {

            // The entered shipper number is checked against the given inventory; a valid result
            // arrives in onNext as a ScannedShipperItemViewModel.
            Subscription subscription = SuppliesDataManager.checkIfShipperItemIsValid(enteredShipperNumber, inventoryEuid)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ScannedShipperItemViewModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                // Every failure kind reaches the view through onError; none is
                                // mapped to a null item as in scanSupplyItemWithNumber.
                                APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                                if (e instanceof APIException) {
                                    error = (APIException) e;
                                }

                                if (mView != null) {
                                    mView.onError(error, "");
                                }
                            }
                        }

                        @Override
                        public void onNext(ScannedShipperItemViewModel scannedShipperItemViewModel) {
                            if (mView != null) {
                                mView.onScannedShipperItemDataReceived(scannedShipperItemViewModel);
                            }
                        }
                    });

            addSubscriber(subscription);
        }
    }

    // Call the data manager to request for get all shippers numbers - to present as a suggestions list.
    // On error the error is ignored and null is passed to the view.
    public void getShippersNumbersSuggestions(String inventoryEuid) {
        // Suggestions are optional, so this call reports no failure: the view receives either the
        // list or null.
        if (mView != null) {

            Subscription subscription = SuppliesDataManager.getShippersNumbersSuggestions(inventoryEuid)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<List<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                // Whatever the error, the view gets null and must accept it as no
                                // suggestions instead of an error.
                                mView.onShippersNumbersReceived(null);
                            }

                        }

                        @Override
                        public void onNext(List<String> shippersNumbersList) {
                            if (mView != null) {
                                mView.onShippersNumbersReceived(shippersNumbersList);
                            }
                        }
                    });

            addSubscriber(subscription);
        }
    }

    // Calls the supplies item identify by scanned item number data.
    // If the scan api returns invalid / internal server error,
    // null is passed to the view instead of an error.
    public void scanSupplyItemWithNumber(String scanedItemNumber) {
        if (mView != null) {

            // The raw scanned or typed number is sent as is. The result identifies one supply
            // item, or is null when the service rejects the number.
            Subscription subscription = SuppliesDataManager.identifySupplyItemWithNumber(scanedItemNumber)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ScannedSupplyItemViewModel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            if (mView != null) {
                                APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                                if (e instanceof APIException) {
                                    error = (APIException) e;
                                }
                                // INTERNAL_SERVER_ERROR and INVALID are turned into a null result,
                                // so the view treats them as an unrecognised item. Every other
                                // kind, including UNEXPECTED built from a non-API exception, goes
                                // to onError.
                                if (error.getKind() == APIException.Kind.INTERNAL_SERVER_ERROR || error.getKind() == APIException.Kind.INVALID) {
                                    mView.onIdentifySupplyItemReceived(null); // Not valid response.
                                } else {
                                    mView.onError(error, "");
                                }

                            }
                        }

                        @Override
                        public void onNext(ScannedSupplyItemViewModel suppliesItemViewModel) {
                            if (mView != null) {
                                mView.onIdentifySupplyItemReceived(suppliesItemViewModel);
                            }
                        }
                    });

            addSubscriber(subscription);
        }

    }

    // Calls to confirm POD for the current shipper and inventory.
    // On any case of error / exception it should send instead the error in the response
    public void confirmPOD(String inventoryEuid, ScannedShipperItemViewModel scannedShipperItemViewModel) {
        if (mView != null) {
            // Both outcomes go to one view callback: success passes the emitted Boolean with a
            // null error, and failure passes false with the exception.
            Subscription subscription = SuppliesDataManager.confirmPOD(inventoryEuid, scannedShipperItemViewModel)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                // Errors are not sent to onError here; they go to the same
                                // callback as a success so the view can handle the whole
                                // confirmation in one place.
                                APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                                if (e instanceof APIException) {
                                    error = (APIException) e;
                                }
                                // A failure always reports false, even if a true value was emitted
                                // earlier.
                                mView.onConfirmPODResponseReceived(false, error);
                            }
                        }

                        @Override
                        public void onNext(Boolean isSuccessful) {
                            if (mView != null) {
                                // The Boolean from the data manager is forwarded as it is, so a
                                // false emission counts as an unsuccessful confirmation with no
                                // error attached.
                                mView.onConfirmPODResponseReceived(isSuccessful, null);
                            }
                        }
                    });

            addSubscriber(subscription);
        }
    }

    /**
     * Clearing mView is the only step here. Running subscriptions are not touched by this method,
     * which is why every callback above checks mView for null before using it.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }
}
