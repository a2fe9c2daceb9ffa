/*
 * Wraps one ApiClientFactory built from a context and an ApiConfig, and each getter asks that
 * factory for one service interface. Every service therefore shares the factory's settings and the
 * server named in the config. The factory is fixed when the provider is built, so a provider never
 * changes server; PrintOSApplication.getApiServicesProvider instead builds a new provider when the
 * server preference changes. The provider keeps no other state, and whether getService hands back
 * a new or a reused service object is up to the factory.
 */
package com.hp.printosmobile.data.remote;

import android.content.Context;

import com.hp.printosmobile.data.remote.services.AnalyticsPortalService;
import com.hp.printosmobile.data.remote.services.ClicksReportService;
import com.hp.printosmobile.data.remote.services.ConfigService;
import com.hp.printosmobile.data.remote.services.DevicesService;
import com.hp.printosmobile.data.remote.services.LFProPBAnalyticsService;
import com.hp.printosmobile.data.remote.services.PerformanceTrackingService;
import com.hp.printosmobile.data.remote.services.RealtimeTrackingService;
import com.hp.printosmobile.data.remote.services.EulaService;
import com.hp.printosmobile.data.remote.services.FocusService;
import com.hp.printosmobile.data.remote.services.InvitesService;
import com.hp.printosmobile.data.remote.services.ProfileImageService;
import com.hp.printosmobile.data.remote.services.ProfileService;
import com.hp.printosmobile.data.remote.services.JobsServices;
import com.hp.printosmobile.data.remote.services.LFProJobsServices;
import com.hp.printosmobile.data.remote.services.MetaDataService;
import com.hp.printosmobile.data.remote.services.NotificationService;
import com.hp.printosmobile.data.remote.services.OrganizationService;
import com.hp.printosmobile.data.remote.services.PreferencesService;
import com.hp.printosmobile.data.remote.services.ScitexJobsServices;
import com.hp.printosmobile.data.remote.services.SupportedVersionsService;
import com.hp.printosmobile.data.remote.services.UserDataService;
import com.hp.printosmobile.data.remote.services.WeeklyQuestService;
import com.hp.printosmobile.data.remote.services.YearToDateGrowthServices;
import com.hp.printosmobile.data.remote.services.ContactHpService;
import com.hp.printosmobile.data.remote.services.ServiceCallsService;
import com.hp.printosmobile.data.remote.services.SiteCreationService;
import com.hp.printosmobile.data.remote.services.SiteServices;
import com.hp.printosmobile.data.remote.services.SupportCasesService;
import com.hp.printosmobile.data.remote.services.LearnWithHpService;
import com.hp.printosmobile.data.remote.services.PBStoreService;
import com.hp.printosmobile.data.remote.services.SuppliesService;
import com.hp.printosmobile.data.remote.services.ScitexSuppliesService;
import com.hp.printosmobile.data.remote.services.TrackAndTraceServices;
import com.hp.printosmobile.data.remote.services.RankingService;
import com.hp.printosmobile.data.remote.services.PBNotificationService;
import com.hp.printosmobile.data.remote.services.IndigoLiveService;
import com.hp.printosmobile.data.remote.services.GSBFleetService;
import com.hp.printosmobile.data.remote.services.InsightsService;
import com.hp.printosmobile.data.remote.services.PersonalAdvisorService;
import com.hp.printosmobilelib.core.communications.remote.ApiClientFactory;
import com.hp.printosmobilelib.core.communications.remote.ApiConfig;
import com.hp.printosmobilelib.core.communications.remote.services.LoginService;

/**
 * Hands out the app's Retrofit services, all made by one {@link ApiClientFactory} for one server.
 */
public class ApiServicesProvider {

    /**
     * Final, so every getter of one provider reaches the same factory and therefore the same
     * server for its whole life.
     */
    private final ApiClientFactory apiClientFactory;

    public ApiServicesProvider(Context context, ApiConfig apiConfig) {
        // The context and config go straight to the factory, and the provider only keeps the
        // factory; the meaning of the third argument is defined by ApiClientFactory.
        apiClientFactory = new ApiClientFactory(context, apiConfig, false);
    }

    /**
     * Exposed for services that have no getter here: AAAManager takes AAAService and
     * UserRemotePreferencesManager takes UserRemotePreferencesService through this factory.
     */
    public ApiClientFactory getApiClientFactory() {
        return apiClientFactory;
    }

    /**
     * The server's base URL the services call.
     */
    public String getBaseUrl() {
        // The URL comes from the config the factory was given, not from anything the provider
        // stores.
        String[] urls = apiClientFactory.getApiConfig().getBaseHostsUrl();
        // Takes the last entry of the hosts array, so with two hosts the second one wins; an empty
        // array would throw ArrayIndexOutOfBoundsException.
        return urls[urls.length - 1];
    }

    public LoginService getLoginService() {
        // The only service taken from a dedicated factory method instead of getService, so its
        // setup is whatever the factory does for login.
        return apiClientFactory.getLoginService();
    }

    public PreferencesService getPreferencesService() {
        // From here on, each getter passes the interface's class to getService, and the resulting
        // object sends its calls to the server in this provider's config; adding a service means
        // adding one such getter.
        return apiClientFactory.getService(PreferencesService.class);
    }

    public ConfigService getConfigService() {
        return apiClientFactory.getService(ConfigService.class);
    }

    public MetaDataService getMetaDataService() {
        return apiClientFactory.getService(MetaDataService.class);
    }

    public UserDataService getUserDataService() {
        // AAAManager.initUser subscribes to getUser from this service on an io thread and stores a
        // successful body in the preferences.
        return apiClientFactory.getService(UserDataService.class);
    }

