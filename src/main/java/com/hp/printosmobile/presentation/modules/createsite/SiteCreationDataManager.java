/*
 * Wraps the site-creation REST calls as RxJava Observables and turns their responses into the
 * plain values and view models that the site-creation screens use. getDevices joins localized
 * strings with the device list, and parseDeviceData and getString resolve each device's model
 * label. Most calls treat a failed or empty response as a value: an empty list, false or null.
 * They do not raise an error, so subscribers must check for those values. getEditPermission and
 * getAddressMetaData also store their results in static caches: the sites list in
 * SiteCreationObservableUtils, and the countriesMap and timeZonesMap fields here.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.ApiServicesProvider;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.SiteCreationDevicesListData;
import com.hp.printosmobile.data.remote.models.SiteCreationLocalStringData;
import com.hp.printosmobile.data.remote.models.SiteCreationMultipleDevicesAttachmentBody;
import com.hp.printosmobile.data.remote.models.SiteCreationSingleDeviceData;
import com.hp.printosmobile.data.remote.models.SiteCreationSitePermissionData;
import com.hp.printosmobile.data.remote.models.SiteData;
import com.hp.printosmobile.data.remote.models.SiteSettingsData;
import com.hp.printosmobile.data.remote.models.SiteShiftSettings;
import com.hp.printosmobile.data.remote.services.PreferencesService;
import com.hp.printosmobile.data.remote.services.SiteCreationService;
import com.hp.printosmobile.data.remote.services.UserDataService;
import com.hp.printosmobile.presentation.modules.contacthp.ContactHpManager;
import com.hp.printosmobile.presentation.modules.shared.DevicesUtils;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.functions.FuncN;

public final class SiteCreationDataManager {

    /**
     * Log tag, also used by getSiteShiftSettings when it logs a failure.
     */
    public static final String TAG = SiteCreationDataManager.class.getSimpleName();

    /**
     * Application level cache of the countries, filled by getAddressMetaData
     */
    static Map<String, String> countriesMap;

    /**
     * Application level cache of the time zones, filled by getAddressMetaData
     */
    static Map<String, String> timeZonesMap;
    /**
     * Api call to get all the devices for every site
     *
     * @return Observable
     */
    public static Observable<List<CreateSiteDeviceViewModel>> getDevices() {
        // Each public method fetches the service from the application provider when called, so
        // this class itself holds no network state.
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();

        // combineLatest emits only after both the string source and the device request have
        // emitted. Each is expected to emit once, so subscribers normally get one list.
        return Observable.<SiteCreationLocalStringData, Response<SiteCreationDevicesListData>, List<CreateSiteDeviceViewModel>>combineLatest(
                getLocalStringObservable(),
                apiServices.getSiteCreationDevices(),
                new Func2<SiteCreationLocalStringData, Response<SiteCreationDevicesListData>, List<CreateSiteDeviceViewModel>>() {
                    @Override
                    public List<CreateSiteDeviceViewModel> call(SiteCreationLocalStringData localStringData,
                                                                Response<SiteCreationDevicesListData> response) {
                        // A failed, null or bodiless device response gives an empty list, not an
                        // error, so the view shows no devices.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            // localStringData may be null when the string request failed;
                            // getString then falls back to the raw model key.
                            return parseDeviceData(response.body(), localStringData);
                        }
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * Parse the Data Api Rawdata and create a list of view models containing the information
     * needed by the View to render
     */
    private static List<CreateSiteDeviceViewModel> parseDeviceData(final SiteCreationDevicesListData rawData,
                                                                   SiteCreationLocalStringData localStringData) {
        List<CreateSiteDeviceViewModel> devicesList = new ArrayList<>();

        // A null list from the server gives an empty result.
        if (rawData != null && rawData.getDeviceDataList() != null) {
            for (SiteCreationDevicesListData.DeviceData data : rawData.getDeviceDataList()) {
                CreateSiteDeviceViewModel viewModel = new CreateSiteDeviceViewModel();
                CreateSiteDeviceViewModel.SiteModel model = new CreateSiteDeviceViewModel.SiteModel();
                // A device with no site keeps an empty SiteModel with null ID and name.
                // SiteCreationObservableUtils reads that as unassigned.
                if (data.getSite() != null) {
                    model.setSiteID(data.getSite().getSiteId());
                    model.setSiteName(data.getSite().getName());
                }
                viewModel.setDeviceName(data.getName());
                // The model value is a message key; it is replaced by its localized text when the
                // string list holds it.
                viewModel.setDeviceModel(getString(data.getModel(), localStringData));
                viewModel.setSerialNumber(data.getSerialNumber());
                // The image URL is derived from the raw model key, not the localized label, and is
                // empty when the model is null.
                viewModel.setDeviceImageUrl(data.getModel() == null ? "" : DevicesUtils.getPressImageFromAaaModel(data.getModel()));
                viewModel.setSiteModel(model);
                // The raw server object is kept so later calls, such as getDevicesRawData, can
                // reuse its device ID.
                viewModel.setRawResponse(data);
                devicesList.add(viewModel);
            }
        }
        return devicesList;
    }

    /**
     * Pass the StringKey corresponding to a particular string, and then from a list of strings parse the corresponding string Text
     *
     * @param key             the key for which string text is required
     * @param localStringData The Complete list of String Value Objects
     * @return String Text, or the key itself if no text is found
     */
    private static String getString(String key, SiteCreationLocalStringData localStringData) {
        // The search is linear and case-insensitive, and the first matching message wins. For
        // example, key "abc" matches a message whose ID is "ABC".
        if (localStringData != null && localStringData.getMsgList() != null && key != null) {
            for (SiteCreationLocalStringData.Message msg : localStringData.getMsgList()) {
                if (msg.getMsgId() != null && msg.getMsgId().equalsIgnoreCase(key)) {
                    return msg.getMsgText();
                }
            }
        }
        return key;
    }

    /**
     * Yields the localized message list, either from the JSON cached in preferences or from the
     * API in the current language.
     */
    private static Observable<SiteCreationLocalStringData> getLocalStringObservable() {
        String localStringObject = PrintOSPreferences.getInstance().getSiteCreationStringLocalData();
        //if localstring is already cached then do not hit the api again
        if (localStringObject != null && !localStringObject.isEmpty()) {
            try {
                // If the cached JSON cannot be parsed, the exception is swallowed and the code
                // falls through to the API call below.
                ObjectMapper mapper = new ObjectMapper();
                return Observable.just(mapper.readValue(localStringObject, SiteCreationLocalStringData.class));
            } catch (Exception e) {
                // fall back to the api
            }
        }
        return PrintOSApplication.getApiServicesProvider().getSiteCreationService().getLocalizedStrings(PrintOSPreferences.getInstance().getLanguageCode())
                .map(new Func1<Response<SiteCreationLocalStringData>, SiteCreationLocalStringData>() {
                    @Override
                    public SiteCreationLocalStringData call(Response<SiteCreationLocalStringData> response) {
                        if (response != null && response.isSuccessful()) {
                            try {
                                ObjectMapper mapper = new ObjectMapper();
                                // Caches the body as JSON so later calls skip the network. A
                                // failure to serialize is ignored and only loses the cache.
                                String strObject = mapper.writeValueAsString(response.body());
                                PrintOSPreferences.getInstance().setSiteCreartionStringLocalData(strObject);
                            } catch (Exception e) {
                            }
                            return response.body();
                        }
                        // A failed response emits null rather than an error; parseDeviceData copes
                        // with it through getString.
                        return null;
                    }
                });
    }

    /**
     * API CALL TO GET THE EDIT PERMISSIONS FOR THE USER, i.e. whether the user may add sites.
     * The returned sites are cached as well.
     *
     * @return Boolean True or false
     */
    public static Observable<Boolean> getEditPermission() {
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();
        return apiServices.getSiteCreationPermissions().map(new Func1<Response<SiteCreationSitePermissionData>, Boolean>() {
            @Override
            public Boolean call(Response<SiteCreationSitePermissionData> response) {
                // The sites from this response are stored in SiteCreationObservableUtils as a side
                // effect, even when the user lacks add permission.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    SiteCreationObservableUtils.setSites(response.body().getSites());
                    // Permission is inferred from a link alone: it is true only when the links
                    // object, its add entry and that entry's href are all non-null.
                    boolean hasAddLink = response.body().getLinks() != null && response.body().getLinks().getAdd() != null
                            && response.body().getLinks().getAdd().getHref() != null;
                    return hasAddLink;
                }
                return false;
            }
        });
    }

    /**
     * API CALL TO CREATE A NEW SITE
     */
    public static Observable<SiteData> createSite(final SiteData createSiteData) {
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();
        return apiServices.createSite(createSiteData).map(new Func1<Response<SiteData>, SiteData>() {
            @Override
            public SiteData call(Response<SiteData> response) {
                // A failed request emits null, not an error, so subscribers must null-check the
                // created site.
                if (response != null && response.isSuccessful()) {
                    return response.body();
                }
                return null;
            }
        });
    }

    /**
     * API CALL TO UPDATE AN EXISTING SITE
     */
    public static Observable<SiteData> updateSite(final SiteData siteData) {
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();
        // The site ID is read from the body itself, so siteData must already carry its ID.
        return apiServices.updateSite(siteData.getSiteId(), siteData)
                .map(new Func1<Response<SiteData>, SiteData>() {
                    @Override
                    public SiteData call(Response<SiteData> response) {
                        if (response != null && response.isSuccessful()) {
                            return response.body();
                        }
                        return null;
                    }
                });
    }

    /**
     * API CALL TO GET THE THE RAW DEVICE DATA FOR EVERY DEVICE SUPPLIED IN A LIST OF DEVICE
     */
    public static Observable<List<SiteCreationSingleDeviceData>> getDevicesRawData(List<SiteCreationDevicesListData.DeviceData> devices) {
        // Fetches full device records one request per device and returns them once every request
        // has answered.
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();
        List<Observable<Response<SiteCreationSingleDeviceData>>> requests = new ArrayList<>();
        // A null devices list would throw here, so callers must pass a list.
        for (SiteCreationDevicesListData.DeviceData device : devices) {
            requests.add(apiServices.getDeviceRawData(device.getDeviceID()));
        }
        // zip waits for one emission from every request. The results come in input order, and the
        // FuncN gets them as untyped Objects.
        return Observable.zip(requests, new FuncN<List<SiteCreationSingleDeviceData>>() {
            @Override
            public List<SiteCreationSingleDeviceData> call(Object... args) {
                if (args != null) {
                    List<SiteCreationSingleDeviceData> arrayList = new ArrayList<>();
                    for (Object object : args) {
                        if (object instanceof Response) {
                            Response responseData = (Response) object;
                            // Failed responses are dropped silently, so the list can be shorter
                            // than the input. For example, 3 devices with the second failing give
                            // a 2-item list.
                            if (responseData.isSuccessful() && responseData.body() instanceof SiteCreationSingleDeviceData) {
                                arrayList.add((SiteCreationSingleDeviceData) responseData.body());
                            }
                        }
                    }
                    return arrayList;
                }

                return null;
            }
        });
    }

    /**
     * Attach a list of devices to a site
     *
     * @param devices Device List
     * @return True or false
     */
    public static Observable<Boolean> attachDevicesToSite(List<SiteCreationSingleDeviceData> devices) {
        // Sends one addDeviceToSite request per device, using the device ID inside each record.
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();
        List<Observable<?>> requests = new ArrayList<>();
        for (SiteCreationSingleDeviceData data : devices) {
            requests.add(apiServices.addDeviceToSite(data.getDevice().getDeviceID(), data));
        }
        // The combined value is always true once all requests emit. Per-request failures that come
        // back as unsuccessful Responses are not checked; only stream errors reach the subscriber.
        return Observable.zip(requests, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                return true;
            }
        });
    }

    /**
     * Attaches devices two ways in parallel: a per-device request for each full record in
     * deviceList, and one batch request listing the IDs in siteDevices for siteID.
     */
    public static Observable<Boolean> attachMultipleDevicesToSite(String siteID, List<String> siteDevices, List<SiteCreationSingleDeviceData> deviceList) {
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();
        SiteCreationMultipleDevicesAttachmentBody body = new SiteCreationMultipleDevicesAttachmentBody();
        body.setSiteID(siteID);
        body.setDeviceDataList(siteDevices);
        List<Observable<?>> requests = new ArrayList<>();
        // deviceList may be null, and then no per-device requests are made.
        if (deviceList != null) {
            for (SiteCreationSingleDeviceData data : deviceList) {
                requests.add(apiServices.addDeviceToSite(data.getDevice().getDeviceID(), data));
            }
        }
        // The batch request is sent only when at least one ID is listed.
        if (siteDevices != null && !siteDevices.isEmpty()) {
            requests.add(apiServices.addMultipleDevicesToSite(body));
        }
        // With nothing to send, this emits false at once instead of zipping an empty request list,
        // so false means that no request was made.
        if (requests.isEmpty()) {
            return Observable.just(false);
        }
        // As in attachDevicesToSite, true only means every request emitted; response status is not
        // inspected.
        return Observable.zip(requests, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                return true;
            }
        });
    }

    /**
     * Loads countries and time zones for the site address form and stores them in the static
     * caches. The result is true once all four sources have emitted.
     */
    public static Observable<Boolean> getAddressMetaData() {
        ApiServicesProvider apiServicesProvider = PrintOSApplication.getApiServicesProvider();
        UserDataService userDataService = apiServicesProvider.getUserDataService();
        PreferencesService preferencesService = apiServicesProvider.getPreferencesService();

        // The saved language code, or the default_language resource when none is saved, picks the
        // language of the country names.
        String language = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
                .getLanguage(PrintOSApplication.getAppContext().getString(com.hp.printosmobile.R.string.default_language));
        // The user and preferences requests gate the emission, but their responses are ignored. A
        // failure in any of the four sources fails the whole stream.
        return Observable.combineLatest(
                userDataService.getUser(),
                preferencesService.getPreferences(),
                ContactHpManager.getCountries(language),
                getTimeZones(),
                new Func4<Response<UserData.User>,
                        Response<PreferencesData>,
                        Map<String, String>,
                        Map<String, String>,
                        Boolean>() {
                    @Override
                    public Boolean call(Response<UserData.User> userDataResponse,
                                        Response<PreferencesData> preferencesDataResponse,
                                        Map<String, String> countriesMap,
                                        Map<String, String> timeZoneMap) {
                        // The maps replace the static caches on every emission, so readers see the
                        // most recent lists.
                        SiteCreationDataManager.countriesMap = countriesMap;
                        SiteCreationDataManager.timeZonesMap = timeZoneMap;
                        return true;
                    }
                });
    }

    public static Observable<Map<String, String>> getTimeZones() {
        // Each available time zone ID maps to itself, for example "Europe/London" to
        // "Europe/London". The HashMap keeps no order, so callers must sort if they need to.
        String[] ids = TimeZone.getAvailableIDs();
        Map<String, String> timeZones = new HashMap<>();
        if (ids != null) {
            for (String id : ids) {
                timeZones.put(id, id);
            }
        }
        return Observable.just(timeZones);

    }

    /**
     * Read-modify-write rename: fetches the full device record, changes only its name, then sends
     * the whole record back.
     */
    public static Observable<SiteCreationSingleDeviceData> updateDeviceName(final String deviceId, final String updatedName) {
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();
        Observable<Response<SiteCreationSingleDeviceData>> deviceObservable = apiServices.getDeviceRawData(deviceId);
        return deviceObservable.flatMap(new Func1<Response<SiteCreationSingleDeviceData>, Observable<SiteCreationSingleDeviceData>>() {
            @Override
            public Observable<SiteCreationSingleDeviceData> call(Response<SiteCreationSingleDeviceData> response) {
                // If the fetch fails or has no device, this emits null and no update is sent.
                if (response.isSuccessful() && response.body() != null && response.body().getDevice() != null) {
                    // Changes the fetched body in place, so every other field goes back to the
                    // server as it was received.
                    response.body().getDevice().setName(updatedName);
                    return apiServices.updateDeviceName(deviceId, response.body()).map(new Func1<Response<SiteCreationSingleDeviceData>, SiteCreationSingleDeviceData>() {
                        @Override
                        public SiteCreationSingleDeviceData call(Response<SiteCreationSingleDeviceData> response) {
                            // A failed update also emits null, so subscribers cannot tell a failed
                            // fetch from a failed update.
                            if (response.isSuccessful() && response.body() != null && response.body().getDevice() != null) {
                                return response.body();
                            }
                            return null;
                        }
                    });
                }
                return Observable.just((SiteCreationSingleDeviceData) null);
            }
        });
    }

    /* Site Shift Settings */
    public static Observable<SiteShiftSettings> getSiteShiftSettings(String siteID) {
        SiteCreationService apiServices = PrintOSApplication.getApiServicesProvider().getSiteCreationService();
        // A null response or missing settings becomes the default shift settings, so the screen
        // always has a value to show.
        return apiServices.getSiteShiftSettings(siteID).map(siteShiftSettings -> {
            if (siteShiftSettings == null || siteShiftSettings.getSiteSettings() == null) {
                return SiteShiftSettings.getDefaultSiteShiftSetting();
            }
            return siteShiftSettings;
        }).onErrorReturn(throwable -> {
            HPLogger.d(TAG, throwable.getMessage());
            HPLogger.logD(TAG, throwable.getMessage());
            return SiteShiftSettings.getDefaultSiteShiftSetting();
        });
    }

    public static Observable<Response<Void>> updateSiteShiftSettings(String siteID, SiteSettingsData siteSettingsData) {
        // This call goes to the site service, not the site-creation service, and passes the raw
        // Response through for the caller to check.
        return PrintOSApplication.getApiServicesProvider().getSiteService().updateSiteSettings(siteID, siteSettingsData);
    }
}
