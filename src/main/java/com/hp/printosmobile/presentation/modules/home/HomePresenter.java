package com.hp.printosmobile.presentation.modules.home;

import android.content.Context;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.indigolive.IndigoLiveViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.today.TodayViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the home screen's data through HomeDataManager and hands each answer to the view. It
 * also holds whether the home shows the current shift rather than the day, which every screen
 * that shows today's figures reads.
 */
public class HomePresenter extends Presenter<HomeView> {

    private static final String TAG = HomePresenter.class.getSimpleName();

    public static final String TODAY_TAG = "TODAY";
    public static final String HISTOGRAM_TAG = "HISTOGRAM";
    public static final String RANKING_TAG = "RANKING";
    public static final String SUPPORT_CASES_TAG = "SUPPORT_CASES";
    public static final String LAST_DAYS_TAG = "LAST_DAYS_PRINT_VOLUME";
    public static final String INDIGO_LIVE_TAG = "INDIGO_LIVE";
    public static final String SITE_SETTINGS_TAG = "SITE_SETTINGS";
    public static final String LFPRO_MODELS_TAG = "LFPRO_MODELS";

    private static boolean shiftSupport;

    /**
     * True while the home shows the current shift instead of the day.
     */
    public static boolean isShiftSupport() {
        return shiftSupport;
    }

    public static void setShiftSupport(boolean isShiftSupport) {
        shiftSupport = isShiftSupport;
    }

    /**
     * The device's offset from UTC, e.g. "+02:00", which the real-time requests take to cut the
     * day at local midnight.
     */
    public static String getLocalTimeInstance() {
        int offsetMinutes = TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 60000;
        return String.format(Locale.US, "%s%02d:%02d", offsetMinutes < 0 ? "-" : "+",
                Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
    }

    @Override
    public void detachView() {
        stopSubscribers();
        mView = null;
    }

    /**
     * Today's production of the selected devices: the today panel and the production snapshot,
     * then the today-versus-last-week graph of the same devices.
     */
    public void getTodayData(final BusinessUnitViewModel businessUnitViewModel) {
        if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null) {
            return;
        }
        final boolean isDefaultUnitSystem = PrintOSPreferences.getInstance().getUnitSystem() == null;
        Observable<PrintBeatDashboardViewModel> dashboardObservable = businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER
                ? HomeDataManager.getLatexDashboardViewModel(businessUnitViewModel, false, isDefaultUnitSystem, shiftSupport)
                : HomeDataManager.getPrintBeatViewModel(businessUnitViewModel, false, isDefaultUnitSystem, shiftSupport, getLocalTimeInstance());
        if (mView != null) {
            mView.onRealtimeFetching();
        }
        subscribe(dashboardObservable, TODAY_TAG, dashboardViewModel -> {
            if (dashboardViewModel == null || dashboardViewModel.getTodayViewModel() == null) {
                mView.onError(APIException.create(APIException.Kind.UNEXPECTED), TODAY_TAG);
                return;
            }
            TodayViewModel todayViewModel = dashboardViewModel.getTodayViewModel();
            mView.updateTodayPanel(todayViewModel, true);
            if (businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER) {
                mView.updateLatexProductionSnapshot(dashboardViewModel.getProductionViewModel());
            } else {
                mView.updateProductionSnapshot(dashboardViewModel.getProductionViewModel());
            }
            getTodayVsLastWeekData(todayViewModel, businessUnitViewModel);
        });
    }

    private void getTodayVsLastWeekData(TodayViewModel todayViewModel, BusinessUnitViewModel businessUnitViewModel) {
        Observable<TodayViewModel> observable = HomeDataManager.getRealtimeTodayVsLastWeekData(todayViewModel,
                businessUnitViewModel, false, shiftSupport, getLocalTimeInstance());
        subscribe(observable, TODAY_TAG, viewModel -> {
            if (viewModel != null) {
                mView.updateTodayPanel(viewModel, true);
            }
        });
    }

