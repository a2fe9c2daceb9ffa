/*
 * Loads support cases and exposes them, together with a loading flag, as LiveData for the screens
 * that share this view model. init seeds the data with an existing model. fetchCases asks
 * HomeDataManager on an IO thread and receives the result on the main thread. On success,
 * onSuccess publishes the model and clears loading. On failure, onFailure clears loading and shows
 * a localized error toast. Each fetch first cancels the previous one, and onCleared ends every
 * subscription.
 */
package com.hp.printosmobile.presentation.modules.supportcases

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.presentation.modules.home.HomeDataManager
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.logging.HPLogger
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SupportCasesMVVMViewModel(application: Application) : AndroidViewModel(application) {

    private val compositeSubscription = CompositeSubscription()

    /**
     * A null value is allowed, and the list fragment treats it as having no cases.
     */
    var casesUiModelMutableLiveData: MutableLiveData<SupportCasesViewModel?> = MutableLiveData()

    var loading = MutableLiveData<Boolean>()


    fun init(uiModel: SupportCasesViewModel?) {
        casesUiModelMutableLiveData.value = uiModel
    }

    fun fetchCases(deviceID: String?) {
        loading(true)
        // clear() cancels any in-flight request, so an older response cannot overwrite a newer
        // one. It also leaves the composite usable for the add below.
        compositeSubscription.clear()

        compositeSubscription.add(HomeDataManager.getSupportCasesData(deviceID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<SupportCasesViewModel?>() {
                    override fun onError(tr: Throwable) {
                        HPLogger.d(TAG, "error fetching support cases data: " + tr.message)
                        onFailure(tr)
                    }

                    override fun onNext(casesUiModel: SupportCasesViewModel?) {
                        onSuccess(casesUiModel)
                    }

                    override fun onCompleted() {
                    }
                })
        )
    }

    private fun loading(isLoading: Boolean) {
        loading.value = isLoading
    }

    private fun onFailure(e: Throwable) {
        loading(false)
        // The application context is used because the view model holds no view or activity.
        val context: Context = PrintOSApplication.getAppContext()
        // Errors that are not APIException are mapped to an UNEXPECTED APIException, so
        // getSimpleErrorMsg always receives an APIException.
        HPUIUtils.displayToast(context, HPLocaleUtils.getSimpleErrorMsg(context, e as? APIException ?: APIException.create(APIException.Kind.UNEXPECTED)))
    }

    private fun onSuccess(casesUiModel: SupportCasesViewModel?) {
        loading(false)
        casesUiModelMutableLiveData.value = casesUiModel
    }

    override fun onCleared() {
        // unsubscribe() is permanent, unlike clear(). It runs only here, when the view model is
        // finished.
        compositeSubscription.unsubscribe()
        super.onCleared()
    }

    companion object {
        private const val TAG = "SupportCasesMVVMViewModel"
    }
}
