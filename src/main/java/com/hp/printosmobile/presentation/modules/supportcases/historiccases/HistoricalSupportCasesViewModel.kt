/*
 * Loads closed support cases for an optional device on an IO thread and publishes them on the main
 * thread through three LiveData fields that the activity observes. Each fetch sets loading, clears
 * the previous error and cancels the prior subscription. It then ends either in onSuccess, which
 * sorts and publishes the closed cases, or in onFailure, which publishes an APIException. Both
 * paths reset loading.
 */
package com.hp.printosmobile.presentation.modules.supportcases.historiccases

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.presentation.modules.home.HomeDataManager
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class HistoricalSupportCasesViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "HistoricalSupportCasesViewModel"
    }

    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var exception: MutableLiveData<APIException> = MutableLiveData()
    var historicalCases: MutableLiveData<List<SupportCasesViewModel.SingleSupportCaseViewModel>> = MutableLiveData()
    private val compositeSubscription = CompositeSubscription()

    fun init(deviceID: String?) {
        fetchCases(deviceID)
    }

    private fun fetchCases(deviceId: String?) {
        setLoading(true)
        exception.value = null
        // Clearing drops any fetch still in flight, so on retry an older response cannot overwrite
        // the newer one.
        compositeSubscription.clear()
        compositeSubscription.add(
            HomeDataManager.getHistoricalSupportCases(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<SupportCasesViewModel>() {
                    override fun onError(e: Throwable) {
                        HPLogger.d(TAG, "error fetching support cases data: " + e.message)
                        onFailure(e)
                    }

                    override fun onNext(SupportCasesUiModel: SupportCasesViewModel?) {
                        // A null model is treated as a failure of kind UNEXPECTED rather than as
                        // an empty list.
                        SupportCasesUiModel?.let {
                            onSuccess(it)
                        } ?: run {
                            HPLogger.d(TAG, "error fetching support cases data: model is null")
                            val error = APIException.create(APIException.Kind.UNEXPECTED)
                            onFailure(error)
                        }
                    }

                    override fun onCompleted() {
                    }
                })
        )
    }

    private fun setLoading(value: Boolean) {
        loading.value = value
    }

    private fun onFailure(throwable: Throwable) {
        setLoading(false)
        // Errors that are not an APIException are replaced by an UNEXPECTED one, so observers
        // always receive a kind to display.
        exception.value = (throwable as? APIException) ?: APIException.create(APIException.Kind.UNEXPECTED)
    }

    private fun onSuccess(SupportCasesUiModel: SupportCasesViewModel) {
        setLoading(false)
        val historical = SupportCasesUiModel.closedCases
        // Sorts the closed-cases list in place with the shared comparator before publishing it.
        historical.sortWith(SupportCasesViewModel.supportCasesViewModelComparator)
        historicalCases.value = historical
    }

    override fun onCleared() {
        // Unsubscribing stops a pending fetch from writing to LiveData after the view model is
        // cleared.
        compositeSubscription.unsubscribe()
        super.onCleared()
    }
}
