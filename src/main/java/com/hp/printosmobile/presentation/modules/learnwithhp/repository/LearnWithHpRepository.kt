/*
 * Keeps the learning material and certifications for the app in one singleton, with state in
 * AtomicReference fields and LiveData for the screens. A material refresh compares the current
 * organization, business unit and language with the last values seen, resolves the HP region, and
 * hands those flags to materialFlatMapper. That chain serves the in-memory model or shows the disk
 * cache while it requests fresh data from the learn host. Two models are kept: the one last
 * fetched from the API and the one on screen, and displayNewData copies the first into the second.
 * Certifications use their own subscription, cache and change tracking. LiveData values are set on
 * the main thread, so callers on other threads go through a main-looper Handler.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningCourseData
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningDeepLinkData
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningFavRequestBody
import com.hp.printosmobile.data.remote.models.learnwithhp.LearningPlanData
import com.hp.printosmobile.data.remote.models.learnwithhp.UserRoleDetailsData
import com.hp.printosmobile.presentation.BusinessUnitManager
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearnWithHpDataModel
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCertification
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningDevice
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningContentUpdateEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.events.ReturnToLearnHomeEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearningJourney
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum
import com.hp.printosmobilelib.core.communications.remote.APIException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.comparisons.then
import retrofit2.Response
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

object LearnWithHpRepository {

    /**
     * Class simple name, visible inside the module for use as a log tag.
     */
    internal val TAG = LearnWithHpRepository::class.simpleName

    /**
     * Milliseconds displayNewData waits before it changes the data state after showing new data.
     */
    private const val DATA_UP_TO_DATE_DELAY: Long = 500

    /**
     * Last organization, business unit and language seen by a material refresh; each refresh swaps
     * in the current value and compares it with the old one.
     */
    private val orgId = AtomicReference<String>()
    private val buEnum = AtomicReference(BusinessUnitEnum.UNKNOWN)
    internal val siteId = AtomicReference<String>()
    internal val region = AtomicReference<String>()
    private val lang = AtomicReference<String>()
    var isPremiumUser = AtomicReference<Boolean>()
    /**
     * Zero until set, so the first refresh always counts the cache as older than one hour.
     */
    internal val fetchTimeStamp = AtomicReference(0L)
    /**
     * Newest model from the network; displayedDataModel is what the UI shows, and the two differ
     * until displayNewData runs.
     */
    internal val apiFetchedDataModel = AtomicReference<LearnWithHpDataModel>()
    private val displayedDataModel = AtomicReference<LearnWithHpDataModel?>()

    /**
     * Each mutable LiveData is written only inside the module; the public property exposes it
     * read-only.
     */
    internal val mutableLearnWithHpMaterial = MutableLiveData<LearnWithHpDataModel?>()
    val learnWithHpMaterial: LiveData<LearnWithHpDataModel?> = mutableLearnWithHpMaterial

    internal val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    internal val mutableException = MutableLiveData<Exception?>()
    val exception: LiveData<Exception?> = mutableException

    /**
     * Drives the cache and up-to-date notices; null means no notice.
     */
    internal val mutableDataState = MutableLiveData<DataState?>()
    val dataState: LiveData<DataState?> = mutableDataState

    /**
     * Holds the running material fetch so that a new refresh can cancel it.
     */
    private val contentCompositeSubscription = CompositeSubscription()

