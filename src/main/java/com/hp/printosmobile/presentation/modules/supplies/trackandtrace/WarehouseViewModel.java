/*
 * Holds one warehouse's id, name, EUID, approval flag, site entities and two feature flags, and
 * implements Serializable. Two instances are equal when their id and EUID match. The nested
 * PlainModel is an immutable copy of id, name and EUID that compares by EUID alone, and
 * getModelByEUID finds an entry in a list by EUID, ignoring case.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import android.text.TextUtils;

import com.hp.printosmobile.data.remote.models.trackandtrace.warehouse.SiteEntityViewModel;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class WarehouseViewModel implements Serializable {

    private int id;
    private String name;
    private String euid;
    private boolean isApproved;
    private List<SiteEntityViewModel> siteEntities;
    private boolean parentChannelSerialsFeature;
    private boolean parentChannelSerialsCycleCountFeature;


    /**
     * Returns null for a null list or a null or empty EUID, skips entries without an EUID and
     * returns the first case-insensitive match, so "ab1" finds an entry stored as "AB1".
     */
    static WarehouseViewModel getModelByEUID(List<WarehouseViewModel> listViewModel, String euid) {
        if (listViewModel != null && !TextUtils.isEmpty(euid)) {
            for (WarehouseViewModel warehouseViewModel : listViewModel) {
                if (warehouseViewModel.getEuid() != null && warehouseViewModel.getEuid().equalsIgnoreCase(euid)) {
                    return warehouseViewModel;
                }
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEuid() {
        return euid;
    }

    public void setEuid(String euid) {
        this.euid = euid;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public void setSiteEntities(List<SiteEntityViewModel> siteEntities) {
        this.siteEntities = siteEntities;
    }

    public List<SiteEntityViewModel> getSiteEntities() {
        return siteEntities;
    }

    /**
     * Drops the approval flag, site entities and feature flags.
     */
    public PlainModel toPlainModel() {
        return new PlainModel(id, name, euid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WarehouseViewModel)) return false;
        WarehouseViewModel that = (WarehouseViewModel) o;
        // Name, approval and the other fields play no part, so two entries with the same id and
        // EUID but different names are equal; hashCode uses the same two values.
        return getId() == that.getId() &&
                Objects.equals(getEuid(), that.getEuid());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getEuid());
    }

    public boolean isParentChannelSerialsFeature() {
        return parentChannelSerialsFeature;
    }

    public void setParentChannelSerialsFeature(boolean parentChannelSerialsFeature) {
        this.parentChannelSerialsFeature = parentChannelSerialsFeature;
    }

    public void setParentChannelSerialsCycleCountFeature(boolean parentChannelSerialsCycleCountFeature) {
        this.parentChannelSerialsCycleCountFeature = parentChannelSerialsCycleCountFeature;
    }

    public boolean isParentChannelSerialsCycleCountFeature() {
        return false;
    }

    /**
     * All fields are final and set once in the constructor.
     */
    public static class PlainModel implements Serializable {
        private final String euid;
        private final int id;
        private final String name;

        public PlainModel(int id, String name, String euid) {
            this.id = id;
            this.name = name;
            this.euid = euid;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEuid() {
            return euid;
        }

        /**
         * Uses -1 as the id for models made only from a name and EUID.
         */
        public static PlainModel from(String name, String euid) {
            return new PlainModel(-1, name, euid);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PlainModel)) return false;
            PlainModel that = (PlainModel) o;
            // Only the EUID counts, so from("A", "e1") equals new PlainModel(5, "B", "e1"), and
            // two models with null EUIDs are equal.
            return Objects.equals(getEuid(), that.getEuid());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getEuid());
        }
    }
}
