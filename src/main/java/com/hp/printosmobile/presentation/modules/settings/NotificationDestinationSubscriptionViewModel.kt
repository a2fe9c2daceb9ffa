/*
 * Backs a settings screen where one notification type, identified by descriptionKey, can be turned
 * on or off separately for phone, web and email delivery. Each tap goes through subscribeTo, which
 * flips that destination's subscribed flag at once and marks it loading. It then either updates
 * the local NPS setting or calls NotificationSettingDataManager to create a subscription, add a
 * destination to one, or delete it. All three destinations share one subscriptionID, so which call
 * is made depends on whether an ID exists and whether other destinations remain on. Every request
 * failure shows a toast and flips the flag back, and initWith must run first because subscribeTo
 * does nothing while descriptionKey is null.
 */
package com.hp.printosmobile.presentation.modules.settings

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.presentation.modules.npspopup.NPSNotificationManager
import com.hp.printosmobile.presentation.modules.settings.notificationsetting.NotificationSettingDataManager
import com.hp.printosmobile.presentation.modules.settings.notificationsetting.SubscriptionEventDataModel
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import okhttp3.ResponseBody
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class NotificationDestinationSubscriptionViewModel(application: Application) :
    AndroidViewModel(application) {


    /**
     * Delivery channels; apiTag is the string passed as the destination argument to the subscribe
     * and set-destination requests.
     */
    enum class NotificationDestination(var apiTag: String) {
        PHONE("mobile"),
        WEB("browser"),
        EMAIL("email");
    }

    /**
     * Server ID of the user's subscription to this event, shared by all three destinations; null
     * or empty means none exists yet, which makes the next enable create one.
     */
    var subscriptionID = MutableLiveData<String?>()
    /**
     * Per-destination flags marking a request in flight; while one is true, subscribeTo ignores
     * further taps on that destination only.
     */
    var isPhoneLoading = MutableLiveData<Boolean>()
    var isWebLoading = MutableLiveData<Boolean>()
    var isEmailLoading = MutableLiveData<Boolean>()
    /**
     * True while at least one destination is loading, derived in init from the three loading
     * flags.
     */
    var anyLoading = MediatorLiveData<Boolean>()
    /**
     * Subscribed state per destination, set before a request finishes and reverted in onError; a
     * null value counts as not subscribed.
     */
    var isPhoneSubscribed = MutableLiveData<Boolean>()
    var isWebSubscribed = MutableLiveData<Boolean>()
    var isEmailSubscribed = MutableLiveData<Boolean>()
    /**
     * Key of the notification type being edited; it selects the NPS path and is sent when creating
     * a subscription.
     */
    var descriptionKey: String? = null
    /**
     * Holds every pending request so onCleared can cancel them together.
     */
    private val disposable = CompositeSubscription()


    init {
        // Recomputes anyLoading from the current values of all three flags whenever any one
        // changes, e.g. phone false, email true, web false gives true. As a MediatorLiveData,
        // anyLoading only tracks its sources while it has an active observer.
        val observer = Observer<Boolean> {
            anyLoading.value =
                if (isPhoneLoading.value == true) {
                    true
                } else if (isEmailLoading.value == true) {
                    true
                } else {
                    isWebLoading.value == true
                }
        }
        anyLoading.addSource(isPhoneLoading, observer)
        anyLoading.addSource(isWebLoading, observer)
        anyLoading.addSource(isEmailLoading, observer)

    }


    /**
     * Seeds state from the caller; the Boolean? arguments may be null, which later reads as not
     * subscribed because the checks compare with true.
     */
    fun initWith(
        subscriptionID: String?, descriptionKey: String?, isPhoneSubscribed: Boolean?,
        isWebSubscribed: Boolean?, isEmailSubscribed: Boolean?
    ) {
        this.descriptionKey = descriptionKey
        this.subscriptionID.value = subscriptionID
        this.isPhoneSubscribed.value = isPhoneSubscribed
        this.isWebSubscribed.value = isWebSubscribed
        this.isEmailSubscribed.value = isEmailSubscribed
    }

    fun subscribeTo(destination: NotificationDestination) {
        // A second tap on a destination whose request is still running is dropped, so the flip
        // below cannot be applied twice.
        if (!isLoadingForDestination(destination)) {
            if (descriptionKey != null) {
                setLoadingForDestination(destination, true)
                // The requested state is the opposite of the current one; it is written before any
                // request so the UI updates at once and the error handlers can undo it by flipping
                // again.
                val isSubscribed = !isSubscribedForDestination(destination)
                setSubscribedForDestination(destination, isSubscribed)
                // NPS notifications are handled locally by NPSNotificationManager with no request,
                // so loading is cleared right away.
                if (descriptionKey == SubscriptionEvent.NotificationEventEnum.NPS_NOTIFICATIONS.key) {
                    NPSNotificationManager.enableNotifications(isSubscribed)
                    setLoadingForDestination(destination, false)
                } else {
                    Analytics.sendEvent(if (isSubscribed) "subscribe notification" else "unsubscribe notification", descriptionKey)
                    HPLogger.d(TAG,
                        String.format(
                            "%s notification type %s",
                            if (isSubscribed) "subscribing" else "unsubscribing",
                            descriptionKey
                        )
                    )
                    if (isSubscribed) {
                        enabledSubscription(destination)
                    } else {
                        disableSubscription(destination)
                    }
                }
            }
        }
    }

    /**
     * Turns a destination on. If a subscription ID already exists because another destination is
     * on, it only registers this destination on it; otherwise it creates the subscription and
     * stores the returned ID. Example: ID null and web tapped, so subscribeEvent(key, "browser")
     * runs and onNext saves userSubscriptionID.
     */
    private fun enabledSubscription(destination: NotificationDestination) {
        HPLogger.d(TAG, "subscribing to event: $descriptionKey")
        if (!TextUtils.isEmpty(subscriptionID.value)) {
            onDestinationSubscriptionClicked(destination)
            return
        }
        disposable.add(
            NotificationSettingDataManager.subscribeEvent(
                descriptionKey!!, destination.apiTag
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object :
                    Subscriber<SubscriptionEventDataModel>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        HPLogger.d(
                            TAG,
                            "unable to subscribe an event description: $descriptionKey due to $e"
                        )
                        // Failures that are not API errors are wrapped as an UNEXPECTED
                        // APIException so HPLocaleUtils can build a message for the toast.
                        val getCoreError =
                            APIException.create(APIException.Kind.UNEXPECTED)
                        val error = if (e is APIException) e else getCoreError
                        HPUIUtils.displayToast(
                            PrintOSApplication.getAppContext(),
                            HPLocaleUtils.getSimpleErrorMsg(
                                PrintOSApplication.getAppContext(),
                                error
                            )
                        )
                        setLoadingForDestination(destination, false)
                        // Reverts the flip made in subscribeTo, so the switch returns to its
                        // earlier state.
                        setSubscribedForDestination(
                            destination,
                            !isSubscribedForDestination(destination)
                        )
                    }

                    override fun onNext(subscriptionEvent: SubscriptionEventDataModel) {
                        HPLogger.d(TAG, "successfully subscribed to even: $descriptionKey")
                        setLoadingForDestination(destination, false)
                        // Saving the ID lets later taps on other destinations take the
                        // set-destination path instead of creating a second subscription.
                        subscriptionID.value = subscriptionEvent.userSubscriptionID
                    }
                })
        )
    }

    /**
     * Turns a destination off. If another destination is still on, the subscription is kept and
     * setSubscriptionDestination is called with this destination's tag; only when this was the
     * last one on is the whole subscription deleted. Example: phone and email on, phone tapped, so
     * email is still true and the ID is kept; with only phone on, unsubscribeEvent runs and the ID
     * is cleared.
     */
    fun disableSubscription(destination: NotificationDestination) {
        HPLogger.d(TAG, "un-subscribed to event with userID " + subscriptionID.value)
        if (anyOtherDestinationIsStillSubscribed(destination)) {
            onDestinationSubscriptionClicked(destination)
            return  // keep subscribed
        }
        disposable.add(
            NotificationSettingDataManager.unsubscribeEvent(subscriptionID.value)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object :
                    Subscriber<ResponseBody?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        HPLogger.d(TAG,
                            "unable to unsubscribe an event with userID " + subscriptionID.value + " due to " + e
                        )
                        val getCoreError =
                            APIException.create(
                                APIException.Kind.UNEXPECTED
                            )
                        val error = if (e is APIException) e else getCoreError
                        HPUIUtils.displayToast(
                            PrintOSApplication.getAppContext(),
                            HPLocaleUtils.getSimpleErrorMsg(
                                PrintOSApplication.getAppContext(),
                                error
                            )
                        )
                        setLoadingForDestination(destination, false)
                        setSubscribedForDestination(
                            destination,
                            !isSubscribedForDestination(destination)
                        )
                    }

                    override fun onNext(responseBody: ResponseBody?) {
                        HPLogger.d(TAG,
                            "Successfully un-subscribed to event with userID " + subscriptionID.value
                        )
                        // With no subscription left, clearing the ID makes the next enable create
                        // a new one through subscribeEvent.
                        subscriptionID.value = null
                        setLoadingForDestination(destination, false)
                    }
                }))
    }

    /**
     * Sends this destination's apiTag for the existing subscription ID; used both when enabling
     * while an ID exists and when disabling while others stay on. On success it only clears
     * loading, leaving the ID unchanged.
     */
    private fun onDestinationSubscriptionClicked(destination: NotificationDestination) {
        HPLogger.d(TAG, "setting subscription destination with id: " + subscriptionID.value)
        disposable.add(
            NotificationSettingDataManager
                .setSubscriptionDestination(subscriptionID.value, destination.apiTag)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : Subscriber<ResponseBody>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        val coreError = APIException.create(APIException.Kind.UNEXPECTED)
                        val error = if (e is APIException) e else coreError
                        HPUIUtils.displayToast(
                            PrintOSApplication.getAppContext(),
                            HPLocaleUtils.getSimpleErrorMsg(
                                PrintOSApplication.getAppContext(),
                                error
                            )
                        )
                        setLoadingForDestination(destination, false)
                        setSubscribedForDestination(
                            destination,
                            !isSubscribedForDestination(destination)
                        )
                    }

                    override fun onNext(events: ResponseBody) {
                        HPLogger.d(TAG,
                            "successfully set subscription destination for id: ${subscriptionID.value}"
                        )
                        setLoadingForDestination(destination, false)
                    }
                })
        )
    }

    /**
     * Checks only the other two destinations' flags; by the time this runs, subscribeTo has
     * already set the current one to false.
     */
    private fun anyOtherDestinationIsStillSubscribed(current: NotificationDestination): Boolean {
        for (destination in NotificationDestination.values()) {
            if (destination != current && isSubscribedForDestination(destination)) return true
        }
        return false
    }

    private fun isSubscribedForDestination(destination: NotificationDestination): Boolean {
        return getSubscriptionForDestination(destination).value == true
    }

    private fun setSubscribedForDestination(
        destination: NotificationDestination,
        isSubscribed: Boolean
    ) {
        getSubscriptionForDestination(destination).value = isSubscribed
    }

    /**
     * Maps a destination to its subscribed LiveData; the else branch covers PHONE.
     */
    private fun getSubscriptionForDestination(destination: NotificationDestination): MutableLiveData<Boolean> {
        return when (destination) {
            NotificationDestination.WEB -> isWebSubscribed
            NotificationDestination.EMAIL -> isEmailSubscribed
            else -> isPhoneSubscribed
        }

    }

    private fun isLoadingForDestination(destination: NotificationDestination): Boolean {
        return getLoadingForDestination(destination).value == true
    }

    private fun setLoadingForDestination(
        destination: NotificationDestination,
        isLoading: Boolean
    ) {
        getLoadingForDestination(destination).value = isLoading
    }

    /**
     * Maps a destination to its loading LiveData; the else branch covers PHONE.
     */
    private fun getLoadingForDestination(destination: NotificationDestination): MutableLiveData<Boolean> {
        return when (destination) {
            NotificationDestination.WEB -> isWebLoading
            NotificationDestination.EMAIL -> isEmailLoading
            else -> isPhoneLoading
        }

    }

    /**
     * Cancels pending requests so their callbacks do not update this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        disposable.unsubscribe()
        super.onCleared()
    }

    companion object {
        private const val TAG = "NotificationDestinationSubscriptionViewModel"
    }


}