// ----------------------------------------------------------------
// Certification

    internal val certificationDataModel = AtomicReference<List<LearningCertification>?>()

    /**
     * Certification state mirrors the material state but has its own loading and error LiveData.
     */
    internal val mutableLearnWithHpCertification = MutableLiveData<List<LearningCertification>?>()
    val learnWithHpCertification: LiveData<List<LearningCertification>?> =
            mutableLearnWithHpCertification

    internal val mutableCertificationLoading = MutableLiveData<Boolean>()
    val certificationLoading: LiveData<Boolean> = mutableCertificationLoading

    internal val mutableCertificationException = MutableLiveData<APIException?>()
    val certificationException: LiveData<APIException?> = mutableCertificationException

    private val certificationFetchTimeStamp = AtomicReference(0L)

    /**
     * Organization and business unit last seen by a certification refresh, kept apart from orgId
     * and buEnum.
     */
    private val certificationOrgId = AtomicReference<String>()
    private val certificationBuEnum = AtomicReference(BusinessUnitEnum.UNKNOWN)

    private val certificationCompositeSubscription = CompositeSubscription()

    // ----------------------------------------------------------------

    fun invalidateCacheAndFetchLearnWithHpMaterial() {
        // A refresh that is already loading is not started again. The spinner is shown only while
        // nothing is displayed, so a refresh over existing data runs without a spinner.
        if (mutableLoading.value == true) {
            return
        }

        if (mutableLearnWithHpMaterial.value == null) {
            mutableLoading.value = true
        }
        mutableException.value = null

        // Unsubscribes any earlier fetch, so a late result from it cannot overwrite this one.
        contentCompositeSubscription.clear()

        // Cache age in ms; with fetchTimeStamp at 0 the age is the whole epoch time, so the cache
        // is always expired.
        val ts = System.currentTimeMillis() - (fetchTimeStamp.get() ?: 0L)
        val cacheExpired = ts > TimeUnit.HOURS.toMillis(1)

        // getAndSet stores the new language and compares it with the old one in one step. The
        // first call sees null as the old value and counts as a change.
        val languageChanged = PrintOSPreferences.getInstance().language.let {
            lang.getAndSet(it) != it
        }

        // A missing or empty organization id counts as a change, as does any id that differs from
        // the last one.
        val orgIdChanged = PrintOSPreferences.getInstance().selectedOrganization?.organizationId.let {
            val newValue = it
            val previousValue = orgId.getAndSet(it)
            newValue.isNullOrEmpty() || newValue != previousValue
        }

        // Read as (newValue == previousValue) == false, so a differing unit counts as a change.
        // Null or UNKNOWN also counts as a change.
        val businessUnitChanged = BusinessUnitManager.getInstance().businessUnitViewModel?.businessUnit.let {
            val newValue = it
            val previousValue = buEnum.getAndSet(it)
            newValue == null
                    || newValue == BusinessUnitEnum.UNKNOWN
                    || newValue == previousValue == false
        }

        // The work runs on the io scheduler and results arrive on the main thread, where
        // materialSubscriber may set LiveData.
        contentCompositeSubscription.add(
                fetchHpRegion().flatMap(
                    materialFlatMapper(languageChanged, orgIdChanged, businessUnitChanged, cacheExpired)
                )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(materialSubscriber())
        )
    }

    /**
     * Clears any cache or up-to-date notice unconditionally.
     */
    fun resetDataState() {
        mutableDataState.value = null
    }

    /**
     * Clears only the cache notice, leaving NEW_DATA_AVAILABLE and UP_TO_DATE in place.
     */
    fun dismissCachedSnackBar() {
        if (mutableDataState.value == DataState.CACHE_DISPLAYED) {
            mutableDataState.value = null
        }
    }

    /**
     * Drops both in-memory models so that the next fetchLearnWithHpMaterial call skips the memory
     * cache.
     */
    internal fun resetData() {
        apiFetchedDataModel.set(null)
        displayedDataModel.set(null)
        // The references are cleared at once, but LiveData setValue must run on the main thread,
        // so the observable state changes only when the post runs. This lets the method be called
        // from a background thread. It goes to the front of the queue: the fetch that follows
        // delivers its data through the main-thread drain that observeOn queued when the fetch was
        // subscribed, and that drain may still be waiting when the data arrives.
        Handler(Looper.getMainLooper()).postAtFrontOfQueue {
            // Sets loading to true, which also stops invalidateCacheAndFetchLearnWithHpMaterial
            // from starting while this state holds.
            mutableLearnWithHpMaterial.value = null
            mutableDataState.value = null
            mutableLoading.value = true
        }
    }

    /**
     * Copies the API model onto the screen and sends a sticky event to return to the learning
     * home.
     */
    fun displayNewData(silent: Boolean = false) {
        onDataReceived(apiFetchedDataModel.get())
        ReturnToLearnHomeEvent().stickySelfPost()
        // The state changes after DATA_UP_TO_DATE_DELAY so that the new data is laid out first. In
        // silent mode the notice is cleared, otherwise UP_TO_DATE is set.
        if (silent) {
            Handler(Looper.getMainLooper()).postDelayed({
                mutableDataState.value = null
            }, DATA_UP_TO_DATE_DELAY)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                mutableDataState.value = DataState.UP_TO_DATE
            }, DATA_UP_TO_DATE_DELAY)
        }
    }

    /**
     * Must run on the main thread, since it calls setValue on LiveData. It also records the model
     * as displayed, which the lookups below read.
     */
    internal fun onDataReceived(dataModel: LearnWithHpDataModel?) {
        mutableException.value = null
        mutableLearnWithHpMaterial.value = dataModel
        displayedDataModel.set(dataModel)
        mutableLoading.value = false
    }

    /**
     * Wraps the stored region in an Observable; hpRegionMapper decides what is emitted.
     */
    private fun fetchHpRegion(): Observable<String> {
        return Observable.just(PrintOSPreferences.getInstance().userHpRegion).flatMap(hpRegionMapper())
    }

    class NoRegionFoundException : RuntimeException("No region found")

    /**
     * Chooses a source in order: the in-memory API model, then the disk cache, then the network.
     */
    internal fun fetchLearnWithHpMaterial(): Observable<LearnWithHpDataModel> {
        // Return cached.
        apiFetchedDataModel.get()?.let {
            return Observable.just(it)
        }

        // Display disk cache.
        val learnWithHpCacheKey = learnWithHpCacheKey()
        /**
         * The disk cache is keyed by region, language, organization and business unit, so it
         * matches only data stored under the same four values.
         */
        val learnWithCachedData = PrintOSPreferences.getInstance().getCacheLearnWithHpData(learnWithHpCacheKey)
        /**
         * The cache is shown only if it differs from what is on screen. It is posted because this
         * may run on the io thread.
         */
        if (null != learnWithCachedData && learnWithCachedData != mutableLearnWithHpMaterial.value) {
            Handler(Looper.getMainLooper()).post {
                onDataReceived(learnWithCachedData)
                mutableDataState.value = DataState.CACHE_DISPLAYED
            }
        }

        // Data not cached, fetch from the Learn web app
        return getPermissionData(getBaseUrl()).flatMap(permissionFlatMapper()).map(learnWithHpModelMapper())
    }

    /**
     * Writes courses and plans to preferences under the key built from the current region,
     * language, organization and unit.
     */
    internal fun cacheData(learningCourses: List<LearningCourseData>?, learningPlans: List<LearningPlanData>?) {
        PrintOSPreferences.getInstance().cacheLearnWithHpData(
                learningCourses,
                learningPlans,
                learnWithHpCacheKey()
        )
    }

    /**
     * Joins the four values with no separator, using an empty string for null. For example, region
     * EU, language en, organization 42 and INDIGO_PRESS give "EUen42INDIGO_PRESS".
     */
    private fun learnWithHpCacheKey() = "${region.get() ?: ""}${lang.get() ?: ""}${orgId.get()
            ?: ""}${buEnum.get()?.name ?: ""}"

    internal fun getBaseUrl() =
            PrintOSPreferences.getInstance().serverUrl.replace("https://", "https://learn.")

    private fun getPermissionData(baseUrl: String): Observable<UserRoleDetailsData> {
        return PrintOSApplication.getApiServicesProvider().learnWithHpService.getPermissionData(
                    "$baseUrl/mobileapi/mobile/GetUserRoleDetails"
        ).map(userRoleMapper())
    }

    /**
     * Reads region, language and business unit when called, so it sends whatever the latest
     * refresh stored.
     */
    internal fun getLearningCourses(baseUrl: String): Observable<List<LearningCourseData>> {
        return PrintOSApplication.getApiServicesProvider().learnWithHpService.getAllCourses(
            "$baseUrl/mobileapi/mobile/GetAllCoursesStatus",
                region.get(),
                lang.get(),
                toFamily(buEnum.get())

        ).map(coursesMapper())
    }

    internal fun getLearningPlans(baseUrl: String): Observable<List<LearningPlanData>> {
        return PrintOSApplication.getApiServicesProvider().learnWithHpService.getAllLearningPlans(
                "$baseUrl/mobileapi/mobile/GetAllLearningPlanStatus",
                region.get(),
                lang.get(),
                toFamily(buEnum.get())
        ).map(learningPlansMapper())
    }

    /**
     * Searches only the displayed model and matches the device name against id. Returns null when
     * nothing is displayed or nothing matches.
     */
    fun getLearningDeviceBy(id: String): LearningDevice? {
        return displayedDataModel.get()?.learningDevices?.firstOrNull {
            it.name == id
        }
    }

    /**
     * Five business units map to a product family name; every other unit, and null, gives null.
     */
    private fun toFamily(businessUnit: BusinessUnitEnum?) = when (businessUnit) {
        BusinessUnitEnum.IHPS_PRESS -> "PWP"
        BusinessUnitEnum.INDIGO_PRESS -> "Indigo"
        BusinessUnitEnum.LATEX_PRINTER -> "Latex"
        BusinessUnitEnum.SCITEX_PRESS -> "Scitex"
        BusinessUnitEnum.SCODIX -> "Scodix"
        null -> null
        else -> null
    }

    // Course API call
    fun getCourseDataById(courseId: String): Observable<LearningCourse> {
        // Uses the same endpoint as getCourseRelatedContent; only the mapper differs.
        return PrintOSApplication.getApiServicesProvider().learnWithHpService.getCourseRelatedContent(
            "${getBaseUrl()}/mobileapi/mobile/GetCourseDetailsByCourseId",
            courseId
        ).map(courseMapper())
    }

    // Learning Plan API call
    fun getLPDataById(lpId: String): Observable<LearningPlan> {
        // Enrolls in the learning plan first; lpDataFlatMapper then builds the plan from the
        // enroll response.
        return enrollToContent(lpId, LearningContent.CourseType.LEARNING_PLAN)
                .flatMap(lpDataFlatMapper(lpId))
    }

    /**
     * Errors from the plan request go to lpApiErrorHandler instead of ending the stream.
     */
    private fun getLPDataByIdApiCall(lpId: String) =
            PrintOSApplication.getApiServicesProvider().learnWithHpService.getLearningPlanById(
                "${getBaseUrl()}/mobileapi/mobile/GetLearningPlanDetailsById",
                lpId
            ).onErrorResumeNext(lpApiErrorHandler(lpId))

    // Get Course details API call
    fun getCourseRelatedContent(courseCode: String): Observable<List<LearningContent>> {
        return PrintOSApplication.getApiServicesProvider().learnWithHpService.getCourseRelatedContent(
            "${getBaseUrl()}/mobileapi/mobile/GetCourseDetailsByCourseId",
            courseCode
        ).map(courseContentMapper(courseCode))
    }

    /**
     * Loads plan details without enrolling, unlike getLPDataById.
     */
    fun getLearningPlanLevels(learningPlanId: String): Observable<LearningPlan> {
        return getLPDataByIdApiCall(learningPlanId).map(learningPlanLevelsMapper(learningPlanId))
    }

    /**
     * Both branches emit Response<LearningDeepLinkData>, so one mapper turns either into a link
     * string. Content not yet enrolled gets its link from the enroll response.
     */
    fun getContentDeepLink(learningContent: LearningContent): Observable<String?> {
        return (
            if (learningContent.isEnrolled) {
                // If the deep-link request fails, deepLinkErrorHandler supplies the fallback.
                getContentDeepLinkApiCall(learningContent.id).onErrorResumeNext(
                    deepLinkErrorHandler(
                        learningContent
                    )
                )
            } else {
                enrollToContent(learningContent.id, learningContent.courseType)
            }
        ).map(deepLinkStringMapper())
    }

    internal fun getContentDeepLinkApiCall(id: String): Observable<Response<LearningDeepLinkData>> {
        return PrintOSApplication.getApiServicesProvider().learnWithHpService.getDeepLink(
            "${getBaseUrl()}/mobileapi/mobile/GetCourseDeepLink",
            id
        )
    }

    // Enroll API call
    internal fun enrollToContent(id: String, type: LearningContent.CourseType): Observable<Response<LearningDeepLinkData>> {
        // Sends "lp" for learning plans and "course" for every other type. Failures go to
        // enrollErrorHandler before the response is mapped.
        return PrintOSApplication.getApiServicesProvider().learnWithHpService.enroll(
            "${getBaseUrl()}/mobileapi/mobile/EnrollCourseorLP",
            if (type == LearningContent.CourseType.LEARNING_PLAN) "lp" else "course",
            id
        ).onErrorResumeNext(
                enrollErrorHandler(type, id)
        ).map(
                enrollResponseMapper(id)
        )
    }

    /**
     * Returns a subject that the request reports through setFavSubscriber. A PublishSubject
     * replays nothing, so a caller must subscribe before the result arrives.
     */
    fun setFav(id: String, type: String, isFav: Boolean) =
            PublishSubject.create<Boolean>().apply {
                PrintOSApplication.getApiServicesProvider().learnWithHpService.setFavorite(
                    "${getBaseUrl()}/mobileapi/mobile/AddOrRemoveFavourite",
                    LearningFavRequestBody().also {
                        // id must be a decimal integer; otherwise toInt throws before the request
                        // starts.
                        it.doceboLpOrCourseId = id.toInt()
                        it.isFavourite = isFav
                        it.lpCourseType = type
                    }
                ).map(setFavMapper(id, isFav))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(setFavSubscriber(this))
            }

    /**
     * Applies the event to displayed content and returns the first item that update reports as
     * changed. Returns null when nothing matches or nothing is displayed.
     */
    fun onLearningContentUpdatedEventReceived(event: OnLearningContentUpdateEvent): LearningContent? =
            displayedDataModel.get()?.learningContent?.let {
                for (i in it) {
                    if (event.update(i)) {
                        // The return leaves the whole function, since let is inline, so no later
                        // item is updated.
                        return i
                    }
                }
                null
            }

    /**
     * Reads the LiveData value, so it should run on the main thread. Journeys with no items are
     * left out of the map, and one item can count in several journeys.
     */
    fun getLearningJourneyDataSummary(): Map<LearningJourney, Int>? {
        return learnWithHpMaterial.value?.learningContent?.let { contents ->
            mutableMapOf<LearningJourney, Int>().apply {
                // Count contents per learning journey
                contents.forEach {
                    // For example, one favorite completed item and one recommended in-progress
                    // item give FAVORITE 1, COMPLETED 1, RECOMMENDED 1 and IN_PROGRESS 1.
                    if (it.isFavorite) {
                        put(LearningJourney.FAVORITE, (get(LearningJourney.FAVORITE) ?: 0) + 1)
                    }
                    if (it.isRecommended) {
                        put(LearningJourney.RECOMMENDED, (get(LearningJourney.RECOMMENDED) ?: 0) + 1)
                    }
                    if (it.status == LearningContent.Status.COMPLETED) {
                        put(LearningJourney.COMPLETED, (get(LearningJourney.COMPLETED) ?: 0) + 1)
                    }
                    if (it.status == LearningContent.Status.IN_PROGRESS) {
                        put(LearningJourney.IN_PROGRESS, (get(LearningJourney.IN_PROGRESS) ?: 0) + 1)
                    }
                }
            }
        }
    }

    /**
     * Filters the shown content by the chosen journey; a journey not handled here gives an empty
     * list.
     */
    fun getLearningJourneyContent(learningJourney: LearningJourney): List<LearningContent>? {
        return learnWithHpMaterial.value?.learningContent?.let { contents ->
            mutableListOf<LearningContent>().apply {
                contents.forEach { content ->
                    when (learningJourney) {
                        // The result is sorted by learningJourneyComparator, and items that
                        // compare equal are then ordered by alphanumeric name.
                        LearningJourney.IN_PROGRESS -> if (content.status == LearningContent.Status.IN_PROGRESS) add(content)
                        LearningJourney.COMPLETED -> if (content.status == LearningContent.Status.COMPLETED) add(content)
                        LearningJourney.RECOMMENDED -> if (content.isRecommended) add(content)
                        LearningJourney.FAVORITE -> if (content.isFavorite) add(content)
                        else -> {}
                    }
                }
            }.sortedWith(learningJourneyComparator() then LearningContent.learningContentAlphaNumericNameComparator)
        }
    }

    /**
     * Unlike the material refresh, this always clears the shown certifications and shows loading
     * before it fetches.
     */
    fun invalidateCacheAndFetchLearnCertifications() {
        mutableCertificationLoading.value = true
        mutableCertificationException.value = null
        mutableLearnWithHpCertification.value = null

        certificationCompositeSubscription.clear()

        // Drops the cached certifications once they are older than one hour. A timestamp of 0
        // always counts as expired.
        if (System.currentTimeMillis() - (certificationFetchTimeStamp.get() ?: 0L) > TimeUnit.HOURS.toMillis(1)) {
            certificationDataModel.set(null)
        }

        // Certifications track organization and business unit separately from the material
        // fetch, so a change seen here is still seen by the material fetch.
        PrintOSPreferences.getInstance().selectedOrganization?.organizationId.let {
            val newValue = it
            val previousValue = certificationOrgId.getAndSet(it)
            // Read as (newValue != previousValue) == true; a missing, empty or changed
            // organization drops the cache.
            if (newValue.isNullOrEmpty() || newValue != previousValue == true) {
                certificationDataModel.set(null)
            }
        }

        BusinessUnitManager.getInstance().businessUnitViewModel?.businessUnit.let {
            val newValue = it
            val previousValue = certificationBuEnum.getAndSet(it)
            // A null, UNKNOWN or changed business unit also drops the cache.
            if (newValue == null
                    || newValue == BusinessUnitEnum.UNKNOWN
                    || newValue != previousValue == true) {
                certificationDataModel.set(null)
            }
        }

        // add returns Unit, so this function returns nothing.
        return certificationCompositeSubscription.add(
                fetchCertifications()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(certificationsSubscriber())
        )
    }

    /**
     * Uses the cached certifications when present, otherwise requests them from the learn host.
     */
    private fun fetchCertifications() =
        certificationDataModel.get()?.let {
            Observable.just(it)
        } ?: PrintOSApplication.getApiServicesProvider().learnWithHpService.getCertification(
            "${getBaseUrl()}/mobileapi/mobile/GetUserCertifications"
        ).map(certificationsMapper())

    /**
     * Sorts the displayed content by allContentComparator, then by name, and gives an empty list
     * when nothing is shown.
     */
    fun getAllLearningContent(): List<LearningContent> {
        return displayedDataModel.get()?.learningContent?.sortedWith(
                allContentComparator() then
                        LearningContent.learningContentAlphaNumericNameComparator)
                ?: listOf()
    }

    /**
     * Resets both models, the certification cache and the tracked values for a fresh start. The
     * certification organization and unit references are left as they are.
     */
    fun clearCached() {
        apiFetchedDataModel.set(null)
        displayedDataModel.set(null)
        certificationDataModel.set(null)

        // With these values null and the timestamp at 0, the next refresh sees every value as
        // changed and the cache as expired.
        orgId.set(null)
        buEnum.set(null)
        siteId.set(null)
        region.set(null)
        lang.set(null)
        fetchTimeStamp.set(0L)

        // A plain post, so LiveData changes run after work already queued on the main thread.
        Handler(Looper.getMainLooper()).post {
            mutableLearnWithHpMaterial.value = null
            mutableLoading.value = false
            mutableException.value = null
            mutableDataState.value = null
        }
    }

    /**
     * Kept in mutableDataState; null means no notice is shown.
     */
    enum class DataState {
        CACHE_DISPLAYED, // The cache is being displayed immediately
        NEW_DATA_AVAILABLE, // New data is available but not displayed
        UP_TO_DATE // Displayed data is up to date
    }
}
