package com.hp.printosmobile.presentation.modules.home;

import com.hp.printosmobile.presentation.MVPView;
import com.hp.printosmobile.presentation.modules.latexanalyze.LFProModel;
import com.hp.printosmobile.presentation.modules.lastdaysprintvolume.LastDaysPrintVolumeModel;
import com.hp.printosmobile.presentation.modules.productionsnapshot.indigo.ProductionViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramViewModel;
import com.hp.printosmobile.presentation.modules.week.RankingViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.List;

/**
 * What HomePresenter hands the home screen (and the panels that load through it): today's
 * production, the shifts, the histogram, the production snapshots, the ranking, the support
 * cases, the last days' print volume and the printers.
 */
public interface HomeView extends MVPView {

    /**
     * The histogram's data is stale (e.g. the shift changed) and must be loaded again.
     */
    void refreshHistogramData();

    /**
     * timeStampTrusted is false when the model came from a cache rather than the backend.
     */
    void updateTodayPanel(TodayViewModel todayViewModel, boolean timeStampTrusted);

    void updateTodayPanelWithActiveShifts(ActiveShiftsViewModel activeShiftsViewModel);

    /**
     * A null model means the site has no rank to show.
     */
    void updateRankingPanel(RankingViewModel rankingViewModel);

    void updateHistogram(TodayHistogramViewModel todayHistogramViewModel);

    /**
     * The day the site's week starts on (Calendar day of week), or null.
     */
    void onSiteSettingsRetrieved(Integer workingSchedule);

    void onGettingAllLFProModels(LFProModel lfProModel, TodayViewModel latexTodayProductionSnapshotViewModel);

    void updateProductionSnapshot(ProductionViewModel productionViewModel);

    void updateLatexProductionSnapshot(ProductionViewModel productionViewModel);

    void onSupportCasesDataRetrieved(SupportCasesViewModel supportCasesViewModel);

    void onLastDaysPrintVolumeDataRetrieved(LastDaysPrintVolumeModel lastDaysPrintVolumeModel);

    /**
     * A real-time poll has started.
     */
    void onRealtimeFetching();

    void updatePrintersPanel(List<DeviceViewModel> devices);

    /**
     * A request failed; identifiers name what it was loading.
     */
    void onError(APIException exception, String... identifiers);
}
