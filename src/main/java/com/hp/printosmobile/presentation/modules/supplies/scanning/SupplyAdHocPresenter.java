/*
 * Drives the ad hoc supply screen in three ways: it fetches the list of ad hoc reasons, submits an
 * ad hoc request for one part, and uploads images. Each call goes through SuppliesDataManager as
 * an Rx observable that runs on the io scheduler and delivers its result on the Android main
 * thread. Each subscription is passed to the base class's addSubscriber. Results reach the
 * SupplyAdHocView callbacks, and every view call is guarded by an mView null check, because
 * detachView clears the view while requests may still finish afterwards. Errors that are not an
 * APIException are reported as an UNEXPECTED APIException.
 */
package com.hp.printosmobile.presentation.modules.supplies.scanning;

import android.content.Context;
import android.net.Uri;

import com.hp.printosmobile.data.remote.models.supplies.SuppliesAdHocBody;
import com.hp.printosmobile.data.remote.models.supplies.SupplyImageUploadData;
import com.hp.printosmobile.data.remote.models.supplies.SupplyItemEmptyData;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesDataManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplyAdHocPresenter extends Presenter<SupplyAdHocView> {

    private static final String TAG = SupplyAdHocPresenter.class.getSimpleName();

    /**
     * Clears only the view reference and does not call the base implementation; callbacks of
     * requests still in flight then find mView null and report nothing.
     */
    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * On success the reason list goes to setAdHocReasons; on any error onReasonRetrievalFailure
     * receives it.
     */
    public void getAdHocReasons() {
        Subscription subscription = SuppliesDataManager.getAdHocReasons()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<SupplyAdHocReasonViewModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "Error getting Ad Hoc reasons due to: " + e.getMessage());
                        // Starts from a generic UNEXPECTED error and keeps the original only when
                        // it already is an APIException, so the view always gets an APIException
                        // whatever failed.
                        APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            exception = (APIException) e;
                        }
                        if (mView != null) {
                            mView.onReasonRetrievalFailure(exception);
                        }

                    }

                    @Override
                    public void onNext(List<SupplyAdHocReasonViewModel> adHocReasonViewModels) {
                        HPLogger.d(TAG, "Successfully retrieved Ad Hoc reasons");
                        if (mView != null) {
                            mView.setAdHocReasons(adHocReasonViewModels);
                        }

                    }
                });
        addSubscriber(subscription);
    }

    /**
     * Wraps the single request in a one-element list, because SuppliesDataManager.submitAdHoc
     * takes a list of bodies for the station. The body's part number is items and its unit count
     * is quantity; type, image UUIDs and description are set as given. For example, items "PN1"
     * with quantity 3 sends one body with part number PN1 and 3 units.
     */
    public void submitAdHoc(final String adHocType, String stationEuid,  final String items, final int quantity, ArrayList<String> ImageUuids, String description) {
        List<SuppliesAdHocBody> suppliesAdHocList = new ArrayList<>();
        SuppliesAdHocBody adHocBody = new SuppliesAdHocBody();
        adHocBody.setPartNumber(items);
        adHocBody.setUnits(quantity);
        adHocBody.setType(adHocType);
        adHocBody.setImagesUuids(ImageUuids);
        adHocBody.setDescription(description);
        suppliesAdHocList.add(adHocBody);
        Subscription subscription = SuppliesDataManager.submitAdHoc(stationEuid, suppliesAdHocList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SupplyItemEmptyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the part and quantity so a failed submission can be traced; here
                        // the error is converted only when a view is attached.
                        HPLogger.d(TAG, "failed to submit AdHoc " + items + " qty: " + quantity + " due to " + e.getMessage());
                        if (mView != null) {
                            APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                            if (e instanceof APIException) {
                                exception = (APIException) e;
                            }
                            mView.onSubmitAdHocFailure(exception);
                        }
                    }

                    @Override
                    public void onNext(SupplyItemEmptyData supplyItemConsumptionUpdateData) {
                        if (mView != null) {
                            mView.onSubmitAdHocSuccess();
                        }
                    }
                });
        addSubscriber(subscription);
    }

    /**
     * On success the view gets back the same Uri it passed in, together with the returned UUID, so
     * it can tell which image the UUID belongs to.
     */
    public void uploadImage(final Context context, final Uri imageUri) {
        Subscription subscription = SuppliesDataManager.uploadImage(context, imageUri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SupplyImageUploadData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "Error uploading image due to: " + e.getMessage());
                        APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                        if (e instanceof APIException) {
                            exception = (APIException) e;
                        }
                        if (mView != null) {
                            mView.onImageUploadFailure(exception);
                        }
                    }

                    @Override
                    public void onNext(SupplyImageUploadData supplyUploadResponseData) {
                        // A null response or a null UUID is reported as an UNEXPECTED failure
                        // rather than as a success without an identifier.
                        if (supplyUploadResponseData != null && supplyUploadResponseData.getUuid() != null) {
                            HPLogger.d(TAG, "successfully uploaded image: " + supplyUploadResponseData.getUuid());
                            if (mView != null) {
                                mView.onImageSuccessfullyUploaded(imageUri, supplyUploadResponseData.getUuid());
                            }
                        } else {
                            if (mView != null) {
                                // This log line is written only when a view is attached.
                                HPLogger.d(TAG, "Error uploading image: null response");
                                mView.onImageUploadFailure(APIException.create(APIException.Kind.UNEXPECTED));
                            }
                        }
                    }
                });
        addSubscriber(subscription);
    }
}
