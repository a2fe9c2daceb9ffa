package com.hp.printosmobile.presentation.modules.yearetodatepanel;

import java.io.Serializable;
import java.util.List;

/**
 * The year-to-date growth series: one value per week (or month) of the current and the previous
 * year, and the impressions type they count. Serializable so the breakdown screen can take it in
 * its arguments.
 */
public class YearToDateViewModel implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private final List<Value> values;
        private final String impressionsType;

        public Data(List<Value> values, String impressionsType) {
            this.values = values;
            this.impressionsType = impressionsType;
        }

        public List<Value> getValues() {
            return values;
        }

        public String getImpressionsType() {
            return impressionsType;
        }
    }

    /**
     * A missing year value stays null: points of the current year that have not come yet have no
     * current value.
     */
    public static class Value implements Serializable {

        private final Double currentYear;
        private final Double previousYear;
        private final Double resolutionIndex;

        public Value(Double currentYear, Double previousYear, Double resolutionIndex) {
            this.currentYear = currentYear;
            this.previousYear = previousYear;
            this.resolutionIndex = resolutionIndex;
        }

        public Double getCurrentYear() {
            return currentYear;
        }

        public Double getPreviousYear() {
            return previousYear;
        }

        public Double getResolutionIndex() {
            return resolutionIndex;
        }
    }
}
