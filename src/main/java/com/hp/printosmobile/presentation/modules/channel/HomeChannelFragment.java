/*
 * Shows a paged, searchable list of channel organizations or sites and lets the user drill into
 * one entry. The fragment is the view for ChannelDashboardPresenter: the presenter calls back with
 * the first page, later pages, search results and footer or error states, and the fragment swaps
 * adapters on the RecyclerView to match. Scrolling down near the end asks for the next page while
 * isLoading is false, and the presenter's loading and footer callbacks toggle that flag. A
 * drill-down either starts MainActivity for a single-site entry or nests another instance of this
 * fragment in list_container, kept in drillDownFragment so back presses reach it first. The host
 * activity must implement HomeChannelFragmentCallback, because onViewCreated casts it.
 */
package com.hp.printosmobile.presentation.modules.channel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BaseFragment;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.errorview.ErrorView;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.main.IMainFragment;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.notificationslist.NotificationCountViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils;
import com.hp.printosmobile.presentation.modules.shared.PrintOSBaseAdapter;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.widgets.HPEditText;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.Map;

import rx.Observable;

public class HomeChannelFragment extends BaseFragment implements IMainFragment, ChannelListAdapter.ChannelListAdapterCallback, ChannelDashboardView {

    /**
     * A deferred share action; shareView wraps performCardSharing in one and hands it to
     * MainActivity.share.
     */
    public interface ChannelSharableView {
        void performSharing();
    }


    private static final String TAG = HomeChannelFragment.class.getName();
    private static final String CHANNEL_VIEW_MODEL = "channel_view_model";
    private static final String IS_FAB_ICON_HIDDEN = "IS_FAB_ICON_HIDDEN";
    /**
     * Length in milliseconds of the ChangeBounds part of the drill-down transition.
     */
    private static final long FRAGMENT_TRANSITION_DURATION = 500L;
    /**
     * How long blockingView stays visible after freezeScroll.
     */
    private static final long SCROLL_FREEZE_PERIOD = 1000L;
    /**
     * Window in which further drill-down taps are ignored; see freeze.
     */
    private static final long FREEZE_CLICKS_PERIOD = 300L;

    /**
     * File name passed to FileUtils.store for the shared card screenshot.
     */
    private static final String CHANNEL_SCREEN_SHOT_FILE_NAME = "channel_details_card_screenshot";

