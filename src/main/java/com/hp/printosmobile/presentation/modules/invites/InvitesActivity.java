/*
 * Runs the invite screen, where an organization member chooses people to invite from suggested,
 * contacts and email tabs. Each start first checks membership and then the contacts permission. A
 * grant loads the invites list through InviteUtils if needed, reads contacts on an IO thread and
 * then builds the tabbed pager. A denial or block shows an error panel whose button asks again or
 * opens app settings. A settings fragment opened from the menu is removed on back, and the toolbar
 * title is rebuilt each time. A static field counts entries across all instances.
 */
package com.hp.printosmobile.presentation.modules.invites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobile.presentation.modules.invites.InviteUtils.InviteObservable;
import com.hp.printosmobile.presentation.modules.invites.InvitesListFragment.InvitesType;
import com.hp.printosmobile.presentation.modules.invites.InvitesSettingsFragment.InviteSettingsFragmentCallback;
import com.hp.printosmobile.presentation.modules.menu.OrganizationViewModel;
import com.hp.printosmobile.presentation.modules.tooltip.InviteTooltip;
import com.hp.printosmobile.utils.HPUIUtils;
import com.hp.printosmobilelib.ui.common.HPFragment;
import com.hp.printosmobilelib.ui.utils.RuntimePermissionManager.PermissionStatus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitesActivity extends BaseActivity
		implements InviteSettingsFragmentCallback, InviteObservable {

	public static final String TAG = "InvitesActivity";
	/**
	 * Delay in milliseconds before the keyboard is hidden after a tab change.
	 */
	private static final long HIDE_DELAY = 200;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_display_title)
	TextView toolbarTitle;

	@BindView(R.id.invites_pager_container)
	View invitesPagerContainer;
	@BindView(R.id.invites_tabs)
	TabLayout invitesTabs;
	@BindView(R.id.invites_pages)
	ViewPager2 invitesPages;

	@BindView(R.id.tv_not_member_error_msg)
	TextView userNotMemberErrorMsgView;

	@BindView(R.id.loading_indicator)
	View loadingIndicator;
	@BindView(R.id.error_list_layout)
	View errorListLayout;
	@BindView(R.id.error_text_view)
	TextView errorTextView;
	@BindView(R.id.button_turn_on)
	TextView turnOnTextView;

	@BindColor(R.color.white)
	int whiteColor;

	/**
	 * Static, so it counts screen creations across every instance for the life of the process, not
	 * per activity.
	 */
	private static int numberOfEntries = 0;
	/**
	 * Set only when the invites list must be fetched before contacts; updateInviteObserver clears
	 * it, so only the first notification after that fetch reads contacts.
	 */
	private boolean reloadData = false;

	InviteTooltip tooltip;

	/**
	 * subFragment is any sub screen on show and drives the toolbar title and menu;
	 * settingsFragment is set only while settings are open and decides how back is handled.
	 */
	HPFragment subFragment;
	HPFragment settingsFragment;

	Subscription contactSubscription;

	private TabLayoutMediator tabLayoutMediator;
	private TabLayout.OnTabSelectedListener tabSelectedListener;

	/**
	 * Routes contacts permission results to the handlers below; other request codes reach only the
	 * base class.
	 */
	private static final int READ_CONTACTS_PERMISSION_REQUEST_CODE = 1001;
	public static final String[] contactsPermission = {
			"android.permission.READ_CONTACTS"};

	public static void startInvitesActivity(Context context) {
		Intent intent = new Intent(context, InvitesActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_invites;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpToolbar();
		LogUserEnterScreen();
		// The count rises on every onCreate, including re-creation after a configuration change.
		InvitesActivity.setNumberOfEntries(getNumberOfEntries() + 1);
	}

	private void LogUserEnterScreen() {
		Analytics.sendEvent("printos invite screen shown");
	}

	@Override
	protected void onPermissionGranted(String[] permissions, int requestCode) {
		super.onPermissionGranted(permissions, requestCode);
		if (requestCode == READ_CONTACTS_PERMISSION_REQUEST_CODE) {
			onContactsPermissionGranted();
		}
	}

	@Override
	protected void onPermissionDenied(String[] permissions, int requestCode) {
		super.onPermissionDenied(permissions, requestCode);
		if (requestCode == READ_CONTACTS_PERMISSION_REQUEST_CODE) {
			onContactsPermissionDenied();
		}
	}

	@Override
	protected void onPermissionBlocked(String[] permissions, int requestCode) {
		super.onPermissionBlocked(permissions, requestCode);
		if (requestCode == READ_CONTACTS_PERMISSION_REQUEST_CODE) {
			onContactsPermissionBlocked();
		}
	}

	/**
	 * Used when the permission is reported as blocked: the button opens the application settings
	 * instead of asking again.
	 */
	private void onContactsPermissionBlocked() {
		setInvitesPagerContainerVisibility(false);
		setLoadingContainerVisibility(false);
		setNotInOrgErrorMsgVisibility(false);
		setPermissionErrorViewVisibility(true);
		turnOnTextView.setText(R.string.turn_on_permission_by_settings);
		turnOnTextView.setOnClickListener(v -> moveToApplicationSettings());
	}

	/**
	 * The button repeats the permission request, whose result comes back through the overrides
	 * above. The pager is still rebuilt from whatever contact lists InviteUtils already holds,
	 * plus the email page.
	 */
	private void onContactsPermissionDenied() {
		setInvitesPagerContainerVisibility(false);
		setLoadingContainerVisibility(false);
		setNotInOrgErrorMsgVisibility(false);
		setPermissionErrorViewVisibility(true);
		turnOnTextView.setText(R.string.turn_on_required_permission);
		turnOnTextView.setOnClickListener(
				v -> checkRequestPermission(READ_CONTACTS_PERMISSION_REQUEST_CODE,
						contactsPermission));
		setupViewPager();

	}

	private void onContactsPermissionGranted() {
		setInvitesPagerContainerVisibility(true);
		setLoadingContainerVisibility(false);
		setNotInOrgErrorMsgVisibility(false);
		setPermissionErrorViewVisibility(false);
		// With no invites data yet, this registers as observer and fetches it, and contacts are
		// read in updateInviteObserver when it arrives; otherwise contacts are read at once.
		if (InviteUtils.getInvitesViewModel() == null) {
			reloadData = true;
			InviteUtils.addObserver(this);
			InviteUtils.retrieveInvitesList();
		} else {
			getContacts();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on each start, so coming back from app settings checks the permission again;
		// non-members only see the message and are never asked.
		if (!PrintOSPreferences.getInstance()
				.isCurrentUserMemberInOrganization()) {
			setNotInOrgErrorMsgVisibility(true);
			setInvitesPagerContainerVisibility(false);
			setLoadingContainerVisibility(false);
		} else {
			// For any status other than GRANTED or BLOCKED, nothing on screen changes here.
			PermissionStatus permissionStatus =
					checkRequestPermission(READ_CONTACTS_PERMISSION_REQUEST_CODE,
							contactsPermission);
			if (permissionStatus == PermissionStatus.GRANTED) {
				onContactsPermissionGranted();
			}
			if (permissionStatus == PermissionStatus.BLOCKED) {
				onContactsPermissionBlocked();
			}
		}
	}

	private void setPermissionErrorViewVisibility(boolean isVisible) {
		HPUIUtils.setVisibility(isVisible, errorListLayout);
		HPUIUtils.setVisibility(!isVisible, invitesPages);
	}

	void setLoadingContainerVisibility(boolean isVisible) {
		HPUIUtils.setVisibility(isVisible, loadingIndicator);
	}

	void setInvitesPagerContainerVisibility(boolean isVisible) {
		HPUIUtils.setVisibility(isVisible, invitesPagerContainer);
	}

	/**
	 * The permission error panel is also set to the opposite visibility, so a caller hiding this
	 * message must set the panel afterwards, as each permission handler does.
	 */
	private void setNotInOrgErrorMsgVisibility(boolean isVisible) {
		HPUIUtils.setVisibility(isVisible, userNotMemberErrorMsgView);
		userNotMemberErrorMsgView.setText(R.string.invites_message_user_not_member_in_org);
		HPUIUtils.setVisibility(!isVisible, errorListLayout);
	}

	private void setUpToolbar() {
		toolbarTitle.setText(getToolbarTitle());
		setupToolbar(toolbar, ResourcesCompat.getDrawable(getResources(), R.drawable.back_button, null));
		invalidateOptionsMenu();
	}

	/**
	 * Uses the sub screen's own name and extra argument when it asks for them; otherwise it uses
	 * the invites title formatted with the organization name, which may be empty.
	 */
	private String getToolbarTitle() {
		if (subFragment != null && subFragment.isFragmentNameToBeDisplayed()) {
			return getString(subFragment.getToolbarDisplayName(), subFragment.getToolbarDisplayNameExtra());
		} else {
			return getString(R.string.invites_fragment_name, getOrganizationName());
		}
	}

	/**
	 * Returns an empty string, never null, when no organization is selected or the organization
	 * has no name.
	 */
	public String getOrganizationName() {
		String organizationName = "";
		OrganizationViewModel organizationViewModel =
				PrintOSPreferences.getInstance()
						.getSelectedOrganization();
		if (organizationViewModel != null) {
			organizationName = organizationViewModel.getOrganizationName();
			if (organizationName == null) {
				organizationName = "";
			}
		}
		return organizationName;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Settings and info items appear only on the main screen for members, and the info item
		// only when the user qualifies for invite coins. setUpToolbar's invalidateOptionsMenu
		// re-runs this whenever subFragment changes.
		if (subFragment == null && PrintOSPreferences.getInstance()
				.isCurrentUserMemberInOrganization()) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.settings_info_menu, menu);
			menu.findItem(R.id.menu_info_tooltip).setVisible(
					InviteUtils.isEligibleToInviteAndCollectCoins());
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.menu_settings) {
			hideSoftKeyboard();
			onSettingsClicked();
			return true;
		}
		if (itemId == R.id.menu_info_tooltip) {
			// The view is looked up by using the menu item id as a view id; if none is found,
			// onTooltipClicked does nothing.
			onTooltipClicked(this.findViewById(item.getItemId()));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void onTooltipClicked(View anchor) {
		if (anchor == null) {
			return;
		}

		Context appContext = PrintOSApplication.getAppContext();

		if (tooltip == null) {
			tooltip = new InviteTooltip(appContext);
		}
		tooltip.updateView(appContext.getString(R.string.invites_disclaimer_text,
				PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).getBeatCoinsPerInvite()));

		WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		final int width = size.x;
		int screenLocation[] = new int[2];
		anchor.getLocationOnScreen(screenLocation);
		int halfAnchorWidth = anchor.getWidth() / 2;
		// Distance from the screen's right edge to the anchor's centre. For example, a 1080 px
		// screen with a 96 px icon at x 960 gives 1080 - 960 - 48 = 72.
		int right = width - screenLocation[0] - halfAnchorWidth;
		tooltip.showToolTipFullWidth(anchor, HPUIUtils.dpToPx(appContext, 15), HPUIUtils.dpToPx(appContext, 25), right);
		Analytics.sendEvent("printos invite open tooltip");
	}

	private void onSettingsClicked() {
		// Both fields point at the same new fragment, which replaces the content of main_layout.
		// Because subFragment is now set, the toolbar title comes from it and the menu loses its
		// settings items.
		subFragment = settingsFragment = InvitesSettingsFragment.newInstance(this);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.main_layout, subFragment);
		transaction.commit();
		setUpToolbar();
		Analytics.sendEvent("view screen", "invites settings");
	}

	@Override
	public void updateInviteObserver() {
		if (reloadData) {
			reloadData = false;
			getContacts();
		}
	}

	private void setupViewPager() {
		// Tabs stay hidden unless there is more than one page to choose from.
		loadingIndicator.setVisibility(View.GONE);
		invitesTabs.setVisibility(View.GONE);
		List<InvitesType> invitesTypeList = new ArrayList<>();
		// adding suggested tab if has data
		if (InviteUtils.getContacts(InvitesType.SUGGESTED) != null)
			invitesTypeList.add(InvitesType.SUGGESTED);
		// adding contacts tab if has data
		if (InviteUtils.getContacts(InvitesType.CONTACTS) != null)
			invitesTypeList.add(InvitesType.CONTACTS);
		// adding Email tab at any case
		invitesTypeList.add(InvitesType.EMAIL);
		// Example: only the email page gives size 1, so the strip stays hidden; contacts plus
		// email gives 2, so it shows.
		HPUIUtils.setVisibility(invitesTypeList.size() > 1, invitesTabs);

		// An existing adapter is updated in place. The offscreen limit and disabled swiping are
		// set only when the adapter is first made, so the limit keeps the first page count.
		RecyclerView.Adapter<?> pagerAdapter = invitesPages.getAdapter();
		if (pagerAdapter instanceof InvitesPagerAdapter) {
			((InvitesPagerAdapter) pagerAdapter).updateItems(invitesTypeList);
		} else {
			invitesPages.setAdapter(new InvitesPagerAdapter(this, invitesTypeList));
			invitesPages.setOffscreenPageLimit(invitesTypeList.size());
			invitesPages.setUserInputEnabled(false);
		}

		// The old listener and mediator are dropped before new ones are made, since each reads
		// positions from an earlier list; otherwise callbacks would stack up.
		if (tabSelectedListener != null) {
			invitesTabs.removeOnTabSelectedListener(tabSelectedListener);
		}
		if (tabLayoutMediator != null) {
			tabLayoutMediator.detach();
		}
		tabLayoutMediator = new TabLayoutMediator(invitesTabs, invitesPages,
				(tab, position) -> {
					final InvitesType invitesType = invitesTypeList.get(position);
					tab.setCustomView(R.layout.invites_custom_tab);
					int iconDrawable = getInviteTabIcon(invitesType, false);
					String title = getInviteTabText(invitesType);
					if (tab.getCustomView() != null) {
						((ImageView) tab.getCustomView().findViewById(R.id.tab_icon)).setImageResource(iconDrawable);
						((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setText(title);
					}
				});
		tabLayoutMediator.attach();
		tabSelectedListener = getTabSelectedListener(invitesTypeList);
		invitesTabs.addOnTabSelectedListener(tabSelectedListener);
		TabLayout.Tab defaultTab = invitesTabs.getTabAt(0);
		// The first tab is selected later on the UI thread; whether it is newly selected or
		// already selected, the listener styles it through onTabSelected or onTabReselected.
		invitesTabs.post(() -> invitesTabs.selectTab(defaultTab));
	}

	private String getInviteTabText(InvitesType invitesType) {
		String title = null;
		switch (invitesType) {
			case EMAIL:
				title = getString(R.string.invites_fragment_email_tab);
				break;
			case CONTACTS:
				title = getString(R.string.invites_fragment_all_tab);
				break;
			case SUGGESTED:
				title = getString(R.string.invites_fragment_suggested_tab);
				break;
		}
		return title;
	}

	/**
	 * Returns 0, not a drawable id, for any type without a case here.
	 */
	private int getInviteTabIcon(InvitesType invitesType, boolean selected) {
		int iconDrawable = 0;
		switch (invitesType) {
			case EMAIL:
				iconDrawable = selected ?
						R.drawable.email_selected :
						R.drawable.email;
				break;
			case CONTACTS:
				iconDrawable = selected ?
						R.drawable.contacts_selected :
						R.drawable.contacts;
				break;
			case SUGGESTED:
				iconDrawable = selected ?
						R.drawable.suggested_selected :
						R.drawable.suggested;
				break;
		}
		return iconDrawable;
	}

	private TabLayout.OnTabSelectedListener getTabSelectedListener(
			List<InvitesType> invitesTypeList) {
		return new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				hideSoftKeyboardWithDelay();
				int position = tab.getPosition();
				final InvitesType invitesType = invitesTypeList.get(position);

				int iconDrawable = getInviteTabIcon(invitesType, true);
				String title = getInviteTabText(invitesType);
				if (tab.getCustomView() != null) {
					((ImageView) tab.getCustomView().findViewById(R.id.tab_icon)).setImageResource(
							iconDrawable);
					((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setText(title);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				hideSoftKeyboardWithDelay();
				int position = tab.getPosition();
				final InvitesType invitesType = invitesTypeList.get(position);

				int iconDrawable = getInviteTabIcon(invitesType, false);
				String title = getInviteTabText(invitesType);
				if (tab.getCustomView() != null) {
					((ImageView) tab.getCustomView().findViewById(R.id.tab_icon)).setImageResource(
							iconDrawable);
					((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setText(title);
				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				onTabSelected(tab);
				hideSoftKeyboardWithDelay();
			}
		};
	}

	private void hideSoftKeyboard() {
		View view = this.findViewById(android.R.id.content).getRootView();
		IBinder windowToken = view.getWindowToken();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(windowToken, 0);
	}

	private void hideSoftKeyboardWithDelay() {
		new Handler().postDelayed(this::hideSoftKeyboard, HIDE_DELAY);
	}

	@Override
	public void onInviteSubFragmentOpened(HPFragment subFragment) {
		this.subFragment = subFragment;
	}

	@Override
	public void onBackPressed() {
		hideSoftKeyboard();
		// While settings are open, back goes to the settings fragment first. Only if that fragment
		// does not consume it is the fragment removed and the main title and menu restored.
		if (settingsFragment != null) {
			if (!settingsFragment.onBackPressed()) {
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.remove(settingsFragment);
				transaction.commit();
				settingsFragment = null;
				subFragment = null;
				setUpToolbar();
			}
		} else if (InviteUtils.getInviteActionSheet() != null) {
			InviteUtils.getInviteActionSheet().dismiss();
			super.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	public static int getNumberOfEntries() {
		return numberOfEntries;
	}

	public static void setNumberOfEntries(int numberOfEntries) {
		InvitesActivity.numberOfEntries = numberOfEntries;
	}

	/**
	 * retrieveContacts runs on an IO thread and the pager is rebuilt on the main thread on success
	 * or failure, so the email page appears even when reading contacts throws.
	 */
	private void getContacts() {
		clearContactSubscription();
		contactSubscription =
				Observable.just(true)
						.map(s -> {
							InviteUtils.retrieveContacts(InvitesActivity.this);
							return true;
						})
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
						.subscribe(new Subscriber<Boolean>() {
							@Override
							public void onCompleted() {
							}

							@Override
							public void onError(Throwable e) {
								setupViewPager();
							}

							@Override
							public void onNext(Boolean aBoolean) {
								setupViewPager();
							}
						});
	}

	private void clearContactSubscription() {
		if (contactSubscription != null && !contactSubscription.isUnsubscribed()) {
			contactSubscription.unsubscribe();
			contactSubscription = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling here keeps a late contacts result from rebuilding views after the activity is
		// gone.
		clearContactSubscription();
		super.onDestroy();
	}

	/**
	 * Each page is an InvitesListFragment for the type at that position. The adapter owns its
	 * list, and updateItems replaces the contents and redraws every page.
	 */
	private static class InvitesPagerAdapter extends FragmentStateAdapter {

		private final List<InvitesType> invitesTypeList;

		InvitesPagerAdapter(
				FragmentActivity fragmentActivity,
				List<InvitesType> invitesTypeList) {
			super(fragmentActivity);
			this.invitesTypeList = invitesTypeList;
		}

		@Override
		public Fragment createFragment(int position) {
			return InvitesListFragment.newInstance(invitesTypeList.get(position));
		}

		@Override
		public int getItemCount() {
			return invitesTypeList.size();
		}

		/**
		 * Copies the incoming list into the held one; passing the held list itself would clear it
		 * first and leave it empty.
		 */
		public void updateItems(List<InvitesType > list) {
			invitesTypeList.clear();
			invitesTypeList.addAll(list);
			notifyDataSetChanged();
		}
	}
}
