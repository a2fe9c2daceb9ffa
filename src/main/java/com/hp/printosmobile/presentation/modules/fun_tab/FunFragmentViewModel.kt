/*
 * Exposes the store balance, the store-account flag and the recognition-panel visibility as
 * Compose State for the fun tab to read. Each value is read once at construction from
 * PBStoreRepository, PrintOSPreferences and PermissionsManager. It is refreshed only when
 * updateViewModel is called, so the screen must call it whenever those sources may have changed.
 */
package com.hp.printosmobile.presentation.modules.fun_tab

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.PermissionsManager
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository

class FunFragmentViewModel(application: Application) : AndroidViewModel(application) {
    private val _balance = mutableStateOf(PBStoreRepository.storeBalance())
    private val _hasStoreAccount = mutableStateOf(PrintOSPreferences.getInstance().hasStoreAccount())
    /**
     * isRecognitionPanelVisible is a computed getter with no backing field, so reading it here,
     * before its declaration, still gets live values.
     */
    private val _isPrintOSRecognitionVisible = mutableStateOf(isRecognitionPanelVisible)

    val hasStoreAccount: State<Boolean> = _hasStoreAccount

    val balance: State<Int> = _balance

    val isPrintOSRecognitionVisible: State<Boolean> = _isPrintOSRecognitionVisible

    /**
     * Re-reads every source and writes the results into the mutable states. Compose only
     * recomposes readers of values that actually changed.
     */
    fun updateViewModel() {
        _balance.value = PBStoreRepository.storeBalance()
        _hasStoreAccount.value = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).hasStoreAccount()
        _isPrintOSRecognitionVisible.value = isRecognitionPanelVisible
    }

    private val isRecognitionPanelVisible: Boolean
        get() {
            val isPSPAccount = PrintOSPreferences.getInstance().hasStoreAccount()
            val isGBUSelected =  PrintOSPreferences.getInstance().hasIndigoGBU()
            val isDeviceTimeValid =  PermissionsManager.getInstance().isDeviceTimeValid
            val isRecognitionFeatureEnabled = PrintOSPreferences.getInstance().isPrintOSRecognitionFeatureEnabled
            val isPSPTools = PermissionsManager.getInstance().isPSPAdminUser
            // The panel shows only when all five checks hold. For example, a PSP admin with a
            // store account but no Indigo GBU selected gets false.
            return isPSPAccount && isGBUSelected && isDeviceTimeValid && isRecognitionFeatureEnabled && isPSPTools
        }
}