    @BindView(R.id.list_container)
    ViewGroup listContainer;
    @BindView(R.id.channel_organization_list)
    RecyclerView orgChannelList;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.filter_input_field)
    HPEditText filterInputField;
    @BindView(R.id.search_container)
    FrameLayout searchContainer;
    @BindView(R.id.search_action_button)
    FloatingActionButton searchActionButton;
    @BindView(R.id.bottom_sheet)
    FooterLayout searchBarLayout;
    @BindView(R.id.search_bar_close_button)
    View searchBarCloseButton;
    @BindView(R.id.blocking_view)
    View blockingView;


    /**
     * Adapter for the paged list. It is kept while a search adapter is on screen, so hideSearchBar
     * and onRestoreLoadedData can put it back.
     */
    private ChannelListAdapter channelsAdapter;

    /**
     * True while a page request is in flight. The scroll listener checks it so it does not ask for
     * the same page twice.
     */
    private boolean isLoading;

    private ChannelViewModel channelViewModel;
    private ChannelDashboardPresenter presenter;

    /**
     * Read from MainActivity in initView. When true, search setup is skipped, names are shown and
     * the search button stays hidden after back navigation.
     */
    private boolean canIndigoOrgViewCorporateView;

    /**
     * Screen y of searchContainer, recorded when the first page is shown. A different value later
     * means the keyboard has moved the search bar.
     */
    private int initLocationForFab;
    /**
     * Nested drill-down instance shown in list_container. While it is non-null, onBackPressed
     * hands back presses to it first.
     */
    private HPFragment drillDownFragment = null;
    private HomeChannelFragmentCallback callback;
    /**
     * Comes from the arguments and is true for a nested Indigo site list. The adapter gets its
     * negation, so that list shows no switch button.
     */
    private boolean isFabIconHiden;
    private NotificationCountViewModel notificationCountViewModel;

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            // only load more pages while scrolling down
            if (dy <= 0) {
                return;
            }

            // The three values come from the layout manager, so this listener relies on
            // onChannelDashboardDataLoaded having set layoutManager before it was attached.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItemsCount = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !presenter.isLastPage()) {
                // Fires when the last visible row reaches the end. Example: 20 items, first
                // visible 12, 8 visible gives 12 + 8 = 20 >= 20, so a page loads. A position of -1
                // means nothing is visible. A list shorter than 20 never pages.
                if ((visibleItemCount + pastVisibleItemsCount) >= totalItemCount && pastVisibleItemsCount >= 0 && totalItemCount >= 20) {
                    loadNextPage();
                }
            }
        }
    };
    private SpeedControlledRecyclerViewLayoutManager layoutManager;

    /**
     * Asks the presenter for the next page of the current channel. The offset is the adapter's
     * item count minus one, so 21 adapter items request from 20.
     */
    private void loadNextPage() {
        String channelId = getChannelId();
        String channelName = getChannelName();
        presenter.getDashboardData(channelId, channelName, channelsAdapter.getItemCount() - 1);
    }

    /**
     * Null when there is no model, which the presenter treats as the top-level listing.
     */
    private String getChannelId() {
        return channelViewModel == null ? null : channelViewModel.getChannelId();
    }

    private String getChannelName() {
        return channelViewModel == null ? null : channelViewModel.getOrgName();
    }

    /**
     * The model travels as a Serializable argument. If it is null it is left out, onCreate leaves
     * channelViewModel null and this instance lists the top level.
     */
    public static HomeChannelFragment newInstance(ChannelViewModel channelViewModel, boolean isFabIconHide) {
        HomeChannelFragment homeChannelFragment = new HomeChannelFragment();
        Bundle args = new Bundle();
        if (null != channelViewModel) {
            args.putSerializable(CHANNEL_VIEW_MODEL, channelViewModel);
        }
        args.putBoolean(IS_FAB_ICON_HIDDEN, isFabIconHide);
        homeChannelFragment.setArguments(args);
        return homeChannelFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are read only when present, so a missing key keeps the field defaults: a null
        // model and a visible FAB icon.
        if (arguments != null && arguments.containsKey(CHANNEL_VIEW_MODEL)) {
            channelViewModel = (ChannelViewModel) arguments.getSerializable(CHANNEL_VIEW_MODEL);
        }

        if (arguments != null && arguments.containsKey(IS_FAB_ICON_HIDDEN)) {
            isFabIconHiden = arguments.getBoolean(IS_FAB_ICON_HIDDEN);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.channel_home_fragment;
    }

    /**
     * Data loads here only when a model exists. A top-level instance first loads when
     * onBusinessUnitSelected calls initView. The cast throws ClassCastException if the activity
     * does not implement the callback.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != channelViewModel) {
            initView();
        }
        callback = (HomeChannelFragmentCallback) getActivity();
    }

    @Override
    public int getToolbarDisplayName() {
        return R.string.mega_account_my_corporate_view;
    }

    @Override
    public boolean isFragmentNameToBeDisplayed() {
        // The title shows for mega accounts, or for Indigo orgs that may switch to the corporate
        // view.
        return PermissionsManager.getInstance().isMegaAccount() || canIndigoOrgViewCorporateView;
    }

    @Override
    public boolean hasToolbarBack() {
        // Always reports no back arrow, whatever the superclass returns.
        super.hasToolbarBack();
        return false;
    }

    @Override
    public boolean isNotificationIconVisible() {
        // Always reports the notification icon as hidden; counts reach the activity through
        // setNumberOfNotifications instead.
        super.isNotificationIconVisible();
        return false;
    }

    /**
     * Resolves the Indigo flag before loading, because onChannelDashboardDataLoaded reads it to
     * build the adapter and decide on search.
     */
    private void initView() {
        HPUIUtils.setVisibility(true, loadingIndicator);

        if (getActivity() instanceof MainActivity) {
            canIndigoOrgViewCorporateView = ((MainActivity) getActivity()).shouldShowSwitchToCorporateFabForIndigo();
        }


        // The ViewModel is scoped to this fragment. Counts above 99 are capped, so 150 is passed
        // on as 99.
        notificationCountViewModel = new ViewModelProvider(this, PrintOSApplication.getViewModelFactory()).get(NotificationCountViewModel.class);
        notificationCountViewModel.getNotificationCountLiveData().observe(getViewLifecycleOwner(), numberOfNotification -> {
            if (callback != null) {
                callback.setNumberOfNotifications(Math.min(numberOfNotification, 99));
            }
        });
        loadDashboardData();
    }

    @OnClick(R.id.search_bar_close_button)
    void onSearchBarCloseButtonClicked() {
        hideSearchBar();
        clearSearchBox();
        hideKeyboard();
    }

    /**
     * Acts only when the bar is expanded. It puts the paged adapter back on the list in place of
     * any search adapter.
     */
    private void hideSearchBar() {
        if (searchBarLayout != null && searchBarLayout.isFabExpanded()) {
            searchBarLayout.slideOutFab();
            if (orgChannelList != null && channelsAdapter != null) {
                orgChannelList.setAdapter(channelsAdapter);
                channelsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void clearSearchBox() {
        if (filterInputField != null) {
            filterInputField.setText("");
        }
    }

    /**
     * The presenter is created and attached once, then reused. Both branches request offset 0:
     * with no model the top-level list, otherwise this channel's entries.
     */
    private void loadDashboardData() {
        if (presenter == null) {
            presenter = new ChannelDashboardPresenter();
            presenter.attachView(this);
        }
        if (channelViewModel == null) {
            presenter.getDashboardData(0);
        } else {
            presenter.getDashboardData(channelViewModel.getChannelId(), channelViewModel.getOrgName(), 0);
        }
    }

    /**
     * Retry is left to the host activity, which decides what to reload.
     */
    @OnClick(R.id.retry_btn)
    public void onTryAgainClicked() {
        if (callback != null) {
            callback.onTryAgainClicked();
        }
    }

    @Override
    public boolean isFilteringAvailable() {
        return false;
    }

    @Override
    public boolean isSearchAvailable() {
        return !PermissionsManager.getInstance().isMegaAccount();
    }

    @Override
    public boolean respondToValidationPeriodExceedance() {
        return false;
    }

    @Override
    public void onValidationCompleted() {
    }

    @Override
    public void onError(APIException e, String message) {
    }

    /**
     * A failed scroll animation is only logged, so the tap still counts as handled.
     */
    @Override
    public void onSeeMoreOrLessClicked(int position) {
        try {
            orgChannelList.smoothScrollToPosition(position);
        } catch (Exception e) {
            HPLogger.d(TAG, "Error performing animations");
        }
    }

    /**
     * The share button is disabled against repeat taps. performCardSharing enables it again once a
     * screenshot is taken. Sharing runs only when the host is MainActivity.
     */
    @Override
    public void shareView(View cardView, View shareButton, boolean isChannelShare) {

        ChannelSharableView shareView = () -> performCardSharing(cardView, shareButton, isChannelShare);
        shareButton.setEnabled(false);
        shareButton.setClickable(false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).share(shareView);
        }
    }

    /**
     * The permission decides the route: channel users drill to sites, mega accounts switch to the
     * sub-account, everyone else drills into Indigo org sites. Taps while detached or with no
     * model are ignored.
     */
    @Override
    public void onItemDrillDownClicked(ChannelViewModel channelViewModel) {
        if (isAdded() && getActivity() != null && channelViewModel != null) {
            if (PermissionsManager.getInstance().isChannel()) {
                drillToChannel(channelViewModel);
            } else if (PermissionsManager.getInstance().isMegaAccount()) {
                drillToAccount(channelViewModel);
            } else {
                drillToIndigoOrgSites(channelViewModel);
            }
        }
    }

    /**
     * Lays blockingView over the list for 1000 ms, but only once the first page has set up
     * layoutManager.
     */
    @Override
    public void freezeScroll() {
        if (layoutManager != null) {
            HPUIUtils.setVisibility(true, blockingView);
        }
        new Handler().postDelayed(() -> {
            if (layoutManager != null) {
                HPUIUtils.setVisibility(false, blockingView);
            }
        }, SCROLL_FREEZE_PERIOD);
    }

    /**
     * Left empty; visibility is handled by onChannelDashboardDataLoaded, onSearchResult and the
     * error methods.
     */
    @Override
    public void showEmptyView() {
    }

    @Override
    public void showResultsView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public void hideResultsView() {
    }

    @Override
    public void hideErrorView() {
    }


    /**
     * Only the org id is copied into a new OrganizationViewModel. The activity performs the
     * switch.
     */
    private void drillToAccount(ChannelViewModel channelViewModel) {
        if (callback != null) {
            OrganizationViewModel organizationViewModel = new OrganizationViewModel();
            organizationViewModel.setOrganizationId(channelViewModel.getOrgID());
            callback.onMegaSubAccountSelected(organizationViewModel);
        }
    }

    /**
     * Debounce flag shared by drillToChannel and drillToIndigoOrgSites. A tap sets it and a
     * delayed post clears it 300 ms later, so a second tap inside that window is dropped.
     */
    private boolean freeze = false;

    private void drillToChannel(ChannelViewModel channelViewModel) {
        if (freeze) {
            return;
        }
        freeze = true;
        new Handler().postDelayed(() -> freeze = false, FREEZE_CLICKS_PERIOD);

        // Closing search first puts the paged adapter back, clears the text and hides the keyboard
        // before the drill-down.
        if (searchBarLayout.isFabExpanded()) {
            onSearchBarCloseButtonClicked();
        }

        // An entry with exactly one site opens a view-only MainActivity for its org, filtered to
        // the site when the entry is a site. Any other count nests a site list here.
        if (channelViewModel.getNumberOfSites() == 1) {
            if (channelViewModel.getOrgID() != null && getActivity() != null) {
                Analytics.sendEvent("view modified PB view");

                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("is_view_only", true);
                intent.putExtra("channel_org_id", channelViewModel.getOrgID());
                intent.putExtra("channel_org_name", channelViewModel.getOrgName());
                if (channelViewModel.isSite()) {
                    intent.putExtra("filter_extra", channelViewModel.getSiteId());
                }
                getActivity().startActivity(intent);
            }
        } else {

            // beginDelayedTransition records the current layout, so it has to run before the
            // replace. The change then animates as a 500 ms bounds change plus a slide from the
            // right.
            HPUIUtils.setVisibilityForViews(false, searchActionButton);
            TransitionSet transitionSet = new TransitionSet();
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(FRAGMENT_TRANSITION_DURATION);
            Slide slide = new Slide(Gravity.RIGHT);

            transitionSet.addTransition(changeBounds);
            transitionSet.addTransition(slide);

            transitionSet.setInterpolator(new FastOutSlowInInterpolator());
            TransitionManager.beginDelayedTransition(listContainer, transitionSet);


            // The nested instance keeps the FAB icon and replaces the contents of list_container.
            // commitAllowingStateLoss lets the commit go through even after state is saved.
            if (getFragmentManager() != null) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                drillDownFragment = newInstance(channelViewModel, false);
                transaction.replace(R.id.list_container, drillDownFragment);
                transaction.commitAllowingStateLoss();
                Analytics.sendEvent("view sites breakdown fleet");
                if (callback != null) {
                    callback.onChannelDrillToSites();
                }
            }
        }
    }

    /**
     * Same debounce as drillToChannel. A single site restarts MainActivity with the org, plus the
     * site filter for a site entry; FLAG_ACTIVITY_CLEAR_TOP closes activities above a running
     * instance.
     */
    private void drillToIndigoOrgSites(ChannelViewModel model) {
        if (freeze) {
            return;
        }
        freeze = true;
        new Handler().postDelayed(() -> freeze = false, FREEZE_CLICKS_PERIOD);
        if (model.getNumberOfSites() == 1) {
            if (model.getOrgID() != null && getActivity() != null) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                if (model.isSite()) {
                    intent.putExtra("filter_extra", model.getSiteId());
                }
                intent.putExtra("organization_extra", model.getOrgID());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
            }
        } else {
            TransitionSet transitionSet = new TransitionSet();
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setDuration(FRAGMENT_TRANSITION_DURATION);
            Slide slide = new Slide(Gravity.RIGHT);

            transitionSet.addTransition(changeBounds);
            transitionSet.addTransition(slide);

            transitionSet.setInterpolator(new FastOutSlowInInterpolator());
            TransitionManager.beginDelayedTransition(listContainer, transitionSet);

            if (getFragmentManager() != null) {

                // The activity hears of the drill-down before the fragment swap. This instance
                // then marks its FAB icon hidden, and the nested one is created with it hidden
                // too.
                if (null != callback) {
                    callback.onIndigoOrgDrillToSites(model.getOrgName());
                }
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                isFabIconHiden = true;
                drillDownFragment = newInstance(model, true);
                transaction.replace(R.id.list_container, drillDownFragment);
                transaction.commitAllowingStateLoss();
                HPUIUtils.setVisibility(false, searchActionButton);
            }
        }
    }

    /**
     * Only the loading flag changes here; the footer methods below control what the list shows.
     */
    @Override
    public void showLoadingView() {
        isLoading = true;
    }

    @Override
    public void hideLoadingView() {
        isLoading = false;
    }

    @Override
    public void showNoResultsFooterView() {
        channelsAdapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.NO_RESULTS);
    }

    /**
     * Hides the spinner and list. An exception shows a retryable error built from it, while a null
     * one shows the plain no-data message. The activity is notified in both cases.
     */
    @Override
    public void showErrorView(APIException e) {
        HPUIUtils.setVisibility(false, loadingIndicator, listContainer);
        if (e != null) {
            hideContainerView();
            new ErrorView().displayErrorView(errorLayout, HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), e), e.getKind(), false, true, true, null);
        } else {
            showNoDataErrorView(true);
        }

        if (callback != null) {
            callback.onGetChannelDashboardDataError();
        }
    }

    /**
     * onSearchResult passes false so the search bar stays on screen and the user can keep typing.
     */
    private void showNoDataErrorView(boolean hideContainer) {
        if (hideContainer) {
            hideContainerView();
        }
        new ErrorView().displayErrorView(errorLayout, getString(R.string.error_no_data_msg), null, false, false, false, null);
    }

    /**
     * Also marks loading, so the scroll listener waits until removeFooterView clears the flag.
     */
    @Override
    public void showLoadingFooterView() {
        isLoading = true;
        channelsAdapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.LOAD_MORE);
    }

    @Override
    public void addFooterView() {
        channelsAdapter.addFooterView();
    }

    /**
     * Removing the footer is what ends a page load, so the flag is cleared here.
     */
    @Override
    public void removeFooterView() {
        channelsAdapter.removeFooterView();
        isLoading = false;
    }


    @Override
    public void showErrorFooterView() {
        channelsAdapter.updateFooterView(PrintOSBaseAdapter.FooterTypeEnum.ERROR);
    }

    /**
     * The presenter is detached but kept. loadDashboardData attaches only when it creates a new
     * one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * The footer's reload button retries the same next-page request.
     */
    private PrintOSBaseAdapter.OnReloadClickListener onReloadClickListener = () -> loadNextPage();

    /**
     * Handles the first page. Each call builds a new layout manager and adapter, so reloading
     * after a business unit change replaces the old list. A null or empty list shows the no-data
     * view instead.
     */
    @Override
    public void onChannelDashboardDataLoaded(ChannelDashboardViewModel channelDashboardViewModel) {
        if (channelViewModel != null) {
            channelDashboardViewModel.setName(channelViewModel.getName());
        }
        HPUIUtils.setVisibility(true, listContainer, searchContainer);
        HPUIUtils.setVisibility(false, loadingIndicator, errorLayout);
        if (channelDashboardViewModel.getChannelViewModels() == null
                || channelDashboardViewModel.getChannelViewModels().isEmpty()) {
            showNoDataErrorView(true);
        } else {
            layoutManager = new SpeedControlledRecyclerViewLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            orgChannelList.setLayoutManager(layoutManager);
            // The adapter shows names for mega or Indigo-corporate users. It shows the switch
            // button only for Indigo-corporate users whose FAB icon is not hidden.
            channelsAdapter = new ChannelListAdapter(getActivity(),
                    channelDashboardViewModel,
                    PermissionsManager.getInstance().isMegaAccount() || canIndigoOrgViewCorporateView,
                    canIndigoOrgViewCorporateView && !isFabIconHiden,
                    this);
            channelsAdapter.setOnReloadClickListener(onReloadClickListener);
            orgChannelList.setAdapter(channelsAdapter);
            orgChannelList.addOnScrollListener(recyclerViewOnScrollListener);
            orgChannelList.setHasFixedSize(false);
            String channelId = getChannelId();
            String orgName = getChannelName();
            if (!canIndigoOrgViewCorporateView) {
                // The search FAB shows only for non-mega users while the bar is collapsed. Its
                // location is recorded now, so later clicks can tell whether the keyboard has
                // pushed it up.
                HPUIUtils.setVisibility(!PermissionsManager.getInstance().isMegaAccount() && !searchBarLayout.isFabExpanded(), searchActionButton);
                searchBarLayout.setFab(searchActionButton);
                initLocationForFab = getFabLocationOnScreen();
                searchActionButton.setOnClickListener(view -> {
                    searchBarLayout.expandFab();
                    HPUIUtils.showKeyboard(getContext(), filterInputField);
                    // If the container has moved since it was recorded, the bottom margin drops to
                    // 0 so the bar sits on the keyboard.
                    if (getFabLocationOnScreen() != initLocationForFab) {
                        setFabLayoutBottomMargin(true);
                    }
                });
                // Every text change goes to the presenter with the channel id and name. The
                // presenter answers through onSearchResult or onRestoreLoadedData.
                Observable<CharSequence> observable = RxTextView.textChanges(filterInputField);
                presenter.addOnAutoCompleteTextViewTextChangedObserver(observable, channelId, orgName);
                filterInputField.forceHideClearButton(true);
            }
        }
    }

    /**
     * Returns only the y coordinate. It is 0 when the container is null.
     */
    private int getFabLocationOnScreen() {
        int[] location = new int[2];
        if (searchContainer != null) {
            searchContainer.getLocationOnScreen(location);
        }
        return location[1];
    }

    /**
     * True sets the bottom margin to 0; false sets it to the fab_icon_size dimension. The other
     * margins stay as they are.
     */
    private void setFabLayoutBottomMargin(boolean change) {
        if (searchContainer != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, change ? 0 : PrintOSApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.fab_icon_size));
        }
    }

    /**
     * Appends to the current adapter, so onChannelDashboardDataLoaded must have created it.
     */
    @Override
    public void onNewPageLoaded(ChannelDashboardViewModel channelDashboardViewModel) {
        channelsAdapter.addItems(channelDashboardViewModel.getChannelViewModels());
    }

    /**
     * Each result gets its own adapter, always with names shown, and channelsAdapter stays
     * untouched for restoring. Because && binds tighter than ||, the list is also shown when the
     * fragment is detached, which avoids a toast with no context.
     */
    @Override
    public void onSearchResult(ChannelDashboardViewModel channelDashboardViewModel) {
        ChannelListAdapter searchAdapter = new ChannelListAdapter(getActivity(),
                channelDashboardViewModel,
                true,
                canIndigoOrgViewCorporateView && !isFabIconHiden,
                this);
        orgChannelList.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        if (channelDashboardViewModel != null && channelDashboardViewModel.getChannelViewModels() != null && !channelDashboardViewModel.getChannelViewModels().isEmpty()
                || !isAdded() || getActivity() == null) {
            hideNoDataView();
        } else {
            HPUIUtils.displayToast(getContext(), getString(R.string.no_result_found));
            orgChannelList.setVisibility(View.GONE);
            // The no-data message shows without hiding the search container, so the query can
            // still be edited.
            showNoDataErrorView(false);
        }
    }

    /**
     * Puts the paged adapter and list back after a search. It does nothing before the first page
     * has loaded.
     */
    @Override
    public void onRestoreLoadedData() {
        if (null != channelsAdapter && null != orgChannelList) {
            hideNoDataView();
            orgChannelList.setAdapter(channelsAdapter);
            channelsAdapter.notifyDataSetChanged();
        }
    }

    private void hideNoDataView() {
        errorLayout.setVisibility(View.GONE);
        orgChannelList.setVisibility(View.VISIBLE);
    }

    /**
     * The keyboard is hidden only while this fragment is on screen. If a nested fragment does not
     * consume the press, it is removed, the search FAB is restored for non-mega, non-Indigo users
     * and the activity is told. The return value is true whenever a nested fragment existed.
     */
    @Override
    public boolean onBackPressed() {
        if (isAdded() && isVisible() && getUserVisibleHint()) {
            hideKeyboard();
        }
        if (drillDownFragment != null) {
            boolean onBackPressed = drillDownFragment.onBackPressed();
            if (!onBackPressed) {
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.remove(drillDownFragment);
                    transaction.commitAllowingStateLoss();
                    drillDownFragment = null;
                    HPUIUtils.setVisibility(!PermissionsManager.getInstance().isMegaAccount() && !canIndigoOrgViewCorporateView, searchActionButton);
                    if (callback != null) {
                        callback.onChannelBackToOrganizations(canIndigoOrgViewCorporateView);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Network errors are shown with the NETWORK kind; all others have no kind.
     */
    @Override
    public void onMainError(String message, boolean isRetryable, boolean isFatal, boolean isNetworkError) {
        hideContainerView();
        new ErrorView().displayErrorView(errorLayout, message, isNetworkError ? APIException.Kind.NETWORK : null, false, true, true, null);
    }

    /**
     * The share button is hidden during capture so it stays out of the screenshot. The title is
     * the channel one only for a channel share by a non-mega, non-Indigo user. The share body
     * comes back through a callback, and shareImage runs only then.
     */
    private void performCardSharing(View cardView, View shareButton, boolean isChannelShare) {
        if (isAdded() && getActivity() != null) {
            HPUIUtils.setVisibility(false, shareButton);
            Bitmap bitmap = FileUtils.getScreenShot(cardView);
            HPUIUtils.setVisibility(true, shareButton);
            if (bitmap != null) {
                Uri shareUri = FileUtils.store(getContext(), bitmap, CHANNEL_SCREEN_SHOT_FILE_NAME);
                String string = getString(isChannelShare && !PermissionsManager.getInstance().isMegaAccount() && !canIndigoOrgViewCorporateView
                        ? R.string.channel_share_title
                        : R.string.corporate_share_title);
                DeepLinkUtils.getShareBody(getContext()
                        , 15     //Type
                        , null    // Value
                        , null,   //Name
                        String.valueOf(canIndigoOrgViewCorporateView)
                        , false,
                        (body) -> {
                            shareImage(shareUri, string, body, () -> "channel card share action");
                        });
                // The button is enabled again only when a bitmap was captured.
                shareButton.setEnabled(true);
                shareButton.setClickable(true);
            }
        }
    }

    /**
     * Puts back the bottom margin if the FAB has moved from where it was recorded.
     */
    public void hideKeyboard() {
        HPUIUtils.hideSoftKeyboard(PrintOSApplication.getAppContext(), filterInputField);
        if (getFabLocationOnScreen() != initLocationForFab) {
            setFabLayoutBottomMargin(false);
        }
    }

    /**
     * The search is cleared and the keyboard hidden before the list and search bar are hidden, so
     * no stale query remains.
     */
    private void hideContainerView() {
        clearSearchBox();
        hideKeyboard();
        HPUIUtils.setVisibility(false, listContainer, searchContainer);
    }

    /**
     * Events sent to the host activity. onViewCreated casts the activity to this interface.
     */
    public interface HomeChannelFragmentCallback {
        void onTryAgainClicked();

        void onChannelDrillToSites();

        void onMegaSubAccountSelected(OrganizationViewModel organizationViewModel);

        void onGetChannelDashboardDataError();

        void onChannelBackToOrganizations(boolean isIndigoSwitched);

        void onIndigoOrgDrillToSites(String orgName);

        void setNumberOfNotifications(int numberOfNotifications);
    }

    /**
     * Leaves any open drill-down through onBackPressed, except in the Indigo corporate view, then
     * closes search and reloads. initView must run before the count call because it creates
     * notificationCountViewModel.
     */
    @Override
    public void onBusinessUnitSelected(BusinessUnitViewModel businessUnitViewModel) {
        if (drillDownFragment != null && !canIndigoOrgViewCorporateView) {
            onBackPressed();
        }
        onSearchBarCloseButtonClicked();
        initView();
        notificationCountViewModel.getNotificationCount();
    }

    @Override
    public void onFiltersChanged(BusinessUnitViewModel selectedBusinessUnit) {
        // Only the notification count refreshes. It depends on initView having created the view
        // model.
        notificationCountViewModel.getNotificationCount();
    }

    @Override
    public void didFinishGettingBusinessUnits(Map<BusinessUnitEnum, BusinessUnitViewModel> businessUnits) {

    }
}
