/*
 * Submits a new support case and reports how it went. createSupportCase uses the loading LiveData
 * as a guard so only one submission runs at a time, runs the ContactHpManager call on the io
 * scheduler and handles the result on the main thread. On success or failure it posts a sticky
 * CaseCreationResultEvent and resets loading. Subscriptions are held in a CompositeSubscription
 * that is cancelled in onCleared.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobile.data.remote.models.supportcases.creation.CaseCreationBody;
import com.hp.printosmobile.presentation.modules.contacthp.ContactHpManager;
import com.hp.printosmobile.presentation.modules.supportcases.casecreation.events.CaseCreationResultEvent;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CaseCreationViewModel extends AndroidViewModel {
    private static final String TAG = "CaseCreationViewModel";
    CompositeSubscription disposable = new CompositeSubscription();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public CaseCreationViewModel(Application application) {
        super(application);
    }

    /**
     * Calls made while loading is true are dropped. loading.setValue must be called on the main
     * thread, and the subscriber's callbacks also run there.
     */
    public void createSupportCase(Context context, CaseCreationBody caseCreationBody, List<Uri> uriList) {
        if (isLoading()) {
            return;
        }
        loading.setValue(true);
        disposable.add(
                ContactHpManager.createSupportCase(context, caseCreationBody, uriList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<ResponseBody>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                HPLogger.d(TAG, "error getting devices data: " + e.getMessage());
                                loading.setValue(false);
                                new CaseCreationResultEvent(false).stickySelfPost();
                            }

                            @Override
                            public void onNext(ResponseBody response) {
                                HPLogger.d(TAG, "Successfully retrieved devices list data");
                                try {
                                    // Reads the whole body. If reading throws, the result is
                                    // reported as a failure, and loading is reset on both paths.
                                    response.string();
                                    new CaseCreationResultEvent(true).stickySelfPost();
                                } catch (Exception e) {
                                    new CaseCreationResultEvent(false).stickySelfPost();
                                }
                                loading.setValue(false);
                            }
                        })
        );

    }

    /**
     * A null value, before any submission, counts as not loading.
     */
    private boolean isLoading() {
        Boolean isLoading = loading.getValue();
        if (isLoading != null) {
            return isLoading.booleanValue();
        }
        return false;
    }

    /**
     * Cancels a submission still in progress so its callbacks no longer post events or update
     * loading after the view model is cleared.
     */
    @Override
    protected void onCleared() {
        disposable.unsubscribe();
        super.onCleared();
    }
}
