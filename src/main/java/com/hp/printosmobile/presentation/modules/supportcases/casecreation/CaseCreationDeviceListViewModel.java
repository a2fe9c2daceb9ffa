/*
 * Fetches the case-creation device list from CaseCreationRepository on an IO thread and publishes
 * the outcome on the main thread through three LiveData fields: loading, error and the device
 * list. loadDevices can be called repeatedly, for the first fetch, a retry or after a site edit.
 * Each call cancels the previous fetch before starting a new one.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CaseCreationDeviceListViewModel extends AndroidViewModel {

    private static final String TAG = CaseCreationDeviceListViewModel.class.getSimpleName();
    /**
     * Holds the active fetch so a new load, or clearing the view model, can cancel it.
     */
    CompositeSubscription disposable = new CompositeSubscription();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<APIException> error = new MutableLiveData<>();
    public MutableLiveData<List<CaseCreationDeviceDataModel>> dataModel = new MutableLiveData<>();

    public CaseCreationDeviceListViewModel(Application application) {
        super(application);
    }

    public void init() {
        loadDevices();
    }

    public void loadDevices() {
        disposable.clear();
        // Resetting error first hides a previous error view while the new fetch runs.
        error.setValue(null);
        loading.setValue(true);

        // observeOn moves results to the main thread, which MutableLiveData.setValue requires,
        // while subscribeOn runs the fetch itself on an IO thread.
        disposable.add(CaseCreationRepository.fetchDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<CaseCreationDeviceDataModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error getting devices data: " + e.getMessage());
                        loading.setValue(false);
                        // Any other failure type is reported as an UNEXPECTED APIException, so the
                        // screen always has a kind to show.
                        error.setValue(e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
                    }

                    @Override
                    public void onNext(List<CaseCreationDeviceDataModel> deviceDateModels) {
                        HPLogger.d(TAG, "Successfully retrieved devices list data");
                        // A null list is treated as a failure rather than as an empty list.
                        if (deviceDateModels == null) {
                            loading.setValue(false);
                            error.setValue(APIException.create(APIException.Kind.UNEXPECTED));
                        } else {
                            dataModel.setValue(deviceDateModels);
                            loading.setValue(false);
                        }
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Unlike clear in loadDevices, unsubscribe also makes the composite reject any later
        // subscription, which suits a view model that is being discarded.
        disposable.unsubscribe();
        super.onCleared();
    }
}
