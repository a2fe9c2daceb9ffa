/*
 * Keeps an in-memory, process-wide cache of inventory sites by id, all press families by site, and
 * selected press families by site. The single instance is created on first access and shared by
 * every caller, so the filter view model can restore earlier choices. Nothing is persisted, and
 * clearCache empties all three maps.
 */
package com.hp.printosmobile.presentation.modules.supplies.shared_components.filter;

import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog.InventorySitesViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

@SuppressWarnings("ALL")
public class SIMFilterManager {

    private static SIMFilterManager instance;

    private final Map<String, InventorySitesViewModel> allCachedSitesMapping = new HashMap<>();
    private final Map<String, List<String>> allPressFamiliesCacheMap = new HashMap<>();
    private final Map<String, List<String>> selectedPressFamiliesCacheMap = new HashMap<>();

    public static SIMFilterManager getInstance() {
        if(instance == null) {
            instance = new SIMFilterManager();
        }
        return instance;
    }

    public List<InventorySitesViewModel> getAllCachedInventorySites() {
        // Returns a new list in HashMap iteration order, not in the order the sites were cached.
        return new ArrayList<>(allCachedSitesMapping.values());
    }

    public void cacheInventorySites(List<InventorySitesViewModel> inventorySitesList) {
        // Replaces the whole site cache. If two sites share an id, the later one wins.
        allCachedSitesMapping.clear();

        for (InventorySitesViewModel inventorySitesViewModel : inventorySitesList) {
            cacheInventorySite(inventorySitesViewModel.getId(), inventorySitesViewModel);
        }
    }

    public void cacheInventorySite(String siteId, InventorySitesViewModel sitesViewModel) {
        allCachedSitesMapping.put(siteId, sitesViewModel);
    }

    public InventorySitesViewModel getCachedSiteModel(String siteId) {
        return allCachedSitesMapping.get(siteId);
    }

    public void cachePressFamilies(List<String> families, String siteEUID) {
        getAllPressFamiliesCacheMap().put(siteEUID, families);
    }

    public List<String> getCachedPressFamilies(String siteEUID) {
        // Returns null for an uncached site, unlike the selected-families getter below.
        return allPressFamiliesCacheMap.get(siteEUID);
    }

    public void cacheSelectedPressFamilies(List<String> families, String siteEUID) {
        getSelectedPressFamiliesCacheMap().put(siteEUID, families);
    }

    public List<String> getCachedSelectedPressFamilies(String siteEUID) {
        // An unknown site yields a new empty list, so callers can add to it or iterate it without
        // null checks.
        return Optional.ofNullable(selectedPressFamiliesCacheMap.get(siteEUID)).orElse(new ArrayList<>());
    }



    private Map<String, List<String>> getAllPressFamiliesCacheMap() {
        return allPressFamiliesCacheMap;
    }

    private Map<String, List<String>> getSelectedPressFamiliesCacheMap() {
        return selectedPressFamiliesCacheMap;
    }



    public void clearCache() {
        allCachedSitesMapping.clear();
        allPressFamiliesCacheMap.clear();
        selectedPressFamiliesCacheMap.clear();
    }
}
