package com.hp.printosmobile.presentation.modules.npspopup;

import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the user info (PrintBeat Config/userInfo) for the end user of the selected site, which
 * decides whether the rating (NPS) pop-up and the rate menu item are offered.
 */
public class NPSPresenter extends Presenter<NPSView> {

    private static final String TAG = NPSPresenter.class.getSimpleName();

    /**
     * The end user id of the business unit's current site, or null when it has none.
     */
    public String getEndUserId(BusinessUnitViewModel businessUnitViewModel) {
        if (businessUnitViewModel == null) {
            return null;
        }
        FilterModel filterModel = businessUnitViewModel.getFilterModel();
        return filterModel == null ? null : filterModel.getEndUserIdFromCurrentSite();
    }

    /**
     * forcePopup: the user asked for the pop-up (rate menu item); the view shows it or says it is
     * not allowed. pspId is the channel organization looked at, or null.
     */
    public void requestNPS(BusinessUnitViewModel businessUnitViewModel, final boolean forcePopup,
                           boolean shouldIgnoreNPSVisibility, String pspId) {
        String endUserId = getEndUserId(businessUnitViewModel);
        if (TextUtils.isEmpty(endUserId)) {
            if (mView != null) {
                mView.onNPSDataRetrievalFailure(forcePopup);
            }
            return;
        }
        addSubscriber(PrintOSApplication.getApiServicesProvider().getUserDataService().getUserInfo(endUserId, pspId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mView == null) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        mView.onNPSUserInfoRetrieved(response.body(), forcePopup);
                    } else {
                        mView.onNPSDataRetrievalFailure(forcePopup);
                    }
                }, throwable -> {
                    HPLogger.e(TAG, "user info not loaded", throwable);
                    if (mView != null) {
                        mView.onNPSDataRetrievalFailure(forcePopup);
                    }
                }));
    }

    @Override
    public void detachView() {
        stopSubscribers();
        mView = null;
    }
}
