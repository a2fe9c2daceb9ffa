/*
 * Exposes the user's notification count as LiveData. When notifications are unsupported,
 * getNotificationCount does nothing. Otherwise it subscribes to NotificationListDataManager's
 * count stream on the IO scheduler and posts each emitted number on the main thread. Failures are
 * only logged, which leaves the last count in place, and onCleared unsubscribes.
 */
package com.hp.printosmobile.presentation.modules.notificationslist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.presentation.PermissionsManager
import com.hp.printosmobilelib.core.logging.HPLogger
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class NotificationCountViewModel(application: Application): AndroidViewModel(application) {

    companion object {
        private val TAG = NotificationCountViewModel::class.java.name
    }

    private var compositeSubscription = CompositeSubscription()
    val notificationCountLiveData = MutableLiveData<Int>()

    fun getNotificationCount() {
        if (!PermissionsManager.getInstance().notificationsSupported()) {
            return
        }

        compositeSubscription.add(NotificationListDataManager.getNotificationCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Any>() {

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    HPLogger.d(TAG, "unable to get notifications count " + e.message)
                }

                override fun onNext(o: Any) {
                    // Emissions arrive untyped, so any Number is narrowed to Int; for example, a
                    // Long 7 becomes 7, and a non-Number fails the cast.
                    onNext((o as Number).toInt())
                }

                fun onNext(count: Int) {
                    onGetUserNotificationsSuccess(count)
                }
            })
        )
    }

    private fun onGetUserNotificationsSuccess(notificationCount: Int) {
        HPLogger.d(TAG, "Successfully get notifications count")
        notificationCountLiveData.value = notificationCount
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike clear, unsubscribe leaves the composite unusable for new subscriptions, which is
        // fine once the ViewModel is finished.
        compositeSubscription.unsubscribe()
    }
}
