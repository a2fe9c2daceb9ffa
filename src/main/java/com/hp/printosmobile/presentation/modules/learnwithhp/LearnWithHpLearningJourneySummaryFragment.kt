/*
 * Shows a summary screen of five learning-journey cards (in progress, completed, suggested,
 * favorites and certification), each showing a count and navigating to its own screen when tapped.
 * The view model is asked to fetch data only on first creation, and LiveData observers registered
 * in onViewCreated fill the card values as results arrive. All card taps share one flag, so at
 * most one navigation starts per second. The view model's content-updated receiver runs only
 * between onResume and onPause.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.transition.Slide
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.FragmentLearnWithHpLearningJourneySummaryBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearnWithHpLearningJourneySummaryViewModel
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearningJourney
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException

/**
 * Fragment for the My learning journey screen with summary view of all user learning journeys.
 */
class LearnWithHpLearningJourneySummaryFragment : LearnWithHpBaseFragment() {

    /**
     * Scoped to this fragment through viewModels, so it outlives configuration changes; that is
     * why skipping the fetch on recreation still leaves data to show.
     */
    private val viewModel by viewModels<LearnWithHpLearningJourneySummaryViewModel>()
    private lateinit var binding: FragmentLearnWithHpLearningJourneySummaryBinding
    /**
     * Shared by every card's click handler; true for one second after a tap has started a
     * navigation.
     */
    private var freezeClicks = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Fetch only on first creation, not on recreation from saved state.
            viewModel.fetchData()
            Analytics.sendEvent(
                "view screen",
                "My learning journey",
            )
        }
        // Set on every creation, including recreation, so the screen always slides in from the end
        // edge.
        enterTransition = Slide(Gravity.END)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The single-argument inflate does not attach the root to the container; the fragment
        // attaches the returned view itself.
        binding = FragmentLearnWithHpLearningJourneySummaryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered after the labels and listeners are set. LiveData then hands
        // each observer its latest value, so a recreated view refills its cards without a new
        // fetch.
        setupUi()
        observeViewModel()
    }

    private fun setupUi() {
        setupToolbar()

        // In progress
        binding.inProgressCard.segmentLabel.setText(LearningJourney.IN_PROGRESS.label)
        binding.inProgressCard.cardClickButton.setOnClickListener {
            navToJourneyDrillDown(LearningJourney.IN_PROGRESS)
        }

        // Completed
        binding.completedCard.segmentLabel.setText(LearningJourney.COMPLETED.label)
        binding.completedCard.cardClickButton.setOnClickListener {
            navToJourneyDrillDown(LearningJourney.COMPLETED)
        }

        // Suggested
        binding.suggestedCard.segmentLabel.setText(LearningJourney.RECOMMENDED.label)
        binding.suggestedCard.cardClickButton.setOnClickListener {
            navToJourneyDrillDown(LearningJourney.RECOMMENDED)
        }

        // Favorites
        binding.favCard.segmentLabel.setText(LearningJourney.FAVORITE.label)
        binding.favCard.segmentIcon.let {
            it.visibility = View.VISIBLE
            it.setImageDrawable(ContextCompat.getDrawable(it.context, R.drawable.star_orange))
        }
        // The favorites card shows the star icon in place of the count; the observer below still
        // sets this hidden text.
        binding.favCard.cardValue.visibility = View.GONE
        binding.favCard.cardClickButton.setOnClickListener {
            navToJourneyDrillDown(LearningJourney.FAVORITE)
        }

        // Certification
        binding.certificationCard.segmentLabel.setText(LearningJourney.CERTIFICATION.label)
        // The spinner shows until the certificationLoading observer reports a non-true state.
        binding.certificationCard.loadingIndicator.visibility = View.VISIBLE
        binding.certificationCard.cardClickButton.setOnClickListener {
            // Certification goes to its own destination instead of the journey drill-down, but it
            // still uses the shared click throttle.
            if (consumeClicks()) {
                findNavController().navigateSafe(R.id.action_journeysummary_to_certification)
            }
        }
    }

    private fun setupToolbar() {
        val backButton = binding.toolbarLayout.backButton
        backButton.setOnClickListener {
            HPUIUtils.debounce(backButton) { backButton.findNavController().popBackStack() }
        }
        binding.toolbarLayout.toolbarDisplayTitle.setText(R.string.learn_with_hp_journey_title)
    }

    /**
     * All four journey cards route here. The selected journey is passed to the drill-down
     * fragment's helper together with the summary-to-journey action.
     */
    private fun navToJourneyDrillDown(journey: LearningJourney) {
        if (consumeClicks()) {
            LearnWithHpLearningJourneyFragment.navToLearningJourney(
                findNavController(),
                R.id.action_journeysummary_to_journey, journey
            )
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            certificationLoading.observe(viewLifecycleOwner) {
                // A null loading state counts as not loading and hides the spinner.
                HPUIUtils.setVisibility(it ?: false, binding.certificationCard.loadingIndicator)
            }
            certificationData.observe(viewLifecycleOwner) {
                // Counts only certifications that have not expired; for example, three items with
                // one expired show 2.
                it?.apply {
                    binding.certificationCard.cardValue.text =
                        HPLocaleUtils.getLocalizedValue(filter { !it.isExpired }.size)
                }
            }
            certificationException.observe(viewLifecycleOwner) {
                it?.apply {
                    // A URL-not-found error is shown as zero certifications; every other error
                    // kind shows the unknown-value string.
                    binding.certificationCard.cardValue.text = when (it.kind) {
                        APIException.Kind.URL_NOT_FOUND_ERROR -> {
                            HPLocaleUtils.getLocalizedValue(0)
                        }
                        else -> {
                            getString(R.string.unknown_value)
                        }
                    }
                }
            }
            learningJourneyData.observe(viewLifecycleOwner) {
                // A null map or a missing key shows 0, so a null value sets all four cards to 0.
                binding.suggestedCard.cardValue.text =
                    HPLocaleUtils.getLocalizedValue(it?.get(LearningJourney.RECOMMENDED) ?: 0)
                binding.inProgressCard.cardValue.text =
                    HPLocaleUtils.getLocalizedValue(it?.get(LearningJourney.IN_PROGRESS) ?: 0)
                binding.completedCard.cardValue.text =
                    HPLocaleUtils.getLocalizedValue(it?.get(LearningJourney.COMPLETED) ?: 0)
                binding.favCard.cardValue.text =
                    HPLocaleUtils.getLocalizedValue(it?.get(LearningJourney.FAVORITE) ?: 0)
            }
        }
    }

    /**
     * The first call returns true and blocks clicks for 1000 ms on the main looper. Taps at 0 ms
     * and 400 ms start only one navigation; a tap at 1100 ms starts another.
     */
    private fun consumeClicks(): Boolean {
        if (freezeClicks) {
            return false
        }

        freezeClicks = true
        Handler(Looper.getMainLooper()).postDelayed({
            freezeClicks = false
        }, 1000L)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Started here and stopped in onPause, so the receiver listens only while the screen is in
        // the foreground.
        viewModel.startContentUpdatedEventReceiver()
    }

    override fun onPause() {
        // Stopped before super.onPause, in reverse order to the start in onResume.
        viewModel.stopContentUpdatedEventReceiver()
        super.onPause()
    }

}
