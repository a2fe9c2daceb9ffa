/*
 * Drives the organization settings screen by sending each request to a service or data manager on
 * the io scheduler and publishing the results on the main thread into MutableLiveData fields that
 * the screen observes. Every subscription goes into one CompositeSubscription, so requestData can
 * drop pending work and start all five requests again, and onCleared can end them. Failures go
 * through onFailure, which ends the loading state and sets errorMsg. A successful logo upload or
 * delete posts a sticky OrganizationLogoChangedEvent.
 */
package com.hp.printosmobile.presentation.modules.orgsettings

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.OrganizationSummaryData
import com.hp.printosmobile.data.remote.models.PermissionsData
import com.hp.printosmobile.data.remote.models.RankingLeaderboardStatus
import com.hp.printosmobile.presentation.BusinessUnitManager
import com.hp.printosmobile.presentation.PermissionsManager
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationDataManager
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils
import com.hp.printosmobile.presentation.modules.invites.InviteUtils
import com.hp.printosmobile.presentation.modules.ranking.RankingDataManager
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * ViewModel for the organization settings screen.
 */

class OrganizationSettingsViewModel(application: Application): AndroidViewModel(application),
        InviteUtils.InviteObservable {

    val organizationStats: MutableLiveData<OrganizationStats> = MutableLiveData()
    val logoUrl: MutableLiveData<String> = MutableLiveData()
    val sitesCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Only the summary request and disableRankingLeaderboard drive this flag; the logo requests
     * use photoLoading instead.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val photoLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Cleared whenever setLoading(true) starts a request, and set by onFailure, which turns a
     * failure that is not an APIException into an UNEXPECTED one.
     */
    val errorMsg: MutableLiveData<APIException> = MutableLiveData()
    val invitesEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val editSiteEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val showRankingCard: MutableLiveData<Boolean> = MutableLiveData()
    val rankingLeaderboardEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds every request started here, so clearing or unsubscribing it stops every callback that
     * is still pending.
     */
    val compositeSubscription = CompositeSubscription()

    fun requestData() {
        // clear() unsubscribes pending requests but leaves the composite usable for the new ones
        // added below, unlike unsubscribe() in onCleared.
        compositeSubscription.clear()
        getOrganizationSummary()
        getOrganizationImageUrl()
        requestInvite()
        requestEditSite()
        requestRankingLeaderboard()
    }

    /**
     * Fetches device and user counts; a successful body goes to onSuccess, and a missing body, a
     * failed response or an error goes to onFailure.
     */
    fun getOrganizationSummary() {
        setLoading(true)
        val organizationService = PrintOSApplication.getApiServicesProvider().getOrganizationService()
        val subscription = organizationService.organizationSummaryData
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<Response<OrganizationSummaryData>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        HPLogger.d(TAG, "Error fetching organization summary data: " + e.message)
                        organizationStats.value = null
                        onFailure(e)
                    }

                    override fun onNext(response: Response<OrganizationSummaryData>?) {
                        if (response != null && response.isSuccessful) {
                            val data = response.body()
                            // onSuccess returns Unit, so the elvis branch runs only for a null
                            // body, and in that case organizationStats keeps its previous value.
                            data?.run {
                                val stats = OrganizationStats(numDevices, numUsers)
                                onSuccess(stats)
                            } ?: onFailure(null)
                        } else {
                            organizationStats.value = null
                            onFailure(null)
                        }
                    }

                })
        compositeSubscription.add(subscription)
    }

    /**
     * Deletes the organization logo; photoLoading is true until the response or error arrives.
     */
    fun deleteOrganizationImage() {
        photoLoading.value = true
        val service = PrintOSApplication.getApiServicesProvider().getOrganizationService()
        val subscription = service.deleteOrganizationImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Response<ResponseBody>>() {
                    override fun onCompleted() {
                        // nop
                    }

                    override fun onError(throwable: Throwable) {
                        photoLoading.value = false
                        onFailure(throwable)
                    }

                    override fun onNext(response: Response<ResponseBody>?) {
                        if (response != null && response.isSuccessful) {
                            // With logoUrl null, hasLogo() returns false until a later
                            // getOrganizationImageUrl finds a logo.
                            logoUrl.value = null
                            // Sticky, so a subscriber that registers after this post still
                            // receives the event.
                            OrganizationLogoChangedEvent().stickySelfPost()
                        } else { // error
                            onFailure(null)
                        }
                        photoLoading.value = false
                    }
                })
        compositeSubscription.add(subscription)
    }

    fun uploadProfileImage(imageUri: Uri) {
        // The file path is resolved and the multipart body is built on the calling thread, before
        // the request is subscribed.
        val imagePart = getImagePart(imageUri)
        val service = PrintOSApplication.getApiServicesProvider().getOrganizationService()
        photoLoading.value = true
        compositeSubscription.add(service.uploadOrganizationImage(imagePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Response<ResponseBody>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        photoLoading.value = false
                        onFailure(e)
                    }

                    override fun onNext(response: Response<ResponseBody>?) {
                        // It is cleared first, because on success getOrganizationImageUrl sets
                        // photoLoading to true again until the new URL arrives.
                        photoLoading.value = false
                        if (response != null && response.isSuccessful) {
                            // get new url
                            getOrganizationImageUrl()
                            OrganizationLogoChangedEvent().stickySelfPost()
                        } else {
                            onFailure(null)
                        }
                    }

                }))
    }

    /**
     * Wraps the file behind the content Uri as a multipart form part with field name "file", file
     * name "blob" and media type image/JPEG.
     */
    private fun getImagePart(imageUri: Uri): MultipartBody.Part {
        val imagePath = FileUtils.getRealPathFromURIPath(imageUri, PrintOSApplication.getAppContext())
        val imageFile = File(imagePath)
        val imageBody = imageFile.asRequestBody("image/JPEG".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(IMAGE_FILE_TAG, IMAGE_FILE_ATTACHMENT_NAME, imageBody)
    }

    /**
     * Starting a load also clears any earlier error, so the screen does not show a stale error
     * while a new request runs.
     */
    private fun setLoading(loading: Boolean) {
        this.loading.value = loading
        if (loading) {
            errorMsg.value = null
        }
    }

    /**
     * Errors here are silent: only photoLoading is reset, while logoUrl and errorMsg are left
     * unchanged.
     */
    fun getOrganizationImageUrl() {
        val service = PrintOSApplication.getApiServicesProvider().getOrganizationService()
        photoLoading.value = true
        compositeSubscription.add(service.organizationImageUrl
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Response<ResponseBody>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        photoLoading.value = false
                    }

                    override fun onNext(response: Response<ResponseBody>?) {
                        // The logo URL is the URL of the request that produced this response, so
                        // after a redirect it is the final location; the body is never read. A
                        // null or unsuccessful response leaves logoUrl null, so hasLogo() returns false.
                        logoUrl.value = if (response?.isSuccessful == true) response.raw().request.url.toString() else null
                        photoLoading.value = false
                    }
                }))
    }

    /**
     * Ends loading and publishes the error; a null or non-API throwable is published as
     * APIException of kind UNEXPECTED.
     */
    private fun onFailure(throwable: Throwable?) {
        setLoading(false)
        errorMsg.value = throwable as? APIException
                ?: APIException.create(APIException.Kind.UNEXPECTED)
    }

    private fun onSuccess(organizationStats: OrganizationStats) {
        setLoading(false)
        this.organizationStats.value = organizationStats
    }

    /**
     * Runs only for HP or PSP organizations; this object registers as an InviteUtils observer, so
     * updateInviteObserver is called back once the invites list has been retrieved.
     */
    fun requestInvite() {
        val isHPOrg = PrintOSPreferences.getInstance().isHPOrg
        val isPSPOrg = PrintOSPreferences.getInstance().isPSPOrganization
        if (isHPOrg || isPSPOrg) {
            InviteUtils.addObserver(this)
            InviteUtils.retrieveInvitesList()
        }
    }

    fun requestEditSite() {
        // In RxJava 1 the position of subscribeOn makes no difference, so the permission check
        // still runs on io and results still arrive on the main thread.
        compositeSubscription.add(SiteCreationDataManager.getEditPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onCompleted() {
                    }

                    // On error the edit action is disabled and the site count is cleared rather
                    // than kept stale.
                    override fun onError(e: Throwable) {
                        editSiteEnabled.value = false
                        sitesCount.value = null
                    }

                    // The emitted Boolean is not used; both values are read from
                    // SiteCreationObservableUtils when the result arrives.
                    override fun onNext(enabled: Boolean?) {
                        editSiteEnabled.value = SiteCreationObservableUtils.isEditSiteEnabled()
                        // A null site list gives a null count, the same as the error path.
                        sitesCount.value = SiteCreationObservableUtils.getSites()?.size
                    }
                }))
    }

    /**
     * When PSP ranking is disabled, nothing is requested and the ranking LiveData fields keep
     * whatever values they held.
     */
    fun requestRankingLeaderboard() {
        if (RankingDataManager.isPSPRankingEnabled()) {
            // Set at once from the locally held update permission, before the permissions request
            // returns.
            showRankingCard.value = PermissionsManager.getInstance().hasUpdatePermission()
            val service = PrintOSApplication.getApiServicesProvider().getMetaDataService()
            compositeSubscription.add(service.permissions.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Subscriber<Response<PermissionsData>>() {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            // Failures are only logged; they do not reach errorMsg, and
                            // rankingLeaderboardEnabled stays unchanged.
                            e.message?.let {
                                Log.d(TAG, it)
                            }
                        }

                        override fun onNext(permissionsDataResponse: Response<PermissionsData>) {
                            // True only when the response succeeded and its body reports ENABLED;
                            // for example, a successful response with a null body or a DISABLED
                            // status gives false.
                            rankingLeaderboardEnabled.value = permissionsDataResponse.isSuccessful
                                    && (permissionsDataResponse.body()?.rankingLeaderboardStatus == RankingLeaderboardStatus.ENABLED)
                        }
                    }))
        }
    }

    /**
     * Turns the ranking leaderboard off on the server and shows the main loading state while the
     * call runs.
     */
    fun disableRankingLeaderboard() {
        setLoading(true)
        compositeSubscription.add(RankingDataManager.disableRankingLeaderboard().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object: Subscriber<Response<Void>>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        setLoading(false)
                        onFailure(e)
                    }

                    override fun onNext(voidResponse: Response<Void>?) {
                        setLoading(false)
                        // A null or unsuccessful response is reported through onFailure, and the
                        // local state is left unchanged.
                        if (voidResponse == null || !voidResponse.isSuccessful) {
                            onFailure(null)
                            return
                        }
                        rankingLeaderboardEnabled.value = false
                        // The status held by PermissionsManager is also set to DISABLED, so it
                        // matches the server without a new permissions request.
                        PermissionsManager.getInstance().updateRankingLeaderboardStatus(RankingLeaderboardStatus.DISABLED)
                    }
                }))
    }

    /**
     * Called by InviteUtils; when it has no invites view model, invitesEnabled keeps its previous
     * value.
     */
    override fun updateInviteObserver() {
        val viewModel = InviteUtils.getInvitesViewModel()
        if (viewModel != null) {
            invitesEnabled.value = viewModel.canInvite()
        }
    }

    /**
     * Returns false when no business unit view model is loaded; otherwise it reports whether that
     * business unit has devices not assigned to a site.
     */
    fun showSiteWarningIcon(): Boolean {
        return BusinessUnitManager.getInstance().businessUnitViewModel?.let {
            SiteCreationObservableUtils.hasUnassignedDevices(it)
        } ?: false
    }

    /**
     * True if the organization has a logo uploaded
     */
    fun hasLogo(): Boolean {
        // A URL that is null or empty both count as no logo.
        return logoUrl.value?.isNotEmpty() == true
    }

    override fun onCleared() {
        super.onCleared()
        // unsubscribe() makes the composite unusable, which is acceptable here because the
        // ViewModel is being destroyed, and removing the observer stops InviteUtils from calling
        // back into it.
        compositeSubscription.unsubscribe()
        InviteUtils.removeObserver(this)
    }

    companion object {
        private val TAG = OrganizationSettingsViewModel::class.java.simpleName
        /**
         * Multipart form field name and file name sent with the uploaded logo.
         */
        private const val IMAGE_FILE_TAG = "file"
        private const val IMAGE_FILE_ATTACHMENT_NAME = "blob"
    }
}
