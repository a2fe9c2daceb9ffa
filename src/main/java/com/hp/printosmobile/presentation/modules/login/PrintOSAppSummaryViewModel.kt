/*
 * Publishes app summary counts through LiveData for the server stored in preferences.
 * invalidateServer starts a fetch only when that server name has changed. fetchAppSummary first
 * publishes the copy cached under the server URL, then a network result replaces it. Every value
 * passes through validateModel, so observers get fallback counts instead of null or an all-zero
 * model.
 */
package com.hp.printosmobile.presentation.modules.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fasterxml.jackson.core.type.TypeReference
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.cache.ApiCacheUtils
import com.hp.printosmobile.data.remote.models.PrintOSAppSummaryData
import retrofit2.Response
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.atomic.AtomicReference

class PrintOSAppSummaryViewModel (application: Application) :
    AndroidViewModel(application) {

    private val compositeSubscription = CompositeSubscription()

    /**
     * Name of the server the last fetch was started for. It starts null, so the first call with a
     * stored name always fetches.
     */
    val serverName: AtomicReference<String> = AtomicReference()

    val printOSAppSummaryData: MutableLiveData<PrintOSAppSummaryData> = MutableLiveData()

    /**
     * This is read again on each access, so cache entries follow whichever server URL is current.
     */
    private val cacheKey: String
        get() = PrintOSPreferences.getInstance().serverUrl

    fun invalidateServer() {
        val currentServer = PrintOSPreferences.getInstance().serverName
        // A null stored name, or the same name as last time, leaves the published data as it is.
        if (currentServer != null && !currentServer.equals(serverName.get())) {
            serverName.set(currentServer)
            fetchAppSummary()
        }
    }

    private fun fetchAppSummary() {
        // Unsubscribes any request still running for the previous server, so its late response
        // cannot overwrite the new server's data.
        compositeSubscription.clear()

        val cachedData = ApiCacheUtils.getCachedResponse(cacheKey, object : TypeReference<PrintOSAppSummaryData>() {})
        // Publishes at once, before the network answers; when there is no usable cache, this is
        // the fallback model.
        printOSAppSummaryData.value = validateModel(cachedData)

        val shinyNewAppSumsData = ApiCacheUtils.getModifiedRequestForCaching(
            PrintOSApplication.getApiServicesProvider().preferencesService.printOsAppSummaryData,
            cacheKey)

        val printOsAppSummarySubscription = shinyNewAppSumsData
            .map { printOsAppSummaryDataResponse: Response<PrintOSAppSummaryData> ->
                if (printOsAppSummaryDataResponse.isSuccessful) {
                    printOsAppSummaryDataResponse.body()
                } else {
                    null
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { printOSAppSummaryDataResponse ->
                    printOSAppSummaryData.value = validateModel(printOSAppSummaryDataResponse)
                },
                { throwable -> }
            )

        compositeSubscription.add(printOsAppSummarySubscription)
    }

    /**
     * Never returns null: a null model, or one whose totalSum() is 0, yields a fresh fallback, and
     * any other model is returned unchanged.
     */
    private fun validateModel(model: PrintOSAppSummaryData?): PrintOSAppSummaryData {
        if (model != null) {
            val resultModel = if (model.totalSum() == 0) getFallbackModel() else model
            if (resultModel != null) {
                return resultModel
            }
        }
        return getFallbackModel()
    }

    private fun getFallbackModel(): PrintOSAppSummaryData {
        val model = PrintOSAppSummaryData()
        model.numberOfDevices = LoginActivity.NumbersTab.DEVICES.tabCount
        model.numberOfOrganizations = LoginActivity.NumbersTab.ORGANIZATIONS.tabCount
        model.numberOfUsers = LoginActivity.NumbersTab.USERS.tabCount
        return model
    }

    override fun onCleared() {
        compositeSubscription.clear()
        super.onCleared()
    }
}
