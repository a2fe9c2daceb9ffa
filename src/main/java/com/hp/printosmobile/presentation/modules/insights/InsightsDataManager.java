/*
 * Fetches a KPI's top reasons and turns the answer into an InsightsViewModel. It also sends
 * knowledge-zone favourite and rating changes. getTop5Data maps each Retrofit response through
 * parseTop5Data, which keeps at most five reasons and works out each one's share of the total.
 * Setting or removing a favourite and rating an item all go through call, which runs the request
 * on the io scheduler and reports to an ItemCallback on the Android main thread. No state is kept
 * between calls, since the service is looked up anew every time.
 */
package com.hp.printosmobile.presentation.modules.insights;

import android.content.Context;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.InsightsData;
import com.hp.printosmobile.data.remote.models.kz.KZFavorites;
import com.hp.printosmobile.data.remote.services.InsightsService;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The data of the insights: the top 5 reasons of jams and failures for the performance drilldown,
 * and the knowledge zone's favourites and ratings.
 */
public class InsightsDataManager {

    private static final String TAG = InsightsDataManager.class.getSimpleName();
    /**
     * The pattern of fromDate and toDate. They are sent as they are and parsed back into Dates
     * with this pattern for the view model.
     */
    private static final String API_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * The cap on the reasons kept. Reasons past it still count toward a total that is summed from
     * the items.
     */
    private static final int TOP_COUNT = 5;

    /**
     * Told on the main thread whether a change of an item reached the server.
     */
    public interface ItemCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Only static methods are offered, so no instance is ever made.
     */
    private InsightsDataManager() {
    }

    /**
     * No service reference is held here; each request asks the application's provider again.
     */
    private static InsightsService getService() {
        return PrintOSApplication.getApiServicesProvider().getInsightsService();
    }

    /**
     * The top 5 reasons of the KPI for the unit's selected presses between the dates (yyyy-MM-dd),
     * each with its share of the period's total. A failed answer ends in an APIException.
     */
    public static Observable<InsightsViewModel> getTop5Data(BusinessUnitViewModel businessUnitViewModel,
                                                            final InsightsViewModel.InsightKpiEnum kpiEnum,
                                                            final String fromDate, final String toDate, String orgId) {
        String bu = businessUnitViewModel.getBusinessUnit().getName();
        // With no filter model, null goes to the service as the serial number list.
        List<String> serialNumbers = businessUnitViewModel.getFilterModel() == null ? null
                : businessUnitViewModel.getFilterModel().getSerialNumbers();

        // Unlike call, this sets no subscribeOn or observeOn, so the caller picks the threads and
        // must subscribe for the request to run.
        return getService().getTop5Data(bu, kpiEnum.getKey(), serialNumbers, fromDate, toDate, orgId)
                .map(new Func1<Response<InsightsData>, InsightsViewModel>() {
                    @Override
                    public InsightsViewModel call(Response<InsightsData> response) {
                        // Throwing inside map makes RxJava deliver the exception to the
                        // subscriber's onError, so a non-2xx answer never reaches parseTop5Data.
                        if (!response.isSuccessful()) {
                            throw APIException.create(APIException.Kind.UNEXPECTED);
                        }
                        return parseTop5Data(response.body(), kpiEnum, fromDate, toDate);
                    }
                });
    }

    /**
     * Null data or a null item list gives an empty model list, with the total left at its default
     * 0. The dates are set in every case.
     */
    private static InsightsViewModel parseTop5Data(InsightsData data, InsightsViewModel.InsightKpiEnum kpiEnum,
                                                   String fromDate, String toDate) {
        InsightsViewModel viewModel = new InsightsViewModel();
        viewModel.setInsightKpiEnum(kpiEnum);
        viewModel.setFrom(HPDateUtils.parseDate(fromDate, API_DATE_FORMAT));
        viewModel.setTo(HPDateUtils.parseDate(toDate, API_DATE_FORMAT));

        List<InsightsViewModel.InsightModel> models = new ArrayList<>();
        if (data != null && data.getItems() != null) {
            int total = data.getTotal();
            // A server total of zero or less is replaced by the sum of every item's count,
            // including items past the fifth. For example, counts 6, 3 and 1 with total 0 give 10,
            // so the shares are 60, 30 and 10; with a server total of 20 they would be 30, 15 and
            // 5.
            if (total <= 0) {
                for (InsightsData.Item item : data.getItems()) {
                    total += item.getCount();
                }
            }
            viewModel.setTotal(total);
            for (InsightsData.Item item : data.getItems()) {
                // Items are taken in the order the server sends them, so the "top" five are the
                // first five, not the largest counts.
                if (models.size() == TOP_COUNT) {
                    break;
                }
                InsightsViewModel.InsightModel model = new InsightsViewModel.InsightModel();
                model.setInsightKpiEnum(kpiEnum);
                model.setLabel(item.getName());
                model.setDescription(item.getDescription());
                model.setCount(item.getCount());
                // The 100f makes the division float and gives a percentage from 0 to 100. The zero
                // check covers items whose counts all sum to 0.
                model.setPercentage(total == 0 ? 0 : 100f * item.getCount() / total);
                // Skipping null keeps InsightModel's default empty list, so getCorrectiveActions
                // stays non-null.
                if (item.getCorrectiveActions() != null) {
                    model.setCorrectiveActions(item.getCorrectiveActions());
                }
                models.add(model);
            }
        }
        viewModel.setInsightModels(models);
        return viewModel;
    }

    /**
     * One page of the user's favourite items of the business unit.
     */
    public static Observable<Response<KZFavorites>> getFavorites(String businessUnitEnumKey, int pageSize, int offset,
                                                                 List<String> supportedFormats) {
        return getService().getFavorites(businessUnitEnumKey, pageSize, offset, supportedFormats);
    }

    public static void setItemFavorite(Context context, String kzItemId, String selectedBu, ItemCallback callback) {
        HPLogger.d(TAG, "set favorite " + kzItemId);
        call(getService().setFavorite(kzItemId, selectedBu), callback);
    }

    public static void removeFavoriteItem(String kzItemId, String selectedBu, ItemCallback callback) {
        HPLogger.d(TAG, "remove favorite " + kzItemId);
        call(getService().removeFavorite(kzItemId, selectedBu), callback);
    }

    public static void rateItem(String kzItemId, String selectedBu, int rating, ItemCallback callback) {
        call(getService().rateItem(kzItemId, selectedBu, rating), callback);
    }

    /**
     * Transport failures reach onError, while HTTP error codes arrive in onNext with isSuccessful
     * false, and both end in onFailure. A null callback still sends the request and only drops the
     * result.
     */
    private static void call(Observable<Response<ResponseBody>> observable, final ItemCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.e(TAG, "item request failed " + e);
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        if (callback == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
    }
}
