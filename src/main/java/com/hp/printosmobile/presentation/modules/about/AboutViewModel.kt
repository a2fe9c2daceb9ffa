/*
 * Backs the about screen with LiveData for the version label, the prettified server address, a tap
 * counter, toast text ids and navigation events. Seven taps on the version label, each within 1.5
 * seconds of the previous one, raise a navigation event to hidden settings, with countdown toasts
 * on taps four to six. Toasts and navigation are one-shot: the screen must call the matching
 * handled method afterwards so the value is cleared and not replayed when the LiveData is observed
 * again.
 */
package com.hp.printosmobile.presentation.modules.about

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences

class AboutViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Milliseconds allowed between taps before the count restarts.
         */
        private const val RESET_COUNTER_TIMEOUT = 1500L
        private const val TRIGGER_END_OF_COUNT = 7
    }

    private val preferences: PrintOSPreferences = PrintOSPreferences.getInstance(application)
    private var lastClickTime: Long = 0

    private val _appVersion = MutableLiveData("")
    private val _serverUrl = MutableLiveData<String?>("")
    private val _clicksCounter = MutableLiveData<Int?>()
    private val _toastMessage = MutableLiveData<Int?>()
    private val _navigationEvent = MutableLiveData<AboutNavigationEvent?>()

    val appVersion: LiveData<String> = _appVersion
    val serverUrl: LiveData<String?> = _serverUrl
    val clicksCounter: LiveData<Int?> = _clicksCounter
    val toastMessage: LiveData<Int?> = _toastMessage
    val navigationEvent: LiveData<AboutNavigationEvent?> = _navigationEvent

    init {
        // Set app version
        val version = application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
        _appVersion.value = getApplication<Application>().getString(R.string.about_version, version)

        // Set server URL
        updateServerUrl()

        // Initialize clicks counter
        _clicksCounter.value = 0
    }

    private fun updateServerUrl() {
        val serverUrl = preferences.serverUrl
        // A null or empty stored URL publishes null rather than a formatted string.
        if (serverUrl.isNullOrEmpty()) {
            _serverUrl.value = null
        } else {
            val urlPretty = serverUrl.replace("https://", "").replace("www.", "")
            _serverUrl.value = getApplication<Application>().applicationContext.getString(
                R.string.about_server,
                urlPretty
            )
        }
    }

    fun onVersionLabelClicked() {
        val currentTime = SystemClock.elapsedRealtime()
        
        // Example: with taps at 0, 1000 and 2000 ms the count reaches 3; a next tap at 4000 ms
        // exceeds 1500 ms and restarts the count at 1.
        if (currentTime - lastClickTime > RESET_COUNTER_TIMEOUT) {
            // Reset counter if timeout exceeded
            lastClickTime = currentTime
            _clicksCounter.value = 1
        } else {
            // Increment counter
            lastClickTime = currentTime
            _clicksCounter.value = _clicksCounter.value?.let { it + 1 }
            
            // Show appropriate toast based on current count
            when (_clicksCounter.value) {
                // The seventh tap resets the count to 0 so that the next tap starts a fresh
                // sequence, then requests the hidden settings screen.
                TRIGGER_END_OF_COUNT -> {
                    _clicksCounter.value = 0
                    _navigationEvent.value = AboutNavigationEvent.AppHiddenASettings
                }
                6 -> {
                    _toastMessage.value = R.string.ignore_flags_one_more
                }
                5 -> {
                    _toastMessage.value = R.string.ignore_flags_two_more
                }
                4 -> {
                    _toastMessage.value = R.string.ignore_flags_three_more
                }
            }
        }
    }

    fun onToastMessageDisplayed() {
        _toastMessage.value = null
    }

    fun onNavigationEventHandled() {
        _navigationEvent.value = null
    }
}