    public NotificationService getNotificationService() {
        return apiClientFactory.getService(NotificationService.class);
    }

    public SupportedVersionsService getSupportedVersionsService() {
        return apiClientFactory.getService(SupportedVersionsService.class);
    }

    public EulaService getEulaService() {
        return apiClientFactory.getService(EulaService.class);
    }

    public OrganizationService getOrganizationService() {
        return apiClientFactory.getService(OrganizationService.class);
    }

    public WeeklyQuestService getWeeklyQuestService() {
        return apiClientFactory.getService(WeeklyQuestService.class);
    }

    public FocusService getFocusService() {
        return apiClientFactory.getService(FocusService.class);
    }

    public ProfileService getProfileService() {
        return apiClientFactory.getService(ProfileService.class);
    }

    public YearToDateGrowthServices getYearToDateGrowthService() {
        return apiClientFactory.getService(YearToDateGrowthServices.class);
    }

    public JobsServices getJobsServices() {
        return apiClientFactory.getService(JobsServices.class);
    }

    public LFProJobsServices getLFProJobsServices() {
        return apiClientFactory.getService(LFProJobsServices.class);
    }

    public ScitexJobsServices getScitexJobsServices() {
        return apiClientFactory.getService(ScitexJobsServices.class);
    }

    public PerformanceTrackingService getPerformanceTrackingService() {
        return apiClientFactory.getService(PerformanceTrackingService.class);
    }

    public LFProPBAnalyticsService getLFProPBAnalyticsService() {
        return apiClientFactory.getService(LFProPBAnalyticsService.class);
    }

    public ClicksReportService getClicksReportService() {
        return apiClientFactory.getService(ClicksReportService.class);
    }

    public RealtimeTrackingService getRealtimeTrackingService() {
        return apiClientFactory.getService(RealtimeTrackingService.class);
    }

    public AnalyticsPortalService getAnalyticsPortalService() {
        return apiClientFactory.getService(AnalyticsPortalService.class);
    }

    public SupportCasesService getSupportCasesService() {
        return apiClientFactory.getService(SupportCasesService.class);
    }

    public ContactHpService getContactHpService() {
        return apiClientFactory.getService(ContactHpService.class);
    }

    public SiteCreationService getSiteCreationService() {
        return apiClientFactory.getService(SiteCreationService.class);
    }

    public SiteServices getSiteService() {
        return apiClientFactory.getService(SiteServices.class);
    }

    public ServiceCallsService getServiceCallsService() {
        return apiClientFactory.getService(ServiceCallsService.class);
    }

    public DevicesService getDevicesService() {
        return apiClientFactory.getService(DevicesService.class);
    }

    /**
     * OEEService has no import, so by Java's rules it resolves to a type in this same package, not
     * in the services package like the others.
     */
    public OEEService getOeeService() {
        return apiClientFactory.getService(OEEService.class);
    }

    public InvitesService getInvitesService() {
        return apiClientFactory.getService(InvitesService.class);
    }

    public ProfileImageService getProfileImageService() {
        return apiClientFactory.getService(ProfileImageService.class);
    }

    /**
     * Named by its full package path instead of an import; the effect is the same as the imported
     * services.
     */
    public com.hp.printosmobile.data.remote.services.ProfilePersonaService getProfilePersonaService() {
        return apiClientFactory.getService(com.hp.printosmobile.data.remote.services.ProfilePersonaService.class);
    }

    public SuppliesService getSuppliesService() {
        return apiClientFactory.getService(SuppliesService.class);
    }

    public TrackAndTraceServices getTrackAndTraceService() {
        return apiClientFactory.getService(TrackAndTraceServices.class);
    }

    public ScitexSuppliesService getScitexSuppliesService() {
        return apiClientFactory.getService(ScitexSuppliesService.class);
    }

    public PBStoreService getBeatCoinService() {
        return apiClientFactory.getService(PBStoreService.class);
    }

    public LearnWithHpService getLearnWithHpService() {
        return apiClientFactory.getService(LearnWithHpService.class);
    }

    public RankingService getRankingService() {
        return apiClientFactory.getService(RankingService.class);
    }

    /**
     * Another service named by its full path, so its interface lives in the services package like
     * the imported ones.
     */
    public com.hp.printosmobile.data.remote.services.MobileStorageService getMobileStorageService() {
        return apiClientFactory.getService(com.hp.printosmobile.data.remote.services.MobileStorageService.class);
    }

    public com.hp.printosmobile.data.remote.services.IndigoPQQuizServices getIndigoPrintQualityQuizServices() {
        return apiClientFactory.getService(com.hp.printosmobile.data.remote.services.IndigoPQQuizServices.class);
    }

    public PBNotificationService getPBNotificationService() {
        return apiClientFactory.getService(PBNotificationService.class);
    }

    public IndigoLiveService getIndigoLiveService() {
        return apiClientFactory.getService(IndigoLiveService.class);
    }

    public InsightsService getInsightsService() {
        return apiClientFactory.getService(InsightsService.class);
    }

    public com.hp.printosmobile.data.remote.services.KnowledgeZoneService getKnowledgeZoneService() {
        return apiClientFactory.getService(com.hp.printosmobile.data.remote.services.KnowledgeZoneService.class);
    }

    public PersonalAdvisorService getPersonalAdvisorService() {
        return apiClientFactory.getService(PersonalAdvisorService.class);
    }

    public GSBFleetService getGSBFleetService() {
        // The last getter; each getter here only forwards to the factory, so a failure to create a
        // service surfaces from getService itself.
        return apiClientFactory.getService(GSBFleetService.class);
    }
}
