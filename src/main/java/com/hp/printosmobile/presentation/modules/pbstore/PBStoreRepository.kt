/*
 * Keeps the store balance, account status, loading flag and error flag as process-wide LiveData
 * that every observer shares. loadBalance sets loading and clears the error flag, fetches the
 * balance on the IO scheduler and handles the result on the main thread. The observer maps a
 * successful response to FOUND with the body as the balance and any other response to
 * NO_ACCOUNT_FOUND. A thrown error sets the balance to 0 and raises the error flag, and an
 * APIException also updates the account status. Whether an account exists is also written to
 * preferences. The collect and transfer observables pass their responses through unchanged and
 * start loadBalance after each successful one.
 */
package com.hp.printosmobile.presentation.modules.pbstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.CoinsStoreData
import com.hp.printosmobile.data.remote.models.SendCoinsResponseBody
import com.hp.printosmobile.data.remote.models.TransferCoinsData
import com.hp.printosmobile.data.remote.services.PBStoreService
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.data.local.PrintOSPreferences
import retrofit2.Response
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object PBStoreRepository {

    /**
     * Custom getter, so the service is looked up from the provider on every access instead of
     * being cached here.
     */
    private val storeService: PBStoreService get() = PrintOSApplication.getApiServicesProvider().beatCoinService
    /**
     * Starts at 0, so observers see 0 before the first load finishes.
     */
    private val balanceMutable = MutableLiveData(0)
    val balance: LiveData<Int> = balanceMutable
    /**
     * Stays UNKNOWN until a load completes, so hasStoreAccount returns false until then.
     */
    private val accountStatusMutable = MutableLiveData(AccountStatus.UNKNOWN)
    private val accountStatus: LiveData<AccountStatus> = accountStatusMutable
    private val balanceLoadingMutable = MutableLiveData(false)
    val balanceLoading: LiveData<Boolean> = balanceLoadingMutable
    private val balanceErrorMutable = MutableLiveData(false)
    val balanceError: LiveData<Boolean> = balanceErrorMutable

    private fun getBalanceObservable(): Observable<Response<Int>> {
        return storeService.balance
    }

    fun loadBalance() {
        // postValue may be called from any thread but applies later on the main thread, so reading
        // value right after this can still return the old state.
        balanceLoadingMutable.postValue(true)
        balanceErrorMutable.postValue(false)
        getBalanceObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getBalanceObserver())
    }

    fun storeBalance(): Int {
        // Also returns 0 when a successful response carried a null body, which the observer posts
        // as-is.
        return balance.value?: 0
    }

    private fun getBalanceObserver(): Observer<Response<Int>> {
        return object : Observer<Response<Int>>{
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                // An error that is not an APIException skips analytics and the status update; the
                // account status keeps its previous value.
                val apiException = e as? APIException
                apiException?.let {
                    // INVALID reports the message from aaaError; any other kind reports the code,
                    // for example "API failure 500".
                    val errorMessage = if (it.kind == APIException.Kind.INVALID) it.aaaError.message else String.format("API failure %d", it.errorCode)
                    Analytics.sendEvent("PB store account status", errorMessage)
                    if (it.kind == APIException.Kind.INVALID) {
                        PrintOSPreferences.getInstance().setHasStoreAccount(false)
                        accountStatusMutable.postValue(AccountStatus.NO_ACCOUNT_FOUND)
                    } else {
                        accountStatusMutable.postValue(AccountStatus.UNKNOWN)
                    }
                }
                // Runs for every error, whatever its type.
                balanceMutable.postValue(0)
                balanceErrorMutable.postValue(true)
                balanceLoadingMutable.postValue(false)
            }

            /**
             * A non-successful response, such as a 404, counts as no account; it sends no
             * analytics, leaves the balance unchanged and does not raise the error flag.
             */
            override fun onNext(response: Response<Int>) {
                response.let {
                    if (it.isSuccessful) {
                        Analytics.sendEvent("PB store account status", "Valid Account")
                        PrintOSPreferences.getInstance().setHasStoreAccount(true)
                        accountStatusMutable.postValue(AccountStatus.FOUND)
                        balanceMutable.postValue(it.body())
                    } else {
                        PrintOSPreferences.getInstance().setHasStoreAccount(false)
                        accountStatusMutable.postValue(AccountStatus.NO_ACCOUNT_FOUND)
                    }
                }
                // Loading is cleared on both branches, because onCompleted does nothing.
                balanceLoadingMutable.postValue(false)
            }
        }
    }

    /**
     * Nothing is sent until the caller subscribes, and the map runs on the caller's scheduler.
     * loadBalance starts its own separate subscription.
     */
    fun collectCoinsObservable(coinsAmount: Int): Observable<Response<CoinsStoreData>> {
        val coinsStoreData = CoinsStoreData()
        coinsStoreData.amount = coinsAmount

        return storeService.collectCoins(coinsStoreData).map {
            if (it.isSuccessful) {
                loadBalance()
            }
            it
        }
    }

    /**
     * Sends coins from the user's balance to a colleague; the balance is loaded again after a
     * successful transfer.
     */
    fun transferCoinsObservable(transferCoinsData: TransferCoinsData): Observable<Response<SendCoinsResponseBody>> {
        // Uses the same pattern as collecting: the refresh is triggered inside map, and the
        // response is returned untouched.
        return storeService.transferCoins(transferCoinsData).map {
            if (it.isSuccessful) {
                loadBalance()
            }
            it
        }
    }

    /**
     * Reads the in-memory status rather than preferences; UNKNOWN and NO_ACCOUNT_FOUND both give
     * false.
     */
    fun hasStoreAccount() = accountStatus.value == AccountStatus.FOUND

    enum class AccountStatus {
        NO_ACCOUNT_FOUND,
        FOUND,
        UNKNOWN
    }
}
