/*
 * Backs a learning plan details screen. It holds the plan, its levels and the selected level's
 * content as LiveData, and runs enrollment, level loading and favorite toggling as repository Rx
 * calls that are observed on the main thread. enrollAndGetLevels decides whether to enroll first,
 * and getLevels then fills levels and selects the first one, which feeds levelList.
 * setLearningPlan must be called before onFavClicked, because that path dereferences the stored
 * plan with !!. Every subscription goes into one CompositeSubscription that is cleared in
 * onCleared.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningLevel
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdatedEventReceiver
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LearnWithHpLPDetailsViewModel(application: Application) : AndroidViewModel(application) {

    var animateEntry = true

    val loading = MutableLiveData<Boolean>()
    private val learningPlan = MutableLiveData<LearningPlan>()
    /**
     * Mirrors learningPlan.isFavorite each time the plan is set or reassigned; onSetFavSuccess
     * also writes it directly, because it changes the plan object without re-emitting it.
     */
    val isFav:MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(learningPlan) { value = it.isFavorite }
    }
    val favLoading = MutableLiveData<Boolean>().apply { value = false }


    val levels = MutableLiveData<List<LearningLevel>>()
    val selectedLevel = MutableLiveData<LearningLevel?>()
    /**
     * Follows selectedLevel, so an empty levels list or an out-of-range position emits null
     * content.
     */
    val levelList = MediatorLiveData<List<LearningContent>>().apply {
        addSource(selectedLevel) { value = it?.content }
    }

    fun setLearningPlan(learningPlan: LearningPlan) {
        this.learningPlan.value = learningPlan
    }

    val levelsException = MutableLiveData<APIException>()

    val contentUpdatedEventReceiver = OnLearningContentUpdatedEventReceiver()

    init {
        // Subscribed once for the life of the view model and destroyed in onCleared.
        contentUpdatedEventReceiver.subscribe()
    }

    fun startContentUpdatedEventReceiver() {
        // The first lambda applies the event to the current plan and reports whether it changed
        // it, and reports false when no plan has been set; the second re-emits the plan, which
        // also refreshes isFav.
        contentUpdatedEventReceiver.start({ event ->
            return@start learningPlan.value?.let {
                event.update(it)
            } ?: false
        }, {
            // reassign to notify observers
            learningPlan.value = learningPlan.value
        })
    }

    fun stopContentUpdatedEventReceiver() {
        contentUpdatedEventReceiver.stop()
    }

    override fun onCleared() {
        disposable.clear()
        contentUpdatedEventReceiver.destroy()
        super.onCleared()
    }


    fun enrollAndGetLevels(learningPlan: LearningPlan) {
        // A call made while a load is in progress is dropped, so only one enroll or fetch chain
        // runs at a time.
        if (loading.value == true) return
        loading.value = true
        // Clears any earlier error so observers do not show a stale failure during the new
        // attempt.
        levelsException.value = null

        // Enrollment is attempted if the premium lock is off, or the user's premium status is not
        // known to be false (null counts as allowed), or the plan is not premium. For example,
        // with the lock on, isPremiumUser false and a premium plan, levels are fetched without
        // enrolling.
        if (!PrintOSPreferences.getInstance().isPremiumLockEnabled || LearnWithHpRepository.isPremiumUser.get() != false || !learningPlan.isPremium) {

            if (!learningPlan.isEnrolled) {
                // The deep link request acts as the enrollment step: its string result is unused,
                // and only success or the error kind decides what happens next.
                disposable.add(LearnWithHpRepository.getContentDeepLink(learningPlan)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : Subscriber<String>() {
                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable?) {
                                HPLogger.d(TAG, "unable to enroll to LP to fetch levels  due to ${e?.message ?: "null"}")
                                // An INVALID error still goes on to fetch levels; any other error
                                // ends loading, and a non-API error is reported as UNEXPECTED.
                                if (e is APIException && e.kind == APIException.Kind.INVALID) {
                                    getLevels(learningPlan.id)
                                } else {
                                    levelsException.value = (e as? APIException) ?: APIException.create(APIException.Kind.UNEXPECTED)
                                    loading.value = false
                                }
                            }

                            override fun onNext(t: String?) {
                                HPLogger.d(TAG, "Successfully enrolled to LP")
                                getLevels(learningPlan.id)
                            }
                        }))
            } else {
                getLevels(learningPlan.id)
            }

        } else {
            getLevels(learningPlan.id)
        }
    }

    /**
     * loading stays true from enrollAndGetLevels until this request ends, and is reset on both
     * success and error.
     */
    private fun getLevels(lpCode: String) {
        disposable.add(LearnWithHpRepository.getLearningPlanLevels(lpCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<LearningPlan>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        HPLogger.d(TAG, "unable to fetch lp levels due to $e")
                        levelsException.value = (e as? APIException) ?: APIException.create(APIException.Kind.UNEXPECTED)
                        loading.value = false
                    }

                    override fun onNext(learningPlan: LearningPlan?) {
                        HPLogger.d(TAG, "Successfully fetch related lp levels")
                        // Uses the levels of the plan returned by the fetch, not the stored plan;
                        // a null result gives null levels and no selection.
                        setUpLevelsData(learningPlan?.levelsList)
                        loading.value = false
                    }
                }))
    }

    fun setUpLevelsData(levelsList: List<LearningLevel>?) {
        levels.value = levelsList
        // Selects the first level by default, or null when the list is empty.
        selectedLevel.value = levelsList?.getOrNull(0)
    }


    /**
     * Searches only the first level's content; returns null when there are no levels or no id
     * matches.
     */
    fun getDeepLinkCourse(courseId: String): LearningContent? {
        return levels.value?.firstOrNull()?.run {
            content.find { it.id == courseId }
        }
    }

    fun onLevelSelected(position: Int) {
        selectedLevel.value = levels.value?.getOrNull(position)
    }

    /**
     * Holds all Rx subscriptions; clearing it in onCleared unsubscribes requests that are still
     * running.
     */
    val disposable = CompositeSubscription()

    fun onFavClicked() {
        if (favLoading.value == true) return  // block during fav progress
        favLoading.value = true
        // The requested state is the opposite of the current one, with null treated as not
        // favorite, so null sends true.
        val isFav = !(isFav.value ?: false)

        Analytics.sendEvent(if (isFav) "add to favorites" else "remove from favorites", "learning plan")

        disposable.add(LearnWithHpRepository.setFav(learningPlan.value!!.id, "lp", isFav)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        onSetFavFail(e)
                    }

                    override fun onNext(t: Boolean?) {
                        // A false or null response is handled like an error.
                        if (t == true) {
                            onSetFavSuccess(isFav)
                        } else {
                            onSetFavFail(APIException.create(APIException.Kind.UNEXPECTED))
                        }
                    }
                }))
    }

    private fun onSetFavFail(e: Throwable?) {
        HPLogger.d(TAG, "unable to set learningPlan as fav($isFav) due to $e")
        val appContext = PrintOSApplication.getAppContext()
        // Uses the application context for the toast; a non-API error is shown as UNEXPECTED.
        HPUIUtils.displayToast(appContext, HPLocaleUtils.getSimpleErrorMsg(appContext, (e as? APIException)
                ?: APIException.create(APIException.Kind.UNEXPECTED)))
        favLoading.value = false
    }

    private fun onSetFavSuccess(isFav: Boolean) {
        HPLogger.d(TAG, "Successfully set course as fav($isFav)")
        this.isFav.value = isFav
        // Changes the plan object in place, so observers of learningPlan are not notified.
        learningPlan.value!!.isFavorite = isFav
        favLoading.value = false
    }

    companion object {
        private const val TAG = "LearnWithHpLPDetailsViewModel"
    }

}
