/*
 * Holds the organization devices screen state: it loads devices from
 * OrganizationDevicesRepository, groups them by site, and offers a capped site and device search
 * that scrolls the list to the chosen result. getData fills devices, sites, the grouped map and
 * listOfIds in one pass. updateCurrentDeviceData repeats the same derivation after a rename.
 * Compose reads only the State getters, and reset returns every field to its starting value.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.SiteData
import com.hp.printosmobile.presentation.modules.organizationdevices.models.OrganizationDeviceModel
import com.hp.printosmobile.presentation.modules.organizationdevices.models.SearchResultModel
import com.hp.printosmobilelib.core.communications.remote.APIException
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * As a singleton object it outlives any one screen, so reset must be called before fresh data is
 * needed.
 */
object OrganizationDevicesViewModel : AndroidViewModel(PrintOSApplication.getInstance()) {
    private var devices: List<OrganizationDeviceModel> = emptyList()
    private var sites: Map<String, SiteData?> = emptyMap()

    /**
     * Flat row order of the grouped list: for each site its id, then its device ids, then a
     * "spacer" entry. scrollToItem turns a search result into a row index with indexOf on this
     * list.
     */
    private val listOfIds = mutableListOf<String>()

    private var _sitesMap = mutableStateOf<Map<String, List<OrganizationDeviceModel>>>(emptyMap())
    private var _selectedDevice = mutableStateOf<OrganizationDeviceModel?>(null)
    private var _loading = mutableStateOf(true)
    private var _error = mutableStateOf<APIException?>(null)
    private var _isSearchMode = mutableStateOf(false)
    private var _searchQuery = mutableStateOf("")
    private var _searchResults = mutableStateOf<List<SearchResultModel>>(emptyList())
    private var _indexToScroll = mutableStateOf<Int?>(null)
    private var _userSearchResult = mutableStateOf<SearchResultModel?>(null)

    val selectedDevice: State<OrganizationDeviceModel?> get() = _selectedDevice
    val sitesMap: State<Map<String, List<OrganizationDeviceModel>>> get() = _sitesMap
    val loading: State<Boolean> get() = _loading
    val error: State<APIException?> get() = _error
    val isSearchMode: State<Boolean> get() = _isSearchMode
    val searchQuery: State<String> get() = _searchQuery
    val searchResults: State<List<SearchResultModel>> get() = _searchResults
    val indexToScroll: State<Int?> get() = _indexToScroll
    val userSearchResult: State<SearchResultModel?> get() = _userSearchResult

    /**
     * Ids missing from sites, or mapped to null, give "Unassigned".
     */
    val getSiteNameBySiteId: (siteId: String) -> String = { siteId ->
        sites[siteId]?.name ?: "Unassigned"
    }

    /**
     * The query and results are cleared on every toggle, so entering search mode always starts
     * empty.
     */
    fun toggleSearchMode() {
        _searchQuery.value = ""
        _searchResults.value = emptyList()
        _isSearchMode.value = !_isSearchMode.value
    }

    val updateSearchQuery: (query: String) -> Unit = { query: String ->
        _searchQuery.value = query

        if (searchQuery.value.isNotEmpty()) {
            // Matching ignores case, and sites are sorted by lowercased name.
            val matchingSites =
                sites.filter { it.value?.name?.contains(query, true) == true }
                    .map { SearchResultModel(it.key, it.value?.name ?: "", true) }
                    .sortedBy { it.title.lowercase() }
                    .toMutableList()

            val matchingDevices = devices.filter { it.deviceName?.contains(query, true) == true }
                .map { SearchResultModel(it.deviceId, it.deviceName ?: "", false) }
                .sortedBy { it.title.lowercase() }
                .toMutableList()

            // Example: 5 matching sites and 1 device gives 3 sites and 1 device; 1 site and 7
            // devices gives 1 site and 3 devices after take(4); 3 and 3 gives 2 and 2.
            val results = mutableListOf<SearchResultModel>()

            // at most 4 results, split between sites and devices
            if (matchingSites.size <= 2) {
                results.addAll(matchingSites)
                results.addAll(matchingDevices)
            } else if (matchingDevices.size <= 2) {
                results.addAll(matchingSites.take(4 - matchingDevices.size))
                results.addAll(matchingDevices)
            } else {
                results.addAll(matchingSites.take(2))
                results.addAll(matchingDevices.take(2))
            }

            _searchResults.value = results.take(4)
        } else {
            _searchResults.value = emptyList()
        }
    }

