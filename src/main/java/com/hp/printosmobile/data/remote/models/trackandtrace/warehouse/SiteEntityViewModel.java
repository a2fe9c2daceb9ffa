/*
 * Holds a site for display and carries no JSON annotations. The display name falls back through
 * several fields, order source is an enum rather than a string, and a transient click count drives
 * the sort given by getFrequencyNameComparator. Two instances are equal when their end-user IDs
 * match, so sets and maps keyed by this type hold one entry per end-user ID.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.warehouse;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class SiteEntityViewModel implements Serializable {

    private int id;
    private String endUserID;
    private String siteName;
    private boolean approved;
    private String displayName;

    private String pspType;

    private OrderSource orderSource;
    /**
     * Boxed, so it is null when never set, a third state beside true and false.
     */
    private Boolean rampUp;

    private boolean scanningEnabled;

    private boolean scanningCycleCountEnabled;

    /**
     * Transient: Java serialization skips it, so a deserialized copy starts at 0 clicks.
     */
    private transient int frequencyClicks;

    /**
     * Returned by getDisplayName when every name field is empty. It holds a dash, so the shown
     * name is never blank.
     */
    private static final String EMPTY_STRING = "-";

    public int getFrequencyClicks() {
        return frequencyClicks;
    }

    public void setFrequencyClicks(int frequencyClicks) {
        this.frequencyClicks = frequencyClicks;
    }

    public static Comparator<SiteEntityViewModel> getFrequencyNameComparator() {
        return (item1, item2) -> {
            // The arguments are swapped so that higher click counts sort first. With item1 at 5
            // clicks and item2 at 2, compare(2, 5) gives -1, placing item1 ahead.
            int compareFrequency = Integer.compare(item2.getFrequencyClicks(), item1.getFrequencyClicks());
            if (compareFrequency == 0) {
                String item1Name = item1.getDisplayName();
                String item2Name = item2.getDisplayName();

                boolean item1Empty = TextUtils.isEmpty(item1Name);
                boolean item2Empty = TextUtils.isEmpty(item2Name);

                if (item1Empty || item2Empty) {
                    return 0;
                }

                // Ties on clicks fall back to case-insensitive name order; "beta" against "Alpha"
                // gives a positive result, so Alpha comes first.
                return item1Name.compareToIgnoreCase(item2Name);
            }

            return compareFrequency;
        };
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndUserID() {
        return endUserID;
    }

    public void setEndUserID(String endUserID) {
        this.endUserID = endUserID;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    /**
     * Falls back from displayName to siteName, then to endUserID. With displayName null, siteName
     * empty and endUserID "E1" it returns "E1". With all three empty it returns the dash, so the
     * result is never null.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        } else if (!TextUtils.isEmpty(siteName)) {
            return siteName;
        } else if (!TextUtils.isEmpty(endUserID)) {
            return endUserID;
        } else {
            return EMPTY_STRING;
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public OrderSource getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(OrderSource orderSource) {
        this.orderSource = orderSource;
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

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof SiteEntityViewModel)) {
            return false;
        }
        SiteEntityViewModel itemViewModel = (SiteEntityViewModel) o;
        // Compares only end-user IDs through the getter, so two sites with the same ID but
        // different names or flags are equal; two null IDs are also equal.
        return Objects.equals(this.getEndUserID(), itemViewModel.getEndUserID());
    }

    @Override
    public int hashCode() {

        // Hashes the same single field that equals uses, keeping the two consistent.
        return Objects.hash(getEndUserID());
    }

    public enum OrderSource {
        INDIGO("INDIGO"),
        SIM("SIM"),
        UNKNOWN("UNKNOWN");

        private final String key;

        OrderSource(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Blank or null input, and any string matching no key, give UNKNOWN. Matching ignores
         * case, so "sim" yields SIM.
         */
        public static OrderSource from(String value) {
            if (TextUtils.isEmpty(value)) {
                return UNKNOWN;
            }

            for (OrderSource orderSource : values()) {
                if (orderSource.getKey().equalsIgnoreCase(value)) {
                    return orderSource;
                }
            }
            return UNKNOWN;
        }
    }
}
