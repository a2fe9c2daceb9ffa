/*
 * Holds one supply item's inventory figures for the supplies screens, so the whole object can be
 * passed between Android components as a Serializable. Most fields come from the constructor or
 * setters and are read back unchanged. The exceptions are getItemStatus, which is computed from
 * the transit and ordered quantities on every call, and getCategory, which replaces an empty
 * category with the "SL Other" label. The nested Category enum turns a category name into a
 * display label, a drawable id and an image URL, and sends empty or unknown names to SLOTHER.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import android.text.TextUtils;

import com.hp.printosmobile.R;

import java.io.Serializable;

public class SuppliesItemViewModel implements Serializable {

    private String itemNumber;
    private String description;
    private int daysLeft;
    private boolean hasOpenOrder;
    private int quantityInTransit;
    private int orderedQuantity;
    private int safetyStockLevel;
    /**
     * Boxed so that null can mean no answer was given; canOrder() reads null as permission to
     * order.
     */
    private Boolean canOrder;
    private int quantityInStock;
    private int MPS;
    private String forecastImpressions;
    /**
     * No constructor sets this flag, so it starts false until setEdited is called.
     */
    private boolean edited = false;
    private String inventoryStatus;
    /**
     * The three status thresholds are doubles and only the constructor can give them fractional
     * values, because their setters take int.
     */
    private double goodStatusQuantityAtUnits;
    private double orderPointStatusQuantityAtUnits;
    private double runningLowStatusQuantityAtUnits;
    private boolean customerFrcstOverride;
    private boolean mainSupply;
    /**
     * May be null or empty, and getCategory() covers both cases with a fallback label.
     */
    private String category;
    private String lastCycleCountDate;

    /**
     * Leaves every field at its Java default, so canOrder() returns true (canOrder is null),
     * getCategory() returns "SL Other" (category is null) and the numeric fields are 0.
     */
    public SuppliesItemViewModel() {

    }

    /**
     * Copies each argument into the field of the same name, except canOrderr, which goes into
     * canOrder. The edited flag is not a parameter and keeps its false default.
     */
    public SuppliesItemViewModel(String itemNumber, String description, int daysLeft, boolean hasOpenOrder, int quantityInTransit, int orderedQuantity, int safetyStockLevel, int quantityInStock,
                                 int MPS, String forecastImpressions, String inventoryStatus,
                                 double goodStatusQuantityAtUnits, double orderPointStatusQuantityAtUnits,
                                 double runningLowStatusQuantityAtUnits, boolean customerFrcstOverride, boolean mainSupply, String category, boolean canOrderr, String lastCycleCountDate) {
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
        this.goodStatusQuantityAtUnits= goodStatusQuantityAtUnits;
        this.orderPointStatusQuantityAtUnits= orderPointStatusQuantityAtUnits;
        this.runningLowStatusQuantityAtUnits= runningLowStatusQuantityAtUnits;
        this.customerFrcstOverride = customerFrcstOverride;
        this.mainSupply = mainSupply;
        this.category = category;
        // A primitive boolean is autoboxed here, so an object built with this constructor never
        // has a null canOrder and canOrder() returns exactly the value passed.
        this.canOrder = canOrderr;
        this.lastCycleCountDate = lastCycleCountDate;
    }

    /**
     * Gives true for null or TRUE and false only for FALSE. The null test comes first so that the
     * unboxing in the second operand never runs on null and cannot throw.
     */
    public boolean canOrder() {
        return canOrder == null || canOrder;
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
     * The int argument widens to double, so for example 12 is stored as 12.0; the two setters
     * below behave the same way.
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
     * The status is not stored. It is computed on each call by SuppliesUtils from
     * quantityInTransit and orderedQuantity, so changes made through either setter show up in the
     * next result.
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

    /**
     * TextUtils.isEmpty is true for null and for "", and both give "SL Other". A blank string such
     * as " " is not empty and is returned unchanged.
     */
    public String getCategory() {
        return TextUtils.isEmpty(category) ? Category.SLOTHER.getCategory() : category;
    }

    public String getLastCycleCountDate() {
        return lastCycleCountDate;
    }

    public void setLastCycleCountDate(String lastCycleCountDate) {
        this.lastCycleCountDate = lastCycleCountDate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * SIM category type
     */
    public enum Category {
        /**
         * OMP, RND and SLOTHER share the generic drawable and the same generic image URL, so they
         * look identical and differ only in their labels.
         */
        OMP("OMP", R.drawable.icon_item_generic, "https://cdn.vendor.example/images/sim/icon_item_generic.png"),
        PIP("PIP", R.drawable.icon_item_pip, "https://cdn.vendor.example/images/sim/icon_item_pip.png"),
        BID("BID", R.drawable.icon_item_bid, "https://cdn.vendor.example/images/sim/icon_item_bid.png"),
        INK("INK", R.drawable.icon_item_ink, "https://cdn.vendor.example/images/sim/icon_item_ink.png"),
        /**
         * This label is mixed case ("White"), which still matches because getCategoryIcon compares
         * names without regard to case.
         */
        WHITE("White", R.drawable.icon_item_ink_white, "https://cdn.vendor.example/images/sim/icon_item_ink_white.png"),
        IMC("IMC", R.drawable.icon_item_ink_imc, "https://cdn.vendor.example/images/sim/icon_item_ink_imc.png"),
        ICS("ICS", R.drawable.icon_item_ink_ics, "https://cdn.vendor.example/images/sim/icon_item_ink_ics.png"),
        GEM("GEM", R.drawable.icon_item_ink_gem, "https://cdn.vendor.example/images/sim/icon_item_ink_gem.png"),
        OIL("Oil", R.drawable.icon_item_oil, "https://cdn.vendor.example/images/sim/icon_item_oil.png"),
        BLANKET("Blanket", R.drawable.icon_item_blanket,  "https://cdn.vendor.example/images/sim/icon_item_blanket.png"),
        RND("RND", R.drawable.icon_item_generic, "https://cdn.vendor.example/images/sim/icon_item_generic.png"),
        /**
         * This constant is the fallback both for getCategory() on an empty category and for
         * getCategoryIcon on any name it does not recognize.
         */
        SLOTHER("SL Other", R.drawable.icon_item_generic, "https://cdn.vendor.example/images/sim/icon_item_generic.png");

        private final String category;
        private final int iconResourceId;
        private final String url;

        /**
         * Each constant fixes its label, its local drawable and its remote image at declaration,
         * and none of the three can change afterwards.
         */
        Category(final String category, final int iconResourceId, final String url) {
            this.category = category;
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
         * Returns SLOTHER for null or "". Otherwise it compares the name with each constant's
         * label in declaration order using equalsIgnoreCase, and the first match wins. For
         * example, "ink" gives INK, "OIL" gives OIL and "sl other" gives SLOTHER, while an
         * unlisted name such as "Toner" falls through every test to the final SLOTHER. The name is
         * matched against the label, not the constant name: "SLOTHER" matches no label and reaches
         * SLOTHER only as the fallback, and "Blanket" matches BLANKET.
         */
        public static Category getCategoryIcon(final String categoryName) {
            return TextUtils.isEmpty(categoryName) ? SLOTHER : categoryName.equalsIgnoreCase(OMP.getCategory()) ? OMP
                    : categoryName.equalsIgnoreCase(PIP.getCategory()) ? PIP
                    : categoryName.equalsIgnoreCase(BID.getCategory()) ? BID
                    : categoryName.equalsIgnoreCase(INK.getCategory()) ? INK
                    : categoryName.equalsIgnoreCase(WHITE.getCategory()) ? WHITE
                    : categoryName.equalsIgnoreCase(IMC.getCategory()) ? IMC
                    : categoryName.equalsIgnoreCase(ICS.getCategory()) ? ICS
                    : categoryName.equalsIgnoreCase(GEM.getCategory()) ? GEM
                    : categoryName.equalsIgnoreCase(OIL.getCategory()) ? OIL
                    : categoryName.equalsIgnoreCase(BLANKET.getCategory()) ? BLANKET
                    : categoryName.equalsIgnoreCase(RND.getCategory()) ? RND
                    : categoryName.equalsIgnoreCase(SLOTHER.getCategory()) ? SLOTHER : SLOTHER;
        }
    }
}
