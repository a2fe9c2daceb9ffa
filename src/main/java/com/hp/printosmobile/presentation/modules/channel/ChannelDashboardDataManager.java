/*
 * Fetches channel dashboard data from the GSB fleet service and turns each reply into a
 * ChannelDashboardViewModel. Both getDashboardData and getSearchData take the service's Response
 * observable and map it through parseData. A response that is not successful becomes a null item
 * rather than an error, so subscribers must expect null in onNext. parseData copies the totals and
 * then builds one ChannelViewModel per row, each with five KPI models made by buildKpiViewModel.
 * Whether the rows are read as sites or as organizations depends on whether an org id was passed.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.remote.models.ChannelDashboardData;
import com.hp.printosmobile.data.remote.services.GSBFleetService;
import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreStateEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIScoreTrendEnum;
import com.hp.printosmobile.presentation.modules.kpiview.KPIViewModel;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KpiExplanationEnum;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class ChannelDashboardDataManager {

    /**
     * Shared instance created when the class loads. The public constructor still allows other
     * instances, and they hold no state of their own.
     */
    private static ChannelDashboardDataManager instance = new ChannelDashboardDataManager();

    /**
     * Maximum score set on every KPI model built here, so each KPI score is shown out of 20.
     */
    private static final int KPI_MAX_SCORE = 20;
    public static ChannelDashboardDataManager getInstance() {
        return instance;
    }

    public ChannelDashboardDataManager() {
    }


    /**
     * from and to are passed straight to the service as the paging window; the presenter calls
     * this with to equal to from + 20.
     */
    public Observable<ChannelDashboardViewModel> getDashboardData(String orgId, String orgName,
                                                                  int from, int to) {
        GSBFleetService gsbFleetService = PrintOSApplication.getApiServicesProvider().getGSBFleetService();

        Observable<Response<ChannelDashboardData>> observable;
        // A null orgId selects the service overload without an org. parseData then marks the
        // result as the channels fleet. An empty but non-null orgId still takes the overload that
        // includes the org.
        if (orgId == null) {
            observable = gsbFleetService.getChannelDashboardData(from, to);
        } else {
            observable = gsbFleetService.getChannelDashboardData(from, to, orgId);
        }

        return observable.map(new Func1<Response<ChannelDashboardData>, ChannelDashboardViewModel>() {
            @Override
            public ChannelDashboardViewModel call(Response<ChannelDashboardData> response) {
                ChannelDashboardViewModel model;
                // isSuccessful covers HTTP codes 200 to 299; any other code yields a null model
                // instead of an error.
                if (response.isSuccessful()) {
                    model = parseData(response.body(),orgId,orgName);
                } else {
                    model = null;
                }
                return model;
            }
        });
    }


    /**
     * Search passes fixed 0, 0 paging arguments and always calls the overload that includes the
     * org, even when orgID is null.
     */
    public Observable<ChannelDashboardViewModel> getSearchData(String search, final String orgID, final String orgName) {
        GSBFleetService gsbFleetService = PrintOSApplication.getApiServicesProvider().getGSBFleetService();

        return gsbFleetService.getSearchChannelDashboardData(search, 0, 0, orgID)
                .map(new Func1<Response<ChannelDashboardData>, ChannelDashboardViewModel>() {
                    @Override
                    public ChannelDashboardViewModel call(Response<ChannelDashboardData> response) {
                        ChannelDashboardViewModel model = null;
                        if (response.isSuccessful()) {
                            model = parseData(response.body(), orgID, orgName);
                        }
                        return model;
                    }
                });
    }

    /**
     * Expects a non-null body. The fleet-level or site-level reading of each row follows from
     * whether orgID is empty.
     */
    private ChannelDashboardViewModel parseData(ChannelDashboardData dashboardData, String orgID, String orgName) {
        ChannelDashboardViewModel viewModel = new ChannelDashboardViewModel();
        viewModel.setCustomersCount(dashboardData.getTotal());
        viewModel.setTotalSites(dashboardData.getTotalSites());
        viewModel.setTotalDevices(dashboardData.getTotalDevices());
        // A null or empty orgID marks the result as the channels fleet, where rows are
        // organizations; otherwise the rows are sites of that org.
        viewModel.setChannelsFleet(TextUtils.isEmpty(orgID));
        viewModel.setName(orgName);

        // With no rows the channel list stays null rather than empty; the presenter treats null
        // and empty the same way.
        if (dashboardData.getRows() != null) {
            List<ChannelViewModel> channelViewModels = new ArrayList<>();

            for(ChannelDashboardData.Row row : dashboardData.getRows()) {
                ChannelViewModel channelViewModel = new ChannelViewModel();

                channelViewModel.setNumberOfSites(row.getTotalSites());
                channelViewModel.setNumberOfDevices(row.getTotalDevices());
                channelViewModel.setScore(row.getScore());
                // Row label: the site name when looking inside an org, the org name at fleet
                // level.
                channelViewModel.setName(!TextUtils.isEmpty(orgID) ? row.getSiteName() :
                    row.getOrgName());
                // A non-empty orgName from the caller wins; otherwise each row falls back to its
                // own label. For example, with orgName null, a row whose org name is given gets
                // that value as both name and orgName.
                channelViewModel.setOrgName(!TextUtils.isEmpty(orgName) ? orgName :
                    channelViewModel.getName());
                channelViewModel.setOrgID(row.getOrgId());
                channelViewModel.setSiteId(row.getSiteId());
                // channelId repeats the row's org id.
                channelViewModel.setChannelId(row.getOrgId());
                channelViewModel.setSite(!TextUtils.isEmpty(orgID));

                KPIViewModel kpiViewModelPV = buildKpiViewModel(KpiExplanationEnum.PRINT_VOLUME_INDIGO,
                        row.getPvScore(), row.getPvValue(), row.getPvTrend(), row.getPvState());
                KPIViewModel kpiViewModelAV = buildKpiViewModel(KpiExplanationEnum.AVAILABILITY,
                        row.getAvailScore(), row.getAvailValue(), row.getAvailTrend(), row.getAvailState());
                KPIViewModel kpiViewModelT = buildKpiViewModel(KpiExplanationEnum.TECHNICAL,
                        row.getTechnicalScore(), row.getTechnicalValue(), row.getTechnicalsTrend(), row.getTechnicalsState());
                KPIViewModel kpiViewModelR = buildKpiViewModel(KpiExplanationEnum.RESTARTS,
                        row.getRestartsScore(), row.getRestartsValue(), row.getRestartsTrend(), row.getRestartsState());
                KPIViewModel kpiViewModelS = buildKpiViewModel(KpiExplanationEnum.SUPPLIES_LIFE_SPAN,
                        row.getSuppliesScore(), row.getSuppliesValue(), row.getSuppliesTrend(), row.getSuppliesState());

                // Fixed order: print volume, availability, technical, restarts, supplies. Print
                // volume is also stored separately on the channel model.
                List<KPIViewModel> kpiViewModels = new ArrayList<>();
                kpiViewModels.add(kpiViewModelPV);
                kpiViewModels.add(kpiViewModelAV);
                kpiViewModels.add(kpiViewModelT);
                kpiViewModels.add(kpiViewModelR);
                kpiViewModels.add(kpiViewModelS);

                channelViewModel.setPrintVolumeModel(kpiViewModelPV);
                channelViewModel.setKpiViewModels(kpiViewModels);
                channelViewModels.add(channelViewModel);

            }
            viewModel.setChannelViewModels(channelViewModels);
        }
        return viewModel;
    }


    /**
     * score and value are boxed Integers and are passed on unchanged, null included; the trend and
     * state strings become enums through their from methods.
     */
    private KPIViewModel buildKpiViewModel(KpiExplanationEnum kpi, Integer kpiScore, Integer kpiValue,
                                           String trend, String kpiScoreValue) {
        KPIViewModel kpiViewModel = new KPIViewModel();
        kpiViewModel.setName(kpi.name());
        kpiViewModel.setKpiEnum(kpi);
        // The localized name is resolved through the application context when the model is built,
        // so it uses whatever locale is active at that moment.
        kpiViewModel.setLocalizedName(PrintOSApplication.getAppContext().getString(kpi.getLocalizedNameStringID()));
        kpiViewModel.setScore(kpiScore);
        kpiViewModel.setMaxScore(KPI_MAX_SCORE);
        kpiViewModel.setValue(kpiValue);
        kpiViewModel.setScoreTrend(KPIScoreTrendEnum.from(trend));
        kpiViewModel.setScoreState(KPIScoreStateEnum.from(kpiScoreValue));
        return kpiViewModel;
    }

}
