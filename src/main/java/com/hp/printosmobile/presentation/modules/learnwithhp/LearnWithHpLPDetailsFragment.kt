/*
 * Shows one learning plan: its image, title, description, status and premium badges, its levels as
 * tabs and the course list of the selected level. onCreate reads the plan from the arguments,
 * seeds the view model once and sets up the transitions. onViewCreated holds the enter transition
 * until the plan image loads, binds the views, observes the view model's LiveData and then
 * schedules navigation to a deep-linked course. Tab selection, the levels list and the selected
 * level drive the course list and the course-count text. Sharing goes through the event bus: the
 * share button posts a request, and a sticky permission-granted event triggers a screenshot and
 * posts the image to share.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.transition.ArcMotion
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.FragmentLearnWithHpLpDetailsBinding
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningPlan
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnShareImage
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnSharePermissionGranted
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnShareRequested
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnImageLoader
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.ContentNavUtils
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.SeeMoreDialog
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.SeeMoreUtils
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearnWithHpLPDetailsViewModel
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the levels tab listener itself, but the levels observer adds it only when there is more
 * than one level and only after the initial tab is selected.
 */
class LearnWithHpLPDetailsFragment : LearnWithHpBaseFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: FragmentLearnWithHpLpDetailsBinding
    /**
     * Null when the argument is missing or has another type; setupUi and observeViewModel then pop
     * the back stack instead of binding.
     */
    private var learningPlan: LearningPlan? = null
    /**
     * Fragment-scoped and kept across configuration changes, which is why onCreate seeds it only
     * when there is no saved state.
     */
    private val viewModel: LearnWithHpLPDetailsViewModel by viewModels()
    /**
     * Captured from the description click callback so that onStop can dismiss a dialog that is
     * still showing.
     */
    private var dialog: SeeMoreDialog? = null

    /**
     * Milliseconds value that will be used to delay the automatic
     * navigation to the course passed as a deep link from the learning plan details screen.
     */
    private val deepLinkCourseDelay = 1000L;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed lookup; older versions use the untyped one with a safe
        // cast, so a value of the wrong type yields null.
        learningPlan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable(LEARNING_PLAN, LearningPlan::class.java)
        else
            arguments?.getSerializable(LEARNING_PLAN) as? LearningPlan
        // Skipped on recreation, so a configuration change neither reloads the levels nor sends
        // the screen-view event again.
        if (savedInstanceState == null) {
            learningPlan?.let {
                viewModel.setLearningPlan(it)
                // Levels already carried by the plan are used directly; a null or empty levelsList
                // makes the comparison false, and the plan is enrolled and its levels fetched
                // instead.
                if (it.levelsList?.isNotEmpty() == true)
                    viewModel.setUpLevelsData(it.levelsList)
                else
                    viewModel.enrollAndGetLevels(it)
            }
            Analytics.sendEvent(
                "view screen",
                "learning plan details"
            )
        }

        // The plan image is excluded because the container transform below animates it as the
        // shared element.
        enterTransition = MaterialFadeThrough().apply {
            // skip fading of learning plan image
            removeTarget(R.id.lp_image)
        }
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            // Drawing in the nav host lets the transform extend past this fragment's own bounds.
            setDrawingViewId(R.id.nav_host_fragment)
            setPathMotion(ArcMotion())
            scrimColor = Color.TRANSPARENT
        }
    }

    /**
     * Attempts to get the deeplink course passed as an argument to this fragment
     * and passes it to a new fragment that will display the course.
     */
    private fun checkIfShouldNavigateToDeepLinkCourse() {
        // The course is looked up at once, but the navigation waits deepLinkCourseDelay (1000 ms);
        // a null or unknown id gives no course and so no navigation.
        val deepLinkCourse = arguments?.getString(LEARNING_PLAN_COURSE_ID_ARG)
            ?.let { viewModel.getDeepLinkCourse(it) }

        Handler(Looper.getMainLooper()).postDelayed({
            // The posted callback is never cancelled, so it may run after the fragment has left;
            // this guard stops findNavController from being called without a view.
            if (!isAdded || view == null) return@postDelayed
            deepLinkCourse?.let {
                ContentNavUtils.openContentDetailsScreen(
                    findNavController(),
                    it,
                    childFragmentManager,
                    NavOptions.Builder().setEnterAnim(0).build(),
                    ""
                )
            }
            // Removing the id means that when the view is created again, for example on returning
            // from the course, the delayed navigation is not repeated.
            arguments?.remove(LEARNING_PLAN_COURSE_ID_ARG)
        }, deepLinkCourseDelay)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and its root becomes the fragment view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLearnWithHpLpDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with startPostponedEnterTransition, which the image loader calls once loading is
        // done, so the shared-element transform starts with the image in place.
        postponeEnterTransition()
        // setupUi must come before observeViewModel because the levelList observer feeds the
        // adapter that setupUi installs.
        setupUi()
        observeViewModel()
        checkIfShouldNavigateToDeepLinkCourse()
    }

    private fun setupUi() {
        if (learningPlan == null) {
            findNavController().popBackStack()
            return
        }
        // A local non-null copy, so the click lambdas below do not need null checks.
        val learningPlan = learningPlan as LearningPlan
        // Matches the transition name that navToLPDetails gives the source image view; both use
        // the plan id.
        binding.lpImage.transitionName = learningPlan.id
        // Read once and cleared, so only the first view creation animates; later ones, such as
        // returning from a course, show the views at once.
        val animateEntry = viewModel.animateEntry
        if (animateEntry) {
            viewModel.animateEntry = false
            // After 200 ms the delayed transition records the visibility changes below: title,
            // description, count and icon slide in from the right over 200 ms, and the toolbar
            // slides down from the top over 400 ms.
            binding.detailsLayout.postDelayed({
                val duration = 200L
                TransitionManager.beginDelayedTransition(
                    binding.detailsLayout as ViewGroup,
                    TransitionSet()
                        .addTransition(
                            Slide(Gravity.RIGHT).apply {
                                this.duration = duration
                                addTarget(binding.lpTitle)
                                addTarget(binding.lpDescription)
                                addTarget(binding.courseCount)
                                addTarget(binding.lpIcon)
                            }
                        ).addTransition(
                            Slide(Gravity.TOP)
                                .apply {
                                    this.duration = duration * 2
                                    addTarget(binding.toolbar)
                                }
                        )
                )
                binding.toolbar.visibility = View.VISIBLE
                binding.lpInfo.visibility = View.VISIBLE
                binding.lpIcon.visibility = View.VISIBLE
                binding.courseCount.visibility = View.VISIBLE
            }, 200L)
        } else {
            binding.toolbar.visibility = View.VISIBLE
            binding.lpInfo.visibility = View.VISIBLE
            binding.lpIcon.visibility = View.VISIBLE
            binding.courseCount.visibility = View.VISIBLE
        }

        binding.closeButton.setOnClickListener {
            // The debounce ignores rapid repeated taps on the button.
            HPUIUtils.debounce(binding.closeButton) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        binding.favButton.setOnClickListener {
            HPUIUtils.debounce(binding.favButton) {
                viewModel.onFavClicked()
            }
        }
        // Corners are rounded by 10 dp converted to pixels; the load callback releases the
        // postponed enter transition.
        LearnImageLoader.loadContentImage(
            learningPlan,
            glideRequestOption = RequestOptions.bitmapTransform(
                RoundedCorners(
                    HPUIUtils.dpToPx(
                        PrintOSApplication.getAppContext(),
                        10
                    )
                )
            ),
            imageView = binding.lpImage,
            onLoadingDone = this::startPostponedEnterTransition
        )
        binding.lpTitle.text = learningPlan.title

        // The description is truncated to DESCRIPTION_MAX_LINES (3); the click callback receives
        // the see-more dialog, which is kept in dialog.
        SeeMoreUtils.bindDescription(
            activity as AppCompatActivity,
            learningPlan,
            DESCRIPTION_MAX_LINES,
            binding.lpDescription,
        ) {
            Analytics.sendEvent("learning plan description clicked")
            dialog = it
        }
        // A null or blank description leaves nothing to expand, so the view is disabled.
        binding.lpDescription.isEnabled = !learningPlan.description.isNullOrBlank()

        // The badge shows only when the premium lock preference is on and the plan itself is
        // premium.
        val shouldShowPremiumIcon = PrintOSPreferences.getInstance().isPremiumLockEnabled &&
                learningPlan.isPremium
        binding.isPremiumBadge.visibility =
            if (shouldShowPremiumIcon) View.VISIBLE else View.GONE
        binding.isPremiumBadge.setOnClickListener {
            HPUIUtils.debounce(binding.isPremiumBadge) {
                HPUIUtils.displayToast(
                    PrintOSApplication.getAppContext(),
                    Gravity.CENTER,
                    Toast.LENGTH_LONG,
                    getString(R.string.learn_premium_toast_message)
                )
            }
        }

        HPUIUtils.setVisibility(
            learningPlan.status == LearningContent.Status.COMPLETED,
            binding.courseStatusCompleted
        )
        HPUIUtils.setVisibility(
            learningPlan.status == LearningContent.Status.IN_PROGRESS,
            binding.courseStatusProgress
        )

        // Starts empty; the levelList observer fills whichever adapter is installed at the time.
        binding.coursesList.adapter =
            LearningContentAdapter(
                childFragmentManager,
                "course clicked from learning plan courses list"
            )
        if (animateEntry) {
            viewModel.animateEntry = false
            binding.coursesList.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                PrintOSApplication.getAppContext(),
                R.anim.layout_slide_top
            )
        }

        // A retry always re-enrolls and refetches, even when the plan came with its levels.
        binding.errorLayout.retryButton.setOnClickListener {
            viewModel.enrollAndGetLevels(learningPlan)
        }

        // Only a request is posted here; the screenshot and share happen in
        // onSharePermissionGranted once that event arrives.
        binding.shareButton.setOnClickListener {
            HPUIUtils.debounce(binding.shareButton) {
                Analytics.sendEvent("share clicked", "learning plan")
                OnShareRequested().selfPost()
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        Analytics.sendEvent("learning plan level tab selected")
        // A fresh adapter receives the new level's list empty, so the slide-in layout animation
        // replays for every switch.
        binding.coursesList.adapter = LearningContentAdapter(
            childFragmentManager,
            "course clicked from learning plan courses list"
        )
        binding.coursesList.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            PrintOSApplication.getAppContext(),
            R.anim.layout_slide_top
        )
        tab?.let {
            // Tab positions match level indexes because the levels observer adds the tabs in list
            // order.
            viewModel.onLevelSelected(tab.position)
        }
        binding.coursesList.scheduleLayoutAnimation()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // no action
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // no action
    }

    private fun observeViewModel() {
        if (learningPlan == null) {
            findNavController().popBackStack()
            return
        }
        val learningPlan = learningPlan as LearningPlan
        // A null favourite state is shown as not favourite.
        viewModel.isFav.observe(viewLifecycleOwner) {
            binding.favButton.setImageResource(if (it == true) R.drawable.star_orange else R.drawable.star)
        }

        // While the favourite request runs, the spinner replaces the star button.
        viewModel.favLoading.observe(viewLifecycleOwner) {
            HPUIUtils.setVisibility(it == true, binding.favLoading)
            HPUIUtils.setVisibilityForViews(it != true, binding.favButton)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == true)
                binding.mainLoading.visibility = View.VISIBLE
            else
                binding.mainLoading.visibility = View.GONE

        }
        // keep the mainLoading visibility in sync with the loading state on every layout pass
        val mainLoading = binding.mainLoading
        // Reapplies the loading visibility on every layout pass; it is added now if the view is
        // already attached, and the attach listener adds it on each attach and removes it on
        // detach, so it is never left on a stale ViewTreeObserver.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            mainLoading.visibility = if (viewModel.loading.value == true)
                View.VISIBLE else View.GONE
        }
        if (mainLoading.isAttachedToWindow)
            mainLoading.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        mainLoading.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
        // A null exception hides both error layouts; otherwise the error view is shown with the
        // no-content image and the levels content is hidden until the levels observer shows it
        // again.
        viewModel.levelsException.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.errorLayout.errorLayout.visibility = View.GONE
                binding.svErrorLayout.visibility = View.GONE
            } else {
                ErrorView().displayErrorView(
                    binding.errorLayout.errorLayout,
                    null,
                    it.kind,
                    false,
                    true,
                    true,
                    null
                )
                binding.errorLayout.ivError.setImageResource(R.drawable.learn_no_content)
                binding.svErrorLayout.visibility = View.VISIBLE
                binding.levelsContent.visibility = View.GONE
            }
        }
        viewModel.levels.observe(viewLifecycleOwner) {
            // The listener is removed first so that clearing and re-adding tabs cannot call
            // onTabSelected, which would replace the adapter and change the selected level.
            binding.levelsTab.removeOnTabSelectedListener(this)
            binding.levelsTab.removeAllTabs()
            binding.levelsContent.visibility = View.VISIBLE
            // With one level there are no tabs, only a header whose text depends on whether the
            // plan is in progress; an empty or null list leaves the tab visibility as it was.
            if (!it.isNullOrEmpty()) {
                if (it?.size == 1) {
                    binding.levelsTab.visibility = View.GONE
                    // only show course list
                    binding.oneLevelCourseHeader.visibility = View.VISIBLE
                    binding.oneLevelCourseHeader.text =
                        if (learningPlan.status == LearningContent.Status.IN_PROGRESS)
                            getString(R.string.learn_with_ho_to_be_finished)
                        else
                            getString(R.string.learn_with_hp_to_boost_your_skills)
                } else {
                    binding.levelsTab.visibility = View.VISIBLE
                    binding.oneLevelCourseHeader.visibility = View.GONE
                }
            }
            if ((it?.size ?: 0) > 1) {
                // Finds the tab of the currently selected level; with levels A, B, C and B
                // selected, the index becomes 1 and the second tab is selected. If none matches,
                // the index stays -1, getTabAt returns null and nothing is selected here.
                var selectedIndex = -1
                it?.forEach { level ->
                    binding.levelsTab.addTab(binding.levelsTab.newTab().apply { text = level.name })
                    if (level.id == viewModel.selectedLevel.value?.id)
                        selectedIndex = it.indexOf(level)
                }
                binding.levelsTab.getTabAt(selectedIndex)?.select()
                // Added only after the programmatic selection, so restoring the tab does not count
                // as a user choice.
                binding.levelsTab.addOnTabSelectedListener(this)
            }
        }
        viewModel.levelList.observe(viewLifecycleOwner) {
            (binding.coursesList.adapter as? LearningContentAdapter)?.apply {
                // Sets the list without diffing; the adapter is whatever setupUi or onTabSelected
                // last installed.
                setLearningContentWithNoDiff(it)
            }
        }
        viewModel.selectedLevel.observe(viewLifecycleOwner) {
            // A plan without levels has no selected level, and so no course count.
            if (it == null) return@observe
            // Depends on tabCount, so the text reflects the tabs the levels observer has built by
            // then. For an in-progress plan with several tabs and a level of 5 courses with 2
            // done, the plural gets quantity 3 (courses left).
            binding.courseCount.text =
                if (learningPlan.status == LearningContent.Status.IN_PROGRESS) {
                    if (binding.levelsTab.tabCount > 1 && it.totalCourses != it.completedCourses) {
                        // multiple levels, show the number of courses left
                        PrintOSApplication.getAppContext().resources.getQuantityString(
                            R.plurals.learn_with_hp_lp_multi_level_courses_left_of_total_courses,
                            it.totalCourses - it.completedCourses,
                            HPLocaleUtils.getLocalizedValue(it.totalCourses - it.completedCourses)
                        )
                    } else {
                        // When one level is shown or every course in the level is done, completed
                        // and total are formatted together, and the tagged substrings get the
                        // regular typeface, 14sp size and colour.
                        SpannableStringUtils(
                            PrintOSApplication.getAppContext().resources.getQuantityString(
                                R.plurals.learn_with_hp_lp_one_level_courses_completed_of_total_courses,
                                learningPlan.coursesDoneCount,
                                HPLocaleUtils.getLocalizedValue(it.completedCourses),
                                HPLocaleUtils.getLocalizedValue(it.totalCourses)
                            )
                        ).apply {
                            setSpannableForSubstringsUsingTags(
                                PrintOSApplication.getAppContext(),
                                TypefaceManager.HPTypeface.HP_REGULAR,
                                R.dimen.font14sp,
                                R.color.c222op,
                                true
                            )
                        }.spannableString
                    }
                } else if (binding.levelsTab.tabCount > 1) {
                    // For a plan not in progress with several levels, the text takes the number of
                    // levels and the sum of their courses; two levels of 3 and 4 courses give 2
                    // and 7.
                    PrintOSApplication.getAppContext().getString(
                        R.string.learn_with_hp_lp_multi_level_courses_total_courses,
                        HPLocaleUtils.getLocalizedValue(viewModel.levels.value?.size ?: 0),
                        HPLocaleUtils.getLocalizedValue(viewModel.levels.value?.sumOf { level -> level.totalCourses }
                            ?: 0)
                    )
                } else {
                    // A plan not in progress with a single level gets its total course count, used
                    // both as the plural quantity and as the value.
                    PrintOSApplication.getAppContext().resources.getQuantityString(
                        R.plurals.learn_with_hp_lp_one_level_courses_total_courses,
                        it.totalCourses,
                        HPLocaleUtils.getLocalizedValue(it.totalCourses)
                    )
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // The content-updated receiver runs only between onResume and onPause, so updates are
        // received only while the screen is in the foreground.
        viewModel.startContentUpdatedEventReceiver()
    }

    override fun onPause() {
        viewModel.stopContentUpdatedEventReceiver()
        super.onPause()
    }

    override fun onStop() {
        dialog?.let {
            if (it.isShowing) {
                // onStop can run after the state is saved, so the dialog is dismissed allowing
                // state loss.
                it.dismissAllowingStateLoss()
            }
        }
        super.onStop()
    }


    /**
     * The event is sticky, so it can arrive when the subscriber registers after the post; removing
     * it first stops it from being delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    fun onSharePermissionGranted(event: OnSharePermissionGranted) {
        IEventBusHandler.removeStickyEvent(event)
        // The toolbar is hidden and a white background set only for the capture, then both are
        // restored, so the screenshot shows the details on white without the toolbar.
        binding.toolbar.visibility = View.GONE
        binding.detailsLayout.setBackgroundResource(android.R.color.white)
        val screenShot = FileUtils.getScreenShot(binding.detailsLayout)
        binding.detailsLayout.setBackgroundResource(android.R.color.transparent)
        binding.toolbar.visibility = View.VISIBLE
        val uri = FileUtils.store(
            PrintOSApplication.getAppContext(),
            screenShot,
            LEARNING_PLAN
        )
        val message = getString(R.string.learn_with_hp_lp_share, learningPlan?.title)
        // The callback receives the share body and posts it, with the stored screenshot and the
        // message naming the plan, as a sticky share-image event.
        DeepLinkUtils.getShareBody(
            PrintOSApplication.getAppContext(),
            28,
            null,
            false,
            learningPlan?.id,
            null
        ) {
            OnShareImage(
                uri,
                message,
                it,
                { "Learn with hp share action" }
            ).stickySelfPost()
        }
    }

    companion object {
        /**
         * The key is used both for the plan argument and as the name given to the stored
         * screenshot.
         */
        private const val LEARNING_PLAN = "learningPlan"
        private const val DESCRIPTION_MAX_LINES = 3
        // navigation argument key for the deep-linked course id
        private const val LEARNING_PLAN_COURSE_ID_ARG = "lp_course_ID"
        /**
         * With an image view, its transition name is set to the plan id and passed as a shared
         * element, matching the name setupUi gives lpImage; without one, navigation has no shared
         * element. A null lpCourseId reads back as null, so no deep-linked course is opened.
         */
        fun navToLPDetails(
            navController: NavController,
            imageView: ImageView?,
            learningPlan: LearningPlan,
            navOptions: NavOptions?,
            lpCourseId: String?
        ) {

            val extras =
                imageView?.let {
                    it.transitionName = learningPlan.id
                    FragmentNavigatorExtras(it to learningPlan.id)
                }
            val args = Bundle().apply {
                putSerializable(LEARNING_PLAN, learningPlan)
                putString(LEARNING_PLAN_COURSE_ID_ARG, lpCourseId)
            }
            if (extras == null)
                navController.navigateSafe(
                    R.id.action_to_lp_details,
                    args = args,
                    navOptions = navOptions,
                )
            else
                navController.navigateSafe(
                    R.id.action_to_lp_details,
                    args = args,
                    navOptions = navOptions,
                    navigatorExtras = extras
                )
        }
    }
}
