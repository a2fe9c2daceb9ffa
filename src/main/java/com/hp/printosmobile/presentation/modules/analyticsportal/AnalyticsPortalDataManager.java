/*
 * Static helpers that call the analytics portal service and map each HTTP response to a view
 * model. DAU and MAU keep only the first series against the categories. Weekly sessions keep every
 * series that has a name and data. Because the mapping returns null, the observable emits null
 * rather than an error when the data is missing.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.analyticsportal.AnalyticsPortalData;
import com.hp.printosmobile.data.remote.services.AnalyticsPortalService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Turns the analytics portal's graphs into the panels' view models. An unsuccessful or empty
 * answer gives null.
 */
class AnalyticsPortalDataManager {

    /**
     * The private constructor prevents instances; every member is static.
     */
    private AnalyticsPortalDataManager() {
    }

    static Observable<AnalyticsPortalViewModel> getDAUData(String from, String to, String businessUnit) {
        // DAU and MAU share toViewModel, because both graphs are a single series over categories.
        return getService().getDAUData(from, to, businessUnit).map(AnalyticsPortalDataManager::toViewModel);
    }

    static Observable<AnalyticsPortalViewModel> getMAUData(String from, String to, String businessUnit) {
        return getService().getMAUData(from, to, businessUnit).map(AnalyticsPortalDataManager::toViewModel);
    }

    static Observable<WeeklySessionsViewModel> getWeeklySessionsData(String from, String to, String businessUnit) {
        // A non-2xx response is treated like an empty body: with no series, the result is null.
        return getService().getWeeklySessionsData(from, to, businessUnit).map(response -> {
            AnalyticsPortalData data = response.isSuccessful() ? response.body() : null;
            if (data == null || data.getSeries() == null || data.getSeries().isEmpty()) {
                return null;
            }
            List<WeeklySessionsViewModel.SeriesItem> items = new ArrayList<>();
            for (AnalyticsPortalData.Series series : data.getSeries()) {
                // Series without a name or data are dropped. If every series is dropped, the
                // result is a view model with an empty list, not null.
                if (series != null && series.getName() != null && series.getData() != null) {
                    items.add(new WeeklySessionsViewModel.SeriesItem(series.getName(), series.getData()));
                }
            }
            return new WeeklySessionsViewModel(items);
        });
    }

    /**
     * The graph's first series against its categories.
     */
    private static AnalyticsPortalViewModel toViewModel(Response<AnalyticsPortalData> response) {
        AnalyticsPortalData data = response.isSuccessful() ? response.body() : null;
        if (data == null || data.getSeries() == null || data.getSeries().isEmpty() || data.getSeries().get(0) == null) {
            return null;
        }
        // Any series after the first is ignored. The categories are passed on as they are, and may
        // be null.
        return new AnalyticsPortalViewModel(data.getCategories(), data.getSeries().get(0).getData());
    }

    private static AnalyticsPortalService getService() {
        return PrintOSApplication.getApiServicesProvider().getAnalyticsPortalService();
    }
}
