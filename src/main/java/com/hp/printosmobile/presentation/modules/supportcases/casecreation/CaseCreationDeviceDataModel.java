/*
 * Holds one device row for support-case creation and is serializable so it can be passed to other
 * components. Helpers map a provider tag string to CaseProvider, map that enum back to an API tag,
 * and test whether the device counts as an HDR device.
 */
package com.hp.printosmobile.presentation.modules.supportcases.casecreation;

import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CaseCreationDeviceDataModel implements Serializable {

    public String id;
    public String type;
    public String image;
    public String name;
    public String serialNumber;
    public String model;
    public String group;
    public Date warrantyExpiryDate;
    public boolean warrantyExpired;
    public boolean canOpenACase;
    public boolean unassignedToSite;
    public List<Provider> providers;
    public CaseProvider caseProvider;
    /**
     * Model codes checked by isHDRDevice. The list holds no null entries, so a null model never
     * matches.
     */
    private static List<String> HDRModels = Arrays.asList("CX100A", "CX102A", "CX102AR", "CX109A", "CX110A", "CX112A", "CX112AR", "CX120A");

    public static class Provider implements Serializable {
        public String id;
        public String name;
    }

    public enum CaseProvider {
        DIRECT,
        INDIRECT,
        OTHER;

        public String getApiTag() {
            // Only INDIRECT gets the indirect tag; DIRECT and OTHER both fall back to the direct
            // one.
            return this == INDIRECT ? "DEVICES_INDIRECT_SUPPORT" : "DEVICES_DIRECT_SUPPORT";
        }

        /**
         * Matching ignores case. A null or unknown tag yields OTHER, and MANAGED is treated as
         * DIRECT.
         */
        public static CaseProvider fromTag(String s) {
            if (s == null) {
                return OTHER;
            }

            if (s.equalsIgnoreCase("DIRECT") || s.equalsIgnoreCase("MANAGED")) {
                return DIRECT;
            }
            if (s.equalsIgnoreCase("INDIRECT")) {
                return INDIRECT;
            }
            return OTHER;
        }


    }

    public boolean isHDRDevice() {
        boolean pwiDevice = "PWI".equalsIgnoreCase(group);
        boolean hirsh = BusinessUnitEnum.SCITEX_PRESS.getName().equalsIgnoreCase(type);
        // True only when all three checks hold. For example, model CX110A in group "pwi" whose
        // type equals SCITEX_PRESS's name is true, while the same model in any other group is
        // false.
        boolean hrdModel = HDRModels.contains(model) && hirsh && pwiDevice;
        return hrdModel;
    }
}
