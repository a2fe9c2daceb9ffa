/*
 * Holds the state of a two-screen account-removal flow. The typed email and two checkboxes feed a
 * mediator that enables submit only when all three agree. Submitting builds a support case and
 * sends it through ContactHpManager on an IO thread. Results arrive on the main thread, where a
 * failure raises the error dialog flag and success switches navigationState to the second screen.
 * All LiveData writes use setValue, so every public method must be called on the main thread.
 */
package com.hp.printosmobile.presentation.modules.about.deleteaccount

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.ContactHpCase
import com.hp.printosmobile.data.remote.models.ContactHpCase.ContactHpPreferredContactMethod
import com.hp.printosmobile.data.remote.models.ContactHpCase.ContactHpUserEntry
import com.hp.printosmobile.data.remote.models.ContactHpCase.ContactHpUserEntry.UserEntryType
import com.hp.printosmobile.data.remote.models.ContactHpCase.ContactHpUserSystemInfo
import com.hp.printosmobile.presentation.modules.contacthp.ContactHpManager
import okhttp3.ResponseBody
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DeleteAccountViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These IDs are the values navigationState takes; it starts on the PrintOS screen.
     */
    companion object {
        const val DELETE_PRINTOS_ACCOUNT_SCREEN_ID = "DELETE_PRINTOS_ACCOUNT"
        const val DELETE_HP_ACCOUNT_SCREEN_ID = "DELETE_HP_ACCOUNT"
    }

    private val _userEmailAddress = MutableLiveData("")
    private val _accountCheckmark = MutableLiveData(false)
    private val _organizationCheckmark = MutableLiveData(false)
    private val _isLoading = MutableLiveData(false)
    private val _navigationState = MutableLiveData(DELETE_PRINTOS_ACCOUNT_SCREEN_ID)
    private val _errorDialogVisible = MutableLiveData(false)
    /**
     * Has no value until validateForm first runs through one of its sources.
     */
    private val submitButtonEnabled = MediatorLiveData<Boolean>()
    private val preferences = PrintOSPreferences.getInstance(application)

    val userEmailAddress: LiveData<String> get() = _userEmailAddress
    val accountCheckmark: LiveData<Boolean> get() = _accountCheckmark
    val organizationCheckmark: LiveData<Boolean> get() = _organizationCheckmark
    val isLoading: LiveData<Boolean> get() = _isLoading
    val navigationState: LiveData<String> get() = _navigationState
    val errorDialogVisible: LiveData<Boolean> get() = _errorDialogVisible
    val isSubmitButtonEnabled: LiveData<Boolean> get() = submitButtonEnabled

    /**
     * Each source change reruns validateForm. LiveData delivers these only while
     * isSubmitButtonEnabled has an active observer. On first activation the initial values ("" and
     * false) give false.
     */
    init {
        submitButtonEnabled.addSource(_userEmailAddress) { validateForm() }
        submitButtonEnabled.addSource(_accountCheckmark) { validateForm() }
        submitButtonEnabled.addSource(_organizationCheckmark) { validateForm() }
    }

    private fun validateForm() {
        val emailMatches = _userEmailAddress.value?.trim()?.equals(preferences.userEmail.trim(), ignoreCase = true) == true
        val accountChecked = _accountCheckmark.value == true
        val orgChecked = _organizationCheckmark.value == true
        submitButtonEnabled.value = emailMatches && accountChecked && orgChecked
    }

    /**
     * A null value counts as false, so the first toggle sets true. Each change reaches
     * validateForm through the mediator.
     */
    fun toggleAccountCheckmark() {
        _accountCheckmark.value = !(_accountCheckmark.value ?: false)
    }

    fun toggleOrganizationCheckmark() {
        _organizationCheckmark.value = !(_organizationCheckmark.value ?: false)
    }

    fun onUserEmailChanged(email: String) {
        _userEmailAddress.value = email
    }

    /**
     * Accepts any string; the companion IDs are the only values this class sets itself.
     */
    fun navigateTo(screen: String) {
        _navigationState.value = screen
    }

    /**
     * Sets isLoading before building the case. All case fields are fixed except the country, the
     * user id and the OS release.
     */
    fun submitRemovePrintOSAccountRequest() {
        _isLoading.value = true
        val contactCase = ContactHpCase()
        contactCase.caseSource = ContactHpCase.CaseSource.MOBILE
        contactCase.type = ContactHpCase.CaseType.ASK_A_QUESTION
        contactCase.subject = "Remove PrintOS User Account Request"
        contactCase.attachments = null
        // A null or empty country code falls back to "US".
        val country = preferences.userInfo.countryCode.takeIf { !it.isNullOrEmpty() } ?: "US"
        val userEntries = mutableListOf<ContactHpUserEntry>()
        userEntries.add(getEntry(ContactHpUserEntry.UserEntryType.COUNTRY,country))
        userEntries.add(getEntry(ContactHpUserEntry.UserEntryType.APPLICATION, "Home"))
        userEntries.add(getEntry(ContactHpUserEntry.UserEntryType.APPLICATION_ID, "home"))
        val userInfo = PrintOSPreferences.getInstance().userInfo
        userEntries.add(getEntry(ContactHpUserEntry.UserEntryType.DESCRIPTION, "User (" + userInfo.userId + " is requesting to completely remove their account from PrintOS"))
        contactCase.userEntries = userEntries
        val preferredContactMethod = ContactHpPreferredContactMethod()
        preferredContactMethod.contactMethodType = ContactHpPreferredContactMethod.ContactMethodType.PROFILE_EMAIL
        contactCase.preferredContactMethod = preferredContactMethod
        val systemInfo = ContactHpUserSystemInfo()
        systemInfo.setBrowser("PrintOS Android App")
        systemInfo.setBrowserVersion("4.25.0")
        // Sends an empty string when the release is null or empty.
        systemInfo.osVersion = if (!Build.VERSION.RELEASE.isNullOrEmpty()) Build.VERSION.RELEASE else ""
        contactCase.userSystemInfo = systemInfo
        // The request runs on an IO thread and callbacks come back on the main thread, which the
        // setValue calls below require.
        ContactHpManager.submitRequest(getApplication<Application>(), contactCase, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<ResponseBody?>() {
                override fun onCompleted() {
                }

                // Any thrown error clears the loading flag, shows the error dialog and logs the
                // failure event.
                override fun onError(e: Throwable?) {
                    _isLoading.value = false
                    _errorDialogVisible.value = true
                    Analytics.sendEvent("request account deletion(failed)")
                }

                // A null body takes the same path as an error. A non-null body counts as success,
                // which moves navigationState and leaves isLoading as it was set.
                override fun onNext(responseBody: ResponseBody?) {
                    if (responseBody == null) {
                        Analytics.sendEvent("request account deletion(failed)")
                        _errorDialogVisible.value = true
                        _isLoading.value = false
                        return
                    }
                    // Handle successful response
                    Analytics.sendEvent("request account deletion(success)")
                    navigateTo(DELETE_HP_ACCOUNT_SCREEN_ID)
                }
            })
    }

    /**
     * Wraps one type/value pair as a user entry for the case.
     */
    private fun getEntry(type: UserEntryType, value: String): ContactHpCase.ContactHpUserEntry {
        val contactHpUserEntry = ContactHpUserEntry()
        contactHpUserEntry.setUserEntryType(type)
        contactHpUserEntry.setValue(value)
        return contactHpUserEntry
    }

    /**
     * Lets the view clear the flag once the dialog is dismissed.
     */
    fun setErrorDialogVisibility(isVisible: Boolean) {
        _errorDialogVisible.value = isVisible
    }
}
