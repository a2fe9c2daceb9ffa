package com.hp.printosmobile.presentation.modules.devicedetails;

import com.hp.printosmobile.R;

import java.io.Serializable;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

/**
 * One ink of a Latex printer (a cartridge, or the intermediate tank fed by it) with its level,
 * status and product data. The nested enums turn the printer's codes into what the ink and
 * printhead screens show. It travels in intents, so it is Serializable.
 */
public class InkModel implements Serializable {

    /**
     * Cartridges in the printer's slot order; cartridges without a slot (the placeholders made for
     * a lone intermediate tank) go after them in ink order.
     */
    public static final Comparator<InkModel> COMPARATOR = (first, second) -> {
        Integer firstPosition = first.position;
        Integer secondPosition = second.position;
        if (firstPosition != null && secondPosition != null && !firstPosition.equals(secondPosition)) {
            return firstPosition.compareTo(secondPosition);
        }
        if ((firstPosition == null) != (secondPosition == null)) {
            return firstPosition == null ? 1 : -1;
        }
        return Integer.compare(first.getInkEnumOrUnknown().ordinal(), second.getInkEnumOrUnknown().ordinal());
    };

    /**
     * The inks the apps know, by the label code the printer reports. Each carries its name, the
     * short code shown when its icon can't be loaded, its colours, and a pattern for the inks that
     * have no colour of their own.
     */
    public enum InkEnum {
        C("C", R.string.ink_cyan, R.string.ink_code_cyan, R.color.ink_cyan, R.color.ink_cyan_background, 0, "cyan.png"),
        LC("LC", R.string.ink_light_cyan, R.string.ink_code_light_cyan, R.color.ink_light_cyan, R.color.ink_light_cyan_background, 0, "light_cyan.png"),
        M("M", R.string.ink_magenta, R.string.ink_code_magenta, R.color.ink_magenta, R.color.ink_magenta_background, 0, "magenta.png"),
        LM("LM", R.string.ink_light_magenta, R.string.ink_code_light_magenta, R.color.ink_light_magenta, R.color.ink_light_magenta_background, 0, "light_magenta.png"),
        Y("Y", R.string.ink_yellow, R.string.ink_code_yellow, R.color.ink_yellow, R.color.ink_yellow_background, 0, "yellow.png"),
        K("K", R.string.ink_black, R.string.ink_code_black, R.color.ink_black, R.color.ink_black_background, 0, "black.png"),
        W("W", R.string.ink_white, R.string.ink_code_white, R.color.ink_white, R.color.ink_white_background, 0, "white.png"),
        OP("OP", R.string.ink_optimizer, R.string.ink_code_optimizer, R.color.ink_track_color, R.color.ink_optimizer_background, R.drawable.ink_pattern_optimizer, "optimizer.png"),
        OC("OC", R.string.ink_overcoat, R.string.ink_code_overcoat, R.color.ink_track_color, R.color.ink_overcoat_background, R.drawable.ink_pattern_overcoat, "overcoat.png"),
        BA("BA", R.string.ink_bonding_agent, R.string.ink_code_bonding_agent, R.color.ink_bonding_agent, R.color.ink_bonding_agent_background, 0, null),
        IMC("IMC", R.string.ink_mix_container, R.string.ink_code_mix_container, R.color.imc_color, R.color.ink_mix_container_background, 0, "mix_container.png"),
        UNKNOWN("", R.string.unknown_value, R.string.ink_code_unknown, R.color.ink_unknown, R.color.ink_unknown_background, 0, null);

        private final String key;
        private final int localizedNameId;
        private final int localizedColorCodeResId;
        private final int color;
        private final int backGroundColor;
        private final int patternResId;
        private final String onlineResource;

        InkEnum(String key, int localizedNameId, int localizedColorCodeResId, int color, int backGroundColor,
                int patternResId, String onlineResource) {
            this.key = key;
            this.localizedNameId = localizedNameId;
            this.localizedColorCodeResId = localizedColorCodeResId;
            this.color = color;
            this.backGroundColor = backGroundColor;
            this.patternResId = patternResId;
            this.onlineResource = onlineResource;
        }

