/*
 * Holds the state of a category details screen for supplies and exposes it as LiveData.
 * loadCategoryDetails forwards the repository's edit permission result.
 * handleInventorySummaryResult picks the part list for the chosen displayType, groups it by status
 * and posts the hidden parts, the empty flag and the end of loading. showItem unhides a part and
 * asks the repository to fetch the inventory again. Failures from each path are posted to
 * isErrorLiveData as an APIException, except a failed unhide, which posts the part code instead.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.categorydetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.presentation.modules.supplies.scitex.ScitexDataManager
import com.hp.printosmobile.presentation.modules.supplies.scitex.categorydetails.ScitexCategoryDetailsActivity.DisplayType
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexInventorySummaryDataView
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexPartStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobilelib.core.communications.remote.APIException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CategoryDetailsMVVM(app: Application) : AndroidViewModel(app) {

    /**
     * Must be set before handleInventorySummaryResult runs, or reading this lateinit field throws.
     */
    lateinit var displayType: DisplayType
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val noPartsAvailableLiveData = MutableLiveData<Boolean>()
    val isErrorLiveData: MediatorLiveData<APIException> = MediatorLiveData()
    /**
     * Carries the code of the part whose unhide request failed.
     */
    val isFailedToUnHidePart: MediatorLiveData<String> = MediatorLiveData()
    val hiddenPartsLiveData: MediatorLiveData<List<ScitexPartSummary>> = MediatorLiveData()
    var partsMapLiveData: MediatorLiveData<Map<ScitexPartStatusEnum, List<ScitexPartSummary>>> = MediatorLiveData()
    val hasEditPermissionLiveData: MediatorLiveData<Boolean> = MediatorLiveData()

    fun showItem(partCode: String) {
        ScitexDataManager.showPart(partCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({

                    Analytics.sendEvent("unhide item(success)")
                    // Reload the inventory so that the unhidden part shows up again.
                    ScitexRepository.getInstance().resetInventorySummary()
                    ScitexRepository.getInstance().getInventorySummary()
                }, { error ->
                    Analytics.sendEvent("unhide item(failed)")
                    isLoadingLiveData.postValue(false)
                    isFailedToUnHidePart.postValue(partCode)
                })
        // Loading is set here. The failure branch clears it, but the success branch does not;
        // handleInventorySummaryResult clears it when it gets a result.
        isLoadingLiveData.postValue(true)
    }

    fun loadCategoryDetails() {
        updateEditPermissionLiveData(ScitexRepository.getInstance().hasUserEditPermission())
    }

    /**
     * Updated the permission from the liveData provided by the repository.
     */
    private fun updateEditPermissionLiveData(hasUserEditPermission: LiveData<Result<Boolean>>) {
        // If the same LiveData was added before with another observer, addSource would throw.
        // Removing it first lets loadCategoryDetails be called again.
        hasEditPermissionLiveData.removeSource(hasUserEditPermission)
        hasEditPermissionLiveData.addSource(hasUserEditPermission) { result ->
            result?.onSuccess { hasPermission ->
                hasEditPermissionLiveData.postValue(hasPermission)
            }
            result?.onFailure {
                // Failures that are not an APIException are posted as the UNEXPECTED kind.
                val apiException = it as? APIException
                        ?: APIException.create(APIException.Kind.UNEXPECTED)
                isErrorLiveData.postValue(apiException)
            }
        }
    }

    fun handleInventorySummaryResult(result: Result<ScitexInventorySummaryDataView>?) {
        result?.onSuccess {
            val partSummaryList = when (displayType) {
                DisplayType.WWC -> {
                    it.wWCCategorySummaryModel?.partSummaryList ?: emptyList()
                }
                DisplayType.INKS -> {
                    it.inksCategorySummaryModel?.partSummaryList ?: emptyList()
                }
                DisplayType.PH -> {
                    it.printheadsCategorySummaryModel?.partSummaryList ?: emptyList()
                }
                // Unlike the other branches, this one has no empty list fallback.
                DisplayType.ALL_INVENTORY -> it.allInventory
            }

            // LinkedHashMap keeps statuses in the order they first appear. For example, parts [A
            // status X, B status Y, C status X] give {X: [A, C], Y: [B]}.
            var map = LinkedHashMap<ScitexPartStatusEnum, MutableList<ScitexPartSummary>>()

            for (part in partSummaryList) {
                map.getOrPut(part.partStatusEnum, { mutableListOf() })
                        .add(part)
            }

            // Hidden parts stay in the status map as well; they are only posted again as a
            // separate list.
            val hiddenParts = partSummaryList.filter { it.hide == true }
            hiddenPartsLiveData.postValue(hiddenParts)
            partsMapLiveData.postValue(map)

            // The screen counts as empty when there are no parts, or when every part is hidden.
            // For example, 3 parts with 3 hidden gives true.
            val isResultEmpty = (map.isEmpty() || hiddenParts.size == partSummaryList.size)
            noPartsAvailableLiveData.postValue(isResultEmpty)

            isLoadingLiveData.postValue(false)
        }
        result?.onFailure {
            val errorMessage = it.message
            ScitexRepository.log("error while loading category details " + errorMessage)
            // A null result skips both branches, so nothing is posted and loading stays as it was.
            val apiException = it as? APIException ?: APIException.create(APIException.Kind.UNEXPECTED)
            isErrorLiveData.postValue(apiException)
            isLoadingLiveData.postValue(false)
        }
    }
}
