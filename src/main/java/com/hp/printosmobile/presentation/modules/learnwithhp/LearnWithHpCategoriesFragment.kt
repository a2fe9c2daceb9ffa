/*
 * Drives the learning home screen: a tab for each learning device, a two-column grid of categories
 * for the selected device, an in-progress course card, and loading, empty and error states. State
 * comes from LearnWithHpViewModel LiveData, which observeViewModel binds to views; tab selection,
 * category taps and retry call back into the view model or navigate through the NavController.
 * While the device tabs are rebuilt, the tab listener is detached and only reattached after a
 * posted selection, so adding tabs does not report a selection to the view model. A
 * NoRegionFoundException turns the error panel into an edit-profile prompt and opens a region
 * pop-up; the chosen region arrives as an event, is saved to preferences and triggers a refetch.
 * The content-updated receiver runs only between onResume and onPause.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.FragmentLearnWithHpCategoriesBinding
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnLearningRegionSelected
import com.hp.printosmobile.presentation.modules.learnwithhp.events.ReturnToLearnHomeEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnImageLoader
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnWithHpRepository
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.ContentNavUtils
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearnWithHpViewModel
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearningJourney
import com.hp.printosmobile.presentation.modules.settings.UserProfileManager
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesListActivity
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler
import com.hp.printosmobilelib.core.logging.HPLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home screen of the learning module; it also listens to its own device tabs so that a tab
 * position can be passed straight to the view model as a device index.
 */