        public int getLocalizedNameId() {
            return localizedNameId;
        }

        public int getLocalizedColorCodeResId() {
            return localizedColorCodeResId;
        }

        /**
         * The colour resource of the ink itself.
         */
        public int getColor() {
            return color;
        }

        public int getBackGroundColor() {
            return backGroundColor;
        }

        /**
         * True for the clear inks, which are drawn with a pattern instead of a colour.
         */
        public boolean isPattern() {
            return patternResId != 0;
        }

        public int getPatternResId() {
            return patternResId;
        }

        public int getPatternDrawable() {
            return patternResId;
        }

        /**
         * The file name of the ink's icon on the image server; null when there is none.
         */
        public String getOnlineResource() {
            return onlineResource;
        }

        /**
         * The ink with this label code, ignoring case and spaces; anything else, null included, is
         * UNKNOWN.
         */
        public static InkEnum from(String labelCode) {
            return fromKey(labelCode == null ? null : labelCode.trim());
        }

        /**
         * The ink with exactly this key, ignoring case; anything else is UNKNOWN. Used for the
         * colour tokens of a printhead ("C-M").
         */
        public static InkEnum fromKey(String key) {
            if (key != null && !key.isEmpty()) {
                for (InkEnum inkEnum : values()) {
                    if (inkEnum.key.equalsIgnoreCase(key)) {
                        return inkEnum;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The fill state the printer measured for the ink.
     */
    public enum InkState {
        OK("ok"),
        LOW("low"),
        VERY_LOW("very_low"),
        EMPTY("empty"),
        MISSING("missing"),
        UNKNOWN("unknown");

        private final String key;

        InkState(String key) {
            this.key = key;
        }

        /**
         * Matches the key ignoring case, spaces and dashes; anything else, null included, is
         * UNKNOWN.
         */
        public static InkState from(String state) {
            if (state != null) {
                String value = state.trim().replace(' ', '_').replace('-', '_');
                for (InkState inkState : values()) {
                    if (inkState.key.equalsIgnoreCase(value)) {
                        return inkState;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * The unit a printhead's usage time is reported in.
     */
    public enum UsageTimeUnit {
        SECONDS("seconds", TimeUnit.SECONDS),
        MINUTES("minutes", TimeUnit.MINUTES),
        HOURS("hours", TimeUnit.HOURS),
        DAYS("days", TimeUnit.DAYS),
        UNKNOWN("", null);

        private final String key;
        private final TimeUnit timeUnit;

        UsageTimeUnit(String key, TimeUnit timeUnit) {
            this.key = key;
            this.timeUnit = timeUnit;
        }

        public TimeUnit getTimeUnit() {
            return timeUnit;
        }

        /**
         * Matches the plural or singular name ignoring case ("hour", "Hours"); anything else,
         * null included, is UNKNOWN.
         */
        public static UsageTimeUnit from(String unit) {
            if (unit != null && !unit.trim().isEmpty()) {
                String value = unit.trim();
                for (UsageTimeUnit usageTimeUnit : values()) {
                    if (usageTimeUnit != UNKNOWN && (usageTimeUnit.key.equalsIgnoreCase(value)
                            || usageTimeUnit.key.equalsIgnoreCase(value + "s"))) {
                        return usageTimeUnit;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * How an ink or printhead is drawn: plain, with a warning, with an error, as unknown, or as
     * having no status at all (NULL). Listed from the least to the most severe.
     */
    public enum InkDisplayStatus {
        DEFAULT,
        NULL,
        WARNING,
        UNKNOWN,
        ERROR;

        /**
         * The more severe of this status and the other one; the other one may be null.
         */
        public InkDisplayStatus compareAndGet(InkDisplayStatus other) {
            if (other == null) {
                return this;
            }
            return other.ordinal() > ordinal() ? other : this;
        }
    }

    /**
     * The status of an ink cartridge by the status id the printer reports. NULL stands for no id
     * at all, OTHER for an id the app does not know.
     */
    public enum InkCartridgeStatuses {
        NULL(null, R.string.ink_status_not_available, InkDisplayStatus.NULL),
        OTHER(-1, R.string.ink_status_other, InkDisplayStatus.DEFAULT),
        OK(0, R.string.ink_status_ok, InkDisplayStatus.DEFAULT),
        LOW(1, R.string.ink_status_low, InkDisplayStatus.WARNING),
        VERY_LOW(2, R.string.ink_status_very_low, InkDisplayStatus.WARNING),
        EMPTY(3, R.string.ink_status_empty, InkDisplayStatus.ERROR),
        MISSING(4, R.string.ink_status_missing, InkDisplayStatus.ERROR),
        EXPIRED(5, R.string.ink_status_expired, InkDisplayStatus.WARNING),
        NON_HP(6, R.string.ink_status_non_hp, InkDisplayStatus.WARNING),
        ALTERED(7, R.string.ink_status_altered, InkDisplayStatus.WARNING),
        CHECKING(8, R.string.ink_status_checking, InkDisplayStatus.DEFAULT),
        LOCKED(9, R.string.ink_status_locked, InkDisplayStatus.DEFAULT),
        FAILED(10, R.string.ink_status_failed, InkDisplayStatus.ERROR),
        ALMOST_END_OF_LIFE(11, R.string.ink_status_almost_end_of_life, InkDisplayStatus.WARNING),
        END_OF_LIFE(12, R.string.ink_status_end_of_life, InkDisplayStatus.ERROR),
        WRONG(13, R.string.ink_status_wrong, InkDisplayStatus.ERROR),
        UNKNOWN(14, R.string.ink_status_unknown, InkDisplayStatus.UNKNOWN);

        private final Integer statusId;
        private final int statusTextResourceId;
        private final InkDisplayStatus displayStatus;

        InkCartridgeStatuses(Integer statusId, int statusTextResourceId, InkDisplayStatus displayStatus) {
            this.statusId = statusId;
            this.statusTextResourceId = statusTextResourceId;
            this.displayStatus = displayStatus;
        }

        /**
         * The id the printer reports; null for NULL.
         */
        public Integer getStatusId() {
            return statusId;
        }

        public int getStatusTextResourceId() {
            return statusTextResourceId;
        }

        public boolean isMissing() {
            return this == MISSING;
        }

        public boolean isChecking() {
            return this == CHECKING;
        }

        public boolean isLocked() {
            return this == LOCKED;
        }

        /**
         * NULL for a null id, OTHER for an id that matches no status.
         */
        public static InkCartridgeStatuses from(Integer statusId) {
            if (statusId == null) {
                return NULL;
            }
            for (InkCartridgeStatuses status : values()) {
                if (statusId.equals(status.statusId)) {
                    return status;
                }
            }
            return OTHER;
        }
    }

    /**
     * Warranty of a cartridge or printhead as the printer reports it, with the message each screen
     * shows for it.
     */
    public enum WarrantyStatus {
        IN_WARRANTY("inwarranty", R.string.ink_warranty_in_warranty, R.string.printhead_warranty_in_warranty),
        OUT_OF_WARRANTY("outofwarranty", R.string.ink_warranty_out_of_warranty, R.string.printhead_warranty_out_of_warranty),
        OTHER("", R.string.unknown_value, R.string.unknown_value);

        private final String key;
        private final int msgResourceId_ink;
        private final int msgResourceId_printHead;

        WarrantyStatus(String key, int msgResourceId_ink, int msgResourceId_printHead) {
            this.key = key;
            this.msgResourceId_ink = msgResourceId_ink;
            this.msgResourceId_printHead = msgResourceId_printHead;
        }

        public int getMsgResourceId_ink() {
            return msgResourceId_ink;
        }

        public int getMsgResourceId_printHead() {
            return msgResourceId_printHead;
        }

        /**
         * Null for a null or empty text; the match ignores case, spaces, dashes and underscores
         * ("In Warranty", "in_warranty"); "expired" counts as out of warranty; any other text is
         * OTHER.
         */
        public static WarrantyStatus from(String warranty) {
            if (warranty == null || warranty.trim().isEmpty()) {
                return null;
            }
            String value = warranty.replaceAll("[\\s_\\-]", "").toLowerCase();
            if (value.equals("expired")) {
                return OUT_OF_WARRANTY;
            }
            for (WarrantyStatus status : values()) {
                if (status != OTHER && status.key.equals(value)) {
                    return status;
                }
            }
            return OTHER;
        }

        public static boolean isInWarranty(String warranty) {
            return from(warranty) == IN_WARRANTY;
        }
    }

    /**
     * The health gauge of a printhead, shown as a pattern over it when it is out of warranty.
     */
    public enum HealthGaugeStatus {
        GOOD("good", R.string.printhead_health_good, R.drawable.ph_health_good),
        FAIR("fair", R.string.printhead_health_fair, R.drawable.ph_health_fair),
        POOR("poor", R.string.printhead_health_poor, R.drawable.ph_health_poor);

        private final String key;
        private final int stateResourceId;
        private final int stateIconId;

        HealthGaugeStatus(String key, int stateResourceId, int stateIconId) {
            this.key = key;
            this.stateResourceId = stateResourceId;
            this.stateIconId = stateIconId;
        }

        public int getStateResourceId() {
            return stateResourceId;
        }

        public int getStateIconId() {
            return stateIconId;
        }

        /**
         * Matches the key ignoring case; null for anything else.
         */
        public static HealthGaugeStatus from(String status) {
            if (status != null) {
                for (HealthGaugeStatus gaugeStatus : values()) {
                    if (gaugeStatus.key.equalsIgnoreCase(status.trim())) {
                        return gaugeStatus;
                    }
                }
            }
            return null;
        }
    }

    /**
     * The status of a printhead by its base status id (ids plus 128 or 256 are reduced to the base
     * by the callers), with the icon, text and card colour of the printhead details.
     */
    public enum StatusDescription {
        OK(0, 0, R.string.printhead_status_ok, R.color.ink_details_light_blue),
        MISSING(1, R.drawable.lf_state_error, R.string.printhead_status_missing, R.color.ink_details_light_red),
        FAILED(2, R.drawable.lf_state_error, R.string.printhead_status_failed, R.color.ink_details_light_red),
        WRONG(4, R.drawable.lf_state_error, R.string.printhead_status_wrong, R.color.ink_details_light_red),
        NOT_CHECKED(8, R.drawable.state_question, R.string.printhead_status_not_checked, R.color.ink_details_gray),
        REPLACE(16, R.drawable.lf_state_error, R.string.printhead_status_replace, R.color.ink_details_light_red),
        REMOVE(32, R.drawable.lf_state_error, R.string.printhead_status_remove, R.color.ink_details_light_red),
        REPLACE_SOON(512, R.drawable.lf_state_warning, R.string.printhead_status_replace_soon, R.color.ink_details_light_yellow),
        NON_HP(null, R.drawable.lf_state_warning, R.string.printhead_status_non_hp, R.color.ink_details_light_yellow),
        NON_HP_INK_IN_USE(null, R.drawable.lf_state_warning, R.string.printhead_status_non_hp_ink_in_use, R.color.ink_details_light_yellow),
        UNKNOWN(null, R.drawable.state_question, R.string.printhead_status_unknown, R.color.unknown_color);

        private final Integer statusId;
        private final int stateIconId;
        private final int stateResourceId;
        private final int cardBackgroundColor;

        StatusDescription(Integer statusId, int stateIconId, int stateResourceId, int cardBackgroundColor) {
            this.statusId = statusId;
            this.stateIconId = stateIconId;
            this.stateResourceId = stateResourceId;
            this.cardBackgroundColor = cardBackgroundColor;
        }

        /**
         * 0 for a status shown without an icon.
         */
        public int getStateIconId() {
            return stateIconId;
        }

        public int getStateResourceId() {
            return stateResourceId;
        }

        public int getCardBackgroundColor() {
            return cardBackgroundColor;
        }

        /**
         * UNKNOWN for a null id or one that matches no status.
         */
        public static StatusDescription from(Integer statusId) {
            if (statusId != null) {
                for (StatusDescription description : values()) {
                    if (statusId.equals(description.statusId)) {
                        return description;
                    }
                }
            }
            return UNKNOWN;
        }
    }

    private InkEnum inkEnum;
    private InkState inkState;
    private Integer stateID;
    private String rawState;
    private String inkApiName;
    private Integer level;
    private long capacity;
    private String expiryDate;
    private String supplyStatus;
    private String productName;
    private String productNumber;
    private String serialNumber;
    private WarrantyStatus warrantyStatus;
    private String rawWarrantyStatus;
    private String manufacturer;
    private Integer position;
    private String batchId;
    private InkModel intermediateTank;

    private InkEnum getInkEnumOrUnknown() {
        return inkEnum == null ? InkEnum.UNKNOWN : inkEnum;
    }

    /**
     * How the ink is drawn for the given cartridge status (normally the status of this ink's own
     * id); a null status reads as NULL.
     */
    public InkDisplayStatus getInkDisplayStatus(InkCartridgeStatuses statuses) {
        return statuses == null ? InkDisplayStatus.NULL : statuses.displayStatus;
    }

    /**
     * Whether a percentage is shown for this ink. The mix container and inks without a level or
     * a capacity show none. A cartridge goes by the status passed in; an intermediate tank is
     * passed its cartridge's status and goes by its own, so a missing cartridge still shows the
     * tank's percentage.
     */
    public boolean isPercentagesDisplayed(InkCartridgeStatuses statuses, boolean isIntermediate) {
        InkCartridgeStatuses status = isIntermediate ? InkCartridgeStatuses.from(stateID) : statuses;
        return getInkEnumOrUnknown() != InkEnum.IMC && level != null && capacity > 0
                && (status == null || !status.isMissing());
    }

    public InkEnum getInkEnum() {
        return inkEnum;
    }

    public void setInkEnum(InkEnum inkEnum) {
        this.inkEnum = inkEnum;
    }

    public void setInkState(InkState inkState) {
        this.inkState = inkState;
    }

    public Integer getStateID() {
        return stateID;
    }

    public void setStateID(Integer stateID) {
        this.stateID = stateID;
    }

    public void setRawState(String rawState) {
        this.rawState = rawState;
    }

    /**
     * The label code as the printer reported it; shown for inks the app does not know.
     */
    public String getInkApiName() {
        return inkApiName;
    }

    public void setInkApiName(String inkApiName) {
        this.inkApiName = inkApiName;
    }

    /**
     * The amount left, in the unit of the capacity (millilitres); null when not reported.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    /**
     * The expiry date as the printer sends it (yyyy-MM-dd).
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setSupplyStatus(String supplyStatus) {
        this.supplyStatus = supplyStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public WarrantyStatus getWarrantyStatus() {
        return warrantyStatus;
    }

    public void setWarrantyStatus(WarrantyStatus warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    public String getRawWarrantyStatus() {
        return rawWarrantyStatus;
    }

    public void setRawWarrantyStatus(String rawWarrantyStatus) {
        this.rawWarrantyStatus = rawWarrantyStatus;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * The intermediate tank this cartridge feeds; null when it has none.
     */
    public InkModel getIntermediateTank() {
        return intermediateTank;
    }

    public void setIntermediateTank(InkModel intermediateTank) {
        this.intermediateTank = intermediateTank;
    }
}
