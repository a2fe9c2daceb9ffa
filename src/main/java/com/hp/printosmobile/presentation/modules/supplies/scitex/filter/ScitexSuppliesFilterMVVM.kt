/*
 * Holds the filter screen's selected site and the full site list, both filled from one repository
 * LiveData. loadCurrentSelectedSite must be called before either gets data, and results arrive
 * only through currentSelectedSite's source.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexInventorySite
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository

class ScitexSuppliesFilterMVVM(app: Application) : AndroidViewModel(app) {

    val currentSelectedSite = MediatorLiveData<ScitexInventorySite?>()
    /**
     * Has no sources of its own; it is written only from the callback on currentSelectedSite's
     * source.
     */
    val cachedScitexSitesList = MediatorLiveData<List<ScitexInventorySite>>()

    fun loadCurrentSelectedSite(){
        val allSitesLiveData = ScitexRepository.getInstance().getAllSitesLiveData()
        // MediatorLiveData observes its sources only while it has active observers, so this
        // callback runs only while currentSelectedSite is observed.
        currentSelectedSite.addSource(allSitesLiveData) { result ->
            if(result?.isSuccess == true) {
                val allSites = result.getOrNull()!!
                val currentSiteId = PrintOSPreferences.getInstance().selectedScitexSiteId

                // Both ids are trimmed and compared ignoring case, so a saved " abc" matches site
                // id "ABC"; with no match, firstOrNull gives null.
                val filteredSites = allSites.filter { it.siteId.trim().equals(currentSiteId!!.trim(), true)}
                cachedScitexSitesList.postValue(allSites)
                currentSelectedSite.postValue(filteredSites.firstOrNull())
            }
            // A failed result posts nothing, so both LiveData keep their previous values.
            result?.exceptionOrNull()?.let{
                ScitexRepository.log("fail to filter sites ${it.message}")
            }
        }
    }
}
