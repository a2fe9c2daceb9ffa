/*
 * Search screen for learning content. It slides in from the end edge and holds that transition
 * until the first draw. Each text change goes to the view model, and the screen observes the view
 * model's content list and filter-visibility data to choose between a hint, an empty message and
 * the results list. The filter row's adapter is built only after the first layout pass, because
 * item width depends on the measured list width. A reset event redraws the filter row, and the
 * view model's content receiver runs only between onResume and onPause.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.transition.Slide
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.FragmentLearnWithHpSearchBinding
import com.hp.printosmobile.presentation.modules.learnwithhp.events.ResetFiltersEvent
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearnWithHpSearchViewModel
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.utils.SpannableStringUtils
import com.hp.printosmobilelib.ui.widgets.TypefaceManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LearnWithHpSearchFragment : LearnWithHpBaseFragment() {

    private lateinit var binding: FragmentLearnWithHpSearchBinding
    private val viewModel: LearnWithHpSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics fires only on first creation, not when the fragment is recreated from saved
        // state.
        if (savedInstanceState == null) {
            Analytics.sendEvent("view screen", "PrintOS Learn search")
        }
        enterTransition = Slide(Gravity.END)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLearnWithHpSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter slide waits until the view is about to draw, so it animates laid-out content
        // rather than an empty frame.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }

        setupUi()
        observeViewModel()
    }

    private fun setupUi() {
        setupToolbar()

        binding.contentList.adapter =
            LearningContentAdapter(childFragmentManager, "learn content item clicked")
        binding.contentList.itemAnimator?.apply {
            removeDuration = 250L
            addDuration = 250L
        }

        binding.filtersList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first means the adapter is created once; otherwise every
                // later layout pass would replace it.
                binding.filtersList.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Three filter items share the list's inner width
                val availableWidth =
                    binding.filtersList.measuredWidth - binding.filtersList.paddingStart - binding.filtersList.paddingEnd
                // For example, a 1080px list with 30px padding on each side gives 1020 / 3 =
                // 340px, minus the _10dp size; integer division drops any remainder.
                val itemWidthPx = (availableWidth / 3) - resources.getDimensionPixelSize(R.dimen._10dp)
                binding.filtersList.adapter =
                    LearningFilterAdapter(activity as AppCompatActivity, viewModel.filters, itemWidthPx)
            }
        })

        // spannable text
        val message = getString(R.string.learn_with_hp_empty_msg)
        val spannableString = SpannableStringUtils(message)
        spannableString.setSpannableForSubstringsUsingTags(
            PrintOSApplication.getAppContext(),
            TypefaceManager.HPTypeface.HP_REGULAR,
            R.dimen.font18sp,
            R.color.c222op,
            true
        )
        binding.emptyMsg.text = spannableString.spannableString
    }

    private fun setupToolbar() {
        binding.backButton.let { backButton ->
            backButton.setOnClickListener {
                HPUIUtils.debounce(backButton) {
                    backButton.findNavController().popBackStack()
                }
            }
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text is sent as an empty string, so the view model always receives a
                // non-null query.
                viewModel.onQueryChanged(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.searchView.forceHideClearButton(true)
    }

    private fun observeViewModel() {
        // This runs on every view creation, before the observers below are attached.
        viewModel.init()

        viewModel.contentList.observe(viewLifecycleOwner) { contentList ->
            val queryString = viewModel.queryString.value
            // A blank or whitespace-only query shows the hint whatever the list holds, and leaves
            // the adapter's content as it was. Scrolling back to the top means the next search
            // starts at its first item.
            if (queryString.isNullOrBlank()) {
                HPUIUtils.setVisibility(true, binding.hintLayout)
                HPUIUtils.setVisibility(false, binding.emptyLayout)

                HPUIUtils.setVisibilityForViews(false, binding.contentList)
                binding.contentList.scrollToPosition(0)
            } else {
                HPUIUtils.setVisibility(false, binding.hintLayout)
                // A null list counts as not empty, so the results list stays visible and the
                // adapter receives null.
                val isEmpty = contentList?.isEmpty() == true
                HPUIUtils.setVisibility(isEmpty, binding.emptyLayout)

                HPUIUtils.setVisibilityForViews(!isEmpty, binding.contentList)
                (binding.contentList.adapter as? LearningContentAdapter)?.setLearningContent(contentList)
            }
        }

        viewModel.showFilters.observe(viewLifecycleOwner) { showFilters ->
            HPUIUtils.setVisibilityForViews(showFilters ?: false, binding.filtersList)
        }
    }

    /**
     * Events arrive on the main thread in posting order. The safe call means a reset that arrives
     * before the first layout, when no adapter is set yet, does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onFilterReset(event: ResetFiltersEvent) {
        binding.filtersList.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // The receiver starts here and is stopped in onPause, so content updates are only handled
        // while the screen is resumed.
        viewModel.startContentUpdatedEventReceiver()
    }

    override fun onPause() {
        // The receiver is stopped before super.onPause, mirroring the start that follows
        // super.onResume.
        viewModel.stopContentUpdatedEventReceiver()
        super.onPause()
    }
}
