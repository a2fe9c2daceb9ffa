/*
 * Holds one selectable site: its id, display name, ramp-up flag, type string and two scanning
 * flags. The two wrap factories build it from a warehouse or from a site entity, and
 * NAME_COMPARATOR is the ordering the dialog sorts sites with before showing them.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.inventorysitedialog;

import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.WarehouseViewModel;

import java.io.Serializable;
import java.util.Comparator;

public class InventorySitesViewModel implements Serializable {
    /**
     * Null sites sort after non-null ones, then null names after non-null names. Remaining names
     * use String.compareTo, which is case-sensitive, so "Zeta" sorts before "alpha" because
     * upper-case letters have lower code points.
     */
    public static final Comparator<InventorySitesViewModel> NAME_COMPARATOR = (site1, site2) -> {
        // nulls last
        if (site1 == null && site2 == null) {
            return 0;
        }
        if (site1 == null) {
            return 1;
        }
        if (site2 == null) {
            return -1;
        }

        String comparedPrinterName1 = site1.getName();
        String comparedPrinterName2 = site2.getName();

        // both names are null, equal
        if (comparedPrinterName1 == null && comparedPrinterName2 == null) {
            return 0;
        }

        // one is null, one is not
        if (comparedPrinterName1 == null) {
            return 1;
        }
        if (comparedPrinterName2 == null) {
            return -1;
        }

        return comparedPrinterName1.compareTo(comparedPrinterName2);
    };

    private String id;
    private String name;
    /**
     * A boxed Boolean, so unlike the two scanning flags it can hold null.
     */
    private Boolean rampUp;
    private String pspType;
    private boolean scanningEnabled;
    private boolean scanningCycleCountEnabled;

    /**
     * A warehouse site takes its id from getEuid, never ramps up and gets an empty type. Its two
     * parent-channel serial features become the scanning flags.
     */
    public static InventorySitesViewModel wrap(WarehouseViewModel site) {
        return new InventorySitesViewModel(site.getEuid(),
                site.getName(),
                false,
                "",
                site.isParentChannelSerialsFeature(),
                site.isParentChannelSerialsCycleCountFeature());
    }

    /**
     * A site entity supplies its own id, display name, ramp-up and type, while both scanning flags
     * are always false.
     */
    public static InventorySitesViewModel wrap(SiteEntityViewModel site) {
        return new InventorySitesViewModel(site.getEndUserID(),
                site.getDisplayName(),
                site.getRampUp(),
                site.getPspType(),
                false,
                false);
    }

    public InventorySitesViewModel(String id, String name, Boolean rampUp, String pspType, boolean scanningEnabled, boolean scanningCycleCountEnabled) {
        this.id = id;
        this.name = name;
        this.rampUp = rampUp;
        this.pspType = pspType;
        this.scanningEnabled = scanningEnabled;
        this.scanningCycleCountEnabled = scanningCycleCountEnabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getRampUp() {
        return rampUp;
    }

    public void setRampUp(Boolean rampUp) {
        this.rampUp = rampUp;
    }

    public boolean isScanningEnabled() {
        return scanningEnabled;
    }

    public void setScanningEnabled(boolean scanningEnabled) {
        this.scanningEnabled = scanningEnabled;
    }

    public boolean isScanningCycleCountEnabled() {
        return scanningCycleCountEnabled;
    }

    public void setScanningCycleCountEnabled(boolean scanningCycleCountEnabled) {
        this.scanningCycleCountEnabled = scanningCycleCountEnabled;
    }

    public String getPspType() {
        return pspType;
    }

    public void setPspType(String pspType) {
        this.pspType = pspType;
    }
}
