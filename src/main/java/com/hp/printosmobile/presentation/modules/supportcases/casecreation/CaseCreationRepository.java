/*
 * Builds the device list shown when creating a support case. fetchDevices asks the support cases
 * service for the devices selected in the current business unit's filter, and maps each successful
 * response body through parseDeviceData into CaseCreationDeviceDataModel entries. Parsing copies
 * the device identity fields, derives case-opening and warranty flags plus provider data from the
 * cdax part, and takes a press image from the matching business-unit device. Both methods read the
 * BusinessUnitManager singleton at the moment they run, so the filter and the device map can come
 * from different states if the business unit changes in between.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.data.remote.models.supportcases.device.Cdax;
import com.hp.printosmobile.data.remote.models.supportcases.device.EntitlementDetails;
import com.hp.printosmobile.data.remote.models.supportcases.device.SupportCaseDevice;
import com.hp.printosmobile.data.remote.models.supportcases.device.SupportCaseDeviceData;
import com.hp.printosmobile.data.remote.models.supportcases.device.SupportClassification;
import com.hp.printosmobile.data.remote.models.supportcases.device.Validation;
import com.hp.printosmobile.data.remote.services.SupportCasesService;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

public class CaseCreationRepository {

    /**
     * Falls back to an empty id list when there is no business unit or no filter model, and sends
     * that list as it is. A response that is null or unsuccessful is mapped to null rather than an
     * empty list, so subscribers must handle a null emission.
     */
    public static Observable<List<CaseCreationDeviceDataModel>> fetchDevices() {
        SupportCasesService supportCasesService = PrintOSApplication.getApiServicesProvider().getSupportCasesService();

        List<String> deviceIds = new ArrayList<>();
        BusinessUnitViewModel currentBusinessUnit = BusinessUnitManager.getInstance().getBusinessUnitViewModel();

        if (currentBusinessUnit != null && currentBusinessUnit.getFilterModel() != null) {
            deviceIds = currentBusinessUnit.getFilterModel().getSelectedDevicesIds();
        }

        // The two strings name the cdax sections that parseDeviceData later reads, validation and
        // supportClassification.
        return supportCasesService.getSupportCasesDevices(deviceIds, "cdax.validation", "cdax.supportClassification")
                .map(caseCreationDeviceDataResponse -> {
                    if (caseCreationDeviceDataResponse != null && caseCreationDeviceDataResponse.isSuccessful()) {
                        return parseDeviceData(caseCreationDeviceDataResponse.body());
                    }
                    return null;
                });

    }

    /**
     * Produces one model per device in the response, in response order. A null body yields an
     * empty list, and fields with no source data keep their defaults.
     */
    private static List<CaseCreationDeviceDataModel> parseDeviceData(SupportCaseDeviceData deviceDataResponse) {
        List<CaseCreationDeviceDataModel> deviceDataModelList = new ArrayList<>();
        if (deviceDataResponse == null) {
            return deviceDataModelList;
        }
        BusinessUnitViewModel currentBusinessUnit = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        List<DeviceData> deviceDataList = new ArrayList<>();
        if (currentBusinessUnit != null && currentBusinessUnit.getDevices() != null) {
            deviceDataList = new ArrayList<>(currentBusinessUnit.getDevices().values());
        }

        for (SupportCaseDevice device : deviceDataResponse.getList()) {
            CaseCreationDeviceDataModel caseCreationDeviceDataModel = new CaseCreationDeviceDataModel();
            caseCreationDeviceDataModel.name = device.getName();
            caseCreationDeviceDataModel.id = device.getDeviceId();
            caseCreationDeviceDataModel.serialNumber = device.getSerialNumber();
            caseCreationDeviceDataModel.model = device.getModel();
            caseCreationDeviceDataModel.group = device.getGroup();
            caseCreationDeviceDataModel.type = device.getType();
            // A device counts as unassigned when it has no site or its site id is null or empty.
            caseCreationDeviceDataModel.unassignedToSite = device.getSite() == null || TextUtils.isEmpty(device.getSite().getSiteId());
            Cdax cdax = device.getCdax();
            if (cdax != null) {
                SupportClassification supportClassification = cdax.getSupportClassification();
                Validation validation = cdax.getValidation();

                if (validation != null) {
                    // The status must equal "SUCCESS" ignoring case, so "success" gives true and a
                    // null status gives false. Without a validation object the flag keeps its
                    // default.
                    caseCreationDeviceDataModel.canOpenACase = validation.getDeviceValidationStatus() != null && validation.getDeviceValidationStatus().equalsIgnoreCase("SUCCESS");
                    EntitlementDetails entitlementDetails = validation.getEntitlementDetails();
                    if (entitlementDetails != null) {
                        caseCreationDeviceDataModel.warrantyExpired = entitlementDetails.isExpired();
                        // The entitlement end date is parsed with the pattern yyyy-MM-dd.
                        caseCreationDeviceDataModel.warrantyExpiryDate = HPDateUtils.parseDate(entitlementDetails.getEntitlementEntDate(), "yyyy-MM-dd");
                    }
                }
                if (supportClassification != null) {
                    caseCreationDeviceDataModel.caseProvider = CaseCreationDeviceDataModel.CaseProvider.fromTag(supportClassification.getSupportType());
                    // The providers list is created whenever a classification exists, so a null
                    // served-by list leaves it empty rather than null.
                    caseCreationDeviceDataModel.providers = new LinkedList<>();
                    if (supportClassification.getServedByList() != null) {
                        for (SupportClassification.ServedBy servedBy : supportClassification.getServedByList()) {
                            CaseCreationDeviceDataModel.Provider provider = new CaseCreationDeviceDataModel.Provider();
                            provider.name = servedBy.getName();
                            provider.id = servedBy.getOrganizationId();
                            caseCreationDeviceDataModel.providers.add(provider);
                        }
                    }
                }
            }
            // Every business-unit device is scanned and there is no break, so when several ids
            // match, the last one sets the image. No match leaves image unset, while a match with
            // no AAA model sets it to "".
            for (DeviceData deviceData : deviceDataList) {
                if (deviceData != null && deviceData.getDeviceId() != null && deviceData.getDeviceId().equals(device.getDeviceId())) {
                    caseCreationDeviceDataModel.image = deviceData.getAaaModel() == null ? "" : DevicesUtils.getPressImageFromAaaModel(deviceData.getAaaModel());
                }
            }


            deviceDataModelList.add(caseCreationDeviceDataModel);

        }

        return deviceDataModelList;
    }
}
