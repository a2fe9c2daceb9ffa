/*
 * Shows a user's support cases in two tabs, open and closed, inside a ViewPager2 where each page
 * is a SupportCasesListFragment for one status. onCreate builds the shared view model from the
 * intent extras, inflates the layout and then observes the view model's LiveData. A loading flag
 * swaps the spinner with the refresh button, and each new cases model makes the pager adapter
 * notify a change so the tab titles and counts are rebuilt. The toolbar add button checks
 * permission, then the selected site, then the user's profile through an Rx fetch before case
 * creation starts for a result. The activity is registered as a site-creation observer from
 * onStart until onDestroy and finishes itself when site creation succeeds.
 */
package com.hp.printosmobile.presentation.modules.supportcases

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.SupportCasesListActivityBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.BusinessUnitManager
import com.hp.printosmobile.presentation.PermissionsManager
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils
import com.hp.printosmobile.presentation.modules.createsite.SiteListingActivity
import com.hp.printosmobile.presentation.modules.home.HomeDataManager
import com.hp.printosmobile.presentation.modules.settings.UserProfileManager
import com.hp.printosmobile.presentation.modules.supportcases.casecreation.CaseCreationDeviceListActivity
import com.hp.printosmobile.presentation.modules.supportcases.events.HistoricalCasesNavEvent
import com.hp.printosmobile.presentation.modules.supportcases.historiccases.HistoricalSupportCasesActivity
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.communications.remote.models.UserData
import com.hp.printosmobilelib.core.logging.HPLogger
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SupportCasesListActivity : BaseActivity(), SiteCreationObservableUtils.SiteCreationObserver {
    private lateinit var binding: SupportCasesListActivityBinding
    /**
     * Read lazily from the intent extras; the safe cast yields null when the extra is absent or is
     * not a SupportCasesViewModel.
     */
    private val initialUiModel: SupportCasesViewModel? by lazy { intent.extras?.getSerializable(MODEL_ARG) as? SupportCasesViewModel }
    /**
     * Chooses the tab shown first; a null value or a status missing from the tab list falls back
     * to the first tab.
     */
    private val status: SupportCasesViewModel.SupportCaseStatus? by lazy { intent.extras?.getSerializable(FOCUS_STATUS_ARG) as? SupportCasesViewModel.SupportCaseStatus }
    /**
     * Scopes case fetching and historical navigation to one device; null when the activity was
     * started without a device id.
     */
    private val deviceID: String? by lazy { intent.extras?.getString(DEVICE_ID) }

    private var uiModel: SupportCasesViewModel? = null
    private lateinit var viewModel: SupportCasesMVVMViewModel

    /**
     * setUpViewModel must run before setupUi, because the tab titles read viewModel's LiveData
     * while the tab mediator attaches. observeViewModel comes last because showLoading uses the
     * inflated binding.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModel()
        setupUi()
        observeViewModel()
        Analytics.sendEvent("view screen", "Support Cases List")
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeObserver in onDestroy, so site-creation callbacks reach this activity
        // only while it is alive.
        SiteCreationObservableUtils.addObserver(this)
    }

    override fun onDestroy() {
        SiteCreationObservableUtils.removeObserver(this)
        super.onDestroy()
    }

    private fun setUpViewModel() {
        uiModel = initialUiModel
        val viewModelFactory = PrintOSApplication.getViewModelFactory()
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change; init receives the model passed in the intent.
        viewModel = ViewModelProvider(this, viewModelFactory)[SupportCasesMVVMViewModel::class.java]
        viewModel.init(initialUiModel)
    }

    private fun setupUi() {
        binding = SupportCasesListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        // Starts with the loading view hidden and the refresh button shown, until the view model
        // reports loading.
        showLoading(false)

        // The order of this list fixes the tab positions: position 0 is OTHER (labelled open) and
        // position 1 is CLOSED.
        val tabStatuses: List<SupportCasesViewModel.SupportCaseStatus> = listOf(
            SupportCasesViewModel.SupportCaseStatus.OTHER,
            SupportCasesViewModel.SupportCaseStatus.CLOSED
        )

        binding.casesPager.adapter = CasesPagerAdapter(this, tabStatuses)
        // Swiping is turned off, so pages change only when a tab is tapped.
        binding.casesPager.isUserInputEnabled = false

        // For example, a CLOSED focus status gives index 1, while a null status gives indexOf -1,
        // which is replaced by 0.
        val startIndex = tabStatuses.indexOf(status).takeIf { it != -1 } ?: 0
        binding.casesPager.setCurrentItem(startIndex, false)

        // This callback configures each tab when the mediator attaches and again whenever the
        // adapter reports a data change, so tab titles pick up new case counts.
        TabLayoutMediator(binding.casesStateTabs, binding.casesPager) { tab, position ->
            tab.setCustomView(R.layout.support_case_tab)
            tab.customView?.let {
                val tabTextView = it.findViewById<TextView>(R.id.tab_text_view)
                val tabTitle: String = getTabTitle(tabStatuses[position]).uppercase()
                tabTextView.text = tabTitle
                tabTextView.setTextColor(ContextCompat.getColor(this@SupportCasesListActivity, R.color.c62_light))
            }
        }.attach()

        // The selection listener is added only after this line, so this first selection sends no
        // analytics event.
        binding.casesStateTabs.getTabAt(startIndex)?.select()

        binding.casesStateTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Converts the tab position back to its status through the same list the adapter
                // uses.
                val selectedTabStatus = tabStatuses[tab.position]

                tab.customView?.let {
                    val tabTextView = it.findViewById<TextView>(R.id.tab_text_view)
                    tabTextView.setTextColor(ContextCompat.getColor(this@SupportCasesListActivity, R.color.w_color))
                }

                // OTHER is reported to analytics as "Open"; every other status is reported as
                // "Closed".
                val tabName = if (selectedTabStatus == SupportCasesViewModel.SupportCaseStatus.OTHER) {
                    "Open"
                } else {
                    "Closed"
                }
                Analytics.sendEvent("Support cases tab selected", tabName)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    val tabTextView = it.findViewById<TextView>(R.id.tab_text_view)
                    tabTextView.setTextColor(ContextCompat.getColor(this@SupportCasesListActivity, R.color.c62_light))
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
    /**
     * Creates one fragment per status in list order. FragmentStateAdapter may destroy and recreate
     * these fragments as pages leave and enter view.
     */
    class CasesPagerAdapter(activity: FragmentActivity, private val supportCasesEnumList: List<SupportCasesViewModel.SupportCaseStatus>) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = supportCasesEnumList.size
        override fun createFragment(position: Int): Fragment = SupportCasesListFragment.getInstance(supportCasesEnumList[position])
    }
    private fun setUpToolbar() {
        super.setupToolbar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbarDisplayTitle.setText(R.string.support_cases_list_activity_title)
        binding.toolbarLayout.dataRefreshButton.setOnClickListener {
            getData()
        }
        // The preference only controls whether the button is visible; the permission check happens
        // later in onCreateCaseClicked.
        if (PrintOSPreferences.getInstance().isCaseCreationEnabled) {
            binding.toolbarLayout.addButton.visibility = View.VISIBLE
            binding.toolbarLayout.addButton.setOnClickListener {
                // The click goes through HPUIUtils.debounce before starting the create-case flow.
                HPUIUtils.debounce(binding.toolbarLayout.addButton) { onCreateCaseClicked() }
            }
        } else {
            binding.toolbarLayout.addButton.visibility = View.GONE
        }
    }

    /**
     * Counts come from the latest cases model and default to 0 before any data arrives. For
     * example, CLOSED with numberOfClosedCases = 3 formats the recently-closed title string with
     * the localized value of 3.
     */
    private fun getTabTitle(supportCaseStatus: SupportCasesViewModel.SupportCaseStatus) : String {
        return if (supportCaseStatus == SupportCasesViewModel.SupportCaseStatus.CLOSED) {
            getString(R.string.support_cases_recently_closed_tab_title, HPLocaleUtils.getLocalizedValue(viewModel.casesUiModelMutableLiveData.value?.numberOfClosedCases ?: 0))
        } else {
            getString(R.string.support_cases_open_tab_title, HPLocaleUtils.getLocalizedValue(viewModel.casesUiModelMutableLiveData.value?.numberOfOpenCases ?: 0))
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this@SupportCasesListActivity) { isLoading ->
            showLoading(isLoading == true)
        }
        // The value itself is not read here; notifyDataSetChanged makes the tab mediator rebuild
        // the tabs with the new counts and makes the pager refresh its pages.
        viewModel.casesUiModelMutableLiveData.observe(this@SupportCasesListActivity) { casesUiModel ->
            binding.casesPager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The loading view and the refresh button are never visible together.
     */
    private fun showLoading(isLoading: Boolean) {
        HPUIUtils.setVisibility(isLoading, binding.loadingView)
        HPUIUtils.setVisibility(!isLoading, binding.toolbarLayout.dataRefreshButton)
    }

    /**
     * Used while user data or the profile edit URL is being fetched; it also disables the refresh
     * button so no fetch starts meanwhile.
     */
    private fun showBlockingLoading(blockingLoadingShow: Boolean) {
        HPUIUtils.setVisibility(blockingLoadingShow, binding.blockingLoadingIndicator)
        binding.toolbarLayout.dataRefreshButton.isEnabled = !blockingLoadingShow
    }

    private fun getData() {
        // deviceID may be null, which is passed to fetchCases unchanged.
        viewModel.fetchCases(deviceID)
    }

    /**
     * Case creation passes three gates in order: case-creation permission, then a site that is not
     * the default (unassigned) site, then a complete user profile checked in onUserRetrieved.
     */
    private fun onCreateCaseClicked() {
        if (!PermissionsManager.getInstance().isCaseCreationEnabled) {
            onCreateCaseClickedNoPermission()
            return
        }

        // When any link in this chain is null, the comparison with true is false, so the flow
        // continues to fetchUserData.
        val isUnassignedSite = BusinessUnitManager.getInstance().getBusinessUnitViewModel()?.filterModel?.selectedSite?.isDefaultSite == true
        if (isUnassignedSite) {
            onCreateCaseClickedUnassignedSite()
            return
        }
        fetchUserData()
    }

    private fun onCreateCaseClickedNoPermission() {
        HPDialog.Builder.create()
            .setBody(getString(R.string.create_case_no_permission_msg))
            .setPositiveButton(getString(R.string.dialog_got_it), null)
            .build()
            .show(supportFragmentManager)
    }

    private fun onCreateCaseClickedUnassignedSite() {
        // With no devices, or without permission to edit sites, the user only sees an explanation;
        // otherwise the dialog offers to open SiteListingActivity.
        val deviceViewModels = SiteCreationObservableUtils.getDeviceViewModels()
        if (deviceViewModels.isNullOrEmpty() || !SiteCreationObservableUtils.isEditSiteEnabled()) {
            HPDialog.Builder.create()
                .setBody(getString(R.string.create_case_cannot_select_device_unassigned_no_edit_permission))
                .setPositiveButton(getString(R.string.dialog_got_it), null)
                .build().show(supportFragmentManager)
        } else {
            HPDialog.Builder.create()
                .setBody(getString(R.string.create_case_cannot_select_device_unassigned_with_edit_permission))
                .setPositiveButton(
                    getString(R.string.create_case_edit_site)
                ) { startActivity(Intent(this, SiteListingActivity::class.java)) }
                .setNegativeButton(getString(R.string.dialog_cancel), null).build()
                .show(supportFragmentManager)
        }
    }

    private fun fetchUserData() {
        showBlockingLoading(true)
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // where the UI is updated. The blocking loader is cleared in both onNext and onError.
        HomeDataManager.getUserData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<UserData.User>() {
                // Nothing to do on completion, because onNext or onError has already cleared the
                // loader.
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    HPLogger.d(TAG, "Error fetching user data $e")
                    showBlockingLoading(false)
                    // Errors that are not an APIException are wrapped as an UNEXPECTED
                    // APIException, so getSimpleErrorMsg always gets an APIException.
                    HPUIUtils.displayToast(this@SupportCasesListActivity, HPLocaleUtils.getSimpleErrorMsg(this@SupportCasesListActivity, if (e is APIException) e else APIException.create(APIException.Kind.UNEXPECTED)))
                }
                override fun onNext(user: UserData.User?) {
                    showBlockingLoading(false)
                    onUserRetrieved(user)
                }
            })
    }

    private fun onUserRetrieved(user: UserData.User?) {
        // A null user, or any one of the four address fields or the primary phone being null or
        // empty, leads to the edit-profile dialog instead of case creation.
        if (user?.address?.addressLine1.isNullOrEmpty() ||
            user?.address?.region.isNullOrEmpty() ||
            user?.address?.locality.isNullOrEmpty() ||
            user?.address?.country.isNullOrEmpty() ||
            user?.primaryPhone.isNullOrEmpty()) {
            val spannableBodyStringFormatter = SpannableStringUtils(getString(R.string.create_case_we_need_more_info_msg))
            // Styles the tagged substrings of the message in bold, at 18sp, in black.
            spannableBodyStringFormatter.setSpannableForSubstringsUsingTags(this, TypefaceManager.HPTypeface.HP_BOLD, R.dimen.font18sp, R.color.hp_black, false)
            HPDialog.Builder.create()
                .setTitle(getString(R.string.create_case_we_need_more_info))
                .setBody(spannableBodyStringFormatter.spannableString)
                .setPositiveButton(getString(R.string.create_case_edit_profile)) { onOpenProfileForEdit() }
                .setNegativeButton(getString(R.string.dialog_cancel), null).build()
                .show(supportFragmentManager)
        } else {
            // Started for a result; a RESULT_OK reply with this request code refreshes the case
            // list in onActivityResult.
            CaseCreationDeviceListActivity.startCaseCreationDeviceListActivity(this, CASE_CREATION_REQUEST_CODE)
        }
    }

    private fun onOpenProfileForEdit() {
        showBlockingLoading(true)
        // The edit URL arrives through a callback; both outcomes clear the blocking loader first.
        UserProfileManager.getInstance().getEditMyDetailsUrl(object : UserProfileManager.FetchHPIDEditMyDetailsUrlCallback {
            override fun onSuccess(hpidEditDetailsUrl: String) {
                HPLogger.d(TAG, "Success getting edit my details url")
                showBlockingLoading(false)
                // The URL is opened through the application context, not this activity.
                AppUtils.startApplication(PrintOSApplication.getAppContext(), Uri.parse(hpidEditDetailsUrl))
            }

            override fun onFailure() {
                HPLogger.d(TAG, "failed to get edit my details url")
                showBlockingLoading(false)
                HPUIUtils.displayToast(PrintOSApplication.getAppContext(), getString(R.string.failed_to_edit_my_details))
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from case creation triggers a refresh; other codes and results
        // are ignored here.
        if (requestCode == CASE_CREATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getData()
        }
    }

    override fun onSiteCreationSuccess() {
        // Skips finish when the activity is already finishing.
        if (!this.isFinishing) {
            this.finish()
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread in posting order. The event's contents are
     * not used; only the stored deviceID is passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun navigateToHistoricalCases(event: HistoricalCasesNavEvent) {
        HistoricalSupportCasesActivity.navToHistoricalSupportCases(this, deviceID)
    }

    override fun isBackwardCompatible() = true
    override fun getLayoutResource() = R.layout.support_cases_list_activity
    /**
     * The remaining site-creation callbacks need no response from this screen and are left empty.
     */
    override fun updateSiteCreationObserver() {}
    override fun onSiteCreationFailWhileAttachingDevices() {}
    override fun onSiteCreationFailWhileCreatingSite() {}

    companion object {
        /**
         * Extra keys shared by the launcher below and the lazy readers at the top of the class.
         */
        private const val MODEL_ARG = "model_org"
        private const val FOCUS_STATUS_ARG = "focus_status"
        private const val DEVICE_ID = "device_id"
        /**
         * Must match the code checked in onActivityResult so that a finished case creation
         * triggers a refresh.
         */
        private const val CASE_CREATION_REQUEST_CODE = 1001
        val TAG: String = SupportCasesListActivity::class.java.name

        @JvmStatic
        fun startSupportCasesListActivity(context: Context, viewModel: SupportCasesViewModel?, status: SupportCasesViewModel.SupportCaseStatus?) {
            startSupportCasesListActivity(context, viewModel, status, null)
        }

        @JvmStatic
        fun startSupportCasesListActivity(context: Context, viewModel: SupportCasesViewModel?, status: SupportCasesViewModel.SupportCaseStatus?, deviceId: String?) {
            // The model and deviceId are added only when non-null. The status is always put, even
            // as null, and then reads back as null, which selects the first tab.
            Bundle().apply {
                viewModel?.let {
                    putSerializable(MODEL_ARG, it)
                }
                putSerializable(FOCUS_STATUS_ARG, status)
                deviceId?.let { putString(DEVICE_ID, it) }
                val intent = Intent(context, SupportCasesListActivity::class.java).putExtras(this)
                context.startActivity(intent)
            }
        }
    }
}
