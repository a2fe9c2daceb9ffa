/*
 * Shows the content list for one learning journey: in progress, favorites, suggested, completed or
 * another journey value. The journey enum reaches the fragment as an ordinal in its arguments.
 * onCreate fetches that journey's content through the view model and logs a screen event. The view
 * observes the view model's content LiveData and switches between the list and an empty layout.
 * onResume and onPause start and stop the view model's content-updated receiver, tying it to the
 * resumed state.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.FragmentLearnWithHpContentListingBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearnWithHpLearningJourneyViewModel
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearningJourney
import com.hp.printosmobile.utils.HPUIUtils

class LearnWithHpLearningJourneyFragment : LearnWithHpBaseFragment() {
    private val viewModel by viewModels<LearnWithHpLearningJourneyViewModel>()

    private lateinit var binding: FragmentLearnWithHpContentListingBinding

    private val journey: LearningJourney? by lazy {
        // Bundle.getInt returns 0 when the key is absent, so a missing key yields the first enum
        // constant. An ordinal outside the enum's range throws. Null arguments leave journey null.
        arguments?.getInt(JOURNEY_ARG)?.let { LearningJourney.values()[it] }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // We skip refreshing data on rotation
        if (savedInstanceState == null) {
            // Fetching only when there is no saved state relies on the view model keeping its data
            // across recreation. The !! throws if the fragment was created without arguments.
            viewModel.fetchData(journey!!)
            Analytics.sendEvent(
                "view screen", when (journey) {
                    LearningJourney.IN_PROGRESS -> "PrintOS Learn in progress"
                    LearningJourney.FAVORITE -> "PrintOS Learn my favorites"
                    LearningJourney.RECOMMENDED -> "PrintOS Learn suggested"
                    LearningJourney.COMPLETED -> "PrintOS Learn completed"
                    else -> "My learning journey"
                }
            )
        }
        // This is set on every creation, including after rotation, unlike the fetch above.
        enterTransition = TransitionSet()
            .addTransition(Slide(Gravity.BOTTOM))
            .addTransition(Fade())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLearnWithHpContentListingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter slide and fade are held until the view's first pre-draw, so they run on a
        // laid-out list.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }

        setupUi()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startContentUpdatedEventReceiver()
    }

    override fun onPause() {
        viewModel.stopContentUpdatedEventReceiver()
        super.onPause()
    }

    private fun setupUi() {
        setupToolbar()
        // init the list view
        binding.contentList.adapter = LearningContentAdapter(childFragmentManager, "learn content item clicked")
        // The flag lives in the view model, so it survives rotation. Clearing it means the
        // slide-in layout animation is attached only the first time a view is built for this view
        // model.
        if (viewModel.animateEntry) {
            viewModel.animateEntry = false
            binding.contentList.layoutAnimation = AnimationUtils
                .loadLayoutAnimation(PrintOSApplication.getAppContext(), R.anim.layout_slide_top)
        }
    }

    private fun setupToolbar() {
        with(binding.toolbarLayout.backButton) {
            setOnClickListener {
                HPUIUtils.debounce(this) {
                    findNavController().popBackStack()
                }
            }
        }
        binding.toolbarLayout.toolbarDisplayTitle.setText(journey?.screenTitle)
    }

    private fun observeViewModel() {
        viewModel.learningJourneyContentData.observe(viewLifecycleOwner) { data ->
            if (data.isNullOrEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.contentList.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.contentList.visibility = View.VISIBLE
                (binding.contentList.adapter as? LearningContentAdapter)?.apply {
                    // An empty adapter means this is the first data for this view. It is filled
                    // without diffing, then the layout animation is scheduled. That animation
                    // exists only if setupUi attached one. Later emissions go through
                    // setLearningContent.
                    if (itemCount == 0) {
                        setLearningContentWithNoDiff(data)
                        binding.contentList.scheduleLayoutAnimation()
                    } else {
                        setLearningContent(data)
                    }
                }
            }
        }
    }

    companion object {
        private const val JOURNEY_ARG = "journey"
        /**
         * The journey travels as its ordinal, so the sender and the reader in the journey property
         * must use the same enum declaration order.
         */
        fun navToLearningJourney(navController: NavController, @IdRes action: Int, learningJourney: LearningJourney) {
            val bundle = bundleOf(
                JOURNEY_ARG to learningJourney.ordinal
            )
            navController.navigateSafe(action, bundle)
        }
    }
}
