/*
 * Shows the user's certification list, switching between a loading indicator, an error view, an
 * empty layout and the list itself. The view model's three LiveData streams (loading flag,
 * exception and data) drive every visibility change, through observers tied to the view lifecycle.
 * onCreateView must inflate the lateinit binding before onViewCreated runs setupUi and then
 * observeViewModel, because both read it. The retry button in the error layout calls the view
 * model's retry.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.FragmentLearnWithHpMyCertificationBinding
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.learnwithhp.viewmodel.LearnWithHpMyCertificationViewModel
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.core.communications.remote.APIException
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

class LearnWithHpMyCertificationFragment: LearnWithHpBaseFragment() {
    private val viewModel by viewModels<LearnWithHpMyCertificationViewModel>()
    private lateinit var binding: FragmentLearnWithHpMyCertificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen-view event is sent only on first creation, so recreating the fragment after a
        // configuration change does not log it again.
        if (savedInstanceState == null) {
            Analytics.sendEvent("view screen", "PrintOS Learn my certificates")
        }

        // The slide from the bottom and the fade play together when the fragment enters.
        enterTransition = TransitionSet().addTransition(Slide(Gravity.BOTTOM)).addTransition(Fade())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLearnWithHpMyCertificationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        observeViewModel()
    }

    private fun setupUi() {
        setupToolbar()
        binding.errorLayout.retryButton.setOnClickListener {
            HPUIUtils.debounce(it) {
                viewModel.retry()
            }
        }

        // The adapter is created once here, and the data observer later casts it back to fill it.
        // Replacing it with another type would make that cast yield null, so list updates would be
        // skipped without any error.
        binding.certificationList.adapter = LearningCertificationAdapter()

        val animationResource = R.anim.layout_slide_top
        // A layout animation runs only when it is scheduled, and the data observer schedules it
        // after each non-empty list is set.
        val animation = AnimationUtils.loadLayoutAnimation(PrintOSApplication.getAppContext(), animationResource)
        binding.certificationList.layoutAnimation = animation
    }

    private fun setupToolbar() {
        binding.toolbarLayout.backButton.setOnClickListener { view ->
            HPUIUtils.debounce(view) {
                // Back pops this fragment off the navigation back stack.
                view.findNavController().popBackStack()
            }
        }
        binding.toolbarLayout.toolbarDisplayTitle.text =
            resources.getString(R.string.learn_with_hp_journey_certification_label)

        // Setting tooltip for certification screen
        binding.toolbarLayout.infoButton.visibility = View.VISIBLE
        binding.toolbarLayout.infoButton.setOnClickListener {
            HPUIUtils.debounce(binding.toolbarLayout.infoButton) {
                HPDialog.Builder.create()
                    .setTitle(getString(R.string.learn_with_hp_certification_tooltip_title))
                    .setBody(getString(R.string.learn_with_hp_certification_tooltip_msg))
                    .setPositiveButton(getString(R.string.dialog_got_it), null)
                    .build()
                    .show(childFragmentManager)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.certificationLoading.observe(viewLifecycleOwner) {
            // A null loading value is treated as not loading, so the indicator is hidden.
            HPUIUtils.setVisibility(it == true,
                binding.loadingIndicator)
        }

        viewModel.certificationException.observe(viewLifecycleOwner) {
            // A null exception only hides the error layout. The visibility of the list and the
            // empty layout is left to the data observer.
            if (it == null) {
                binding.errorLayout.errorLayout.visibility = View.GONE
            } else if (it.kind == APIException.Kind.URL_NOT_FOUND_ERROR) {
                binding.certificationList.visibility = View.GONE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.errorLayout.errorLayout.visibility = View.GONE
            } else {
                val errorView = ErrorView()
                errorView.displayErrorView(
                    binding.errorLayout.errorLayout,
                    null,
                    it.kind,
                    false,
                    true,
                    true,
                    null
                )
                // This replaces whatever image displayErrorView set with this screen's no-content
                // drawable, so it must stay after that call.
                binding.errorLayout.ivError.setImageResource(R.drawable.learn_no_content)

                binding.errorLayout.errorLayout.visibility = View.VISIBLE
                binding.certificationList.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
            }
        }

        viewModel.certificationData.observe(viewLifecycleOwner) {
            // Null data is ignored, which leaves visibility as the other observers last set it.
            it?.let {
                if (it.isEmpty()) {
                    binding.certificationList.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    binding.certificationList.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    (binding.certificationList.adapter as? LearningCertificationAdapter)?.apply {
                        this.setCertificationList(it)
                        // Items animate in again each time a new non-empty list is applied.
                        binding.certificationList.scheduleLayoutAnimation()
                    }
                }
            }
        }
    }
}
