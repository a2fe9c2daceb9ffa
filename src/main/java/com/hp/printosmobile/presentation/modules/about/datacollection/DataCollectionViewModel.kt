/*
 * Backs the privacy/data-collection consent screen: it publishes the localized consent HTML, loads
 * the current consent values and records the user's choice. A choice sets the three consent
 * fields, which are the shared state read whenever a consent record is built. For an authenticated
 * user, the user is fetched, its marketing flags are updated and the user is saved. Then
 * setMobileAnalyticsConsent adds a device record to the remote preferences, and onConsentCompleted
 * saves it locally, starts the SDKs and publishes dataCollectionAccepted. Rx work started here is
 * collected in compositeSubscription and cancelled in onCleared.
 */
package com.hp.printosmobile.presentation.modules.about.datacollection

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.IntercomSdk
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.communications.remote.SessionManager
import com.hp.printosmobilelib.core.communications.remote.models.UserData
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.core.utils.DeviceUtils
import com.hp.printosmobilelib.core.utils.HPDateUtils
import retrofit2.Response
import rx.CompletableSubscriber
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.observers.AsyncCompletableSubscriber
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.ArrayList
import java.util.Date

class DataCollectionViewModel(application: Application) :
    AndroidViewModel(application) {
    var mainErrorMsg = MutableLiveData<String>()
    var dataCollectionMessage = MutableLiveData<String>()
    var loading = MutableLiveData(false)
    /**
     * Fixed once in init from whether the session has a cookie. It picks between the user-update
     * flow and the device-only flow for the life of this view model.
     */
    private val isUserAuthenticated: Boolean
    /**
     * Set false when a server write starts. It becomes true only through onConsentCompleted.
     */
    var dataCollectionAccepted = MutableLiveData(false)
    private val compositeSubscription = CompositeSubscription()
    var dataCollectionSettingsLoading = MutableLiveData(false)
    /**
     * The consent fields are written by acceptSelected, acceptSavedConsentData and
     * fetchDataCollectionSettings. mobileConsentRecord reads them each time it is accessed.
     */
    var appAnalyticsConsentValue = false
    var printosMarketingConsentValue = false
    var printosNonMarketingConsentValue = false

    init {
        this.isUserAuthenticated = SessionManager.getInstance(PrintOSApplication.getAppContext()).hasCookie()
    }

    /**
     * Reading htmlContent is what loads the asset and posts it to dataCollectionMessage. The
     * property has no value of its own.
     */
    fun getDataCollectionText() {
        htmlContent
    }

    /**
     * Without authentication it returns before setting the loading flag, so the consent fields
     * keep their current values.
     */
    fun fetchDataCollectionSettings() {
        if (!this.isUserAuthenticated) return
        dataCollectionSettingsLoading.setValue(true)
        val userDataService = PrintOSApplication.getApiServicesProvider().userDataService
        compositeSubscription.add(
            userDataService.user
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Response<UserData.User>>() {
                    override fun onCompleted() {
                        //no-op
                    }

                    // On error the marketing values are left unchanged. Only the analytics value
                    // is refreshed from local preferences.
                    override fun onError(e: Throwable) {
                        // Something went wrong - use app provided data
                        dataCollectionSettingsLoading.setValue(false)
                        appAnalyticsConsentValue =
                            PrintOSPreferences.getInstance(getApplication()).isAppAnalyticsEnabled
                    }

                    override fun onNext(userResponse: Response<UserData.User>) {
                        // A non-successful response skips the marketing fields but still reads the
                        // analytics value and clears the loading flag.
                        if (userResponse.isSuccessful) {
                            userResponse.body()?.let {
                                printosMarketingConsentValue = it.isPrintosMarketingConsent
                                printosNonMarketingConsentValue =
                                    it.isPrintosNonMarketingConsent
                            }
                        }

                        // set the app analytics value
                        appAnalyticsConsentValue =
                            PrintOSPreferences.getInstance(getApplication()).isAppAnalyticsEnabled
                        dataCollectionSettingsLoading.setValue(false)
                    }
                })
        )
    }

    /**
     * Each read reloads the file. For example, language code "en" gives "privacy/privacy_en.html".
     * Any exception, such as a missing asset, posts an empty string.
     */
    private val htmlContent: Unit
        get() {
            try {
                val filename = String.format(
                    HTML_FILE_NAME,
                    PrintOSPreferences.getInstance().languageCode
                )
                val html = FileUtils.loadAssetFile(getApplication(), filename)
                dataCollectionMessage.value = html
            } catch (e: Exception) {
                dataCollectionMessage.value = ""
            }
        }

    fun acceptAll() {
        acceptSelected(true, true, true)
    }

    fun declineAll() {
        acceptSelected(false, false, false)
    }

    /**
     * The parameter order (analytics, non-marketing, marketing) differs from the order of the
     * fields, so positional callers must follow the signature.
     */
    fun acceptSelected(
        appAnalyticsConsent: Boolean, printosNonMarketingConsent: Boolean,
        printosMarketingConsent: Boolean
    ) {
        appAnalyticsConsentValue = appAnalyticsConsent
        printosNonMarketingConsentValue = printosNonMarketingConsent
        printosMarketingConsentValue = printosMarketingConsent

        // The authenticated branch marks collection as completed at once, before the server writes
        // finish.
        if (isUserAuthenticated) {
            setMarketingAndNonMarketingConsents()
            PrintOSPreferences.getInstance(getApplication()).setDataCollectionCompleted(true)
        } else {
            // onConsentCompleted(false) runs synchronously, so loading clears and
            // dataCollectionAccepted becomes true before the remote write ends. That write later
            // calls onConsentCompleted again.
            setMobileAnalyticsConsent()
            onConsentCompleted(false)
            PrintOSPreferences.getInstance(getApplication()).setDataCollectionCompleted(false)
        }
    }

    /**
     * Replays the most recent stored consent record through the authenticated update flow. The
     * stored list must be non-null and non-empty, or the lines below throw.
     */
    fun acceptSavedConsentData() {
        val mobileConsentList =
            PrintOSPreferences.getInstance(getApplication()).mobilePrivacyConsentList
        mobileConsentList?.isNotEmpty()
        val lastConsentRecord = mobileConsentList!!.last()
        // A null marketing flag in the record keeps the current field value, while the analytics
        // flag is always copied.
        lastConsentRecord.printosMarketingConsent?.let { printosMarketingConsentValue = it }
        lastConsentRecord.printosNonMarketingConsent?.let {
            printosNonMarketingConsentValue = it
        }
        appAnalyticsConsentValue = lastConsentRecord.appAnalyticsConsent

        setMarketingAndNonMarketingConsents()
    }

    private fun setMarketingAndNonMarketingConsents() {
        loading.value = true
        // reset the dataCollectionAccepted value to be false until we get confirmation from service
        dataCollectionAccepted.value = false
        val userDataService = PrintOSApplication.getApiServicesProvider().userDataService

        // doOnNext runs before observeOn, so the user update starts on the io thread. The outer
        // subscriber only reacts to errors.
        compositeSubscription.add(
            userDataService.user.doOnNext { response: Response<UserData.User> ->
                if (response.isSuccessful) {
                    // The downloaded user is changed in place and sent back, so fields other than
                    // the two consents go back as the server returned them.
                    val user = response.body()?.apply {
                        setPrintosMarketingConsent(printosMarketingConsentValue)
                        setPrintosNonMarketingConsent(printosNonMarketingConsentValue)
                    }
                    // handle the analytics consent after user download
                    userDataService.updateUser(user)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            userSubscriber(
                                true
                            )
                        )
                } else {
                    // A failed user fetch skips the marketing update and goes straight to the
                    // device consent step.
                    setMobileAnalyticsConsent()
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userSubscriber(false)))
    }

    /**
     * With false (the user fetch), a response does nothing here, because doOnNext already started
     * the update or the fallback. With true (the update), success moves on to the device consent
     * step. Failures and errors on either path also fall back to that step.
     */
    private fun userSubscriber(proceedOnCompletion: Boolean): Subscriber<Response<UserData.User>> {
        return object : Subscriber<Response<UserData.User>>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                setMobileAnalyticsConsent()
            }

            override fun onNext(userResponse: Response<UserData.User>?) {
                if (userResponse != null && userResponse.isSuccessful()) {
                    if (proceedOnCompletion) {
                        setMobileAnalyticsConsent()
                    }
                } else if (proceedOnCompletion) {
                    setMobileAnalyticsConsent()
                }
            }
        }
    }

    /**
     * Loads the remote preferences, then prefGetterSubscriber adds this device's record and writes
     * them back.
     */
    private fun setMobileAnalyticsConsent() {
        compositeSubscription.add(
            UserRemotePreferencesManager.getInstance()
                .getPreferences(getApplication(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prefGetterSubscriber)
        )
    }

    /**
     * The getter builds a new subscriber on every access, so each call to
     * setMobileAnalyticsConsent gets its own instance.
     */
    private val prefGetterSubscriber: Subscriber<UserRemotePreferencesData>
        get() = object : Subscriber<UserRemotePreferencesData>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                onFailure(e)
            }

            override fun onNext(preferencesData: UserRemotePreferencesData) {
                val privacyConsentPrefList = preferencesData.privacyConsentPrefList
                // A missing list is replaced with an empty one so that the add below has a target.
                if (privacyConsentPrefList == null) {
                    preferencesData.privacyConsentPrefList =
                        ArrayList()
                }

                // A record is added only when none matches this device and the current privacy
                // version. A changed choice for the same version therefore leaves the remote list
                // as it was.
                if (!deviceHasConsent(preferencesData.privacyConsentPrefList)) {
                    preferencesData.privacyConsentPrefList.add(mobileConsentRecord)
                }

                // The whole preferences object is written back even when nothing was added.
                UserRemotePreferencesManager.getInstance().putPreferences(
                    getApplication(), preferencesData, prefSetterSubscriber
                )
            }
        }

    private val prefSetterSubscriber: CompletableSubscriber
        get() = object : AsyncCompletableSubscriber() {
            override fun onCompleted() {
                onConsentCompleted(true)
            }

            override fun onError(throwable: Throwable) {
                this@DataCollectionViewModel.onFailure(throwable)
            }
        }

    /**
     * Always saves a new local record and the analytics flag, then starts the SDKs and logs in to
     * Intercom. Only success sets the completed flag here.
     */
    private fun onConsentCompleted(success: Boolean) {
        PrintOSPreferences.getInstance(getApplication()).saveMobileConsentRecord(mobileConsentRecord)
        PrintOSPreferences.getInstance(getApplication()).isAppAnalyticsEnabled = appAnalyticsConsentValue
        PrintOSApplication.getInstance().initSDKs()
        IntercomSdk.getInstance(getApplication()).login()
        if (success) PrintOSPreferences.getInstance(getApplication()).setDataCollectionCompleted(true)
        loading.value = false

        // set dataCollectionAccepted only success or unauthorized
        dataCollectionAccepted.value = (success || !this.isUserAuthenticated)
        Analytics.sendEvent(if (success) "privacy - added consent" else "privacy - failed to add consent")
    }

    private fun onFailure(throwable: Throwable) {
        // Errors that are not APIException are treated as UNEXPECTED.
        val error =
            if ((throwable is APIException)) throwable else APIException.create(APIException.Kind.UNEXPECTED)
        // An UNAUTHORIZED error still completes as success, so the completed flag is set and the
        // event reports consent as added.
        if (error.getKind() == APIException.Kind.UNAUTHORIZED) {
            HPLogger.d(TAG, "Failed to read consent data - unauthorized")
            onConsentCompleted(true)
        } else {
            HPLogger.d(TAG, "Failed to read consent data " + error.getKind().name)
            onConsentCompleted(false)
        }

        //Needed to display error msg in case of failure
        if (this.isUserAuthenticated) {
            HPUIUtils.displayErrorMsg(throwable, getApplication())
        }
    }

    /**
     * Builds a new record on each access, with the current UTC time. The remote and local records
     * in one flow come from separate accesses, so their times can differ.
     */
    private val mobileConsentRecord: UserRemotePreferencesData.PrivacyConsentPref
        get() {
            val consentPref = UserRemotePreferencesData.PrivacyConsentPref()
            consentPref.dateTime = HPDateUtils.getCurrentUTCDateTimeAsString(
                Date(),
                CONSENT_DATE_TIME_FORMAT
            )
            consentPref.version =
                PrintOSPreferences.getInstance().mobilePrivacyVersion
            consentPref.appAnalyticsConsent = appAnalyticsConsentValue
            consentPref.printosMarketingConsent = printosMarketingConsentValue
            consentPref.printosNonMarketingConsent = printosNonMarketingConsentValue
            // This is the same hashed device id that deviceHasConsent compares against.
            consentPref.deviceUDID = DeviceUtils.getDeviceIdSHA(getApplication())
            consentPref.platform = "Android"
            consentPref.deviceModel = Build.MODEL

            return consentPref
        }

    /**
     * Cancels the subscriptions collected in compositeSubscription before the view model is
     * released.
     */
    override fun onCleared() {
        compositeSubscription.unsubscribe()
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun showDataCollectionScreen(): Boolean {
            val preferences = PrintOSPreferences.getInstance()
            val privacyVersion = preferences.mobilePrivacyVersion

            // Don't show screen if there's no privacy version number
            if (TextUtils.isEmpty(privacyVersion)) {
                return false
            }

            // Show screen if user hasn't yet set the app analytic consent
            if (!preferences.isAppAnalyticsConsentSet) {
                return true
            }

            val consentList = preferences.mobilePrivacyConsentList

            // Show screen if the device doesn't have the latest consent
            return !deviceHasConsent(consentList)
        }

        @JvmStatic
        fun completed(): Boolean {
            return PrintOSPreferences.getInstance().isDataCollectionCompleted
        }

        /**
         * Compares both the device id and the version without regard to case. An empty list
         * returns false.
         */
        private fun deviceHasConsent(consentList: List<UserRemotePreferencesData.PrivacyConsentPref>): Boolean {
            val version = PrintOSPreferences.getInstance().mobilePrivacyVersion

            val context: Context? = PrintOSApplication.getAppContext()
            val udid = DeviceUtils.getDeviceIdSHA(context)

            for (consentPref in consentList) {
                val udidMatches = consentPref.deviceUDID.equals(udid, ignoreCase = true)
                val versionMatches = consentPref.version.equals(version, ignoreCase = true)

                if (udidMatches && versionMatches) {
                    return true
                }
            }
            return false
        }

        private const val TAG = "DataCollectionViewModel"
        /**
         * The %s placeholder is filled with the preference language code.
         */
        private const val HTML_FILE_NAME = "privacy/privacy_%s.html"
        /**
         * This format is used for the record timestamp, which is written in UTC.
         */
        private const val CONSENT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
