/*
 * Loads the EULA for a language and records acceptance of the EULA and privacy versions, exposing
 * results, errors and a loading flag as LiveData. init fetches the text through the EULA service
 * and turns the HTTP response and its version headers into an EulaDataModel. The view then passes
 * that model back to acceptEulaAndPrivacyVersion, which fires both accept calls and combines them
 * into one Boolean. Both subscriptions run on an IO thread, deliver on the main thread and are
 * held in a CompositeSubscription that onCleared cancels.
 */
package com.hp.printosmobile.presentation.modules.about.eula

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.AcceptEulaRequestBody
import com.hp.printosmobile.data.remote.models.AcceptPrivacyVersionRequestBody
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import okhttp3.ResponseBody
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class EulaViewModel(application: Application) : AndroidViewModel(application) {

    var eulaDataModelMutableLiveData = MutableLiveData<EulaDataModel>()
    var acceptEulaAndPrivacyVersionMutableLiveData = MutableLiveData<Boolean>()
    var errorMutableLiveData = MutableLiveData<APIException>()
    /**
     * Starts true so the view shows loading before the fetch. A fetch success or any error sets it
     * false; acceptance success does not touch it.
     */
    var loadingMutableLiveData = MutableLiveData(true)

    private val TAG = EulaViewModel::class.java.name
    private val compositeSubscription = CompositeSubscription()

    /**
     * Names of the response headers that carry the versions.
     */
    private val EULA_VERSION_HEADER = "EULA-Version"
    private val PRIVACY_VERSION_HEADER = "PRIVACY-Version";

    /**
     * Each call starts another fetch; earlier subscriptions stay in compositeSubscription until
     * onCleared.
     */
    fun init(language: String) {
        fetchEula(language)
    }

    private fun fetchEula(language: String) {
        loadingMutableLiveData.value = true
        val subscription = getEulaText(language)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<EulaDataModel?>() {

                override fun onError(e: Throwable?) {
                    HPLogger.d(TAG, "unable to get the EULA data $e")
                    onRequestError(e)
                }

                override fun onNext(eulaDataModel: EulaDataModel?) {
                    // A failed fetch maps to null; throwing here routes it to onError
                    onFetchEULASuccess(eulaDataModel!!)
                }

                override fun onCompleted() {
                }

            })
        compositeSubscription.add(subscription)
    }

    /**
     * Maps the response to a model or to null. A non-2xx status, or an exception while reading the
     * body, gives null, which onNext turns into an error. A missing body or EULA-Version header
     * leaves the matching lateinit field unset, so reading it later throws. privacyVersion is
     * simply null when its header is absent.
     */
    private fun getEulaText(language: String): Observable<EulaDataModel?> {
        val eulaServiceObservable =
            PrintOSApplication.getApiServicesProvider().eulaService.getEULA(language)
        return eulaServiceObservable.map { responseBody: Response<ResponseBody?>? ->
            if (responseBody!!.isSuccessful) {
                try {
                    val eulaDataModel = EulaDataModel()
                    // string() reads and consumes the body, so it can be read only once.
                    responseBody.body()?.string()?.let {
                        eulaDataModel.eulaText = it
                    }
                    responseBody.headers().get(EULA_VERSION_HEADER)?.let {
                        eulaDataModel.eulaVersion = it
                    }
                    eulaDataModel.privacyVersion = responseBody.headers().get(PRIVACY_VERSION_HEADER)
                    return@map eulaDataModel
                } catch (e: Exception) {
                    return@map null
                }
            } else {
                return@map null
            }
        }
    }

    /**
     * Clears the loading flag before publishing the model.
     */
    private fun onFetchEULASuccess(eulaDataModel: EulaDataModel) {
        loadingMutableLiveData.value = false
        eulaDataModelMutableLiveData.value = eulaDataModel
    }

    /**
     * Returns without updating any LiveData when the model or its privacyVersion is null.
     */
    fun acceptEulaAndPrivacyVersion(eulaDataModel: EulaDataModel?) {
        if (eulaDataModel == null || eulaDataModel.privacyVersion == null) {
            return
        }
        val combinedAcceptEulaAndPrivacyVersion =
            combinedAcceptEulaAndPrivacyVersion(eulaDataModel)
        val subscription = combinedAcceptEulaAndPrivacyVersion.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                    HPLogger.d(TAG, "unable to accept eula and privacy version")
                    onRequestError(e)
                }

                override fun onNext(acceptEulaAndPrivacy: Boolean) {
                    HPLogger.d(TAG, "successfully accepted eula and privacy version")
                    onFetchAcceptEulaAndPrivacyVersionSuccess(acceptEulaAndPrivacy)
                }
            })
        compositeSubscription.add(subscription)
    }

    private fun combinedAcceptEulaAndPrivacyVersion(eulaDataModel: EulaDataModel): Observable<Boolean> {
        // Requires eulaVersion to be set. It is read on subscription, so an unset value goes to
        // onError.
        val acceptEula = Observable.defer { acceptEula(eulaDataModel.eulaVersion) }
        val acceptPrivacyVersion = acceptPrivacy(eulaDataModel.privacyVersion)
        // combineLatest emits only after both sources have emitted. With one response each, the
        // subscriber gets a single value that is true only if both were 2xx; for example, EULA 200
        // and privacy 403 give false. An error from either source goes to onError.
        val acceptEulaAndPrivacyVersion = Observable.combineLatest(
            acceptEula,
            acceptPrivacyVersion
        ) { eulaValue: Boolean, privacyValue: Boolean -> eulaValue && privacyValue }
        return acceptEulaAndPrivacyVersion
    }


    private fun onFetchAcceptEulaAndPrivacyVersionSuccess(acceptEulaAndPrivacy: Boolean) {
        acceptEulaAndPrivacyVersionMutableLiveData.setValue(acceptEulaAndPrivacy)
    }

    private fun acceptEula(eulaVersion: String?): Observable<Boolean> {
        val eulaServiceObservable = PrintOSApplication.getApiServicesProvider().eulaService
        val body = AcceptEulaRequestBody()
        body.setEulaVersion(eulaVersion)
        val acceptEulaObservable = eulaServiceObservable.acceptEula(body)
        // isSuccessful is true for HTTP 2xx codes.
        return acceptEulaObservable.map { responseBody -> responseBody.isSuccessful }
    }

    private fun acceptPrivacy(privacyVersion: String?): Observable<Boolean> {
        val eulaServiceObservable = PrintOSApplication.getApiServicesProvider().eulaService
        val body = AcceptPrivacyVersionRequestBody()
        body.setPrivacyVersion(privacyVersion)
        val acceptPrivacyVersionObservable = eulaServiceObservable.acceptPrivacy(body)
        return acceptPrivacyVersionObservable.map { responseBody -> responseBody.isSuccessful }
    }

    /**
     * Any throwable that is not an APIException, null included, becomes an UNEXPECTED
     * APIException, so observers always receive a non-null error. The loading flag is cleared
     * first.
     */
    private fun onRequestError(e: Throwable?) {
        loadingMutableLiveData.value = false
        val apiException =
            if (e is APIException) e else APIException.create(APIException.Kind.UNEXPECTED)
        errorMutableLiveData.value = apiException
    }

    /**
     * Unsubscribes pending requests so their callbacks do not write to LiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeSubscription.unsubscribe()
    }
}
