package com.hp.printosmobile;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.WQAnalyticsEvent;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobilelib.core.communications.remote.ApiConfig;
import com.hp.printosmobilelib.core.logging.HPLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * The application: reaches the app context from anywhere, builds the Retrofit services for the
 * server the preferences name, keeps the organization's business units, and measures how long the
 * start took until the first dashboard showed.
 */
public class PrintOSApplication extends Application {

    private static final String TAG = "PrintOSApplication";

    private static PrintOSApplication instance;

    private static ApiServicesProvider apiServicesProvider;
    private static String apiServicesServerUrl;

    private static Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits;

    private static long startTimeMilliSeconds;
    private static boolean shouldLogStartup;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        setStartTimeMilliSeconds(System.currentTimeMillis(), true);
        initSDKs();
        EventBus.getDefault().register(this);
    }

    /**
     * Every analytics action the app sends may complete a quest of the running weekly quest game.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onWQAnalyticsEvent(WQAnalyticsEvent event) {
        WeeklyQuestGameManager manager = WeeklyQuestGameManager.Companion.getInstance();
        if (event.getAction() != null && manager.isCandidate(event.getAction())) {
            manager.onActionSent(event.getAction(), event.getLabel());
        }
    }

    public static PrintOSApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The services for the server the preferences name now. They are built on the first call and
     * again whenever the server preference has changed since.
     */
    public static synchronized ApiServicesProvider getApiServicesProvider() {
        String serverUrl = PrintOSPreferences.getInstance(instance).getServerUrl();
        if (apiServicesProvider == null || !serverUrl.equals(apiServicesServerUrl)) {
            String baseUrl = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
            apiServicesProvider = new ApiServicesProvider(instance, new ApiConfig(null, baseUrl));
            apiServicesServerUrl = serverUrl;
            HPLogger.d(TAG, "api services built for " + baseUrl);
        }
        return apiServicesProvider;
    }

    /**
     * Makes the app's view models, both the ones that take the application and the no-argument
     * ones.
     */
    public static ViewModelProvider.Factory getViewModelFactory() {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(instance);
    }

    public static Map<BusinessUnitEnum, BusinessUnitViewModel> getBusinessUnits() {
        return businessUnits;
    }

    public static void setBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits) {
        PrintOSApplication.businessUnits = businessUnits;
    }

    /**
     * Starts (or, with 0 and false, cancels) the measure of the start time that logStartup reports.
     */
    public static void setStartTimeMilliSeconds(long startTimeMilliSeconds, boolean shouldLogStartup) {
        PrintOSApplication.startTimeMilliSeconds = startTimeMilliSeconds;
        PrintOSApplication.shouldLogStartup = shouldLogStartup;
    }

    /**
     * Reports the time since the start once, when the first dashboard has shown; later calls do
     * nothing until the measure is started again.
     */
    public static void logStartup() {
        if (!shouldLogStartup || startTimeMilliSeconds <= 0) {
            return;
        }
        long elapsedMilliSeconds = System.currentTimeMillis() - startTimeMilliSeconds;
        setStartTimeMilliSeconds(0, false);
        HPLogger.d(TAG, "startup took " + elapsedMilliSeconds + " ms");
        Analytics.sendEvent("app startup time", String.valueOf(elapsedMilliSeconds / 1000));
    }

    /**
     * Sets up analytics and the support chat (which starts only with the user's consent); run again
     * after the user changed the data-collection consent.
     */
    public void initSDKs() {
        Analytics.init(PrintOSPreferences.getInstance(this).isProductionStack()
                ? Analytics.TrackerName.RELEASE_TRACKER : Analytics.TrackerName.STG_TRACKER, this);
        IntercomSdk.getInstance(this);
    }
}
