/*
 * Keeps one shared cache of Scitex inventory data: a summary view, the sites list, the parts list
 * and the user's edit permission. Each getter either posts its cached value at once or subscribes
 * to a ScitexDataManager observable on the io scheduler, observes on the main thread, and posts a
 * Result success or failure into LiveData. The summary reuses a single LiveData across calls,
 * while the other getters return a fresh one each time. The reset methods clear these caches so
 * the next call fetches again, and getPartDataModel searches the parts list that the summary fetch
 * fills.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexInventorySite
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartDataModel
import com.hp.printosmobile.presentation.modules.supplies.scitex.ScitexDataManager
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexInventorySummaryDataView
import com.hp.printosmobilelib.core.logging.HPLogger

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ScitexRepository private constructor() {

    /**
     * Cached sites; an empty list counts as not loaded, so getAllSitesLiveData fetches again.
     */
    private var allInventorySitesList: MutableList<ScitexInventorySite> = mutableListOf()
    /**
     * Filled only while building the summary, so getPartDataModel returns null before the first
     * summary load.
     */
    private val allPartsList: MutableList<ScitexPartDataModel> = mutableListOf()
    private var inventorySummaryDataView: ScitexInventorySummaryDataView? = null
    /**
     * Shared by every getInventorySummary call, so observers from earlier calls also receive later
     * posts.
     */
    var result: MutableLiveData<Result<ScitexInventorySummaryDataView>>? = null
    /**
     * Null means unknown and triggers a fetch; a failed fetch sets it back to null.
     */
    internal var hasEditPermission: Boolean? = null
    val updatingDataDelay: Long = 1500

    fun getInventorySummary(
            siteId: String = PrintOSPreferences.getInstance().selectedScitexSiteId
    ): LiveData<Result<ScitexInventorySummaryDataView>> {
        if (result == null) {
            result = MutableLiveData()
        }

        // Fetches only when no summary is cached. combineLatest waits until both sources have
        // emitted, and each later emission of either source rebuilds the summary and replaces the
        // parts list.
        if (inventorySummaryDataView == null) {
            Observable.combineLatest(
                    ScitexDataManager.getSiteInventory(siteId),
                    ScitexDataManager.allParts,
                    { inventoryList, partsList: List<ScitexPartDataModel>? ->
                        allPartsList.clear()
                        allPartsList.addAll(partsList ?: listOf())
                        // A null inventory list makes the combiner throw, which reaches the
                        // failure branch below.
                        ScitexInventorySummaryDataView.from(inventoryList!!, allPartsList)
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        inventorySummaryDataView = it
                        result?.postValue(Result.success(it))
                    }, {
                        // Clearing the cache on failure makes the next call fetch again.
                        inventorySummaryDataView = null
                        result?.postValue(Result.failure(it))
                    })
        } else {
            // Posts into the shared LiveData, so observers from earlier calls also get this cached
            // value.
            result!!.postValue(Result.success(inventorySummaryDataView!!))
        }
        return result!!
    }

    fun getAllSitesLiveData(): LiveData<Result<List<ScitexInventorySite>>> {
        val result = MutableLiveData<Result<List<ScitexInventorySite>>>()
        when {
            allInventorySitesList.isNotEmpty() -> result.postValue(Result.success(allInventorySitesList))

            else -> ScitexDataManager.getScitexSitesListObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // A null or empty sites list is rejected here, so nothing is cached or
                        // posted as success.
                        check(!it.isNullOrEmpty()) {
                            "empty sites list"
                        }
                        allInventorySitesList.clear()
                        allInventorySitesList.addAll(it)
                        result.postValue(Result.success(allInventorySitesList))
                    }, {
                        it?.let { error -> result.postValue(Result.failure(error)) }
                    })

        }
        return result
    }

    fun setAllInventorySitesList(allInventorySitesList: MutableList<ScitexInventorySite>) {
        // An empty list is ignored; otherwise the caller's list object itself becomes the cache,
        // not a copy.
        if (allInventorySitesList.isNotEmpty()) {
            this.allInventorySitesList = allInventorySitesList
        }
    }

    fun hasUserEditPermission(): LiveData<Result<Boolean>> {

        val result = MutableLiveData<Result<Boolean>>()

        if (hasEditPermission == null) {
            ScitexDataManager.editPermissions
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Any emission other than true, null included, counts as no permission.
                        val hasPermission = it == true
                        hasEditPermission = hasPermission
                        result.postValue(Result.success(hasPermission))
                    }, {
                        hasEditPermission = null
                        it?.let { error -> result.postValue(Result.failure(error)) }
                    })
        } else {
            // post existing value
            result.postValue(Result.success(hasEditPermission!!))
        }
        return result
    }

    /**
     * Unlike edit permission, this result is never cached, so each call fetches again.
     */
    fun hasUserAccessScitexSIMPermission(): LiveData<Result<Boolean>> {
        val result = MutableLiveData<Result<Boolean>>()
        ScitexDataManager.accessScitexSIMPermissions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val hasAccess = it == true
                    result.postValue(Result.success(hasAccess))
                }, {
                    it?.let { error -> result.postValue(Result.failure(error)) }
                })
        return result
    }

    fun resetInventorySummary() {
        inventorySummaryDataView = null
    }

    /**
     * Clears every cache, permission included, so all getters fetch again on their next call.
     */
    fun fullyResetInventorySummary() {
        resetInventorySitesData()
        resetInventorySummary()
        allPartsList.clear()
        hasEditPermission = null
    }

    fun resetInventorySitesData() {
        allInventorySitesList.clear()
    }

    /**
     * Compares trimmed codes without case, so " ab12 " matches "AB12"; the first match wins, and
     * null means no match or parts not yet loaded.
     */
    fun getPartDataModel(partCode: String): ScitexPartDataModel? = allPartsList.firstOrNull {
        it.code.trim().toString().equals(partCode.trim().toString(), ignoreCase = true)
    }

    /**
     * Unlike setAllInventorySitesList, copies the entries into the existing list and accepts an
     * empty list, which clears the cache.
     */
    fun setScitexSites(scitexSites: List<ScitexInventorySite>) {
        allInventorySitesList.clear()
        allInventorySitesList.addAll(scitexSites)
    }

    companion object {
        private const val TAG = "ScitexSim"

        private var instance: ScitexRepository? = null
            /**
             * Double-checked locking creates the repository once, on first access; JvmName keeps
             * this getter from clashing with getInstance on the JVM.
             */
            @JvmName("lazyInstance") get() {
                if (field == null) {
                    synchronized(ScitexRepository::class.java) {
                        if (field == null) {
                            field = ScitexRepository()
                        }
                    }
                }
                return field
            }

        fun getInstance(): ScitexRepository {
            return instance!!
        }

        /**
         * Sends each message to both HPLogger debug calls under the same tag.
         */
        fun log(msg: String) {
            HPLogger.logD(TAG, msg)
            HPLogger.d("ScitexSim", msg)
        }
    }


}