    /**
     * A null item only leaves search mode.
     */
    val scrollToItem: (item: SearchResultModel?) -> Unit = { item: SearchResultModel? ->
        if (item == null) {
            _isSearchMode.value = false
        } else {
            _isSearchMode.value = false
            _userSearchResult.value = item
            // The index is cleared before it is set, so that choosing a result with the same index
            // still changes the State and triggers a new scroll. An id absent from listOfIds gives
            // -1.
            _indexToScroll.value = null
            _indexToScroll.value = listOfIds.indexOf(item.id)
        }
    }

    val resetUserSelection: () -> Unit = {
        _userSearchResult.value = null
        _indexToScroll.value = null
    }

    fun updateCurrentDevice(deviceId: String) {
        // If no device has this id, the selection becomes null.
        val selectedDevice = devices.find { it.deviceId == deviceId }
        _selectedDevice.value = selectedDevice
    }

    fun updateCurrentDeviceData(deviceId: String, deviceName: String) {
        // A new model with the new name is built here instead of editing the existing one, so the
        // selection State gets a different object and observers see the rename.
        _selectedDevice.value = _selectedDevice.value?.let {
            OrganizationDeviceModel(
                it.deviceId,
                it.deviceModel,
                deviceName,
                it.deviceImageUrl,
                it.serialNumber,
                it.site,
                it.installationDate,
                it.canEdit,
            )
        }

        val device = devices.find { it.deviceId == deviceId }
        // The shared model in devices is edited in place, and the regrouping below then re-sorts
        // its site group by the new name.
        device?.deviceName = deviceName

        // groupBy keeps the order of devices, so sites stay in their sorted order and only the
        // devices within each group are re-sorted.
        _sitesMap.value = devices.groupBy { it.site?.siteId ?: "unassigned" }.mapValues {
            it.value.sortedBy { device -> device.deviceName?.lowercase() }
        }
        sites = _sitesMap.value.mapValues {
            // groupBy never makes an empty group, so index 0 always exists. Devices without a site
            // get a synthetic "unassigned" entry.
            it.value[0].site ?: SiteData().apply {
                siteId = "unassigned"
                name = "Unassigned"
            }
        }

        // Rebuilt from scratch so that indexes match the new grouped order.
        listOfIds.clear()
        _sitesMap.value.forEach { (siteID, devicesList) ->
            listOfIds.add(siteID)
            devicesList.forEach { device ->
                listOfIds.add(device.deviceId)
            }
            listOfIds.add("spacer")
        }
    }

    fun getData() {
        // Work runs on the io scheduler and results arrive on the main thread, where the State
        // values are written.
        _loading.value = true

        OrganizationDevicesRepository.getDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<List<OrganizationDeviceModel>>() {
                override fun onError(e: Throwable) {
                    _loading.value = false
                    _error.value = e as APIException
                }

                // Completing clears any earlier error, so a retry that succeeds hides it.
                override fun onCompleted() {
                    _loading.value = false
                    _error.value = null
                }

                override fun onNext(data: List<OrganizationDeviceModel>) {
                    // sort devices by site name
                    devices = data.sortedBy {
                        // Devices without a site sort under "unassigned", the same key the groups
                        // below use.
                        it.site?.name?.lowercase() ?: "Unassigned"
                            .lowercase()
                    }

                    // create map of devices grouped by sites, each group sorted by device name
                    _sitesMap.value = devices.groupBy { it.site?.siteId ?: "unassigned" }.mapValues {
                        it.value.sortedBy { device -> device.deviceName?.lowercase() }
                    }

                    sites = _sitesMap.value.mapValues {
                        it.value[0].site ?: SiteData().apply {
                            siteId = "unassigned"
                            name = "Unassigned"
                        }
                    }

                    // add site.id and devices.id to listOfIds Array
                    listOfIds.clear()
                    _sitesMap.value.forEach { (siteID, devicesList) ->
                        listOfIds.add(siteID)
                        devicesList.forEach { device ->
                            listOfIds.add(device.deviceId)
                        }
                        listOfIds.add("spacer")
                    }
                }
            })
    }

    /**
     * Loading is set back to true so the screen shows loading state until the next getData.
     */
    fun reset() {
        devices = emptyList()
        sites = emptyMap()
        listOfIds.clear()

        _sitesMap.value = emptyMap()
        _loading.value = true
        _error.value = null
        _selectedDevice.value = null
        _isSearchMode.value = false
        _searchQuery.value = ""
        _searchResults.value = emptyList()
        _indexToScroll.value = null
        _userSearchResult.value = null
    }
}
