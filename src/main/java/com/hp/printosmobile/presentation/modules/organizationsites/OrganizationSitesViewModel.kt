/*
 * Holds the Compose state for the organization sites screens in one process-wide object: the
 * name-sorted sites, the chosen site, whether adding is allowed, and loading and error flags for
 * the list and for the chosen site's shift settings. Both loaders subscribe on the io scheduler
 * and write state on the main thread. Shift settings are cached by site id until reset, which the
 * hosting screen calls when it is destroyed.
 */
package com.hp.printosmobile.presentation.modules.organizationsites

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.SiteData
import com.hp.printosmobile.data.remote.models.SiteShiftSettings
import com.hp.printosmobile.presentation.modules.organizationsites.models.SitesDataModel
import com.hp.printosmobilelib.core.communications.remote.APIException
import java.util.Locale
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object OrganizationSitesViewModel : AndroidViewModel(PrintOSApplication.getInstance()) {
    private var _sites = mutableStateOf(listOf<SiteData>())
    val sites: State<List<SiteData>>
        get() = _sites

    private var _selectedSite = mutableStateOf<SiteData?>(null)
    val selectedSite: State<SiteData?>
        get() = _selectedSite

    private var _loading = mutableStateOf(true)
    val loading: State<Boolean>
        get() = _loading

    private var _error = mutableStateOf<APIException?>(null)
    val error: State<APIException?>
        get() = _error

    private var _currentSelectedSiteSSettings = mutableStateOf<SiteShiftSettings?>(null)
    val currentSelectedSiteSSettings: State<SiteShiftSettings?>
        get() = _currentSelectedSiteSSettings

    private var _loadingSiteSettings = mutableStateOf(true)
    val loadingSiteSettings: State<Boolean>
        get() = _loadingSiteSettings

    private var _errorSiteSettings = mutableStateOf<APIException?>(null)
    val errorSiteSettings: State<APIException?>
        get() = _errorSiteSettings

    private var _canAddSite = mutableStateOf(false)
    val canAddSite: State<Boolean>
        get() = _canAddSite

    /**
     * Cache of shift settings keyed by site id. Every reply fills it, even one that is no longer
     * wanted, and only reset empties it.
     */
    private val _sitesSettingsMap = mutableMapOf<String, SiteShiftSettings>()

    /**
     * Id of the site whose settings were last asked for; replies for other sites only fill the cache.
     */
    private var _requestedSiteId: String? = null

    /**
     * Only sets the selection; it loads no settings by itself.
     */
    val updateSelectedSite: (site: SiteData) -> Unit = { site -> _selectedSite.value = site }

    /**
     * Starts a fresh list load. Loading stays true until the stream completes or fails, and onNext
     * writes the list before onCompleted clears the flag.
     */
    fun getSites() {
        _loading.value = true
        OrganizationSitesRepository.getSites().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<SitesDataModel>() {
                    override fun onCompleted() {
                        _loading.value = false
                        _error.value = null
                    }

                    override fun onError(e: Throwable?) {
                        _loading.value = false
                        _error.value = e as APIException
                    }

                    override fun onNext(data: SitesDataModel) {
                        // Sorting on the lower-cased name with Locale.ROOT ignores case and does
                        // not depend on the device language. For example, "Alpha", "beta" and
                        // "Gamma" stay in that order.
                        _sites.value = data.sites.sortedBy { site -> site.name.lowercase(Locale.ROOT) }
                        _canAddSite.value = data.canAddSite
                    }
                })
    }

    /**
     * Serves a cached value at once; otherwise it clears the shown settings and requests them.
     * Only the most recently requested id may update the shown state.
     */
    fun getSiteSettings(siteId: String) {
        _requestedSiteId = siteId
        // Check if map has the value
        if (_sitesSettingsMap[siteId] != null) {
            _currentSelectedSiteSSettings.value = _sitesSettingsMap[siteId]
            _loadingSiteSettings.value = false
            _errorSiteSettings.value = null
        } else {
            // Clearing first keeps the previous site's settings from showing under the new site
            // while the request runs.
            _currentSelectedSiteSSettings.value = null
            _loadingSiteSettings.value = true
            OrganizationSitesRepository.getSiteSettings(siteId).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Subscriber<SiteShiftSettings>() {
                        override fun onCompleted() {
                            // If the user asked for site A and then site B, A's late completion
                            // must not clear B's loading flag.
                            if (_requestedSiteId != siteId) return
                            _loadingSiteSettings.value = false
                            _errorSiteSettings.value = null
                        }

                        override fun onError(e: Throwable?) {
                            if (_requestedSiteId != siteId) return
                            _loadingSiteSettings.value = false
                            _errorSiteSettings.value = e as APIException
                        }

                        override fun onNext(data: SiteShiftSettings) {
                            // The value is cached even when it is stale, so a later visit to this
                            // site needs no request.
                            _sitesSettingsMap[siteId] = data
                            if (_requestedSiteId == siteId) _currentSelectedSiteSSettings.value = data
                        }
                    })
        }
    }

    fun reset() {
        _sites.value = listOf()
        _selectedSite.value = null
        _loading.value = false
        _error.value = null
        _currentSelectedSiteSSettings.value = null
        _loadingSiteSettings.value = false
        _errorSiteSettings.value = null
        _canAddSite.value = false
        _sitesSettingsMap.clear()
    }
}
