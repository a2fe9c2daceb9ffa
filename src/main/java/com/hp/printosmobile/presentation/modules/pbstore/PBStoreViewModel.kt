/*
 * Collects coins through the repository and reports the outcome as a CollectCoinsStatus LiveData.
 * collectCoins subscribes on the IO scheduler and handles the result on the main thread. A
 * successful response posts SUCCESS and records the source feature in preferences. HTTP 400 posts
 * NO_ACCOUNT_FOUND, and any other response posts FAILED. A thrown APIException posts
 * NO_ACCOUNT_FOUND for INVALID and FAILED for any other kind. The status starts at UNKNOWN and is
 * never reset, so repeated calls post values over the previous one.
 */
package com.hp.printosmobile.presentation.modules.pbstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.CoinsStoreData
import com.hp.printosmobilelib.core.communications.remote.APIException
import retrofit2.Response
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.net.HttpURLConnection

class PBStoreViewModel : ViewModel() {
    private val _collectCoinsStatus = MutableLiveData(CollectCoinsStatus.UNKNOWN)
    val collectCoinsStatus: LiveData<CollectCoinsStatus> = _collectCoinsStatus

    /**
     * The value is passed to preferences only when a collect succeeds.
     */
    enum class CollectCoinsSource {
        RANKING_LEADERBOARD,
        DAILY_QUIZ,
        INDIGO_PRINT_QUALITY_QUIZ,
        WEEKLY_QUEST
    }

    enum class CollectCoinsStatus {
        UNKNOWN,
        NO_ACCOUNT_FOUND,
        SUCCESS,
        FAILED
    }

    /**
     * Each call is a separate request; when calls overlap, their statuses are posted in the order
     * their responses arrive.
     */
    fun collectCoins(coinsAmount: Int, feature: CollectCoinsSource) {
        PBStoreRepository.collectCoinsObservable(coinsAmount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getCollectCoinsObserver(feature))
    }

    private fun getCollectCoinsObserver(feature: CollectCoinsSource): Observer<Response<CoinsStoreData>> {
        return object : Observer<Response<CoinsStoreData>> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                // Errors that are not an APIException post nothing, so the status keeps its prior
                // value.
                val apiException = e as? APIException
                apiException?.let {
                    if(it.kind == APIException.Kind.INVALID) {
                        _collectCoinsStatus.postValue(CollectCoinsStatus.NO_ACCOUNT_FOUND)
                    }
                    else {
                        _collectCoinsStatus.postValue(CollectCoinsStatus.FAILED)
                    }
                }
            }

            override fun onNext(response: Response<CoinsStoreData>) {
                response.let {
                    if (it.isSuccessful) {
                        _collectCoinsStatus.postValue(CollectCoinsStatus.SUCCESS)
                        // The repository has already started a balance reload for this successful
                        // response in its map step.
                        PrintOSPreferences.getInstance().setBeatCoinsClaimed(feature)
                    }

                    else if (it.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                        // A 400 is treated the same as an INVALID thrown error: no store account.
                        _collectCoinsStatus.postValue(CollectCoinsStatus.NO_ACCOUNT_FOUND)
                    }

                    else {
                        _collectCoinsStatus.postValue(CollectCoinsStatus.FAILED)
                    }
                }
            }
        }

    }
}
