/*
 * Shows a dialog that lists one SuppliesReport's per-ink amounts in a RecyclerView, with the total
 * ink beneath, and closes from the got-it button. The report travels as a serializable fragment
 * argument. onCreateDialog inflates the binding, reads the unit system from preferences and
 * unpacks the arguments, and only then fills the list and labels, since both read fields set by
 * readArgs.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hp.printosmobile.R
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.PreferencesData
import com.hp.printosmobile.databinding.DialogConsumablesReportInksBinding
import com.hp.printosmobile.presentation.modules.shared.Unit
import com.hp.printosmobile.utils.HPLocaleUtils
import java.util.LinkedHashMap

class ConsumablesReportInksDialog : DialogFragment() {
    companion object {
        private const val CONSUMABLE_REPORT = "consumable report"

        private val TAG = ConsumablesReportInksDialog::class.simpleName
        /**
         * Stores the report in the argument Bundle, which the fragment keeps across recreation,
         * rather than in a field.
         */
        fun getInstance(consumablesReport: ConsumablesReportDataModel.SuppliesReport): ConsumablesReportInksDialog {
            val args = Bundle()
            args.putSerializable(CONSUMABLE_REPORT, consumablesReport)
            val fragment = ConsumablesReportInksDialog()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: DialogConsumablesReportInksBinding

    private lateinit var unitSystem: PreferencesData.UnitSystem

    private lateinit var consumablesReport: ConsumablesReportDataModel.SuppliesReport

    private lateinit var inks: LinkedHashMap<ConsumablesReportDataModel.Inks, Double>


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogConsumablesReportInksBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)

        unitSystem = PrintOSPreferences.getInstance(context).unitSystem

        // Must run before the two setup calls, because they read the lateinit report and ink map,
        // which throw if readArgs left them unset.
        readArgs()

        setUpRecycleView()

        setUpUI()

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    private fun setUpRecycleView() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val adapter = InksListAdapter(requireContext(), inks, unitSystem)
        binding.rvInks.layoutManager = layoutManager
        binding.rvInks.adapter = adapter
    }


    private fun setUpUI() {
        // A null totalInk sets the text to null, which leaves the value blank while the unit label
        // is still shown.
        binding.tvTotalInksValue.text =
            consumablesReport.totalInk?.let { HPLocaleUtils.getStrictlyTwoDigitsAfterDecimal(it, true) }
        binding.tvTotalInksUnit.text =
            Unit.LITERS_CONSUMED_DETAILS.getUnitText(
                context,
                unitSystem,
                Unit.UnitStyle.DESCRIPTION
            )
        binding.tvDialogTitle.setText(R.string.consumables_report_inks_title)
        binding.tvTotalInksLabel.setText(R.string.consumables_report_inks_total_inks)
        binding.btnGotIt.setOnClickListener { onGotItClicked() }
    }

    /**
     * Clears the window background so that only the layout's own drawing shows, and reapplies the
     * cancel flags on every start.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates a fresh binding into the same field and returns its root as the fragment view.
        binding = DialogConsumablesReportInksBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * Without arguments, or with a null ink map, the matching lateinit fields stay unset.
     */
    private fun readArgs() {
        val args = arguments
        if (args != null) {
            consumablesReport =
                args.getSerializable(CONSUMABLE_REPORT) as ConsumablesReportDataModel.SuppliesReport
            val inksList = consumablesReport.inks
            if (inksList != null) {
                inks = inksList
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the dismissal go through even after the host's state has been
     * saved, where a plain dismiss would throw.
     */
    fun onGotItClicked() {
        dismissAllowingStateLoss()
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }
}
