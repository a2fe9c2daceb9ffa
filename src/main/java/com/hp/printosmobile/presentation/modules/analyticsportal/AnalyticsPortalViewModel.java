package com.hp.printosmobile.presentation.modules.analyticsportal;

import java.util.List;

/**
 * A graph of one series: its values and the category (date) of each.
 */
public class AnalyticsPortalViewModel {

    private final List<String> categories;
    private final List<Double> data;

    public AnalyticsPortalViewModel(List<String> categories, List<Double> data) {
        this.categories = categories;
        this.data = data;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<Double> getData() {
        return data;
    }
}
