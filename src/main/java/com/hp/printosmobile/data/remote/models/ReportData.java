package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A report of a KPI: the events of each unit (a KPI or a press), and the smallest paper type of the
 * presses it covers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportData {

    @JsonProperty("unitEvents")
    private List<UnitEvent> unitEvents;

    public List<UnitEvent> getUnitEvents() {
        return unitEvents;
    }

    @JsonProperty("minimumPaperType")
    private String minimumPaperType;

    public String getMinimumPaperType() {
        return minimumPaperType;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UnitEvent {

        @JsonProperty("unitName")
        private String unitName;

        public String getUnitName() {
            return unitName;
        }

        @JsonProperty("events")
        private List<Event> events;

        public List<Event> getEvents() {
            return events;
        }

        /**
         * One point of a unit: its day (yyyy-MM-dd) and its values. values holds named figures, such as
         * the times that make up the up time of a day.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Event {

            @JsonProperty("happenedOn")
            private String happenedOn;

            public String getHappenedOn() {
                return happenedOn;
            }

            @JsonProperty("value")
            private int value;

            public int getValue() {
                return value;
            }

            @JsonProperty("count")
            private int count;

            public int getCount() {
                return count;
            }

            @JsonProperty("weight")
            private Integer weight;

            public Integer getWeight() {
                return weight;
            }

            @JsonProperty("weightedEpm")
            private int weightedEpm;

            public int getWeightedEpm() {
                return weightedEpm;
            }

            @JsonProperty("values")
            private List<Value> values;

            public List<Value> getValues() {
                return values;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Value {

                @JsonProperty("name")
                private String name;

                public String getName() {
                    return name;
                }

                @JsonProperty("value")
                private Integer value;

                public Integer getValue() {
                    return value;
                }
            }
        }
    }
}
