/*
 * Shows three consent switches (app analytics, personalized suggestions, marketing) and submits
 * the user's choice through DataCollectionViewModel. onCreate inflates the binding, wires the
 * click listeners, and then asks the view model to fetch the current settings. Observers on the
 * view model copy those values into the switches, toggle the loading views and enable or disable
 * the buttons. Each section's description opens accordion-style: opening one closes the other two.
 * When the view model reports acceptance, the screen returns RESULT_OK and finishes.
 */
package com.hp.printosmobile.presentation.modules.about.datacollection

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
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

    /**
     * Created lazily by the viewModels() delegate, scoped to this activity.
     */
    private val viewModel: DataCollectionViewModel by viewModels()
    private lateinit var binding: ActivityDataCollectionLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupUI and setupViewModel, because both read the lateinit binding and
        // would throw if it were still unset.
        binding = getBinding()
        setContentView(binding.root)

        Analytics.sendEvent("privacy - manage settings shown")
        setupUI()
        setupViewModel()
    }

    /**
     * The content view in onCreate comes from the inflated binding, not from this id.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_data_collection_layout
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

    /**
     * Visibility is read before the other two sections are collapsed. A click then flips this
     * section: GONE becomes VISIBLE and VISIBLE becomes GONE. If the view were INVISIBLE, both
     * flags would be false, so only the siblings would close.
     */
    private fun setupAppAnalyticsListener() {
        binding.appAnalyticsLayout.setOnClickListener { v ->
            HPUIUtils.debounce(v, {
                val isAlreadyCollapsed = binding.appAnalyticsDescriptionLayout.visibility == View.GONE
                val isAlreadyExpanded = binding.appAnalyticsDescriptionLayout.visibility == View.VISIBLE

                setExpandingState(false, binding.marketingDescriptionLayout, binding.marketingArrow)
                setExpandingState(false, binding.personalizedSuggestionsDescriptionLayout, binding.personalizedSuggestionsArrow)

                if (isAlreadyExpanded) {
                    setExpandingState(false, binding.appAnalyticsDescriptionLayout, binding.appAnalyticsArrow)
                }
                if (isAlreadyCollapsed) {
                    setExpandingState(true, binding.appAnalyticsDescriptionLayout, binding.appAnalyticsArrow)
                }
            }, EXPAND_COLLAPSE_LOCK_DURATION)
        }
    }

    /**
     * Same accordion pattern as the app analytics section, with the marketing and app analytics
     * descriptions as the siblings that get closed.
     */
    private fun setupPersonalizedSettingsListener() {
        binding.personalizedSuggestionsLayout.setOnClickListener { v ->
            HPUIUtils.debounce(v, {
                val isAlreadyCollapsed = binding.personalizedSuggestionsDescriptionLayout.visibility == View.GONE
                val isAlreadyExpanded = binding.personalizedSuggestionsDescriptionLayout.visibility == View.VISIBLE

                setExpandingState(false, binding.marketingDescriptionLayout, binding.marketingArrow)
                setExpandingState(false, binding.appAnalyticsDescriptionLayout, binding.appAnalyticsArrow)

                if (isAlreadyExpanded) {
                    setExpandingState(false, binding.personalizedSuggestionsDescriptionLayout, binding.personalizedSuggestionsArrow)
                }
                if (isAlreadyCollapsed) {
                    setExpandingState(true, binding.personalizedSuggestionsDescriptionLayout, binding.personalizedSuggestionsArrow)
                }
            }, EXPAND_COLLAPSE_LOCK_DURATION)
        }
    }

    /**
     * Same accordion pattern, with the personalized suggestions and app analytics descriptions as
     * the siblings.
     */
    private fun setupMarketingListener() {
        binding.marketingLayout.setOnClickListener { v ->
            HPUIUtils.debounce(v, {
                val isAlreadyCollapsed = binding.marketingDescriptionLayout.visibility == View.GONE
                val isAlreadyExpanded = binding.marketingDescriptionLayout.visibility == View.VISIBLE

                setExpandingState(false, binding.personalizedSuggestionsDescriptionLayout, binding.personalizedSuggestionsArrow)
                setExpandingState(false, binding.appAnalyticsDescriptionLayout, binding.appAnalyticsArrow)

                if (isAlreadyExpanded) {
                    setExpandingState(false, binding.marketingDescriptionLayout, binding.marketingArrow)
                }
                if (isAlreadyCollapsed) {
                    setExpandingState(true, binding.marketingDescriptionLayout, binding.marketingArrow)
                }
            }, EXPAND_COLLAPSE_LOCK_DURATION)
        }
    }

    /**
     * Sets the arrow to the up icon when expanding and the down icon when collapsing, then shows
     * or hides the description. rootLayout must have a LayoutTransition, since it is used without
     * a null check. Enabling CHANGING lets the parent's size change animate along with the
     * visibility change.
     */
    private fun setExpandingState(isExpanding: Boolean, targetExpandView: ViewGroup, targetExpandArrow: ImageView) {

        val resourceUp: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_supplies_settings_up)
        val resourceDown: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_supplies_settings_down)
        val resourceToUse = if (isExpanding) resourceUp else resourceDown

        targetExpandArrow.setImageDrawable(resourceToUse)
        binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        if (isExpanding)
            targetExpandView.visibility = View.VISIBLE
        else
            targetExpandView.visibility = View.GONE
    }

    /**
     * Fetching starts before the observers are attached, so the observers pick up whatever state
     * the fetch produces.
     */
    private fun setupViewModel() {
        viewModel.fetchDataCollectionSettings()
        viewModel.dataCollectionAccepted.observe(this) { dataCollectionAccepted: Boolean ->
            if (dataCollectionAccepted)
                dismiss()
        }
        // Runs on every loading change, both when loading starts and when it ends, so the switches
        // end up holding the view model's fetched consent values. The toggles stay hidden while
        // the general loading view shows.
        viewModel.dataCollectionSettingsLoading.observe(this) { dataCollectionSettingsLoading: Boolean ->
            binding.appAnalyticsSwitch.isChecked = viewModel.appAnalyticsConsentValue
            binding.marketingSwitch.isChecked = viewModel.printosMarketingConsentValue
            binding.personalizedSuggestionsSwitch.isChecked = viewModel.printosNonMarketingConsentValue
            HPUIUtils.setVisibility(!dataCollectionSettingsLoading, binding.togglesContainerView)
            HPUIUtils.setVisibility(dataCollectionSettingsLoading, binding.generalLoadingView)
        }
        // While a submission is in flight, Accept and the header are disabled, so the user can
        // neither submit twice nor leave mid-request.
        viewModel.loading.observe(this) { loading: Boolean ->
            binding.acceptSelected.isEnabled = !loading
            binding.headerView.isEnabled = !loading
            HPUIUtils.setVisibility(loading, binding.acceptSelectedLoadingIndicator)
        }
        // Re-enables both buttons and shows the message as a toast. The submit spinner's
        // visibility is still left to the loading observer.
        viewModel.mainErrorMsg.observe(this) { errorMessage: String ->
            binding.acceptSelected.isEnabled = true
            binding.headerView.isEnabled = true
            HPUIUtils.displayToast(application, errorMessage)
        }
    }

    private fun onAcceptSelectedClick() {
        // Only when all three switches are off does a confirmation dialog appear. Its positive
        // button calls declineAll, its negative button just closes it, and a touch outside does
        // not dismiss it. For example, with analytics on and the other two off, the choices go
        // straight to acceptSelected.
        if (!binding.appAnalyticsSwitch.isChecked && !binding.personalizedSuggestionsSwitch.isChecked && !binding.marketingSwitch.isChecked) {
            HPDialog.Builder.create()
                    .setTitle(getString(R.string.mobile_privacy_decline_all_popup_title))
                    .setBody(getString(R.string.mobile_privacy_decline_all_popup_message))
                    .setPositiveButton(getString(R.string.mobile_privacy_decline_all_button)) { declineAll() }
                    .setNegativeButton(getString(R.string.no), null)
                    .setButtonStyle(1)
                    .setCancelableOnTouchOutside(false)
                    .build()
                    .show(supportFragmentManager)
        } else
            acceptSelected()
    }

    /**
     * Logs one analytics event per switch with "accepted" or "declined". It then passes the three
     * states in the order analytics, personalized suggestions, marketing.
     */
    private fun acceptSelected() {
        Analytics.sendEvent("privacy - analytics consent",
                if (binding.appAnalyticsSwitch.isChecked) "accepted" else "declined")
        Analytics.sendEvent("privacy - personalized suggestions consent",
                if (binding.personalizedSuggestionsSwitch.isChecked) "accepted" else "declined")
        Analytics.sendEvent("privacy - marketing consent",
                if (binding.marketingSwitch.isChecked) "accepted" else "declined")
        viewModel.acceptSelected(binding.appAnalyticsSwitch.isChecked, binding.personalizedSuggestionsSwitch.isChecked, binding.marketingSwitch.isChecked)
    }

    private fun declineAll() {
        Analytics.sendEvent("privacy - user declined all")
        viewModel.declineAll()
    }

    /**
     * Finishes without calling setResult, so the caller gets the default RESULT_CANCELED rather
     * than RESULT_OK.
     */
    private fun onHeaderClicked() {
        finish()
    }

    /**
     * Called only from the dataCollectionAccepted observer when its value is true. It sets an
     * empty result Intent and finishes.
     */
    private fun dismiss() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    companion object {

        /**
         * Lock duration passed to HPUIUtils.debounce for every section header click, so quick
         * repeated taps don't toggle a section again mid-animation.
         */
        private const val EXPAND_COLLAPSE_LOCK_DURATION: Long = 300L

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DataCollectionSettingsActivity::class.java))
            Analytics.sendEvent("view screen", "data collection")
        }
    }
}
