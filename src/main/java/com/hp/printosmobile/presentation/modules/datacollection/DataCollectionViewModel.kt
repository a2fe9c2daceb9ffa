/*
 * Backs the data-collection consent screen: it loads localized privacy HTML, reads the signed-in
 * user's marketing consents and saves three consent choices. For a signed-in user, saving is a
 * chain of steps. The user record is fetched, its two marketing flags are set and sent back, and
 * remote preferences are read and get a device consent record appended if none matches. The
 * preferences are then written back, and onConsentCompleted stores the choices locally and updates
 * the LiveData the screen watches. The three consent fields are shared state copied into each
 * record, so they must be set before the chain starts.
 */
package com.hp.printosmobile.presentation.modules.datacollection

import android.app.Application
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
import com.hp.printosmobilelib.core.communications.remote.models.UserData.User
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.core.utils.DeviceUtils
import com.hp.printosmobilelib.core.utils.HPDateUtils

import java.util.Date

import retrofit2.Response

import rx.CompletableSubscriber
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.observers.AsyncCompletableSubscriber
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class DataCollectionViewModel(application: Application) : AndroidViewModel(application) {
    var mainErrorMsg = MutableLiveData<String>()
    var dataCollectionMessage = MutableLiveData<String>()
    /**
     * True while the save chain runs; dataCollectionAccepted is reset to false at its start and
     * set again by onConsentCompleted.
     */
    var loading = MutableLiveData(false)
    var dataCollectionAccepted = MutableLiveData(false)
    var dataCollectionSettingsLoading = MutableLiveData(false)
    private val compositeSubscription = CompositeSubscription()
    /**
     * Read once when the ViewModel is created, so a session that starts or ends later does not
     * change which save path acceptSelected takes.
     */
    private val isUserAuthenticated =
        SessionManager.getInstance(PrintOSApplication.getAppContext()).hasCookie()

    /**
     * Current choices, filled from the server, from a saved record or by acceptSelected, and
     * copied into every record built by mobileConsentRecord.
     */
    var appAnalyticsConsentValue = false
    var printosMarketingConsentValue = false
    var printosNonMarketingConsentValue = false

    fun getDataCollectionText() {
        getHtmlContent()
    }

    fun fetchDataCollectionSettings() {
        // Signed-out users have no server record, so nothing loads and the loading flag is never
        // raised.
        if (!isUserAuthenticated) return

        dataCollectionSettingsLoading.value = true
        val apiServicesProvider = PrintOSApplication.getApiServicesProvider()
        val userDataService = apiServicesProvider.userDataService
        compositeSubscription.add(
            userDataService.user
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Response<User>>() {
                    override fun onCompleted() {}
                    // On error the marketing values keep whatever they held; only analytics is
                    // refreshed from local preferences.
                    override fun onError(e: Throwable) {
                        dataCollectionSettingsLoading.value = false
                        appAnalyticsConsentValue =
                            PrintOSPreferences.getInstance(getApplication()).isAppAnalyticsEnabled
                    }

                    override fun onNext(userResponse: Response<User>) {
                        // An unsuccessful response or empty body leaves both marketing values
                        // unchanged, while analytics is still read locally.
                        if (userResponse.isSuccessful) {
                            val user = userResponse.body()
                            if (user != null) {
                                printosMarketingConsentValue = user.isPrintosMarketingConsent
                                printosNonMarketingConsentValue =
                                    user.isPrintosNonMarketingConsent
                            }
                        }
                        appAnalyticsConsentValue =
                            PrintOSPreferences.getInstance(getApplication()).isAppAnalyticsEnabled

                        // Cleared only after the fields are set, so an observer of this flag can
                        // then read final values.
                        dataCollectionSettingsLoading.value = false
                    }
                })
        )
    }

    private fun getHtmlContent() {
        try {
            val shortLanguage =
                PrintOSPreferences.getInstance().languageCode
            // With language code en the asset path becomes privacy/privacy_en.html.
            val fileName = String.format(HTML_FILE_NAME, shortLanguage)
            val htmlData = FileUtils.loadAssestFile(getApplication(), fileName)

            dataCollectionMessage.value = htmlData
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
     * Parameter order is analytics, non-marketing, marketing, which differs from the field order;
     * acceptAll and declineAll pass one value to all three.
     */
    fun acceptSelected(
        appAnalyticsConsent: Boolean,
        printosNonMarketingConsent: Boolean,
        printosMarketingConsent: Boolean
    ) {
        appAnalyticsConsentValue = appAnalyticsConsent
        printosNonMarketingConsentValue = printosNonMarketingConsent
        printosMarketingConsentValue = printosMarketingConsent
        // Signed-in users get the server chain and are marked completed here, before any request
        // returns. Signed-out users only get the local save, and completed() then reports false.
        if (isUserAuthenticated) {
            setMarketingAndNonMarketingConsents()
            PrintOSPreferences.getInstance(getApplication()).isDataCollectionCompleted = true
        } else {
            onConsentCompleted(false)
            PrintOSPreferences.getInstance(getApplication()).isDataCollectionCompleted = false
        }
    }

    fun acceptSavedConsentData() {
        // The last stored record is taken as the most recent; Kotlin's last() throws on an empty
        // list, so at least one saved record is required.
        val consentRecords =
            PrintOSPreferences.getInstance(getApplication()).mobilePrivacyConsentList
        val mostRecent = consentRecords.last()

        val marketingConsent = mostRecent.printosMarketingConsent
        // Marketing fields may be null in a stored record, in which case the current value is
        // kept; analytics is always taken from the record.
        if (marketingConsent != null) {
            printosMarketingConsentValue = marketingConsent
        }

        val nonMarketingConsent = mostRecent.printosNonMarketingConsent
        if (nonMarketingConsent != null) {
            printosNonMarketingConsentValue = nonMarketingConsent
        }

        appAnalyticsConsentValue = mostRecent.appAnalyticsConsent
        setMarketingAndNonMarketingConsents()
    }

    private fun setMarketingAndNonMarketingConsents() {
        loading.value = true
        dataCollectionAccepted.value = false

        val userDataService = PrintOSApplication.getApiServicesProvider().userDataService
        val user = userDataService.user
        compositeSubscription.add(
            user.doOnNext { response: Response<User> ->
                if (response.isSuccessful) {
                    val userDataResponse = response.body()
                    userDataResponse?.run {
                        isPrintosMarketingConsent = printosMarketingConsentValue
                        isPrintosNonMarketingConsent = printosNonMarketingConsentValue
                    }
                    userDataService.updateUser(userDataResponse)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userSubscriber(true))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(userSubscriber(false))
        )
    }

    /**
     * With false (the fetch step), only an error or a null or failed response moves on to the
     * preferences step. With true (the update step), every outcome moves on, so the device consent
     * is still recorded when the marketing update cannot be made.
     */
    private fun userSubscriber(proceedOnCompletion: Boolean): Subscriber<Response<User>> {
        return object : Subscriber<Response<User>>() {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                setMobileAnalyticsConsent()
            }

            override fun onNext(userResponse: Response<User>?) {
                if (userResponse == null || !userResponse.isSuccessful) {
                    setMobileAnalyticsConsent()
                } else if (proceedOnCompletion) {
                    setMobileAnalyticsConsent()
                }
            }
        }
    }

    private fun setMobileAnalyticsConsent() {
        // Each call gets a new subscriber object, because prefGetterSubscriber is a getter that
        // builds one per read.
        compositeSubscription.add(
            UserRemotePreferencesManager.getInstance().getPreferences(getApplication(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prefGetterSubscriber)
        )
    }

    private val prefGetterSubscriber: Subscriber<UserRemotePreferencesData>
        get() = object : Subscriber<UserRemotePreferencesData>() {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {
                onFailure(e)
            }

            override fun onNext(preferencesData: UserRemotePreferencesData) {
                // A missing list is replaced by an empty one so the new record can be appended.
                if (preferencesData.privacyConsentPrefList == null) {
                    preferencesData.privacyConsentPrefList = java.util.ArrayList()
                }
                val consentList = preferencesData.privacyConsentPrefList
                // Appends only when no record for this device and privacy version exists, so
                // saving again under the same version adds no duplicate.
                if (!deviceHasConsent(consentList)) {
                    preferencesData.privacyConsentPrefList.add(mobileConsentRecord)
                }
                // Writes the whole preferences object back; the outcome goes to
                // prefSetterSubscriber.
                UserRemotePreferencesManager.getInstance()
                    .putPreferences(getApplication(), preferencesData, prefSetterSubscriber)
            }
        }

    private val prefSetterSubscriber: CompletableSubscriber
        get() = object : AsyncCompletableSubscriber() {
            override fun onCompleted() {
                onConsentCompleted(true)
            }

            override fun onError(throwable: Throwable) {
                onFailure(throwable)
            }
        }

    /**
     * Ends every path: the chain's success or failure and the signed-out case. The consent record
     * and analytics flag are stored locally here even when the server save failed.
     */
    private fun onConsentCompleted(success: Boolean) {
        PrintOSPreferences.getInstance(getApplication()).saveMobileConsentRecord(mobileConsentRecord)
        PrintOSPreferences.getInstance(getApplication()).isAppAnalyticsEnabled = appAnalyticsConsentValue
        PrintOSApplication.getInstance().initSDKs()
        IntercomSdk.getInstance(getApplication()).login()
        if (success) {
            PrintOSPreferences.getInstance(getApplication()).isDataCollectionCompleted = true
        }
        loading.value = false
        // Only a failed save for a signed-in user yields false; a signed-out call with success
        // false still yields true.
        dataCollectionAccepted.value= if (!success && isUserAuthenticated) false else true

        // The event name tells success from failure; the signed-out path always sends the failure
        // name.
        Analytics.sendEvent(if (success) "privacy - added consent" else "privacy - failed to add consent")
    }

    private fun onFailure(throwable: Throwable) {
        val error: APIException
        // Any error that is not an APIException is handled as UNEXPECTED.
        error = when (throwable) {
            is APIException -> {
                throwable
            }

            else -> {
                APIException.create(APIException.Kind.UNEXPECTED)
            }
        }
        // An UNAUTHORIZED error counts as success, so completion is recorded as if the remote save
        // had worked.
        if (error.kind == APIException.Kind.UNAUTHORIZED) {
            HPLogger.d(TAG, "Failed to read consent data - unauthorized")
            onConsentCompleted(true)
        } else {
            HPLogger.d(TAG, "Failed to read consent data " + error.kind.name)
            onConsentCompleted(false)
        }
        // The error message is shown only to signed-in users.
        if (isUserAuthenticated) {
            HPUIUtils.displayErrorMsg(throwable, getApplication())
        }
    }

    /**
     * Built anew on each read from the current time in UTC and current field values, so the record
     * sent to the server and the one saved locally are separate objects whose times can differ.
     */
    private val mobileConsentRecord: UserRemotePreferencesData.PrivacyConsentPref
        get() {
            val consentPref = UserRemotePreferencesData.PrivacyConsentPref()
            consentPref.dateTime = HPDateUtils.getCurrentUTCDateTimeAsString(
                Date(),
                CONSENT_DATE_TIME_FORMAT
            )
            consentPref.version = PrintOSPreferences.getInstance().mobilePrivacyVersion
            consentPref.appAnalyticsConsent = appAnalyticsConsentValue
            consentPref.printosMarketingConsent = printosMarketingConsentValue
            consentPref.printosNonMarketingConsent = printosNonMarketingConsentValue
            // deviceUDID and version are the two fields deviceHasConsent matches on.
            consentPref.deviceUDID = DeviceUtils.getDeviceIdSHA(getApplication())
            consentPref.platform = "Android"
            consentPref.deviceModel = Build.MODEL
            return consentPref
        }

    override fun onCleared() {
        // Cancels pending requests held in the composite, so their callbacks no longer update this
        // ViewModel's LiveData.
        compositeSubscription.unsubscribe()
        super.onCleared()
    }

    companion object {
        /**
         * %s is filled with the language code by getHtmlContent.
         */
        private const val HTML_FILE_NAME = "privacy/privacy_%s.html"
        private const val TAG = "DataCollectionViewModel"
        /**
         * Date and time to the second with no zone suffix; the value is in UTC.
         */
        private const val CONSENT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

        @JvmStatic
        fun completed(): Boolean {
            return PrintOSPreferences.getInstance().isDataCollectionCompleted
        }

        @JvmStatic
        fun showDataCollectionScreen(): Boolean {
            val printOSPreferences = PrintOSPreferences.getInstance()
            if (TextUtils.isEmpty(printOSPreferences.mobilePrivacyVersion)) {
                // config is missing.
                return false
            }

            if (!printOSPreferences.isAppAnalyticsConsentSet) {
                // User has not seen the panel yet
                return true
            }

            val consentList = printOSPreferences.mobilePrivacyConsentList
            return !deviceHasConsent(consentList)
        }

        /**
         * Compares both fields ignoring case and needs both to match; an empty list gives false.
         */
        private fun deviceHasConsent(consentList: List<UserRemotePreferencesData.PrivacyConsentPref>): Boolean {
            val currentDeviceVersion = PrintOSPreferences.getInstance().mobilePrivacyVersion
            val currentDeviceUDID =
                DeviceUtils.getDeviceIdSHA(PrintOSApplication.getAppContext())
            for (pref in consentList) {
                val udidMatch = pref.deviceUDID.equals(currentDeviceUDID, ignoreCase = true)
                val versionMatch =
                    pref.version.equals(currentDeviceVersion, ignoreCase = true)
                if (udidMatch && versionMatch) {
                    // Consent with current privacy doc version is already available for current device
                    return true
                }
            }
            return false
        }
    }
}
