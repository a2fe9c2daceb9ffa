/*
 * Keeps the serials scanned so far, grouped by part code, in LiveData and adds to it by looking
 * each scanned string up in the background. identifySerial queries ScitexDataManager on an io
 * thread, groups the entities it returns by part code and merges them into the stored map. It then
 * reposts that map. Subclasses decide whether a response is accepted, whether the screen is a full
 * cycle count, and how success and errors are reported. setUnitsCount, the delete helpers,
 * clearSerials and isAlreadyScanned all read or change that same map.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.shared

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartConsumableEntities
import com.hp.printosmobile.presentation.modules.supplies.scitex.ScitexDataManager
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexPartDataView
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexSerialDataModel
import com.hp.printosmobile.presentation.modules.supplies.scitex.utils.toScitexSerialList

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class ScitexScannerMVVM : ViewModel() {
 /**
  * Set to true when an identify request is started and back to false on its success or error.
  */
 val loadingLiveData = MutableLiveData<Boolean>()

 // <String, PartDataView> --> partCode, PartDataView (name code description list of scanned serials
 val scannedPartDataViewListLiveData: MediatorLiveData<MutableMap<String, ScitexPartDataView>> =
  MediatorLiveData<MutableMap<String, ScitexPartDataView>>(mutableMapOf())

 /**
  * The first slot is always 0 here; the second holds the unit total of every scanned serial.
  */
 val allUnitsCountLiveData = MediatorLiveData<Pair<Int, Int>>()

 fun setUnitsCount() {
  // Removing first matters because a fresh lambda is passed each call, and MediatorLiveData throws
  // when one source is added twice with different observers.
  allUnitsCountLiveData.removeSource(scannedPartDataViewListLiveData)

  // During a full cycle count the source stays detached, so no total is derived here.
  if (!isFullCycleCount()) {
   allUnitsCountLiveData.addSource(scannedPartDataViewListLiveData) { partDataViewList ->
    val unitsCount = partDataViewList?.values?.map { partDataView ->
     partDataView.serialsList.map {
      // Example: one part holding serials worth 3 and 2 units and another worth 4 gives Pair(0,
      // 9).
      it.getUnitsCount()
     }.sum()
    }?.sum() ?: 0
    allUnitsCountLiveData.postValue(Pair(0, unitsCount)) //first to FCC pair units
   }
  }
 }

 fun identifySerial(extractedSerial: String) {
  val scannedSerial = extractedSerial.trim()
  ScitexDataManager.identifySerial(scannedSerial)
     .observeOn(AndroidSchedulers.mainThread())
     .subscribeOn(Schedulers.io())
     .subscribe(
       { scannedEntityList: List<ScitexPartConsumableEntities> ->
        loadingLiveData.postValue(false)
        // A rejected response leaves the stored map untouched; the loading flag was already
        // cleared.
        if (!isValidIdentifyResponse(extractedSerial, scannedEntityList))
         return@subscribe

        // get from data store the current scanned list of parts
        val currentScannedItems = scannedPartDataViewListLiveData.value ?: mutableMapOf()

        // Groups the returned entities into one list per part code.
        val identifiedSerialEntityListByPartCode =
          mutableMapOf<String, MutableList<ScitexPartConsumableEntities>>()
        for (entity in scannedEntityList) {
         identifiedSerialEntityListByPartCode.getOrPut(entity.partCode) { mutableListOf() }
          .add(entity)
        }

        // created only once a known part is found during a full cycle count
        var fullCycleCountScannedMap: HashMap<ScitexPartDataView, List<ScitexSerialDataModel>>? = null

        // restructure the response into our single viewModel
        for (partCode in identifiedSerialEntityListByPartCode.keys) {
         val scitexSerialList: List<ScitexSerialDataModel> =
           identifiedSerialEntityListByPartCode[partCode]?.toScitexSerialList()!!
         // Part codes with no model in ScitexRepository are skipped: they are neither stored nor
         // reported.
         val partInfoDataModel = ScitexRepository.getInstance().getPartDataModel(partCode)
         partInfoDataModel?.let {
          // check if partCode data already in the store, if not create new one
          val partDataView: ScitexPartDataView = currentScannedItems[partInfoDataModel.code]
            ?: ScitexPartDataView(
              partInfoDataModel.code, partInfoDataModel.description,
              partInfoDataModel.getScitexCategoryEnum(), mutableListOf()
            )

          // The map is created only when a known part appears, so it stays null if none does and
          // no full cycle count callback fires.
          if(isFullCycleCount()) {
           // if this is a full cycle count select the whole unit
           val scannedMap = fullCycleCountScannedMap
             ?: HashMap<ScitexPartDataView, List<ScitexSerialDataModel>>().also { fullCycleCountScannedMap = it }
           scannedMap[partDataView] = scitexSerialList
          }

          // if a box or unit was entered before
          // override it with the serial successfully identified
          partDataView.serialsList.removeAll { alreadyScannedSerial ->  scitexSerialList.any {
           // A unit scanned earlier is dropped when a box in this result lists a unit with the
           // same serial, ignoring case. For example, unit A1 followed by a box containing A1
           // leaves only the box.
           if(alreadyScannedSerial is ScitexSerialDataModel.UnitModel &&
            it is ScitexSerialDataModel.BoxModel) {
            return@any it.unitsList.any { it.serial.equals(alreadyScannedSerial.serial, true) }
           }
           false
          }}
          // now we can add both the units and the correct unit to the list
          partDataView.addSerials(scitexSerialList)

          // finally restructure the scanned part data into the data store
          currentScannedItems[partInfoDataModel.code] = partDataView

          // The per-part callback runs only outside a full cycle count; that mode reports once
          // after the loop.
          if(!isFullCycleCount()) {
           onSerialSuccessfullyScanned(partDataView, scitexSerialList)
          }
         }
        }
        // The same map instance is changed and reposted, which also drives the unit total set up
        // in setUnitsCount.
        scannedPartDataViewListLiveData.postValue(currentScannedItems)

        if(isFullCycleCount()) fullCycleCountScannedMap?.let {
         onSerialSuccessfullyScannedFCC(it)
        }
       }
     ) { throwable: Throwable ->
      onScanningError(throwable)
      loadingLiveData.postValue(false)
     }
  loadingLiveData.postValue(true)
 }

 /**
  * deleteUnit and deleteBox do the same thing; both delegate to deleteSerial.
  */
 fun deleteUnit(partCode: String, unitSerial: String) {
  deleteSerial(partCode, unitSerial)
 }


 fun deleteBox(partCode: String, boxSerial: String) {
  deleteSerial(partCode, boxSerial)
 }

 /**
  * Matches parts by partName, trimmed and ignoring case. It removes top-level serials with an
  * equal serial, but units inside a box are not searched. The map is reposted even when nothing
  * matched.
  */
 fun deleteSerial(partCode: String, boxSerial: String) {
  scannedPartDataViewListLiveData.value?.let { serialsList ->
   serialsList.filter { it.value.partName.trim().equals(partCode.trim(), true) }.values.map {
    it.serialsList
   }.map {
    // it is a list of scanned serials
    it.removeAll { it.serial.trim().equals(boxSerial.trim(), true) }
   }
  }
  scannedPartDataViewListLiveData.postValue(scannedPartDataViewListLiveData.value)
 }

 /**
  * Clearing in place before posting a new empty map means anything still holding the old map also
  * sees it empty.
  */
 open fun clearSerials() {
  ScitexRepository.log("clearing scanned serials list triggered");
  // get from data store the current scanned list of parts
  val currentScannedItems = scannedPartDataViewListLiveData.value
  currentScannedItems?.clear()

  scannedPartDataViewListLiveData.postValue(mutableMapOf())
 }

 /**
  * Compares trimmed, case-insensitive serials against each scanned serial and against every unit
  * inside a scanned box; returns false when nothing is stored.
  */
 fun isAlreadyScanned(scannedSerial: String): Boolean {
  scannedPartDataViewListLiveData.value?.let { scannedItems ->
   val allScannedSerials = scannedItems.map { it.value.serialsList }.flatten()
   if (allScannedSerials.isNotEmpty()) {
    return allScannedSerials.any {
     if (it is ScitexSerialDataModel.BoxModel)
      it.serial.trim().equals(scannedSerial.trim(), true) ||
        it.unitsList.any {
         it.serial.trim().equals(scannedSerial.trim(), true)
        }
     else
      it.serial.trim().equals(scannedSerial.trim(), true)
    }
   }
  }
  return false
 }

 abstract fun isFullCycleCount(): Boolean

 abstract fun isValidIdentifyResponse(
   extractedSerial: String,
   scannedEntityList: List<ScitexPartConsumableEntities>
 ): Boolean

 abstract fun onSerialSuccessfullyScanned(
   scitexPartDataView: ScitexPartDataView,
   partSerialsList: List<ScitexSerialDataModel>
 )

 abstract fun onSerialSuccessfullyScannedFCC(scitexPartDataView: Map<ScitexPartDataView, List<ScitexSerialDataModel>>)

 abstract fun onScanningError(error: Throwable)

}
