/*
 * Runs the network work of the ad hoc supply screen: it loads the list of ad hoc reasons, uploads
 * a picked image and submits one ad hoc entry. Each method builds an RxJava observable from
 * SuppliesDataManager, subscribes on the io scheduler, observes on the Android main thread, and
 * registers the subscription through addSubscriber inherited from SerialScannerPresenter. Results
 * return through SupplyAdHocView callbacks, and each callback checks mView first, so nothing
 * reaches the view after detachView clears it. Errors that are not an APIException are reported as
 * an UNEXPECTED APIException, so the view only ever receives that type.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.content.Context;
import android.net.Uri;

import com.hp.printosmobile.data.remote.models.supplies.SuppliesAdHocBody;
import com.hp.printosmobile.data.remote.models.supplies.SupplyImageUploadData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemEmptyData;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesDataManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.identifyserial.SerialScannerPresenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplyAdHocPresenter extends SerialScannerPresenter<SupplyAdHocView> {
    private static final String TAG = "SupplyAdHocPresenter";

    /**
     * onNext hands the reason list to the view; a failure calls onReasonRetrievalFailure instead.
     */
    void getAdHocReasons() {
        addSubscriber(SuppliesDataManager.getAdHocReasons()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<SupplyAdHocReasonViewModel>>() {
                    @Override
                    public void onCompleted() {/** do nothing */}

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "Error getting Ad Hoc reasons due to: " + e.getMessage());
                        // Starts from a generic UNEXPECTED error and keeps the original only when
                        // it already is an APIException, so for example an IOException reaches the
                        // view as UNEXPECTED.
                        APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            error = (APIException) e;
                        }
                        if (mView != null) {
                            mView.onReasonRetrievalFailure(error);
                        }
                    }

                    @Override
                    public void onNext(List<SupplyAdHocReasonViewModel> reasons) {
                        HPLogger.d(TAG, "Successfully retrieved Ad Hoc reasons");
                        if (mView != null) {
                            mView.setAdHocReasons(reasons);
                        }
                    }
                }));
    }

    /**
     * The single entry is wrapped in a list because SuppliesDataManager.submitAdHoc takes a list
     * of SuppliesAdHocBody; quantity is sent as units, and the caller's image UUIDs, description
     * and pallets are set on the body.
     */
    void submitAdHoc(String type, String centralId, String itemNumber, int quantity,
                     ArrayList<String> imagesUUIDs, String description,
                     List<PalletDataModel> pallets) {
        final List<SuppliesAdHocBody> adHocList = new ArrayList<>();
        SuppliesAdHocBody adHoc = new SuppliesAdHocBody();
        adHoc.setPartNumber(itemNumber);
        adHoc.setUnits(quantity);
        adHoc.setType(type);
        adHoc.setImagesUuids(imagesUUIDs);
        adHoc.setDescription(description);
        adHoc.setPallets(pallets);
        adHocList.add(adHoc);
        addSubscriber(SuppliesDataManager.submitAdHoc(centralId, adHocList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SupplyItemEmptyData>() {
                    @Override
                    public void onCompleted() { /** do nothing */ }

                    @Override
                    public void onError(Throwable e) {
                        // itemNumber and quantity come from the enclosing method's parameters,
                        // which the anonymous subscriber can read because they are effectively
                        // final.
                        HPLogger.d(TAG, "failed to submit AdHoc " + itemNumber + " qty: " + quantity + " due to " + e.getMessage());
                        if (mView != null) {
                            APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                            if (e instanceof APIException) {
                                error = (APIException) e;
                            }
                            mView.onSubmitAdHocFailure(error);
                        }

                    }

                    @Override
                    public void onNext(SupplyItemEmptyData supplyItemEmptyData) {
                        // On success the serials scanned for this end user are deleted before the
                        // view is told, so the next entry starts with an empty scan list; the
                        // deletion runs even if the view has already detached.
                        SerialsScanningManager.from(getEndUserId()).deleteAll();
                        if (mView != null) {
                            mView.onSubmitAdHocSuccess();
                        }
                    }
                }));
    }

    /**
     * The Uri is captured so the success callback can return it together with the server UUID,
     * letting the view pair the two.
     */
    void uploadImage(Context context, final Uri imageUri) {
        Observable<SupplyImageUploadData> supplyImageUploadDataObservable = SuppliesDataManager.uploadImage(context, imageUri);
        // A null observable ends the call silently: no request is made and the view gets no
        // callback.
        if (supplyImageUploadDataObservable == null) {
            return;
        }
        addSubscriber(supplyImageUploadDataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SupplyImageUploadData>() {
                    @Override
                    public void onCompleted() {/** do nothing */}

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "Error uploading image due to: " + e.getMessage());
                        APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            error = (APIException) e;
                        }
                        if (mView != null) {
                            mView.onImageUploadFailure(error);
                        }
                    }

                    @Override
                    public void onNext(SupplyImageUploadData supplyImageUploadData) {
                        // A null body or a missing UUID is reported as an UNEXPECTED upload
                        // failure rather than as a success with no id.
                        if (supplyImageUploadData == null || supplyImageUploadData.getUuid() == null) {
                            if (mView != null) {
                                HPLogger.d(TAG, "Error uploading image: null response");
                                mView.onImageUploadFailure(APIException.create(APIException.Kind.UNEXPECTED));
                            }
                            return;
                        }
                        HPLogger.d(TAG, "successfully uploaded image: " + supplyImageUploadData.getUuid());
                        if (mView != null) {
                            mView.onImageSuccessfullyUploaded(imageUri, supplyImageUploadData.getUuid());
                        }
                    }
                }));
    }

    /**
     * Overrides without calling super and only clears mView; callbacks that arrive later see null
     * and skip the view.
     */
    @Override
    public void detachView() {
        mView = null;
    }
}
