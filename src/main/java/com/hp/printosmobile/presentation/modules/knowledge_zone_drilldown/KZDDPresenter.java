/*
 * Drives the knowledge-zone home screen through KZDDView. getBusinessUnits fetches the unit names,
 * turns them into a list of distinct known units and hands it to the view as tabs.
 * getKnowledgeZone fetches the recommended items of one unit, sending the formats kept in the
 * insights configuration. Both requests run on the io scheduler, answer on the main thread, start
 * with showLoading and end in the data, no-data or error layer. The callbacks share the view field
 * with detachView, which may null it while a request is in flight, so every callback checks it
 * again.
 */
package com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.data.remote.services.KnowledgeZoneService;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.communications.remote.APIException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the knowledge-zone home: the business units that have content (one tab each) and the
 * recommended items of the unit chosen. Each load shows the loading layer, then the data, no-data
 * or error layer.
 */
public class KZDDPresenter extends Presenter<KZDDView> {

    /**
     * The pending items load, kept so the next getKnowledgeZone call can cancel it; it is also
     * registered through addSubscriber, so stopSubscribers covers it.
     */
    private Subscription kzItemsSubscription;

    private static KnowledgeZoneService getService() {
        return PrintOSApplication.getApiServicesProvider().getKnowledgeZoneService();
    }

    public void getBusinessUnits() {
        // showLoading and the callbacks touch the view, so nothing is requested while no view is
        // attached.
        if (mView == null) {
            return;
        }
        showLoading();
        addSubscriber(getService().getBusinessUnits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<String>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onNext(Response<List<String>> response) {
                        // The view may have been detached while the request ran; a late answer is
                        // then dropped.
                        if (mView == null) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            // A non-2xx answer becomes an APIException whose kind follows the HTTP
                            // status code, and it ends in the error layer like a thrown error.
                            onFailure(APIException.create(APIException.Kind.from(response.code())));
                            return;
                        }
                        List<BusinessUnitEnum> businessUnits = new ArrayList<>();
                        if (response.body() != null) {
                            for (String name : response.body()) {
                                BusinessUnitEnum businessUnit = fromKzName(name);
                                // Names that resolve to UNKNOWN are skipped and a unit already in
                                // the list is not added again, so the tabs keep the order in which
                                // each unit first appears; two names that resolve to the same unit
                                // give one tab.
                                if (businessUnit != BusinessUnitEnum.UNKNOWN && !businessUnits.contains(businessUnit)) {
                                    businessUnits.add(businessUnit);
                                }
                            }
                        }
                        mView.loadingLayerVisibility(false);
                        // The old tabs are cleared even when the new list is empty, so a reload
                        // never leaves stale tabs behind the no-data message.
                        mView.clearBUTabs();
                        // Both a null body and a body with no known unit end here.
                        if (businessUnits.isEmpty()) {
                            mView.noDataLayerVisibility(true, R.string.kz_no_content);
                            return;
                        }
                        // Selecting a tab loads its items.
                        mView.onBUItemsReceived(businessUnits);
                    }
                }));
    }

    /**
     * The backend names a unit by its knowledge-zone name; the unit's own names match too.
     */
    static BusinessUnitEnum fromKzName(String name) {
        // The first unit whose knowledge-zone name equals the input, ignoring case, wins; units
        // without a knowledge-zone name are passed over, and when none matches the raw name goes
        // to BusinessUnitEnum.from.
        for (BusinessUnitEnum businessUnit : BusinessUnitEnum.values()) {
            if (businessUnit.getKzName() != null && businessUnit.getKzName().equalsIgnoreCase(name)) {
                return businessUnit;
            }
        }
        return BusinessUnitEnum.from(name);
    }

    /**
     * The recommended items of the unit. A load started earlier that has not answered yet is
     * dropped, so the panels shown are those of the last unit chosen.
     */
    public void getKnowledgeZone(final BusinessUnitViewModel buViewModel) {
        // Without a unit there is no knowledge-zone name to request, so the call does nothing.
        if (mView == null || buViewModel == null || buViewModel.getBusinessUnit() == null) {
            return;
        }
        if (kzItemsSubscription != null) {
            // Cancelling the earlier load means its onNext never runs, so a slow answer for a
            // previous tab cannot overwrite the panels of the tab now chosen.
            kzItemsSubscription.unsubscribe();
        }
        showLoading();
        // The previous unit's panels are cleared before the request, so they are not shown while
        // the new ones load.
        mView.clearKZPanelsHistory();
        // The formats the app can show are sent with the request, read from the stored insights
        // configuration.
        List<String> supportedFormats = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext())
                .getInsightsConfigurations().getKzSupportedFormats();
        kzItemsSubscription = getService().getRecommendedContent(buViewModel.getBusinessUnit().getKzName(), supportedFormats)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<KZItem>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onNext(Response<List<KZItem>> response) {
                        if (mView == null) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            onFailure(APIException.create(APIException.Kind.from(response.code())));
                            return;
                        }
                        mView.loadingLayerVisibility(false);
                        List<KZItem> kzItems = response.body();
                        // A null body and an empty list are both treated as no content: the data
                        // layer is hidden and the no-data message shown.
                        if (kzItems == null || kzItems.isEmpty()) {
                            mView.dataLayerVisibility(false);
                            mView.noDataLayerVisibility(true, R.string.kz_no_content);
                            return;
                        }
                        mView.noDataLayerVisibility(false);
                        mView.dataLayerVisibility(true);
                        mView.onKZItemsReceived(kzItems, buViewModel);
                    }
                });
        addSubscriber(kzItemsSubscription);
    }

    /**
     * Precondition: mView is not null, which both callers check first. The error and no-data
     * layers are hidden so only the loading layer shows.
     */
    private void showLoading() {
        mView.errorRetryLayerVisibility(false);
        mView.noDataLayerVisibility(false);
        mView.loadingLayerVisibility(true);
    }

    private void onFailure(Throwable e) {
        if (mView == null) {
            return;
        }
        // A throwable that is not an APIException is reported as UNEXPECTED, so the error layer
        // always receives an APIException.
        APIException exception = e instanceof APIException ? (APIException) e
                : APIException.create(APIException.Kind.UNEXPECTED);
        mView.loadingLayerVisibility(false);
        mView.dataLayerVisibility(false);
        mView.errorRetryLayerVisibility(true, exception);
    }

    /**
     * Drops the view and stops the loads and the mediator subscription registered here.
     */
    @Override
    public void detachView() {
        // The registered subscriptions are stopped before the view is dropped, so their callbacks
        // no longer reach it.
        stopSubscribers();
        kzItemsSubscription = null;
        mView = null;
    }
}
