/*
 * Builds the main menu screen: a header with profile image, name, e-mail, server name, store
 * balance, organization switcher and context switch, then a grid of business units and a grid of
 * menu items. Which items appear depends on preferences, permissions and a set of flags held in
 * fields. Observers, sticky events and public setters change those flags, and each change rebuilds
 * the item list through updateMenuItemsList. Two presenters report organizations, context changes,
 * the profile image and the persona back through the view callbacks. User actions go out to the
 * host activity through MenuFragmentCallbacks, which onAttach requires the host to implement;
 * observers registered while creating the view are removed in onDestroy.
 */
package com.hp.printosmobile.presentation.modules.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.AppseeSdk;
import com.hp.printosmobile.IntercomSdk;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.AccountType;
import com.hp.printosmobile.data.remote.models.UserPersonaDataModel;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.about.AboutV2Activity;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.dailyquiz.RewardsAndCoinsActivity;
import com.hp.printosmobile.presentation.modules.invites.InviteUtils;
import com.hp.printosmobile.presentation.modules.invites.InvitesViewModel;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnWithHpUtils;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPresenter;
import com.hp.printosmobile.presentation.modules.oee.OEECalculatorActivity;
import com.hp.printosmobile.presentation.modules.pbstore.PBStoreRepository;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorActivity;
import com.hp.printosmobile.presentation.modules.profile_persona.PersonaDetailsEditActivity;
import com.hp.printosmobile.presentation.modules.profile_persona.ProfilePersonaPresenter;
import com.hp.printosmobile.presentation.modules.profile_persona.ProfilePersonaView;
import com.hp.printosmobile.presentation.modules.profile_persona.ProfilePersonaViewModel;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesManager;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesViewModel;
import com.hp.printosmobile.presentation.modules.servicecases.events.ServiceCaseEvent;
import com.hp.printosmobile.presentation.modules.settings.UserProfileManager;
import com.hp.printosmobile.presentation.modules.settings.events.SwitchProductionServerEvent;
import com.hp.printosmobile.presentation.modules.settings.events.UnitSystemChangedEvent;
import com.hp.printosmobile.presentation.modules.settings.notificationsetting.NotificationsSettingsActivity;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SuppliesScanningSettings;
import com.hp.printosmobile.presentation.modules.supportcases.events.SupportCasesFetchEvent;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.utils.AppUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ImageLoadingUtils;
import com.hp.printosmobile.utils.ZipUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.widgets.TypefaceManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;
import com.hp.printosmobilelib.ui.widgets.hpdialog.TextConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view of both presenters, the click target of both grid adapters, and an observer of
 * site creation, invites and service cases, so all of their results arrive through the overrides
 * below.
 */
