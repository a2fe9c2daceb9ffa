/*
 * Backs the Scitex part-details screen with LiveData that the view observes. Hiding a part runs an
 * Rx call through ScitexDataManager, then refreshes the shared inventory summary in
 * ScitexRepository, and reports success only after a fresh summary arrives and a delay has passed.
 * Edit permission is read once per loadPartDetails call through a MediatorLiveData source that
 * removes itself. categoryEnum and partCode must be set before handleInventorySummaryResult runs,
 * and failures from both paths reach isError as an APIException.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.presentation.modules.supplies.scitex.ScitexDataManager
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexInventorySummaryDataView
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import com.hp.printosmobilelib.core.communications.remote.APIException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ScitexPartDetailsMVVM(app: Application) : AndroidViewModel(app) {

    /**
     * Chooses which category list handleInventorySummaryResult searches; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var categoryEnum: ScitexCategoryTypesEnum
    /**
     * The part to find in the summary, matched after trimming and ignoring case; hidePart uses its
     * own partCode argument instead of this field.
     */
    lateinit var partCode: String

    val isLoading = MutableLiveData<Boolean>()
    val hasEditPermissionsLiveData = MediatorLiveData<Boolean>()
    val isHideSuccess = MutableLiveData<Boolean>()
    val isError = MediatorLiveData<APIException>()
    val isFailedToHidePart = MediatorLiveData<Boolean>()

    var partSummaryLiveData = MediatorLiveData<ScitexPartSummary>()

    /**
     * Sets isLoading at once. On success, isLoading is cleared and isHideSuccess is set only after
     * the refetched summary arrives and updatingDataDelay has passed; on failure, isLoading is
     * cleared and isFailedToHidePart is set.
     */
    fun hidePart(partCode: String, lifecycleOwner: LifecycleOwner) {
        ScitexDataManager.hidePart(partCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            // The cache is reset before it is fetched, so the refetched data no
                            // longer contains the hidden part.
                            ScitexRepository.getInstance().resetInventorySummary()
                            val scitexSummaryLiveData = ScitexRepository.getInstance().getInventorySummary()
                            // The shared LiveData still holds the summary from before the hide,
                            // and a new observer gets it at once; only later emissions count.
                            val staleSummary = scitexSummaryLiveData.value
                            // Every such emission schedules its own delayed post on a new
                            // single-thread executor, shut down so its thread ends after the post.
                            scitexSummaryLiveData.observe(lifecycleOwner, {
                                if (it == staleSummary) return@observe
                                val executor = Executors.newSingleThreadScheduledExecutor()
                                executor.schedule({
                                    isLoading.postValue(false)
                                    isHideSuccess.postValue(true)
                                }, ScitexRepository.getInstance().updatingDataDelay.toLong(), TimeUnit.MILLISECONDS)
                                executor.shutdown()
                            })

                        },
                        {
                            isLoading.postValue(false)
                            isFailedToHidePart.postValue(true)
                        })
        isLoading.postValue(true)
    }

    /**
     * Posts the user's edit permission to hasEditPermissionsLiveData, or an APIException to
     * isError; the source is removed after its first emission, so each call handles exactly one
     * result.
     */
    fun loadPartDetails() {
        val source = ScitexRepository.getInstance().hasUserEditPermission()

        hasEditPermissionsLiveData.addSource(source) { result ->
            result.onSuccess {
                hasEditPermissionsLiveData.postValue(it)
            }
            result.onFailure { e ->
                ScitexRepository.log("error while loading category details ${e.message}")
                // Failures that are not API errors are wrapped as an UNEXPECTED APIException, so
                // isError observers get a single type.
                val apiException: APIException = (e as? APIException)
                        ?: APIException.create(APIException.Kind.UNEXPECTED)
                isError.postValue(apiException)
            }
            hasEditPermissionsLiveData.removeSource(source)
        }

    }


    /**
     * A null result does nothing; a success posts the matching part, or null when no part matches,
     * and a failure posts to isError.
     */
    fun handleInventorySummaryResult(scitexInventorySummaryDataViewResult: Result<ScitexInventorySummaryDataView>?) {
        scitexInventorySummaryDataViewResult?.onSuccess {
            // Any other category, or a missing category model, gives an empty list, so
            // relevantPartSummary ends up null.
            val partSummaryList = when (categoryEnum) {
                ScitexCategoryTypesEnum.INK -> it.inksCategorySummaryModel?.partSummaryList
                ScitexCategoryTypesEnum.PRINTHEADS -> it.printheadsCategorySummaryModel?.partSummaryList
                ScitexCategoryTypesEnum.WWC -> it.wWCCategorySummaryModel?.partSummaryList
                else -> null
            } ?: emptyList()
            // For example, a stored code " ab12 " matches partCode "AB12"; if codes repeat, only
            // the first match is kept.
            val relevantPartSummary = partSummaryList.firstOrNull { ss ->
                ss.partCode.trim().equals(partCode.trim(), true)
            }
            partSummaryLiveData.postValue(relevantPartSummary)
        }

        scitexInventorySummaryDataViewResult?.onFailure { e ->
            ScitexRepository.log("error while loading category details ${e.message}")
            val apiException: APIException = (e as? APIException)
                    ?: APIException.create(APIException.Kind.UNEXPECTED)
            isError.postValue(apiException)
        }
    }
}
