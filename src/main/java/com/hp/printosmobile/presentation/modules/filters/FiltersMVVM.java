/*
 * Holds the filter screen's state as LiveData that the activity and the list pages observe. init
 * takes the business unit from BusinessUnitManager, or else the first of the application's units
 * in comparator order, and records the starting unit and site. selectBusinessUnit publishes the
 * unit's sites and picks a site; selectSite then publishes that site's groups and devices and the
 * group already flagged selected. Selections run as a chain, unit then site then group, through
 * synchronous setValue calls, which LiveData allows only on the main thread.
 */
package com.hp.printosmobile.presentation.modules.filters;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * State of the filter screen: the chosen business unit, its sites, the chosen site and group, and
 * the groups and devices of the chosen site. Shared by FilterActivity and its list fragments.
 */
public class FiltersMVVM extends AndroidViewModel {

    final MutableLiveData<BusinessUnitEnum> buEnum = new MutableLiveData<>();
    final MutableLiveData<BusinessUnitViewModel> buModel = new MutableLiveData<>();
    /**
     * True only when the screen is editable and the application has more than one business unit.
     */
    final MutableLiveData<Boolean> hasMultipleEquipments = new MutableLiveData<>();
    final MutableLiveData<List<FilterItem>> buSites = new MutableLiveData<>();
    final MutableLiveData<FilterItem> buSelectedSite = new MutableLiveData<>();
    /**
     * True for zero or one site, so a unit with no sites also counts as having one.
     */
    final MutableLiveData<Boolean> isOneSite = new MutableLiveData<>();
    final MutableLiveData<Boolean> hasGroups = new MutableLiveData<>();
    final MutableLiveData<List<FilterItem>> siteGroups = new MutableLiveData<>();
    final MutableLiveData<List<FilterItem>> siteDevices = new MutableLiveData<>();
    final MutableLiveData<FilterItem> selectedGroup = new MutableLiveData<>();

    /**
     * These two are captured once in init; later selections do not change them.
     */
    BusinessUnitEnum initialBuSelected;
    String initialSiteIdSelected;

    public FiltersMVVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts from the business unit shown on the main screen. A view-only screen offers no
     * choice of business unit.
     */
    public void init(Context context, boolean isViewOnly) {
        Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits = PrintOSApplication.getBusinessUnits();
        BusinessUnitViewModel current = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // Falls back to the first unit by businessUnitViewModelComparator when the manager has
        // none; with no units at all, null and empty values are published.
        if (current == null && businessUnits != null && !businessUnits.isEmpty()) {
            List<BusinessUnitViewModel> models = new ArrayList<>(businessUnits.values());
            models.sort(BusinessUnitViewModel.businessUnitViewModelComparator);
            current = models.get(0);
        }

        initialBuSelected = current == null ? null : current.getBusinessUnit();
        // A view-only screen never offers a choice of unit, whatever the number of units.
        hasMultipleEquipments.setValue(!isViewOnly && businessUnits != null && businessUnits.size() > 1);

        selectBusinessUnit(current);
        // Read after selectBusinessUnit, which has just set buSelectedSite synchronously.
        FilterItem site = buSelectedSite.getValue();
        initialSiteIdSelected = site == null ? null : site.getId();
    }

    public void onBusinessUnitSelected(BusinessUnitEnum bue) {
        Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits = PrintOSApplication.getBusinessUnits();
        // Selecting the current unit again is ignored, so its chosen site and group are not reset;
        // an enum missing from the map selects null and empties the lists.
        if (businessUnits == null || bue == buEnum.getValue()) {
            return;
        }
        selectBusinessUnit(businessUnits.get(bue));
    }

    /**
     * Takes the site of this id among the business unit's sites; an unknown id keeps the
     * current site.
     */
    public void onSiteSelected(String siteId) {
        List<FilterItem> sites = buSites.getValue();
        // Nothing happens before a unit's sites are published, or for a null id.
        if (sites == null || siteId == null) {
            return;
        }
        for (FilterItem site : sites) {
            if (siteId.equals(site.getId())) {
                selectSite(site);
                return;
            }
        }
    }

    /**
     * null clears the group. The devices list follows the group (see FilterItemListFragment).
     */
    public void onGroupSelected(FilterItem group) {
        selectedGroup.setValue(group);
    }

    /**
     * Choosing devices by hand leaves the group selection.
     */
    public void onDeviceSelectionChanged() {
        // Sets null only when a group is chosen, so group observers do not fire on every device
        // tap.
        if (selectedGroup.getValue() != null) {
            selectedGroup.setValue(null);
        }
    }

    private void selectBusinessUnit(BusinessUnitViewModel model) {
        // buEnum is set first and buModel last, so an observer of buModel finds the new sites,
        // site and group already published.
        buEnum.setValue(model == null ? null : model.getBusinessUnit());

        List<FilterItem> sites = new ArrayList<>();
        FilterItem site = null;
        FilterModel filterModel = model == null ? null : model.getFilterModel();
        if (filterModel != null) {
            if (filterModel.getSites() != null) {
                sites.addAll(filterModel.getSites());
            }
            site = filterModel.getSelectedSite();
            // The site saved for the business unit wins when the unit has it.
            String savedSiteId = PrintOSPreferences.getInstance().getSelectedSiteID(model.getBusinessUnit());
            // The loop keeps the last match. For example, a saved id S2 among sites S1, S2 and S3
            // picks S2; with no saved id, the filter model's own selected site stays.
            for (FilterItem item : sites) {
                if (savedSiteId != null && savedSiteId.equals(item.getId())) {
                    site = item;
                }
            }
        }
        buSites.setValue(sites);
        isOneSite.setValue(sites.size() <= 1);
        selectSite(site);
        buModel.setValue(model);
    }

    private void selectSite(FilterItem site) {
        List<FilterItem> groups = new ArrayList<>();
        List<FilterItem> devices = new ArrayList<>();
        FilterItem group = null;
        // Only a SiteViewModel carries groups and devices; null or any other FilterItem gives
        // empty lists and no group.
        if (site instanceof SiteViewModel) {
            SiteViewModel siteViewModel = (SiteViewModel) site;
            if (siteViewModel.getGroups() != null) {
                groups.addAll(siteViewModel.getGroups());
            }
            if (siteViewModel.getDevices() != null) {
                devices.addAll(siteViewModel.getDevices());
            }
            // If several groups are flagged selected, the last one wins.
            for (FilterItem item : groups) {
                if (item.isSelected()) {
                    group = item;
                }
            }
        }
        // Published in this order, so observers of selectedGroup run before siteGroups and
        // siteDevices carry the new site's lists.
        buSelectedSite.setValue(site);
        selectedGroup.setValue(group);
        siteGroups.setValue(groups);
        siteDevices.setValue(devices);
        hasGroups.setValue(!groups.isEmpty());
    }
}
