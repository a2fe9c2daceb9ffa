/*
 * Holds the user's preferences as read from JSON. Only the general section and its unitSystem key
 * are mapped, and other keys are skipped at each level. Jackson builds the UnitSystem through
 * from, so text in any letter case maps to a constant and unrecognized text falls back to Metric.
 * getLocalizedName then turns the constant into a display string taken from the app's resources.
 */
package com.hp.printosmobile.data.remote.models;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.hp.printosmobile.R;

import java.io.Serializable;

/**
 * The user's portal preferences; the app reads the general section's unit system.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreferencesData implements Serializable {

    @JsonProperty("general")
    private General general;

    public General getGeneral() {
        return general;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class General implements Serializable {

        @JsonProperty("unitSystem")
        private UnitSystem unitSystem;

        public UnitSystem getUnitSystem() {
            return unitSystem;
        }

        public void setUnitSystem(UnitSystem unitSystem) {
            this.unitSystem = unitSystem;
        }
    }

    public enum UnitSystem {
        Metric, Imperial;

        /**
         * Matches the name ignoring case; anything else, null included, gives Metric.
         */
        @JsonCreator
        public static UnitSystem from(String name) {
            // Example: "IMPERIAL" matches Imperial on the second pass. "US" matches neither
            // constant, and neither does null, because equalsIgnoreCase returns false for null, so
            // the loop ends and the method falls through to the Metric default.
            for (UnitSystem unitSystem : values()) {
                if (unitSystem.name().equalsIgnoreCase(name)) {
                    return unitSystem;
                }
            }
            return Metric;
        }

        /**
         * The unit system's name in the app's language.
         */
        public String getLocalizedName(Context context) {
            return context.getString(this == Imperial ? R.string.unit_system_imperial : R.string.unit_system_metric);
        }
    }
}
