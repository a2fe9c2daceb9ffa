/*
 * Loads a device's total usage counters and downloads a full CSV report, exposing both through
 * LiveData. init must run before anything else, because it sets the lateinit serial number and
 * unit system that both requests read, and it starts the counters load. For the counters, an Rx
 * observable maps the HTTP response to a model with parseData on the IO scheduler, and a
 * main-thread subscriber then sets the loading, model or error values. For the report,
 * getFullReportExport enqueues a Retrofit call and hands a successful body to FileReaderAsyncTask,
 * which writes the file on the IO dispatcher; any failure posts an APIException instead.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.lfprototalusagecounters

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.LFProTotalUsageCountersData
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.communications.remote.ApiCallAdapterFactory
import java.io.File
import java.io.Serializable
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LFProTotalUsageCountersViewModel(application: Application) : AndroidViewModel(application), Serializable, CoroutineScope {
    private var job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    private lateinit var serialNumber: String
    private lateinit var unitSystem: String

    var totalUsageCountersModel = MutableLiveData<LFProTotalUsageCountersModel?>()
    var totalUsageCountersModelLoading = MutableLiveData(false)
    var totalUsageCountersModelError = MutableLiveData(false)
    /**
     * Each pair holds a file on success or an exception on failure; failure pairs carry a null
     * file.
     */
    var downloadFullReport = MutableLiveData<Pair<File?, APIException?>>()

    /**
     * Holds the counters subscription so that onCleared can unsubscribe it and drop a request
     * still in flight.
     */
    private var compositeSubscription = CompositeSubscription()

    override fun onCleared() {
        compositeSubscription.unsubscribe()
        super.onCleared()
    }

    /**
     * Calling getFullReportExport before this throws, since serialNumber and unitSystem are still
     * uninitialised.
     */
    fun init(serialNumber: String, unitSystem: String) {
        this.serialNumber = serialNumber
        this.unitSystem = unitSystem
        fetchDate()
    }

    private fun fetchDate() {
        // Set before subscribing; onNext and onError both set it back to false, while onCompleted
        // leaves it alone.
        totalUsageCountersModelLoading.value = true
        // Callbacks are observed on the main thread, which is why the subscriber can assign .value
        // directly instead of calling postValue.
        compositeSubscription.add(getTotalUsageCounters().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<LFProTotalUsageCountersModel?>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    totalUsageCountersModelLoading.value = false
                    totalUsageCountersModelError.value = true
                }

                // A null model arrives here for an unsuccessful response or an empty usages list,
                // so the error flag stays false in that case.
                override fun onNext(model: LFProTotalUsageCountersModel?) {
                    totalUsageCountersModelLoading.value = false
                    totalUsageCountersModel.value = model
                }

            }))
    }

    private fun getTotalUsageCounters(): Observable<LFProTotalUsageCountersModel?> {
        val realtimeTrackingService = PrintOSApplication.getApiServicesProvider().realtimeTrackingService
        // Only exceptions, from the request or from parseData, reach onError; a failed or empty
        // response is mapped to a null value.
        return realtimeTrackingService.getLFProTotalUsageCounters(serialNumber, unitSystem).map {
            if (it != null && it.isSuccessful) {
                val data: LFProTotalUsageCountersData? = it.body()
                if (data != null && data.usages.isNotEmpty()) parseData(data) else null
            } else null
        }
    }

    /**
     * Reads only usages[0], so the caller must pass a non-empty list, as getTotalUsageCounters
     * checks. A missing summary leaves all three figures null. A missing ink list leaves inksList
     * null, not empty.
     */
    fun parseData(data: LFProTotalUsageCountersData): LFProTotalUsageCountersModel {
        val model = LFProTotalUsageCountersModel()
        val summary = data.usages[0].summary
        if (summary != null) {
            model.inkUsage = summary.ink
            model.paperArea = summary.paperArea
            model.paperLength = summary.paperLength
        }
        val inkList = data.usages[0].usagesList?.inkList
        if (inkList != null) {
            model.inksList = ArrayList()
            for (ink: LFProTotalUsageCountersData.Ink in inkList) {
                val newInk = LFProTotalUsageCountersModel.Ink()
                newInk.color = ink.color
                newInk.value = ink.value
                model.inksList?.add(newInk)
            }
        }
        return model
    }

    /**
     * Converts the response body to a file off the main thread and posts the result into the given
     * LiveData. execute returns the launched Job, and cancel stops it through the shared job.
     */
    class FileReaderAsyncTask(var fileName: String?, var responseBody: ResponseBody, var pair: MutableLiveData<Pair<File?, APIException?>>): CoroutineScope{
        private var job: Job = Job()
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

        fun cancel(){
            job.cancel()
        }

        fun execute() = launch {
            val result: File? = doInBackground()
            onPostExecute(result)
        }

        private suspend fun doInBackground(): File? {
            return withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
                FileUtils.convertResponseToCSVFile(responseBody, fileName)
            }
        }

        private fun onPostExecute(result: File?) {
            // postValue is used, so this works from any thread; the exception slot is null on this
            // path.
            pair.postValue(Pair(result,null))
        }
    }

    fun getFullReportExport() {
        downloadCSVExport(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                // A missing body or an unsuccessful response posts a failure to downloadFullReport,
                // and so does onFailure.
                val resBody = response.body()
                if (response.isSuccessful && resBody != null) {
                    // The name is taken from the response and may be null; it is passed to the
                    // conversion unchanged.
                    val fileName: String? = FileUtils.getCSVFileName(response)

                    FileReaderAsyncTask(fileName, resBody, downloadFullReport).execute()
                } else downloadFullReport.postValue(Pair(null, APIException.create(APIException.Kind.from(response.code()), response.errorBody())))
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Covers failures that produced no HTTP response, such as a network error, and
                // wraps the throwable into an APIException.
                downloadFullReport.postValue(Pair(null, ApiCallAdapterFactory.RxCallAdapterWrapper.asRetrofitException(t, null)))
            }
        })
    }

    private fun downloadCSVExport(callback: Callback<ResponseBody>) {
        val realtimeTrackingService = PrintOSApplication.getApiServicesProvider().realtimeTrackingService
        val csv = realtimeTrackingService.getLFProTotalUsageCountersFullReport(serialNumber, unitSystem)
        // Asynchronous: this returns at once and the callback runs later, so results reach
        // downloadFullReport only through postValue.
        csv.enqueue(callback)
    }

}
