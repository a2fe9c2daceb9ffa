/*
 * Holds one supply item's inventory figures, order state and flags as a serializable model, with a
 * Category enum that maps category labels to a drawable resource and a remote icon URL. Values
 * come in through one of the two full constructors or through the setters. A few getters derive
 * their answers: the item status is computed from the transit and ordered quantities on every
 * call, and an empty category string falls back to the SL Other label. An unset canOrder counts as
 * allowed. The three scanning checks combine this item's trackAndTrace flag with permission and
 * preference singletons that are read at call time.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies;

import android.text.TextUtils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;

import java.io.Serializable;

public class SuppliesItemViewModel implements Serializable {

    private static final String ICON_GENERIC_URL = "https://cdn.assets.example/images/sim/icon_item_generic.png";

    private String itemNumber;
    private String description;
    private int daysLeft;
    private boolean hasOpenOrder;
    private int quantityInTransit;
    private int orderedQuantity;
    private int safetyStockLevel;
    private int quantityInStock;
    private int MPS;
    private String forecastImpressions;
    private String inventoryStatus;
    private double goodStatusQuantityAtUnits;
    private double orderPointStatusQuantityAtUnits;
    private double runningLowStatusQuantityAtUnits;
    private boolean customerFrcstOverride;
    /**
     * Indicates that the item was edited
     */
    private boolean edited = false;

    private boolean mainSupply;
    private boolean hide;
    private boolean trackAndTrace;
    private String category;
    /**
     * Boxed so that an unset value can be told apart. The no-argument constructor leaves it null,
     * and canOrder() reads null as true. Both full constructors box a primitive, so they never
     * store null here.
     */
    private Boolean canOrder;
    private String lastCycleCountDate;
    private double netPrice;
    private String currency;

    /**
     * Set only by the longer constructor or by setLifeSpan. The shorter constructor and the
     * no-argument one leave it at 0.
     */
    private int lifeSpan;

    /**
     * Each constant pairs the label that getCategory(String) matches against with a local icon
     * resource and a remote icon URL. OMP, RND and SLOTHER share the generic icon. Labels are
     * mixed case, such as "White" and "SL Other", so the lookup has to ignore case to match lower-
     * or upper-case input.
     */
    public enum Category {
        OMP("OMP", R.drawable.icon_item_generic, "https://cdn.assets.example/images/sim/icon_item_generic.png"),
        PIP("PIP", R.drawable.icon_item_pip, "https://cdn.assets.example/images/sim/icon_item_pip.png"),
        BID("BID", R.drawable.icon_item_bid, "https://cdn.assets.example/images/sim/icon_item_bid.png"),
        INK("INK", R.drawable.icon_item_ink, "https://cdn.assets.example/images/sim/icon_item_ink.png"),
        WHITE("White", R.drawable.icon_item_ink_white, "https://cdn.assets.example/images/sim/icon_item_ink_white.png"),
        IMC("IMC", R.drawable.icon_item_ink_imc, "https://cdn.assets.example/images/sim/icon_item_ink_imc.png"),
        ICS("ICS", R.drawable.icon_item_ink_ics, "https://cdn.assets.example/images/sim/icon_item_ink_ics.png"),
        GEM("GEM", R.drawable.icon_item_ink_gem, "https://cdn.assets.example/images/sim/icon_item_ink_gem.png"),
        OIL("Oil", R.drawable.icon_item_oil, "https://cdn.assets.example/images/sim/icon_item_oil.png"),
        BLANKET("Blanket", R.drawable.icon_item_blanket, "https://cdn.assets.example/images/sim/icon_item_blanket.png"),
        RND("RND", R.drawable.icon_item_generic, "https://cdn.assets.example/images/sim/icon_item_generic.png"),
        SLOTHER("SL Other", R.drawable.icon_item_generic, "https://cdn.assets.example/images/sim/icon_item_generic.png");

        private final String category;
        private final int iconResourceId;
        private final String url;

        /**
         * The first argument becomes the label returned by getCategory(). The declaration order of
         * the constants is the order in which the lookup scans them.
         */
        Category(String productType, int iconResourceId, String url) {
            this.category = productType;
            this.iconResourceId = iconResourceId;
            this.url = url;
        }

        public String getCategory() {
            return category;
        }

        public int getIconResourceId() {
            return iconResourceId;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Case-insensitive lookup; falls back to SLOTHER for empty or unknown values.
         */
        public static Category getCategory(String category) {
            // Example: null or "" returns SLOTHER without scanning; "white" matches WHITE's
            // "White"; "sl other" matches SLOTHER itself; "Paper" matches nothing and also ends at
            // SLOTHER. Callers therefore never get null.
            if (TextUtils.isEmpty(category)) return SLOTHER;
            // Scans in declaration order and returns the first match. All twelve labels differ
            // even when case is ignored, so at most one constant can match.
            for (Category formatType : Category.values()) {
                if (category.equalsIgnoreCase(formatType.getCategory())) return formatType;
            }
            return SLOTHER;
        }
    }

    public SuppliesItemViewModel() {
    }

    /**
     * Fills every field except lifeSpan, which stays 0, and edited, which stays false. The
     * primitive canOrder is boxed into the Boolean field, so canOrder() later returns exactly the
     * value passed here.
     */
    public SuppliesItemViewModel(String itemNumber,
                                 String description,
                                 int daysLeft,
                                 boolean hasOpenOrder,
                                 int quantityInTransit,
                                 int orderedQuantity,
                                 int safetyStockLevel,
                                 int quantityInStock,
                                 int MPS,
                                 String forecastImpressions,
                                 String inventoryStatus,
                                 double goodStatusQuantityAtUnits,
                                 double orderPointStatusQuantityAtUnits,
                                 double runningLowStatusQuantityAtUnits,
                                 boolean customerFrcstOverride,
                                 boolean mainSupply,
                                 boolean trackAndTrace,
                                 String category,
                                 boolean canOrder,
                                 String lastCycleCountDate,
                                 boolean hide,
                                 double netPrice,
                                 String currency) {

        this.itemNumber = itemNumber;
        this.description = description;
        this.daysLeft = daysLeft;
        this.hasOpenOrder = hasOpenOrder;
        this.quantityInTransit = quantityInTransit;
        this.orderedQuantity = orderedQuantity;
        this.safetyStockLevel = safetyStockLevel;
        this.quantityInStock = quantityInStock;
        this.MPS = MPS;
        this.forecastImpressions = forecastImpressions;
        this.inventoryStatus = inventoryStatus;
        this.goodStatusQuantityAtUnits = goodStatusQuantityAtUnits;
        this.orderPointStatusQuantityAtUnits = orderPointStatusQuantityAtUnits;
        this.runningLowStatusQuantityAtUnits = runningLowStatusQuantityAtUnits;
        this.customerFrcstOverride = customerFrcstOverride;
        this.mainSupply = mainSupply;
        this.trackAndTrace = trackAndTrace;
        this.category = category;
        this.canOrder = canOrder;
        this.lastCycleCountDate = lastCycleCountDate;
        this.hide = hide;
        this.netPrice = netPrice;
        this.currency = currency;
    }

    /**
     * Same as the previous constructor plus lifeSpan. The shared arguments come in the same order,
     * so the two constructors differ only in the final int.
     */
    public SuppliesItemViewModel(String itemNumber,
                                 String description,
                                 int daysLeft,
                                 boolean hasOpenOrder,
                                 int quantityInTransit,
                                 int orderedQuantity,
                                 int safetyStockLevel,
                                 int quantityInStock,
                                 int MPS,
                                 String forecastImpressions,
                                 String inventoryStatus,
                                 double goodStatusQuantityAtUnits,
                                 double orderPointStatusQuantityAtUnits,
                                 double runningLowStatusQuantityAtUnits,
                                 boolean customerFrcstOverride,
                                 boolean mainSupply,
                                 boolean trackAndTrace,
                                 String category,
                                 boolean canOrder,
                                 String lastCycleCountDate,
                                 boolean hide,
                                 double netPrice,
                                 String currency,
                                 int lifeSpan){
        this.itemNumber = itemNumber;
        this.description = description;
        this.daysLeft = daysLeft;
        this.hasOpenOrder = hasOpenOrder;
        this.quantityInTransit = quantityInTransit;
        this.orderedQuantity = orderedQuantity;
        this.safetyStockLevel = safetyStockLevel;
        this.quantityInStock = quantityInStock;
        this.MPS = MPS;
        this.forecastImpressions = forecastImpressions;
        this.inventoryStatus = inventoryStatus;
        this.goodStatusQuantityAtUnits = goodStatusQuantityAtUnits;
        this.orderPointStatusQuantityAtUnits = orderPointStatusQuantityAtUnits;
        this.runningLowStatusQuantityAtUnits = runningLowStatusQuantityAtUnits;
        this.customerFrcstOverride = customerFrcstOverride;
        this.mainSupply = mainSupply;
        this.trackAndTrace = trackAndTrace;
        this.category = category;
        this.canOrder = canOrder;
        this.lastCycleCountDate = lastCycleCountDate;
        this.hide = hide;
        this.netPrice = netPrice;
        this.currency = currency;
        this.lifeSpan = lifeSpan;
    }

    public boolean canOrder() {
        // A null value counts as orderable. A model built with the no-argument constructor and
        // never given setCanOrder reports true, and setCanOrder(null) brings back that default.
        return canOrder == null ? true : canOrder;
    }

    public void setCanOrder(Boolean canOrder) {
        this.canOrder = canOrder;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(int daysLeft) {
        this.daysLeft = daysLeft;
    }

    public boolean isHasOpenOrder() {
        return hasOpenOrder;
    }

    public void setHasOpenOrder(boolean hasOpenOrder) {
        this.hasOpenOrder = hasOpenOrder;
    }

    public int getQuantityInTransit() {
        return quantityInTransit;
    }

    public void setQuantityInTransit(int quantityInTransit) {
        this.quantityInTransit = quantityInTransit;
    }

    public int getOrderedQuantity() {
        return orderedQuantity;
    }

    public void setOrderedQuantity(int orderedQuantity) {
        this.orderedQuantity = orderedQuantity;
    }

    public int getSafetyStockLevel() {
        return safetyStockLevel;
    }

    public void setSafetyStockLevel(int safetyStockLevel) {
        this.safetyStockLevel = safetyStockLevel;
    }

    public int getQuantityInStock() {
        return quantityInStock;
    }

    public void setQuantityInStock(int quantityInStock) {
        this.quantityInStock = quantityInStock;
    }

    public int getMPS() {
        return MPS;
    }

    public void setMPS(int MPS) {
        this.MPS = MPS;
    }

    public String getForecastImpressions() {
        return forecastImpressions;
    }

    public void setForecastImpressions(String forecastImpressions) {
        this.forecastImpressions = forecastImpressions;
    }

    public String getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(String inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public double getGoodStatusQuantityAtUnits() {
        return goodStatusQuantityAtUnits;
    }

    /**
     * The int argument widens to the double field, so fractional thresholds can only come from the
     * constructors. The same holds for the two setters below.
     */
    public void setGoodStatusQuantityAtUnits(int goodStatusQuantityAtUnits) {
        this.goodStatusQuantityAtUnits = goodStatusQuantityAtUnits;
    }

    public double getOrderPointStatusQuantityAtUnits() {
        return orderPointStatusQuantityAtUnits;
    }

    public void setOrderPointStatusQuantityAtUnits(int orderPointStatusQuantityAtUnits) {
        this.orderPointStatusQuantityAtUnits = orderPointStatusQuantityAtUnits;
    }

    public double getRunningLowStatusQuantityAtUnits() {
        return runningLowStatusQuantityAtUnits;
    }

    public void setRunningLowStatusQuantityAtUnits(int runningLowStatusQuantityAtUnits) {
        this.runningLowStatusQuantityAtUnits = runningLowStatusQuantityAtUnits;
    }

    /**
     * Nothing else in this class changes edited after construction, so a caller that marks an item
     * as edited must also clear the flag itself.
     */
    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public boolean isEdited() {
        return edited;
    }

    public boolean isCustomerFrcstOverride() {
        return customerFrcstOverride;
    }

    public void setCustomerFrcstOverride(boolean customerFrcstOverride) {
        this.customerFrcstOverride = customerFrcstOverride;
    }

    /**
     * Not stored: SuppliesUtils.getPartStatus is called on every request with the current
     * quantityInTransit and orderedQuantity, so setting either one changes the next result.
     */
    public String getItemStatus() {
        return SuppliesUtils.getPartStatus(quantityInTransit, orderedQuantity);
    }

    public boolean isMainSupply() {
        return mainSupply;
    }

    public void setMainSupply(boolean mainSupply) {
        this.mainSupply = mainSupply;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isTrackAndTrace() {
        return trackAndTrace;
    }

    public void setTrackAndTrace(boolean trackAndTrace) {
        this.trackAndTrace = trackAndTrace;
    }

    /**
     * A null or empty category reads as the SLOTHER label "SL Other", which matches what
     * Category.getCategory(String) would resolve. A non-empty value is returned exactly as stored,
     * with no case normalisation, so "ink" stays "ink". Pass it to Category.getCategory to get the
     * constant.
     */
    public String getCategory() {
        if (TextUtils.isEmpty(category)) return Category.SLOTHER.getCategory();
        return category;
    }

    public String getLastCycleCountDate() {
        return lastCycleCountDate;
    }

    public void setLastCycleCountDate(String lastCycleCountDate) {
        this.lastCycleCountDate = lastCycleCountDate;
    }

    /**
     * Accepts any string, including null or an unknown label. getCategory() and
     * Category.getCategory deal with those values when they are read.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(double netPrice) {
        this.netPrice = netPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getLifeSpan() {
        return lifeSpan;
    }

    public void setLifeSpan(int lifeSpan) {
        this.lifeSpan = lifeSpan;
    }

    /**
     * Returns true if the item is tracked and main supply scanning is enabled
     */
    public boolean isScanningRequired() {
        // All three checks must pass. Because && short-circuits, neither singleton is consulted
        // when trackAndTrace is false. The permission and preference values are read on every
        // call, so the result can change without any change to this item.
        return (isTrackAndTrace() && SimPermissionManager.getInstance().isMainSupplyScanningEnabled() && PrintOSPreferences.getInstance().isSimScanningFeatureEnabled());
    }

    /**
     * Same shape as isScanningRequired, but gated on the cycle-count scanning permission instead
     * of the main supply scanning one. The preference flag and trackAndTrace are still required.
     */
    public boolean isCycleCountScanningRequired() {
        return (isTrackAndTrace() && SimPermissionManager.getInstance().isMainSupplyCycleCountScanningEnabled() && PrintOSPreferences.getInstance().isSimScanningFeatureEnabled());
    }
    /**
     * Requires both scanning permissions as well as trackAndTrace and the preference flag.
     * Whenever this returns true, isScanningRequired and isCycleCountScanningRequired also return
     * true for the same state. If either of them is false, this is false.
     */
    public boolean isScanningRequiredForAllSIMActions() {
        return (isTrackAndTrace() && SimPermissionManager.getInstance().isMainSupplyScanningEnabled() && SimPermissionManager.getInstance().isMainSupplyCycleCountScanningEnabled() && PrintOSPreferences.getInstance().isSimScanningFeatureEnabled());
    }
}