class LearnWithHpCategoriesFragment : LearnWithHpBaseFragment(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: FragmentLearnWithHpCategoriesBinding
    /**
     * The view model is scoped to this fragment, so its LiveData and selected device last across
     * view recreation but not beyond the fragment.
     */
    private val viewModel: LearnWithHpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null saved state means a fresh creation, so the screen-view event is sent once and not
        // again when the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            Analytics.sendEvent("view screen", "PrintOS Learn home")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLearnWithHpCategoriesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition waits until the view's first pre-draw, so it runs against laid-out
        // views rather than an empty layout.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }

        setupUi()
        observeViewModel()
    }

    private fun setupUi() {
        setupToolbar()

        // NUM_OF_COLUMNS gives two vertical staggered columns, so categories of different heights
        // pack without row gaps.
        val categoriesListLayoutManager = StaggeredGridLayoutManager(NUM_OF_COLUMNS, StaggeredGridLayoutManager.VERTICAL)
        binding.categoryList.layoutManager = categoriesListLayoutManager
        binding.categoryList.adapter = LearningCategoryAdapter(object : LearningCategoryAdapter.OnCategorySelected {
            override fun onCategorySelected(categoryId: String) {
                Analytics.sendEvent("learn category clicked", categoryId)

                // A tap only navigates when a device is selected and its name is non-empty;
                // otherwise it is ignored apart from the analytics event.
                val selectedDevice = viewModel.selectedLearningDevice.value
                if (selectedDevice != null && !TextUtils.isEmpty(selectedDevice.name)) {
                    LearnWithHpContentListingFragment.navToDeviceContentListing(
                            findNavController(),
                            selectedDevice.name,
                            selectedDevice.displayName,
                            categoryId
                    )
                }
            }
        })

        // Shorten add/remove animations used when the device categories change
        (binding.categoryList.itemAnimator)?.apply {
            this.removeDuration = 250L
            this.addDuration = 250L
        }

        // Default retry handler; the no-region error branch replaces it on the same button.
        binding.errorLayout.retryButton.setOnClickListener { viewModel.reFetchLearnWithHpMaterial() }

        binding.toolbarLayout.learningJourneyButton.setOnClickListener {
            // The debounce on the tapped view keeps rapid taps from pushing the summary screen
            // more than once.
            HPUIUtils.debounce(it) { findNavController().navigateSafe(R.id.action_categories_to_journeysummary) }
        }

        binding.toolbarLayout.search.setOnClickListener {
            HPUIUtils.debounce(binding.toolbarLayout.learningJourneyButton) { findNavController().navigateSafe(R.id.action_categories_to_search) }
        }

        binding.allInProgressCoursesButton.setOnClickListener {
            HPUIUtils.debounce(it) {
                LearnWithHpLearningJourneyFragment.navToLearningJourney(
                        findNavController(),
                        R.id.action_categories_to_inprogress,
                        LearningJourney.IN_PROGRESS
                )
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarLayout.backButton.let { backButton ->
            backButton.setOnClickListener {
                HPUIUtils.debounce(backButton) {
                    // Returns when the fragment is detached, has no activity or the activity is
                    // finishing; isFinishing != false is also true when activity is null.
                    if (!isAdded || activity == null || activity?.isFinishing != false) {
                        return@debounce
                    }

                    // Going through the back-pressed dispatcher lets any registered back callbacks
                    // run before the default back handling.
                    activity
                            ?.onBackPressedDispatcher
                            ?.onBackPressed()
                }
            }
        }

        binding.toolbarLayout.toolbarDisplayTitle.text = getString(R.string.learn_with_hp_main_Screen_title)
    }

    private fun observeViewModel() {
        // A null loading value is treated as false, which hides the indicator.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            HPUIUtils.setVisibility(loading ?: false, binding.loadingIndicator)
        }

        viewModel.genericLoading.observe(viewLifecycleOwner) { isShowing ->
            HPUIUtils.setVisibility(isShowing ?: false, binding.genericLoading)
        }

        viewModel.exception.observe(viewLifecycleOwner) { throwable ->
            if (throwable == null) {
                // A null exception clears the error state; content visibility is left to the
                // learningMaterial observer.
                binding.errorLayout.errorLayout.visibility = View.GONE
                binding.errorLayoutContainer.visibility = View.GONE
            } else {
                // check if error is due to no HP ID region found
                if (throwable is LearnWithHpRepository.NoRegionFoundException) {
                    // This branch reuses the generic error layout but turns the retry button into
                    // an edit-profile action, so for the rest of this view that button no longer
                    // calls reFetchLearnWithHpMaterial.
                    with(binding.errorLayout) {
                        Analytics.sendEvent("view screen", "update HP Account's Primary Address screen")
                        ivError.setImageResource(R.drawable.learn_no_address)
                        messageTextView.setText(R.string.learn_with_hp_no_address_msg)

                        buttonsLayout.visibility = View.VISIBLE
                        retryButton.visibility = View.VISIBLE
                        settingsButton.visibility = View.GONE

                        retryButton.setText(R.string.create_case_edit_profile)
                        retryButton.setOnClickListener { onOpenProfileForEdit() }

                        // Set all appropriate UI elements to visible
                        ivError.visibility = View.VISIBLE
                        messageTextView.visibility = View.VISIBLE
                        errorLayout.visibility = View.VISIBLE
                        bottomLayout.visibility = View.VISIBLE
                        buttonsLayout.visibility = View.VISIBLE
                    }
                    // The sites gave no region (several sites, or one without a region), so the
                    // user chooses it; onLearningRegionSelected keeps the choice.
                    activity?.let { LearnWithHpRegionPopup.display(it) }
                } else {
                    // Any throwable that is not an APIException is wrapped as an UNEXPECTED one,
                    // so ErrorView and getSimpleErrorMsg always get a kind and a message.
                    val apiException = (throwable as? APIException) ?: APIException.create(APIException.Kind.UNEXPECTED)
                    ErrorView().displayErrorView(
                            binding.errorLayout.errorLayout,
                            HPLocaleUtils.getSimpleErrorMsg(PrintOSApplication.getAppContext(), apiException),
                            apiException.kind,
                            false,
                            true,
                            true,
                            null
                    )

                    binding.errorLayout.let { errorLayout ->
                        // Replace the default error icon
                        errorLayout.ivError.setImageResource(R.drawable.learn_no_content)
                    }
                }

                // Both error branches end here: content is hidden and the error container is
                // shown.
                binding.content.visibility = View.GONE
                binding.errorLayoutContainer.visibility = View.VISIBLE
            }
        }

        viewModel.learningMaterial.observe(viewLifecycleOwner) { learningModel ->
            if (learningModel != null) {
                // An empty content list hides the content, the journey button and search and shows
                // the no-data view; a non-empty list reverses all four.
                binding.content.visibility = if (learningModel.learningContent.isEmpty()) View.GONE else View.VISIBLE
                binding.toolbarLayout.learningJourneyButton.visibility = if (learningModel.learningContent.isEmpty()) View.GONE else View.VISIBLE

                binding.toolbarLayout.search.visibility = if (learningModel.learningContent.isEmpty()) View.GONE else View.VISIBLE

                binding.noDataToDisplay.visibility = if (learningModel.learningContent.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        viewModel.inProgressContent.observe(viewLifecycleOwner) { inProgressContent ->
            HPUIUtils.setVisibility(inProgressContent != null, binding.inProgressCard)
            if (inProgressContent != null) {
                binding.inProgressCourseTitle.text = inProgressContent.title
                binding.inProgressCourseDescription.text = inProgressContent.getHtmlFormattedDescriptionOrDefault()

                // The image's transition name is the content id, and the image is passed to
                // openContentDetailsScreen together with the card.
                binding.courseImage.transitionName = inProgressContent.id
                LearnImageLoader.loadContentImage(
                        inProgressContent,
                        null,
                        binding.courseImage
                )

                binding.navToInProgressCourse.setOnClickListener {
                    Analytics.sendEvent("PrintOS Learn banner clicked", "in progress banner")

                    ContentNavUtils.openContentDetailsScreen(
                            findNavController(),
                            binding.navToInProgressCourse,
                            binding.courseImage,
                            inProgressContent,
                            childFragmentManager)
                }
            }
        }

        viewModel.learningDevices.observe(viewLifecycleOwner) { learningDevices ->
            binding.devicesTabs.removeOnTabSelectedListener(this)
            // Tabs are rebuilt from scratch on every device list; the listener was removed just
            // before so that adding tabs does not call onLearningDeviceSelected.
            binding.devicesTabs.removeAllTabs()

            // Add learning devices as tabs to tab layout (if learning devices known)
            var selectedTabPos = -1
            if (learningDevices != null) {
                learningDevices.forEach { device ->
                    binding.devicesTabs.addTab(binding.devicesTabs.newTab().apply {
                        // A device whose displayName is the literal OTHER$DEVICES shows a
                        // localized label instead of its raw name.
                        text = if (device.displayName == "OTHER\$DEVICES") getString(R.string.learn_with_hp_other_devices) else device.displayName
                    })

                    val selectedLearningDevice = viewModel.selectedLearningDevice.value
                    // The match is by displayName, but the position comes from indexOf on the
                    // selected object, so with devices [A, B, C] and B selected the tab index is 1
                    // only if the selected device equals the list element.
                    if (selectedLearningDevice != null && device.displayName == selectedLearningDevice.displayName) {
                        selectedTabPos = learningDevices.indexOf(selectedLearningDevice)
                    }
                }
            }

            // With no match, the first device is made the selection in the view model, and
            // selectedTabPos stays -1.
            if (selectedTabPos < 0) {
                if (learningDevices != null && learningDevices.isNotEmpty()) {
                    // Only the view model is updated here; the TabLayout itself selects the first
                    // tab added.
                    viewModel.onLearningDeviceSelected(0)
                }
            }

            // Select the restored tab before the tab listener is attached again
            binding.devicesTabs.post {
                // The selection is posted so it runs after the tabs are laid out; getTabAt(-1)
                // gives null, so nothing is selected explicitly when there was no match.
                binding.devicesTabs.getTabAt(selectedTabPos)?.select()
                // Reattaching after select() keeps this programmatic selection from reaching
                // onTabSelected and reselecting the device.
                binding.devicesTabs.addOnTabSelectedListener(this)
            }
        }

        // The adapter receives the selected device's name with its categories, or an empty name
        // when no device is selected.
        viewModel.selectedDeviceCategories.observe(viewLifecycleOwner) { categories ->
            binding.categoryList.let { categoryList ->
                (categoryList.adapter as? LearningCategoryAdapter)?.let { categoriesAdapter ->
                    categoriesAdapter.setLearningCategories(
                            viewModel.selectedLearningDevice.value?.name ?: "",
                            categories)
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs are added in the same order as the device list, so the tab position is the index of
        // the device in that list.
        viewModel.onLearningDeviceSelected(tab.position)
    }

    /**
     * Fetches the HP ID edit-details URL and opens it.
     */
    private fun onOpenProfileForEdit() {
        Analytics.sendEvent("edit profile clicked in learn update address screen")

        // The loading view and the disabled button mark a pending URL request; both callbacks
        // restore them.
        binding.genericLoading.visibility = View.VISIBLE
        binding.errorLayout.retryButton.isEnabled = false

        UserProfileManager.getInstance().getEditMyDetailsUrl(object : UserProfileManager.FetchHPIDEditMyDetailsUrlCallback {
            override fun onSuccess(hpidEditDetailsUrl: String) {
                // The callback can arrive after the fragment is detached or its activity is
                // finishing, and then it touches no views.
                if (!isAdded || activity == null || activity?.isFinishing != false) {
                    return
                }

                HPLogger.d(SupportCasesListActivity.TAG, "Success getting edit my details url")

                binding.genericLoading.visibility = View.GONE
                binding.errorLayout.retryButton.isEnabled = true
                // The edit-details URL is handed to AppUtils.startApplication with the application
                // context.
                AppUtils.startApplication(PrintOSApplication.getAppContext(), Uri.parse(hpidEditDetailsUrl))
            }

            override fun onFailure() {
                if (!isAdded || activity == null || activity?.isFinishing != false) {
                    return
                }

                HPLogger.d(SupportCasesListActivity.TAG, "failed to get edit my details url")

                binding.genericLoading.visibility = View.GONE
                binding.errorLayout.retryButton.isEnabled = true
                // On failure the loading view is hidden, the button is enabled again and a toast
                // gives the error message.
                HPUIUtils.displayToast( PrintOSApplication.getAppContext(), getString(R.string.failed_to_edit_my_details))
            }
        })
    }

    /**
     * The region chosen in the region pop-up becomes the user's region, which the fetch uses
     * before the sites' one, and the material is fetched again for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onLearningRegionSelected(event: OnLearningRegionSelected) {
        // The region enum's name is stored as the user's region, and the refetch that follows
        // reads it.
        PrintOSPreferences.getInstance().setUserHpRegion(event.region.name)
        viewModel.reFetchLearnWithHpMaterial()
    }

    /**
     * Consumes the sticky ReturnToLearnHome event.
     *
     * @param event Event used as a call to return to Learn WITH HP Main Screen
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    fun onReturnToLearnHomeEvent(event: ReturnToLearnHomeEvent) {
        // No action needed -- we are already on main screen
        IEventBusHandler.removeStickyEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // The content-updated receiver runs only while the fragment is resumed.
        viewModel.startContentUpdatedEventReceiver()
    }

    override fun onPause() {
        // The receiver is stopped before super.onPause, so no updates are handled while pausing.
        viewModel.stopContentUpdatedEventReceiver()
        super.onPause()
    }

    companion object {
        /**
         * Column count of the category grid.
         */
        private const val NUM_OF_COLUMNS = 2
    }
}
