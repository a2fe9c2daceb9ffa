/*
 * Callbacks a presenter uses to drive the analytics portal screen: per-panel loading and error
 * states, plus delivery of the DAU, MAU and weekly-session results tagged with their business
 * unit.
 */
package com.hp.printosmobile.presentation.modules.analyticsportal;

import com.hp.printosmobilelib.core.communications.remote.APIException;

public interface AnalyticsPortalView {

    void onGettingDAUSuccessful(AnalyticsPortalViewModel analyticsPortalViewModel, AnalyticsPortalFragment.AnalyticsPortalBusinessUnitesEnum businessUnit);
    void onGettingMAUSuccessful(AnalyticsPortalViewModel analyticsPortalViewModel, AnalyticsPortalFragment.AnalyticsPortalBusinessUnitesEnum businessUnit);
    void onGettingWeeklySessionsSuccessful(WeeklySessionsViewModel analyticsPortalViewModel, AnalyticsPortalFragment.AnalyticsPortalBusinessUnitesEnum businessUnit);
    /**
     * Takes the API exception together with the affected panel; the presenter shown here reports
     * failures through onError instead.
     */
    void showGeneralError(APIException ex, AnalyticsPortalFragment.AnalyticsPortalGraphsEnum analyticsPortalGraphsEnum);
    void hideErrorView();
    void showLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum graphEnum);
    void hideLoading(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum graphEnum);
    void onError(AnalyticsPortalFragment.AnalyticsPortalGraphsEnum analyticsPortalGraphsEnum);
}
