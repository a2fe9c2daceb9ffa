/*
 * Builds the Scitex yearly trends screen from an activity-scoped view model. onCreate inflates the
 * binding, sets the toolbar and gets the view model from the application's factory. It observes
 * the view model's loading and error state before calling init. Only when init leaves no error and
 * the current filter lists C500 presses are the tabs set up and their charts fetched. The tabs
 * come from the YearlyTrendsTabs values, which give both the pages and their titles, and the page
 * named by the launch extra is selected without animation.
 */
package com.hp.printosmobile.presentation.modules.scitexyearlytrend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityScitexYearlyTrendsBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils

/**
 * The monthly history of the Scitex C500 presses: one tab per group of charts (production,
 * availability, productivity), opened on the tab named by the caller.
 */
class ScitexYearlyTrendsActivity : BaseActivity() {

    private lateinit var binding: ActivityScitexYearlyTrendsBinding
    private lateinit var viewModel: ScitexYearlyTrendViewModel

    override fun getLayoutResource(): Int = R.layout.activity_scitex_yearly_trends

    override fun isDataBindingEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScitexYearlyTrendsBinding.inflate(layoutInflater)
        // The content view is the inflated binding root, so the binding's views are the ones
        // shown.
        setContentView(binding.root)

        setupToolbar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbarDisplayTitle.text = getString(R.string.scitex_yearly_trend_title)

        viewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
            .get(ScitexYearlyTrendViewModel::class.java)
        // isLoading == true treats a null value as not loading.
        viewModel.loadingLiveData.observe(this) { isLoading ->
            HPUIUtils.setVisibility(isLoading == true, binding.loadingBar)
        }
        viewModel.errorLiveData.observe(this) { error ->
            if (error != null) {
                // An error hides the pager and tabs; clearing the error hides only the error
                // layout and does not show them again.
                HPUIUtils.setVisibility(false, binding.pager, binding.tabLayout)
                ErrorView().displayErrorView(binding.errorLayout.errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, error),
                    error.kind, false, true, false, null)
            } else {
                binding.errorLayout.errorLayout.visibility = View.GONE
            }
        }
        viewModel.init()
        // init reports an error and sets nothing up when the filter has no C500 press.
        if (viewModel.errorLiveData.value == null && hasC500Presses()) {
            setUpTabs(intent.getStringExtra(OBJECT_TAG_EXTRA))
            viewModel.fetchTabCharts()
        }

        Analytics.sendEvent("scitex yearly trends screen visit")
    }

    private fun hasC500Presses(): Boolean {
        // Any null link in the chain makes presses null, which counts as having none.
        val presses = com.hp.printosmobile.presentation.BusinessUnitManager.getInstance()
            .businessUnitViewModel?.filterModel?.scitex500Presses
        return !presses.isNullOrEmpty()
    }

    private fun setUpTabs(objectTag: String?) {
        // The adapter and the mediator share this array, so a position means the same tab in both.
        val tabs = ScitexYearlyTrendDataModel.YearlyTrendsTabs.values()
        binding.pager.adapter = ScitexYearlyTrendsViewPagerAdapter(this, tabs)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(tabs[position].tittle)
        }.attach()
        // indexOfFirst gives -1 when no tab matches. selected > 0 skips that case and index 0,
        // which is already current.
        val selected = tabs.indexOfFirst { it.valueKpi.equals(objectTag, ignoreCase = true) }
        if (selected > 0) {
            binding.pager.setCurrentItem(selected, false)
        }
    }

    companion object {

        /**
         * Key shared by startActivity and onCreate for the tab tag.
         */
        private const val OBJECT_TAG_EXTRA = "object_tag_extra"

        /**
         * objectTag names the tab to open (its KPI, e.g. "Production"); another or none opens the
         * first tab.
         */
        @JvmStatic
        fun startActivity(context: Context, objectTag: String?) {
            context.startActivity(Intent(context, ScitexYearlyTrendsActivity::class.java)
                .putExtra(OBJECT_TAG_EXTRA, objectTag))
        }
    }
}
