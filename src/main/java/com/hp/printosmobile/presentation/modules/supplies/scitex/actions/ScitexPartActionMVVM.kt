/*
 * Drives the scan-and-confirm flow for Scitex supply actions on one shared instance. init picks
 * the action and an optional part number. It also wires the scanner LiveData into the outgoing
 * item and unit-count streams, and loads the inventory summary into a part-code-to-serials map
 * when that map is empty. Each scanned serial goes through isValidIdentifyResponse, which posts
 * one status to identifiedSerialStatusLiveData and returns false at the first check that fails.
 * completeAction turns the scanned items, a full-cycle-count map or an empty cycle count into
 * payloads, sends them and then reloads the inventory summary, while finishCycleCount closes a
 * full cycle count and clearSerials resets the shared state between uses.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartConsumableEntities
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.presentation.modules.supplies.scitex.ScitexDataManager
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexInventorySummaryDataView
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesActionsEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexPartDataView
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexSerialDataModel
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.IdentifiedScitexSerialStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexScannerMVVM
import com.hp.printosmobile.presentation.modules.supplies.scitex.utils.toScitexSerialList
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMPartNumberManager
import com.hp.printosmobilelib.core.communications.remote.APIException

import java.io.Serializable
import java.util.Locale

import okhttp3.internal.toImmutableList

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ScitexPartActionMVVM : ScitexScannerMVVM() {

    /**
     * Resets every scan result and outcome flag and detaches the mediator sources so the next init
     * can rewire them. The LiveData map and list values are cleared in place, so observers are not
     * notified of that change. The flags set through value must be reset on the main thread,
     * unlike the postValue on isEditActionComplete.
     */
    override fun clearSerials() {
        super.clearSerials()
        inventoryPartSerialsMap.clear()
        inventoryPartSerialsMapLiveData.value?.clear()
        outgoingItemsMapLiveData.value?.clear()
        itemsAndCategoryMapLiveData.value?.clear()
        isEditActionComplete.postValue(null)
        isCycleCountComplete.value = null
        isIdentifyError.value = null
        isIdentifySuccess.value = null
        outgoingAllUnitsCountLiveData.removeSource(allUnitsCountLiveData)
        outgoingItemsMapLiveData.removeSource(scannedPartDataViewListLiveData)
        inventorySummary?.let {
            inventoryPartSerialsMapLiveData.removeSource(it)
        }
    }

    /**
     * Set by init. Every check that reads it, isFullCycleCount included, needs init to have run
     * first, or lateinit throws.
     */
    private lateinit var actionEnum: ScitexSuppliesActionsEnum
    /**
     * The part the action is limited to. Null or empty means isValidIdentifyResponse applies no
     * part restriction and an empty cycle count sends no payload.
     */
    private var partNumber: String? = null
    /**
     * Kept so clearSerials can detach it from inventoryPartSerialsMapLiveData.
     */
    private var inventorySummary: LiveData<Result<ScitexInventorySummaryDataView>>? = null
    val outgoingItemsMapLiveData = MediatorLiveData<MutableList<ScitexPartDataView>>()
    /**
     * Outside full cycle counts, updateLiveData wires this to forward allUnitsCountLiveData
     * unchanged.
     */
    val outgoingAllUnitsCountLiveData = MediatorLiveData<Pair<Int, Int>>()
    /**
     * Full cycle count only: for each category, the part summaries that hold at least one
     * consumable.
     */
    val itemsAndCategoryMapLiveData =
        MediatorLiveData<MutableMap<ScitexCategoryTypesEnum, List<ScitexPartSummary>>>()
    val isScreenLoading = MutableLiveData<Boolean>()
    val isEditActionComplete = MutableLiveData<Boolean>()
    val isIdentifyError = MutableLiveData<APIException>()
    val isIdentifySuccess = MutableLiveData<Pair<String, List<ScitexSerialDataModel>>>()
    val isScreenError = MutableLiveData<APIException>()
    val isCycleCountComplete = MutableLiveData<Boolean>()
    val identifiedSerialStatusLiveData =
        MutableLiveData<Pair<IdentifiedScitexSerialStatusEnum, String>>()
    val inventoryPartSerialsMapLiveData = MediatorLiveData<MutableMap<String, List<String>>>()
    /**
     * Maps each part code to every inventory serial of that part, box serials included. The same
     * instance is posted to inventoryPartSerialsMapLiveData, and it is the manifest the duplicate
     * and consumption checks read.
     */
    private val inventoryPartSerialsMap: MutableMap<String, List<String>> = mutableMapOf()

    /**
     * Must run before scanning or completing, because it fixes the action for all later checks and
     * rewires the LiveData sources.
     */
    fun init(assignedPartNumber: String?, scitexSuppliesActionsEnum: ScitexSuppliesActionsEnum) {
        actionEnum = scitexSuppliesActionsEnum
        setPartNumber(assignedPartNumber)
        updateLiveData()
    }

    private fun updateLiveData() {
        // Removing before adding keeps MediatorLiveData from throwing when init runs again on this
        // shared instance, since one source may not be added twice with different observers.
        outgoingItemsMapLiveData.removeSource(scannedPartDataViewListLiveData)
        outgoingItemsMapLiveData.addSource(scannedPartDataViewListLiveData) {
            it?.let {
                // Flattens the scanned map's values into a list with one ScitexPartDataView per
                // entry; completeAction reads this list outside full cycle counts.
                val mappedScannedItemsMap = arrayListOf<ScitexPartDataView>()
                mappedScannedItemsMap.addAll(it.values)
                outgoingItemsMapLiveData.postValue(mappedScannedItemsMap)
            }
        }
        // Full cycle counts skip this forwarding; there updateInventoryItemsMapping posts the unit
        // total to allUnitsCountLiveData.
        if (isFullCycleCount().not()) {
            outgoingAllUnitsCountLiveData.removeSource(allUnitsCountLiveData)
            outgoingAllUnitsCountLiveData.addSource(
                allUnitsCountLiveData
            ) { allUnitsCountPair ->
                outgoingAllUnitsCountLiveData.postValue(allUnitsCountPair)
            }
        }

        // The summary is loaded only when no manifest is cached, so running init again after the
        // data is mapped keeps the existing manifest.
        if (inventoryPartSerialsMap.isEmpty())
            resetInventorySummary(false)
    }

    /**
     * Attaches the repository's inventory summary LiveData and handles each Result it emits.
     * afterPerformingActions is true only after completeAction succeeds. Then a success also posts
     * isEditActionComplete and remaps only in a full cycle count, and a failure posts
     * isScreenError. On the first load a failure only clears the loading flag.
     */
    private fun resetInventorySummary(afterPerformingActions: Boolean) {
        inventorySummary = ScitexRepository.getInstance().getInventorySummary()
        inventorySummary!!.run {
            inventoryPartSerialsMapLiveData.removeSource(this)
            inventoryPartSerialsMapLiveData.addSource(
                this
            ) {
                // A Result is either a success or a failure, so only one of the two blocks below
                // runs for each emission.
                it?.run {
                    //success
                    this.getOrNull()?.let { data ->
                        isScreenLoading.postValue(false)
                        // After an action outside a full cycle count, the manifest is not rebuilt;
                        // only completion is reported.
                        if (afterPerformingActions) {
                            isEditActionComplete.postValue(true)
                            if (isFullCycleCount()) {
                                updateInventoryItemsMapping(
                                    data
                                )
                            }
                        } else {
                            updateInventoryItemsMapping(
                                data
                            )
                        }
                    }
                    //error
                    this.exceptionOrNull()?.let {
                        isScreenLoading.postValue(false)
                        if (afterPerformingActions)
                            isScreenError.postValue(
                                APIException.create(APIException.Kind.UNEXPECTED)
                            )
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the manifest from the summary. Every consumable entity of every inventory part
     * becomes a serial model, the models are grouped by part code, and each group is flattened to
     * plain serial strings.
     */
    private fun updateInventoryItemsMapping(inventorySummaryDataView: ScitexInventorySummaryDataView) {
        val itemsList =
            inventorySummaryDataView.allInventory.map { it.consumableEntities.toScitexSerialList() }
                .flatten().groupBy { serialDataModel ->
                    serialDataModel.partCode
                }

        // Cleared first so that parts no longer in inventory drop out; the map is refilled from
        // mutableItemsMap below.
        inventoryPartSerialsMap.clear()
        val mutableItemsMap =
            HashMap<String, MutableList<String>>()
        itemsList.forEach { inventoryItem ->
            inventoryItem.value.forEach { unit ->
                when (unit) {
                    is ScitexSerialDataModel.BoxModel -> {
                        // A box adds its units' serials followed by its own serial. A box B
                        // holding U1 and U2 adds [U1, U2, B], so a scan of either the box or one
                        // of its units matches.
                        val mutableSerialsList: MutableList<String> =
                            unit.unitsList.map { it.serial }.toMutableList()
                        mutableSerialsList.add(unit.serial)

                        // Appends to a part's existing list, so several boxes of one part
                        // accumulate: [U1, U2, B] followed by [U3, C] gives [U1, U2, B, U3, C].
                        // The run block stores the same list back under its key.
                        if (mutableItemsMap[inventoryItem.key]?.isNotEmpty() == true) {
                            mutableItemsMap[inventoryItem.key]
                                ?.addAll(mutableSerialsList).run {
                                    mutableItemsMap[inventoryItem.key] = mutableItemsMap[inventoryItem.key]!!
                                }

                        } else {
                            mutableItemsMap[inventoryItem.key] = mutableSerialsList
                        }
                    }
                    else -> {
                        // Any other serial model adds only its own serial.
                        if (mutableItemsMap[inventoryItem.key]?.isNotEmpty() == true) {
                            mutableItemsMap[inventoryItem.key]
                                ?.add(unit.serial).run {
                                    mutableItemsMap[inventoryItem.key] = mutableItemsMap[inventoryItem.key]!!
                                }
                        } else {
                            mutableItemsMap[inventoryItem.key] = mutableListOf(unit.serial)
                        }
                    }
                }

            }
        }
        inventoryPartSerialsMap.putAll(mutableItemsMap)
        // Posts the field itself, not a copy, so observers see later in-place changes such as the
        // clear in clearSerials.
        inventoryPartSerialsMapLiveData.postValue(inventoryPartSerialsMap)
        // A full cycle count also needs the per-category lists and the unit total to count
        // against.
        if (isFullCycleCount()) {
            val categoryMap =
                mutableMapOf<ScitexCategoryTypesEnum, List<ScitexPartSummary>>()
            // A category is filled only when its summary exists, and parts with no consumables are
            // dropped.
            inventorySummaryDataView.inksCategorySummaryModel?.let {
                categoryMap[ScitexCategoryTypesEnum.INK] =
                    it.partSummaryList.filter { partSummary ->
                        partSummary.consumableEntities.size > 0
                    }.toMutableList()
            }
            inventorySummaryDataView.printheadsCategorySummaryModel?.let {
                categoryMap[ScitexCategoryTypesEnum.PRINTHEADS] = it.partSummaryList.filter { partSummary ->
                    partSummary.consumableEntities.size > 0
                }.toMutableList()
            }
            inventorySummaryDataView.wWCCategorySummaryModel?.let {
                categoryMap[ScitexCategoryTypesEnum.WWC] =
                    it.partSummaryList.filter { partSummary ->
                        partSummary.consumableEntities.size > 0
                    }.toMutableList()
            }
            // Sums getUnitsCount over every serial model of the kept parts. If the models report 3
            // and 2 units, Pair(0, 5) is posted.
            var totalItemsCount = 0
            categoryMap.forEach { entry ->
                entry.value.forEach { partSummary ->
                    partSummary.consumableEntities.toScitexSerialList().forEach { serialItem ->
                        totalItemsCount += serialItem.getUnitsCount()
                    }
                }
            }
            itemsAndCategoryMapLiveData.postValue(categoryMap)
            allUnitsCountLiveData.postValue(Pair(0, totalItemsCount))
        }
    }

    /**
     * Only stores the value; it neither reloads nor rewires anything.
     */
    fun setPartNumber(partName: String?) {
        partNumber = partName
    }

    /**
     * Builds payloads and sends them all in one updateInventory call. When no payload results,
     * nothing is sent and loading is never shown. partCodesAndSerialsMap is cleared in either
     * case.
     */
    fun completeAction(
        isSettingNoUnitsCycleCount: Boolean,
        scitexSerialDataModelList: Map<String, List<String>>?
    ) {
        val actions =
            if (isSettingNoUnitsCycleCount) {
                partNumber?.run {
                    if (isNotEmpty()) {
                        listOf(ConfirmActionPayload(this, listOf(), actionEnum.apiTransactionType))
                    } else null
                } ?: listOf()
            } else if (isFullCycleCount()) {
                scitexSerialDataModelList?.map {
                    ConfirmActionPayload(
                        it.key, it.value,
                        ScitexSuppliesActionsEnum.ADD_ITEMS_TO_INVENTORY.apiTransactionType
                    )
                } ?: listOf()
            } else outgoingItemsMapLiveData.value?.map {
                ConfirmActionPayload(
                    it.partName,
                    it.serialsList.map { serialDataModel -> serialDataModel.serial }.toImmutableList(),
                    actionEnum.apiTransactionType
                )
            } ?: listOf()
        actions.ifEmpty { null }?.let {
            ScitexDataManager.updateInventory(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The repository cache is reset before reloading so that
                    // resetInventorySummary(true) gets fresh data; that reload posts
                    // isEditActionComplete and clears the loading flag.
                    ScitexRepository.getInstance().resetInventorySummary()
                    resetInventorySummary(true)
                    Analytics.sendEvent("update inventory clicked(success)")
                }, { error ->
                    error?.let {
                        Analytics.sendEvent("update inventory clicked(failed)")
                        isScreenError.postValue(
                            (it as? APIException)
                                ?: APIException.create(APIException.Kind.UNEXPECTED)
                        )
                    }
                    isScreenLoading.postValue(false)
                })

            // Loading is shown only when a request was actually sent.
            isScreenLoading.postValue(true)
        }
        // Cleared even when nothing was sent, so afterwards it holds only scans made after this
        // call.
        partCodesAndSerialsMap = null
    }

    /**
     * Every other action, the single-part cycle count included, counts as not a full cycle count.
     */
    override fun isFullCycleCount() =
        actionEnum == ScitexSuppliesActionsEnum.FULL_CYCLE_COUNT

    /**
     * The checks run in a fixed order, and the first one that fails posts its status and returns
     * false; true means the scan may be accepted. Order decides the reported status: a consumed
     * serial of another part is reported as CONSUMED, not PART_NUMBER_MISMATCH.
     */
    override fun isValidIdentifyResponse(
        extractedSerial: String,
        scannedEntityList: List<ScitexPartConsumableEntities>
    ): Boolean {
        val repository = ScitexRepository.getInstance()
        val scannedSerial = repository.getPartDataModel(extractedSerial)

        // A scan that is a URL or a known part number is rejected as not being a serial.
        if (SIMPartNumberManager.isUrlString(extractedSerial) || scannedSerial != null) {
            identifiedSerialStatusLiveData.postValue(
                Pair(IdentifiedScitexSerialStatusEnum.URL_OR_PART_NUMBER, extractedSerial)
            )
            return false
        }

        if (scannedEntityList.isEmpty()) {
            identifiedSerialStatusLiveData.postValue(
                Pair(
                    IdentifiedScitexSerialStatusEnum.NOT_FOUND, extractedSerial
                )
            )
            return false
        }

        // Entities under more than one part code take the box branch. Entities that share a single
        // part code take the other branch, even when there are several of them.
        val partCodeList = scannedEntityList.groupBy { it.partCode }
        if (partCodeList.size > 1) { // case of boxes
            val alreadyScannedCount = scannedEntityList.count { isAlreadyScanned(it.unitSerial) }
            val isFullCycleCount = isFullCycleCount()

            // Full cycle counts allow rescans, so this check is skipped there. Otherwise the scan
            // is rejected only when all of its entities were already scanned.
            if (isFullCycleCount.not() && alreadyScannedCount == scannedEntityList.size) {
                identifiedSerialStatusLiveData.postValue(
                    Pair(
                        IdentifiedScitexSerialStatusEnum.ALREADY_SCANNED,
                        extractedSerial
                    )
                )
                return false
            }

            // alreadyExistInManifest is false outside add and full cycle count, so these checks
            // never reject for other actions. Any overlap rejects: all units held gives
            // ALREADY_EXIST_IN_INVENTORY, and 2 of 5 gives the mixed-box status.
            val alreadyExistCount = scannedEntityList.count { alreadyExistInManifest(it.unitSerial) }
            if (alreadyExistCount == scannedEntityList.size) {
                identifiedSerialStatusLiveData.postValue(
                    Pair(
                        IdentifiedScitexSerialStatusEnum.ALREADY_EXIST_IN_INVENTORY,
                        extractedSerial
                    )
                )
                return false
            } else if (alreadyExistCount > 0) {
                identifiedSerialStatusLiveData.postValue(
                    Pair(
                        IdentifiedScitexSerialStatusEnum.MIXED_BOX_SOME_UNITS_ALREADY_EXIST_IN_INVENTORY,
                        extractedSerial
                    )
                )
                return false
            }
        } else { //case of single unit
            // With a single part code, only the scanned string itself is checked, not each
            // entity's unit serial.
            if (isFullCycleCount().not() && isSerialAlreadyScanned(extractedSerial))
                return false
        }

        // Every entity's part code must be known to the repository.
        scannedEntityList.forEach {
            if (repository.getPartDataModel(it.partCode) == null) {
                identifiedSerialStatusLiveData.postValue(
                    Pair(
                        IdentifiedScitexSerialStatusEnum.UNKNOWN_SCITEX_PART,
                        extractedSerial
                    )
                )
                return false
            }
        }

        // consumed is nullable and only true counts. With 3 units, 1 or 2 consumed gives
        // BOX_PARTIALLY_CONSUMED and 3 gives CONSUMED.
        if (scannedEntityList.size > 1) {
            val consumedUnitsCount =
                scannedEntityList.count { serialDataModel -> serialDataModel.consumed == true }
            if (consumedUnitsCount in 1 until scannedEntityList.size) {
                identifiedSerialStatusLiveData.postValue(
                    Pair(
                        IdentifiedScitexSerialStatusEnum.BOX_PARTIALLY_CONSUMED,
                        extractedSerial
                    )
                )
                return false
            } else if (consumedUnitsCount == scannedEntityList.size) {
                identifiedSerialStatusLiveData.postValue(
                    Pair(
                        IdentifiedScitexSerialStatusEnum.CONSUMED,
                        extractedSerial
                    )
                )
                return false
            }
        } else if (scannedEntityList.size == 1) {
            if (scannedEntityList[0].consumed == true) {
                identifiedSerialStatusLiveData.postValue(
                    Pair(
                        IdentifiedScitexSerialStatusEnum.CONSUMED,
                        extractedSerial
                    )
                )
                return false
            }
        }

        // With a part restriction set, the scan must belong to that part. If every entity matches
        // it (trimmed, ignoring case), the manifest consumption check applies. If only some match,
        // consumption needs the serial somewhere in the manifest. If none match,
        // PART_NUMBER_MISMATCH is posted.
        partNumber?.run {
            if (isNotEmpty()) {
                if (scannedEntityList.all {
                        this.trim().equals(
                            it.partCode.trim(), true
                        )
                    }) {
                    if (isSerialInvalidForConsumption(
                            extractedSerial.lowercase(Locale.ROOT),
                            this
                        )
                    ) return false
                } else if (scannedEntityList.find { it.partCode.equals(this, true) } != null) {
                    if (actionEnum == ScitexSuppliesActionsEnum.SUPPLY_ITEM_CONSUMPTION) {
                        val outOfContext = inventoryPartSerialsMap.values.flatten().none {
                            it.trim().equals(extractedSerial.trim(), true)
                        }
                        if (outOfContext) {
                            identifiedSerialStatusLiveData.postValue(
                                Pair(
                                    IdentifiedScitexSerialStatusEnum.SERIAL_OUT_OF_CONSUMPTION_CONTEXT,
                                    extractedSerial
                                ))
                            return false
                        }
                    }
                } else {
                    identifiedSerialStatusLiveData.postValue(
                        (Pair(
                            IdentifiedScitexSerialStatusEnum.PART_NUMBER_MISMATCH,
                            extractedSerial
                        ))
                    )
                    return false
                }
            }
        }

        // Last check: for add and full cycle count, a serial already in the manifest is rejected.
        return !isSerialAlreadyExistsInInventory(extractedSerial)
    }

    /**
     * Posts ALREADY_SCANNED as a side effect whenever it returns true.
     */
    private fun isSerialAlreadyScanned(extractedSerial: String) =
        if (isAlreadyScanned(extractedSerial)) {
            identifiedSerialStatusLiveData.postValue(
                Pair(
                    IdentifiedScitexSerialStatusEnum.ALREADY_SCANNED, extractedSerial
                )
            )
            true
        } else false

    /**
     * Posts ALREADY_EXIST_IN_INVENTORY as a side effect whenever it returns true.
     */
    private fun isSerialAlreadyExistsInInventory(extractedSerial: String) =
        if (alreadyExistInManifest(extractedSerial)) {
            identifiedSerialStatusLiveData.postValue(
                Pair(
                    IdentifiedScitexSerialStatusEnum.ALREADY_EXIST_IN_INVENTORY,
                    extractedSerial
                )
            )
            true
        } else false

    /**
     * Only consumption limits serials here. A serial is valid when it appears in the manifest list
     * stored under partCode, both compared lowercased. The key is looked up as given, untrimmed
     * and case-sensitive, so when the part is missing from the manifest every serial is invalid.
     */
    private fun isSerialInvalidForConsumption(
        extractedSerial: String,
        partCode: String
    ): Boolean =
        if (actionEnum == ScitexSuppliesActionsEnum.SUPPLY_ITEM_CONSUMPTION) {
            val isValid =
                getManifestPartSerials(partCode)?.toImmutableList()?.map { it.lowercase(Locale.ROOT) }
                    ?.contains(extractedSerial) == true
            if (isValid.not()) {
                identifiedSerialStatusLiveData.postValue(
                    Pair(
                        IdentifiedScitexSerialStatusEnum.SERIAL_OUT_OF_CONSUMPTION_CONTEXT,
                        extractedSerial
                    )
                )
                true
            } else {
                false
            }
        } else false


    /**
     * Only add and full cycle count (which counts the held units already) compare against
     * inventory. Every other action, the cycle count of one part among them, always gets false.
     */
    private fun alreadyExistInManifest(unitSerial: String): Boolean {
        if (actionEnum == ScitexSuppliesActionsEnum.ADD_ITEMS_TO_INVENTORY || isFullCycleCount()) {
            // Compares against every part's serials, trimmed and ignoring case, so a unit is found
            // even when it is listed under another part code.
            return inventoryPartSerialsMap.values.flatten()
                .any { it.trim().equals(unitSerial.trim(), true) }
        }
        return false
    }

    /**
     * Exact-key lookup that returns null when the part has no inventory entry.
     */
    private fun getManifestPartSerials(partName: String): List<String>? =
        inventoryPartSerialsMap[partName]

    /**
     * The cause is not passed on; every scanning error is reported as UNEXPECTED.
     */
    override fun onScanningError(error: Throwable) {
        isIdentifyError.postValue(APIException.create(APIException.Kind.UNEXPECTED))
    }

    override fun onSerialSuccessfullyScanned(
        scitexPartDataView: ScitexPartDataView,
        partSerialsList: List<ScitexSerialDataModel>
    ) {
        isIdentifySuccess.postValue(Pair(scitexPartDataView.partDescription, partSerialsList))
    }

    /**
     * Replaces partCodesAndSerialsMap with part name to scanned serials, the map that
     * completeAction's full-cycle-count branch can be given. The success pair carries all serial
     * models, and the description only when one part was scanned, otherwise an empty string.
     */
    override fun onSerialSuccessfullyScannedFCC(scitexPartDataView: Map<ScitexPartDataView, List<ScitexSerialDataModel>>) {
        partCodesAndSerialsMap = mutableMapOf()
        val mappedScannedItemsMap = arrayListOf<ScitexSerialDataModel>()
        scitexPartDataView.forEach {
            partCodesAndSerialsMap?.put(it.key.partName, it.value.map { dataModel -> dataModel.serial })
            mappedScannedItemsMap.addAll(it.value)
        }
        isIdentifySuccess.postValue(
            Pair(
                if (scitexPartDataView.size == 1) scitexPartDataView.keys.first().partDescription else "",
                mappedScannedItemsMap
            )
        )
    }

    /**
     * A true result clears all scan state through clearSerials before reporting completion, so
     * observers of isCycleCountComplete find a reset model. A false or null result is treated as
     * an error.
     */
    fun finishCycleCount() {
        isScreenLoading.postValue(true)
        ScitexDataManager.completeFullCycleCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ cycleCountComplete ->
                isScreenLoading.postValue(false)
                if (cycleCountComplete == true) {
                    Analytics.sendEvent("complete full cycle count(success)")
                    clearSerials()
                    isCycleCountComplete.postValue(cycleCountComplete)
                } else isScreenError.postValue(
                    APIException.create(
                        APIException.Kind.UNEXPECTED
                    )
                )
            }, { error ->
                Analytics.sendEvent("complete full cycle count(failed)")
                error?.let { exception ->
                    isScreenError.postValue(
                        (exception as? APIException)
                            ?: APIException.create(APIException.Kind.UNEXPECTED)
                    )
                }
                isScreenLoading.postValue(false)
            })
    }

    /**
     * Written by onSerialSuccessfullyScannedFCC and set back to null by completeAction; it can
     * also be read and written from outside.
     */
    var partCodesAndSerialsMap: MutableMap<String, List<String>>? = null

    /**
     * One inventory update entry: the part code, its serials (empty for an empty cycle count) and
     * the transaction type string taken from the action enum.
     */
    inner class ConfirmActionPayload(
        val partCode: String,
        val consumables: List<String>,
        val transactionType: String
    ) : Serializable

    /**
     * The first getInstance call builds the instance under a class lock, and every later call
     * returns that same instance. Its maps and flags therefore persist between uses until
     * clearSerials resets them.
     */
    companion object {
        private var instance: ScitexPartActionMVVM? = null
        fun getInstance(): ScitexPartActionMVVM = instance ?: synchronized(ScitexPartActionMVVM::class.java) {
            instance ?: ScitexPartActionMVVM().also { instance = it }
        }
    }
}
