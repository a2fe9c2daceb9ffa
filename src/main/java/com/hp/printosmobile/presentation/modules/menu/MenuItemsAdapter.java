/*
 * Drives the menu screen's RecyclerView: each title string in the list is mapped through
 * MenuFragment.MenuItems.from to an icon, a title and a click action, and drawn as a full-width
 * row, a half-width grid cell, or a paired Preferences / Profile Settings cell that opens into a
 * nested list. Clicks either call the MenuActionsCallback given by the owner or post an event
 * through selfPost, and most are debounced by briefly disabling the tapped view. The nested
 * MenuSubItemsAdapter is shared by both halves of the paired cell and shows one of two sub-lists
 * that refreshListAndUpdateSubLists builds from preferences, permissions and the two feature
 * flags. setSuppliesItemEnabled and setWeeklyQuestGameEnabled only change the sub-lists on the
 * next refresh.
 */
package com.hp.printosmobile.presentation.modules.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.PreferencesData;
import com.hp.printosmobile.data.remote.models.RankingLeaderboardStatus;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.clicksreport.ClicksReportClickedEvent;
import com.hp.printosmobile.presentation.modules.filters.events.SitesEditIconClickedEvent;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.events.PTDDPanelClickedEvent;
import com.hp.printosmobile.presentation.modules.ranking.RankingDataManager;
import com.hp.printosmobile.presentation.modules.ranking.events.RankingPanelClickedEvent;
import com.hp.printosmobile.presentation.modules.settings.UserProfileManager;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SuppliesScanningSettings;
import com.hp.printosmobile.presentation.modules.weekly_quest.WeeklyQuestGameManager;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobile.utils.ZipUtils;
import com.hp.printosmobilelib.core.logging.HPLogger;
import com.hp.printosmobilelib.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MenuItemsAdapter extends RecyclerView.Adapter<MenuItemsAdapter.BaseMenuItemViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; their values only need to be distinct.
     */
    private static final int TYPE_MENU_WIDE_LAYOUT = 0;
    private static final int TYPE_MENU_GRID_LAYOUT = 1;
    private static final int TYPE_MENU_EXPANDABLE_LAYOUT = 2;
    /**
     * Number of legend_padding_right gaps subtracted from the available width before it is halved
     * into two cell widths.
     */
    private static final int MARGINS_NUMBER = 3;
    /**
     * Pixel width of one half-width cell, fixed at construction; e.g. gridWidth 1000 with a
     * padding of 20 gives (1000 - 3 * 20) / 2 = 470.
     */
    private final int gridItemWidth;
    private final PrintOSPreferences preferences;
    /**
     * Titles of the top-level items in display order; getItemViewType looks at both an item's
     * position and the list's contents to pick a layout.
     */
    private List<String> menuItemsToBeShown;
    private MenuActionsCallback callbacks;
    /**
     * At most one of these two flags is true: setUpExpandedLayout clears the other one whenever it
     * sets one, and every refresh resets both to false.
     */
    private boolean isPreferencesExpanded;
    private boolean isProfileSettingsExpanded;
    /**
     * Created on the first expand and reused afterwards; only its list reference is switched
     * between the two sub-lists.
     */
    private MenuSubItemsAdapter menuSubItemsAdapter;
    /**
     * Rebuilt as new list objects on every refresh, so a sub-adapter still holding the old list
     * shows the old entries until the next expand hands it the new one.
     */
    private List<String> preferencesSubItemsList;
    private List<String> profileSettingsSubItemsList;
    /**
     * Leaderboard switch state shown by the sub-item row; set from the permission status on
     * refresh and cleared after a successful disable request.
     */
    private boolean isLeaderboardToggleChecked;
    /**
     * Read only by addExternalScanner, so a change takes effect at the next refresh.
     */
    private boolean isSuppliesItemEnabled;
    /**
     * Read only by addWeeklyQuestControlButton, so a change takes effect at the next refresh.
     */
    private boolean isWeeklyQuestGameEnabled;
    /**
     * Badge counts for the NOTIFICATIONS and INTERCOM cells; zero or a negative value hides the
     * badge.
     */
    private int numberOfNotifications;
    private int numberOfIntercomNotifications;

    /**
     * isSuppliesItemEnabled and isWeeklyQuestGameEnabled are still false when the refresh below
     * runs, so their sub-items appear only after a setter is called and the list is refreshed
     * again. The cell width is computed once here, so a different available width needs a new
     * adapter.
     */
    MenuItemsAdapter(List<String> menuItemsToBeShown, float gridWidth, MenuActionsCallback callbacks) {
        this.callbacks = callbacks;
        this.menuItemsToBeShown = menuItemsToBeShown;
        float margins = PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.legend_padding_right) * MARGINS_NUMBER;
        // The cast truncates toward zero, so a fractional result such as 470.8 becomes 470.
        gridItemWidth = (int) ((gridWidth - margins) / 2);
        preferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
        refreshListAndUpdateSubLists(menuItemsToBeShown);
    }

    /**
     * Replaces the top-level list, rebuilds both sub-lists from scratch and collapses both
     * expandable halves. It calls no notify method itself, so the RecyclerView redraws only when a
     * notify follows, such as the one in the badge setters.
     */
    void refreshListAndUpdateSubLists(List<String> menuItemsToBeShown) {
        this.menuItemsToBeShown = menuItemsToBeShown;
        boolean personaEnabled = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).personaEnabled();

        preferencesSubItemsList = new ArrayList<>();
        preferencesSubItemsList.add(MenuFragment.MenuItems.LANGUAGES.getEnumTitle());
        preferencesSubItemsList.add(MenuFragment.MenuItems.UNIT_SYSTEM.getEnumTitle());

        // The notification settings entry is offered only when PermissionsManager reports
        // notifications as supported.
        if (PermissionsManager.getInstance().notificationsSupported()) {
            preferencesSubItemsList.add(MenuFragment.MenuItems.NOTIFICATION_SETTINGS.getEnumTitle());
        }

        profileSettingsSubItemsList = new ArrayList<>();
        profileSettingsSubItemsList.add(MenuFragment.MenuItems.MY_DETAILS.getEnumTitle());

        // The order of these calls fixes the sub-item order: MY_DETAILS, then PERSONA_POSITION if
        // allowed, PROFILE_IMAGE, RANKING_LEADERBOARD_SETTINGS, EXTERNAL_BARCODE_SCANNER and
        // CONTROL_WEEKLY_QUEST_GAME, each only when its own condition holds.
        addPersonaAndProfileImg(personaEnabled);
        addRankingLeaderboardControlButton();
        addExternalScanner();
        addWeeklyQuestControlButton();

        // A refresh always starts with both halves collapsed, matching the new, not yet shown,
        // sub-lists.
        isPreferencesExpanded = false;
        isProfileSettingsExpanded = false;
    }

    /**
     * Offers the leaderboard switch only when the selected business unit is INDIGO_PRESS, the
     * leaderboard preference is on, and the user holds the UPDATE permission.
     */
    private void addRankingLeaderboardControlButton() {
        BusinessUnitEnum selectedBusinessUnit = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getSelectedBusinessUnit();
        boolean isIndigoGBU = BusinessUnitEnum.INDIGO_PRESS == selectedBusinessUnit;
        boolean isFeatureEnabled = preferences.isRankingLeaderboardEnabled();
        boolean isScannerPermitted = PermissionsManager.getInstance().hasPermission(PermissionsManager.Permission.UPDATE);
        boolean isToShow = isIndigoGBU && isFeatureEnabled && isScannerPermitted;
        // Removing before a conditional add keeps the entry unique if this ever runs on a list
        // that already holds it; on the fresh list built by refresh it removes nothing.
        profileSettingsSubItemsList.remove(MenuFragment.MenuItems.RANKING_LEADERBOARD_SETTINGS.getEnumTitle());
        if (isToShow) {
            // Any status other than DISABLED counts as switched on. When the entry is not shown,
            // the previous value of the flag is kept.
            isLeaderboardToggleChecked = PermissionsManager.getInstance().getRankingLeaderboardStatus() != RankingLeaderboardStatus.DISABLED;
            profileSettingsSubItemsList.add(MenuFragment.MenuItems.RANKING_LEADERBOARD_SETTINGS.getEnumTitle());
        }
    }

    /**
     * Same remove-then-add pattern as the leaderboard entry, keyed on the supplies flag.
     */
    private void addExternalScanner() {
        profileSettingsSubItemsList.remove(MenuFragment.MenuItems.EXTERNAL_BARCODE_SCANNER.getEnumTitle());
        if (isSuppliesItemEnabled) {
            profileSettingsSubItemsList.add(MenuFragment.MenuItems.EXTERNAL_BARCODE_SCANNER.getEnumTitle());
        }
    }

    /**
     * Same remove-then-add pattern, keyed on the weekly quest flag.
     */
    private void addWeeklyQuestControlButton() {
        profileSettingsSubItemsList.remove(MenuFragment.MenuItems.CONTROL_WEEKLY_QUEST_GAME.getEnumTitle());
        if (isWeeklyQuestGameEnabled) {
            profileSettingsSubItemsList.add(MenuFragment.MenuItems.CONTROL_WEEKLY_QUEST_GAME.getEnumTitle());
        }
    }

    /**
     * The contains checks keep each entry single. PERSONA_POSITION needs both org membership and
     * the persona preference; PROFILE_IMAGE is added in every case.
     */
    private void addPersonaAndProfileImg(boolean personaEnabled) {
        if (PermissionsManager.getInstance().isUserInOrg()
                && personaEnabled && !profileSettingsSubItemsList.contains(MenuFragment.MenuItems.PERSONA_POSITION.getEnumTitle())) {
            profileSettingsSubItemsList.add(MenuFragment.MenuItems.PERSONA_POSITION.getEnumTitle());
        }
        if (!profileSettingsSubItemsList.contains(MenuFragment.MenuItems.PROFILE_IMAGE.getEnumTitle())) {
            profileSettingsSubItemsList.add(MenuFragment.MenuItems.PROFILE_IMAGE.getEnumTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Counts top-level entries only; sub-items live in the nested adapter's own list.
        return menuItemsToBeShown.size();
    }

    @Override
    public int getItemViewType(int position) {
        //determines the layout type of the item
        String item = menuItemsToBeShown.get(position);
        // SIGN_OUT and SEARCH_KZ are always wide, matched case-insensitively against the enum
        // titles.
        boolean isWideItem = item.equalsIgnoreCase(MenuFragment.MenuItems.SIGN_OUT.getEnumTitle()) ||
                item.equalsIgnoreCase(MenuFragment.MenuItems.SEARCH_KZ.getEnumTitle());

        // The parity test uses position itself when SEARCH_KZ is anywhere in the list and position
        // - 1 otherwise. E.g. a 7-item list without SEARCH_KZ checks position 5 as 4, which is
        // even, so item 5 is wide; with SEARCH_KZ in a 7-item list, position 5 is tested as 5 and
        // stays a grid cell.
        if (position == menuItemsToBeShown.size() - 2) { //the item before last is wide when it sits at an even position
            int supLineItemPosition = menuItemsToBeShown.contains(MenuFragment.MenuItems.SEARCH_KZ.getEnumTitle()) ? position : position - 1;
            isWideItem = isWideItem | (supLineItemPosition % 2 == 0);
        }

        boolean isPreferences = item.equalsIgnoreCase(MenuFragment.MenuItems.PREFERENCES.getEnumTitle());
        // A wide result wins over everything; otherwise PREFERENCES becomes the expandable pair
        // cell and every other title becomes a grid cell.
        return !isWideItem ? (isPreferences ? TYPE_MENU_EXPANDABLE_LAYOUT : TYPE_MENU_GRID_LAYOUT) : TYPE_MENU_WIDE_LAYOUT;
    }

    @Override
    public BaseMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each view type inflates its own layout without attaching it, leaving RecyclerView to add
        // it to the parent.
        if (viewType == TYPE_MENU_WIDE_LAYOUT) {
            return new WideItemViewHolder(layoutInflater.inflate(R.layout.menu_wide_item_layout, parent, false));
        } else if (viewType == TYPE_MENU_EXPANDABLE_LAYOUT) {
            return new ExpandableItemViewHolder(layoutInflater.inflate(R.layout.menu_exapndable_item, parent, false));
        }
        return new GridItemViewHolder(layoutInflater.inflate(R.layout.menu_grid_item_layout, parent, false));
    }

    /**
     * Dispatches on the type the holder was created with, so each cast below matches the holder
     * class chosen in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(BaseMenuItemViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_MENU_WIDE_LAYOUT) {
            setWideItemViewHolder((WideItemViewHolder) holder, position);
        } else if (holder.getItemViewType() == TYPE_MENU_EXPANDABLE_LAYOUT) {
            ExpandableItemViewHolder expandableItemViewHolder = (ExpandableItemViewHolder) holder;
            setExpandableItemViewHolder(expandableItemViewHolder, position);
        } else {
            setGridItemViewHolder((GridItemViewHolder) holder, position);
        }
    }

    /**
     * The left half shows the item at position, and the right half is always PROFILE_SETTINGS
     * whatever the list holds. If MenuItems.from returns null, the left half's icon, title and
     * width are left as they were.
     */
    private void setExpandableItemViewHolder(ExpandableItemViewHolder expandableItemViewHolder, int position) {
        MenuFragment.MenuItems item = MenuFragment.MenuItems.from(menuItemsToBeShown.get(position));
        MenuFragment.MenuItems profileSettingsItem = MenuFragment.MenuItems.PROFILE_SETTINGS;

        if (item != null) {
            expandableItemViewHolder.ivMenuItemIcon.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                    item.getIconId(), null));

            expandableItemViewHolder.tvMenuItemTitle.setText(item.getTitleId());
            expandableItemViewHolder.arrowImageView.setVisibility(View.VISIBLE);

            // The width is changed on the existing params object, so requestLayout is needed for
            // the new size to be measured.
            expandableItemViewHolder.gridItemLayout.getLayoutParams().width = gridItemWidth;
            expandableItemViewHolder.gridItemLayout.requestLayout();
        }

        expandableItemViewHolder.ivMenuRightItemIcon.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                profileSettingsItem.getIconId(), null));

        expandableItemViewHolder.tvMenuRightItemTitle.setText(profileSettingsItem.getTitleId());
        expandableItemViewHolder.rightItemArrowImageView.setVisibility(View.VISIBLE);

        expandableItemViewHolder.gridRightItemLayout.getLayoutParams().width = gridItemWidth;
        expandableItemViewHolder.gridRightItemLayout.requestLayout();

        // A rebind, e.g. after notifyDataSetChanged from a badge setter, restores the panel's
        // visibility from the adapter flags rather than from the holder's previous state.
        HPUIUtils.setVisibility(isPreferencesExpanded || isProfileSettingsExpanded, expandableItemViewHolder.expandedMenuLayout);

        // Both halves open the same panel; the boolean tells setUpExpandedLayout which half was
        // tapped.
        expandableItemViewHolder.gridItemLayout.setOnClickListener(view -> setUpExpandedLayout(expandableItemViewHolder, true));

        expandableItemViewHolder.gridRightItemLayout.setOnClickListener(view -> setUpExpandedLayout(expandableItemViewHolder, false));
    }

    /**
     * Tapping a collapsed half expands the shared panel and marks the other half collapsed;
     * tapping the open half collapses it. E.g. with Preferences open, a tap on the right half
     * leaves the panel open, sets isProfileSettingsExpanded and clears isPreferencesExpanded, so
     * only the list content and arrows change. Arrows, icons, the nested list and the connector
     * line are then redrawn from the two flags.
     */
    private void setUpExpandedLayout(ExpandableItemViewHolder expandableItemViewHolder, boolean forPreferences) {
        if (forPreferences && !isPreferencesExpanded) {
            HPUIUtils.expandFrameLayout(expandableItemViewHolder.expandedMenuLayout);

            isPreferencesExpanded = true;
            isProfileSettingsExpanded = false;
        } else if (forPreferences) {
            HPUIUtils.collapse(expandableItemViewHolder.expandedMenuLayout);
            isPreferencesExpanded = false;
        }

        if (!forPreferences && !isProfileSettingsExpanded) {
            HPUIUtils.expandFrameLayout(expandableItemViewHolder.expandedMenuLayout);

            isProfileSettingsExpanded = true;
            isPreferencesExpanded = false;
        } else if (!forPreferences) {
            HPUIUtils.collapse(expandableItemViewHolder.expandedMenuLayout);
            isProfileSettingsExpanded = false;
        }

        // Arrow and icon states are derived from the flags after both toggle blocks, so both
        // halves always agree with the current state.
        expandableItemViewHolder.arrowImageView.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                isPreferencesExpanded ? R.drawable.arrow_up_blue : R.drawable.arrow_down_blue, null));

        expandableItemViewHolder.rightItemArrowImageView.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                isProfileSettingsExpanded ? R.drawable.arrow_up_blue : R.drawable.arrow_down_blue, null));

        expandableItemViewHolder.ivMenuItemIcon.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                isPreferencesExpanded ? R.drawable.levels_selected : R.drawable.levels_enabled, null));

        expandableItemViewHolder.ivMenuRightItemIcon.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                isProfileSettingsExpanded ? R.drawable.settings_selected : R.drawable.settings_enabled, null));

        // The list is picked by the tapped half even when that tap collapsed the panel.
        if (menuSubItemsAdapter == null) {
            menuSubItemsAdapter = new MenuSubItemsAdapter(forPreferences ? preferencesSubItemsList : profileSettingsSubItemsList);
        } else {
            // updateList only swaps the list reference without notifying; the setAdapter call
            // below then rebinds the nested list with it.
            menuSubItemsAdapter.updateList(forPreferences ? preferencesSubItemsList : profileSettingsSubItemsList);
        }

        expandableItemViewHolder.menuItemOptionsGridView.setAdapter(menuSubItemsAdapter);
        expandableItemViewHolder.menuItemOptionsGridView.setVisibility(View.VISIBLE);

        // A new LinearLayoutManager is attached on every toggle, laying the sub-items out
        // vertically.
        expandableItemViewHolder.menuItemOptionsGridView.setLayoutManager(new LinearLayoutManager(PrintOSApplication.getAppContext(),
                LinearLayoutManager.VERTICAL, false));
        // Turning off change animations stops the default cross-fade when sub-item rows rebind.
        if (expandableItemViewHolder.menuItemOptionsGridView.getItemAnimator() != null) {
            ((SimpleItemAnimator) expandableItemViewHolder.menuItemOptionsGridView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        if (isProfileSettingsExpanded || isPreferencesExpanded) {
            // Puts the connector line under the centre of the open half. E.g. gridItemWidth 470
            // and a line width of 2 give 235 - 2 = 233 for Preferences, and 233 + 470 + 2 = 705
            // for Profile Settings.
            double marginLeft = (double) gridItemWidth / 2 - PrintOSApplication.getAppContext().getResources()
                    .getDimension(R.dimen.menu_expanded_layout_line_width);

            if (isProfileSettingsExpanded) {
                marginLeft += gridItemWidth + PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.menu_expanded_layout_line_width);
            }

            // New params are built from the line's current ones, with the margins and alignment
            // rules set below.
            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(expandableItemViewHolder.lineView.getLayoutParams());
            lineParams.leftMargin = (int) marginLeft;
            // Half of one legend_padding_right gap is left under the line.
            lineParams.bottomMargin = (int) PrintOSApplication.getAppContext().getResources()
                    .getDimension(R.dimen.legend_padding_right) / 2;
            // Aligning to the nested list's bottom and the parent's top stretches the line from
            // the top of the cell down to the end of the sub-item list.
            lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, expandableItemViewHolder.menuItemOptionsGridView.getId());
            lineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            expandableItemViewHolder.lineView.setLayoutParams(lineParams);
            expandableItemViewHolder.lineView.requestLayout();
        }
    }

    /**
     * Sizes the cell to gridItemWidth and sets its icon, title and click action; NOTIFICATIONS and
     * INTERCOM also get a count badge, every other item hides it. If MenuItems.from returns null,
     * the holder is left untouched.
     */
    private void setGridItemViewHolder(GridItemViewHolder gridItemHolder, int position) {
        MenuFragment.MenuItems item = MenuFragment.MenuItems.from(menuItemsToBeShown.get(position));
        if (item != null) {
            // The cell gets a new RelativeLayout.LayoutParams built from its current params, with
            // the width set to gridItemWidth.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(gridItemHolder.gridItemLayout.getLayoutParams());

            layoutParams.width = gridItemWidth;
            gridItemHolder.gridItemLayout.setLayoutParams(layoutParams);
            gridItemHolder.gridItemLayout.requestLayout();

            gridItemHolder.ivMenuItemIcon.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                    item.getIconId(), null));

            gridItemHolder.tvMenuItemTitle.setText(item.getTitleId());

            if (item == MenuFragment.MenuItems.NOTIFICATIONS) {
                // The badge text is always written, but the badge is visible only for a count
                // above zero.
                gridItemHolder.tvBadgeCount.setVisibility(numberOfNotifications <= 0 ? View.GONE : View.VISIBLE);
                gridItemHolder.tvBadgeCount.setText(String.valueOf(numberOfNotifications));
                gridItemHolder.gridItemLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "notifications clicked");
                    onNotificationsClicked();
                    disableClick(gridItemHolder.gridItemLayout);
                });
            } else if (item == MenuFragment.MenuItems.INTERCOM) {
                gridItemHolder.tvBadgeCount.setVisibility(numberOfIntercomNotifications <= 0 ? View.GONE : View.VISIBLE);
                gridItemHolder.tvBadgeCount.setText(String.valueOf(numberOfIntercomNotifications));

                gridItemHolder.gridItemLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "intercom clicked");
                    // Intercom opening is delegated to whoever handles IntercomEvent; this adapter
                    // only posts it.
                    new IntercomEvent().selfPost();
                    disableClick(gridItemHolder.gridItemLayout);
                });
            } else {
                // Every other grid item shares its click mapping with wide items through
                // setItemsLayout.
                gridItemHolder.tvBadgeCount.setVisibility(View.GONE);
                setItemsLayout(item, gridItemHolder.gridItemLayout);
            }
        }
    }

    /**
     * Debounces taps: the view is disabled at once and re-enabled 1500 ms later from a runnable
     * posted on the view, so further taps in that window are ignored.
     */
    private void disableClick(View itemViewHolder) {
        itemViewHolder.setEnabled(false);
        itemViewHolder.postDelayed(() -> itemViewHolder.setEnabled(true), 1500);
    }

    /**
     * Maps each plain grid or wide item to its action: some call a callback, others post an event
     * through selfPost, and each also logs an analytics event except DEV_TOOLS and CLICKS_REPORT.
     * An item with no branch here, including a null item, gets no new listener, so any listener
     * set earlier on that view stays.
     */
    private void setItemsLayout(MenuFragment.MenuItems item, View view) {
        if (item == MenuFragment.MenuItems.ABOUT) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "about clicked");
                // With no callbacks the action is skipped, but the analytics event and the
                // debounce still run.
                if (callbacks != null)
                    callbacks.onAboutButtonClicked();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.RATE) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "rate hp indigo clicked");
                // Posts an NPSEvent through sendNPSEvent; the rating flow itself is handled
                // elsewhere.
                sendNPSEvent();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.SHARE_APP) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "share app clicked");
                if (callbacks != null)
                    callbacks.onShareAppMenuItemClicked();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.EDIT_YOUR_SITES) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "edit sites clicked");
                new SitesEditIconClickedEvent().selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.INVITES) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "invites clicked");
                new InvitesEvent().selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.SUPPLIES) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "supplies clicked");
                new MenuSuppliesEvent().selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.SERVICE_CASES) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "service cases clicked");
                if (callbacks != null)
                    callbacks.onServiceCasesClicked();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.JOBS) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "jobs clicked");
                if (callbacks != null)
                    callbacks.onJobsClicked();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.CONSUMABLES) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "consumables clicked");
                if (callbacks != null)
                    callbacks.onConsumablesClicked();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.TECHNICAL_ISSUES) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "technical issues clicked");
                new PTDDPanelClickedEvent(null).selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.PERSONAL_ADVISOR) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "personal advisor clicked");
                if (callbacks != null)
                    callbacks.onPersonalAdvisorClicked();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.RANKING) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "ranking clicked");
                new RankingPanelClickedEvent("").selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.OEE_CALCULATOR) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "oee item clicked");
                if (callbacks != null)
                    callbacks.onOEECalculatorClicked();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.MARKETPLACE) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "marketplace clicked");
                if (callbacks != null)
                    callbacks.onMarketplaceClicked();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.ASK_A_QUESTION) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("user clicks the support menu item");
                new MenuAskAQuestionEvent().selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.DEV_TOOLS) {
            view.setOnClickListener(v -> {
                new MenuDevToolsEvent().selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.CLICKS_REPORT) {
            view.setOnClickListener(v -> {
                new ClicksReportClickedEvent().selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.ORG_SETTINGS) {
            view.setOnClickListener(v -> {
                Analytics.sendEvent("organization settings clicked");
                new OrganizationSettingsClickedEvent().selfPost();
                disableClick(view);
            });
        } else if (item == MenuFragment.MenuItems.LEARN_WITH_HP) {
            view.setOnClickListener(v -> {
                new MenuLearnWithHpEvent().selfPost();
                disableClick(view);
                Analytics.sendEvent("menu", "PrintOS learn");
            });
        }
    }

    /**
     * Sets the icon and title, then hides the right-side widgets, because a top-level wide row
     * shows only an icon and a title; those widgets are used by the nested sub-item rows.
     */
    private void setWideItemViewHolder(WideItemViewHolder wideItemHolder, int position) {
        MenuFragment.MenuItems item = MenuFragment.MenuItems.from(menuItemsToBeShown.get(position));
        if (item != null) {
            wideItemHolder.ivMenuItemIcon.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                    item.getIconId(), null));

            wideItemHolder.tvMenuItemTitle.setText(item.getTitleId());
        }

        HPUIUtils.setVisibility(false, wideItemHolder.rightLayout, wideItemHolder.menuItemSubtitle, wideItemHolder.ivCheckbox);

        // Unlike the other items, SIGN_OUT is debounced only when callbacks is present.
        if (item == MenuFragment.MenuItems.SIGN_OUT) {
            wideItemHolder.menuRectangleLayout.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "sign out clicked");
                if (callbacks != null) {
                    callbacks.onSignOutClicked();
                    disableClick(wideItemHolder.menuRectangleLayout);
                }
            });
        } else if (item == MenuFragment.MenuItems.SEARCH_KZ) {
            wideItemHolder.menuRectangleLayout.setOnClickListener(v -> {
                Analytics.sendEvent("menu", "search knowledge zone clicked");
                new MenuSearchKZEvent().selfPost();
                disableClick(wideItemHolder.menuRectangleLayout);
            });
        } else {
            // An item made wide by its position in getItemViewType keeps the same action it would
            // have as a grid cell.
            setItemsLayout(item, wideItemHolder.menuRectangleLayout);
        }
    }

    /**
     * The MenuNotificationsClickedEvent is posted before the screen-view analytics event is sent.
     */
    private void onNotificationsClicked() {
        new MenuNotificationsClickedEvent().selfPost();
        Analytics.sendEvent("view screen", "notification settings");
    }

    private void sendNPSEvent() {
        new NPSEvent().selfPost();
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the badge cell, which also restores the
     * expandable panel state from the flags.
     */
    void setNumberOfNotifications(int numberOfNotifications) {
        this.numberOfNotifications = numberOfNotifications;
        notifyDataSetChanged();
    }

    void setNumberOfIntercomNotifications(int numberOfIntercomNotifications) {
        this.numberOfIntercomNotifications = numberOfIntercomNotifications;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag only; neither this setter nor the next one notifies or rebuilds the
     * sub-lists.
     */
    public void setSuppliesItemEnabled(boolean isSuppliesItemEnabled) {
            this.isSuppliesItemEnabled = isSuppliesItemEnabled;
    }

    public void setWeeklyQuestGameEnabled(boolean isWeeklyQuestGameEnabled) {
        this.isWeeklyQuestGameEnabled = isWeeklyQuestGameEnabled;
    }

    /**
     * Actions handled by the adapter's owner; every call site in this adapter checks callbacks for
     * null before calling, so a null callback silently skips the action.
     */
    public interface MenuActionsCallback {
        void onUnitSystemClicked();

        void onAboutButtonClicked();

        void onNotificationsSettingsClicked();

        void onServiceCasesClicked();

        void onJobsClicked();

        void onConsumablesClicked();

        void onPersonalAdvisorClicked();

        void onSignOutClicked();

        void onShareAppMenuItemClicked();

        void onMyDetailsClicked();

        void onEditPersonaClicked(Bundle status);

        void onLanguagesClicked(List<? extends ZipUtils.Pair<String, String>> languageItems);

        void onOEECalculatorClicked();

        void onMarketplaceClicked();

        void onProfileImageItemClicked();

        void onWeeklyQuestControlFlagClicked();
    }

    /**
     * Common base so onCreateViewHolder can return any of the three row holders from one adapter
     * type.
     */
    class BaseMenuItemViewHolder extends RecyclerView.ViewHolder {
        BaseMenuItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife resolves the binding from the object's runtime class, so this call
            // already fills the subclass's @BindView fields; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for full-width top-level items and for every nested sub-item row, both inflated from
     * menu_wide_item_layout.
     */
    class WideItemViewHolder extends BaseMenuItemViewHolder {
        @BindView(R.id.iv_menu_item_icon)
        ImageView ivMenuItemIcon;
        @BindView(R.id.tv_menu_item_title)
        TextView tvMenuItemTitle;
        @BindView(R.id.right_layout)
        FrameLayout rightLayout;
        @BindView(R.id.menu_item_subtitle)
        TextView menuItemSubtitle;
        @BindView(R.id.iv_checkbox)
        ImageView ivCheckbox;
        @BindView(R.id.menu_rectangle_layout)
        RelativeLayout menuRectangleLayout;
        @BindView(R.id.loading_indicator)
        View loadingIndicator;

        WideItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class GridItemViewHolder extends BaseMenuItemViewHolder {
        @BindView(R.id.iv_menu_item_icon)
        ImageView ivMenuItemIcon;
        @BindView(R.id.tv_menu_item_title)
        TextView tvMenuItemTitle;
        @BindView(R.id.grid_layout)
        RelativeLayout gridItemLayout;
        @BindView(R.id.tv_badge_count)
        TextView tvBadgeCount;

        GridItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Two half-width cells side by side, Preferences on the left and Profile Settings on the
     * right, over one shared panel holding the nested list and the connector line.
     */
    class ExpandableItemViewHolder extends BaseMenuItemViewHolder {
        @BindView(R.id.grid_layout)
        RelativeLayout gridItemLayout;
        @BindView(R.id.expanded_menu_layout)
        RelativeLayout expandedMenuLayout;
        @BindView(R.id.iv_menu_item_icon)
        ImageView ivMenuItemIcon;
        @BindView(R.id.tv_menu_item_title)
        TextView tvMenuItemTitle;
        @BindView(R.id.arrow_image_view)
        ImageView arrowImageView;
        @BindView(R.id.menu_item_options_grid_view)
        RecyclerView menuItemOptionsGridView;
        @BindView(R.id.lineView)
        View lineView;
        @BindView(R.id.grid_right_layout)
        RelativeLayout gridRightItemLayout;
        @BindView(R.id.iv_menu_right_item_icon)
        ImageView ivMenuRightItemIcon;
        @BindView(R.id.tv_menu_right_item_title)
        TextView tvMenuRightItemTitle;
        @BindView(R.id.right_item_arrow_image_view)
        ImageView rightItemArrowImageView;

        ExpandableItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner, not static, so its listeners can reach the outer callbacks, preferences,
     * isLeaderboardToggleChecked and disableClick. It has one view type, and its rows reuse
     * WideItemViewHolder.
     */
    private class MenuSubItemsAdapter extends RecyclerView.Adapter<WideItemViewHolder> {
        private List<String> menuSubItemsToBeShown;

        private MenuSubItemsAdapter(List<String> menuSubItemsToBeShown) {
            this.menuSubItemsToBeShown = menuSubItemsToBeShown;
        }

        @Override
        public int getItemCount() {
            return menuSubItemsToBeShown.size();
        }

        @Override
        public WideItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new WideItemViewHolder(layoutInflater.inflate(R.layout.menu_wide_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(WideItemViewHolder holder, int position) {
            // Null when the title is unknown to MenuItems.from; the icon and title are then left
            // unchanged, and the row ends in the final else branch.
            MenuFragment.MenuItems item = MenuFragment.MenuItems.from(menuSubItemsToBeShown.get(position));

            // Each row gets menu_margin_dimens above and below, with no side margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(holder.menuRectangleLayout.getLayoutParams());
            layoutParams.setMargins(0, (int) PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.menu_margin_dimens), 0,
                    (int) PrintOSApplication.getAppContext().getResources().getDimension(R.dimen.menu_margin_dimens));
            holder.menuRectangleLayout.setLayoutParams(layoutParams);
            holder.menuRectangleLayout.requestLayout();

            if (item != null) {
                holder.ivMenuItemIcon.setImageDrawable(ResourcesCompat.getDrawable(PrintOSApplication.getAppContext().getResources(),
                        item.getIconId(), null));

                holder.tvMenuItemTitle.setText(item.getTitleId());
            }

            // Starts from hidden right-side widgets; each branch below shows only what its row
            // needs.
            HPUIUtils.setVisibility(false, holder.rightLayout, holder.menuItemSubtitle, holder.ivCheckbox);

            if (item == MenuFragment.MenuItems.MY_DETAILS) {
                holder.menuRectangleLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "my details clicked");
                    if (callbacks != null)
                        callbacks.onMyDetailsClicked();
                    disableClick(holder.menuRectangleLayout);
                });
            } else if (item == MenuFragment.MenuItems.PERSONA_POSITION) {
                // The persona row shows a spinner and locks itself while the profile data loads;
                // the row is re-enabled by whichever comes first, the 1.5 s debounce timer or
                // hideEditPersonaLoading when the request ends.
                holder.menuRectangleLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "persona settings clicked");
                    HPUIUtils.setVisibilityForViews(true, holder.rightLayout, holder.loadingIndicator);
                    holder.loadingIndicator.setVisibility(View.VISIBLE);
                    holder.menuRectangleLayout.setClickable(false);
                    holder.menuRectangleLayout.setEnabled(false);
                    disableClick(holder.menuRectangleLayout);

                    // The work is subscribed on an io thread and delivered on the main thread, so
                    // the observer below may touch views.
                    UserProfileManager.getPrePersonaObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Bundle>() {
                                // Nothing to do here; the loading state is cleared in onNext or
                                // onError.
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideEditPersonaLoading(holder.loadingIndicator, holder.menuRectangleLayout);
                                    HPLogger.logE(MenuFragment.TAG, "error in Settings : un able to edit profile persona ", e);
                                    HPUIUtils.displayToast(PrintOSApplication.getAppContext(),
                                            PrintOSApplication.getAppContext().getResources().getString(R.string.profile_persona_failed_to_edit));
                                }

                                @Override
                                public void onNext(Bundle args) {
                                    // The Bundle from the observable is forwarded as is to
                                    // onEditPersonaClicked.
                                    hideEditPersonaLoading(holder.loadingIndicator, holder.menuRectangleLayout);
                                    if (callbacks != null) {
                                        callbacks.onEditPersonaClicked(args);
                                    }
                                }
                            });
                });
            } else if (item == MenuFragment.MenuItems.NOTIFICATION_SETTINGS) {
                holder.menuRectangleLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "notifications settings clicked");
                    if (callbacks != null)
                        callbacks.onNotificationsSettingsClicked();
                    disableClick(holder.menuRectangleLayout);
                });
            } else if (item == MenuFragment.MenuItems.RANKING_LEADERBOARD_SETTINGS && preferences.isRankingLeaderboardEnabled() && preferences.hasIndigoGBU()) {

                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.menuItemSubtitle.setVisibility(View.GONE);
                // Shows the checkbox rather than the spinner before its selected state is applied
                // from isLeaderboardToggleChecked.
                showLeaderboardToggle(holder.ivCheckbox, holder.loadingIndicator);
                holder.ivCheckbox.setSelected(isLeaderboardToggleChecked);

                HPUIUtils.setVisibility(false, holder.menuItemSubtitle);
                // The checkbox's selected state decides the action: off posts
                // RankingVisibilityStateChangedEvent for another handler, on sends a disable
                // request to the server.
                holder.menuRectangleLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "ranking leaderboard settings clicked");
                    holder.loadingIndicator.setVisibility(View.VISIBLE);
                    holder.ivCheckbox.setVisibility(View.INVISIBLE);
                    disableClick(holder.menuRectangleLayout);

                    if (!holder.ivCheckbox.isSelected()) {
                        holder.ivCheckbox.setSelected(false);
                        // The enable path does no network call here, so the spinner is swapped
                        // back for the checkbox at once.
                        showLeaderboardToggle(holder.ivCheckbox, holder.loadingIndicator);
                        new RankingVisibilityStateChangedEvent().selfPost();
                    } else {
                        Analytics.sendEvent("Ranking leaderboard feature disabled");
                        // Disable request made on an io thread, with the result delivered on the
                        // main thread.
                        RankingDataManager.disableRankingLeaderboard().observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<Response<Void>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the checkbox is shown again in the selected state and
                                // an error toast is displayed.
                                showLeaderboardToggle(holder.ivCheckbox, holder.loadingIndicator);
                                toggleLeaderboard(holder.ivCheckbox, true);
                                displayErrorUpdateLeaderboardStatusMessage();
                            }

                            @Override
                            public void onNext(Response<Void> voidResponse) {
                                showLeaderboardToggle(holder.ivCheckbox, holder.loadingIndicator);
                                // A non-success HTTP response leaves the checkbox selected and
                                // shows the same error toast; only success changes the stored
                                // status.
                                if (!voidResponse.isSuccessful()) {
                                    displayErrorUpdateLeaderboardStatusMessage();
                                } else {
                                    // On success the permission status, the checkbox and the
                                    // adapter flag are all set to disabled, so later binds and
                                    // refreshes agree.
                                    PermissionsManager.getInstance().updateRankingLeaderboardStatus(RankingLeaderboardStatus.DISABLED);

                                    holder.ivCheckbox.setSelected(false);
                                    isLeaderboardToggleChecked = false;
                                }
                            }
                        });
                    }
                });
            } else if (item == MenuFragment.MenuItems.EXTERNAL_BARCODE_SCANNER) {
                // The checkbox reflects whether the stored scanning method is
                // EXTERNAL_BARCODE_SCANNER; it is read at bind time, so it changes only when the
                // row rebinds.
                boolean isExternalLibraryScannerSelected = SuppliesScanningSettings.ScanningMethod.from(PrintOSPreferences.getInstance()
                        .getSuppliesSettingsScanningMethodKey()) == SuppliesScanningSettings.ScanningMethod.EXTERNAL_BARCODE_SCANNER;

                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.menuItemSubtitle.setVisibility(View.GONE);
                holder.ivCheckbox.setVisibility(View.VISIBLE);
                holder.loadingIndicator.setVisibility(View.GONE);
                holder.ivCheckbox.setSelected(isExternalLibraryScannerSelected);

                HPUIUtils.setVisibility(false, holder.menuItemSubtitle);
                // Opens the scanning settings screen; this listener has no debounce.
                holder.menuRectangleLayout.setOnClickListener(v -> SuppliesScanningSettings.startActivity(v.getContext()));
            } else if (item == MenuFragment.MenuItems.CONTROL_WEEKLY_QUEST_GAME) {

                // Read at bind time; the log line below reports this bind-time value, not a value
                // read at the moment of the tap.
                boolean weeklyQuestGameControlFlag = PrintOSPreferences.getInstance().isWeeklyQuestGameControlFlag();

                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.menuItemSubtitle.setVisibility(View.GONE);
                holder.ivCheckbox.setVisibility(View.VISIBLE);
                holder.loadingIndicator.setVisibility(View.GONE);
                holder.ivCheckbox.setSelected(weeklyQuestGameControlFlag);

                HPUIUtils.setVisibility(false, holder.menuItemSubtitle);
                // With no callbacks the tap does nothing, and this listener has no debounce.
                holder.menuRectangleLayout.setOnClickListener(v -> {
                    if (callbacks!=null){
                        WeeklyQuestGameManager.Companion.log("user clicked on profile settings , control wq game option . flag turned on = " + weeklyQuestGameControlFlag);
                        callbacks.onWeeklyQuestControlFlagClicked();
                    }
                });

            } else if (item == MenuFragment.MenuItems.UNIT_SYSTEM) {
                // The subtitle shows the localized name of the saved unit system.
                PreferencesData.UnitSystem unitSystem = preferences.getUnitSystem();
                holder.menuItemSubtitle.setText(unitSystem.getLocalizedName(PrintOSApplication.getAppContext()));

                HPUIUtils.setVisibility(true, holder.rightLayout, holder.menuItemSubtitle);
                HPUIUtils.setVisibility(false, holder.loadingIndicator, holder.ivCheckbox);
                holder.menuRectangleLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "unit system clicked");
                    if (callbacks != null) {
                        callbacks.onUnitSystemClicked();
                    }
                    disableClick(holder.menuRectangleLayout);
                });
            } else if (item == MenuFragment.MenuItems.LANGUAGES) {

                // A one-element array lets the anonymous callback below store the current
                // language's display name.
                final String[] selectedLanguage = new String[1];
                // The display-name and key arrays are paired by index when zipped below.
                ArrayList<String> languagesDisplayName = new ArrayList<>(Arrays.asList(PrintOSApplication.getAppContext().getResources().getStringArray(R.array.language_display_name)));
                ArrayList<String> languagesKeys = new ArrayList<>(Arrays.asList(PrintOSApplication.getAppContext().getResources().getStringArray(R.array.language_key)));

                VersionsData versionsData = preferences.getVersionsData();
                List<String> supportedLanguages = null;

                // With no versions data or configuration, supportedLanguages stays null, and the
                // test below then allows every language.
                if (versionsData != null && versionsData.getConfiguration() != null) {
                    supportedLanguages = versionsData.getConfiguration().getSupportedLanguages();
                }

                final List<String> finalSupportedLanguages = supportedLanguages;
                // The callback returns true for a language when the server list is null, empty, or
                // contains its locale part, and, for the Russian key, only when PermissionsManager
                // reports Russian as supported. It also records the current language's display
                // name as it goes.
                List<? extends ZipUtils.Pair<String, String>> languageItems = ZipUtils.zip(languagesKeys, languagesDisplayName, new ZipUtils.ZipIterator<String, String>() {
                    @Override
                    public boolean each(String languageKey, String languageDisplayName) {
                        String languageLocale = StringUtils.getSubStringBeforeSeparator(languageKey, "-");
                        boolean isRussianLanguage = languageKey.equals(PrintOSApplication.getAppContext().getResources().getString(R.string.russian_language));
                        boolean isCurrLanguage = languageKey.equals(preferences.getLanguage());

                        if (isCurrLanguage) {
                            selectedLanguage[0] = languageDisplayName;
                        }

                        return (finalSupportedLanguages == null || finalSupportedLanguages.isEmpty() || finalSupportedLanguages.contains(languageLocale)) &&
                                (!isRussianLanguage || PermissionsManager.getInstance().isRussianSupported());
                    }
                });

                // If no key equals the saved language, this is null and the subtitle shows empty.
                holder.menuItemSubtitle.setText(selectedLanguage[0]);

                HPUIUtils.setVisibility(true, holder.rightLayout, holder.menuItemSubtitle);
                HPUIUtils.setVisibility(false, holder.loadingIndicator, holder.ivCheckbox);
                // The language list built at bind time is passed to onLanguagesClicked.
                holder.menuRectangleLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "languages clicked");
                    if (callbacks != null)
                        callbacks.onLanguagesClicked(languageItems);
                    disableClick(holder.menuRectangleLayout);
                });
            } else if (item == MenuFragment.MenuItems.PROFILE_IMAGE && callbacks!=null){

                holder.menuRectangleLayout.setOnClickListener(v -> {
                    Analytics.sendEvent("menu", "profile image settings clicked");
                    if (callbacks!=null)
                        callbacks.onProfileImageItemClicked();
                    disableClick(holder.menuRectangleLayout);
                });

            } else {
                // Reached by unknown titles and by rows whose extra conditions above failed; no
                // click listener is set here.
                holder.rightLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Undoes the persona loading state; INVISIBLE keeps the spinner's space in the layout.
         */
        private void hideEditPersonaLoading(View loadingIndicator, RelativeLayout menuRectangleLayout) {
            loadingIndicator.setVisibility(View.INVISIBLE);
            menuRectangleLayout.setClickable(true);
            menuRectangleLayout.setEnabled(true);
        }

        private void toggleLeaderboard(ImageView ivCheckbox, boolean isChecked) {
            ivCheckbox.setSelected(isChecked);
        }

        /**
         * Swaps the spinner for the checkbox; the spinner stays INVISIBLE, keeping its space.
         */
        private void showLeaderboardToggle(ImageView ivCheckbox, View loadingIndicator) {
            ivCheckbox.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.INVISIBLE);
        }

        private void displayErrorUpdateLeaderboardStatusMessage() {
            HPUIUtils.displayToast(PrintOSApplication.getAppContext(), PrintOSApplication.getAppContext().getString(R.string.ranking_leaderboard_failed_disable_feature));
        }

        /**
         * Only replaces the list reference without notifying; the outer adapter calls setAdapter
         * right after to rebind.
         */
        void updateList(List<String> listForSubOptions) {
            menuSubItemsToBeShown = listForSubOptions;
        }
    }
}
