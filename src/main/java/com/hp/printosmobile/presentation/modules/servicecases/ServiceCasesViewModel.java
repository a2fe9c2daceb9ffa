/*
 * Holds one organization's service cases in two lists, chosen by each case's state at the moment
 * addCase is called. The counts, getCases and isEmpty all read those same two lists, so CLOSED and
 * CANCELED cases are always counted and returned together. ServiceCaseStateEnum turns the
 * service's state text into a constant and a display string. The model and each CaseViewModel are
 * Serializable, so they can travel in a Bundle or an event.
 */
package com.hp.printosmobile.presentation.modules.servicecases;

import androidx.annotation.StringRes;

import com.hp.printosmobile.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The service calls of the organization's presses, split into open ones and the others (closed or
 * canceled).
 */
public class ServiceCasesViewModel implements Serializable {

    /**
     * Each constant pairs the text that from matches against with the string resource shown to the
     * user.
     */
    public enum ServiceCaseStateEnum {
        OPEN("OPEN", R.string.service_call_state_open),
        CLOSED("CLOSED", R.string.service_call_state_closed),
        CANCELED("CANCELED", R.string.service_call_state_canceled);

        /**
         * Read only by from; it is never shown to the user.
         */
        private final String tag;
        @StringRes
        private final int displayNameString;

        ServiceCaseStateEnum(String tag, int displayNameString) {
            this.tag = tag;
            this.displayNameString = displayNameString;
        }

        @StringRes
        public int getDisplayNameString() {
            return displayNameString;
        }

        /**
         * Matching ignores case; null or unknown text gives OPEN.
         */
        public static ServiceCaseStateEnum from(String state) {
            // equalsIgnoreCase returns false for a null argument, so null runs through the whole
            // loop. For example, "closed" gives CLOSED, while "PENDING" or null reaches the
            // fallback.
            for (ServiceCaseStateEnum value : values()) {
                if (value.tag.equalsIgnoreCase(state)) {
                    return value;
                }
            }
            // Because of this fallback, any state the app does not recognise is filed and counted
            // as an open case.
            return OPEN;
        }
    }

    /**
     * Both lists keep the order in which cases were added. Duplicates are not checked, so adding
     * the same case twice counts it twice.
     */
    private final List<CaseViewModel> openCases = new ArrayList<>();
    private final List<CaseViewModel> closedCases = new ArrayList<>();

    /**
     * Adds the case to the open list or, when closed or canceled, to the closed list.
     */
    public void addCase(CaseViewModel caseViewModel) {
        // A case whose state is null fails this test and goes to the closed list. The state is
        // read only here, so calling setState later does not move the case to the other list.
        if (caseViewModel.getState() == ServiceCaseStateEnum.OPEN) {
            openCases.add(caseViewModel);
        } else {
            closedCases.add(caseViewModel);
        }
    }

    public int getNumberOfOpenCases() {
        return openCases.size();
    }

    public int getNumberOfClosedCases() {
        return closedCases.size();
    }

    /**
     * OPEN reads the open list; CLOSED and CANCELED read the closed list.
     */
    public List<CaseViewModel> getCases(ServiceCaseStateEnum state) {
        // The list returned is the field itself, so adding to or clearing it changes this model. A
        // null state reads the closed list.
        return state == ServiceCaseStateEnum.OPEN ? openCases : closedCases;
    }

    public boolean isEmpty(ServiceCaseStateEnum state) {
        return getCases(state).isEmpty();
    }

    /**
     * A mutable holder for one case's fields. It has no checks, so any field may be null except
     * machineDown.
     */
    public static class CaseViewModel implements Serializable {
        private String id;
        private String serialNumber;
        private String pressName;
        private ServiceCaseStateEnum state;
        private Date dateOpened;
        private Date dateClosed;
        private String contact;
        private String category;
        private String description;
        private boolean machineDown;
        private String manageUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getPressName() {
            return pressName;
        }

        public void setPressName(String pressName) {
            this.pressName = pressName;
        }

        public ServiceCaseStateEnum getState() {
            return state;
        }

        public void setState(ServiceCaseStateEnum state) {
            this.state = state;
        }

        public Date getDateOpened() {
            return dateOpened;
        }

        public void setDateOpened(Date dateOpened) {
            this.dateOpened = dateOpened;
        }

        public Date getDateClosed() {
            return dateClosed;
        }

        public void setDateClosed(Date dateClosed) {
            this.dateClosed = dateClosed;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean getMachineDown() {
            return machineDown;
        }

        public void setMachineDown(boolean machineDown) {
            this.machineDown = machineDown;
        }

        public String getManageUrl() {
            return manageUrl;
        }

        public void setManageUrl(String manageUrl) {
            this.manageUrl = manageUrl;
        }
    }
}
