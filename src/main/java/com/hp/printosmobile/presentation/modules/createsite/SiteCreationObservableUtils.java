/*
 * Holds the site-creation state shared across screens in static fields, and broadcasts changes to
 * the registered observers. requestData starts loading through a lazily created presenter. Its
 * results come back through setHasPermission, setDeviceViewModels and setSites, and the first two
 * call update so every observer refreshes. canUpdate, isEditSiteEnabled and the two
 * unassigned-device checks read this state to decide what the UI offers. resetData clears
 * everything but the presenter, so observers must register again afterwards.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import android.text.TextUtils;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.SiteData;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.filters.DeviceFilterViewModel;
import com.hp.printosmobile.presentation.modules.filters.FilterItem;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteCreationObservableUtils {
    /**
     * Created on first addObserver and set back to null by resetData; every notify method checks
     * for null first.
     */
    private static List<SiteCreationObserver> observers;
    private static List<CreateSiteDeviceViewModel> deviceViewModels;
    /**
     * Created once and reused by later requestData calls; resetData does not clear it.
     */
    private static SiteCreationPresenter presenter;
    private static List<SiteData> sites;
    private static CreateSiteData createSiteData;

    /**
     * Set only through setHasPermission, and false again after resetData.
     */
    private static boolean hasPermission;

    //THIS MAP HOLDS REGION ABBREVIATIONS BY THEIR LOWER CASE REGION NAMES.
    protected static final Map<String, String> regionAbbreviations = new HashMap<>();

    static {
        /* usa */
        regionAbbreviations.put("alabama", "AL");
        // Lookups are case-sensitive, so callers must lower-case a region name before the lookup,
        // or it misses.
        regionAbbreviations.put("alaska", "AK");
        regionAbbreviations.put("american samoa", "AS");
        regionAbbreviations.put("arizona", "AZ");
        regionAbbreviations.put("arkansas", "AR");
        regionAbbreviations.put("california", "CA");
        regionAbbreviations.put("colorado", "CO");
        regionAbbreviations.put("connecticut", "CT");
        regionAbbreviations.put("delaware", "DE");
        regionAbbreviations.put("district of columbia", "DC");
        regionAbbreviations.put("federated states of micronesia", "FM");
        regionAbbreviations.put("florida", "FL");
        regionAbbreviations.put("georgia", "GA");
        regionAbbreviations.put("guam", "GU");
        regionAbbreviations.put("hawaii", "HI");
        regionAbbreviations.put("idaho", "ID");
        regionAbbreviations.put("illinois", "IL");
        regionAbbreviations.put("indiana", "IN");
        regionAbbreviations.put("iowa", "IA");
        regionAbbreviations.put("kansas", "KS");
        regionAbbreviations.put("kentucky", "KY");
        regionAbbreviations.put("louisiana", "LA");
        regionAbbreviations.put("maine", "ME");
        regionAbbreviations.put("marshall islands", "MH");
        regionAbbreviations.put("maryland", "MD");
        regionAbbreviations.put("massachusetts", "MA");
        regionAbbreviations.put("michigan", "MI");
        regionAbbreviations.put("minnesota", "MN");
        regionAbbreviations.put("mississippi", "MS");
        regionAbbreviations.put("missouri", "MO");
        regionAbbreviations.put("montana", "MT");
        regionAbbreviations.put("nebraska", "NE");
        regionAbbreviations.put("nevada", "NV");
        regionAbbreviations.put("new hampshire", "NH");
        regionAbbreviations.put("new jersey", "NJ");
        regionAbbreviations.put("new mexico", "NM");
        regionAbbreviations.put("new york", "NY");
        regionAbbreviations.put("north carolina", "NC");
        regionAbbreviations.put("north dakota", "ND");
        regionAbbreviations.put("northern mariana islands", "MP");
        regionAbbreviations.put("ohio", "OH");
        regionAbbreviations.put("oklahoma", "OK");
        regionAbbreviations.put("oregon", "OR");
        regionAbbreviations.put("palau", "PW");
        regionAbbreviations.put("pennsylvania", "PA");
        regionAbbreviations.put("puerto rico", "PR");
        regionAbbreviations.put("rhode island", "RI");
        regionAbbreviations.put("south carolina", "SC");
        regionAbbreviations.put("south dakota", "SD");
        regionAbbreviations.put("tennessee", "TN");
        regionAbbreviations.put("texas", "TX");
        regionAbbreviations.put("utah", "UT");
        regionAbbreviations.put("vermont", "VT");
        regionAbbreviations.put("virgin islands", "VI");
        regionAbbreviations.put("virginia", "VA");
        regionAbbreviations.put("washington", "WA");
        regionAbbreviations.put("west virginia", "WV");
        regionAbbreviations.put("wisconsin", "WI");
        regionAbbreviations.put("wyoming", "WY");

        /* canada */
        regionAbbreviations.put("alberta", "AB");
        regionAbbreviations.put("british columbia", "BC");
        regionAbbreviations.put("manitoba", "MB");
        regionAbbreviations.put("new brunswick", "NB");
        regionAbbreviations.put("newfoundland", "NL");
        regionAbbreviations.put("nova scotia", "NS");
        regionAbbreviations.put("nunavut", "NU");
        regionAbbreviations.put("ontario", "ON");
        regionAbbreviations.put("prince edward island", "PE");
        regionAbbreviations.put("quebec", "QC");
        regionAbbreviations.put("saskatchewan", "SK");
        regionAbbreviations.put("northwest territories", "NT");
        regionAbbreviations.put("yukon territory", "YT");
    }

    /**
     * Both the organization flag in preferences and the permission manager's membership check must
     * be true.
     */
    public static boolean isUserMemberOfPSPOrg() {
        boolean pspOrganization = PrintOSPreferences.getInstance().isPSPOrganization();
        boolean userInOrg = PermissionsManager.getInstance().isUserInOrg();
        return pspOrganization && userInOrg;
    }

    /**
     * Non-PSP users get no requests at all, so the device list and permission stay null and false,
     * and canUpdate stays false.
     */
    public static void requestData() {
        if (!isUserMemberOfPSPOrg()) {
            return;
        }
        if (presenter == null) {
            presenter = new SiteCreationPresenter();
        }
        // Both requests are started with no ordering between them, and each result arrives through
        // its own setter.
        presenter.getEditPermission();
        presenter.getAllAvailableDevices();
    }

    public static void addObserver(SiteCreationObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        // A duplicate registration is ignored, but the observer is still refreshed right away.
        // That lets a screen registering late catch up with data that has already loaded.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
        if (observer != null) {
            observer.updateSiteCreationObserver();
        }
    }

    public static void removeObserver(SiteCreationObserver observer) {
        if (observer != null && observers != null) {
            observers.remove(observer);
        }
    }

    /**
     * Observers are called in the order they registered. An observer that removes itself during
     * this loop would change the list while it is being iterated.
     */
    public static void update() {
        if (observers != null) {
            for (SiteCreationObserver observer : observers) {
                observer.updateSiteCreationObserver();
            }
        }
    }

    public static List<CreateSiteDeviceViewModel> getDeviceViewModels() {
        return deviceViewModels;
    }

    /**
     * Replaces the list reference and then notifies every observer.
     */
    public static void setDeviceViewModels(List<CreateSiteDeviceViewModel> deviceViewModels) {
        SiteCreationObservableUtils.deviceViewModels = deviceViewModels;
        update();
    }

    public static boolean canUpdate() {
        return hasPermission && isUserMemberOfPSPOrg();
    }

    /**
     * Editing needs at least one device, the add-site permission and PSP membership.
     */
    public static boolean isEditSiteEnabled() {
        return getDeviceViewModels() != null && getDeviceViewModels().size() > 0 && canUpdate();
    }

    public static void setHasPermission(boolean hasPermission) {
        SiteCreationObservableUtils.hasPermission = hasPermission;
        update();
    }

    /**
     * Unlike the other setters, this one does not notify observers.
     */
    public static void setSites(List<SiteData> sites) {
        SiteCreationObservableUtils.sites = sites;
    }

    public static List<SiteData> getSites() {
        return SiteCreationObservableUtils.sites;
    }

    public static CreateSiteData getCreateSiteData() {
        return createSiteData;
    }

    public static void setCreateSiteData(CreateSiteData createSiteData) {
        SiteCreationObservableUtils.createSiteData = createSiteData;
    }

    public static void onSiteCreationSuccess() {
        if (observers != null) {
            for (SiteCreationObserver observer : observers) {
                observer.onSiteCreationSuccess();
            }
        }
    }

    public static void onSiteCreationFailure() {
        if (observers != null) {
            for (SiteCreationObserver observer : observers) {
                observer.onSiteCreationFailWhileCreatingSite();
            }
        }
    }

    public static void onDeviceAttachingFailure() {
        if (observers != null) {
            for (SiteCreationObserver observer : observers) {
                observer.onSiteCreationFailWhileAttachingDevices();
            }
        }
    }

    /**
     * Clearing observers detaches every registered screen, so none gets later notifications until
     * it calls addObserver again.
     */
    public static void resetData() {
        observers = null;
        deviceViewModels = null;
        sites = null;
        hasPermission = false;
        createSiteData = null;
    }


    /**
     * Returns true for a null list and for devices whose site ID is null or empty. Any device with
     * a non-empty site ID makes it false.
     */
    public static boolean isAllDevicesUnassigned() {
        if (SiteCreationObservableUtils.deviceViewModels == null) {
            return true;
        }
        for (CreateSiteDeviceViewModel model : SiteCreationObservableUtils.deviceViewModels) {
            if (model.getSiteModel() != null && !TextUtils.isEmpty(model.getSiteModel().getSiteID())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when the user can update, at least one device has a null site ID, and the business
     * unit's device filter holds a device with no site or a default site.
     */
    public static boolean hasUnassignedDevices(BusinessUnitViewModel orgToDevicesMapValue) {
        if (orgToDevicesMapValue == null) {
            return false;
        }

        if (canUpdate()) {
            final List<CreateSiteDeviceViewModel> devices = getDeviceViewModels();
            boolean hasUnassignedDevice = false;
            boolean isSiteChipSelected = false;
            if (devices != null) {
                for (CreateSiteDeviceViewModel device : devices) {
                    // Only a null site ID counts here. An empty ID counts as assigned, unlike in
                    // isAllDevicesUnassigned.
                    if (device.getSiteModel() == null || device.getSiteModel().getSiteID() == null) {
                        hasUnassignedDevice = true;
                        break;
                    }
                }
                // This filter scan runs only when the device list is loaded. It assumes every
                // filter item is a DeviceFilterViewModel; any other item would throw
                // ClassCastException.
                for (FilterItem filterItem : orgToDevicesMapValue.getFilterModel().getDevices()) {
                    DeviceFilterViewModel device = ((DeviceFilterViewModel) filterItem);
                    if (device.getSite() == null || device.getSite().isDefaultSite()) {
                        isSiteChipSelected = true;
                        break;
                    }
                }
            }
            // Example: one device with a null site ID plus a filter device on the default site
            // gives true; if no filter device has a null or default site, the result is false.
            if (isSiteChipSelected && hasUnassignedDevice) {
                return true;
            }
        }

        return false;
    }
    /**
     * Callbacks sent by the static notify methods: updateSiteCreationObserver for state changes,
     * the rest for the outcome of a create-site flow.
     */
    public interface SiteCreationObserver {
        void updateSiteCreationObserver();

        void onSiteCreationSuccess();

        void onSiteCreationFailWhileCreatingSite();

        void onSiteCreationFailWhileAttachingDevices();
    }

}
