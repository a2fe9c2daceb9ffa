package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A reason for an unplanned use of supplies, as the reason picker lists it (by name).
 */
public class SupplyAdHocReasonViewModel implements Serializable {

    private String type;
    private String name;
    private String hint;
    private boolean hasImage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Whether the reason asks the user for a text (its hint is the prompt).
     */
    public boolean hasHint() {
        return !TextUtils.isEmpty(hint);
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    /**
     * The picker shows the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