public class MenuFragment extends BaseMenuSettingsFragment implements NavView, IMainFragment, SiteCreationObservableUtils.SiteCreationObserver,
        ProfilePersonaView, BusinessUnitAdapter.BusinessUnitsAdapterCallbacks, MenuItemsAdapter.MenuActionsCallback,
        InviteUtils.InviteObservable, ServiceCasesManager.ServiceCasesObserver {

    /**
     * Shown only while more than one organization is available; hidden while a request for
     * organizations is running.
     */
    @BindView(R.id.expand_arrow)
    View expandArrow;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_email)
    TextView emailTextView;
    @BindView(R.id.tv_store_balance)
    TextView storeBalanceTextView;
    @BindView(R.id.coins_icon)
    ImageView coinsIcon;
    @BindView(R.id.tv_switch_context_title)
    TextView tvSwitchContextTitle;
    @BindView(R.id.iv_switch_context_icon)
    ImageView switchContextIcon;
    @BindView(R.id.switch_context_layout)
    LinearLayout switchContextLayout;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_username)
    TextView userNameTextView;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.menu_items_grid_view)
    RecyclerView menuItemsGridRecyclerView;
    @BindView(R.id.tv_persona_title)
    TextView personaTitleTextView;
    @BindView(R.id.business_units_grid_view)
    RecyclerView businessUnitsGridRecyclerView;
    @BindView(R.id.select_equipment_title)
    TextView selectEquipmentTitle;
    @BindView(R.id.separator2)
    View separator2;
    @BindView(R.id.organizations_switcher_container)
    LinearLayout organizationsSwitcherContainer;
    @BindView(R.id.user_accounts_text_view)
    TextView userOrganizationsTextView;
    /**
     * Visible from the start of getOrganizationsList until onOrganizationsRetrieved answers.
     */
    @BindView(R.id.organization_loading_indicator)
    ProgressBar organizationLoadingIndicator;

    /**
     * Created on the first grid update that has more than one business unit, and bound to that
     * list only then; later updates reattach the same adapter without binding it again.
     */
    private BusinessUnitAdapter buAdapter;
    private NavigationPresenter presenter;
    /**
     * Last profile image URL received; kept even when the image view is not bound yet, so
     * updateUserNameAndEmail can apply it on resume.
     */
    private String imgUrl;
    /**
     * Each of these flags feeds updateMenuItemsList or setUpSwitchView, and most setters rebuild
     * the menu only when the value really changes.
     */
    private boolean shouldShowInvites, shouldShowIndigoCorporateView, shouldShowSwitchToHPInc,
            shouldShowEditSites, shouldShowServiceCases, shouldShowRateApp, isWeeklyQuestGameEnabled;
    /**
     * Set by getInstance, then replaced in onAttach by the host context, which must implement the
     * interface.
     */
    private MenuFragmentCallbacks callbacks;
    /**
     * Filled by readIntent from the activity intent and handed to the persona presenter in
     * requestData; stays null when the extra is missing or of another type.
     */
    private UserPersonaDataModel profilePersonaDataModel;
    private ProfilePersonaPresenter personaPresenter;
    /**
     * Compared by reference in onBusinessUnitSelected, so a different object for the same unit
     * still counts as a change.
     */
    private BusinessUnitViewModel selectedBusinessUnitViewModel;
    /**
     * Copy of the values from the last business-unit map; null until didFinishGettingBusinessUnits
     * runs, so the first initView hides the unit grid.
     */
    private ArrayList<BusinessUnitViewModel> businessUnits;
    private MenuItemsAdapter menuAdapter;
    private PrintOSPreferences userPreferences;
    /**
     * Stored by getOrganizationsList and read when the answer arrives; reset to false after it is
     * passed to the host.
     */
    private boolean isValidationRelated;
    /**
     * Set when a validation-related request for organizations comes in before the view exists;
     * initView replays it as getOrganizationsList(true).
     */
    private boolean organizationsRequestPending;
    public static final String TAG = MenuFragment.class.getName();
    /**
     * Cap for the chat badge: 150 unread messages are shown as 99.
     */
    private static final int MAX_NUMBER_OF_NOTIFICATION_COUNT = 99;
    private ImageLoadingUtils.ImageLoaderCallback profileImageLoadingCallback;
    private ServiceCasesViewModel serviceCasesViewModel;
    /**
     * Shared by both grids and used in the span lookups.
     */
    static final int NUMBER_OF_COLUMNS = 2;
    private static final String PERSONA_TITLE_AT = " @";
    /**
     * Cached so a rebuilt adapter gets the current badge counts again.
     */
    private int numberOfNotifications, numberOfIntercomNotifications;
    /**
     * Read only by setUpSwitchView; setting it does not redraw the switch until that method runs
     * again.
     */
    private boolean channelDrillToSites;
    /**
     * Set through init; it turns off fleet view in isFleetView and is passed on to the personal
     * advisor screen.
     */
    private boolean isViewOnly;

    /**
     * Callbacks given here are replaced in onAttach. The empty Bundle gives the fragment arguments
     * to hold state later.
     */
    public static MenuFragment getInstance(MenuFragmentCallbacks callbacks) {
        MenuFragment menuFragment = new MenuFragment();
        menuFragment.callbacks = callbacks;
        menuFragment.setArguments(new Bundle());
        return menuFragment;
    }

    /**
     * Views must be bound before initView runs, because everything it calls writes to the bound
     * widgets.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The menu scrolls and flings on its own: none of it reaches the main screen's app bar, which
        // stays collapsed on the menu tab (MainActivity.enableToolbar).
        view.findViewById(R.id.menu_scroll_view).setNestedScrollingEnabled(false);
        // Matched by removeObserver in onDestroy.
        ServiceCasesManager.getInstance().addObserver(this);
        // On a load error the profile image falls back to the missing_profile drawable; success
        // needs no extra step.
        profileImageLoadingCallback = new ImageLoadingUtils.ImageLoaderCallback() {
            @Override
            public void loadImageCompleted() {
                // regular callback
            }

            @Override
            public void loadImageError() {
                profileImage.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                        R.drawable.missing_profile,
                        null));
            }
        };

        // Runs each time the view is created, so presenters are attached again and the header and
        // grids are rebuilt from current preferences.
        initView();
    }

    /**
     * Order matters: the presenters are set up first so their answers have a view, then the header
     * and both grids are drawn, then a request for organizations deferred by getOrganizationsList
     * is replayed once the views exist.
     */
    private void initView() {
        InviteUtils.addObserver(this);
        initPresenter();
        initPersonaPresenter();
        setServerInfo();
        initOrganizationsSwitcher();
        // On a first creation businessUnits is still null, so this hides the unit grid until
        // didFinishGettingBusinessUnits supplies data.
        updateBusinessUnitsGridView(businessUnits);
        initBalanceTextView();
        updateMenuItemsList();
        setUpSwitchView();
        if (organizationsRequestPending) {
            organizationsRequestPending = false;
            getOrganizationsList(true);
        }
        // Observed with the view lifecycle, so updates stop when the view is destroyed; each
        // emitted balance redraws the balance text and coin icon.
        PBStoreRepository.INSTANCE.getBalance().observe(getViewLifecycleOwner(), integer -> {
            Log.d(TAG, "update balance in menu tab.");
            initBalanceTextView();
        });
    }

    /**
     * A new presenter is made on every call; the profile image request answers through
     * onProfileImageUrlRetrieved.
     */
    private void initPresenter() {
        presenter = new NavigationPresenter(getContext());
        presenter.attachView(this);
        presenter.getProfileImageInfo();
    }

    /**
     * The persona presenter is kept across view recreations. A cached job title is shown straight
     * away; only when it is empty is a load started, whose answer arrives in
     * onProfilePersonaRetrieved.
     */
    private void initPersonaPresenter() {
        if (personaPresenter == null) {
            personaPresenter = new ProfilePersonaPresenter();
        }
        personaPresenter.attachView(this);
        personaPresenter.prepare();
        String userPersonaTitle = PrintOSPreferences.getInstance().getUserPersonaJobTitle();
        if (TextUtils.isEmpty(userPersonaTitle)) {
            personaPresenter.load();
        } else {
            setupJobTitle(userPersonaTitle);
        }
    }

    /**
     * isViewOnly changes isFleetView, so the Edit Sites flag is recomputed right after it is set.
     */
    public void init(boolean isViewOnly) {
        this.isViewOnly = isViewOnly;
        updateSiteCreationObserver();
    }

    /**
     * Decides whether the context switch row shows and what it offers. Example: a mega account
     * outside fleet view makes isVisible true, so the row shows with the corporate-view text and
     * icon. An HP user viewing another organization, with isVisible false and no fleet view, gets
     * the switch-to-HP-Inc text and hp_logo instead. The casts assume the host is MainActivity;
     * any other activity throws ClassCastException.
     */
    private void setUpSwitchView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean isBUIndigoWithCorporateView = activity != null && ((MainActivity) getActivity()).shouldShowIndigoCorporateView();
        boolean isMegaAccount = PermissionsManager.getInstance().isMegaAccount();
        boolean isHPUserViewingOtherOrg = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).isHPUserViewingOtherOrg();
        boolean isVisible = (isMegaAccount && !isFleetView()) ||
                (isBUIndigoWithCorporateView && !channelDrillToSites);
        boolean shouldShowSwitchToHPInc = isHPUserViewingOtherOrg && !isVisible && !isFleetView();
        // Kept so a click can pass the same decision to onSwitchContextClicked.
        this.shouldShowSwitchToHPInc = shouldShowSwitchToHPInc;
        boolean isSwitchContextVisible = shouldShowSwitchToHPInc || isMegaAccount || (((MainActivity) getActivity()).shouldShowSwitchToCorporateFabForIndigo() && !channelDrillToSites);
        switchContextLayout.setVisibility(isSwitchContextVisible ? View.VISIBLE : View.GONE);
        // The switch-to-HP-Inc choice wins over the corporate view; the PSP view is used only when
        // neither applies.
        tvSwitchContextTitle.setText(getString(shouldShowSwitchToHPInc ? R.string.menu_switch_to_hp_inc :
                isVisible ? R.string.menu_switch_to_corporate_view : R.string.menu_switch_to_psp_view));
        switchContextIcon.setImageResource(shouldShowSwitchToHPInc ? R.drawable.hp_logo :
                isVisible ? R.drawable.corporate_view : R.drawable.psp_view);
    }


    /**
     * Sticky, so a change posted while the fragment was not subscribed still rebuilds the menu
     * once it is.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onScanningMethodChangedEvent(SuppliesScanningSettings.ScanningMethodChangedEvent event) {
        //avoid duplication
        IEventBusHandler.removeStickyEvent(event);
        IEventBusHandler.removeStickyEvent(event.getClass());
        updateMenuItemsList();
    }

    /**
     * Rebuilds the whole item list on every call: the order of the add calls below is the order of
     * the grid. It does nothing without an activity, since the adapter needs the window's width.
     */
    public void updateMenuItemsList() {
        if (getActivity() == null) {
            return;
        }
        userPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        // Permission to run the supplies application; half of the rule for the Supplies item.
        boolean shouldShowSuppliesMenuItem =
                PermissionsManager.getInstance().canRunApplication(PermissionsManager.Application.SUPPLIES);
        boolean isHPOrg = userPreferences.isHPOrg();
        // With no selected business unit a null unit is passed to the knowledge-zone check.
        boolean showSearchKz = PermissionsManager.getInstance().hasKnowledgeZoneContent(businessUnitViewModel == null ? null : businessUnitViewModel.getBusinessUnit());
        boolean isOnlySIMExternalUser = userPreferences.isSIMExternalUser();
        boolean isChannelOrganization = userPreferences.isChannelOrg();
        // Channel organizations see Supplies only with this combination: the supplies permission,
        // an Indigo GBU and track and trace enabled.
        boolean isHPUserWithVsTrackAndTrace = shouldShowSuppliesMenuItem && isChannelOrganization && userPreferences.hasIndigoGBU()
                && userPreferences.trackAndTraceEnabled();
        boolean isPSPOrganization = userPreferences.isPSPOrganization();
        boolean isBUIndigoPress = businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.INDIGO_PRESS;
        boolean isScitex = businessUnitViewModel != null && businessUnitViewModel.getBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS;
        boolean isBuLatex = userPreferences.getSelectedBusinessUnit() == BusinessUnitEnum.LATEX_PRINTER;
        boolean isScitexPress = userPreferences.getSelectedBusinessUnit() == BusinessUnitEnum.SCITEX_PRESS;
        boolean isIHPSPress = userPreferences.getSelectedBusinessUnit() == BusinessUnitEnum.IHPS_PRESS;
        // Fleet view inside a mega account; it hides the Jobs item below.
        boolean isMegaFleetView = PermissionsManager.getInstance().isMegaAccount() && isFleetView();
        // The OEE calculator needs this feature flag to be ON as well as the OEE permission
        // checked further down.
        boolean isOeeEnabled = PrintOSPreferences.getInstance().getOEECalculatorConfiguration().getState() == VersionsData.FeatureFlag.ON;

        List<String> menuGridItems = new ArrayList<>();

        if (showSearchKz) {
            menuGridItems.add(MenuItems.SEARCH_KZ.getEnumTitle());
        }

        //Organization Settings
        menuGridItems.add(MenuItems.ORG_SETTINGS.getEnumTitle());


        // Example: a non-channel PSP organization on Indigo press with the supplies permission
        // shows Supplies; the same organization without the permission does not, and a channel
        // organization needs isHPUserWithVsTrackAndTrace.
        boolean shouldShowSuppliesMenuButton = isHPUserWithVsTrackAndTrace ||
                (shouldShowSuppliesMenuItem &&
                        (!isChannelOrganization &&
                                (isBUIndigoPress || isHPOrg)));
        if (shouldShowSuppliesMenuButton) {
            menuGridItems.add(MenuItems.SUPPLIES.getEnumTitle());
        }

        //notifications button
        if (PermissionsManager.getInstance().notificationsSupported()) {
            menuGridItems.add(MenuItems.NOTIFICATIONS.getEnumTitle());
        }

        // shouldShowServiceCases is cleared when the business unit changes and set again by
        // service-case data or a support-cases event.
        if (!isFleetView() && isPSPOrganization && shouldShowServiceCases) {
            //Service Cases button
            menuGridItems.add(MenuItems.SERVICE_CASES.getEnumTitle());
        }

        // Added here, but it can be moved to the end of the list by the column check below.
        menuGridItems.add(MenuItems.INTERCOM.getEnumTitle());

        // Jobs needs historical jobs in a PSP organization outside mega fleet view; on Indigo
        // press it is also hidden when the filter holds only Series 2 presses.
        if (!isMegaFleetView && isPSPOrganization && businessUnitViewModel != null && businessUnitViewModel.hasHistoricalJobs()) {
            if (isBUIndigoPress) {
                boolean isOnlySeries2Presses = businessUnitViewModel.getFilterModel().isOnlySeries2Presses();
                if (!isOnlySeries2Presses) {
                    menuGridItems.add(MenuItems.JOBS.getEnumTitle());
                }
            } else {
                menuGridItems.add(MenuItems.JOBS.getEnumTitle());
            }
        }

        if (isScitex) {
            menuGridItems.add(MenuItems.CONSUMABLES.getEnumTitle());
        }

        if (isBUIndigoPress && !isChannelOrganization) {
            menuGridItems.add(MenuItems.CLICKS_REPORT.getEnumTitle());
        }

        if (isPSPOrganization && isBUIndigoPress) {
            menuGridItems.add(MenuItems.TECHNICAL_ISSUES.getEnumTitle());
            menuGridItems.add(MenuItems.PERSONAL_ADVISOR.getEnumTitle());
        }
        // Ranking has two routes: a PSP organization on Indigo press with the leaderboard enabled,
        // or a non-PSP organization with backend-management permission.
        if ((isPSPOrganization && userPreferences.isRankingLeaderboardEnabled() && isBUIndigoPress) ||
                (!isPSPOrganization && PermissionsManager.getInstance().hasPermission(PermissionsManager.Permission.BACKEND_MANAGEMENT))) {
            menuGridItems.add(MenuItems.RANKING.getEnumTitle());
        }

        if (!isChannelOrganization && isBUIndigoPress && isOeeEnabled && PermissionsManager.getInstance().hasOEEFeature()) {
            menuGridItems.add(MenuItems.OEE_CALCULATOR.getEnumTitle());
        }

        if (isPSPOrganization) {
            menuGridItems.add(MenuItems.MARKETPLACE.getEnumTitle());
        }

        if (LearnWithHpUtils.INSTANCE.isEnabled()) {
            menuGridItems.add(MenuItems.LEARN_WITH_HP.getEnumTitle());
        }

        //Preferences button
        menuGridItems.add(MenuItems.PREFERENCES.getEnumTitle());

        //Move the Intercom button to the end if the item count would leave it alone in its row
        int menuItemsSize = menuGridItems.size();
        //if we have kz menu item it alone on its TableRow
        int offset = menuGridItems.contains(MenuItems.SEARCH_KZ.getEnumTitle()) ? 0 : 1;
        // Example without the knowledge-zone item: ORG_SETTINGS, NOTIFICATIONS, INTERCOM,
        // PREFERENCES gives size 4 and offset 1, and 3 % 2 is 1, so INTERCOM is moved to the end,
        // after PREFERENCES. With the knowledge-zone item and the same four others, size 5 and
        // offset 0 give 1 as well; with it and three others, size 4 gives 0 and nothing moves.
        if ((menuItemsSize - offset) % MenuFragment.NUMBER_OF_COLUMNS != 0) {
            menuGridItems.remove(MenuItems.INTERCOM.getEnumTitle());
            menuGridItems.add(MenuItems.INTERCOM.getEnumTitle());
        }

        // Invites shows outside fleet view in PSP organizations, or in HP organizations, and only
        // after updateInviteObserver has set shouldShowInvites.
        if (((!isFleetView() && isPSPOrganization) || isHPOrg) && shouldShowInvites) {
            //Invites button
            menuGridItems.add(MenuItems.INVITES.getEnumTitle());
        }

        // Share the app appears whenever invite data has been saved in preferences, with no other
        // condition.
        if (userPreferences.getSendInvitesData() != null) {
            menuGridItems.add(MenuItems.SHARE_APP.getEnumTitle());
        }

        if (shouldShowEditSites) {
            //Edit your site button
            menuGridItems.add(MenuItems.EDIT_YOUR_SITES.getEnumTitle());
        }

        if (userPreferences.isPrintOSAskAQuestionFeatureEnabled() && !isOnlySIMExternalUser) {
            //AskAQuestion button
            menuGridItems.add(MenuItems.ASK_A_QUESTION.getEnumTitle());
        }

        //About button
        menuGridItems.add(MenuItems.ABOUT.getEnumTitle());
        // Rate appears only on Indigo press and after setNPSMenuItemVisibility has found an end
        // user id.
        if (shouldShowRateApp && isBUIndigoPress) {
            //Rate button
            menuGridItems.add(MenuItems.RATE.getEnumTitle());
        }
        // The debug options, outside the production server (whose name the menu shows too).
        if (!userPreferences.isProductionStack()) {
            menuGridItems.add(MenuItems.DEV_TOOLS.getEnumTitle());
        }
        //Sign out button
        menuGridItems.add(MenuItems.SIGN_OUT.getEnumTitle());

        // The adapter is made once, with the screen width in pixels; later rebuilds hand it the
        // new list instead of making a new one.
        if (menuAdapter == null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float screenWidth = displayMetrics.widthPixels;
            menuAdapter = new MenuItemsAdapter(menuGridItems, screenWidth, this);
        } else {
            menuAdapter.refreshListAndUpdateSubLists(menuGridItems);
        }
        // The badge counts and flags come from fields, so a rebuilt list keeps the latest values
        // set by updateNotificationsBadge, updateIntercomBadge and setWeeklyQuestGameEnabled.
        menuItemsGridRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setNumberOfNotifications(numberOfNotifications);
        menuAdapter.setNumberOfIntercomNotifications(numberOfIntercomNotifications);
        menuAdapter.setSuppliesItemEnabled(shouldShowSuppliesMenuButton);
        menuAdapter.setWeeklyQuestGameEnabled(isWeeklyQuestGameEnabled);

        // some items take a full row of the grid
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), MenuFragment.NUMBER_OF_COLUMNS);
        // A new lookup is installed on every rebuild; it captures this call's list and offset, so
        // spans always match the list just built.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Positions here index the list built in this call.
                String item = menuGridItems.get(position);

                // knowledge zone search and sign out take a full row
                boolean isSpan2Menus = item.equalsIgnoreCase(MenuItems.SEARCH_KZ.getEnumTitle()) ||
                        item.equalsIgnoreCase(MenuItems.SIGN_OUT.getEnumTitle());

                // the before-last item takes a full row when it would otherwise be alone in its row
                boolean isLastMenuItem = (position == menuGridItems.size() - 2 &&
                        ((!menuGridItems.contains(MenuItems.SEARCH_KZ.getEnumTitle()) ? position - offset : position) % NUMBER_OF_COLUMNS == 0));

                // preferences menu item takes a full row
                boolean spanForPreferences = item.equalsIgnoreCase(MenuItems.PREFERENCES.getEnumTitle());

                // Example without the knowledge-zone item and 9 items: position 7 is the one
                // before last, 7 minus offset 1 is 6, and 6 % 2 is 0, so that item spans both
                // columns. With the knowledge-zone item, the raw position is tested instead.
                if (isSpan2Menus || isLastMenuItem || spanForPreferences) {
                    return NUMBER_OF_COLUMNS;
                } else {
                    return 1;
                }
            }
        });

        menuItemsGridRecyclerView.setLayoutManager(mLayoutManager);
        // Forces a full redraw, since the list may have changed in length as well as content.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Fleet view counts only when the permission says so, the menu is not in view-only mode, and
     * the host is not a mega sub-account of a mega account. Example: a mega account whose
     * MainActivity reports a sub-account gives false even with the fleet-view permission.
     */
    private boolean isFleetView() {
        return PermissionsManager.getInstance().isFleetView() && !isViewOnly && !(isMegaSubAccount() && PermissionsManager.getInstance().isMegaAccount());
    }

    /**
     * The balance shows for HP organizations or Indigo GBUs that have a store account, outside
     * fleet view and not for SIM external users; otherwise both the text and the coin icon are
     * hidden.
     */
    private void initBalanceTextView() {
        userPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        boolean isHPOrg = userPreferences.isHPOrg();
        boolean hasIndigoGBU = userPreferences.hasIndigoGBU();
        boolean isViewingOnlyExternalUser = userPreferences.isSIMExternalUser();
        boolean hasStoreAccount = userPreferences.hasStoreAccount();
        boolean shouldBeVisible = (isHPOrg || hasIndigoGBU) &&
                !isFleetView() &&
                hasStoreAccount &&
                !isViewingOnlyExternalUser;
        if (!shouldBeVisible) {
            HPUIUtils.setVisibility(false, storeBalanceTextView, coinsIcon);
        } else {
            storeBalanceTextView.setText(HPLocaleUtils.getLocalizedValue(PBStoreRepository.INSTANCE.storeBalance()));
            // A measure spec of 0 is UNSPECIFIED, so the text reports its natural width before any
            // layout pass.
            storeBalanceTextView.measure(0, 0);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(coinsIcon.getLayoutParams());
            // Example: text 100 px wide and a 24 px icon give an end margin of 50 - 12 = 38, which
            // places the icon's center 50 px from the parent's end, half the text width.
            int extraMarginEnd = (int) (storeBalanceTextView.getMeasuredWidth() / 2 - getResources().getDimension(R.dimen.coins_icon_dimens) / 2);
            lp.setMargins(lp.leftMargin, lp.topMargin, extraMarginEnd, lp.bottomMargin);
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            coinsIcon.setLayoutParams(lp);
            HPUIUtils.setVisibility(true, storeBalanceTextView, coinsIcon);
            // Both the text and the icon open the rewards screen.
            storeBalanceTextView.setOnClickListener(view -> openCoinsRewardsScreen());
            coinsIcon.setOnClickListener(view -> openCoinsRewardsScreen());
        }
    }

    /**
     * Public and null-checked because it can run before the views are bound. Without a named
     * selected organization the container is hidden, and nothing in this class makes it visible
     * again.
     */
    public void initOrganizationsSwitcher() {
        if (organizationsSwitcherContainer == null) {
            return;
        }
        OrganizationViewModel organizationViewModel = PrintOSPreferences
                .getInstance(getActivity())
                .getSelectedOrganization();
        if (userOrganizationsTextView != null &&
                organizationViewModel != null &&
                !TextUtils.isEmpty(organizationViewModel.getOrganizationName())) {
            userOrganizationsTextView.setText(organizationViewModel.getOrganizationName());
            organizationsSwitcherContainer.setOnClickListener(v -> getOrganizationsList());
        } else {
            organizationsSwitcherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The server name is shown only outside the production stack, formatted into the server_name
     * string.
     */
    private void setServerInfo() {
        userPreferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        if (!userPreferences.isProductionStack()) {
            final String displayServerName = userPreferences.getServerName();
            tvServerName.setVisibility(View.VISIBLE);
            tvServerName.setText(String.format(getString(R.string.server_name), displayServerName));
        } else {
            tvServerName.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both text views bound; a profile image URL received earlier is applied again here.
     */
    private void updateUserNameAndEmail() {
        if (userNameTextView == null || emailTextView == null) {
            return;
        }
        UserViewModel userViewModel = PrintOSPreferences.getInstance(getContext()).getUserInfo();
        userNameTextView.setText(userViewModel.getDisplayName());
        emailTextView.setText(PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getUserEmail());
        if (!TextUtils.isEmpty(imgUrl)) {
            onProfileImageUrlRetrieved(imgUrl);
        }
    }

    /**
     * A host that does not implement MenuFragmentCallbacks stops the app with a RuntimeException
     * at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MenuFragmentCallbacks) {
            callbacks = (MenuFragmentCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MenuFragmentCallbacks");
        }
    }

    /**
     * Runs each time the screen returns, so a job title or user name changed elsewhere shows up
     * without recreating the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupJobTitle(PrintOSPreferences.getInstance().getUserPersonaJobTitle());
        updateUserNameAndEmail();
    }

    /**
     * The same key is read back in onViewStateRestored.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("shouldShowIndigoCorporateView", shouldShowIndigoCorporateView);
    }

    /**
     * The flag is restored only when the key was saved; otherwise the field keeps its current
     * value.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("shouldShowIndigoCorporateView")) {
            shouldShowIndigoCorporateView = savedInstanceState.getBoolean("shouldShowIndigoCorporateView");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The null check covers a stop before onViewCreated made the persona presenter; attachView is
     * called again only from initPersonaPresenter.
     */
    @Override
    public void onStop() {
        if (personaPresenter != null) {
            personaPresenter.detachView();
        }
        super.onStop();
    }

    /**
     * Stops the persona presenter's subscriptions and removes the observers added in
     * onViewCreated, initView and the business-unit selection methods.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (personaPresenter != null) {
            personaPresenter.stopSubscribers();
        }
        SiteCreationObservableUtils.removeObserver(this);
        InviteUtils.removeObserver(this);
        ServiceCasesManager.getInstance().removeObserver(this);
    }

    /**
     * missing_profile is the placeholder while loading, and the callback sets it again if loading
     * fails.
     */
    @Override
    protected void updateProfileImageWithImageUrl(String imageUrl) {
        ImageLoadingUtils.setLoadedImageFromUrl(PrintOSApplication.getAppContext(), profileImage, imageUrl, R.drawable.missing_profile, profileImageLoadingCallback, true, false);
    }

    @OnClick(R.id.profile_image)
    void onProfilePhotoClicked() {
        Analytics.sendEvent("menu", "profile image clicked");
        setInterceptTouch(false);
        super.onUserProfilePhotoClicked();
    }

    /**
     * Sends the decision made in setUpSwitchView, not a fresh one.
     */
    @OnClick(R.id.switch_context_layout)
    void onSwitchContextViewClicked() {
        Analytics.sendEvent("menu", "switch context clicked");
        if (callbacks != null) {
            callbacks.onSwitchContextClicked(shouldShowSwitchToHPInc);
        }
    }

    /**
     * Ignored until the menu adapter exists, and the value is not kept for later. Rate is allowed
     * only when the flag is true, a presenter is given and it yields a non-empty end user id; the
     * menu is rebuilt only when that result changes. The Boolean is unboxed, so null throws.
     */
    public void setNPSMenuItemVisibility(Boolean shouldShowRateMenuItem, NPSPresenter npsPresenter, BusinessUnitViewModel businessUnitViewModel) {
        if (menuAdapter == null) {
            return;
        }
        boolean shouldShowRate = shouldShowRateMenuItem && npsPresenter != null && !TextUtils.isEmpty(npsPresenter.getEndUserId(businessUnitViewModel));
        if (shouldShowRateApp != shouldShowRate) {
            shouldShowRateApp = shouldShowRate;
            updateMenuItemsList();
        }
    }

    /**
     * No-op; nothing in the menu reacts to this hook.
     */
    @Override
    public void dataLayerVisibility(boolean isVisible) {

    }

    @Override
    public void decorate() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.menu_fragment;
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.fragment_menu_title;
    }

    /**
     * Filters do not apply to the menu screen.
     */
    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        return true;
    }

    @Override
    public void loadingLayerVisibility(boolean isVisible) {

    }

    /**
     * Plain user request: not validation-related and no forced refresh.
     */
    public void getOrganizationsList() {
        getOrganizationsList(false, false);
    }

    public void getOrganizationsList(boolean isValidationRelated) {
        getOrganizationsList(isValidationRelated, false);
    }

    /**
     * Before the view exists only the validation flag is remembered, so an early request that is
     * not validation-related is dropped and forceRefresh is lost. Example:
     * getOrganizationsList(true) before view creation sets the pending flag, and initView later
     * calls getOrganizationsList(true).
     */
    public void getOrganizationsList(boolean isValidationRelated, boolean forceRefresh) {
        if (getActivity() == null || getView() == null) {
            // Asked before the view is made (a validation can answer first): asked again once it is.
            organizationsRequestPending = isValidationRelated;
            return;
        }
        this.isValidationRelated = isValidationRelated;
        // The spinner replaces the arrow until onOrganizationsRetrieved hides it.
        organizationLoadingIndicator.setVisibility(View.VISIBLE);
        expandArrow.setVisibility(View.GONE);
        // The presenter may not exist yet when this runs from a host callback, so it is made on
        // demand.
        if (presenter == null) {
            initPresenter();
        }
        presenter.getOrganizations(forceRefresh);
    }

    /**
     * Service-case data is cleared even when the same organization is picked again. A context
     * change starts only for an organization id different from the saved one, and the cached job
     * title is cleared so the next persona setup loads it afresh. callbacks must be non-null here.
     */
    public void onOrganizationSelected(OrganizationViewModel organizationViewModel, boolean shouldForceUpdate) {
        clearServiceCasesData();
        if (presenter != null && !PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getSavedOrganizationId().equals(organizationViewModel.getOrganizationId())) {
            presenter.changeContext(organizationViewModel, shouldForceUpdate);
            callbacks.onOrganizationSelected();
            PrintOSPreferences.getInstance().clearPersonaJobTitle();
        }
    }

    private void clearServiceCasesData() {
        serviceCasesViewModel = null;
        ServiceCasesManager.getInstance().clear();
    }

    /**
     * Cases: a null list only shows the arrow; an empty list hides the switcher; several
     * organizations show the arrow and the saved organization's name; one organization removes the
     * click and background and stops unless the request was validation-related. Example: three
     * organizations with saved id B set B's name and pass (list, B, flag) to the host.
     */
    @Override
    public void onOrganizationsRetrieved(List<OrganizationViewModel> organizationViewModels) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (userOrganizationsTextView != null && expandArrow != null && organizationsSwitcherContainer != null) {
            organizationLoadingIndicator.setVisibility(View.GONE);
            if (organizationViewModels != null) {
                // Stays empty when the list is empty or no organization matches the saved id.
                String savedOrganizationId = "";
                if (organizationViewModels.isEmpty()) {
                    organizationsSwitcherContainer.setVisibility(View.GONE);
                } else if (organizationViewModels.size() > 1) {
                    expandArrow.setVisibility(View.VISIBLE);
                    organizationsSwitcherContainer.setOnClickListener(v -> getOrganizationsList());
                    for (OrganizationViewModel organization : organizationViewModels) {
                        if (organization.getOrganizationId().equals(PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getSavedOrganizationId())) {
                            userOrganizationsTextView.setText(organization.getOrganizationName());
                            savedOrganizationId = organization.getOrganizationId();
                            break;
                        }
                    }
                } else {//only one
                    organizationsSwitcherContainer.setOnClickListener(null);
                    organizationsSwitcherContainer.setBackground(null);
                    // Only a one-item list reaches here, so the name of its single entry is shown.
                    userOrganizationsTextView.setText(!organizationViewModels.isEmpty() ? organizationViewModels.get(0).getOrganizationName() : "");
                    expandArrow.setVisibility(View.GONE);
                    if (!isValidationRelated) {
                        return;
                    }
                }
                // With no callbacks the validation flag is not reset, so it carries over to the
                // next answer.
                if (callbacks != null) {
                    callbacks.onChangeOrganizationClicked(organizationViewModels, savedOrganizationId, isValidationRelated);
                    isValidationRelated = false;
                }
            } else {
                //show no error message for the moment
                expandArrow.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The host is told in every case; its id is null when no organization came back, and callbacks
     * must be non-null.
     */
    @Override
    public void onContextChanged(boolean isSuccess, OrganizationViewModel newOrganisation, APIException error, boolean needsLogout) {
        if (isSuccess && newOrganisation != null) {
            userOrganizationsTextView.setText(newOrganisation.getOrganizationName());
        }
        callbacks.onContextChanged(isSuccess, newOrganisation == null ? null : newOrganisation.getOrganizationId(), needsLogout);
    }

    /**
     * The URL is stored before the view check, so an answer arriving before binding is still used
     * on resume; the base class is told whether any image exists.
     */
    @Override
    public void onProfileImageUrlRetrieved(String imageUrl) {
        imgUrl = imageUrl;

        if (profileImage != null) {
            updateProfileImageWithImageUrl(imageUrl);
        }
        setHasProfileImage(!TextUtils.isEmpty(imageUrl));
    }

    /**
     * Filters can change the selected unit and its historical jobs, which several items depend on.
     */
    @Override
    public void onFiltersChanged(BusinessUnitViewModel currentBusinessUnitViewModel) {
        updateMenuItemsList();
    }

    /**
     * No screen is opened without a context.
     */
    private void openCoinsRewardsScreen() {
        if (getContext() == null) {
            return;
        }
        Analytics.sendEvent("menu", "beat coins balance clicked");
        RewardsAndCoinsActivity.startActivity(getContext());
    }

    /**
     * Service cases are hidden until data for the new unit arrives. userPreferences is set by the
     * header setup in initView, so this must run after the view is created. The unit's name is
     * saved as the selected business unit before the host switches division.
     */
    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel, boolean shouldPerformClick) {
        shouldShowServiceCases = false; //until we get a service call from the new bu
        clearServiceCasesData();
        SiteCreationObservableUtils.addObserver(this);
        String selectedBu = businessUnitViewModel.getBusinessUnit().getName();
        if (selectedBu != null) {
            userPreferences.saveSelectedBusinessUnit(BusinessUnitEnum.from(selectedBu));
        }
        if (callbacks != null) {
            callbacks.onDivisionSwitchMenuItemClick(businessUnitViewModel);
        }
    }

    /**
     * The adapter redraws only when a different object is selected, but the context switch is
     * recomputed on every call.
     */
    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
        if (selectedBusinessUnitViewModel != businessUnitViewModel) {
            selectedBusinessUnitViewModel = businessUnitViewModel;
            SiteCreationObservableUtils.addObserver(this);
            if (buAdapter != null) {
                buAdapter.notifyDataSetChanged();
            }
        }
        setUpSwitchView();
    }

    /**
     * The job title is refreshed even when the grid is not bound. Since businessUnits is always a
     * new copy and never the values collection itself, any non-null map rebuilds the grid; a null
     * map hides it.
     */
    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> viewModelMap) {
        setupJobTitle(PrintOSPreferences.getInstance().getUserPersonaJobTitle());
        if (businessUnitsGridRecyclerView == null) {
            return;
        }
        if (viewModelMap != null && businessUnits != viewModelMap.values()) {
            businessUnits = new ArrayList<>(viewModelMap.values());
            updateBusinessUnitsGridView(businessUnits);
        } else {
            HPUIUtils.setVisibility(false, businessUnitsGridRecyclerView, selectEquipmentTitle, separator2);
        }
    }

    /**
     * The grid, its title and separator are hidden for null, empty or single-unit lists. Span
     * example: 3 units put position 2, the last, at 2 % 2 == 0, so it fills the row; with 4 units
     * the last position 3 takes one column.
     */
    private void updateBusinessUnitsGridView(List<BusinessUnitViewModel> businessUnitViewModels) {
        if (businessUnitsGridRecyclerView == null) {
            return;
        }
        if (businessUnitViewModels == null || businessUnitViewModels.isEmpty() || businessUnitViewModels.size() == 1) {
            HPUIUtils.setVisibility(false, businessUnitsGridRecyclerView, selectEquipmentTitle, separator2);
        } else {
            if (buAdapter == null) {
                buAdapter = new BusinessUnitAdapter(this);
                buAdapter.bind(businessUnitViewModels);
            }
            businessUnitsGridRecyclerView.setAdapter(buAdapter);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), NUMBER_OF_COLUMNS);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // a last item alone in its row takes the full row
                    return (position == businessUnitViewModels.size() - 1 && position % NUMBER_OF_COLUMNS == 0 ? NUMBER_OF_COLUMNS : 1);
                }
            });
            businessUnitsGridRecyclerView.setLayoutManager(mLayoutManager);
            HPUIUtils.setVisibility(true, businessUnitsGridRecyclerView, selectEquipmentTitle, separator2);
        }
    }

    /**
     * False whenever the host is not MainActivity.
     */
    private boolean isMegaSubAccount() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).isMegaSubAccount();
        }
        return false;
    }

    /**
     * Only a UserPersonaDataModel extra is taken; without an activity intent the persona title is
     * hidden.
     */
    @Override
    public void readIntent() {
        Intent intent = null;
        if (getActivity() != null) {
            intent = getActivity().getIntent();
        }
        if (intent != null) {
            Serializable personaDataModel = intent.getSerializableExtra(UserProfileManager.KEY_PERSONA_DATA_MODEL);
            if (personaDataModel instanceof UserPersonaDataModel) {
                this.profilePersonaDataModel = (UserPersonaDataModel) personaDataModel;
            }
        } else {
            onInValidPersonaViewModel();
        }
    }

    /**
     * The model may be null when readIntent found nothing.
     */
    @Override
    public void requestData() {
        personaPresenter.requestData(profilePersonaDataModel);
    }


    @Override
    public void onProfilePersonaRetrieved(ProfilePersonaViewModel profilePersonaViewModel) {
        setupJobTitle(profilePersonaViewModel.getJobTitle());
    }

    /**
     * Example: "Operator" is shown as "Operator @". The title shows only for a user in an
     * organization; an empty title or no organization hides it.
     */
    public void setupJobTitle(String jobTitle) {
        if (!TextUtils.isEmpty(jobTitle) && PermissionsManager.getInstance().isUserInOrg() && personaTitleTextView != null) {
            personaTitleTextView.setText(jobTitle.concat(PERSONA_TITLE_AT));
            personaTitleTextView.setVisibility(View.VISIBLE);
        } else if (personaTitleTextView != null) {
            personaTitleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setupJobTitle this does not check for a bound view, so it must run after
     * onViewCreated.
     */
    @Override
    public void onInValidPersonaViewModel() {
        personaTitleTextView.setVisibility(View.GONE);
    }

    /**
     * The site-creation results need no action in the menu; only updateSiteCreationObserver is
     * used.
     */
    @Override
    public void onSiteCreationSuccess() {

    }

    @Override
    public void onSiteCreationFailWhileCreatingSite() {

    }

    @Override
    public void onSiteCreationFailWhileAttachingDevices() {

    }

    @Override
    public void onStorageUpdateResponse(Boolean isSuccessful) {

    }

    /**
     * Edit Sites shows when site editing is enabled outside fleet view; the menu is rebuilt only
     * when that result changes.
     */
    @Override
    public void updateSiteCreationObserver() {
        boolean isEditSiteEnabled = SiteCreationObservableUtils.isEditSiteEnabled();
        if (shouldShowEditSites != (isEditSiteEnabled && !isFleetView())) {
            shouldShowEditSites = isEditSiteEnabled && !isFleetView();
            updateMenuItemsList();
        }
    }

    /**
     * Sticky, so a result posted before subscription still applies; success turns on Service
     * Cases, which still needs a PSP organization outside fleet view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onSupportCasesUpdated(SupportCasesFetchEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        shouldShowServiceCases = event.success;
        updateMenuItemsList();
    }

    /**
     * Ignored until invite data exists and the fragment is attached. Example: a mega account that
     * is not a sub-account gets no Invites even when canInvite is true.
     */
    @Override
    public void updateInviteObserver() {
        InvitesViewModel invitesViewModel = InviteUtils.getInvitesViewModel();
        if (invitesViewModel == null || !isAdded() || getActivity() == null) {
            return;
        }
        boolean shouldShowInvites = invitesViewModel.canInvite() &&
                (isMegaSubAccount() || !PermissionsManager.getInstance().isMegaAccount());
        if (shouldShowInvites != this.shouldShowInvites) {
            this.shouldShowInvites = shouldShowInvites;
            updateMenuItemsList();
        }
    }

    @Override
    public void onError(APIException ex, String identifier) {
        //do nothing
    }

    @Override
    public void onMainError(String errorMessage, boolean showPopup, boolean finishOnClose, boolean needSwitchOnClose) {
        //do nothing
    }

    @Override
    public void onServiceCasesError(APIException exception) {
        //do nothing
    }

    /**
     * Service-case data is kept only for Indigo press in a non-HP organization; otherwise the
     * model is dropped but the menu flag is left as it is.
     */
    @Override
    public void updateServiceCasesObserver(ServiceCasesViewModel serviceCasesViewModel) {
        if (PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getSelectedBusinessUnit() ==
                BusinessUnitEnum.INDIGO_PRESS &&
                PrintOSPreferences.getInstance().getOrgType() != AccountType.HP) {
            this.serviceCasesViewModel = serviceCasesViewModel;
            boolean shouldShowServiceCases = serviceCasesViewModel != null;
            if (this.shouldShowServiceCases != shouldShowServiceCases) {
                this.shouldShowServiceCases = shouldShowServiceCases;
                updateMenuItemsList();
            }
        } else {
            this.serviceCasesViewModel = null;
        }
    }

    /**
     * Cached for the next rebuild and passed on at once when the adapter exists; unlike the chat
     * badge it is not capped.
     */
    public void updateNotificationsBadge(int countUnReadMessages) {
        numberOfNotifications = countUnReadMessages;
        if (menuAdapter != null) {
            menuAdapter.setNumberOfNotifications(countUnReadMessages);
        }
    }

    /**
     * Example: 120 unread messages become 99, and if 99 is already shown nothing is redrawn.
     * Without an adapter the count is not cached, so it waits for the next call.
     */
    public void updateIntercomBadge() {
        int numberOfUnreadMessages = IntercomSdk.getInstance(PrintOSApplication.getAppContext()).getNumberOfUnreadMsgs();
        if (numberOfUnreadMessages > MAX_NUMBER_OF_NOTIFICATION_COUNT) {
            numberOfUnreadMessages = MAX_NUMBER_OF_NOTIFICATION_COUNT;
        }
        if (menuAdapter == null || numberOfUnreadMessages == numberOfIntercomNotifications) {
            return;
        }
        numberOfIntercomNotifications = numberOfUnreadMessages;
        menuAdapter.setNumberOfIntercomNotifications(numberOfUnreadMessages);
    }

    /**
     * Rebuilds on every call, even when the value is unchanged.
     */
    public void setWeeklyQuestGameEnabled(boolean enabled) {
        isWeeklyQuestGameEnabled = enabled;
        updateMenuItemsList();
    }

    public void setShouldShowIndigoCorporateView(boolean shouldShow) {
        if (shouldShowIndigoCorporateView != shouldShow) {
            shouldShowIndigoCorporateView = shouldShow;
            updateMenuItemsList();
        }
    }

    /**
     * Stored only; it takes effect the next time setUpSwitchView runs.
     */
    public void setIsChannelDrillToSites(boolean channelDrillToSites) {
        this.channelDrillToSites = channelDrillToSites;
    }

    @Override
    public void onProfileImageItemClicked() {
        onProfilePhotoClicked();
    }

    /**
     * Forwards to the base class's onSystemUnitsClicked.
     */
    @Override
    public void onUnitSystemClicked() {
        super.onSystemUnitsClicked();
    }

    @Override
    public void onLanguagesClicked(List<? extends ZipUtils.Pair<String, String>> items) {
        super.onLanguagesClicked(items);
    }

    @Override
    public void onAboutButtonClicked() {
        startActivity(new Intent(PrintOSApplication.getAppContext(), AboutV2Activity.class));
        Analytics.sendEvent("view screen", "about");
    }

    @Override
    public void onNotificationsSettingsClicked() {
        if (getActivity() == null) {
            return;
        }
        startActivity(new Intent(PrintOSApplication.getAppContext(), NotificationsSettingsActivity.class));
        Analytics.sendEvent("view screen", "notification settings");
    }

    /**
     * The loading view covers the wait for the edit URL, and both outcomes hide it; success opens
     * the URL, failure shows a toast.
     */
    @Override
    public void onMyDetailsClicked() {
        HPLogger.d(TAG, "edit my details clicked");
        AppseeSdk.getInstance(PrintOSApplication.getAppContext()).startScreen("WizardFragment");
        Analytics.sendEvent("wizard edit my details");
        showLoadingView();
        UserProfileManager.getInstance().getEditMyDetailsUrl(new UserProfileManager.FetchHPIDEditMyDetailsUrlCallback() {
            @Override
            public void onSuccess(String resultUrl) {
                HPLogger.d(TAG, "Success getting edit my details url");
                hideLoadingView();
                AppUtils.startApplication(PrintOSApplication.getAppContext(), Uri.parse(resultUrl));
            }

            @Override
            public void onFailure() {
                HPLogger.d(TAG, "failed to get edit my details url");
                hideLoadingView();
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), getString(R.string.failed_to_edit_my_details));
            }
        });
    }

    private void hideLoadingView() {
        HPUIUtils.setVisibility(false, loadingView);
    }

    private void showLoadingView() {
        HPUIUtils.setVisibility(true, loadingView);
    }

    /**
     * The edit screen opens only when persona positions are available. Example: a store account
     * without collected persona coins lets the user collect coins there; an account that already
     * has them does not.
     */
    @Override
    public void onEditPersonaClicked(Bundle profilePersonaBundle) {
        boolean hasAvailablePositions = profilePersonaBundle.getBoolean(UserProfileManager.KEY_HAS_AVAILABLE_POSITIONS);
        boolean hasPersonaCoins = profilePersonaBundle.getBoolean(UserProfileManager.KEY_HAS_COLLECT_PERSONA_COINS);
        Serializable profilePersona = profilePersonaBundle.getSerializable(UserProfileManager.KEY_PERSONA_DATA_MODEL);
        if (hasAvailablePositions) {
            boolean canUserCollectPersonaCoins = profilePersonaBundle.getBoolean(UserProfileManager.KEY_HAS_STORE_ACCOUNT) && !hasPersonaCoins;
            Intent intent = new Intent(PrintOSApplication.getAppContext(), PersonaDetailsEditActivity.class);
            intent.putExtra(PersonaDetailsEditActivity.KEY_CAN_USER_COLLECT_COINS, canUserCollectPersonaCoins);
            intent.putExtra(PersonaDetailsEditActivity.KEY_PERSONA_DATA_MODEL, profilePersona);
            startActivity(intent);
            HPLogger.logD(TAG, "accessing persona from settings ");
        } else {
            HPLogger.logD(TAG, "un available persona positions .");
        }
    }

    @Override
    public void onCoinsFailResponse() {

    }

    @Override
    public void onPersonaUpdateResponse(boolean success) {

    }

    /**
     * The menu never handles the validation period itself.
     */
    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onValidationCompleted() {

    }

    /**
     * onBackPressed runs before the event is posted. Example: 0 open and 3 closed cases select
     * CLOSED; 0 open and 0 closed, or any open case, select OPEN; with no data both fields are
     * null. Analytics is sent only outside Indigo press.
     */
    @Override
    public void onServiceCasesClicked() {
        onBackPressed();
        boolean isNotIndigoPress = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getSelectedBusinessUnit() !=
                BusinessUnitEnum.INDIGO_PRESS;
        ServiceCaseEvent serviceCaseEvent;
        if (serviceCasesViewModel == null) {
            serviceCaseEvent = new ServiceCaseEvent(null, null, isNotIndigoPress);
        } else {
            ServiceCasesViewModel.ServiceCaseStateEnum caseStateEnum = serviceCasesViewModel.getNumberOfOpenCases() == 0 &&
                    serviceCasesViewModel.getNumberOfClosedCases() != 0 ? ServiceCasesViewModel.ServiceCaseStateEnum.CLOSED :
                    ServiceCasesViewModel.ServiceCaseStateEnum.OPEN;
            serviceCaseEvent = new ServiceCaseEvent(serviceCasesViewModel, caseStateEnum, isNotIndigoPress);
        }
        serviceCaseEvent.selfPost();

        if (isNotIndigoPress) {
            Analytics.sendEvent("Support Cases clicked");
        }
    }

    @Override
    public void onJobsClicked() {
        if (callbacks != null) {
            callbacks.startJobsActivity();
        }
    }

    @Override
    public void onConsumablesClicked() {
        if (callbacks != null) {
            callbacks.startConsumablesActivity();
        }
    }

    /**
     * The empty string and isViewOnly are passed as they stand.
     */
    @Override
    public void onPersonalAdvisorClicked() {
        PersonalAdvisorActivity.startPersonalAdvisorActivity(PrintOSApplication.getAppContext(), "", isViewOnly);
    }

    /**
     * The marketplace page is the server URL plus a fixed path, opened outside the app.
     */
    @Override
    public void onMarketplaceClicked() {
        final String marketplaceUrl = PrintOSPreferences.getInstance().getServerUrl().concat("/market/#/home");
        AppUtils.startApplication(getContext(), Uri.parse(marketplaceUrl), true);
    }

    @Override
    public void onOEECalculatorClicked() {
        Intent intent = new Intent(getContext(), OEECalculatorActivity.class);
        startActivity(intent);
    }

    /**
     * Turning the control flag off needs confirmation in a dialog that cannot be dismissed by back
     * or an outside tap; turning it on happens at once. Both paths save the flag and post
     * ResetMainActivityEvent to restart the main screen.
     */
    @Override
    public void onWeeklyQuestControlFlagClicked() {
        boolean isWeeklyQuestGameControlFlagOn = PrintOSPreferences.getInstance().isWeeklyQuestGameControlFlag();
        if (isWeeklyQuestGameControlFlagOn) {
            //control flag is on: ask before turning it off
            String title = getResources().getString(R.string.weekly_quest_game_control_flag_dialog_title);
            String body = getResources().getString(R.string.weekly_quest_game_control_flag_dialog_body);
            String posButtnTxt = getResources().getString(R.string.weekly_quest_game_control_flag_dialog_pos_buttn_text);
            String negButtnTxt = getResources().getString(R.string.weekly_quest_game_control_flag_dialog_neg_buttn_text);

            TextConfig titleTextConfig = new TextConfig(R.color.white, 16, TypefaceManager.HPTypeface.HP_BOLD, R.color.hp_blue);
            TextConfig bodyTVConfig = new TextConfig(R.color.black_alpha70, 18, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);
            TextConfig posButtnConfig = new TextConfig(R.color.white, 14, TypefaceManager.HPTypeface.HP_REGULAR, R.color.c92d);
            TextConfig negButtnConfig = new TextConfig(R.color.hp_blue, 14, TypefaceManager.HPTypeface.HP_REGULAR, R.color.white);

            HPDialog.Builder.create()
                    .setTitle(title)
                    .setTitleAppearance(titleTextConfig)

                    .setBody(body)
                    .setBodyAppearance(bodyTVConfig)
                    .setBodyGravity(Gravity.START)

                    .setPositiveButton(posButtnTxt,
                            v -> {
                                WeeklyQuestGameManager.Companion.log("user disabled wq control flag .. restarting main screen");
                                Analytics.sendEvent("wq turned off");
                                PrintOSPreferences.getInstance().setWeeklyQuestGameControlFlag(false);
                                new ResetMainActivityEvent().selfPost();
                            })
                    .setPositiveButtonAppearance(posButtnConfig)

                    .setNegativeButton(negButtnTxt,
                            v -> WeeklyQuestGameManager.Companion.log("user dismissed wq control flag popup"))
                    .setNegativeButtonAppearance(negButtnConfig)

                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .build()
                    .show(getParentFragmentManager());

        } else {
            //control flag is off: turn it on and restart the main screen
            Analytics.sendEvent("wq turned on");
            PrintOSPreferences.getInstance().setWeeklyQuestGameControlFlag(true);
            new ResetMainActivityEvent().selfPost();
        }

    }

    /**
     * Sign-out happens only through the dialog's yes button; no just closes it.
     */
    @Override
    public void onSignOutClicked() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        HPDialog.Builder.create()
                .setBody(getString(R.string.logout_confirmation_msg))
                .setPositiveButton(getString(R.string.logout_yes), view -> {
                    HPLogger.d(TAG, "Logout selected.");
                    if (callbacks != null) {
                        callbacks.onSignOutClicked();
                    }
                })
                .setNegativeButton(getString(R.string.logout_no), null)
                .setCancelable(false)
                .setButtonStyle(1)
                .build()
                .show(getChildFragmentManager());
    }

    @Override
    public void onShareAppMenuItemClicked() {
        AppUtils.sendInvites(getContext(), "Menu Item");
    }

    /**
     * A server switch is posted again as a unit-system change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSwitchServer(SwitchProductionServerEvent event) {
        new UnitSystemChangedEvent().selfPost();
    }

    /**
     * Implemented by the host activity, as onAttach enforces.
     */
    public interface MenuFragmentCallbacks {
        void onOrganizationSelected();

        /**
         * selectedOrganizationId is empty when the list is empty or no entry matched the saved id.
         */
        void onChangeOrganizationClicked(
                List<OrganizationViewModel> organizationsList,
                String selectedOrganizationId,
                boolean isValidationRelated);

        /**
         * Receives shouldShowSwitchToHPInc as computed in setUpSwitchView.
         */
        void onSwitchContextClicked(boolean isViewingOnly);

        void onContextChanged(boolean isSuccess, String newOrganizationId, boolean needsLogout);

        void onSignOutClicked();

        void onDivisionSwitchMenuItemClick(BusinessUnitViewModel businessUnitViewModel);

        void startJobsActivity();

        void startConsumablesActivity();
    }

    /**
     * MenuItems Enum will contain the menu items title and the drawables
     */
    protected enum MenuItems {

        SEARCH_KZ("SEARCH_KZ", R.drawable.kz_search, R.string.search_knowledge_zone),
        ORG_SETTINGS("ORG_SETTINGS", R.drawable.org_settings_big, R.string.organization_settings_screen_title),

        SUPPLIES("SUPPLIES", R.drawable.supplies, R.string.fragment_supplies_name),

        NOTIFICATIONS("NOTIFICATIONS", R.drawable.alarm_1, R.string.menu_notifications),
        SERVICE_CASES("SERVICE_CASES", R.drawable.service_cases, R.string.service_call_panel_title),
        INTERCOM("INTERCOM", R.drawable.intercom_chat, R.string.menu_just_talk_to_us),
        JOBS("JOBS", R.drawable.jobs_menu_icon, R.string.fragment_jobs_name),
        CONSUMABLES("CONSUMABLES", R.drawable.scitex_consumables, R.string.fragment_consumables_name),
        CLICKS_REPORT("CLICKS_REPORT", R.drawable.clicks_icon, R.string.clicks_report_menu),
        TECHNICAL_ISSUES("TECHNICAL_ISSUES", R.drawable.technical_issues_menu, R.string.indigo_kpi_week_parameter_technical),
        PERSONAL_ADVISOR("PERSONAL_ADVISOR", R.drawable.personal_advice, R.string.menu_personal_advisor_title),
        RANKING("RANKING", R.drawable.ranking_menu, R.string.menu_ranking_title),
        OEE_CALCULATOR("OEE_CALCULATOR", R.drawable.oee_icon, R.string.menu_oee),
        PREFERENCES("PREFERENCES", R.drawable.levels_enabled, R.string.fragment_menu_preferences),
        PROFILE_SETTINGS("PROFILE_SETTINGS", R.drawable.settings_enabled, R.string.fragment_menu_profile_settings_title),
        INVITES("INVITES", R.drawable.invite_to_printos, R.string.menu_invites),

        SHARE_APP("SHARE_APP", R.drawable.share_the_app, R.string.menu_share_the_app),

        EDIT_YOUR_SITES("EDIT_YOUR_SITES", R.drawable.edit_sites, R.string.fragment_menu_edit_your_sites_title),
        ASK_A_QUESTION("ASK_A_QUESTION", R.drawable.printos_support, R.string.menu_ask_a_question),

        ABOUT("ABOUT", R.drawable.about_icon, R.string.menu_about),
        RATE("RATE", R.drawable.feedback, R.string.menu_rate),
        MARKETPLACE("MARKETPLACE", R.drawable.marketplace_menu, R.string.menu_marketplace),
        SIGN_OUT("SIGN_OUT", R.drawable.sign_out_icon, R.string.menu_logout),

        //MENU ITEMS SUB VIEWS ITEMS
        LANGUAGES("LANGUAGES", R.drawable.languages, R.string.menu_language),
        UNIT_SYSTEM("UNIT_SYSTEM", R.drawable.units_system, R.string.unit_system),
        NOTIFICATION_SETTINGS("NOTIFICATION_SETTINGS", R.drawable.notification_settings, R.string.menu_notifications_settings),
        MY_DETAILS("MY_DETAILS", R.drawable.my_info, R.string.menu_my_details),
        PERSONA_POSITION("PERSONA_POSITION", R.drawable.persona, R.string.persona_position_popup_title),
        PROFILE_IMAGE("PROFILE_IMAGE", R.drawable.profile_image, R.string.menu_profile_image),
        RANKING_LEADERBOARD_SETTINGS("RANKING_LEADERBOARD_SETTINGS", R.drawable.allow_leaderboard, R.string.menu_ranking_leaderboard_settings),
        EXTERNAL_BARCODE_SCANNER("EXTERNAL_BARCODE_SCANNER", R.drawable.ic_barcode_scanner, R.string.menu_external_barcode_scanner),
        CONTROL_WEEKLY_QUEST_GAME("CONTROL_WEEKLY_QUEST_GAME", R.drawable.ic_wq_ninja_mascot, R.string.menu_weekly_quest_game),
        LEARN_WITH_HP("LEARN_WITH_HP", R.drawable.learn_with_hp, R.string.learn_with_hp_menu_text),

        //DEBUG OPTIONS
        DEV_TOOLS("DEV_TOOLS", R.drawable.units_system, R.string.menu_dev_tools);

        private final String enumTitle;
        private final int titleId, iconId;

        /**
         * Arguments come as title, icon, string id, which is not the order of the field
         * declarations.
         */
        MenuItems(String enumTitle, int icon, int titleId) {
            this.enumTitle = enumTitle;
            iconId = icon;
            this.titleId = titleId;
        }

        /**
         * Linear, case-insensitive scan; returns null for empty or unknown titles.
         */
        public static MenuItems from(String title) {
            if (!TextUtils.isEmpty(title)) {
                for (MenuItems menuItem : MenuItems.values()) {
                    if (menuItem.getEnumTitle().equalsIgnoreCase(title)) {
                        return menuItem;
                    }
                }
            }
            return null;
        }

        public String getEnumTitle() {
            return enumTitle;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getIconId() {
            return iconId;
        }
    }
}
