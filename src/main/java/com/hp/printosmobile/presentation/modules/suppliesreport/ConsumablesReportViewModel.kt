/*
 * Loads the supplies report for the current business unit's serial numbers and exposes the parsed
 * model, a loading flag and an error through LiveData. Calling init() runs fetchData, which sets
 * loading to true and clears the error, then subscribes to getSupplies on the IO scheduler and
 * receives results on the main thread. On success the model is stored, which may be null; on
 * failure an APIException is stored, and loading is reset in both cases. The subscription is kept
 * in a CompositeSubscription that is unsubscribed in onCleared.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.BusinessUnitManager
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ConsumablesReportViewModel(application: Application) : AndroidViewModel(application) {

    private var compositeSubscription = CompositeSubscription()
    var context: Application

    val consumablesReportLiveData = MutableLiveData<ConsumablesReportDataModel?>()
    val isConsumablesReportLoading = MutableLiveData<Boolean>()
    val error = MutableLiveData<APIException?>()

    init {
        context = application
    }

    fun init() {
        fetchData()
    }

    /**
     * Writes LiveData through value, so it must be called on the main thread; each call adds a new
     * subscription and does not cancel earlier ones.
     */
    private fun fetchData() {
        setIsConsumablesReportLoading(true)
        error.value = null
        compositeSubscription.add(
            getSupplies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ConsumablesReportDataModel?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        HPLogger.d(
                            TAG,
                            "error fetching supplies data: $e"
                        )
                        onConsumablesReportFailure(e)
                    }

                    // A null model still goes down the success path, so observers receive null
                    // data and no error when the response was unsuccessful or had no report.
                    override fun onNext(consumablesReportDataModel: ConsumablesReportDataModel?) {
                        if (consumablesReportDataModel != null) {
                            HPLogger.d(
                                TAG,
                                "done fetching supplies data: " + consumablesReportDataModel.monthsMap
                            )
                        }
                        onConsumablesReportSuccess(consumablesReportDataModel)
                    }
                })
        )
    }

    /**
     * Serial numbers come from the business unit's filter model; if they are missing, the
     * Observable fails at once with a RuntimeException. The map emits null unless the response
     * succeeded and its first supplies report is present. Only that first report is parsed, using
     * the unit system stored in preferences.
     */
    fun getSupplies(): Observable<ConsumablesReportDataModel?> {
        val bu =
            BusinessUnitManager.getInstance().businessUnitViewModel
        val bUSerials = bu?.filterModel?.serialNumbers
        if (bUSerials == null) {
            return Observable.error(RuntimeException("fetchSuppliesReport bu-serials null"))
        }
        return PrintOSApplication.getApiServicesProvider().realtimeTrackingService.getSuppliesReportData(
            bUSerials
        ).map(Func1 { response ->
            if (response != null && response.body() != null && response.isSuccessful && response.body()?.suppliesReport != null && response.body()?.suppliesReport?.get(0) != null) {
                return@Func1 ConsumablesReportDataManager.parseConsumablesReportData(
                    response.body()?.suppliesReport!![0],
                    PrintOSPreferences.getInstance(
                        getApplication<Application>().applicationContext
                    ).unitSystem,
                    context
                )
            } else return@Func1 null
        })
    }

    private fun onConsumablesReportFailure(e: Throwable) {
        setIsConsumablesReportLoading(false)
        // Only APIException instances pass through unchanged; any other throwable, including the
        // missing-serials RuntimeException, is reported as the UNEXPECTED kind.
        error.value = if (e is APIException) e else APIException.create(APIException.Kind.UNEXPECTED)
    }

    private fun onConsumablesReportSuccess(consumablesReportDataModel: ConsumablesReportDataModel?) {
        setIsConsumablesReportLoading(false)
        consumablesReportLiveData.value = consumablesReportDataModel
    }

    private fun setIsConsumablesReportLoading(isLoading: Boolean) {
        isConsumablesReportLoading.value = isLoading
    }

    override fun onCleared() {
        // Unsubscribing stops any pending result from reaching LiveData after the model is
        // cleared.
        compositeSubscription.unsubscribe()
        super.onCleared()
    }

    companion object {
        private val TAG = ConsumablesReportActivity::class.simpleName
    }
}
