/*
 * Builds the organization's device list by combining two remote responses: the device list and the
 * device information list. Each device gets its install date from the information entry with the
 * same id.
 */
package com.hp.printosmobile.presentation.modules.organizationdevices

import android.text.TextUtils
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.remote.models.DeviceInformationData
import com.hp.printosmobile.data.remote.models.SiteCreationDevicesListData
import com.hp.printosmobile.presentation.modules.organizationdevices.models.OrganizationDeviceModel
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils
import retrofit2.Response
import rx.Observable

object OrganizationDevicesRepository {

    fun getDevices(): Observable<List<OrganizationDeviceModel>> {
        val siteCreationService = PrintOSApplication.getApiServicesProvider().getSiteCreationService()
        // combineLatest emits only after both requests have emitted. A missing device list body
        // gives an empty list, and a missing information body leaves every install date null.
        return Observable.combineLatest<Response<SiteCreationDevicesListData>,  Response<DeviceInformationData>,  List<OrganizationDeviceModel>>(
            siteCreationService.siteCreationDevices,
            siteCreationService.siteDeviceInformation
        ) { devicesResponse: Response<SiteCreationDevicesListData>, devicesInformationResponse: Response<DeviceInformationData>  ->

            // Each device is matched by id with its entry in the device information list
            return@combineLatest devicesResponse.body()?.deviceDataList?.map { result ->
                val deviceInformationData = devicesInformationResponse.body()
                // If no entry matches, the install date is null. If several match, the first one
                // wins.
                val deviceInformation = deviceInformationData?.members?.firstOrNull { result.deviceID == it.deviceID }

                OrganizationDeviceModel(
                    result.deviceID!!,
                    result.model,
                    result.name,
                    (if (result.model == null) "" else DevicesUtils.getPressImageFromAaaModel(result.model))!!,
                    result.serialNumber,
                    result.site,
                    deviceInformation?.installDate,
                    !TextUtils.isEmpty(result.links?.update?.href)
                )
            } ?: listOf()
        }
    }


}
