/*
 * Holds Compose state for turning a base image address into the URL of the avatar image.
 * getMemberImageUrl starts at most one request at a time, running it on the IO scheduler and
 * delivering results on the main thread. HPAvatar reads loadingImageUrl to show a spinner and
 * imageUrl to load the picture.
 */
package com.hp.printosmobile.presentation.composables

import android.text.TextUtils
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.hp.printosmobile.utils.ImageLoadingUtils
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.Response
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HPAvatarViewModel(private val baseImageUrl: String?): ViewModel() {
    private val _imageUrl = mutableStateOf("")
    val imageUrl : State<String> get() = _imageUrl
    private val _loadingImageUrl = mutableStateOf(false)
    val loadingImageUrl : State<Boolean> get() = _loadingImageUrl
    private val _errorImageUrl = mutableStateOf(false)


    @Suppress("DEPRECATION_ERROR")
    fun getMemberImageUrl() {
        // A request starts only when a base URL exists, no URL has been stored yet and no request
        // is running. After an error the stored URL stays empty, so the next call tries again.
        if (!baseImageUrl.isNullOrEmpty() && TextUtils.isEmpty(_imageUrl.value) && !_loadingImageUrl.value) {
            // The flag is set before subscribing so that calls made during recomposition while the
            // request runs are skipped.
            _loadingImageUrl.value = true
            ImageLoadingUtils.getUrl(baseImageUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Response<ResponseBody>>() {
                    override fun onCompleted() {
                        _errorImageUrl.value = false
                        _loadingImageUrl.value = false
                    }

                    override fun onError(e: Throwable) {
                        _errorImageUrl.value = true
                        _loadingImageUrl.value = false
                    }

                    override fun onNext(responseBodyResponse: Response<ResponseBody>?) {
                        // The URL is taken from the request behind the raw OkHttp response, which
                        // is the final address after any redirects, not baseImageUrl itself.
                        val imageUrlHttp: HttpUrl? = responseBodyResponse?.raw()?.request()?.url();
                        _imageUrl.value = imageUrlHttp.toString()
                    }
                })
        }
    }
}
