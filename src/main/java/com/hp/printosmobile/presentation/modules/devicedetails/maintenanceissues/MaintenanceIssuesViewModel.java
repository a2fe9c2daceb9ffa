/*
 * Loads a device's maintenance issues for the screen and publishes the outcome through three
 * LiveData values: the list, a loading flag and the last error. load either publishes an empty
 * list at once or starts a fetch on the IO scheduler, with the result delivered on the main
 * thread. Only one fetch runs at a time, which is tracked through loading. The
 * CompositeSubscription is cleared before each new request and unsubscribed when the view model is
 * cleared.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MaintenanceIssuesViewModel extends AndroidViewModel {

   private static final String TAG = "MaintenanceIssuesViewModel";

   /**
    * Set to null when the repository emits null for an unsuccessful response.
    */
   final MutableLiveData<List<MaintenanceIssuesDataModel>> issuesList = new MutableLiveData<>();

   final MutableLiveData<Boolean> loading = new MutableLiveData<>();

   /**
    * Null while a fetch is running or after a zero-count load; set only by onFailure.
    */
   final MutableLiveData<APIException> errorMsg = new MutableLiveData<>();

   private final MaintenanceIssuesRepository repository = new MaintenanceIssuesRepository();
   private final CompositeSubscription compositeSubscription = new CompositeSubscription();

   public MaintenanceIssuesViewModel(@NonNull Application application) {
      super(application);
   }

   /**
    * A routines count of 0 shows an empty list without a request. Any other value starts a fetch.
    */
   public void load(String serialNumber, int maintenanceRoutinesCount) {
      if (maintenanceRoutinesCount == 0) {
         // Clearing cancels any fetch still running, so a late result cannot overwrite the empty
         // list. Setting loading to false lets later fetches start.
         compositeSubscription.clear();
         loading.setValue(false);
         errorMsg.setValue(null);
         issuesList.setValue(new ArrayList<>());
      } else {
         fetchIssues(serialNumber);
      }
   }

   private void fetchIssues(String serialNumber) {
      // A request made while another fetch is in flight is dropped, even if it is for a different
      // serial number.
      if (loading.getValue() != null && loading.getValue()) {
         return;
      }
      setLoading(true);
      compositeSubscription.clear();
      // observeOn the main thread is required because the callbacks call MutableLiveData.setValue,
      // which must run on the main thread.
      compositeSubscription.add(repository
              .getMaintenanceIssuesList(serialNumber)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<List<MaintenanceIssuesDataModel>>() {
                         // Nothing to do on completion: the list arrives in onNext, and loading is
                         // reset there.
                         @Override
                         public void onCompleted() {
                         }

                         @Override
                         public void onError(Throwable e) {
                            HPLogger.d(TAG, "error fetching maintenance issues: " + e.getMessage());
                            onFailure(e);
                         }

                         @Override
                         public void onNext(List<MaintenanceIssuesDataModel> maintenanceIssuesDataModels) {
                            onSuccess(maintenanceIssuesDataModels);
                         }
                      }
              ));
   }

   private void setLoading(boolean value) {
      loading.setValue(value);
      // Starting a load wipes the previous error. Stopping one leaves errorMsg for onFailure to
      // set.
      if (value == true) {
         errorMsg.setValue(null);
      }
   }

   private void onFailure(Throwable e) {
      setLoading(false);
      PrintOSApplication.getAppContext();
      // Any throwable that is not an APIException is reported as an UNEXPECTED APIException, so
      // observers deal with only one error type.
      errorMsg.setValue(e instanceof APIException ? (APIException) e : APIException.create(APIException.Kind.UNEXPECTED));
   }

   private void onSuccess(List<MaintenanceIssuesDataModel> issuesList) {
      setLoading(false);
      this.issuesList.setValue(issuesList);
   }

   @Override
   protected void onCleared() {
      // Unlike clear, unsubscribe also makes any later add unsubscribe immediately, which suits a
      // view model that is finished.
      compositeSubscription.unsubscribe();
      super.onCleared();
   }
}
