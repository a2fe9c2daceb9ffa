/*
 * Describes a supply part by its name, with its catalogue text and the flags used for tracking and
 * scanning. Identity rests on the name alone: equals and hashCode both trim it and ignore letter
 * case, so a part is found in sets and maps whatever its spacing or case. newInstance builds a
 * part from just a name, and deepClone copies every field into a new instance.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartNumber implements Serializable, Cloneable {
    @JsonProperty("name")
    private String name;
    @JsonProperty("category")
    private String category;
    @JsonProperty("description")
    private String description;
    /**
     * A primitive int here, so it is 0 when absent, unlike the Object-typed MPS on ShipmentItem.
     */
    @JsonProperty("MPS")
    private int mPS;
    @JsonProperty("trackAndTrace")
    private boolean trackAndTrace;
    @JsonProperty("webDescription")
    private String webDescription;
    @JsonProperty("mainSupply")
    private Boolean mainSupply;
    @JsonProperty("isScanMandatory")
    private boolean isScanMandatory;

    /**
     * Only the name is set. The other fields keep Java defaults: null strings, MPS 0, false flags,
     * and a null mainSupply that isMainSupply reports as false.
     */
    public static PartNumber newInstance(String partNumber) {
        PartNumber pn = new PartNumber();
        pn.setName(partNumber);
        return pn;

    }


    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    public SuppliesItemViewModel.Category getCategoryEnum() {
        // A null category maps straight to SLOTHER without consulting the enum; any other string,
        // empty included, is passed to SuppliesItemViewModel.Category.getCategory.
        if (getCategory() == null) return SuppliesItemViewModel.Category.SLOTHER;
        return SuppliesItemViewModel.Category.getCategory(getCategory());
    }
    @JsonProperty("category")
    public String getCategory() {
        return category;
    }
    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("MPS")
    public int getMPS() {
        return mPS;
    }

    @JsonProperty("MPS")
    public void setMPS(int mPS) {
        this.mPS = mPS;
    }

    @JsonProperty("trackAndTrace")
    public boolean isTrackAndTrace() {
        return trackAndTrace;
    }

    @JsonProperty("trackAndTrace")
    public void setTrackAndTrace(boolean trackAndTrace) {
        this.trackAndTrace = trackAndTrace;
    }

    @JsonProperty("webDescription")
    public String getWebDescription() {
        return webDescription;
    }

    @JsonProperty("webDescription")
    public void setWebDescription(String webDescription) {
        this.webDescription = webDescription;
    }

    /**
     * Boxed, so an absent value is null in the field, and it reads as false.
     */
    @JsonProperty("mainSupply")
    public boolean isMainSupply() {
        if (mainSupply == null) return false;
        return mainSupply;
    }

    @JsonProperty("mainSupply")
    public void setMainSupply(Boolean mainSupply) {
        this.mainSupply = mainSupply;
    }

    @JsonProperty("isScanMandatory")
    public boolean isScanMandatory() {
        return isScanMandatory;
    }

    @JsonProperty("isScanMandatory")
    public void setScanMandatory(boolean scanMandatory) {
        isScanMandatory = scanMandatory;
    }

    // track-and-trace part whose scan is not mandatory
    public boolean isMixedPart(){
        return isTrackAndTrace() && !isScanMandatory();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PartNumber that = (PartNumber) o;
        // Names are trimmed and compared ignoring case, so " AB12 " equals "ab12". Because classes
        // are compared with getClass, a subclass instance never equals a plain PartNumber.
        return getName().trim().equalsIgnoreCase(that.getName().trim());
    }

    @Override
    public int hashCode() {
        String n = getName();
        // Trims the name and folds its case with the root locale, so names that differ only in
        // surrounding spaces or ASCII letter case hash alike, matching equals. A null name hashes
        // as Objects.hash(null).
        return Objects.hash(n == null ? null : n.trim().toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT));
    }

    /**
     * Copies field by field through the accessors, so a null mainSupply becomes false in the copy.
     * The strings are immutable, so sharing them does not link the two objects.
     */
    public PartNumber deepClone(){
        PartNumber next = new PartNumber();
        next.setDescription(this.getDescription());
        next.setName(this.getName());
        next.setMainSupply(this.isMainSupply());
        next.setMPS(this.getMPS());
        next.setWebDescription(this.getWebDescription());
        next.setScanMandatory(this.isScanMandatory());
        next.setTrackAndTrace(this.isTrackAndTrace());
        next.setCategory(this.getCategory());
        return next;
    }
}
