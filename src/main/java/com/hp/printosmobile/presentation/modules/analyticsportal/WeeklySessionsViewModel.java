/*
 * A list of named series for the weekly sessions graph. The data manager builds it only from
 * series that have both a name and data.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import java.util.List;

/**
 * The weekly sessions, one series per platform ("Mobile", "Web").
 */
public class WeeklySessionsViewModel {

    private final List<SeriesItem> seriesItems;

    public WeeklySessionsViewModel(List<SeriesItem> seriesItems) {
        this.seriesItems = seriesItems;
    }

    public List<SeriesItem> getSeriesItems() {
        return seriesItems;
    }

    /**
     * One line of the graph: its name and its values, in the same order as the graph's categories.
     */
    public static class SeriesItem {

        private final String name;
        private final List<Double> data;

        public SeriesItem(String name, List<Double> data) {
            this.name = name;
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public List<Double> getData() {
            return data;
        }
    }
}
