/*
 * Exposes loading state, today's print data and errors as LiveData, fed by one subscription to the
 * shared realtime device polling subject. initialize opens the subscription and onCleared closes
 * it. An error is published only while no today data is held. Entering the LOADING state clears
 * any earlier error.
 */
package com.hp.printosmobile.presentation.modules.devices.latexdevices;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobile.data.repository.HPPollingSubject;
import com.hp.printosmobile.data.repository.reatime.RealtimeDevicePollingSubject;
import com.hp.printosmobile.presentation.modules.home.PrintBeatDashboardViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import rx.Subscriber;
import rx.Subscription;

public class LatexDevicesListMVVMViewModel extends AndroidViewModel {

    /**
     * There is at most one live subscription; each initialize call replaces it.
     */
    private Subscription realtimeSubscription;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<TodayViewModel> todayDate = new MutableLiveData<>();
    public MutableLiveData<APIException> error = new MutableLiveData<>();


    public LatexDevicesListMVVMViewModel(Application application) {
        super(application);
    }

    // intialization related logic
    public void initialize(){
        subscribeToRealtimeDeviceSubject();
    }



    private void subscribeToRealtimeDeviceSubject() {
        // Re-initializing drops the old subscription first, so updates are not delivered twice.
        if (realtimeSubscription != null) {
            realtimeSubscription.unsubscribe();
        }
        realtimeSubscription = RealtimeDevicePollingSubject.getInstance().subscribe(new Subscriber<PrintBeatDashboardViewModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Data already shown stays, and the error stays hidden, when today data exists.
                // Errors that are not an APIException become an UNEXPECTED one.
                if (todayDate.getValue() == null) {   /// already no print beat data.
                    error.setValue((e instanceof APIException) ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
                }
            }

            @Override
            public void onNext(PrintBeatDashboardViewModel printBeatDashboardViewModel) {

                // A null model clears todayDate, which lets a later error be shown.
                if (printBeatDashboardViewModel != null) {
                    todayDate.setValue(printBeatDashboardViewModel.getTodayViewModel());
                } else {
                    todayDate.setValue(null);
                }
            }

        }, state -> {
            // The second callback gets polling state changes; loading is true only for LOADING,
            // and the start of a load resets the error.
            boolean result = state == HPPollingSubject.STATE.LOADING;
            loading.setValue(result);
            if(result) {
                error.setValue(null);
            }
            return null;
        });
    }


    private void unsubscribeToRealtimeDeviceSubject() {
        if (realtimeSubscription != null) {
            realtimeSubscription.unsubscribe();
            realtimeSubscription = null;
        }
    }

    @Override
    protected void onCleared() {
        // Unsubscribing before super stops updates to a ViewModel that is being discarded.
        unsubscribeToRealtimeDeviceSubject();
        super.onCleared();
    }
}
