/*
 * Fetches five kinds of large-format printer analytics from the remote analytics service: print
 * production, status distribution, availability, ink consumption and top substrates. Each method
 * passes the filter, resolution, printer ids, date range, a fixed true flag and
 * MainActivity.channelOrgID to the service, then turns the Retrofit Response into presentation
 * models in a map step. Each result is also stored in a static map keyed only by resolution, and
 * only when that key is absent, so the first result per resolution stays until clearCache empties
 * all five maps.
 */
package com.hp.printosmobile.presentation.modules.latexanalyze;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.AvailabilityData;
import com.hp.printosmobile.data.remote.models.InkConsumptionData;
import com.hp.printosmobile.data.remote.models.PrintProductionData;
import com.hp.printosmobile.data.remote.models.StatusDistributionData;
import com.hp.printosmobile.data.remote.models.Top5SubstratesData;
import com.hp.printosmobile.presentation.modules.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class LFProAnalyzeDataManager {

    /**
     * Data-map key of the aggregated series. The event-list methods read only this entry, while
     * the two distribution methods drop it so it never shows up as a category.
     */
    private static final String LFPRO_TOTAL_VALUES_PB = "TotalValuesPB";
    /**
     * Second aggregate key that the distribution methods drop, compared case-insensitively, so
     * "total" and "TOTAL" are dropped as well.
     */
    private static final String LFPRO_TOTAL = "Total";

    /**
     * Print production events per resolution. All five caches are filled with first-wins
     * semantics, so a later call with another filter or date range for the same resolution returns
     * fresh data but does not replace the cached entry.
     */
    protected static HashMap<String, List<PrintProductionEvent>> printProductionHashMap = new HashMap<>();
    /**
     * Status distribution results per resolution, each an unordered map from status name to its
     * model.
     */
    protected static HashMap<String, HashMap<String, StatusDistributionModel>> statusDistributionHashMap = new HashMap<>();
    /**
     * Availability events per resolution, in the order the service listed them.
     */
    protected static HashMap<String, List<AvailabilityEvent>> availabilityHashMap = new HashMap<>();
    /**
     * Ink consumption models per resolution, each holding the event list and the period average.
     */
    protected static HashMap<String, InkConsumptionDataModel> inkConsumptionHashMap = new HashMap<>();
    /**
     * Top-substrate maps per resolution, stored as the ordered LinkedHashMap built in
     * getTop5SubstratesData.
     */
    protected static HashMap<String, HashMap<String, Top5SubstratesModel>> top5SubstratesHashMap = new HashMap<>();

    /**
     * Get total print production data based on selected filters
     *
     * @param resolution resolution of the data
     * @param printerIds list of printer's ids
     * @param startDate  report start date
     * @param endDate    report end date
     * @return an Observable with updated print production events
     */
    static Observable<List<PrintProductionEvent>> getLFProPBTotalEvents(final String filter,
                                                                        final String resolution,
                                                                        List<String> printerIds,
                                                                        String startDate,
                                                                        String endDate) {

        // The mapping below runs for each emitted Response and produces an empty list rather than
        // an error when the response carries no body.
        return PrintOSApplication.getApiServicesProvider()
                .getLFProPBAnalyticsService()
                .getPrintProductionData(filter, resolution, printerIds, startDate,
                        endDate, true,
                        MainActivity.channelOrgID)
                .map(printProductionDataResponse -> {
                    List<PrintProductionEvent> totalEvents = new ArrayList<>();

                    // Retrofit returns a null body for unsuccessful HTTP responses, so that case
                    // skips straight to caching and returning an empty list.
                    if (printProductionDataResponse.body() != null) {
                        PrintProductionData.Item tempList = printProductionDataResponse.body().getData().getDataMap().get(LFPRO_TOTAL_VALUES_PB);
                        // A body without the aggregated entry is treated the same as an empty
                        // series.
                        ArrayList<PrintProductionData.EventList> eventsList = tempList != null ? tempList.getEventsList() : new ArrayList<>();
                        for (int i = 0; i < eventsList.size(); i++) {
                            PrintProductionData.EventList printProductionEvent = eventsList.get(i);
                            // Inserting at index i on a list that grows by one per step is the
                            // same as appending, so the server's event order is kept.
                            totalEvents.add(i, new PrintProductionEvent(printProductionEvent.getDate(), printProductionEvent.getValue(), printProductionEvent.getTrend()));
                        }
                    }

                    // An empty list can be cached here too, and it stays cached for this
                    // resolution until clearCache runs.
                    if (!printProductionHashMap.containsKey(resolution)) {
                        printProductionHashMap.put(resolution, totalEvents);
                    }
                    return totalEvents;
                });
    }

    /**
     * Get status distribution data based on selected filters
     *
     * @param resolution resolution of the data
     * @param printerIds list of printer's ids
     * @param startDate  report start date
     * @param endDate    report end date
     * @return an Observable with updated status distribution events
     */
    static Observable<HashMap<String, StatusDistributionModel>> getStatusDistributionData(
            final String filter,
            final String resolution,
            List<String> printerIds,
            String startDate,
            String endDate) {

        // Same request pattern as the print production call, but the result is a map of per-status
        // breakdowns rather than a time series.
        return PrintOSApplication.getApiServicesProvider()
                .getLFProPBAnalyticsService()
                .getStatusDistributionData(filter, resolution, printerIds, startDate, endDate, true,
                        MainActivity.channelOrgID)
                .map(statusDistributionDataResponse -> {
                    HashMap<String, StatusDistributionModel> newStatusDistributionData = new HashMap<>();

                    // A null body gives an empty source map, so the method emits an empty map
                    // instead of failing.
                    Map<String, StatusDistributionData.Item> dataMap = statusDistributionDataResponse.body() != null
                            ? statusDistributionDataResponse.body().getData().getDataMap() : new HashMap<>();
                    for (Map.Entry<String, StatusDistributionData.Item> entry : dataMap.entrySet()) {
                        // Only the per-status entries are kept. Both aggregate keys are skipped so
                        // that totals are not shown as a status slice.
                        if (!entry.getKey().equalsIgnoreCase(LFPRO_TOTAL_VALUES_PB) && !entry.getKey().equalsIgnoreCase(LFPRO_TOTAL)) {
                            newStatusDistributionData.put(entry.getKey(), new StatusDistributionModel(entry.getValue().getPercentage(),
                                    entry.getValue().getTotalForPeriod(), entry.getValue().getType()));
                        }
                    }

                    // The HashMap cached here has no defined iteration order, so callers that need
                    // a fixed order must sort it themselves.
                    if (!statusDistributionHashMap.containsKey(resolution)) {
                        statusDistributionHashMap.put(resolution, newStatusDistributionData);
                    }
                    return newStatusDistributionData;
                });
    }

    /**
     * Get availability data based on selected filters
     *
     * @param resolution resolution of the data
     * @param printerIds list of printer's ids
     * @param startDate  report start date
     * @param endDate    report end date
     * @return an Observable with updated availability events
     */
    static Observable<List<AvailabilityEvent>> getLFProAvailabilityEvents(final String filter,
                                                                          final String resolution,
                                                                          List<String> printerIds,
                                                                          String startDate,
                                                                          String endDate) {

        // Reads only the aggregated availability series and copies its percentage and hour fields
        // into AvailabilityEvent objects.
        return PrintOSApplication.getApiServicesProvider()
                .getLFProPBAnalyticsService()
                .getAvailabilityData(filter, resolution, printerIds, startDate, endDate, true, MainActivity.channelOrgID)
                .map(availabilityDataResponse -> {

                    // Stays empty when the body is null or the aggregated entry is missing.
                    List<AvailabilityEvent> newAvailabilityEvents = new ArrayList<>();
                    if (availabilityDataResponse.body() != null) {
                        AvailabilityData.Item tempList = availabilityDataResponse.body().getData().getDataMap().get(LFPRO_TOTAL_VALUES_PB);
                        ArrayList<AvailabilityData.EventList> eventsList = tempList != null ? tempList.getEventsList() : new ArrayList<>();
                        for (int i = 0; i < eventsList.size(); i++) {
                            AvailabilityData.EventList availabilityEvent = eventsList.get(i);
                            // The seven values are passed in the order AvailabilityEvent's
                            // constructor takes them: date, percentage, printing hours, ready
                            // percent, printing percent, uptime hours, ready hours.
                            newAvailabilityEvents.add(i, new AvailabilityEvent(availabilityEvent.getDate(), availabilityEvent.getPercentage(),
                                    availabilityEvent.getPrintingHours(), availabilityEvent.getReadyPercents(), availabilityEvent.getPrintingPercents(),
                                    availabilityEvent.getUptimeHours(), availabilityEvent.getReadyHours()));
                        }
                    }
                    // Same first-wins caching per resolution as the other report types.
                    if (!availabilityHashMap.containsKey(resolution)) {
                        availabilityHashMap.put(resolution, newAvailabilityEvents);
                    }
                    return newAvailabilityEvents;
                });
    }

    /**
     * Get ink consumption data based on selected filters
     *
     * @param resolution resolution of the data
     * @param printerIds list of printer's ids
     * @param startDate  report start date
     * @param endDate    report end date
     * @return an Observable with updated ink consumption events
     */
    static Observable<InkConsumptionDataModel> getLFProInkConsumptionData(final String filter,
                                                                          final String resolution,
                                                                          List<String> printerIds,
                                                                          String startDate,
                                                                          String endDate) {

        // Unlike the other methods, this one checks every step from the response down to the
        // aggregated entry for null before reading it.
        return PrintOSApplication.getApiServicesProvider().getLFProPBAnalyticsService()
                .getInkConsumptionsData(filter, resolution, printerIds, startDate, endDate, true, MainActivity.channelOrgID)
                .map(new Func1<Response<InkConsumptionData>, InkConsumptionDataModel>() {
                    // Period average that goes into the model. It holds its default of 0.0 until a
                    // response passes all the null checks below.
                    double average;
                    @Override
                    public InkConsumptionDataModel call(Response<InkConsumptionData> inkConsumptionDataResponse) {
                        List<InkConsumptionEvent> events = new ArrayList<>();

                        // If any link in the chain is null, the events list stays empty and the
                        // model is built from it and the current average.
                        if (inkConsumptionDataResponse != null && inkConsumptionDataResponse.body() != null
                                && inkConsumptionDataResponse.body().getData() != null && inkConsumptionDataResponse.body().getData().getDataMap() != null
                                && inkConsumptionDataResponse.body().getData().getDataMap().get(LFPRO_TOTAL_VALUES_PB) != null) {
                            ArrayList<InkConsumptionData.EventList> eventsList =
                                    inkConsumptionDataResponse.body().getData()
                                            .getDataMap().get(LFPRO_TOTAL_VALUES_PB)
                                            .getEventsList();
                            // The average comes from the response's data object, not from the
                            // event list, so it is not recalculated from the events.
                            average = inkConsumptionDataResponse.body().getData().getAverage();
                            for (int i = 0; i < eventsList.size(); i++) {
                                InkConsumptionData.EventList inkConsumptionEvent = eventsList.get(i);
                                // As with the other series, index i equals the current size, so
                                // events are appended in server order.
                                events.add(i, new InkConsumptionEvent(inkConsumptionEvent.getDate(), inkConsumptionEvent.getPercentage(), inkConsumptionEvent.getValue()));
                            }
                        }
                        // A model is always returned, even when there are no events, so
                        // subscribers never receive null.
                        InkConsumptionDataModel inkConsumptionDataModel = new InkConsumptionDataModel(events, average);

                        // The cached model is the same instance that is returned to the
                        // subscriber.
                        if (!inkConsumptionHashMap.containsKey(resolution)) {
                            inkConsumptionHashMap.put(resolution, inkConsumptionDataModel);
                        }
                        return inkConsumptionDataModel;
                    }
                });
    }

    /***
     * Get top 5 substrates data
     *
     * @param resolution resolution of the data
     * @param printerIds list of printer's ids
     * @param startDate  report start date
     * @param endDate    report end date
     * @return an Observable with updated top 5 substrates hashmap
     */
    static Observable<HashMap<String, Top5SubstratesModel>> getTop5SubstratesData(final String filter,
                                                                                  final String resolution,
                                                                                  List<String> printerIds,
                                                                                  String startDate,
                                                                                  String endDate) {

        // Builds a pie-style breakdown: per-substrate entries sorted by percentage, with
        // everything past the fifth merged into a localized "others" slice.
        return PrintOSApplication.getApiServicesProvider()
                .getLFProPBAnalyticsService()
                .getTop5SubstratesData(filter, resolution, printerIds, startDate, endDate, true, MainActivity.channelOrgID)
                .map(new Func1<Response<Top5SubstratesData>, HashMap<String, Top5SubstratesModel>>() {
                    @Override
                    public HashMap<String, Top5SubstratesModel> call(Response<Top5SubstratesData> top5SubstratesDataResponse) {
                        HashMap<String, Top5SubstratesModel> newTop5SubstratesData = new HashMap<>();

                        // A null body yields an empty map, which leads to an empty result further
                        // down.
                        Map<String, Top5SubstratesData.Item> dataMap = top5SubstratesDataResponse.body() != null
                                ? top5SubstratesDataResponse.body().getData().getDataMap() : new HashMap<>();
                        for (Map.Entry<String, Top5SubstratesData.Item> entry : dataMap.entrySet()) {
                            // Skips the aggregate keys in the same case-insensitive way as
                            // getStatusDistributionData, so only real substrates take part in the
                            // ranking.
                            if (!entry.getKey().equalsIgnoreCase(LFPRO_TOTAL_VALUES_PB) && !entry.getKey().equalsIgnoreCase(LFPRO_TOTAL)) {
                                newTop5SubstratesData.put(entry.getKey(), new Top5SubstratesModel(entry.getValue().getPercentage(),
                                        entry.getValue().getTotalForPeriod(), entry.getValue().getType()));
                            }
                        }

                        // The entries are copied into a list because a HashMap cannot be sorted in
                        // place.
                        List<Map.Entry<String, Top5SubstratesModel>> sortedTop5SubstratesEntries =
                                new LinkedList<>(newTop5SubstratesData.entrySet());

                        // Sorts in descending order of percentage; for example, 10, 40, 25 becomes
                        // 40, 25, 10. Collections.sort is stable, so equal percentages keep the
                        // HashMap's iteration order.
                        Collections.sort(sortedTop5SubstratesEntries, new Comparator<Map.Entry<String, Top5SubstratesModel>>() {
                            @Override // Note if you want to switch the order swap o1 and o2
                            public int compare(Map.Entry<String, Top5SubstratesModel> o1, Map.Entry<String, Top5SubstratesModel> o2) {
                                if (o1.getValue().getPercentage() < o2.getValue().getPercentage()) {
                                    return 1;
                                } else if (o2.getValue().getPercentage() < o1.getValue().getPercentage()) {
                                    return -1;
                                }
                                return 0;
                            }
                        });

                        // The merged slice's label and key come from the app's string resources,
                        // so they follow the device locale.
                        String otherText = PrintOSApplication.getAppContext().getResources()
                                .getString(R.string.others_label);
                        // The working map is replaced with a LinkedHashMap so that the returned
                        // map iterates in the sorted order.
                        newTop5SubstratesData = new LinkedHashMap<>();

                        // With more than five substrates, the top five are kept and the rest
                        // become one slice. For example, percentages 30, 25, 15, 10, 8, 7, 5 give
                        // a top-five sum of 88, so the others slice gets 12.
                        if (sortedTop5SubstratesEntries.size() > 5) {
                            double summary = 0;
                            double othersTotal = 0;

                            // summary adds up only the five kept percentages. It is used to derive
                            // the others percentage as 100 minus that sum.
                            for (Map.Entry<String, Top5SubstratesModel> entry : sortedTop5SubstratesEntries.subList(0, 5)) {
                                newTop5SubstratesData.put(entry.getKey(), entry.getValue());
                                summary += entry.getValue().getPercentage();
                            }
                            // For the remaining entries, the absolute totalForPeriod values are
                            // summed rather than their percentages. That sum becomes the others
                            // slice's total, while its percentage comes from 100 - summary.
                            for (Map.Entry<String, Top5SubstratesModel> entry : sortedTop5SubstratesEntries.subList(5, sortedTop5SubstratesEntries.size())) {
                                othersTotal += entry.getValue().getTotalForPeriod();
                            }
                            // Added last, so the others slice follows the five named substrates in
                            // iteration order.
                            newTop5SubstratesData.put(otherText, new Top5SubstratesModel(100.0 - summary, othersTotal, otherText));
                        } else if (sortedTop5SubstratesEntries.size() > 0) {
                            double summary = 0;
                            for (Map.Entry<String, Top5SubstratesModel> entry : sortedTop5SubstratesEntries.subList(0, sortedTop5SubstratesEntries.size())) {
                                newTop5SubstratesData.put(entry.getKey(), entry.getValue());
                                summary += entry.getValue().getPercentage();
                            }
                        }

                        // The ordered map is what gets cached, so a cached entry keeps the same
                        // display order as the emitted result.
                        if (!top5SubstratesHashMap.containsKey(resolution)) {
                            top5SubstratesHashMap.put(resolution, newTop5SubstratesData);
                        }
                        return newTop5SubstratesData;
                    }
                });

    }

    /**
     * Clear all maps
     */
    static void clearCache() {
        // After clearing, the next call for each resolution caches its result again.
        printProductionHashMap.clear();
        statusDistributionHashMap.clear();
        availabilityHashMap.clear();
        inkConsumptionHashMap.clear();
        top5SubstratesHashMap.clear();
    }
}
