/*
 * Drives the Scitex supplies summary screen by chaining repository LiveData results into
 * observable state. loadInventorySummary starts the chain: the SIM access permission is checked
 * first; if it is granted, the edit permission is checked next, and a successful edit check loads
 * the site list. Three mediators each watch that one site list for the filter icon, errors and the
 * selected site, and each detaches after handling it. fetchSiteInventory then feeds one site's
 * summary into summaryModel. Loading, error and data visibility are shared flags that several
 * steps set, all through postValue, so only the last value posted before the main thread runs is
 * delivered.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexInventorySite
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobilelib.core.communications.remote.APIException

class ScitexSuppliesCategoriesSummaryMVVM(app: Application) : AndroidViewModel(app) {

    val isLoading = MutableLiveData(false)

    val hasEditPermission = MediatorLiveData<Boolean>()

    val hasUserAccessScitexSIMPermission = MediatorLiveData<Boolean>()

    val isFilterIconVisible = MediatorLiveData<Boolean>()

    val shouldPushFilterScreen = MediatorLiveData<Boolean>()

    val isDataLayerVisible = MediatorLiveData<Boolean>()

    val isError = MediatorLiveData<APIException>()

    val summaryModel = MediatorLiveData<ScitexInventorySummaryDataView>()

    val selectedSiteLiveData = MediatorLiveData<ScitexInventorySite>()


    /**
     * The summary source currently attached to summaryModel, kept so that the next fetch can
     * detach it before attaching a new one.
     */
    var inventorySummaryLiveData : LiveData<Result<ScitexInventorySummaryDataView>>? = null

    /**
     * The id that the site-list handling last chose, or null when the list is empty or no saved
     * site matched; selectedSiteNotChanged compares against it.
     */
    var lastSelectedSiteId : String?  = null

    /**
     * isLoading stays true until a failure, a denied permission or an inventory result sets it
     * back to false.
     */
    fun loadInventorySummary() {
        isLoading.postValue(true)
        updateHasUserAccessScitexSIMPermissionLiveData(ScitexRepository.getInstance().hasUserAccessScitexSIMPermission())
    }

    private fun updateHasEditPermissionLiveData(hasUserWritePermissionLiveData:    LiveData<Result<Boolean>>) {
        // Removing first lets the same LiveData instance be attached again with this observer,
        // since MediatorLiveData rejects a source that is already registered with a different
        // observer.
        hasEditPermission.removeSource(hasUserWritePermissionLiveData)
        hasEditPermission.addSource(hasUserWritePermissionLiveData) { result: Result<Boolean>? ->
            if (result?.isSuccess == true) {
                hasEditPermission.postValue(result.getOrNull() == true)
                // Sites are loaded only after a successful edit check; a failed edit check only
                // reports the error.
                loadInventorySites()
            }
            result?.exceptionOrNull()?.let{
                    onApiFailure(it)
            }
        }
    }

    private fun updateHasUserAccessScitexSIMPermissionLiveData( hasUserAccessScitexSIMPermissionLiveData:    LiveData<Result<Boolean>>) {
        hasUserAccessScitexSIMPermission.removeSource(hasUserAccessScitexSIMPermissionLiveData)
        hasUserAccessScitexSIMPermission.addSource(hasUserAccessScitexSIMPermissionLiveData) { result: Result<Boolean>? ->
            if (result?.isSuccess == true) {
                // A successful result holding null counts as not granted.
                val areAllPermissionsGranted = result.getOrNull() == true
                hasUserAccessScitexSIMPermission.postValue(areAllPermissionsGranted)
                if (areAllPermissionsGranted) {
                    ScitexRepository.getInstance().hasUserEditPermission().also {
                        updateHasEditPermissionLiveData(it)
                    }
                    // Loading stays on while the edit check is pending; on denial the chain stops
                    // here with no site load.
                    isLoading.postValue(true)
                } else {
                    isLoading.postValue(false)
                }
            }
            result?.exceptionOrNull()?.let{
                onApiFailure(it)
                // Even after a failed access check the site list is still requested, so the error
                // posted here can be followed by site-driven updates.
                loadInventorySites()
            }
        }

    }

    private fun loadInventorySites() {
        ScitexRepository.getInstance().getAllSitesLiveData().also { allSitesLiveData ->
            updateFilterLiveData(allSitesLiveData)
            updateIsErrorLiveData(allSitesLiveData)

            updateSelectedSiteLiveData(allSitesLiveData)
        }

    }

    private fun updateSelectedSiteLiveData(allSitesLiveData: LiveData<Result<List<ScitexInventorySite>>>) {
        // Each call attaches this handler to a new site list, and the handler detaches itself
        // after the first emission, including a null one.
        selectedSiteLiveData.addSource(allSitesLiveData) { result: Result<List<ScitexInventorySite>>? ->

            if (result != null && result.isSuccess){
                val list = result.getOrNull()!!

                ScitexRepository.log("multiple sites found")
                // the site matching the saved site id, compared trimmed and case-insensitively
                val siteSaved = list.firstOrNull {
                    it.siteId.trim().equals(
                        PrintOSPreferences.getInstance().getSelectedScitexSiteId().trim() ,
                        ignoreCase = true
                    )
                }


                // Example: a single site is chosen and saved whatever the stored id is; with
                // several sites, only a stored match such as "ab1" against " AB1 " is chosen,
                // otherwise null is posted and the filter screen is requested.
                if (list.size == 1) {
                    ScitexRepository.log("single site found , assign , save and fetch its inventory")
                    list.first().run {
                        PrintOSPreferences.getInstance().setSelectedScitexSiteId(siteId)
                        lastSelectedSiteId = siteId
                        selectedSiteLiveData.postValue(this)
                    }
                    shouldPushFilterScreen.postValue(false)
                }
                else if (list.size > 1) {
                    ScitexRepository.log("last saved site id exists : ${siteSaved != null} ")
                    lastSelectedSiteId = siteSaved?.siteId
                    selectedSiteLiveData.postValue(siteSaved)
                    shouldPushFilterScreen.postValue(siteSaved == null)
                }
                else {
                    ScitexRepository.log("empty list of scitex sites")
                    lastSelectedSiteId = null
                }
            }
            selectedSiteLiveData.removeSource(allSitesLiveData)
        }
    }

    /**
     * Returns false while lastSelectedSiteId is null because the trimmed preference is never null;
     * otherwise, stored "ABC" against preference " abc " gives true. Only the preference side is
     * trimmed.
     */
    fun selectedSiteNotChanged() = lastSelectedSiteId.equals(
        PrintOSPreferences.getInstance().getSelectedScitexSiteId().trim(), ignoreCase = true
    )

    private fun updateIsErrorLiveData(allSitesLiveData: LiveData<Result<List<ScitexInventorySite>>>) {
        isError.addSource(allSitesLiveData) { result: Result<List<ScitexInventorySite>>? ->

            result?.exceptionOrNull()?.let{ throwable ->
                ScitexRepository.log("error fetching sites list ${throwable.message }")
                this.onApiFailure(throwable)
            }
            // An empty but successful list is treated as an unexpected error and hides the data
            // layer.
            if ( result != null && result.isSuccess && result.getOrNull()!!.isEmpty()) {
                ScitexRepository.log("empty list of scitex sites ")
                isDataLayerVisible.postValue(false)
                isError.postValue (APIException.create(APIException.Kind.UNEXPECTED))
                isLoading.postValue(false)
            }

            isError.removeSource(allSitesLiveData)
        }
    }

    private fun onApiFailure(throwable: Throwable) {
        // Any throwable that is not an APIException is reported as Kind.UNEXPECTED, so observers
        // of isError only ever receive APIException values.
        val apiException = if (throwable is APIException) throwable
        else APIException.create(
            APIException.Kind.UNEXPECTED
        )

        isDataLayerVisible.postValue(false)
        isError.postValue(apiException)
        isLoading.postValue(false)
    }

    private fun updateFilterLiveData(allSitesLiveData: LiveData<Result<List<ScitexInventorySite>>>) {
        isFilterIconVisible.addSource(allSitesLiveData) { result: Result<List<ScitexInventorySite>>? ->

            if (result == null) {
                isFilterIconVisible.postValue(false)
                isFilterIconVisible.removeSource(allSitesLiveData)
            }
            else if (result.getOrNull() != null) {

                val success = result.isSuccess
                val list = result.getOrNull()
                // Elvis binds tighter than the comparison, so this reads as (size or 0) > 1: three
                // sites show the icon, one does not.
                val newValue: Boolean = success && list?.size ?: 0 > 1
                isFilterIconVisible.postValue(newValue)
                isFilterIconVisible.removeSource(allSitesLiveData)
            }
        }

    }

    fun fetchSiteInventory(siteId:String){

        // Detaching the previous source keeps a slower response for an earlier site from
        // overwriting the current site's summary.
        inventorySummaryLiveData?.let {
            summaryModel.removeSource(it)
        }

        val newLiveData: LiveData<Result<ScitexInventorySummaryDataView>> = ScitexRepository.getInstance()
        .getInventorySummary(siteId )

        inventorySummaryLiveData = newLiveData
        summaryModel.addSource(newLiveData){  result ->
            if (result == null){
                isDataLayerVisible.postValue(false)
            }else {

                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        summaryModel.postValue(it)
                        isDataLayerVisible.postValue(true)
                    }
                }

                result.exceptionOrNull()?.let {
                    isDataLayerVisible.postValue(false)
                    ScitexRepository.log("error while getting site inventory ${it.message}")
                    isError.postValue (it as? APIException ?: APIException.create(APIException.Kind.UNEXPECTED))
                }
            }
            // Every emission, whether success, failure or null, ends the loading state.
            isLoading.postValue(false)
        }

        isLoading.postValue(true)

    }
}
