/*
 * Builds a screen that loads a consumables report through ConsumablesReportViewModel and shows one
 * pager tab per key of the report's month map. onCreate binds the layout, then observes three
 * LiveData streams from the view model: loading toggles the progress bar, an error replaces the
 * content with the error view, and each new report is handed to showReport. The retry button and
 * the first load both call viewModel.init().
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.hp.printosmobile.Analytics
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.ActivityConsumablesReportBinding
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.presentation.modules.errorview.ErrorView
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils

/**
 * The Scitex consumables report: one tab per month of the report (inks, print heads and white
 * wash consumption), loaded for the selected presses.
 */
class ConsumablesReportActivity : BaseActivity() {

    private lateinit var binding: ActivityConsumablesReportBinding
    private lateinit var viewModel: ConsumablesReportViewModel

    override fun getLayoutResource(): Int = R.layout.activity_consumables_report

    override fun isDataBindingEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsumablesReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbarDisplayTitle.text = getString(R.string.consumables_report_title)
        // The listener reads viewModel only when clicked, and that happens after onCreate has
        // assigned it below.
        binding.errorLayout.retryButton.setOnClickListener { viewModel.init() }

        viewModel = ViewModelProvider(this, PrintOSApplication.getViewModelFactory())
            .get(ConsumablesReportViewModel::class.java)
        viewModel.isConsumablesReportLoading.observe(this) { isLoading ->
            HPUIUtils.setVisibility(isLoading == true, binding.pbLoading)
        }
        viewModel.error.observe(this) { error ->
            if (error != null) {
                // A non-null error hides the pager, the tabs and the no-information text, so only
                // the error view is left. A null error hides the error layout only.
                HPUIUtils.setVisibility(false, binding.pager, binding.tabLayout, binding.noInformationLayout)
                ErrorView().displayErrorView(binding.errorLayout.errorLayout, HPLocaleUtils.getSimpleErrorMsg(this, error),
                    error.kind, false, true, true, null)
            } else {
                binding.errorLayout.errorLayout.visibility = View.GONE
            }
        }
        viewModel.consumablesReportLiveData.observe(this) { model -> showReport(model) }
        viewModel.init()

        Analytics.sendEvent("consumables report screen visit")
    }

    /**
     * A report without months shows the no-information text.
     */
    private fun showReport(model: ConsumablesReportDataModel?) {
        val monthsMap = model?.monthsMap
        // hasData is false when the model is null, its map is null or the map is empty. In each of
        // those cases the pager and tabs are hidden and the no-information layout is shown.
        val hasData = !monthsMap.isNullOrEmpty()
        HPUIUtils.setVisibility(hasData, binding.pager, binding.tabLayout)
        HPUIUtils.setVisibility(!hasData, binding.noInformationLayout)
        // The null check repeats what hasData already covers, but it lets Kotlin treat monthsMap
        // as non-null below.
        if (monthsMap == null || !hasData) {
            return
        }
        binding.pager.adapter = ConsumableReportViewPagerAdapter(this, monthsMap)
        // Tab titles follow the map's key iteration order, so tab i is labelled with the i-th key.
        // With three keys the pager opens on index 2, the last one.
        val months = ArrayList(monthsMap.keys)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = months[position]
        }.attach()
        // The latest month is shown first.
        binding.pager.setCurrentItem(months.size - 1, false)
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ConsumablesReportActivity::class.java))
        }
    }
}