    /**
     * Whether the site has shifts now, and which.
     */
    public void getActiveShifts(BusinessUnitViewModel businessUnitViewModel) {
        if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null) {
            return;
        }
        subscribe(HomeDataManager.getActiveShifts(businessUnitViewModel, getLocalTimeInstance()), TODAY_TAG,
                activeShiftsViewModel -> mView.updateTodayPanelWithActiveShifts(activeShiftsViewModel));
    }

    /**
     * The print volume against target of the last days (or shifts).
     */
    public void getHistogramData(Context context, BusinessUnitViewModel businessUnitViewModel) {
        if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null) {
            return;
        }
        subscribe(HomeDataManager.getActualVsTarget(context, businessUnitViewModel, shiftSupport, shiftSupport, getLocalTimeInstance()),
                HISTOGRAM_TAG, histogramViewModel -> mView.updateHistogram(histogramViewModel));
    }

    /**
     * The day the selected site's week starts on.
     */
    public void getSiteSettings(String siteId) {
        if (siteId == null) {
            return;
        }
        subscribe(HomeDataManager.getSiteSettings(siteId), SITE_SETTINGS_TAG,
                siteSettingsModel -> mView.onSiteSettingsRetrieved(siteSettingsModel == null ? null : siteSettingsModel.getStartOfWeek()));
    }

    /**
     * The site's rank this week (the ranking panel and the fun tab).
     */
    public void getSiteRankingData(Context context) {
        BusinessUnitViewModel businessUnitViewModel = com.hp.printosmobile.presentation.BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null
                || businessUnitViewModel.getFilterModel().getSelectedSite() == null) {
            if (mView != null) {
                mView.updateRankingPanel(null);
            }
            return;
        }
        subscribe(HomeDataManager.getSiteRankingData(context, businessUnitViewModel), RANKING_TAG,
                rankingViewModel -> mView.updateRankingPanel(rankingViewModel));
    }

    /**
     * The Latex models of the organization, with which devices support real time and statistics.
     */
    public void getLFProModels(String scia, final TodayViewModel todayViewModel) {
        subscribe(HomeDataManager.getLFProModels(scia), LFPRO_MODELS_TAG,
                lfProModel -> mView.onGettingAllLFProModels(lfProModel, todayViewModel));
    }

    public void getSupportCasesData() {
        subscribe(HomeDataManager.getSupportCasesData(), SUPPORT_CASES_TAG,
                supportCasesViewModel -> mView.onSupportCasesDataRetrieved(supportCasesViewModel));
    }

    public void getLastDaysPrintVolume(BusinessUnitViewModel businessUnitViewModel) {
        if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null) {
            return;
        }
        subscribe(HomeDataManager.getLastDaysPrintVolume(businessUnitViewModel, getLocalTimeInstance(), shiftSupport),
                LAST_DAYS_TAG, model -> mView.onLastDaysPrintVolumeDataRetrieved(model));
    }

    /**
     * The Indigo Live session going on now, if any (null when there is none).
     */
    public void getIndigoLiveData(final Action1<IndigoLiveViewModel> onLoaded) {
        subscribe(HomeDataManager.getIndigoLiveData(), INDIGO_LIVE_TAG, onLoaded::call);
    }

    /**
     * The printers of the selection (PWP presses, which report no real-time data).
     */
    public void getPrinters(BusinessUnitViewModel businessUnitViewModel) {
        if (businessUnitViewModel == null || businessUnitViewModel.getFilterModel() == null) {
            return;
        }
        subscribe(HomeDataManager.getPWPDevices(businessUnitViewModel, false), TODAY_TAG,
                devices -> mView.updatePrintersPanel(devices));
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, to a view that is still
     * attached; an error reaches the view with the tag.
     */
    private <T> void subscribe(Observable<T> observable, final String tag, final Consumer<T> onNext) {
        if (observable == null) {
            return;
        }
        addSubscriber(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.e(TAG, "error while loading " + tag, e);
                        if (mView != null) {
                            mView.onError(e instanceof APIException ? (APIException) e
                                    : APIException.create(APIException.Kind.UNEXPECTED), tag);
                        }
                    }

                    @Override
                    public void onNext(T value) {
                        if (mView != null) {
                            onNext.accept(value);
                        }
                    }
                }));
    }

    private interface Consumer<T> {
        void accept(T value);
    }
}
