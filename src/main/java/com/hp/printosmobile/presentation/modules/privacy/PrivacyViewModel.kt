package com.hp.printosmobile.presentation.modules.privacy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.presentation.modules.datacollection.DataCollectionViewModel

/**
 * The privacy consent of the first run (PrivacyActivity, SecondPrivacyActivity). The consent is
 * recorded the way the data collection settings record it: locally, on the user (marketing and
 * non-marketing consents) and in the remote preferences, through [DataCollectionViewModel].
 */
class PrivacyViewModel(application: Application) : AndroidViewModel(application) {

    private val dataCollection = DataCollectionViewModel(application)

    /** The privacy statement as HTML, for the language of the app. */
    @JvmField
    val privacyText: MutableLiveData<String> = dataCollection.dataCollectionMessage

    /** True once the consent is recorded. */
    @JvmField
    val privacyAccepted: MutableLiveData<Boolean> = dataCollection.dataCollectionAccepted

    @JvmField
    val loading: MutableLiveData<Boolean> = dataCollection.loading

    @JvmField
    val mainErrorMsg: MutableLiveData<String> = dataCollection.mainErrorMsg

    fun initialize() {
        dataCollection.getDataCollectionText()
    }

    /** Consents to everything (the first screen's continue). */
    fun addPrivacyConsentObject() {
        dataCollection.acceptAll()
    }

    fun acceptedSelected(
        appAnalyticsConsent: Boolean,
        personalizedSuggestionsConsent: Boolean,
        marketingConsent: Boolean
    ) {
        dataCollection.acceptSelected(appAnalyticsConsent, personalizedSuggestionsConsent, marketingConsent)
    }

    fun declineAll() {
        dataCollection.declineAll()
    }
}
