/*
 * Holds the OEE leaderboard screen state as read-only Compose State views over private mutable
 * states, in one shared singleton instance. updateShiftMode stores the shift start and mode, then
 * requests scores from that start until now for the RT-supported devices. Each returned press is
 * matched to its device filter entry by serial, and the sorted rows are published to devicesData.
 * The loading and error flags track that request, and resetData empties the list.
 */
package com.hp.printosmobile.presentation.modules.oeeleaderboard

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.OEEDeviceDetailsScoreData
import com.hp.printosmobile.presentation.BusinessUnitManager
import com.hp.printosmobile.presentation.PermissionsManager
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel
import com.hp.printosmobile.presentation.modules.home.HomePresenter
import com.hp.printosmobile.presentation.modules.home.ShiftViewModel
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils
import com.hp.printosmobile.utils.OEEUtils
import com.hp.printosmobilelib.core.utils.HPDateUtils
import java.util.Date
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object OEELeaderboardViewModel : AndroidViewModel(PrintOSApplication.getInstance() as Application) {

    private val _loading = mutableStateOf(true)
    private val _error = mutableStateOf<String?>(null)
    private val _devicesData = mutableStateOf(listOf<OEELeaderboardDeviceData>())
    private val _startTime = mutableStateOf("")
    private val _isShiftMode = mutableStateOf(false)

    val loading: State<Boolean> = _loading
    val error: State<String?> = _error
    val devicesData: State<List<OEELeaderboardDeviceData>> = _devicesData
    val startTime: State<String> = _startTime
    val isShiftMode: State<Boolean> = _isShiftMode

    val canBuy: Boolean
        get() = PermissionsManager.getInstance().canBuyApplication(PermissionsManager.Application.OEE)
    val canRun: Boolean
        get() = PermissionsManager.getInstance().isOEEEnabled()

    /**
     * Returns false when either the business unit view model or its filter model is absent, and
     * true only when the RT-supported device list has at least one entry.
     */
    fun isThereRTDevices(): Boolean {
        val businessUnitViewModel = BusinessUnitManager.getInstance().businessUnitViewModel ?: return false
        val filterModel = businessUnitViewModel.filterModel ?: return false
        val rts = filterModel.rtSupportedDevices
        return rts != null && rts.isNotEmpty()
    }

    /**
     * Linear search of the currently published rows, returning null when no serial matches or
     * after resetData.
     */
    fun getRTDevice(serial: String): OEELeaderboardDeviceData? {
        return _devicesData.value.firstOrNull { it.deviceSerial == serial }
    }

    fun resetData() {
        _devicesData.value = emptyList()
    }

    /**
     * When there are no supported devices or OEE is not enabled, this ends with loading false and
     * error null, and the existing rows stay untouched.
     */
    private fun getOEELeaderboardDeviceDetailsScore(from: String) {
        _loading.value = false
        _error.value = null
        val supportedDevices = BusinessUnitManager.getInstance().businessUnitViewModel?.filterModel?.rtSupportedDevices
        val supportedDevicesData = BusinessUnitManager.getInstance().businessUnitViewModel?.filterModel?.rtSupportedDevicesData
        if (!supportedDevices.isNullOrEmpty() && canRun) {
            _loading.value = true
            _error.value = null
            // The end time is now, and the first "T" in that formatted text (the literal date/time
            // separator) becomes "+", the same rewrite applied to the shift start. The request
            // runs on the IO scheduler and the callbacks run on the main thread, so state writes
            // happen there.
            OEERepository.getOEELeaderboardDeviceDetailsScore(
                from,
                HPDateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSSz").replaceFirst("T", "+"),
                HomePresenter.isShiftSupport(),
                supportedDevices
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Subscriber<OEEDeviceDetailsScoreData>() {
                override fun onCompleted() {
                    _loading.value = false
                    _error.value = null
                }
                override fun onError(e: Throwable?) {
                    _loading.value = false
                    // A null throwable or message becomes the text "null" through toString.
                    _error.value = e?.message.toString()
                }
                override fun onNext(oeeDeviceDetailsScoreData: OEEDeviceDetailsScoreData?) {
                    // presses is a map, and only the first score in each entry's list is used,
                    // both for the serial match and as the row's OEE data.
                    val dataToBeDisplayed = oeeDeviceDetailsScoreData?.presses?.map { entry ->
                        // Match each press entry to its RT-supported device by serial number
                        val deviceData = supportedDevicesData?.find {
                            it as DeviceFilterViewModel
                            it.serialNumber == entry.value[0].serial
                        } as DeviceFilterViewModel
                        OEELeaderboardDeviceData(
                            deviceData.deviceId,
                            deviceData.deviceName,
                            DevicesUtils.getPressImageFromAaaModel(deviceData.aaaModel),
                            deviceData.serialNumber,
                            entry.value[0]
                        )
                    }
                    // A null response leaves the previous rows in place. Because the descending
                    // sort is stable, scores 80 "B", 90 "C", 80 "A" come out as C, A, B.
                    if (dataToBeDisplayed != null) {
                        // Highest OEE score first, equal scores ordered by device name
                        _devicesData.value = dataToBeDisplayed.sortedBy { it.deviceName }.sortedByDescending { it.oeeData.oeeScore }
                    }
                }
            })
        }
    }

    /**
     * Sets the start time and mode before starting the fetch, so the screen can show them while
     * loading.
     */
    fun updateShiftMode(shiftViewModel: ShiftViewModel) {
        _startTime.value = OEEUtils.getTimeFromDate(shiftViewModel.startTime)
        // Shift mode is true only for the CURRENT shift type.
        _isShiftMode.value = shiftViewModel.shiftType == ShiftViewModel.ShiftType.CURRENT
        getOEELeaderboardDeviceDetailsScore(shiftViewModel.startTime.replace("T", "+"))
    }
}
