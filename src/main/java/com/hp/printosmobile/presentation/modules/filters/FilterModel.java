/*
 * Builds and holds the device filter state. initFiltersViewModel turns device records into device
 * items and groups them by site and by group name. mapFilterItems then stores the resulting site,
 * group and device lists. The selection lives in selectedSite and selectedDevices, and when these
 * are unset getSelectedSite and getSelectedDevices fall back to the all-sites item, the default
 * site or the first site. Most queries (serial numbers, ids, press-model checks, web and series
 * checks) run over getSelectedDevices, so their answers follow the last stored selection.
 * setSitesOnSameTimeZone(true) must be called before initFiltersViewModel for an all-sites item to
 * be built.
 */
package com.hp.printosmobile.presentation.modules.filters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.ReportKpiEnum;
import com.hp.printosmobile.presentation.modules.shared.MeasureTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FilterModel implements Serializable {

    /**
     * Site id that mapSite treats as the unassigned default site. Such a site gets the localized
     * unassigned name, is flagged as default and starts selected.
     */
    public static final String DEFAULT_SITE_ID = "-1";

    /**
     * Orders items by their own compareTo and places nulls after every non-null item. Used to sort
     * each site's device list and the all-sites device copy.
     */
    private static final Comparator<FilterItem> FILTER_ITEM_COMPARATOR = (filterItem1, filterItem2) -> {
        if (filterItem1 == null && filterItem2 == null) {
            return 0;
        }
        if (filterItem1 == null) {
            return 1;
        }
        if (filterItem2 == null) {
            return -1;
        }
        return filterItem1.compareTo(filterItem2);
    };

    /**
     * After initFiltersViewModel this is sorted by name and may include the all-sites item, which
     * sitesMap does not hold.
     */
    private List<FilterItem> sites;
    private List<FilterItem> devices;
    private List<FilterItem> groups;
    /**
     * Explicit device selection. When it is null or empty, getSelectedDevices uses the selected
     * site's devices instead.
     */
    private List<FilterItem> selectedDevices;
    /**
     * Explicit site selection. When it is null, getSelectedSite derives a site from the sites
     * list.
     */
    private FilterItem selectedSite;
    /**
     * Maps site id to site object, in the order sites were first seen among the devices.
     * setSelectedSiteById uses it to accept only ids of real sites.
     */
    private Map<String, SiteViewModel> sitesMap;

    /**
     * Read by mapFilterItems: when true and every site shares one time zone, an all-sites item is
     * added and selected. mapFilterItems sets it to false when the sites span more than one zone;
     * nothing here sets it to true.
     */
    private boolean sitesOnSameTimeZone;

    /**
     * Gives a model whose lists and map are empty rather than null, with a new SiteViewModel as
     * the selected site, so callers can query it before any data is loaded.
     */
    public static FilterModel getEmptyInstance() {
        FilterModel filterModel = new FilterModel();
        filterModel.sites = new ArrayList<>();
        filterModel.devices = new ArrayList<>();
        filterModel.groups = new ArrayList<>();
        filterModel.selectedDevices = new ArrayList<>();
        filterModel.selectedSite = new SiteViewModel();
        filterModel.sitesMap = new HashMap<>();

        return filterModel;
    }

    public boolean isSitesOnSameTimeZone() {
        return sitesOnSameTimeZone;
    }

    public void setSitesOnSameTimeZone(boolean sitesOnSameTimeZone) {
        this.sitesOnSameTimeZone = sitesOnSameTimeZone;
    }

    public List<FilterItem> getSites() {
        return sites;
    }

    public void setSites(List<FilterItem> sites) {
        this.sites = sites;
    }

    public List<FilterItem> getDevices() {
        return devices;
    }

    public void setDevices(List<FilterItem> devices) {
        this.devices = devices;
    }

    public List<FilterItem> getGroups() {
        return groups;
    }

    public void setGroups(List<FilterItem> groups) {
        this.groups = groups;
    }

    /**
     * Entry point for loading data. A null list counts as empty, each record becomes a device
     * item, and mapFilterItems then replaces the sites, groups, devices and sitesMap.
     */
    public void initFiltersViewModel(List<DeviceData> devices) {
        List<FilterItem> devicesFilterItems = new LinkedList<>();
        if (devices != null) {
            for (DeviceData deviceData : devices) {
                devicesFilterItems.add(convertToDeviceModel(deviceData));
            }
        }
        mapFilterItems(devicesFilterItems);
    }

    /**
     * Copies a device record into a device item. The device id falls back to the serial number
     * when the record has none, and a null model string becomes empty. A record without a site
     * produces a siteless item, which mapFilterItems leaves out of every real site.
     */
    private DeviceFilterViewModel convertToDeviceModel(DeviceData deviceData) {
        DeviceFilterViewModel deviceFilterViewModel = new DeviceFilterViewModel();
        deviceFilterViewModel.setDeviceId(deviceData.getDeviceId() == null ? deviceData.getSerialNumber() : deviceData.getDeviceId());
        deviceFilterViewModel.setSerialNumber(deviceData.getSerialNumber());
        deviceFilterViewModel.setBusinessUnit(deviceData.getBusinessUnit());
        deviceFilterViewModel.setDeviceName(deviceData.getDeviceName());
        deviceFilterViewModel.setDeviceNickName(deviceData.getDeviceNickName());
        deviceFilterViewModel.setEndUserId(deviceData.getEndUserId());
        deviceFilterViewModel.setGroups(deviceData.getGroups());
        deviceFilterViewModel.setSeries(deviceData.getSeries());
        deviceFilterViewModel.setMeasureTypeEnum(MeasureTypeEnum.from(deviceData.getMeasureType()));
        deviceFilterViewModel.setAaaModel(deviceData.getAaaModel() == null ? "" : deviceData.getAaaModel());

        if (deviceData.getSite() != null) {
            deviceFilterViewModel.setSite(new SiteViewModel(deviceData.getSite().getSiteID(), deviceData.getSite().getSiteName(), deviceData.getSite().getSiteTZ()));
        }
        deviceFilterViewModel.setImpressionType(deviceData.getImpressionType());
        deviceFilterViewModel.setOrganizationID(deviceData.getOrganizationID());
        deviceFilterViewModel.setRtSupported(deviceData.isRtSupported());
        deviceFilterViewModel.setPressModel(deviceData.getPressModel());
        deviceFilterViewModel.setPressDescription(deviceData.getPressDescription());
        deviceFilterViewModel.setSortPosition(deviceData.getSortPosition());
        deviceFilterViewModel.setSerialNumberDisplay(deviceData.getSerialNumberDisplay());
        deviceFilterViewModel.setIsColorbeatSupported(deviceData.getIsColorbeatSupported());
        return deviceFilterViewModel;
    }

    /**
     * Turns device items into sites and groups and stores them on the model. Every item is cast to
     * DeviceFilterViewModel, so the list must hold only such items.
     */
    private void mapFilterItems(List<FilterItem> devices) {
        Map<String, FilterItem> groups = getGroups(devices);
        Map<String, SiteViewModel> sites = new LinkedHashMap<>();
        Map<String, List<FilterItem>> deviceMap = new LinkedHashMap<>();
        Map<String, String> siteMap = new LinkedHashMap<>();
        Map<String, List<String>> serialNumbersMap = new HashMap<>();

        // A single pass groups devices by site id and keeps the first site object seen for each
        // id. Siteless devices are skipped here but still end up in this.devices and in the
        // all-sites item. siteMap is keyed by time zone, so sites in the same zone share a key:
        // sites A and B in zone X plus site C in zone Y give two keys.
        for (int i = 0; i < devices.size(); i++) {
            DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) devices.get(i);
            if (deviceFilterViewModel.getSite() != null) {
                // Testing deviceMap is enough because all four maps get a new site id together.
                if (!deviceMap.containsKey(deviceFilterViewModel.getSite().getId())) {
                    sites.put(deviceFilterViewModel.getSite().getId(), deviceFilterViewModel.getSite());
                    siteMap.put(deviceFilterViewModel.getSite().getTimeZone(), deviceFilterViewModel.getSite().getId());
                    serialNumbersMap.put(deviceFilterViewModel.getSite().getId(), new ArrayList<>());
                    deviceMap.put(deviceFilterViewModel.getSite().getId(), new ArrayList<>());
                }
                // Serial numbers are collected in device order here, before mapSite sorts the
                // device list. The two lists can therefore end up in different orders.
                deviceMap.get(deviceFilterViewModel.getSite().getId()).add(deviceFilterViewModel);
                serialNumbersMap.get(deviceFilterViewModel.getSite().getId()).add(deviceFilterViewModel.getSerialNumber());
            }
        }

        List<FilterItem> sitesList = new ArrayList<>();

        SiteViewModel defaultSite = null;
        SiteViewModel allSite = null;

        // mapSite attaches devices, serial numbers and groups to each site and reports whether it
        // is the default site. Ids are map keys, so at most one site can match DEFAULT_SITE_ID.
        for (FilterItem item : sites.values()) {
            SiteViewModel site = (SiteViewModel) item;
            boolean isDefaultSite = mapSite(site, deviceMap, serialNumbersMap, groups);

            if (isDefaultSite) {
                defaultSite = site;
            }
            sitesList.add(site);
        }

        // More than one time-zone key means the sites span several zones, so no all-sites item is
        // offered.
        if (siteMap.size() > 1) {
            sitesOnSameTimeZone = false;
        }

        // A new all-sites item takes the selection, so the default site is deselected to leave a
        // single selected site.
        if (sitesOnSameTimeZone) {
            if (defaultSite != null) {
                defaultSite.setSelected(false);
            }
            allSite = getSiteAll(devices, new ArrayList<>(groups.values()));
            sitesList.add(allSite);
        }

        // With neither an all-sites item nor a default site, the first site in first-seen order is
        // selected. This happens before the name sort reorders the list.
        if (allSite == null && defaultSite == null && !sitesList.isEmpty()) {
            sitesList.get(0).setSelected(true);
        }

        // The sort runs after the selection flags are set, so the selected site can end up at any
        // position.
        Collections.sort(sitesList, FilterItem.NAME_COMPARATOR);

        // sitesMap keeps only the real sites, while sites also carries the all-sites item when one
        // was built.
        this.sitesMap = sites;
        this.sites = sitesList;
        this.groups = new ArrayList<>(groups.values());
        this.devices = devices;
    }

    /**
     * Builds one GroupViewModel per distinct group name, in first-seen order, and each one lists
     * every device that names it. A device naming the same group twice is added to that group
     * twice. A null input gives an empty map, and non-device items are ignored.
     */
    private Map<String, FilterItem> getGroups(List<FilterItem> devices) {
        if (devices == null) {
            return new HashMap<>();
        }

        Map<String, List<FilterItem>> groups = new LinkedHashMap<>();
        for (FilterItem item: devices) {
            if (item instanceof DeviceFilterViewModel) {
                for (String groupName : ((DeviceFilterViewModel) item).getGroups()) {
                    if (groups.get(groupName) == null) {
                        groups.put(groupName, new ArrayList<>());
                    }
                    groups.get(groupName).add(item);
                }
            }
        }

        Map<String, FilterItem> groupsList = new LinkedHashMap<>();
        for (String groupName: groups.keySet()) {
            GroupViewModel group = new GroupViewModel();
            group.setName(groupName);
            group.setDevices(groups.get(groupName));
            groupsList.put(groupName, group);
        }

        return groupsList;
    }

    /**
     * Fills a site with its devices sorted in place, their serial numbers, and the groups those
     * devices belong to, each group listed once in first-seen order. The group objects are the
     * shared ones from groupsList. A group spanning two sites therefore appears in both sites and
     * still lists all of its devices. Only for DEFAULT_SITE_ID does it rename and select the site
     * and return true.
     */
    private boolean mapSite(SiteViewModel site, Map<String, List<FilterItem>> devices, Map<String, List<String>> serialNumbersMap, Map<String, FilterItem> groupsList) {
        List<FilterItem> deviceFilterItems = devices.get(site.getId());
        Collections.sort(deviceFilterItems, FILTER_ITEM_COMPARATOR);
        site.setDevices(deviceFilterItems);
        site.setSerialNumbers(serialNumbersMap.get(site.getId()));
        Map<String, FilterItem> groupsForSite = new LinkedHashMap<>();

        List<String> groups = new ArrayList<>();

        for (FilterItem currentDevice: deviceFilterItems) {
            if (!(currentDevice instanceof DeviceFilterViewModel)) {
                continue;
            }
            List<String> currentDeviceGroupsList = ((DeviceFilterViewModel) currentDevice).getGroups();
            if (currentDeviceGroupsList != null) {
                groups.addAll(currentDeviceGroupsList);
            }
        }

        // Every group name found here has an entry in groupsList, because both are built from the
        // same device items. contains uses the group item's equals to drop repeats.
        List<FilterItem> gr = new ArrayList<>();
        for (String group : groups) {
            FilterItem g = groupsList.get(group);
            if (!gr.contains(g)) {
                gr.add(g);
            }
        }
        site.setGroups(gr);

        if (site.getId().equals(DEFAULT_SITE_ID)) {
            site.setName(PrintOSApplication.getAppContext().getString(R.string.filter_unassigned_site));
            site.setDefaultSite(true);
            site.setSelected(true);
            return true;
        }
        return false;
    }

    /**
     * The all-sites item uses its localized name as its id. It holds a sorted copy of all devices,
     * siteless ones included, and every group, and it is created already selected.
     */
    private SiteViewModel getSiteAll(List<FilterItem> devices, List<FilterItem> groups) {
        SiteViewModel allSite = new SiteViewModel();
        allSite.setName(PrintOSApplication.getAppContext().getString(R.string.filters_all_site));
        allSite.setAllSite(true);
        allSite.setSelected(true);
        allSite.setId(allSite.getName());
        List<FilterItem> devicesCopy = new ArrayList<>(devices);
        Collections.sort(devicesCopy, FILTER_ITEM_COMPARATOR);
        allSite.setDevices(devicesCopy);
        allSite.setGroups(groups);

        return allSite;
    }

    public void setSelectedDevices(List<FilterItem> selectedDevices) {
        this.selectedDevices = selectedDevices;
    }

    /**
     * Matches the KPI name against the Scitex paper jams key, ignoring case, and also requires
     * isStrictlyScitexC500.
     */
    public boolean isStricltyScitexC500WithPaperJamsKpi(String kpiName, Context context) {
        boolean strictlyScitexC500 = isStrictlyScitexC500();
        boolean kpiEqualsScitexPaperJams = kpiName.equalsIgnoreCase(ReportKpiEnum.PAPER_JAMS_SCITEX.getKeyName(context));
        return strictlyScitexC500 && kpiEqualsScitexPaperJams;
    }

    /**
     * Takes the model list from preferences. A null or empty list makes the answer false.
     */
    public boolean isStrictlyScitexC500() {
        List<String> modelsList = PrintOSPreferences.getInstance().getSctiexC500ModelsList();
        return strictlySpecificPressSelected(BusinessUnitEnum.SCITEX_PRESS.getName(), modelsList);
    }

    /**
     * A null or empty model list from preferences makes the answer true, since then no device can
     * match.
     */
    public boolean isStrictlyNonScitexC500() {
        List<String> modelsList = PrintOSPreferences.getInstance().getSctiexC500ModelsList();
        return strictlyNonSpecificPressSelected(BusinessUnitEnum.SCITEX_PRESS.getName(), modelsList);
    }

    /**
     * True when at least two selected devices are Scitex presses with a listed model.
     */
    public boolean areMultipleScitexC500Selected() {
        List<String> modelsList = PrintOSPreferences.getInstance().getSctiexC500ModelsList();
        return numberOfSpecificPressSelected(BusinessUnitEnum.SCITEX_PRESS.getName(), modelsList) > 1;
    }

    /**
     * Returns serial-number and name pairs for the matching selected devices. The result is empty
     * when the model list is null or empty.
     */
    public List<Pair<String,String>> getScitex500Presses() {
        List<String> modelsList = PrintOSPreferences.getInstance().getSctiexC500ModelsList();
        return getSpecificPressSelected(BusinessUnitEnum.SCITEX_PRESS.getName(), modelsList);
    }

    /**
     * Check if only a specific press model from a business unit is selected.
     *
     * @param businessUnitToCheck the name of the business unit
     * @param modelsList models to check
     * @return true if every selected device belongs to the business unit
     * and has a press model from the modelsList parameter
     */
    private boolean strictlySpecificPressSelected(String businessUnitToCheck, List<String> modelsList) {
        // Items that are not device items are ignored, so a selection with no device items counts
        // as strictly specific. A device lacking a business unit or press model ends the check
        // with false. Example with models [M]: devices (Scitex, m) and (Scitex, M) give true,
        // because matching ignores case, and adding (Scitex, N) gives false.
        boolean nullBusinessUnitOrModels = businessUnitToCheck == null || modelsList == null || modelsList.isEmpty();

        if (nullBusinessUnitOrModels) {
            return false;
        }

        List<FilterItem> devices = getSelectedDevices();
        boolean nullDevices = (devices == null);

        if (nullDevices) {
            return false;
        }

        for (FilterItem filterItem : devices) {
            if (filterItem instanceof DeviceFilterViewModel) {
                DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;
                String businessUnit = deviceFilterViewModel.getBusinessUnit();
                String pressModel = deviceFilterViewModel.getPressModel();

                boolean businessUnitOrPressModelAreNull = (businessUnit == null || pressModel == null);
                if (businessUnitOrPressModelAreNull) {
                    return false;
                }

                boolean businessUnitEquals = businessUnitToCheck.equalsIgnoreCase(businessUnit);

                boolean pressModelFoundInModelsList = false;
                for (String model : modelsList) {
                    if (pressModel.equalsIgnoreCase(model)) {
                        pressModelFoundInModelsList = true;
                        break;
                    }
                }

                boolean pressIsSpecific = (businessUnitEquals && pressModelFoundInModelsList);

                if (!pressIsSpecific) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Check if no specific press model from a business unit is selected.
     *
     * @param businessUnitToCheck the name of the business unit
     * @param modelsList models to check
     * @return false if a selected device belongs to the business unit
     * and has a press model from the modelsList parameter
     */
    private boolean strictlyNonSpecificPressSelected(String businessUnitToCheck, List<String> modelsList) {
        // Null inputs mean nothing can match, so the answer is true.
        boolean nullBusinessUnitOrModels = businessUnitToCheck == null || modelsList == null || modelsList.isEmpty();

        if (nullBusinessUnitOrModels) {
            return true;
        }

        List<FilterItem> deviceFilterViewModels = getSelectedDevices();

        boolean nullDeviceFilterViewModels = deviceFilterViewModels == null;

        if (nullDeviceFilterViewModels) {
            return true;
        }

        for (FilterItem filterItem: deviceFilterViewModels) {
            if (filterItem instanceof DeviceFilterViewModel) {
                DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;

                String businessUnit = deviceFilterViewModel.getBusinessUnit();
                String pressModel = deviceFilterViewModel.getPressModel();

                // A device with no business unit or press model cannot match, so it is skipped.
                // Devices after it are still examined.
                boolean businessUnitOrPressModelAreNull = (businessUnit == null || pressModel == null);
                if (businessUnitOrPressModelAreNull) {
                    continue;
                }

                // The check returns false at the first device whose business unit and model both
                // match, and true otherwise.
                boolean businessUnitEquals = businessUnitToCheck.equalsIgnoreCase(businessUnit);

                boolean pressModelFoundInModelsList = false;
                for (String model : modelsList) {
                    if (pressModel.equalsIgnoreCase(model)) {
                        pressModelFoundInModelsList = true;
                        break;
                    }
                }

                boolean pressMustBeNonSpecific = (businessUnitEquals && pressModelFoundInModelsList);

                if (pressMustBeNonSpecific) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Collect the selected devices of the given business unit whose press model is in the models list.
     *
     * @param businessUnitToCheck businessUnit for checking
     * @param modelsList pressModels for checking
     * @return pairs of serial number and name of the matching devices
     */
    private List<Pair<String,String>> getSpecificPressSelected(String businessUnitToCheck, List<String> modelsList) {
        List<Pair<String,String>> matchingDevices = new ArrayList<Pair<String,String>>();

        // Null inputs give an empty list rather than null.
        boolean nullBusinessUnitOrModels = businessUnitToCheck == null || modelsList == null || modelsList.isEmpty();

        if (nullBusinessUnitOrModels) {
            return matchingDevices;
        }

        List<FilterItem> deviceFilterViewModels = getSelectedDevices();

        boolean nullDeviceFilterViewModels = deviceFilterViewModels == null;

        if (nullDeviceFilterViewModels) {
            return matchingDevices;
        }

        for (FilterItem filterItem: deviceFilterViewModels) {
            if (filterItem instanceof DeviceFilterViewModel) {
                DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;

                String businessUnit = deviceFilterViewModel.getBusinessUnit();
                String pressModel = deviceFilterViewModel.getPressModel();

                // Unlike the strict checks, a null business unit or press model only fails this
                // device's match; the scan goes on.
                boolean businessUnitEquals = businessUnitToCheck.equalsIgnoreCase(businessUnit);

                boolean pressModelFoundInModelsList = false;
                for (String model : modelsList) {
                    if (pressModel != null && pressModel.equalsIgnoreCase(model)) {
                        pressModelFoundInModelsList = true;
                        break;
                    }
                }

                boolean pressIsSpecific = (businessUnitEquals && pressModelFoundInModelsList);

                if (pressIsSpecific) {
                    matchingDevices.add(new Pair<String, String>(
                            deviceFilterViewModel.getSerialNumber(),
                            filterItem.getName()
                    ));
                }
            }
        }

        return matchingDevices;
    }


    /**
     * Uses the same matching rule as getSpecificPressSelected but only counts. Example: two Scitex
     * devices with a listed model and one with an unlisted model give 2.
     */
    private int numberOfSpecificPressSelected(String businessUnitToCheck, List<String> modelsList) {
        boolean nullBusinessUnitOrModels = businessUnitToCheck == null || modelsList == null || modelsList.isEmpty();

        if (nullBusinessUnitOrModels) {
            return 0;
        }

        List<FilterItem> deviceFilterViewModels = getSelectedDevices();

        boolean nullDeviceFilterViewModels = deviceFilterViewModels == null;

        if (nullDeviceFilterViewModels) {
            return 0;
        }

        int matchingDeviceCount = 0;
        for (FilterItem filterItem: deviceFilterViewModels) {
            if (filterItem instanceof DeviceFilterViewModel) {
                DeviceFilterViewModel deviceFilterViewModel = (DeviceFilterViewModel) filterItem;

                String businessUnit = deviceFilterViewModel.getBusinessUnit();
                String pressModel = deviceFilterViewModel.getPressModel();

                boolean businessUnitEquals = businessUnitToCheck.equalsIgnoreCase(businessUnit);

                boolean pressModelFoundInModelsList = false;
                for (String model : modelsList) {
                    if (pressModel != null && pressModel.equalsIgnoreCase(model)) {
                        pressModelFoundInModelsList = true;
                        break;
                    }
                }

                boolean pressIsSpecific = (businessUnitEquals && pressModelFoundInModelsList);

                if (pressIsSpecific) {
                    matchingDeviceCount++;
                }
            }
        }

        return matchingDeviceCount;
    }

    /**
     * The item must be a SiteViewModel, because getSelectedSite casts it.
     */
    public void setSelectedSite(FilterItem selectedSite) {
        this.selectedSite = selectedSite;
    }

    /**
     * When no site was set, returns the all-sites item if there is one, otherwise the default
     * site, otherwise the first site of the name-sorted list. Returns null when there are no
     * sites.
     */
    public SiteViewModel getSelectedSite() {
        if (selectedSite != null) {
            return (SiteViewModel)selectedSite;
        }
        SiteViewModel result = null;
        for (FilterItem siteItem : getSites()) {
            SiteViewModel site = (SiteViewModel) siteItem;
            if (site.isAllSite()) {
                return site;
            }
            if (site.isDefaultSite()) {
                result = site;
            }
        }
        if (result == null && getSites() != null && !getSites().isEmpty()) {
            result = (SiteViewModel) getSites().get(0);
        }

        return result;
    }

    /**
     * Returns the first non-empty end user id among the selected site's devices, in their sorted
     * order, or null when none has one.
     */
    public String getEndUserIdFromCurrentSite() {
        SiteViewModel siteViewModel = getSelectedSite();

        if (siteViewModel != null && siteViewModel.getDevices() != null) {
            for (FilterItem filterItem: siteViewModel.getDevices()) {
                DeviceFilterViewModel device = (DeviceFilterViewModel) filterItem;
                if (!TextUtils.isEmpty(device.getEndUserId())) {
                    return device.getEndUserId();
                }
            }
        }
        return null;
    }

    /**
     * An empty explicit selection is treated as no selection. In that case the selected site's
     * whole device list is returned. A new empty list is returned only when no site can be
     * resolved.
     */
    public List<FilterItem> getSelectedDevices() {
        if (selectedDevices != null && !selectedDevices.isEmpty()) {
            return selectedDevices;
        }
        if (getSelectedSite() != null) {
            return getSelectedSite().getDevices();
        }
        return new ArrayList<>();
    }

    public List<String> getSelectedDevicesIds() {
        return getDevicesIds(getSelectedDevices());
    }

    /**
     * Ignores any explicit device selection and uses every device of the selected site.
     */
    public List<String> getSiteDevicesIds() {
        SiteViewModel site = getSelectedSite();
        return getDevicesIds(site == null ? null : site.getDevices());
    }

    public List<String> getSiteSerialNumbers() {
        if (getSelectedSite() != null) {
            return getSerialNumbers(getSelectedSite().getDevices());
        }

        return new ArrayList<>();
    }

    /**
     * Follows the explicit device selection, unlike getSiteSerialNumbers. It still returns an
     * empty list when no site can be resolved.
     */
    public List<String> getSerialNumbers() {
        if (getSelectedSite() != null) {
            return getSerialNumbers(getSelectedDevices());
        }

        return new ArrayList<>();
    }

    /**
     * Each item is cast to DeviceFilterViewModel. A null list gives an empty list.
     */
    public List<String> getSerialNumbers(List<FilterItem> devices) {
        if (devices == null) {
            return new ArrayList<>();
        }

        List<String> deviceIds = new ArrayList<>();
        for (FilterItem item : devices) {
            deviceIds.add(((DeviceFilterViewModel)item).getSerialNumber());
        }
        return deviceIds;
    }

    private List<String> getDevicesIds(List<FilterItem> devices) {
        if (devices == null) {
            return new ArrayList<>();
        }

        List<String> deviceIds = new ArrayList<>();
        for (FilterItem item : devices) {
            deviceIds.add(((DeviceFilterViewModel)item).getDeviceId());
        }
        return deviceIds;
    }

    /**
     * Keeps the serial numbers of the selected devices that the given filtering includes. A null
     * filtering gives an empty list.
     */
    public List<String> getSerialNumbers(DeviceFilterViewModel.DeviceFiltering deviceFiltering) {
        List<FilterItem> devices = getSelectedDevices();
        List<String> serialNumbers = new ArrayList<>();
        if (devices == null || deviceFiltering == null) {
            return serialNumbers;
        }

        for (FilterItem item : devices) {
            DeviceFilterViewModel device = (DeviceFilterViewModel) item;
            if (deviceFiltering.isIncluded(device)) {
                serialNumbers.add(device.getSerialNumber());
            }
        }

        return serialNumbers;
    }

    /**
     * Returns false and changes nothing when the id is not a real site id, so the all-sites item
     * cannot be chosen this way. Otherwise it marks the sites with that id selected, clears every
     * other site and stores the match as the selected site.
     */
    public boolean setSelectedSiteById(String id) {
        if (sitesMap != null && sitesMap.containsKey(id)) {
            boolean result = false;
            for (FilterItem siteViewModel : sites) {
                if (siteViewModel.getId().equals(id)) {
                    siteViewModel.setSelected(true);
                    selectedSite = siteViewModel;
                    result = true;
                } else {
                    siteViewModel.setSelected(false);
                }
            }
            return result;
        }
        return false;
    }

    /**
     * Selects the groups whose id equals the given value and clears the rest. Groups with a null
     * id are always cleared.
     */
    public void setGroupSelectionById(String selectedGroup) {
        if (groups == null) {
            return;
        }
        for (FilterItem group : groups) {
            group.setSelected(group.getId() != null && group.getId().equals(selectedGroup));
        }
    }

    /**
     * Compares each given string with each device item's id and sets every device's selected flag
     * from the result. The matches are returned in device-list order, and a null argument or
     * missing device list gives an empty result with no flags changed.
     */
    public List<FilterItem> setDevicesSelectionById(List<String> selectedSerialNumbers) {
        List<FilterItem> selectedItems = new ArrayList<>();
        if (selectedSerialNumbers == null || devices == null) {
            return selectedItems;
        }
        for (FilterItem item : devices) {
            boolean isSelected = false;
            for (String serialNumber : selectedSerialNumbers) {
                if (serialNumber.equals(item.getId())) {
                    isSelected = true;
                    break;
                }
            }
            item.setSelected(isSelected);
            if (isSelected) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Returns serial numbers only; getRTSupportedDevicesData returns the matching items.
     */
    public List<String> getRTSupportedDevices() {
        return getSerialNumbers(DeviceFilterViewModel.RT_SUPPORTED);
    }

    /**
     * The selected devices that support real time, as the device items themselves.
     */
    public List<FilterItem> getRTSupportedDevicesData() {
        List<FilterItem> result = new ArrayList<>();
        List<FilterItem> devices = getSelectedDevices();
        if (devices != null) {
            for (FilterItem item : devices) {
                if (DeviceFilterViewModel.RT_SUPPORTED.isIncluded((DeviceFilterViewModel) item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Applies the NON_SERIES_2 filtering to the selected devices.
     */
    public List<String> getSerialNumbersExceptSeries2() {
        return getSerialNumbers(DeviceFilterViewModel.NON_SERIES_2);
    }

    /**
     * Compares the current selection with each group by serial numbers. A selection as large as
     * the whole selected site counts as that site, not a group, so the answer is false. A group
     * matches when its serial count equals the selection's and every non-null selected serial is
     * among its serials. For example, selected {A, B} matches a group {B, A} but not {A, B, C}.
     */
    public boolean isGroupSelected() {
        if (getGroups() == null) {
            return false;
        }
        boolean isGroupSelected = false;
        List<String> selectedSerialNumbers = getSerialNumbers();
        SiteViewModel siteViewModel = getSelectedSite();
        if (siteViewModel != null && selectedSerialNumbers.size() == siteViewModel.getDevices().size()) {
            return false;
        }
        for (FilterItem group : getGroups()) {

            boolean hasSameDevices = true;
            List<String> groupSerialNumbers = getSerialNumbers(group.getItems());

            if (groupSerialNumbers.size() != selectedSerialNumbers.size()) {
                isGroupSelected = false;
                continue;
            }

            for (String serialNumber:selectedSerialNumbers) {
                if (serialNumber == null) {
                    continue;
                }
                if (hasSameDevices && !groupSerialNumbers.contains(serialNumber)) {
                    hasSameDevices = false;
                }
            }

            isGroupSelected = hasSameDevices;
            if (isGroupSelected) {
                break;
            }
        }
        return isGroupSelected;
    }

    public boolean isStrictlyWebPresses() {
        List<FilterItem> filterItemList = getSelectedDevices();
        for (FilterItem item : filterItemList) {
            if (item instanceof DeviceFilterViewModel) {
                // Web presses are those whose measure type is LENGTH. Non-device items are
                // skipped, and an empty selection gives true.
                boolean isWebPress = ((DeviceFilterViewModel) item).getMeasureTypeEnum() == MeasureTypeEnum.LENGTH;
                if (!isWebPress) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every item is cast to DeviceFilterViewModel. An empty selection gives true.
     */
    public boolean isOnlySeries2Presses() {
        List<FilterItem> filterItemList = getSelectedDevices();
        for (FilterItem item : filterItemList) {
            if (!((DeviceFilterViewModel) item).isSeries2()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every item is cast to DeviceFilterViewModel. An empty selection gives false.
     */
    public boolean hasSeries2Presses() {
        List<FilterItem> filterItemList = getSelectedDevices();
        for (FilterItem item : filterItemList) {
            if (((DeviceFilterViewModel) item).isSeries2()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints the time-zone flag and the site, device and group lists, but not the current
        // selection.
        return "FiltersViewModel{" +
                ", sitesOnSameTimeZone=" + sitesOnSameTimeZone +
                ", sites=" + sites +
                ", devices=" + devices +
                ", groups=" + groups +
                "}";
    }
}
