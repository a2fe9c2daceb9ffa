package com.hp.printosmobile.presentation.modules.clicksreport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobilelib.core.communications.remote.APIException
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The clicks report screen's state: the report (uiModel), the chosen impressions (TPI or
 * aggregated) and format, the months they give and the month selected on the graph.
 */
class ClickReportViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ClicksReportRepository()
    private val compositeSubscription = CompositeSubscription()

    val uiModel = MutableLiveData<ClicksReportUiModel?>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<APIException?>()
    val isTpi = MutableLiveData<Boolean>(false)
    val format = MutableLiveData<String?>()
    val formatDisplayText = MutableLiveData<String?>()
    val monthDataList = MutableLiveData<List<ClicksReportUiModel.MonthData>?>()
    val selectedIndex = MutableLiveData<Int?>()

    companion object {
        /**
         * The colour of each click type (lower-case key), shared by the pie and its labels.
         */
        val colorMap = HashMap<String, Int>()
    }

    /**
     * Fetches the report. A failure, or a report without formats or months (null model), shows
     * the error.
     */
    fun load() {
        loading.value = true
        error.value = null
        compositeSubscription.add(repository.fetchClicksReport()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ClicksReportUiModel?>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    loading.value = false
                    error.value = e as? APIException ?: APIException.create(APIException.Kind.UNEXPECTED)
                }

                override fun onNext(model: ClicksReportUiModel?) {
                    loading.value = false
                    uiModel.value = model
                    if (model == null) {
                        error.value = APIException.create(APIException.Kind.UNEXPECTED)
                        return
                    }
                    // Keeps the chosen format when the new report still has it, else the first.
                    val currentFormat = format.value
                    val newFormat = if (currentFormat != null && model.impressionTypes.any { it.name == currentFormat }) {
                        currentFormat
                    } else {
                        model.impressionTypes.firstOrNull()?.name
                    }
                    setFormat(isTpi.value == true, newFormat)
                }
            }))
    }

    /**
     * Shows the months of the format in TPI or aggregated impressions, the latest month selected.
     */
    fun setFormat(isTpi: Boolean, format: String?) {
        this.isTpi.value = isTpi
        this.format.value = format
        val model = uiModel.value
        formatDisplayText.value = model?.impressionTypes?.firstOrNull { it.name == format }?.displayName ?: format
        val months = if (model == null || format == null) null else (if (isTpi) model.tpiData else model.aggData)[format]
        monthDataList.value = months
        selectedIndex.value = if (months.isNullOrEmpty()) null else months.size - 1
    }

    override fun onCleared() {
        compositeSubscription.clear()
        super.onCleared()
    }
}
