/*
 * Shows one tab of support cases, open or closed, chosen by an enum ordinal that getInstance
 * stores in the fragment arguments. Once the view exists, it gets a view model scoped to the host
 * activity, builds the adapter, the empty message and the historical-cases cell, then observes the
 * shared cases LiveData. Each emitted model switches between the list and the empty container and,
 * when the chosen status has cases, passes them to the adapter. The view model must be set before
 * observing, because observeCasesList reads the lateinit field.
 */
package com.hp.printosmobile.presentation.modules.supportcases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.SupportCasesListFragmentBinding
import com.hp.printosmobile.presentation.BaseFragment
import com.hp.printosmobile.presentation.modules.supportcases.events.HistoricalCasesNavEvent
import com.hp.printosmobile.utils.HPUIUtils

class SupportCasesListFragment : BaseFragment() {

    private lateinit var binding: SupportCasesListFragmentBinding
    private lateinit var viewModel: SupportCasesMVVMViewModel

    /**
     * Null arguments or an out-of-range ordinal fall back to CLOSED. For example, an ordinal of 7
     * with fewer constants makes getOrNull return null. A missing key reads as ordinal 0, because
     * Bundle.getInt defaults to 0.
     */
    private val supportCaseStatus by lazy {
        (arguments?.getInt(STATUS_ENUM_ARG)?.let { position ->
            SupportCasesViewModel.SupportCaseStatus.values().getOrNull(position)
        } ?: SupportCasesViewModel.SupportCaseStatus.CLOSED)
    }

    private fun getEmptyStateStringResource() =
        if (supportCaseStatus == SupportCasesViewModel.SupportCaseStatus.CLOSED) R.string.support_cases_close_empty_msg
        else R.string.support_cases_open_empty_msg

    override fun getLayoutResource(): Int = R.layout.support_cases_list_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated without the container, and its root becomes the fragment's view
        // in place of whatever the super call built.
        binding = SupportCasesListFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupUi installs the adapter that displayList later casts to, and
        // observeCasesList needs viewModel to be initialized.
        initializedViewModel()
        setupUi()
        observeCasesList()
    }

    private fun initializedViewModel() {
        val activity = requireActivity()
        val factory = PrintOSApplication.getViewModelFactory()
        // Scoping to the activity lets every list fragment in the same activity share one
        // SupportCasesMVVMViewModel and its cases LiveData.
        viewModel = ViewModelProvider(activity, factory).get(SupportCasesMVVMViewModel::class.java)
    }

    private fun setupUi() {
        // Both the label and the boolean come from the status: CLOSED gives "Closed" and true, and
        // any other status gives "Open" and false.
        binding.callsList.adapter = SupportCasesAdapter(requireContext(), if (supportCaseStatus == SupportCasesViewModel.SupportCaseStatus.CLOSED) "Closed" else "Open", supportCaseStatus == SupportCasesViewModel.SupportCaseStatus.CLOSED)
        binding.emptyMsgTextView.setText(getEmptyStateStringResource())
        val isHistorical = supportCaseStatus == SupportCasesViewModel.SupportCaseStatus.CLOSED
        // The link to historical cases is visible only on the closed tab.
        HPUIUtils.setVisibility(isHistorical, binding.historicalCasesEmptyListCell.historicalCasesCell)
        binding.historicalCasesEmptyListCell.cellButton.setOnClickListener {
            HPUIUtils.debounce(binding.historicalCasesEmptyListCell.cellButton) { HistoricalCasesNavEvent().selfPost() }
        }
    }

    private fun observeCasesList() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment itself lives on.
        viewModel.casesUiModelMutableLiveData.observe(viewLifecycleOwner, Observer<SupportCasesViewModel?> { model ->
            val hasCases = (model != null && !model.isEmpty(supportCaseStatus))
            // Exactly one layer is visible. A null model, or one with no cases for this status,
            // shows the empty container.
            showDataLayer(hasCases)
            showErrorLayer(!hasCases)
            if (hasCases) {
                // hasCases is true only when model is non-null, so the assertion holds on this
                // branch.
                val cases = model!!.getCases(supportCaseStatus)
                displayList(cases)
            }
        })
    }

    private fun showDataLayer(show: Boolean) {
        HPUIUtils.setVisibility(show, binding.rlDataContainer, binding.callsList)
    }

    private fun showErrorLayer(show: Boolean) {
        HPUIUtils.setVisibility(show, binding.emptyContainer)
    }

    /**
     * If the adapter is missing or of another type, the cast yields null and the cases are
     * dropped.
     */
    private fun displayList(caseUiModels: List<SupportCasesViewModel.SingleSupportCaseViewModel>) {
        (binding.callsList.adapter as? SupportCasesAdapter)?.setCases(caseUiModels)
    }

    /**
     * Returns 0 as the toolbar name resource, and the fragment name is not shown either.
     */
    override fun getToolbarDisplayName(): Int = 0

    override fun isFilteringAvailable(): Boolean {
        return false
    }

    override fun isFragmentNameToBeDisplayed(): Boolean {
        return false
    }

    companion object {

        private const val STATUS_ENUM_ARG = "status"

        /**
         * The ordinal is read back through values(), so the mapping depends on the enum's
         * declaration order.
         */
        fun getInstance(status: SupportCasesViewModel.SupportCaseStatus): SupportCasesListFragment {
            val fragment = SupportCasesListFragment()
            val args = Bundle()
            args.putInt(STATUS_ENUM_ARG, status.ordinal)
            fragment.arguments = args
            return fragment
        }
    }
}
