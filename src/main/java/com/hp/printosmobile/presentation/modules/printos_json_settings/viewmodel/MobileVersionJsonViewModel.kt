/*
 * Fetches a JSON mapping from the supported-versions service, exposes one nested section of it for
 * editing, and writes single edited entries back to the server. loadFeatureFlags fills the private
 * root mapping and publishes the section reached by a key path. updateFeatureFlag relies on that
 * root being loaded first: it walks the root with its own key path, changes one entry in place and
 * PUTs the whole root as JSON. Both flows report loading, error and result states through LiveData
 * fields set from Retrofit callbacks. After a successful write, the root is also converted to
 * VersionsData and handed to VersionCheckService.processConfiguration.
 */
package com.hp.printosmobile.presentation.modules.printos_json_settings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.VersionsData
import com.hp.printosmobile.data.remote.services.SupportedVersionsService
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
import java.io.Serializable

class MobileVersionJsonViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * True from the moment a request is queued until its callback runs.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var isError: MutableLiveData<Boolean> = MutableLiveData(false)
    var showJsonFeatureList: MutableLiveData<Boolean> = MutableLiveData(false)
    var targetFeatureFlagMapping: MutableLiveData<LinkedHashMap<String, Serializable>> =
        MutableLiveData(LinkedHashMap())

    /**
     * Starts as an UNEXPECTED exception. loadFeatureFlags resets it to null, and onError sets it
     * again.
     */
    var networkException: MutableLiveData<APIException?> =
        MutableLiveData(APIException.create(APIException.Kind.UNEXPECTED))
    /**
     * Holds the last fetched mapping. Sections published through targetFeatureFlagMapping are the
     * same nested map objects, not copies, so in-place edits show in both.
     */
    private var mobileJsonRootMapping: LinkedHashMap<String, Serializable> = LinkedHashMap()

    /**
     * Receives "Success" or a localized error message after each write attempt.
     */
    var writeToServeResult = MutableLiveData<String?>()

    /**
     * Each entry of path is a key leading one level deeper from the root. An empty list selects
     * the root itself.
     */
    fun loadFeatureFlags(path: List<String>) {
        val apiMobileFeatureFlagCall: Call<LinkedHashMap<String, Serializable>> =
            PrintOSApplication.getApiServicesProvider().supportedVersionsService
                .getMobileVersionMapping()

        apiMobileFeatureFlagCall.enqueue(object : Callback<LinkedHashMap<String, Serializable>> {
            override fun onResponse(
                call: Call<LinkedHashMap<String, Serializable>>,
                response: Response<LinkedHashMap<String, Serializable>>
            ) {
                isLoading.value = false
                if (response.isSuccessful) {
                    // save json mapping
                    val linkHashMap = response.body() as LinkedHashMap<String, Serializable>
                    // Clearing and refilling keeps the same root object rather than replacing it,
                    // so sections handed out earlier still belong to it.
                    with(mobileJsonRootMapping) {
                        clear()
                        putAll(linkHashMap)
                    }
                    // Walks down the path. For example, path ["configuration"] ends at the map
                    // stored under "configuration". require throws IllegalArgumentException if a
                    // key is absent or its value is not a map.
                    var featureFlagMapping = this@MobileVersionJsonViewModel
                        .mobileJsonRootMapping
                    // nested path hierarchy or user defined target json section
                    path.forEach { key ->
                        require(featureFlagMapping[key] is LinkedHashMap<*, *>)
                        featureFlagMapping =
                            featureFlagMapping[key] as LinkedHashMap<String, Serializable>
                    }
                    // enable editing list
                    showJsonFeatureList.value = true
                    // Publishes the reached section itself, so observers see the live object
                    // inside the root.
                    targetFeatureFlagMapping.value = featureFlagMapping
                } else {
                    // A non-2xx reply is reported as SERVICE_UNAVAILABLE, whatever the status
                    // code.
                    onError(APIException.create(APIException.Kind.SERVICE_UNAVAILABLE))
                }
            }

            override fun onFailure(
                call: Call<LinkedHashMap<String, Serializable>>,
                throwable: Throwable
            ) {
                isLoading.value = false
                val apiException = if (throwable is APIException) throwable
                else APIException.create(APIException.Kind.UNEXPECTED)
                onError(apiException)
            }
        })
        // Retrofit delivers its callbacks later on the Android main thread, so these initial
        // states are set first and are then overwritten by whichever callback runs.
        isLoading.value = true
        networkException.value = null
        isError.value = false
        showJsonFeatureList.value = false
    }

    /**
     * Shared by both failure paths of loadFeatureFlags. It hides the list and stores the exception
     * for observers.
     */
    private fun onError(apiException: APIException) {
        isLoading.value = false
        isError.value = true
        showJsonFeatureList.value = false
        HPLogger.logD(TAG, "error while fetching version json api")
        HPLogger.d(TAG, "error while fetching version json api")
        networkException.value = apiException
    }

    @Throws(JsonProcessingException::class)
    fun updateFeatureFlag(
        pathKeys: List<String>,
        featureKey: String,
        featureValue: Serializable
    ) {
        // Uses the same path walk as loadFeatureFlags, so an empty pathKeys edits the root
        // directly.
        var targetSectionFeatureFlags: LinkedHashMap<String, Serializable> =
            mobileJsonRootMapping
        pathKeys.forEach {
            require(targetSectionFeatureFlags[it] is LinkedHashMap<*, *>)
            targetSectionFeatureFlags = targetSectionFeatureFlags[it] as LinkedHashMap<String, Serializable>
        }

        // Changes the stored mapping in place before any request is sent, so the new value stays
        // in memory whether or not the write succeeds. An existing key keeps its position in the
        // LinkedHashMap, while a new key is appended at the end.
        targetSectionFeatureFlags[featureKey] = featureValue

        val apiCaller: SupportedVersionsService =
            PrintOSApplication.getApiServicesProvider().supportedVersionsService
        val mapperJacksonSerialize = ObjectMapper()
        // Serializes the whole root, not only the edited section, so the PUT body carries the full
        // mapping.
        val obj: String = mapperJacksonSerialize.writeValueAsString(mobileJsonRootMapping)
        apiCaller.putMobileVersionMapping(obj.toRequestBody(APPLICATION_JSON.toMediaTypeOrNull()))
            .enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    isLoading.value = false
                    if (response.isSuccessful) {
                        HPLogger.logD(TAG, "version mobile json updated successfully")
                        HPLogger.d(TAG, "version mobile json updated successfully")
                        // Only JsonParseException and JsonMappingException are caught here. A
                        // failure in this block does not change writeToServeResult.
                        viewModelScope.launch {
                            try {
                                val mapper = ObjectMapper()
                                val serializeObj = mapper.writeValueAsString(
                                    mobileJsonRootMapping
                                )
                                // Round-trips through a JSON string to turn the generic map into a
                                // VersionsData instance.
                                val parseJacksonDeserialize =
                                    mapper.readValue(serializeObj, VersionsData::class.java)

                                // cache results locally as well
                                VersionCheckService.processConfiguration(
                                    PrintOSPreferences.getInstance(),
                                    parseJacksonDeserialize
                                )
                                HPLogger.logD(TAG, "version mobile json saved locally")
                                HPLogger.d(TAG, "version mobile json saved locally")
                            } catch (e: JsonParseException) {
                                HPLogger.logD(TAG, "failed to parse json ")
                                HPLogger.d(TAG, "failed to parse json ")
                            } catch (e: JsonMappingException) {
                                HPLogger.logD(TAG, "failed to map json into version data class")
                                HPLogger.d(TAG, "failed to map json into version data class")
                            }
                        }
                        writeToServeResult.value = "Success"
                        // Republishes the edited section so observers refresh with the new value.
                        targetFeatureFlagMapping.value = targetSectionFeatureFlags
                    } else {
                        HPLogger.logD(TAG, "failed to write version mobile json")
                        HPLogger.d(TAG, "failed to write version mobile json")
                        // An unsuccessful HTTP status is reported with the generic UNEXPECTED
                        // message.
                        writeToServeResult.value =
                            HPLocaleUtils.getSimpleErrorMsg(
                                PrintOSApplication.getAppContext(),
                                APIException.create(APIException.Kind.UNEXPECTED)
                            )
                    }
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    isLoading.value = false
                    // Converts the raw failure into an exception that getSimpleErrorMsg turns into
                    // the user-facing message.
                    val exception = ApiCallAdapterFactory.RxCallAdapterWrapper.asRetrofitException(t, null)
                    writeToServeResult.value =
                        HPLocaleUtils.getSimpleErrorMsg(
                            PrintOSApplication.getAppContext(),
                            exception
                        )
                    val errorMessage = "failed to write version mobile json" + t.message
                    HPLogger.logD(TAG, errorMessage)
                    HPLogger.d(TAG, errorMessage)
                }
            })
        // request sent
        isLoading.value = true
    }

    companion object {
        /**
         * Names of root sections, usable as the first element of a path list.
         */
        const val KEY_ROOT_CONFIGURATION = "configuration"
        const val KEY_ROOT_MESSAGES = "messages"
        private const val TAG = "VersionConfigurationViewModel"
        private const val APPLICATION_JSON = "application/json"
    }
}
