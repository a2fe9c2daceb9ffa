/*
 * Shows the closed support cases for an optional device. The activity reads the device id from its
 * intent extras and asks HistoricalSupportCasesViewModel to fetch. After that it reacts only
 * through three LiveData observers. The loading flag drives the spinner. The case list fills the
 * adapter, sets the toolbar count and switches between the list and the empty message. A non-null
 * exception shows the error view, whose retry button starts the fetch again. The binding is
 * inflated in setupUi before setUpViewModel registers observers, because every observer writes to
 * it.
 */
package com.hp.printosmobile.presentation.modules.supportcases.historiccases

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityHistoricalSupportCasesBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.presentation.modules.supportcases.SupportCasesAdapter
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils

class HistoricalSupportCasesActivity : BaseActivity() {

    private lateinit var binding: ActivityHistoricalSupportCasesBinding
    private lateinit var viewModel: HistoricalSupportCasesViewModel

    /**
     * Null when the activity was started without a device id, since navToHistoricalSupportCases
     * only puts the extra when one is given.
     */
    private val deviceId by lazy {
        intent.extras?.getString(DEVICE_ID_ARG)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_historical_support_cases
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupUi must run first because the observers registered in setUpViewModel write to the
        // lateinit binding.
        setupUi()
        setUpViewModel()
        Analytics.sendEvent("view screen", "Historical Cases")
    }

    private fun setupUi() {
        binding = ActivityHistoricalSupportCasesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolbar()
        binding.casesList.adapter = SupportCasesAdapter(this, "Historical", false)
    }

    private fun setUpToolbar() {
        setupToolbar(binding.includes.toolbar)
        binding.includes.toolbarUnderline.setBackgroundColor(ContextCompat.getColor(this, R.color.c62))
        updateToolbarTitle(null)
    }

    /**
     * A null count, as before data arrives, picks the plain subtitle. Any number, including 0,
     * picks the counted subtitle with the localized count, which the title string then wraps.
     */
    private fun updateToolbarTitle(count: Int?) {
        val subtitle = if (count == null) {
            getString(R.string.support_cases_historical_screen_subtitle)
        } else {
            getString(R.string.support_cases_historical_screen_subtitle_wtih_count, HPLocaleUtils.getLocalizedValue(count))
        }
        binding.includes.toolbarDisplayTitle.text =
            getString(R.string.support_cases_historical_screen_title, subtitle)
    }

    private fun setUpViewModel() {
        val viewModelFactory = PrintOSApplication.getViewModelFactory()
        viewModel = ViewModelProvider(this, viewModelFactory).get(HistoricalSupportCasesViewModel::class.java)
        viewModel.init(deviceId)
        observeLoading()
        observeData()
        observeError()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the current loading value on resume so the spinner matches the view model's
        // state.
        binding.loadingIndicator.visibility = if (viewModel.loading.value == true) View.VISIBLE else View.GONE
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) {
            binding.loadingIndicator.visibility = if (it == true) View.VISIBLE else View.GONE
        }
    }

    private fun observeData() {
        viewModel.historicalCases.observe(this) {
            updateToolbarTitle(it?.size)
            (binding.casesList.adapter as? SupportCasesAdapter)?.setCases(it)
            // A null list and an empty list both count as no data, so in either case the list
            // hides and the empty message shows.
            var hasData = false
            it?.let {
                hasData = it.isNotEmpty()
            }
            HPUIUtils.setVisibilityForViews(hasData, binding.casesList)
            HPUIUtils.setVisibility(it.isNullOrEmpty(), binding.emptyMsgTextView)
        }
    }

    private fun observeError() {
        viewModel.exception.observe(this) { error ->
            if (error != null) {
                val errorView = ErrorView()
                errorView.displayErrorView(
                    binding.errorLayout.errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, error), error.kind, false, true, true, null
                )
                // Retry re-runs init with the same device id. The fetch first posts a null
                // exception, which reaches the else branch and hides this layout.
                binding.errorLayout.retryButton.setOnClickListener { HPUIUtils.debounce(binding.errorLayout.retryButton) { viewModel.init(deviceId) } }
            } else {
                binding.errorLayout.errorLayout.visibility = View.GONE
            }
        }
    }

    companion object {

        private const val DEVICE_ID_ARG = "deviceId"

        /**
         * Starts the screen. A null deviceId leaves the extra unset, so the fetch runs with a null
         * id.
         */
        fun navToHistoricalSupportCases(context: Context, deviceId: String?) {
            val historicalIntent = Intent(context, HistoricalSupportCasesActivity::class.java)
            val bundle = Bundle()
            deviceId?.let {
                bundle.putString(DEVICE_ID_ARG, deviceId)
            }
            historicalIntent.putExtras(bundle)
            context.startActivity(historicalIntent)
        }
    }
}
