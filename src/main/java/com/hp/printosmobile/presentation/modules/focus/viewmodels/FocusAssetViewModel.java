/*
 * Presents an asset data model by passing its id, asset id and URL straight through. It converts
 * the stored date strings to Date objects with the shared formatter and maps the type string onto
 * AssetType.
 */
package com.hp.printosmobile.presentation.modules.focus.viewmodels;

import com.hp.printosmobile.data.remote.models.focus.FocusAssetDataModel;
import com.hp.printosmobile.presentation.modules.focus.FocusDateFormatter;

import java.io.Serializable;
import java.util.Date;

public class FocusAssetViewModel implements Serializable {


    public static enum AssetType {
        IMAGE("IMAGE"),
        VIDEO("VIDEO"),
        UNKNOWN("UNKNOWN");

        private final String key;

        AssetType(String key) {
            this.key = key;
        }

        /**
         * Never returns null: a null or empty key gives UNKNOWN. Matching ignores case, so "video"
         * gives VIDEO, and any other unmatched string falls through to UNKNOWN.
         */
        public static AssetType toEnum(String key) {
            if (key == null || key.isEmpty()) {
                return AssetType.UNKNOWN;
            }

            for (AssetType value : AssetType.values()) {
                if (value.key.equalsIgnoreCase(key)) {
                    return value;
                }
            }
            return AssetType.UNKNOWN;
        }
    }

    private final FocusAssetDataModel assetItem;
    private final FocusDateFormatter dateFormatter;

    public FocusAssetViewModel(FocusAssetDataModel assetItem, FocusDateFormatter dateFormatter) {
        this.assetItem = assetItem;
        this.dateFormatter = dateFormatter;
    }

    public Long getId() {
        return assetItem.getId();
    }

    /**
     * The date string is parsed on every call and not cached; whatever the formatter's toDate
     * returns for a bad or null string is passed on.
     */
    public Date getCreatedDate() {
        String createdDate = assetItem.getCreatedDate();
        return dateFormatter.toDate(createdDate);
    }

    public Date getUpdatedDate() {
        String updatedDate = assetItem.getUpdatedDate();
        return dateFormatter.toDate(updatedDate);
    }

    public String getAssetId() {
        return assetItem.getAssetId();
    }

    public String getAssetURL() {
        return assetItem.getAssetURL();
    }

    public AssetType getEnumAssetType() {
        return AssetType.toEnum(assetItem.getEnumAssetType());
    }


}
