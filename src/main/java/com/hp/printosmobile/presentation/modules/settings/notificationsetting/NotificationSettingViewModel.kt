/*
 * Feeds the notification-settings screen through LiveData. init loads the event catalog, and
 * getUserSubscriptions must be called on its own to load the user's subscriptions. Both loads
 * share loadingLiveData, which starts as true. Each request runs on the io scheduler, and its
 * result is delivered on the main thread into a success or a failure LiveData. Any error that is
 * not an APIException is replaced with an UNEXPECTED APIException. Every request is held in
 * compositeSubscription and cancelled when the ViewModel is cleared.
 */
package com.hp.printosmobile.presentation.modules.settings.notificationsetting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class NotificationSettingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the in-flight rx subscriptions so that onCleared can cancel them all at once.
     */
    private var compositeSubscription: CompositeSubscription = CompositeSubscription()
    val availableSubscriptionsLiveData: MutableLiveData<List<SubscriptionEventDataModel>> = MutableLiveData<List<SubscriptionEventDataModel>>()
    val availableSubscriptionsFailedLiveData: MutableLiveData<APIException?> =
        MutableLiveData<APIException?>()
    /**
     * Starts as true so the screen shows loading before init has run.
     */
    val loadingLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    val userSubscriptionsLiveData: MutableLiveData<List<SubscriptionEventDataModel>> =
        MutableLiveData<List<SubscriptionEventDataModel>>()
    val userSubscriptionsFailedLiveData: MutableLiveData<APIException?> =
        MutableLiveData<APIException?>()

    fun init() {
        getAvailableSubscriptions()
    }

    /**
     * Loads available notification subscriptions from server.
     */
    private fun getAvailableSubscriptions() {
        // LiveData.setValue must run on the main thread, so init has to be called from it.
        loadingLiveData.setValue(true)
        compositeSubscription.add(
            NotificationSettingDataManager.getAvailableEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(object : Subscriber<List<SubscriptionEventDataModel>?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        onGetAvailableSubscriptionsError(e)
                    }

                    override fun onNext(subscriptionEventDataModels: List<SubscriptionEventDataModel>?) {
                        onGetAvailableSubscriptionsSuccess(subscriptionEventDataModels!!)
                    }
                })
        )
    }

    private fun onGetAvailableSubscriptionsError(e: Throwable) {
        loadingLiveData.setValue(false)
        var exception: APIException? = null
        // The replacement exception keeps none of the original error's detail, and unlike the
        // user-subscriptions path, nothing is logged first.
        if (e is APIException) {
            exception = e
        } else {
            exception = APIException.create(APIException.Kind.UNEXPECTED)
        }
        availableSubscriptionsFailedLiveData.setValue(exception)
    }

    private fun onGetAvailableSubscriptionsSuccess(subscriptionModels: List<SubscriptionEventDataModel>) {
        loadingLiveData.setValue(false)
        HPLogger.d(TAG, "Supported subscriptions successfully retrieved")
        availableSubscriptionsLiveData.setValue(subscriptionModels)
    }

    /**
     * Loads user notification subscriptions from server.
     */
    fun getUserSubscriptions() {
        // This shares loadingLiveData with the catalog load, so whichever request finishes first
        // sets the flag to false.
        loadingLiveData.setValue(true)
        compositeSubscription.add(
            NotificationSettingDataManager.userSubscriptions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(object : Subscriber<List<SubscriptionEventDataModel>?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        onGetUserSubscriptionsError(e)
                    }

                    override fun onNext(subscriptionEventDataModels: List<SubscriptionEventDataModel>?) {
                        onGetUserSubscriptionsSuccess(subscriptionEventDataModels!!)
                    }
                })
        )
    }

    private fun onGetUserSubscriptionsError(e: Throwable) {
        loadingLiveData.setValue(false)
        // Logs the original throwable before it may be replaced below.
        HPLogger.d(TAG, "unable to get the apps $e")
        var exception: APIException? = null
        if (e is APIException) {
            exception = e
        } else {
            exception = APIException.create(APIException.Kind.UNEXPECTED)
        }
        userSubscriptionsFailedLiveData.setValue(exception)
    }

    private fun onGetUserSubscriptionsSuccess(subscriptions: List<SubscriptionEventDataModel>) {
        loadingLiveData.setValue(false)
        HPLogger.d(TAG, "Subscriptions successfully retrieved")
        userSubscriptionsLiveData.setValue(subscriptions)
    }

    override fun onCleared() {
        super.onCleared()

        // After unsubscribe, the CompositeSubscription cancels its pending requests and also
        // unsubscribes any subscription added to it later.
        compositeSubscription.unsubscribe()
    }

    companion object {
        private val TAG: String = NotificationSettingViewModel::class.java.name
    }
}
