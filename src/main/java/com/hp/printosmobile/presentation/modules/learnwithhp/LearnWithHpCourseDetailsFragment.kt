/*
 * Shows one learning course passed in through the fragment arguments: its image, title, status,
 * language, type, description, mapped devices, next session and a list of related courses. The
 * companion navigates here and can hand over an image as a shared element whose transition name is
 * the course id; the fragment gives its own image the same name so the container transform can
 * match them. onCreate reads the course and seeds the view model on first creation only, setupUi
 * binds static course data and click handlers, and observeViewModel updates loading, favourite,
 * error and related-content views from LiveData. Event bus handlers open the course link, close
 * the screen, and build and post a screenshot share.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.transition.ArcMotion
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.databinding.FragmentLearnWithHpCourseDetailsBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningContent
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.LearningCourse
import com.hp.printosmobile.presentation.modules.learnwithhp.datamodel.getLangAbrev
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnShareImage
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnSharePermissionGranted
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OnShareRequested
import com.hp.printosmobile.presentation.modules.learnwithhp.events.OpenCourseEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.events.ReturnToLearnHomeEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.repository.LearnImageLoader
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.SeeMoreDialog
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.SeeMoreUtils
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearnWithHpCourseDetailsViewModel
import com.hp.printosmobile.presentation.modules.shared.DeepLinkUtils
import com.hp.printosmobile.utils.AppUtils
import com.hp.printosmobile.utils.FileUtils
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.eventbus.IEventBusHandler
import com.hp.printosmobilelib.core.utils.HPDateUtils
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LearnWithHpCourseDetailsFragment : LearnWithHpBaseFragment() {

    companion object {
        /**
         * Line limit passed to SeeMoreUtils.bindDescription for the course description.
         */
        private const val DESCRIPTION_MAX_LINES = 6

        /**
         * Argument key for the serialized course; it is also passed as the name argument when the
         * share bitmap is stored.
         */
        private const val LEARNING_COURSE = "learningCourse"

        /**
         * With an image view, its transitionName is set to the course id and it is passed as a
         * shared element in navigator extras; without one, navigation runs with the same bundle
         * and options but no extras.
         */
        fun navToCourseDetails(
            navController: NavController,
            imageView: ImageView?,
            learningCourse: LearningCourse,
            navOptions: NavOptions?,
        ) {
            val extras = imageView?.let { view ->
                view.transitionName = learningCourse.id
                FragmentNavigatorExtras(
                    view to learningCourse.id,
                )
            }

            val bundle = Bundle()
            bundle.putSerializable(LEARNING_COURSE, learningCourse)

            extras?.also {
                navController.navigateSafe(
                    R.id.action_to_course_details,
                    bundle,
                    navOptions,
                    it,
                )
            } ?: navController.navigateSafe(
                R.id.action_to_course_details,
                bundle,
                navOptions,
            )
        }
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentLearnWithHpCourseDetailsBinding
    /**
     * Scoped to this fragment, so it keeps course state, the animateEntry flag and loaded lists
     * across configuration changes.
     */
    private val viewModel: LearnWithHpCourseDetailsViewModel by viewModels()
    private var learningCourse: LearningCourse? = null
    /**
     * Kept only so onStop can dismiss the description dialog if it is still showing.
     */
    private var dialog: SeeMoreDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call with a safe cast, so a missing or wrongly typed argument gives null.
        learningCourse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(LEARNING_COURSE, LearningCourse::class.java)
        } else {
            arguments?.getSerializable(LEARNING_COURSE) as? LearningCourse
        }
        // A null savedInstanceState means first creation, so the view model is seeded, related
        // courses are requested and the screen view is reported once, not again after recreation.
        if (savedInstanceState == null) {
            learningCourse?.also { course ->
                viewModel.setCourse(course)
                viewModel.getRelatedCourses(course.id)
            }
            Analytics.sendEvent(
                "view screen",
                "course details",
            )
        }

        // Animation
        enterTransition = MaterialFadeThrough().apply {
            // The course image is excluded from the fade-through so only the shared-element
            // container transform animates it.
            removeTarget(R.id.course_image)
        }
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            setDrawingViewId(R.id.nav_host_fragment)
            setPathMotion(ArcMotion())
            // A zero scrim colour means the container transform draws no dimming scrim behind the
            // moving image.
            scrimColor = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLearnWithHpCourseDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Entry is held back until startPostponedEnterTransition runs; setupUi hands that function
        // to the blurred image load.
        postponeEnterTransition()
        setupUi()
        // Still runs after setupUi pops the back stack for a missing course, so observers are
        // attached even then.
        observeViewModel()
    }

    private fun setupUi() {
        // Without a course the screen pops itself and returns, skipping every binding below.
        val course = learningCourse ?: run {
            findNavController().popBackStack()
            return
        }

        binding.courseImage.transitionName = course.id
        // The flag is cleared before animating, so a rebuilt view in the same view model shows the
        // views at once instead of sliding them in again.
        if (viewModel.animateEntry) {
            viewModel.animateEntry = false
            // After 200 ms, beginDelayedTransition animates the visibility changes: the scrollable
            // area slides from the bottom and the toolbar from the top over 500 ms each, and the
            // play icon fades; courseDescriptionLayout is not a target of any transition in the
            // set.
            binding.detailsLayout.postDelayed({
                val parent = binding.detailsLayout as ViewGroup
                val transitionSet = TransitionSet().apply {
                    addTransition(
                        Slide(Gravity.BOTTOM).apply {
                            duration = 500
                            addTarget(binding.scrollableArea)
                        },
                    )
                    addTransition(
                        Slide(Gravity.TOP).apply {
                            duration = 500
                            addTarget(binding.toolbar)
                        },
                    )
                    addTransition(
                        Fade().apply {
                            addTarget(binding.playIcon)
                        },
                    )
                }
                TransitionManager.beginDelayedTransition(parent, transitionSet)
                binding.apply {
                    toolbar.visibility = View.VISIBLE
                    scrollableArea.visibility = View.VISIBLE
                    courseDescriptionLayout.visibility = View.VISIBLE
                    playIcon.visibility = View.VISIBLE
                }
            }, 200)
        } else {
            binding.apply {
                toolbar.visibility = View.VISIBLE
                scrollableArea.visibility = View.VISIBLE
                courseDescriptionLayout.visibility = View.VISIBLE
                playIcon.visibility = View.VISIBLE
            }
        }

        binding.closeButton.setOnClickListener {
            HPUIUtils.debounce(binding.closeButton) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // Each handler is wrapped in HPUIUtils.debounce with its own view, the same pattern used
        // for every click below.
        binding.favButton.setOnClickListener {
            HPUIUtils.debounce(binding.favButton) {
                viewModel.onFavClicked()
            }
        }

        binding.shareButton.setOnClickListener {
            HPUIUtils.debounce(binding.shareButton) {
                Analytics.sendEvent(
                        "share clicked",
                        "course"
                )
                // Only posts the request; the screenshot and share body are built in
                // onSharePermissionGranted when that event arrives.
                OnShareRequested().selfPost()
            }
        }

        binding.isPremiumBadge.isVisible = course.isPremium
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

        // image
        LearnImageLoader.loadContentImage(course, null, binding.courseImageFit)
        val blurImageOptions = RequestOptions.bitmapTransform(BlurTransformation())
        LearnImageLoader.loadContentImage(
            course,
            blurImageOptions,
            binding.courseBlurImage,
            ::startPostponedEnterTransition,
        )

        // play
        binding.playIcon.setOnClickListener {
            HPUIUtils.debounce(binding.playIcon) {
                Analytics.sendEvent("course play button clicked")
                // Premium courses may first show the premium popup; otherwise the view model opens
                // the course.
                val shouldShowPremiumCoursePopup = viewModel.shouldShowPremiumCoursePopup()
                if (shouldShowPremiumCoursePopup) {
                    showPremiumCoursePopup()
                } else {
                    viewModel.openCourse()
                }
            }
        }

        // details
        binding.courseTitle.text = course.title
        // Status badges follow the course status, while the duration and its separator are always
        // hidden.
        HPUIUtils.setVisibility(course.status == LearningContent.Status.COMPLETED, binding.courseStatusCompleted)
        HPUIUtils.setVisibility(course.status == LearningContent.Status.IN_PROGRESS, binding.courseStatusProgress)
        HPUIUtils.setVisibility(false, binding.duration, binding.durationSeparator)
        binding.language.text = getLangAbrev(course.langCode)
        // A null or blank language code hides both the language label and its separator.
        HPUIUtils.setVisibility(!course.langCode.isNullOrBlank(), binding.language, binding.languageSeparator)
        // An UNKNOWN course type shows empty text instead of a string resource.
        binding.type.text = if (course.courseType == LearningContent.CourseType.UNKNOWN) "" else PrintOSApplication.getAppContext().getString(course.courseType.displayRes)
        (activity as? AppCompatActivity)?.let {
            SeeMoreUtils.bindDescription(
                it,
                course,
                DESCRIPTION_MAX_LINES,
                binding.courseDescription,
            ) { seeMoreDialog ->
                Analytics.sendEvent("course description clicked")
                dialog = seeMoreDialog
            }
        }
        // A null or blank description leaves the description view disabled.
        binding.courseDescription.isEnabled = !course.description.isNullOrBlank()

        // mapped devices
        val deviceList = course.mappedDevicesStringList
        val mappedDevicesCount = deviceList.size
        // Zero devices hides the tooltip; exactly one removes its drawables, makes it
        // non-clickable and names that device; two or more show a generic message and a dialog
        // listing them.
        if (mappedDevicesCount == 0) {
            binding.multiDeviceTooltip.isVisible = false
        } else if (mappedDevicesCount == 1) {
            binding.multiDeviceTooltip.setCompoundDrawables(
                null,
                null,
                null,
                null,
            )
            binding.multiDeviceTooltip.isClickable = false
            binding.multiDeviceTooltip.isFocusable = false
            binding.multiDeviceTooltip.text = getString(
                R.string.learn_with_hp_mapped_to_device_msg,
                deviceList[0],
            )
        } else {
            binding.multiDeviceTooltip.isClickable = true
            binding.multiDeviceTooltip.isFocusable = true
            binding.multiDeviceTooltip.text = getString(
                R.string.learn_with_hp_mapped_to_multi_devices_msg,
            )
            binding.multiDeviceTooltip.setOnClickListener {
                HPUIUtils.debounce(binding.multiDeviceTooltip) {
                    Analytics.sendEvent("course mapped devices info clicked")
                    // The fold prefixes each name with a newline, so ["A", "B"] becomes "\nA\nB",
                    // one device per line in the dialog body.
                    val devices = deviceList.fold("") { mapped, str ->
                        "$mapped\n$str"
                    }
                    HPDialog.Builder.create()
                        .setTitle(course.title)
                        .setBody(
                            getString(
                                R.string.learn_with_hp_mapped_to_multi_devices_dialog,
                                devices,
                            ),
                        )
                        .setBodyGravity(Gravity.START)
                        .setPositiveButton(getString(R.string.dialog_got_it), null)
                        .setCancelable(false)
                        .build()
                        .show(childFragmentManager)
                }
            }
        }

        // session
        if (course.isEnrolled && course.nextSession != null) {
            // show session data
            binding.sessionMsg.text = HPDateUtils.formatDate(
                course.nextSession,
                getString(R.string.learn_with_hp_session_date_time_msg),
            )
            // Session text appears only for an enrolled course with a non-null next session date.
            binding.sessionMsg.isVisible = true
        } else {
            // no session data
            binding.sessionMsg.isVisible = false
        }

        // related content
        binding.relatedContentList.adapter = LearningContentAdapter(childFragmentManager, "course clicked from related content list")
        // Retrying re-requests related courses for the same course id; results arrive through the
        // observers below.
        binding.relatedContentTryAgainButton.setOnClickListener {
            viewModel.getRelatedCourses(course.id)
        }
    }

    /**
     * The positive button opens the premium URL; the negative button has a null listener.
     */
    private fun showPremiumCoursePopup() {
        HPDialog.Builder.create()
            .setTitle(getString(R.string.learn_premium_course_popup_title))
            .setBody(getString(R.string.learn_premium_course_popup_message))
            .setPositiveButton(
                getString(R.string.learn_premium_course_popup_yes_button_title)
            ) { openPremiumUrl() }
            .setNegativeButton(
                getString(R.string.learn_premium_course_popup_no_button_title),
                null
            )
            .build().show(childFragmentManager)
    }

    /**
     * Runs only while the fragment is attached and its activity is not finishing; a null or empty
     * premium URL does nothing.
     */
    private fun openPremiumUrl() {
        if (isAdded && activity != null && !requireActivity().isFinishing) {
            val premiumUrl = PrintOSPreferences.getInstance().learnPremiumUrl
            if (!premiumUrl.isNullOrEmpty()) {
                AppUtils.startApplication(activity, Uri.parse(premiumUrl), true)
            }
        }
    }

    private fun observeViewModel() {
        // The main loading indicator and the play icon are shown alternately; a null value counts
        // as not loading.
        viewModel.mainLoading.observe(viewLifecycleOwner) {
            HPUIUtils.setVisibility(it == true, binding.mainLoadingIndicator)
            HPUIUtils.setVisibility(it != true, binding.playIcon)
        }
        // A null favourite value shows the plain star.
        viewModel.isFav.observe(viewLifecycleOwner) {
            binding.favButton.setImageResource(
                if (it == true) {
                    R.drawable.star_orange
                } else {
                    R.drawable.star
                },
            )
        }
        // While the favourite request loads, a spinner replaces the favourite button.
        viewModel.favLoading.observe(viewLifecycleOwner) {
            HPUIUtils.setVisibility(it == true, binding.favLoading)
            HPUIUtils.setVisibilityForViews(it != true, binding.favButton)
        }

        viewModel.relatedContentLoading.observe(viewLifecycleOwner) {
            HPUIUtils.setVisibility(it == true, binding.relatedContentLoadingIndicator)
        }
        // The error layout is visible only for a non-null error, but the message text is set on
        // every emission.
        viewModel.relatedContentError.observe(viewLifecycleOwner) {
            HPUIUtils.setVisibility(it != null, binding.relatedContentErrorLayout)
            binding.relatedContentErrorMsg.text = HPLocaleUtils.getSimpleErrorMsg(
                PrintOSApplication.getAppContext(),
                it,
            )
        }
        // A null or empty list shows the empty message and hides the list; otherwise the list is
        // shown and the adapter updated, skipped if the adapter is not a LearningContentAdapter.
        viewModel.relatedContentList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.relatedContentEmptyMsg.isVisible = true
                binding.relatedContentList.isGone = true
            } else {
                binding.relatedContentList.isVisible = true
                binding.relatedContentEmptyMsg.isGone = true
                (binding.relatedContentList.adapter as? LearningContentAdapter)?.setLearningContent(it)
            }
        }
    }

    /**
     * Opens the course link only while the fragment is attached and its activity is not finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onOpenCourseEvent(event: OpenCourseEvent) {
        if (isAdded && activity != null && !requireActivity().isFinishing) {
            AppUtils.startApplication(activity, Uri.parse(event.courseLink), true)
        }
    }

    /**
     * As a sticky subscriber this also receives a ReturnToLearnHomeEvent posted before
     * subscription, and pops this screen when it arrives.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    fun onReturnToLearnHomeEvent(event: ReturnToLearnHomeEvent) {
        findNavController().popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // Content-update events are received only between onResume and onPause; the receiver is
        // stopped before super.onPause.
        viewModel.startContentUpdatedEventReceiver()
    }

    override fun onPause() {
        viewModel.stopContentUpdatedEventReceiver()
        super.onPause()
    }

    override fun onStop() {
        // Dismissing with state loss allowed avoids failing if state was already saved when the
        // fragment stops.
        dialog?.also {
            if (it.isShowing) {
                it.dismissAllowingStateLoss()
            }
        }
        super.onStop()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    fun onSharePermissionGranted(event: OnSharePermissionGranted) {
        // Removing the sticky event stops it from being delivered again on a later subscription
        // and repeating the share.
        IEventBusHandler.removeStickyEvent(event)

        val ss1 = FileUtils.getScreenShot(binding.courseImage)

        // A white background is set only for the description screenshot and reset to transparent
        // right after, so the live screen is unchanged.
        binding.courseDescriptionLayout.setBackgroundResource(android.R.color.white)
        val ss2 = FileUtils.getScreenShot(binding.courseDescriptionLayout)
        binding.courseDescriptionLayout.setBackgroundResource(android.R.color.transparent)

        // If the two screenshots cannot be combined, nothing is stored or shared.
        val shareBitmap = FileUtils.combineImages(ss1, ss2) ?: return
        // The combined bitmap is written through FileUtils.store, and the returned uri goes into
        // the share event.
        val uri = FileUtils.store(PrintOSApplication.getAppContext(), shareBitmap, LEARNING_COURSE)

        // The course is nullable here, so a null title is passed into the string formatting
        // unchanged.
        val title = getString(R.string.learn_with_hp_course_share, learningCourse?.title)

        // 27 is the share content type for a course
        DeepLinkUtils.getShareBody(
            PrintOSApplication.getAppContext(),
            27,
            null,
            false,
            learningCourse?.id,
            null,
        ) { body ->
            OnShareImage(
                uri,
                title,
                body,
            ) { "Learn with hp share action" }.stickySelfPost()
        }
    }

}
