/*
 * Backs a course details screen. It holds the selected course in LiveData, derives a favourite
 * flag from it, and runs three repository calls: related content, favourite toggle and course link
 * lookup. Each call subscribes on the IO scheduler and delivers on the main thread. Each call has
 * its own loading LiveData, so a repeat request is dropped while one is in flight. All
 * subscriptions go into one CompositeSubscription that onCleared clears. A content-update
 * receiver, started and stopped by the screen, applies outside update events to the current course
 * and re-emits it.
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
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdateEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdatedEventReceiver
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OpenCourseEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LearnWithHpCourseDetailsViewModel(application: Application) :
    AndroidViewModel(application) {

    val mainLoading = MutableLiveData<Boolean>()

    private val learningCourse = MutableLiveData<LearningCourse>()
    /**
     * Follows the course's isFavorite each time learningCourse emits. It is also written directly
     * after a successful toggle, and onSetFavSuccess copies the new flag into the course object so
     * a later re-emission of the course gives the same value.
     */
    val isFav = MediatorLiveData<Boolean>().apply {
        addSource(learningCourse) { value ->
            setValue(value.isFavorite)
        }
    }
    val favLoading = MutableLiveData<Boolean>().apply { value = false }


    val relatedContentList = MutableLiveData<List<LearningContent>?>()
    val relatedContentError = MutableLiveData<APIException?>()
    val relatedContentLoading = MutableLiveData<Boolean>()


    /**
     * The receiver is subscribed once at construction and destroyed in onCleared, while start and
     * stop only control delivery between those points.
     */
    val contentUpdatedEventReceiver = OnLearningContentUpdatedEventReceiver().apply { subscribe() }
    val disposable: CompositeSubscription = CompositeSubscription()

    var animateEntry = true

    fun setCourse(learningCourse: LearningCourse) {
        this.learningCourse.value = learningCourse
        // Setting isFav directly gives observers the value at once, because a MediatorLiveData
        // only listens to its sources while it has an active observer itself.
        isFav.value = learningCourse.isFavorite
    }

    override fun onCleared() {
        disposable.clear()
        contentUpdatedEventReceiver.destroy()
        super.onCleared()
    }

    fun getRelatedCourses(courseCode: String) {
        if (relatedContentLoading.value == true) return // ignore, already in progress..
        relatedContentLoading.value = true
        // Any old error is cleared before the new request, so observers do not see a stale error
        // next to the new loading state.
        relatedContentError.value = null

        disposable.add(
            LearnWithHpRepository.getCourseRelatedContent(courseCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<List<LearningContent>>() {
                    override fun onNext(relatedCourses: List<LearningContent>) {
                        HPLogger.d(TAG, "Successfully fetch related content")
                        relatedContentList.value = relatedCourses
                        relatedContentLoading.value = false
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        HPLogger.d(TAG, "unable to fetch related courses due to $e")
                        // Errors that are not APIException are mapped to UNEXPECTED, so observers
                        // always get an APIException type.
                        relatedContentError.value =
                            (e as? APIException) ?: APIException.create(APIException.Kind.UNEXPECTED)
                        relatedContentLoading.value = false
                    }
                })
        )
    }

    fun onFavClicked() {
        if (favLoading.value == true) return // ignore, already in progress..
        favLoading.value = true
        // A null favourite state counts as false, so a click on an unknown state adds the course
        // to favourites.
        val newFav = !(isFav.value ?: false)

        Analytics.sendEvent(
            if (newFav) "add to favorites" else "remove from favorites",
            "course"
        )

        // Needs setCourse to have been called first, since the course id is read with a non-null
        // assertion.
        disposable.add(
            LearnWithHpRepository.setFav(learningCourse.value!!.id, "course", newFav)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onNext(success: Boolean?) {
                        // A false or null result takes the same path as an error, so isFav keeps
                        // its old value.
                        if (success == true) onSetFavSuccess(newFav)
                        else onSetFavFail(APIException.create(APIException.Kind.UNEXPECTED))
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        onSetFavFail(e)
                    }
                })
        )

    }

    private fun onSetFavFail(e: Throwable?) {
        HPLogger.d(TAG, "unable to set course as fav($isFav) due to $e")
        val context = PrintOSApplication.getAppContext()
        HPUIUtils.displayToast(
            context,
            HPLocaleUtils.getSimpleErrorMsg(
                context,
                (e as? APIException) ?: APIException.create(APIException.Kind.UNEXPECTED)
            )
        )
        // Only the loading flag is reset here; isFav was never changed ahead of the result, so
        // nothing needs to be rolled back.
        favLoading.value = false
    }

    private fun onSetFavSuccess(isFav: Boolean) {
        HPLogger.d(TAG, "Successfully set course as fav($isFav)")
        this.isFav.value = isFav
        learningCourse.value!!.isFavorite = isFav
        favLoading.value = false
    }

    fun startContentUpdatedEventReceiver() {
        // The first lambda applies the event to the current course and yields false when no course
        // is set. The second lambda assigns the same course object again, so learningCourse
        // observers, including isFav, re-run with the changed object.
        contentUpdatedEventReceiver.start(
            { updateEvent ->
                learningCourse.value?.let { updateEvent.update(it) } ?: false
            },
            {
                learningCourse.value = learningCourse.value
            })
    }

    fun stopContentUpdatedEventReceiver() {
        contentUpdatedEventReceiver.stop()
    }

    fun openCourse() {
        if (mainLoading.value == true) return
        // With no course there is nothing to open, and it returns before mainLoading is set, so no
        // spinner is left on.
        val currCourse = learningCourse.value ?: return
        mainLoading.value = true

        disposable.add(
            LearnWithHpRepository.getContentDeepLink(currCourse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<String?>() {
                    override fun onNext(courseLink: String?) {
                        // A null link goes to the failure path. Since RuntimeException is not an
                        // APIException, the toast shows the generic unexpected-error message.
                        if (courseLink == null) onOpenCourseFailed(RuntimeException("Url is empty"))
                        else proceedToOpenCourse(courseLink)
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        onOpenCourseFailed(e)
                    }
                })
        )
    }

    fun shouldShowPremiumCoursePopup(): Boolean {
        // The popup is shown only when the premium lock is on, a course is set, the course is
        // premium and isPremiumUser is exactly false. For example, a null isPremiumUser gives no
        // popup.
        if (!PrintOSPreferences.getInstance().isPremiumLockEnabled) return false
        val course = learningCourse.value ?: return false
        val isCoursePremium = course.isPremium
        val userHasPremiumAccess = LearnWithHpRepository.isPremiumUser.get()
        return isCoursePremium && userHasPremiumAccess == false
    }

    private fun onOpenCourseFailed(e: Throwable?) {
        HPLogger.d(TAG, "unable to get courseLink due to $e")
        val context = PrintOSApplication.getAppContext()
        HPUIUtils.displayToast(
            context,
            HPLocaleUtils.getSimpleErrorMsg(
                context,
                (e as? APIException) ?: APIException.create(APIException.Kind.UNEXPECTED)
            )
        )
        mainLoading.value = false
    }


    private fun proceedToOpenCourse(courseLink: String) {
        HPLogger.d(TAG, "Successfully fetched course link")
        // A course that is not yet enrolled is marked ENROLLED and its enrolment is broadcast, so
        // the related event receivers can update. Already-enrolled courses skip this step.
        if (!learningCourse.value!!.status.isEnrolled) {
            learningCourse.value!!.status = LearningContent.Status.ENROLLED
            OnLearningContentUpdateEvent.onContentEnrolledEvent(learningCourse.value!!.id)
        }
        // Navigation goes out as a posted event rather than through LiveData. mainLoading is reset
        // only after the event is posted.
        OpenCourseEvent(courseLink).selfPost()
        mainLoading.value = false
    }


    companion object {
        private const val TAG = "LearnWithHpCourseDetailsViewModel"
    }
}
