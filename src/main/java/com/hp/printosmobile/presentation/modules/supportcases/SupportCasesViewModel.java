/*
 * Holds the open and closed support case lists behind one Serializable object, together with the
 * details of each case. It also supplies the ordering used to sort cases and two enums that turn
 * raw status and support-model strings into fixed values. The list getters never return null, and
 * the status-based accessors treat any status other than CLOSED, null included, as open. Cases
 * sort by newest modification first through compareTo, and the static comparator wraps that
 * ordering so null entries sort last.
 */
package com.hp.printosmobile.presentation.modules.supportcases;

import com.hp.printosmobile.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SupportCasesViewModel implements Serializable {

    /**
     * Null-safe wrapper for lists that may hold null entries. Two nulls are equal, a null goes
     * after any case, and otherwise the case's own compareTo decides.
     */
    public static Comparator<SingleSupportCaseViewModel> supportCasesViewModelComparator = (thisCase, other) -> {
        if (thisCase == null && other == null) return 0;
        if (thisCase == null) return 1;
        if (other == null) return -1;
        return thisCase.compareTo(other);
    };

    /**
     * Plain data holder; status and statusString are set separately, and nothing here derives one
     * from the other.
     */
    public static class SingleSupportCaseViewModel implements Serializable, Comparable<SingleSupportCaseViewModel> {
        private String supportProvider;
        private String caseSubject;
        private String statusString;
        private Date createDate;
        private String caseInternalID;
        private SupportCaseStatus status;
        private String caseNumber;
        private String callType;
        private Date modifiedDate;
        private String createdBy;
        private String deviceName;
        private String deviceModel;
        private String deviceSerialNumber;
        private String warranty;
        private String serviceContract;
        private String supportModel;
        private String description;
        private SupportCaseModelEnum supportCaseModelEnum;

        public String getSupportProvider() {
            return supportProvider;
        }

        public void setSupportProvider(String supportProvider) {
            this.supportProvider = supportProvider;
        }

        public String getCaseSubject() {
            return caseSubject;
        }

        public void setCaseSubject(String caseSubject) {
            this.caseSubject = caseSubject;
        }

        public String getStatusString() {
            return statusString;
        }

        public void setStatusString(String statusString) {
            this.statusString = statusString;
        }

        public String getCaseInternalID() {
            return caseInternalID;
        }

        public void setCaseInternalID(String caseInternalID) {
            this.caseInternalID = caseInternalID;
        }

        public String getCaseNumber() {
            return caseNumber;
        }

        public void setCaseNumber(String caseNumber) {
            this.caseNumber = caseNumber;
        }

        public Date getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Date createDate) {
            this.createDate = createDate;
        }

        public String getCallType() {
            return callType;
        }

        public void setCallType(String callType) {
            this.callType = callType;
        }

        public Date getModifiedDate() {
            return modifiedDate;
        }

        public void setModifiedDate(Date modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getDeviceSerialNumber() {
            return deviceSerialNumber;
        }

        public void setDeviceSerialNumber(String deviceSerialNumber) {
            this.deviceSerialNumber = deviceSerialNumber;
        }

        public String getWarranty() {
            return warranty;
        }

        public void setWarranty(String warranty) {
            this.warranty = warranty;
        }

        public String getServiceContract() {
            return serviceContract;
        }

        public void setServiceContract(String serviceContract) {
            this.serviceContract = serviceContract;
        }

        public String getSupportModel() {
            return supportModel;
        }

        public void setSupportModel(String supportModel) {
            this.supportModel = supportModel;
        }

        public SupportCaseModelEnum getSupportCaseModelEnum() {
            return supportCaseModelEnum;
        }

        public void setSupportCaseModelEnum(SupportCaseModelEnum supportCaseModelEnum) {
            this.supportCaseModelEnum = supportCaseModelEnum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public SupportCaseStatus getStatus() {
            return status;
        }

        public void setStatus(SupportCaseStatus status) {
            this.status = status;
        }

        // Newest modification first; cases without a date go last
        @Override
        public int compareTo(SingleSupportCaseViewModel o) {
            // A null argument places this case first, which matches the outer comparator's
            // nulls-last rule.
            if (o == null) return -1;

            Date mDate = getModifiedDate();
            Date oDate = o.getModifiedDate();

            // Date.compareTo is positive when this date is later, so negating it puts the later
            // case first. For example, a case modified later than o yields a negative result and
            // sorts ahead of it.
            if (mDate == null && oDate == null) return 0;
            else if (mDate == null) return 1;
            else if (oDate == null) return -1;
            else return -mDate.compareTo(oDate);
        }
    }

    /**
     * Null until setOpenCases is called; readers go through getOpenCases, which substitutes an
     * empty list.
     */
    private List<SingleSupportCaseViewModel> openCases;

    public void setOpenCases(List<SingleSupportCaseViewModel> openCases) {
        this.openCases = openCases;
    }

    public List<SingleSupportCaseViewModel> getOpenCases() {
        // When unset, a new empty list is returned on each call and not stored, so changes made to
        // it are not kept.
        return openCases == null ? new ArrayList<>() : openCases;
    }

    /**
     * Counts through the getter, so an unset list gives 0.
     */
    public int getNumberOfOpenCases() {
        return getOpenCases().size();
    }

    private List<SingleSupportCaseViewModel> closedCases;

    public void setClosedCases(List<SingleSupportCaseViewModel> closedCases) {
        this.closedCases = closedCases;
    }

    public List<SingleSupportCaseViewModel> getClosedCases() {
        return closedCases == null ? new ArrayList<>() : closedCases;
    }

    public int getNumberOfClosedCases() {
        return getClosedCases().size();
    }

    /**
     * Only CLOSED checks the closed list; OTHER and null both check the open list.
     */
    public boolean isEmpty(SupportCaseStatus supportCaseStatus) {
        if (supportCaseStatus == SupportCaseStatus.CLOSED) {
            return getClosedCases().isEmpty();
        } else {
            return getOpenCases().isEmpty();
        }
    }

    /**
     * Uses the same rule as isEmpty: only CLOSED selects the closed list.
     */
    public List<SingleSupportCaseViewModel> getCases(SupportCaseStatus supportCaseStatus) {
        if (supportCaseStatus == SupportCaseStatus.CLOSED) {
            return getClosedCases();
        } else {
            return getOpenCases();
        }
    }

    /**
     * Two-way status, CLOSED or everything else. Each value carries the colour resource the panel
     * uses for its counter.
     */
    public enum SupportCaseStatus {
        CLOSED("closed", R.color.bar_green),
        OTHER("", R.color.bar_red);

        private String tag;
        private int colorID;

        SupportCaseStatus(String tag, int colorID) {
            this.tag = tag;
            this.colorID = colorID;
        }

        public int getColorID() {
            return colorID;
        }

        /**
         * Compares the input with each tag ignoring case, in declaration order, so "Closed" or
         * "CLOSED" gives CLOSED. Null or any unmatched text gives OTHER.
         */
        public static SupportCaseStatus from(String str) {
            if (str == null) {
                return OTHER;
            }

            for (SupportCaseStatus status : SupportCaseStatus.values()) {
                if (status.tag.equalsIgnoreCase(str)) {
                    return status;
                }
            }

            return OTHER;
        }
    }

    public enum SupportCaseModelEnum {
        DIRECT("direct"),
        INDIRECT("indirect"),
        OTHER("");

        private String tag;

        SupportCaseModelEnum(String tag) {
            this.tag = tag;
        }

        /**
         * Matching ignores case, so "Direct" gives DIRECT and "INDIRECT" gives INDIRECT. Null or
         * any other text falls back to OTHER.
         */
        public static SupportCaseModelEnum from(String str) {
            if (str == null) {
                return OTHER;
            }

            for (SupportCaseModelEnum state : SupportCaseModelEnum.values()) {
                if (state.tag.equalsIgnoreCase(str)) {
                    return state;
                }
            }

            return OTHER;
        }
    }
}
