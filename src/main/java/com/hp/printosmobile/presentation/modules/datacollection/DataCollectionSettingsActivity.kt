/*
 * Shows a privacy screen with three consent switches (app analytics, personalized suggestions and
 * marketing), each with a collapsible description, and passes the chosen values to
 * DataCollectionViewModel. onCreate inflates the binding before setupUI and setupViewModel, since
 * both reach the views through it. The switches are seeded from the view model each time its
 * settings-loading flag emits. The accept button either submits the three switch states or, when
 * all are off, asks for confirmation and then declines everything. After any section tap, at most
 * one description is open, and an accepted submission closes the screen with RESULT_OK.
 */
package com.hp.printosmobile.presentation.modules.datacollection

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityDataCollectionLayoutBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

class DataCollectionSettingsActivity : BaseActivity() {

    private val viewModel: DataCollectionViewModel by viewModels()

    private lateinit var binding: ActivityDataCollectionLayoutBinding

    companion object {
        /**
         * Passed as the lock duration to HPUIUtils.debounce in all three section click listeners.
         */
        private const val EXPAND_COLLAPSE_LOCK_DURATION = 300L

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, DataCollectionSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupUI and setupViewModel, because reading the lateinit binding earlier
        // throws.
        binding = getBinding()
        setContentView(binding.root)
        Analytics.sendEvent("privacy - manage settings shown")
        setupUI()
        setupViewModel()
    }

    private fun getBinding(): ActivityDataCollectionLayoutBinding {
        return ActivityDataCollectionLayoutBinding.inflate(layoutInflater)
    }

    private fun setupUI() {
        setupAppAnalyticsListener()
        setupPersonalizedSettingsListener()
        setupMarketingListener()

        binding.headerView.setOnClickListener { onHeaderClicked() }
        binding.acceptSelected.setOnClickListener { onAcceptSelectedClick() }
    }

    private fun setupAppAnalyticsListener() {
        // Each tap collapses the other two sections and then toggles this one. For example, if
        // marketing is open and analytics is closed, one tap leaves only analytics open.
        binding.appAnalyticsLayout.setOnClickListener {
            HPUIUtils.debounce(it, {
                // Both flags are read before any view changes. If the layout is INVISIBLE, neither
                // flag is true and this section is left as it is.
                val isVisible = binding.appAnalyticsDescriptionLayout.visibility == View.VISIBLE
                val isNotVisible = binding.appAnalyticsDescriptionLayout.visibility == View.GONE

                setExpandingState(false, binding.marketingDescriptionLayout, binding.marketingArrow)
                setExpandingState(
                    false,
                    binding.personalizedSuggestionsDescriptionLayout,
                    binding.personalizedSuggestionsArrow
                )

                if (isVisible)
                    setExpandingState(
                        false,
                        binding.appAnalyticsDescriptionLayout,
                        binding.appAnalyticsArrow
                    )
                if (isNotVisible)
                    setExpandingState(
                        true,
                        binding.appAnalyticsDescriptionLayout,
                        binding.appAnalyticsArrow
                    )
            }, EXPAND_COLLAPSE_LOCK_DURATION)
        }
    }

    private fun setupPersonalizedSettingsListener() {
        // Same pattern as the analytics row: the other two sections collapse and this one toggles.
        binding.personalizedSuggestionsLayout.setOnClickListener {
            HPUIUtils.debounce(it, {
                val isVisible =
                    binding.personalizedSuggestionsDescriptionLayout.visibility == View.VISIBLE
                val isNotVisible =
                    binding.personalizedSuggestionsDescriptionLayout.visibility == View.GONE

                setExpandingState(false, binding.marketingDescriptionLayout, binding.marketingArrow)
                setExpandingState(
                    false,
                    binding.appAnalyticsDescriptionLayout,
                    binding.appAnalyticsArrow
                )

                if (isVisible)
                    setExpandingState(
                        false,
                        binding.personalizedSuggestionsDescriptionLayout,
                        binding.personalizedSuggestionsArrow
                    )
                if (isNotVisible)
                    setExpandingState(
                        true,
                        binding.personalizedSuggestionsDescriptionLayout,
                        binding.personalizedSuggestionsArrow
                    )
            }, EXPAND_COLLAPSE_LOCK_DURATION)
        }
    }

    private fun setupMarketingListener() {
        // Same pattern again: the personalized and analytics sections collapse before marketing
        // toggles.
        binding.marketingLayout.setOnClickListener {
            HPUIUtils.debounce(it, {
                val isVisible = binding.marketingDescriptionLayout.visibility == View.VISIBLE
                val isNotVisible = binding.marketingDescriptionLayout.visibility == View.GONE

                setExpandingState(
                    false,
                    binding.personalizedSuggestionsDescriptionLayout,
                    binding.personalizedSuggestionsArrow
                )
                setExpandingState(
                    false,
                    binding.appAnalyticsDescriptionLayout,
                    binding.appAnalyticsArrow
                )

                if (isVisible)
                    setExpandingState(
                        false,
                        binding.marketingDescriptionLayout,
                        binding.marketingArrow
                    )

                if (isNotVisible)
                    setExpandingState(
                        true,
                        binding.marketingDescriptionLayout,
                        binding.marketingArrow
                    )
            }, EXPAND_COLLAPSE_LOCK_DURATION)
        }
    }

