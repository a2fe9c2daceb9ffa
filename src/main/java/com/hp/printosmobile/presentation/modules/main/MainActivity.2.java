package com.hp.printosmobile.presentation.modules.main;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.BindView;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.UserRemotePreferencesManager;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsRewardPopup;
import com.hp.printosmobile.presentation.modules.channel.HomeChannelFragment;
import com.hp.printosmobile.presentation.modules.createsite.CreateSiteResultDialog;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.dailyquiz.UserRemotePreferencesData;
import com.hp.printosmobile.presentation.modules.eula.EulaActivity;
import com.hp.printosmobile.presentation.modules.fun_tab.FunFragment;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsView;
import com.hp.printosmobile.presentation.modules.invites.InviteUtils;
import com.hp.printosmobile.presentation.modules.menu.BusinessUnitAdapter;
import com.hp.printosmobile.presentation.modules.menu.MenuFragment;
import com.hp.printosmobile.presentation.modules.menu.NavigationPresenter;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.npspopup.NPSView;
import com.hp.printosmobile.presentation.modules.organization.OrganizationDialog;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobile.presentation.modules.settings.SubscriptionEvent;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.presentation.modules.weekly_quest.models.WQGameDataModel;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.CountdownTickerView;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestGameInfoDialog;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestMilestoneActivity;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.DialogManager;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;
import com.hp.printosmobilelib.core.logging.HPLogger;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UnreadConversationCountListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements HomeChannelFragment.HomeChannelFragmentCallback, DialogManager.DialogManagerCallbacks,
        NPSView, NPSPopup.NPSPopupCallback, MainView, TabLayout.OnTabSelectedListener,
        HomeFragment.HomeFragmentCallBack,
        NonPSPHomeFragment.HPIncHomeFragmentCallBack, MenuFragment.MenuFragmentCallbacks, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks, KZItemDetailsView,
        BeatCoinsRewardPopup.BeatCoinsRewardPopupCallbacks, SiteCreationObservableUtils.SiteCreationObserver, CreateSiteResultDialog.CreateSiteDialogCallback {

    public static final String TAG;

    /**
     * This request code identifies the EULA result started in checkEula.
     */
    private static final int EULA_REQUEST_CODE = 5;

    private MainViewPresenter presenter;
    private int googlePlayServicesStatusCode;
    private OrganizationViewModel selectedOrg;
    private boolean selectedOrgIsNullOrSame;
    private BusinessUnitViewModel businessUnitViewModel;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    private MainPagerAdapter pagerAdapter;
    private boolean hasDialog;
    private boolean isEulaDisplayed;
    private boolean channelDrillToSites;
    private boolean shouldShowIndigoCorporateView;
    private boolean shouldShowChannelHome;
    private MenuFragment menuFragment;
    private OrganizationDialog organizationDialog;
    private ShareRedirectBlockingPopup shareRedirectBlockingPopup;

    /**
     * These statics are shared across all MainActivity instances. onResume copies the instance
     * values into them.
     */
    public static String channelOrgID;
    public static String channelOrgName;
    private String currentActivityChannelOrgID = null;
    private String currentActivityChannelOrgName = null;
    private boolean isFirstEntry = true;
    private boolean isResumed = false;
    private UnreadConversationCountListener unreadConversationCountListener;
    private boolean isViewOnly = false;

    private boolean isMegaSubAccount = false;
    @BindView(R.id.intercepting_layout)
    View interceptingLayout;
    @BindView(R.id.quest_mascot_view)
    CountdownTickerView questMascotView;

    @Override
    public void onValidationCompletedWithoutContextChange(UserData userData) {
        super.onValidationCompletedWithoutContextChange(userData);
        // Once validation completes, the intercepting layout is hidden so the screen takes input.
        interceptingLayout.setVisibility(View.GONE);
        // When the EULA still has to be accepted, nothing else runs here. The flow waits for the
        // EULA activity result.
        if (!checkEula(userData == null ? null : userData.getUser())) {
            // With no user data or no context id, the navigation state is reset and organizations
            // are reloaded instead of initializing the screen.
            if (userData == null || (userData.getContext() == null || userData.getContext().getId() == null)) {
                if (menuFragment != null) {
                    NavigationPresenter.reset();
                    menuFragment.getOrganizationsList(true);
                }
            } else {
                // Only the first completed validation runs init(). Later ones reset the activity
                // without a full init.
                if (isFirstEntry) {
                    isFirstEntry = false;
                    init();
                } else {
                    resetActivity(false);
                }
                if (presenter != null) {
                    presenter.getUserData();
                }
            }
        }
    }

    private boolean checkEula(UserData.User user) {
        if (user != null && user.isNeedToAcceptEula()) {
            (new Handler()).post(() -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("ACCEPT_EULA_TERMS", true);
                Intent intent = new Intent(this, EulaActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, EULA_REQUEST_CODE);
                hasDialog = true;
                isEulaDisplayed = true;
            });
            return true;
        }
        return false;
    }

    @Override
    public void onValidationPeriodPassed() {
        super.onValidationPeriodPassed();
        if (pagerAdapter != null) {
            // Home is shown and the invite sheet dismissed only when the adapter reports that a
            // fragment reacted to the expired period.
            if (pagerAdapter.notifyAllOnValidationPeriodPassed()) {
                if (InviteUtils.getInviteActionSheet() != null) {
                    InviteUtils.getInviteActionSheet().dismiss();
                }
                moveToHome();
            }
        }
    }

    private void notifyBetaTesters() {
        // The welcome toast appears once. The flag is persisted right after.
        if (!PrintOSPreferences.getInstance(this).wasBetaTestersNotified()) {
            HPUIUtils.displayToast(this, getString(R.string.beta_version_welcome_message));
            PrintOSPreferences.getInstance(this).setBetaTestersNotified();
        }
    }

    private void checkGooglePlayServicesAvailabilityStatus() {
        googlePlayServicesStatusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        String googlePlayServicesStatusMessage = AppUtils.getGooglePlayServicesAvailabilityStatusMessage(googlePlayServicesStatusCode);
        PrintOSPreferences prefs = PrintOSPreferences.getInstance(this);
        // The analytics event is sent only when the status message differs from the last stored
        // one.
        if (!prefs.getGooglePlayServiceStatus().equals(googlePlayServicesStatusMessage)) {
            Analytics.sendEvent("Google Play Services Status", googlePlayServicesStatusMessage);
            prefs.setGooglePlayServicesStatus(googlePlayServicesStatusMessage);
        }

    }

    private void logIntent() {
        String notificationKey = null;
        boolean hasNotificationExtra = intentHasExtra("notification_extra");
        if (hasNotificationExtra) {
            // isMegaSubAccount is false only when the "screen" extra is 15. The notification and
            // organization extras use the same rule.
            isMegaSubAccount = !(getIntentIntExtra("screen") == 15);
            notificationKey = getIntentStringExtra("notification_extra");
            HPLogger.d(TAG, "notificationKey: " + notificationKey);
        }
        if (intentHasExtra("is_push_notification")) {
            // Opening from a push notification resets the recorded start time to 0.
            PrintOSApplication.setStartTimeMilliSeconds(0, false);
            Analytics.sendEvent("app opened", "real user");
            if (hasNotificationExtra) {
                HPLogger.d(TAG, "click push notification " + notificationKey);
                Analytics.sendEvent("click notification", notificationKey);
            } else {
                Analytics.sendEvent("open app from notification");
            }
        }
        if (intentHasExtra("organization_extra")) {
            isMegaSubAccount = !(getIntentIntExtra("screen") == 15);
        }
    }

    @Override
    protected void onResume() {
        // The statics are shared by every instance. Each activity keeps its own copy and writes it
        // back on resume, so the statics follow the resumed instance.
        channelOrgID = currentActivityChannelOrgID;
        channelOrgName = currentActivityChannelOrgName;
        // This is set before super.onResume so anything triggered from there already sees the
        // activity as resumed.
        isResumed = true;
        super.onResume();
        registerIntercomListener();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // On pause the Intercom listener is detached and realtime polling is stopped by passing
        // null.
        isResumed = false;
        unregisterIntercomListener();
        enableRealtimePolling(null);

        if (organizationDialog != null) {
            // The state may already be saved at this point, so the dialog is dismissed without the
            // state-loss check, which would otherwise throw.
            organizationDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void broadcastWQRemainingTime(long milliseconds, WQCountdownState countdownState) {
        super.broadcastWQRemainingTime(milliseconds, countdownState);

        if (questMascotView != null) {
            questMascotView.updateCountdownTime(milliseconds);
        }

        if (getFunFragment() != null) {
            getFunFragment().updateWQCountdownTime(milliseconds);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onCollectWQPrevGame(WeeklyQuestGameInfoDialog.CollectWQPrevGameEvent event) {
        // Preferences are fetched on the IO scheduler and handled on the main thread. The
        // milestone screen opens right away and doesn't wait for this fetch.
        UserRemotePreferencesManager.getInstance().getPreferences(this, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUserPreferencesSubscriber());
        if (isWeeklyQuestGameEnabled()) {
            WeeklyQuestMilestoneActivity.Companion.startActivity(this);
        }
    }

    private Subscriber<UserRemotePreferencesData> getUserPreferencesSubscriber() {
        return new Subscriber<UserRemotePreferencesData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Any throwable that is not an APIException is reported as an UNEXPECTED error.
                APIException error = APIException.create(APIException.Kind.UNEXPECTED);
                if (throwable instanceof APIException) {
                    error = (APIException) throwable;
                }

                String errorMessage = HPLocaleUtils.getSimpleErrorMsg(MainActivity.this, error);
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), errorMessage);
                WeeklyQuestGameManager.Companion.log("error collecting prev game milestones " + throwable.getMessage());
                WeeklyQuestGameManager.Companion.log("Failed update weekly quest summary on the previous game rewards collection" + throwable.getMessage());
            }

            @Override
            public void onNext(UserRemotePreferencesData data) {
                if (data == null) {
                    // In RxJava 1 an exception thrown from onNext is passed to onError, so a null
                    // payload ends in the generic error toast and log lines instead of a crash.
                    throw new IllegalArgumentException("remote pref is null");
                }
                UserRemotePreferencesData.WeeklyQuestSummary remoteSummary = data.getWeeklyQuestsSummary();
                if (remoteSummary == null)
                    throw new IllegalArgumentException("remote summary is null");
                final WQGameDataModel prevGame = remoteSummary.getPrevGame();
                if (prevGame != null && prevGame.needsCollecting()) {
                    // The amount is read once before the network call, and the same value is
                    // applied to every summary copy below.
                    final int notCollectedMilestonesRewardsAmount = prevGame.getNotCollectedMilestonesRewardsAmount();

                    // The collection call runs on IO, and its response is handled on the main
                    // thread.
                    PBStoreRepository.INSTANCE.collectCoinsObservable(notCollectedMilestonesRewardsAmount)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> {
                                // The summaries are updated only after the coin collection call
                                // reports success.
                                if (!response.isSuccessful()) {
                                    throw new IllegalArgumentException("failed to collect coins for prev game ");
                                }
                                final WeeklyQuestGameManager instance = WeeklyQuestGameManager.Companion.getInstance();
                                WeeklyQuestGameManager.Companion.log("starting save remote changes from main screen collect prev game flow");
                                instance.saveChangesRemotely(null, remoteData -> {

                                    // Both the summary returned by the save and the manager's own
                                    // summary receive the same claim and collected marks, so the
                                    // two copies agree.
                                    final UserRemotePreferencesData.WeeklyQuestSummary summary = remoteData.getWeeklyQuestsSummary();
                                    if (summary != null) {
                                        summary.onMilestoneCoinsClaimed(notCollectedMilestonesRewardsAmount);
                                        final WQGameDataModel summaryPrevGame = summary.getPrevGame();
                                        if (summaryPrevGame != null) {
                                            summaryPrevGame.onMilestoneCoinsClaimed(notCollectedMilestonesRewardsAmount);
                                            summaryPrevGame.markAllCompletedAsCollected();
                                        }
                                    }

                                    // Also update the manager's own summary object.
                                    final UserRemotePreferencesData.WeeklyQuestSummary weeklyQuestSummary = instance.getWeeklyQuestSummary();
                                    if (weeklyQuestSummary != null) {
                                        weeklyQuestSummary.onMilestoneCoinsClaimed(notCollectedMilestonesRewardsAmount);
                                        final WQGameDataModel currentPrevGame = weeklyQuestSummary.getPrevGame();
                                        if (currentPrevGame != null) {
                                            currentPrevGame.onMilestoneCoinsClaimed(notCollectedMilestonesRewardsAmount);
                                            currentPrevGame.markAllCompletedAsCollected();
                                        }
                                    }
                                }, e -> {
                                    WeeklyQuestGameManager.Companion.log("API failed to the collect previous game rewards.");
                                }, v -> WeeklyQuestGameManager.Companion.log("Previous game has been successfully collected."));
                            });
                }
            }
        };
    }

    /**
     * Shows the weekly quest info dialog that matches the new game status.
     *
     * @param status the new game status.
     */
    @Override
    protected void onWQGameStatusChanged(WeeklyQuestGameManager.WeeklyQuestGameStatus status) {
        // Status changes are ignored while the weekly quest feature is off or the status is null.
        if (!isWeeklyQuestGameEnabled() || status == null)
            return;

        if (status == WeeklyQuestGameManager.WeeklyQuestGameStatus.NEW_GAME) {
            DialogManager.openDialog(
                    WeeklyQuestGameInfoDialog.Companion.getNewGameStartedInstance(), this,
                    "WeeklyQuestGameInfoDialog");
            WeeklyQuestGameManager.Companion.getInstance().markGameResumed();
        }

        if (status == WeeklyQuestGameManager.WeeklyQuestGameStatus.NEW_GAME_PREV_NEEDS_COLLECTING) {
            final PrintOSPreferences preferences = PrintOSPreferences.getInstance(this);
            final WQGameDataModel prevGame = WeeklyQuestGameManager.Companion.getInstance().getPrevGame();
            final boolean hasStoreAccount = preferences.hasStoreAccount();
            final boolean beatCoinEnabled = PermissionsManager.getInstance().isBeatCoinEnabled();
            // The previous game can be collected only if it exists, the user has a store account
            // and BeatCoins are enabled. Otherwise the new-game dialog is shown instead.
            final boolean eligibleToCollect = prevGame != null
                    && hasStoreAccount
                    && beatCoinEnabled;

            final WeeklyQuestGameInfoDialog dialog = eligibleToCollect
                    ? WeeklyQuestGameInfoDialog.Companion.getPrevGameNotCollectedInstance(prevGame)
                    : WeeklyQuestGameInfoDialog.Companion.getNewGameStartedInstance();

            DialogManager.openDialog(dialog, this,
                    "WeeklyQuestGameInfoDialog");
            WeeklyQuestGameManager.Companion.getInstance().markGameResumed();
        }
    }

    @Override
    protected void updateWQMascotVisibility() {
        // This touches views, so it is marshalled to the UI thread.
        runOnUiThread(() -> {
            final boolean gameActive = WeeklyQuestGameManager.Companion.getInstance().isGameStateRunning()
                    && isWeeklyQuestGameEnabled();

            // The mascot shows only while the selected tab hosts a HomeFragment and the game is
            // running.
            final boolean showHomeMascot = (pagerAdapter.getFragmentFor(tabLayout.getSelectedTabPosition()) instanceof HomeFragment) && gameActive;
            HPUIUtils.setVisibility(showHomeMascot, questMascotView);
            HPLogger.d(TAG, "quest mascot home fragment is visible = " + showHomeMascot);

            if (showHomeMascot) {
                questMascotView.updateGameAsset();
            }

            final boolean funPanelEnabled = gameActive && isWeeklyQuestGameEnabled();

            final FunFragment funFragment = getFunFragment();

            if (funFragment != null && funFragment.isAdded()) {
                funFragment.updateWeeklyQuestPanel(funPanelEnabled);
            }

            if (getMenuFragment() != null && getMenuFragment().isAdded()) {
                final boolean hasIndigoGBU = PrintOSPreferences.getInstance().hasIndigoGBU();
                final boolean weeklyQuestEnabled = PrintOSPreferences.getInstance().isWeeklyQuestFeatureEnabled();
                final boolean userDateIsValid = PermissionsManager.getInstance().isDeviceTimeValid();

                // The menu icon doesn't depend on the game running. It needs the feature, a valid
                // device time, an Indigo GBU, and neither fleet view nor the corporate view.
                final boolean menuGameIconEnabled =
                        weeklyQuestEnabled
                                && userDateIsValid
                                && hasIndigoGBU
                                && !isFleetView()
                                && !shouldShowIndigoCorporateView;
                getMenuFragment().setWeeklyQuestGameEnabled(menuGameIconEnabled);
            }

            // Redeemed invitations are checked on every visibility update.
            checkWQRedeemedInvitations();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void registerIntercomListener() {
        Intercom.client().handlePushMessage();
        // The listener is created once and reused, so the removal in onPause detaches the same
        // instance that was added.
        if (unreadConversationCountListener == null) {
            unreadConversationCountListener = i -> {
                if (menuFragment != null && menuFragment.isAdded()) {
                    menuFragment.updateIntercomBadge();
                }
            };
        }
        IntercomSdk.getInstance(this).addUnreadConversationCountListener(unreadConversationCountListener);
    }

    @Nullable
    private MenuFragment getMenuFragment() {
        if (pagerAdapter != null) {
            return pagerAdapter.getMenuFragment();
        }
        return null;
    }

    private void unregisterIntercomListener() {
        // Nothing is removed if the listener was never registered.
        if (unreadConversationCountListener != null) {
            IntercomSdk.getInstance(this).removeUnreadConversationCountListener(unreadConversationCountListener);
        }
    }



    private void openNotificationListIfRequested() {
        // A link is opened only for BOX_NEW_FOLDER notifications that also carry a link extra.
        if (intentHasExtra("notification_extra") &&
                SubscriptionEvent.NotificationEventEnum.from(getIntentStringExtra("notification_extra")) == SubscriptionEvent.NotificationEventEnum.BOX_NEW_FOLDER &&
                intentHasExtra("link_extra")) {
            AppUtils.startApplication(this, Uri.parse(getIntentStringExtra("link_extra")), true);
        }

    }

    private void initView() {
        setupToolbar();
        setupViewPager();
        // This is read after setupViewPager, because getMenuFragment returns null while
        // pagerAdapter is null.
        menuFragment = getMenuFragment();
    }

    void displayDialogsIfNeeded() {
        // Dialogs are shown at most once per activity. They are skipped while the share popup
        // exists or when the screen was opened from login.
        if (!hasDialog && shareRedirectBlockingPopup == null) {
            if (!getIntent().hasExtra("COMING_FROM_LOGIN")) {
                if (DialogManager.displayDialogs(businessUnitViewModel, this, false, shouldShowSwitchToCorporateFabForIndigo() && (shouldShowIndigoCorporateView || channelDrillToSites))) {
                    // Set only when DialogManager reports that a dialog was displayed.
                    hasDialog = true;
                }
            }
        }
    }

    private void initPresenter() {
        presenter = new MainViewPresenter();
        presenter.attachView(this);

        (new Handler()).post(() -> {
            setToolbarOrgName();
            boolean currentOrg;

            String orgId = getIntentStringExtra("organization_extra");
            // True when no organization was requested, or when it matches the selected one
            // ignoring case.
            currentOrg = TextUtils.isEmpty(orgId) || (!TextUtils.isEmpty(orgId) && orgId.equalsIgnoreCase(selectedOrg.getOrganizationId()));
            selectedOrgIsNullOrSame = currentOrg;

            if (currentOrg) {
                // A PrintBeat notification payload takes priority over any organization or
                // division extras.
                if (intentHasExtra("mainActivityPBNotificationExtra")) {
                    getPrintBeatNotificationData();
                } else {
                    if (intentHasExtra("organization_extra")) {
                        // The extra is removed so a later pass doesn't handle the same
                        // organization request again.
                        getIntent().removeExtra("organization_extra");
                        if (intentHasExtra("division_extra")) {
                            BusinessUnitEnum bue = BusinessUnitEnum.from(getIntentStringExtra("division_extra"));
                            PrintOSPreferences.getInstance(this).saveSelectedBusinessUnit(bue);

                            // The division extra is kept for non-PSP organizations and removed
                            // only for PSP ones.
                            if(PrintOSPreferences.getInstance().isPSPOrganization()){
                                getIntent().removeExtra("division_extra");
                            }

                        }
                        // The view is initialized only if it is still attached to the presenter.
                        if (presenter.getView() != null) {
                            presenter.initView(this, shouldShowChannelHome, isViewOnly);
                        }
                    } else {
                        getIntent().removeExtra("organization_extra");
                        if (presenter.getView() != null) {
                            presenter.initView(this, shouldShowChannelHome, isViewOnly);
                        }
                    }
                }
            } else {
                // This local shadows the field. The requested organization is switched through the
                // menu fragment, and "organization_extra" stays in the intent in this branch.
                OrganizationViewModel selectedOrg = new OrganizationViewModel();
                selectedOrg.setOrganizationId(orgId);
                MenuFragment fragment = getMenuFragment();
                if (fragment != null) {
                    fragment.onOrganizationSelected(selectedOrg, false);
                }
            }
        });
    }

    private void getPrintBeatNotificationData() {
        if (presenter != null) {
            presenter.getPBNotificationData(getIntentStringExtra("mainActivityPBNotificationExtra"), channelOrgID);
        }
        // The extra is removed even when there is no presenter, so the payload is handled at most
        // once.
        getIntent().removeExtra("mainActivityPBNotificationExtra");
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
    }


    public void openIntercomConversationsList() {
        IntercomSdk.getInstance(this).displayConversationsList(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current pager item is saved and reapplied in onRestoreInstanceState.
        outState.putInt("tab_position", viewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final int tabPosition = savedInstanceState.getInt("tab_position");

        // The restore is posted so it runs after the pager has been attached and laid out.
        viewPager.post(() -> {
            viewPager.setCurrentItem(tabPosition, false);
            // ViewPager2 fires no selection callback when the item is already current, so the
            // listener is called directly to refresh tab-dependent state. A missing key restores
            // tab 0.
            getOnPageChangedListener().onPageSelected(tabPosition);
        });
    }


}
