/*
 * Each request runs on the io scheduler and reports on the main thread. Every subscription is
 * registered through addSubscriber, and detachView stops them all before dropping the view.
 * Permission and device results are written into SiteCreationObservableUtils instead of going to
 * the view. Address, shift-settings and save results reach the view only while one is attached.
 * Saving chains the site request in saveSite with assignDevices, which fetches the deselected
 * devices' raw data, attaches devices, then updates shift settings. A failure of the site request
 * reports onSiteCreationFailure, and a failure of any later step reports onDeviceAttachingFailure.
 */
package com.hp.printosmobile.presentation.modules.createsite;

import com.hp.printosmobile.data.remote.models.SiteCreationDevicesListData;
import com.hp.printosmobile.data.remote.models.SiteCreationSingleDeviceData;
import com.hp.printosmobile.data.remote.models.SiteData;
import com.hp.printosmobile.data.remote.models.SiteSettingsData;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Site creation's requests: the user's right to edit sites and the devices (kept in
 * SiteCreationObservableUtils), the address choices, a site's shift settings, and creating or
 * updating a site. Creating or updating sends the site, then assigns the chosen devices to it
 * (and unassigns the devices taken off it), then saves its first day of the week and start of day.
 */
public class SiteCreationPresenter extends Presenter<SiteCreationView> {

    private static final String TAG = SiteCreationPresenter.class.getSimpleName();

    /**
     * An error counts as no permission and a null value as false, so the stored flag is always a
     * definite true or false.
     */
    public void getEditPermission() {
        addSubscriber(SiteCreationDataManager.getEditPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error getting site edit permission: " + e.getMessage());
                        SiteCreationObservableUtils.setHasPermission(false);
                    }

                    @Override
                    public void onNext(Boolean hasPermission) {
                        SiteCreationObservableUtils.setHasPermission(hasPermission != null && hasPermission);
                    }
                }));
    }

    /**
     * Errors are only logged, so on failure the stored device list is not updated.
     */
    public void getAllAvailableDevices() {
        addSubscriber(SiteCreationDataManager.getDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CreateSiteDeviceViewModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error getting site devices: " + e.getMessage());
                    }

                    @Override
                    public void onNext(List<CreateSiteDeviceViewModel> devices) {
                        SiteCreationObservableUtils.setDeviceViewModels(devices);
                    }
                }));
    }

    /**
     * The loading indicator shown here is hidden on both the success and the error path. A non-API
     * error is wrapped as an UNEXPECTED APIException, so the view always receives that one type.
     */
    public void getAddressMetaData() {
        if (mView != null) {
            mView.showLoading();
        }
        addSubscriber(SiteCreationDataManager.getAddressMetaData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onAddressMetaDataError(e instanceof APIException ? (APIException) e
                                    : APIException.create(APIException.Kind.UNEXPECTED));
                        }
                    }

                    @Override
                    public void onNext(Boolean done) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.onAddressMetaDataSuccess();
                        }
                    }
                }));
    }

    /**
     * Errors are only logged, so the view gets no callback when the settings cannot be read.
     */
    public void getSiteShiftSettings(String siteId) {
        addSubscriber(SiteCreationDataManager.getSiteShiftSettings(siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    if (mView != null) {
                        mView.onSiteShiftSettingsReceived(settings);
                    }
                }, e -> HPLogger.d(TAG, "error getting site shift settings: " + e.getMessage())));
    }

    /**
     * createSite and updateSite differ only in the site request they pass; everything after it is
     * shared through saveSite.
     */
    public void createSite(CreateSiteData createSiteData) {
        saveSite(createSiteData, SiteCreationDataManager.createSite(createSiteData.getSite()));
    }

    public void updateSite(CreateSiteData createSiteData) {
        saveSite(createSiteData, SiteCreationDataManager.updateSite(createSiteData.getSite()));
    }

    private void saveSite(CreateSiteData createSiteData, Observable<SiteData> siteRequest) {
        addSubscriber(siteRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SiteData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error saving site: " + e.getMessage());
                        if (mView != null) {
                            mView.onSiteCreationFailure();
                        }
                    }

                    @Override
                    public void onNext(SiteData siteData) {
                        // A response without a site id counts as a site failure, because the id is
                        // needed both to attach devices and to save the shift settings.
                        if (siteData == null || siteData.getSiteId() == null) {
                            if (mView != null) {
                                mView.onSiteCreationFailure();
                            }
                            return;
                        }
                        // The returned id is written into the site held by createSiteData, so a
                        // newly created site carries its id from here on.
                        createSiteData.getSite().setSiteId(siteData.getSiteId());
                        assignDevices(createSiteData, siteData.getSiteId());
                    }
                }));
    }

    /**
     * The chosen devices go to the site in one request; each device taken off the site is sent
     * back without its site.
     */
    private void assignDevices(CreateSiteData createSiteData, String siteId) {
        // Collects the ids of all chosen devices. A null list gives an empty id list, which is
        // still sent in the attach request.
        List<String> deviceIds = new ArrayList<>();
        if (createSiteData.getDeviceViewModels() != null) {
            for (SiteCreationDevicesListData.DeviceData device : createSiteData.getDeviceViewModels()) {
                deviceIds.add(device.getDeviceID());
            }
        }
        List<SiteCreationDevicesListData.DeviceData> deselected = createSiteData.getDeselectedDeviceViewModels();
        // With nothing deselected, an empty list is emitted so the chain below runs the same way.
        // Otherwise the raw records are fetched and each device's site is set to null, so the
        // attach call sends them back unassigned.
        Observable<List<SiteCreationSingleDeviceData>> unassigned = deselected == null || deselected.isEmpty()
                ? Observable.just(new ArrayList<>())
                : SiteCreationDataManager.getDevicesRawData(deselected).map(devices -> {
                    for (SiteCreationSingleDeviceData device : devices) {
                        device.getDevice().setSite(null);
                    }
                    return devices;
                });

        // The settings are built before the chain starts. A null start of day falls back to
        // SiteSettingsData.DEF_START_OF_DAY.
        SiteSettingsData siteSettingsData = new SiteSettingsData();
        siteSettingsData.setStartOfWeek(createSiteData.getFirstDayOfWeekPosition());
        siteSettingsData.setStartOfDay(createSiteData.getStartOfDay() == null
                ? SiteSettingsData.DEF_START_OF_DAY : createSiteData.getStartOfDay());

        // The steps run strictly one after another: deselected records, then attaching, then the
        // shift-settings update. Only the isSuccessful flag of that last response becomes the
        // emitted result.
        addSubscriber(unassigned
                .flatMap(devices -> SiteCreationDataManager.attachMultipleDevicesToSite(siteId, deviceIds, devices))
                .flatMap(attached -> SiteCreationDataManager.updateSiteShiftSettings(siteId, siteSettingsData))
                .map(response -> response.isSuccessful())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.d(TAG, "error assigning devices to site: " + e.getMessage());
                        if (mView != null) {
                            mView.onDeviceAttachingFailure();
                        }
                    }

                    @Override
                    public void onNext(Boolean done) {
                        if (mView != null) {
                            // A false or null result is reported the same way as an error, as a
                            // device-attaching failure.
                            if (done != null && done) {
                                mView.onSiteSuccessfullyCreated();
                            } else {
                                mView.onDeviceAttachingFailure();
                            }
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Stopping the subscriptions first means no result from them reaches the view after it is
        // detached.
        stopSubscribers();
        mView = null;
    }
}