    /**
     * Sets the arrow to point up when the section is expanded and down when it is collapsed, then
     * shows or hides the description. It assumes rootLayout has a LayoutTransition, because it
     * calls a method on that object directly.
     */
    private fun setExpandingState(
        isExpanding: Boolean,
        targetExpandView: ViewGroup,
        targetExpandArrow: ImageView
    ) {
        val supplySettingArrowDown =
            ContextCompat.getDrawable(this, R.drawable.ic_supplies_settings_down)
        val supplySettingArrowUp = ContextCompat.getDrawable(this, R.drawable.ic_supplies_settings_up)
        targetExpandArrow.setImageDrawable(if (isExpanding) supplySettingArrowUp else supplySettingArrowDown)
        // CHANGING is enabled before the visibility change so that the parent's size change is
        // animated and not applied in one jump.
        binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        targetExpandView.visibility = if (isExpanding) View.VISIBLE else View.GONE
    }

    private fun setupViewModel() {
        // The fetch starts before the observers are attached. Because observe delivers the latest
        // LiveData value, a result that arrives early is still seen.
        viewModel.fetchDataCollectionSettings()
        viewModel.dataCollectionAccepted.observe(this) {
            if (it)
                dismiss()
        }
        // The switches are overwritten from the view model on every emission, both true and false.
        // Any toggling the user has done is replaced if this flag emits again.
        viewModel.dataCollectionSettingsLoading.observe(this) { isLoading ->
            binding.appAnalyticsSwitch.isChecked = viewModel.getAppAnalyticsConsentValue()
            binding.marketingSwitch.isChecked = viewModel.getPrintosMarketingConsentValue()
            binding.personalizedSuggestionsSwitch.isChecked =
                viewModel.getPrintosNonMarketingConsentValue()
            HPUIUtils.setVisibility(!isLoading, binding.togglesContainerView)
            HPUIUtils.setVisibility(isLoading, binding.generalLoadingView)
        }
        // While a submission runs, the accept button and the header are disabled, so the user
        // cannot submit twice or close the screen mid-request.
        viewModel.loading.observe(this) { isLoading ->
            binding.acceptSelected.isEnabled = !isLoading
            binding.headerView.isEnabled = !isLoading
            HPUIUtils.setVisibility(isLoading, binding.acceptSelectedLoadingIndicator)
        }
        // An error re-enables both controls directly, without waiting for the loading flag, and
        // shows the message as a toast.
        viewModel.mainErrorMsg.observe(this) { errorMsg ->
            binding.acceptSelected.isEnabled = true
            binding.headerView.isEnabled = true
            HPUIUtils.displayToast(application, errorMsg)
        }
    }

    private fun onAcceptSelectedClick() {
        // For example, all three switches off gives true and opens the confirmation dialog, while
        // any one switch on goes straight to acceptSelected.
        val isDeclinedAll =
            !binding.appAnalyticsSwitch.isChecked && !binding.personalizedSuggestionsSwitch.isChecked && !binding.marketingSwitch.isChecked

        if (isDeclinedAll) {
            // Only the positive button leads to declineAll. The negative button has no listener,
            // and touching outside the dialog does not cancel it.
            HPDialog.Builder.create()
                .setTitle(getString(R.string.mobile_privacy_decline_all_popup_title))
                .setBody(getString(R.string.mobile_privacy_decline_all_popup_message))
                .setPositiveButton(
                    getString(R.string.mobile_privacy_decline_all_button)
                ) {
                    declineAll()
                }
                .setNegativeButton(getString(R.string.no), null)
                .setButtonStyle(1)
                .setCancelableOnTouchOutside(false)
                .build()
                .show(supportFragmentManager)
        } else {
            acceptSelected()
        }
    }

    private fun acceptSelected() {

        // One event per consent is logged, each with "accepted" or "declined", before the values
        // are submitted.
        Analytics.sendEvent(
            "privacy - analytics consent",
            if (binding.appAnalyticsSwitch.isChecked) "accepted" else "declined"
        )
        Analytics.sendEvent(
            "privacy - personalized suggestions consent",
            if (binding.personalizedSuggestionsSwitch.isChecked) "accepted" else "declined"
        )
        Analytics.sendEvent(
            "privacy - marketing consent",
            if (binding.marketingSwitch.isChecked) "accepted" else "declined"
        )

        // The arguments are passed in the order analytics, personalized suggestions, marketing,
        // which differs from the order of the UI sections.
        viewModel.acceptSelected(
            binding.appAnalyticsSwitch.isChecked,
            binding.personalizedSuggestionsSwitch.isChecked,
            binding.marketingSwitch.isChecked
        )
    }

    private fun declineAll() {
        // Unlike acceptSelected, this path logs a single event and none of the per-consent events.
        Analytics.sendEvent("privacy - user declined all")
        viewModel.declineAll()
    }

    private fun onHeaderClicked() {
        // Closes without calling setResult, so a caller waiting for a result gets the default
        // RESULT_CANCELED.
        finish()
    }

    private fun dismiss() {
        // Reached only when dataCollectionAccepted emits true. The result carries an empty intent,
        // so a caller receives only RESULT_OK.
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Returns the same layout that the binding inflates in onCreate.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_data_collection_layout
    }
}
