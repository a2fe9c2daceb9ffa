/*
 * Fetches the EULA for a language and publishes it, with loading and error state, through
 * LiveData, then sends the EULA and privacy acceptances together and publishes their combined
 * outcome. init starts the fetch, and acceptEulaAndPrivacyVersion needs the model that fetch
 * produced. Both request chains run on the io scheduler, deliver on the main thread, and are held
 * in one CompositeSubscription that onCleared cancels.
 */
package com.hp.printosmobile.presentation.modules.eula

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.AcceptEulaRequestBody
import com.hp.printosmobile.data.remote.models.AcceptPrivacyVersionRequestBody
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class EulaViewModel(application: Application) : AndroidViewModel(application) {

    var EULADataModelMutableLiveData: MutableLiveData<EulaDataModel> = MutableLiveData()
    /**
     * Starts true so observers show loading before init runs; only a successful fetch or any
     * request error sets it to false.
     */
    var loadingMutableLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    var errorMutableLiveData: MutableLiveData<APIException> = MutableLiveData()
    var acceptEulaAndPrivacyVersionMutableLiveData: MutableLiveData<Boolean> =
        MutableLiveData()

    private val compositeSubscription = CompositeSubscription()
    private val EULA_VERSION_HEADER = "EULA-Version"
    private val PRIVACY_VERSION_HEADER = "PRIVACY-Version"
    private val TAG = EulaViewModel::class.java.name

    fun init(language: String) {
        //fetch EULA from the API server
        fetchEula(language)
    }

    private fun fetchEula(language: String) {
        loadingMutableLiveData.value = true
        compositeSubscription.add(
            getEulaText(language)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<EulaDataModel?>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        HPLogger.d(TAG, "unable to get the EULA data $e")
                        onRequestError(e)
                    }

                    override fun onNext(eulaDataModel: EulaDataModel?) {
                        // a null model is reported through onError as an unexpected error
                        onFetchEULASuccess(eulaDataModel!!)
                    }
                })
        )
    }

    private fun getEulaText(language: String): Observable<EulaDataModel?> {
        return PrintOSApplication.getApiServicesProvider().eulaService
            .getEULA(language)
            .map {
                // A non-successful response and any exception while building the model both yield
                // null rather than an error.
                if (it.isSuccessful) {
                    try {
                        val eulaDataModel = EulaDataModel()
                        // If the body is absent, eulaText stays unset and reading it later throws.
                        it.body()?.string()?.let { text -> eulaDataModel.eulaText = text }
                        // If this header is absent, eulaVersion stays unset, and a later
                        // acceptEulaAndPrivacyVersion call fails through onError when it reads it.
                        it.headers()[EULA_VERSION_HEADER]?.let { version ->
                            eulaDataModel.eulaVersion = version
                        }
                        // Stays null when the header is missing, which makes
                        // acceptEulaAndPrivacyVersion return without sending anything.
                        eulaDataModel.privacyVersion = it.headers()[PRIVACY_VERSION_HEADER]
                        return@map eulaDataModel
                    } catch (e: Exception) {
                        return@map null
                    }
                } else {
                    return@map null
                }
            }
    }

    private fun onFetchEULASuccess(eulaDataModel: EulaDataModel) {
        loadingMutableLiveData.value = false
        EULADataModelMutableLiveData.value = eulaDataModel
    }

    fun acceptEulaAndPrivacyVersion(eulaDataModel: EulaDataModel?) {
        // In this case nothing is sent and no LiveData changes, so observers receive neither a
        // result nor an error.
        if (eulaDataModel == null || eulaDataModel.privacyVersion == null) {
            return
        }

        //accept eula version and privacy version
        compositeSubscription.add(
            acceptEulaAndPrivacyVersionObservable(eulaDataModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        HPLogger.d(TAG, "unable to accept eula and privacy version")
                        onRequestError(e)
                    }

                    override fun onNext(acceptEulaAndPrivacy: Boolean) {
                        HPLogger.d(TAG, "successfully accepted eula and privacy version")
                        onFetchAcceptEulaAndPrivacyVersionSuccess(acceptEulaAndPrivacy);
                    }
                })
        )
    }

    private fun acceptEulaAndPrivacyVersionObservable(eulaDataModel: EulaDataModel): Observable<Boolean> {
        // combineLatest emits only after both requests have emitted a result, so one response from
        // each gives one Boolean: EULA true and privacy false publishes false. An error from
        // either request goes to onError instead.
        return Observable.combineLatest(
            Observable.defer { acceptEula(eulaDataModel.eulaVersion) },
            acceptPrivacy(eulaDataModel.privacyVersion!!)
        ) { acceptEula, acceptPrivacy ->
            acceptEula && acceptPrivacy
        }
    }

    private fun onFetchAcceptEulaAndPrivacyVersionSuccess(acceptEulaAndPrivacy: Boolean) {
        acceptEulaAndPrivacyVersionMutableLiveData.value = acceptEulaAndPrivacy
    }

    private fun acceptEula(eulaVersion: String): Observable<Boolean> {
        return PrintOSApplication.getApiServicesProvider().eulaService
            .acceptEula(AcceptEulaRequestBody().apply {
                this.eulaVersion = eulaVersion
            }).map {
                // Only the HTTP status decides the result; the response body is ignored.
                return@map it.isSuccessful
            }
    }

    private fun acceptPrivacy(privacyVersion: String): Observable<Boolean> {
        return PrintOSApplication.getApiServicesProvider().eulaService
            .acceptPrivacy(AcceptPrivacyVersionRequestBody().apply {
                this.privacyVersion = privacyVersion
            })
            .map {
                return@map it.isSuccessful
            }
    }

    /**
     * Handles both fetch and accept failures; anything not already an APIException, such as the
     * failure from a null model, becomes an UNEXPECTED one.
     */
    private fun onRequestError(e: Throwable) {
        loadingMutableLiveData.value = false
        errorMutableLiveData.value = e as? APIException
            ?: APIException.create(APIException.Kind.UNEXPECTED)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running so no result is posted after the ViewModel is cleared.
        compositeSubscription.unsubscribe()
    }
}
