/*
 * Loads yearly trend charts for Scitex presses and exposes them per tab and per chart through
 * LiveData. init() must run first: it captures the business unit, unit system, serial numbers and
 * service, and creates one model LiveData and one error flag for each chart of every tab.
 * fetchTabCharts() sends one request per chart, keeps each raw response body in apiBodyData and
 * posts a model parsed for the press selected on that tab. setSelectedPress() parses the kept
 * bodies again without new requests, and the shared error handler flags charts that got no data.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import android.app.Application
import android.util.Pair

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.PreferencesData.UnitSystem
import com.hp.printosmobile.data.remote.models.ScitexYearlyTrendsData
import com.hp.printosmobile.data.remote.services.RealtimeTrackingService
import com.hp.printosmobile.presentation.BusinessUnitManager
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataManager.Companion.getAllPressesData
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataManager.Companion.getEndDate
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataManager.Companion.getFirstDate
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataManager.Companion.parseChartData
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.ChartDataModel
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.YearlyTrendsCharts
import com.hp.printosmobile.presentation.modules.scitexyearlytrend.ScitexYearlyTrendDataModel.YearlyTrendsTabs
import com.hp.printosmobilelib.core.communications.remote.APIException

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ScitexYearlyTrendViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Filled only when init() finds a non-empty press list; each pair's first element is the press
     * name passed to parseChartData and compared with ALL_PRESSES.
     */
    lateinit var pressesC500UnitNameList: List<Pair<String, String>>
    var errorLiveData = MutableLiveData<APIException?>(null)
    /**
     * Starts as true so the screen shows loading before fetchTabCharts() has posted anything.
     */
    var loadingLiveData = MutableLiveData<Boolean>(true)
    companion object {
        const val ALL_PRESSES = "All Presses"
    }

    /**
     * One model LiveData per chart of each tab, created in initData(); a null value means the
     * chart has no parsed data.
     */
    private val chartsModelLiveData =
        HashMap<YearlyTrendsTabs, LinkedHashMap<YearlyTrendsCharts, MutableLiveData<ChartDataModel?>>>()
    /**
     * Holds the press chosen for each tab independently, so each tab can show a different press.
     */
    private var selectedPressUnitName =
        HashMap<YearlyTrendsTabs, MutableLiveData<Pair<String, String>>>()
    private var chartErrorLiveData =
        HashMap<YearlyTrendsTabs, LinkedHashMap<YearlyTrendsCharts, MutableLiveData<Boolean>>>()

    private val context = application
    private lateinit var bu: BusinessUnitViewModel
    private lateinit var apiSerialNumbersList: List<String>
    private lateinit var realtimeTrackingService: RealtimeTrackingService
    private lateinit var unitSystem: UnitSystem
    /**
     * Written by a failed chart request in getChart(); when several requests fail, the last one to
     * fail decides the value.
     */
    private lateinit var errorType: APIException
    private val compositeSubscription = CompositeSubscription()
    /**
     * Raw response bodies per tab and chart, kept so that a change of press can be parsed locally
     * in updateChartData().
     */
    private var apiBodyData =
        HashMap<YearlyTrendsTabs, LinkedHashMap<YearlyTrendsCharts, ScitexYearlyTrendsData>>()


    /**
     * Must run before fetchTabCharts() or getChart(), because both read the lateinit fields set
     * here. With no Scitex 500 presses nothing is initialised and only the screen-level error is
     * posted.
     */
    fun init() {
        val businessUnitViewModel = BusinessUnitManager.getInstance().businessUnitViewModel
        val scitex500Presses = businessUnitViewModel?.filterModel?.scitex500Presses
        if (!scitex500Presses.isNullOrEmpty()) {
            initData()
            fillPressesUnitNameList()
        }
        else{
            errorLiveData.postValue(APIException.create(APIException.Kind.UNEXPECTED))

        }

    }

    private fun fillPressesUnitNameList() {
        // The list is non-empty at this point because init() checked it, so index 0 below always
        // exists and becomes the default press on every tab.
        pressesC500UnitNameList = bu.filterModel?.scitex500Presses as List<Pair<String, String>>
        for (tab in YearlyTrendsTabs.values()) {
            selectedPressUnitName[tab] = MutableLiveData<Pair<String, String>>(pressesC500UnitNameList[0])
        }
    }

    private fun initData() {
        // Non-null here, since init() only calls this after reading a press list through the same
        // business unit.
        BusinessUnitManager.getInstance().businessUnitViewModel?.let { bu = it }
        unitSystem = PrintOSPreferences.getInstance().getUnitSystem()

        apiSerialNumbersList = bu.filterModel.serialNumbers
        realtimeTrackingService = PrintOSApplication.getApiServicesProvider().realtimeTrackingService
        // Chart error flags start as false and model LiveData values start as null for every chart
        // of every tab.
        for (tab in YearlyTrendsTabs.values()) {
            chartsModelLiveData[tab] = LinkedHashMap()
            chartErrorLiveData[tab] = LinkedHashMap()
            apiBodyData[tab] = LinkedHashMap()
            for (chart in tab.charts) {
                chartsModelLiveData[tab]?.set(chart, MutableLiveData())
                chartErrorLiveData[tab]?.set(chart, MutableLiveData(false))

            }
        }
    }

    /**
     * Clears the previous screen error and shows loading before the requests start.
     */
    fun fetchTabCharts() {
        loadingLiveData.postValue(true)
        errorLiveData.postValue(null)

        val fetchCompleteDataApiCalls = ArrayList<Observable<ChartDataModel?>>()

        for (tab in YearlyTrendsTabs.values()) {
            for (chart in tab.charts) {
                val getChartDataObservable = getChart(chart.subValueKpi, chart, tab)
                if (getChartDataObservable != null) {
                    fetchCompleteDataApiCalls.add(getChartDataObservable)
                }
            }
        }
        // mergeDelayError lets every chart request finish before an error reaches the subscriber,
        // so the error handler sees every chart that did receive data. The requests run on io and
        // the callbacks run on the main thread, which allows setValue in setErrorLiveData.
        val allObservable = Observable.mergeDelayError(fetchCompleteDataApiCalls)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        // onNext does nothing because getChart() posts results to the LiveData inside its map
        // step. The error handler ends loading and flags missing charts; the completion handler
        // only ends loading.
        compositeSubscription.add(allObservable.subscribe({},
            {
                loadingLiveData.postValue(false)
                for (tab in YearlyTrendsTabs.values()) {
                    val tabAllCharts = chartsModelLiveData[tab]
                    if (tabAllCharts != null) {
                        // Charts are visited in tab.charts order because the inner map is a
                        // LinkedHashMap. Every chart without data gets flagged.
                        var allChartsFailed = true
                        for (chart in tabAllCharts) {
                            if (chart.value.value != null) {
                                allChartsFailed = false
                            } else
                                setErrorLiveData(tab, chart.key)
                        }
                        // The screen-level error is raised for a tab only when none of its charts
                        // received data; partial results leave it alone.
                        if (allChartsFailed) errorLiveData.postValue(errorType)
                    }
                }
            },
            {
                loadingLiveData.postValue(false)
            }
        ))
    }

    fun getChart(
        subValueKpi: String,
        chart: YearlyTrendsCharts,
        tabEnum: YearlyTrendsTabs
    ): Observable<ChartDataModel?>? {
        // The request itself uses apiSerialNumbersList captured in initData(), not the list
        // checked here.
        if (bu.filterModel?.serialNumbers == null)
            return Observable.error(RuntimeException("fetch scitex yearly trends bu-serials null"))

        return realtimeTrackingService.getScitexYearlyTrendsData(
            tabEnum.valueKpi, subValueKpi, unitSystem.name, apiSerialNumbersList, getFirstDate(), getEndDate()
        ).onErrorResumeNext {
            // Any error that is not an APIException is stored as an UNEXPECTED APIException so
            // errorLiveData always carries that type.
            t ->
            var exception = t
            if( t !is APIException)
                exception = APIException.create(APIException.Kind.UNEXPECTED)
            errorType = exception as APIException
            null
        }.map {
            //turn to UI data model
            it?.let { letResponse ->
                letResponse.body()?.let { letBody ->
                    apiBodyData[tabEnum]?.set(chart, letBody)
                    // The body was stored above even for an unsuccessful response, but a model is
                    // posted only on success. A missing selected press posts null for the chart.
                    if (letResponse.isSuccessful) {
                        var chartData: ChartDataModel? = null
                        val selectedPress = getSelectedPress(tabEnum)
                        val selectedPressName = selectedPress?.value
                        if (selectedPressName != null)
                            chartData = parseChartData(selectedPressName.first, letBody)
                        chartsModelLiveData[tabEnum]?.get(chart)?.postValue(chartData)
                    }

                }
            }
            // The stream emits only null; results travel through chartsModelLiveData instead.
            null
        }
    }

    private fun updateChartData(pressName: String, tabEnum: YearlyTrendsTabs) {
        // The comparison is case-sensitive, so only the exact ALL_PRESSES text selects the
        // aggregate view.
        val isAllPressesSelected = pressName.equals(ALL_PRESSES, ignoreCase = false)
        val tabCharts = tabEnum.charts
        if (isAllPressesSelected) {
            for (chart in tabCharts) {
                val liveData = chartsModelLiveData[tabEnum]?.get(chart) ?: continue
                val selectedPressData = apiBodyData[tabEnum]?.get(chart)
                val chartData = selectedPressData?.let { getAllPressesData(it) }
                // Charts with no stored body get null. setValue means this, and so
                // setSelectedPress(), must run on the main thread.
                liveData.setValue(chartData)
            }
            return
        }

        for (chart in tabCharts) {
            val liveData = chartsModelLiveData[tabEnum]?.get(chart) ?: continue
            // Reads the press back from the tab's LiveData, which setSelectedPress() updated just
            // before this call.
            val selectedPress = getSelectedPress(tabEnum)
            val selectedPressData = apiBodyData[tabEnum]?.get(chart)
            val chartData: ChartDataModel?
            val selectedPressName = selectedPress?.value
            chartData = selectedPressName?.let { selectedPressData?.let { it1 ->
                    parseChartData(it.first, it1) } }
            liveData.value =(chartData)
        }
    }

    fun setSelectedPress(tabEnum: YearlyTrendsTabs, pair: Pair<String, String>) {
        selectedPressUnitName[tabEnum]?.setValue(pair)
        // The selection is stored before the update because the single-press path of
        // updateChartData() reads it back from the LiveData.
        updateChartData(pair.first, tabEnum)
    }

    fun getSelectedPress(tabEnum: YearlyTrendsTabs): MutableLiveData<Pair<String, String>>? {
        return selectedPressUnitName.get(tabEnum)
    }

    private fun setErrorLiveData(tab: YearlyTrendsTabs, chart: YearlyTrendsCharts) {
        return run {
            val chartErrorLiveData = chartErrorLiveData[tab]?.get(chart)
            // Flags are only set to true here; nothing in this class sets them back to false.
            chartErrorLiveData?.value = true
        }
    }

    fun getErrorLiveData(
        tab: YearlyTrendsTabs,
        chart: YearlyTrendsCharts
    ): MutableLiveData<Boolean>? {

        return chartErrorLiveData[tab]?.get(chart)
    }

    fun getChartsModelLiveData(tabEnum: YearlyTrendsTabs): LinkedHashMap<YearlyTrendsCharts, MutableLiveData<ChartDataModel?>>? {
        return chartsModelLiveData[tabEnum]
    }

    override fun onCleared() {
        // Cancels any chart requests still running so their callbacks no longer post to this
        // ViewModel's LiveData.
        compositeSubscription.unsubscribe()
        super.onCleared()
    }


}
