/*
 * Backs a settings screen that fetches the supported-versions JSON, lets the user move a version
 * name between the update, valid and warning lists for one platform, or change the Android
 * Chinese-version link, and then writes the whole document back. Edits never touch
 * mobileVersionData directly: updateVersion and saveChineseUrl deep-copy it, change the copy and
 * pass it to writeVersionsData. The copy replaces mobileVersionData only after the server accepts
 * it. Loading, error and result states go out through LiveData fields that observers watch.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.versions

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.VersionsData
import com.hp.printosmobile.data.remote.services.VersionCheckService
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.communications.remote.ApiCallAdapterFactory
import com.hp.printosmobilelib.core.logging.HPLogger

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VersionJSONSettingsViewModel(app: Application) :
    AndroidViewModel(app) {
    var mobileVersionData = MutableLiveData<VersionsData>()
    /**
     * Starts as an UNEXPECTED exception rather than null; loadVersionSettings clears it to null at
     * the start of each load, and onError fills it again.
     */
    var networkException =
        MutableLiveData(
            APIException.create(
                APIException.Kind.UNEXPECTED
            )
        )
    var chineseUrl = MutableLiveData<String>()
    var writeToServeResult = MutableLiveData<String>()
    var isLoading = MutableLiveData(false)
    var isError = MutableLiveData(false)
    var showJsonSettings = MutableLiveData(false)

    fun loadVersionSettings() {
        // Retrofit delivers these callbacks later on the main thread, so the state resets after
        // enqueue still run before either callback and cannot overwrite its result.
        PrintOSApplication.getApiServicesProvider().supportedVersionsService.versionsData.enqueue(object :
            Callback<VersionsData> {
            override fun onResponse(
                call: Call<VersionsData>,
                response: Response<VersionsData>
            ) {
                isLoading.value = false
                // A successful response with an empty body is still reported as
                // SERVICE_UNAVAILABLE.
                if (response.isSuccessful && response.body() != null) {
                    mobileVersionData.value = response.body()!!
                    chineseUrl.value =
                        mobileVersionData.value?.versions?.printbeat?.android?.linkToChineseVersion
                    showJsonSettings.value = true
                } else {
                    onError(APIException.create(APIException.Kind.SERVICE_UNAVAILABLE))
                }
            }

            override fun onFailure(call: Call<VersionsData>, t: Throwable) {
                isLoading.value = false
                var apiException = APIException.create(APIException.Kind.UNEXPECTED)
                // Keeps a thrown APIException as it is; any other throwable is reported as
                // UNEXPECTED.
                if (t is APIException) apiException = t
                onError(apiException)
            }
        })
        isLoading.value = true
        isError.value = false
        showJsonSettings.value = false
        networkException.value = null
    }

    private fun onError(apiException: APIException) {
        isLoading.value = false
        isError.value = true
        showJsonSettings.value = false
        HPLogger.logD("VersionJSONSettingsViewModel", "error while fetching version json api")
        HPLogger.d("VersionJSONSettingsViewModel", "error while fetching version json api")
        networkException.value = apiException
    }

    enum class VersionNameStatus {
        UPDATE, VALID, WARNING, UNKNOWN
    }

    enum class PlatformType {
        ANDROID, IOS
    }

    /**
     * Checks the lists in the fixed order update, valid, warning. A name found in both update and
     * valid returns UPDATE. If no data is loaded or the platform entry is missing, every name
     * returns UNKNOWN.
     */
    fun getVersionNameStatus(
            platformType: PlatformType,
            versionName: String
    ): VersionNameStatus {
        val pb = mobileVersionData.value?.versions?.printbeat
        val pvm = when (platformType) {
            PlatformType.ANDROID -> pb?.android
            PlatformType.IOS -> pb?.ios
        }
        return when {
            pvm?.update?.contains(versionName) == true -> {
                VersionNameStatus.UPDATE
            }
            pvm?.valid?.contains(versionName) == true -> {
                VersionNameStatus.VALID
            }
            pvm?.warning?.contains(versionName) == true -> {
                VersionNameStatus.WARNING
            }
            else -> VersionNameStatus.UNKNOWN
        }
    }

    fun updateVersion(
            selectedPlatform: PlatformType,
            versionName: String,
            selectedVersionStatus: VersionNameStatus
    ) {
        val mapper = ObjectMapper()
        // A Jackson write-then-read round trip makes a separate object graph, so the removals and
        // additions below do not change the loaded data if the upload fails.
        val versionsDataCopy = mapper.readValue(
                mapper.writeValueAsString(mobileVersionData.value),
                VersionsData::class.java
        )
        val pb = versionsDataCopy.versions?.printbeat
        val pvm = when (selectedPlatform) {
            PlatformType.ANDROID -> pb?.android
            PlatformType.IOS -> pb?.ios
        }
        //remove version from other statuses
        pvm?.update?.remove(versionName)
        pvm?.valid?.remove(versionName)
        pvm?.warning?.remove(versionName)
        when (selectedVersionStatus) {
            VersionNameStatus.UPDATE -> {
                pvm?.update?.add(versionName)
            }
            VersionNameStatus.VALID -> {
                pvm?.valid?.add(versionName)
            }
            VersionNameStatus.WARNING -> {
                pvm?.warning?.add(versionName)
            }
            else -> {
            }
        }
        writeVersionsData(versionsDataCopy)
    }

    /**
     * The request body is the full serialized document. On success it replaces mobileVersionData
     * and is passed to VersionCheckService.processConfiguration inside viewModelScope. On failure
     * mobileVersionData keeps its old value.
     */
    @Throws(JsonProcessingException::class)
    private fun writeVersionsData(versionsData: VersionsData) {
        PrintOSApplication.getApiServicesProvider().supportedVersionsService.putVersionsData(
                ObjectMapper().writeValueAsString(versionsData).toRequestBody(
                        APPLICATION_JSON.toMediaTypeOrNull()
                )
        ).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                isLoading.value = false
                if (response.isSuccessful) {
                    HPLogger.logD("VersionJSONSettingsViewModel", "version mobile json updated successfully")
                    HPLogger.d("VersionJSONSettingsViewModel", "version mobile json updated successfully")
                    mobileVersionData.value = versionsData
                    viewModelScope.launch {
                        VersionCheckService.processConfiguration(PrintOSPreferences.getInstance(), versionsData)
                    }
                    // Observers receive the literal "Success" here; the error branches below send
                    // a localized message through the same field.
                    writeToServeResult.value = "Success"
                } else {
                    val errorMsg = "failed to write version mobile json"
                    HPLogger.logD("VersionJSONSettingsViewModel", errorMsg)
                    HPLogger.d("VersionJSONSettingsViewModel", errorMsg)
                    writeToServeResult.value = HPLocaleUtils.getSimpleErrorMsg(
                            PrintOSApplication.getAppContext(),
                            APIException.create(APIException.Kind.UNEXPECTED)
                    )
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                isLoading.value = false
                val e = ApiCallAdapterFactory.RxCallAdapterWrapper.asRetrofitException(t, null)
                writeToServeResult.value = HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), e)
                val errorMsg = "failed to write version mobile json" + t.message
                HPLogger.logD("VersionJSONSettingsViewModel", errorMsg)
                HPLogger.d("VersionJSONSettingsViewModel", errorMsg)
            }
        })
        // Setting the result to null at the start of a write lets observers tell a new outcome
        // apart from an earlier one.
        isLoading.value = true
        writeToServeResult.value = null
    }

    /**
     * Uses the same copy-then-write path as updateVersion. Only the Android link changes, and it
     * is dropped silently if the printbeat or android entry is missing.
     */
    fun saveChineseUrl(url: String) {
        val mapper = ObjectMapper()
        val versionsDataCopy =
                mapper.readValue(mapper.writeValueAsString(mobileVersionData.value), VersionsData::class.java)
        versionsDataCopy.versions?.printbeat?.android?.linkToChineseVersion = url
        writeVersionsData(versionsDataCopy)
    }

    companion object {
        private const val TAG = "VersionJSONSettingsViewModel"
        private const val APPLICATION_JSON = "application/json"
    }
}
