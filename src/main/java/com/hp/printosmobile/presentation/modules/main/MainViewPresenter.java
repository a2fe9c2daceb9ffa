package com.hp.printosmobile.presentation.modules.main;

import android.content.Context;
import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.presentation.modules.focus.FocusOrgUsersManager;
import com.hp.printosmobile.presentation.modules.home.HomeDataManager;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * MainActivity's presenter: loads the business units of the selected organization (through
 * HomeDataManager.initBusinessUnits), the user's data, the organization's logo, a PrintBeat
 * notification's target and the invite beat coins, and signs the user out. Answers go to the view
 * on the main thread; errors are reported with MainActivity's TAG.
 */
public class MainViewPresenter extends Presenter<MainView> {

    private static final String TAG = MainViewPresenter.class.getSimpleName();

    /**
     * Loads the business units; the view shows its loading state while they load.
     */
    public void initView(Context context, boolean shouldShowChannelHome, boolean isViewOnly) {
        initView(context, null, shouldShowViewLoading(shouldShowChannelHome, isViewOnly));
    }

    /**
     * Loads the business units. When a division is requested (a redirect names one) and the
     * organization has no such business unit, the view hears onTargetDivisionNotFound.
     */
    public void initView(Context context, final String division, boolean shouldShowViewLoading) {
        if (mView != null && shouldShowViewLoading) {
            mView.showLoading();
        }
        final boolean[] initCompleted = {false};
        subscribe(HomeDataManager.initBusinessUnits(context), businessUnits -> {
            mView.hideLoading();
            if (businessUnits == null || businessUnits.isEmpty()) {
                // With PrintBeat access and no business unit, the organization has no devices.
                if (PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.PRINTBEAT)) {
                    mView.onNoDevicesAttached();
                } else {
                    mView.onEmptyBusinessUnits();
                }
            } else {
                mView.onGettingBusinessUnitsCompleted(businessUnits);
                if (!TextUtils.isEmpty(division) && !businessUnits.containsKey(BusinessUnitEnum.from(division))) {
                    mView.onTargetDivisionNotFound();
                }
            }
            // Cached and fresh answers may both arrive; the data counts as loaded once.
            if (!initCompleted[0]) {
                initCompleted[0] = true;
                mView.onDataInitCompleted();
            }
        });
    }

    /**
     * The loading view covers the screen except on the channel home and in view-only mode, which
     * show their own content while the business units load.
     */
    public boolean shouldShowViewLoading(boolean shouldShowChannelHome, boolean isViewOnly) {
        return !shouldShowChannelHome && !isViewOnly;
    }

    public void getUserData() {
        subscribe(HomeDataManager.getUserData(), user -> {
            if (user != null) {
                mView.onUserEmailRetrieved(user.getPrimaryEmail());
            }
        });
    }

    /**
     * The logo's address is the address of the answer to the organization image request (the
     * server redirects to the image); a failed request shows the placeholder.
     */
    public void getOrganizationImageUrl() {
        addSubscriber(PrintOSApplication.getApiServicesProvider().getOrganizationService().getOrganizationImageUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mView == null) {
                        return;
                    }
                    if (response != null && response.isSuccessful()) {
                        mView.onOrganizationImageRetrieved(response.raw().request().url().toString());
                    } else {
                        mView.onFailedToLoadOrganizationImage();
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.onFailedToLoadOrganizationImage();
                    }
                }));
    }

    /**
     * The view gets null when the notification's data can't be had, and then shows the redirect
     * error.
     */
    public void getPBNotificationData(String notificationId, String orgId) {
        addSubscriber(HomeDataManager.getPBNotificationData(notificationId, orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (mView != null) {
                        mView.onPBNotificationDataRetrieved(data);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.onPBNotificationDataRetrieved(null);
                    }
                }));
    }

    public void checkInviteBeatCoin() {
        subscribe(HomeDataManager.getInviteBeatCoin(), beatCoinsViewModel -> {
            if (beatCoinsViewModel != null) {
                mView.onBeatCoinDataRetrieved(beatCoinsViewModel);
            }
        });
    }

    /**
     * Forgets the session and the user's cached data, then lets the view open the sign-in screen.
     */
    public void logout(Context context) {
        HomeDataManager.clearApiCache();
        FocusOrgUsersManager.clearCache(context);
        PrintOSPreferences.getInstance(context).onLogoutCompleted();
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.saveCookie(null);
        sessionManager.saveUserToken(null);
        PrintOSApplication.setBusinessUnits(null);
        if (mView != null) {
            mView.onApplicationLogout();
        }
    }

    /**
     * Loads the organization's members once, so the screens that name users find them kept.
     */
    public static void getOrganizationMembers(Context context) {
        FocusOrgUsersManager.getInstance().getOrganizationUsersMapObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(users -> HPLogger.d(TAG, "organization members: " + users.size()),
                        throwable -> HPLogger.e(TAG, "organization members not loaded", throwable));
    }

    @Override
    public void detachView() {
        stopSubscribers();
        mView = null;
    }

    private <T> void subscribe(Observable<T> observable, final Action1<T> onNext) {
        addSubscriber(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HPLogger.e(TAG, "main screen request failed", e);
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        mView.onError(e instanceof APIException ? (APIException) e
                                : APIException.create(APIException.Kind.UNEXPECTED), MainActivity.TAG);
                    }

                    @Override
                    public void onNext(T value) {
                        if (mView != null) {
                            onNext.call(value);
                        }
                    }
                }));
    }
}
