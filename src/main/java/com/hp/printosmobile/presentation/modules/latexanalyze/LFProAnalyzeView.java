/*
 * Defines the callbacks the presenter uses to drive the analysis screen: loading toggles per graph
 * and one result method per graph, where null means no data or a failed request.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import java.util.HashMap;
import java.util.List;

public interface LFProAnalyzeView {

    void onGettingPrintProductionResultsSuccessful(List<PrintProductionEvent> printProductionEvents);

    void onGettingStatusDistributionResultsSuccessful(HashMap<String, StatusDistributionModel> statusDistributionModel);

    void onGettingAvailabilityResultsSuccessful(List<AvailabilityEvent> availabilityEvents);

    /**
     * avgInkUsage is delivered even when the event list is null, and it is 0 after a failed
     * request.
     */
    void onGettingInkConsumptionResultsSuccessful(List<InkConsumptionEvent> inkConsumptionEvents, double avgInkUsage);

    void onGettingTop5SubstratesResultsSuccessful(HashMap<String, Top5SubstratesModel> top5SubstratesModelMap);

    void showLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum graphName);

    void hideLoading(LFProAnalyzeFragment.AnalyzeGraphsEnum graphName);

    void onError();
}
