/*
 * Shows a full-screen, cancelable dialog that explains the clicks report figures: a title, a
 * summary, a breakdown text, the impression count and an optional expected total. getInstance
 * writes the values into the fragment arguments, and the private lazy properties read them back,
 * so they survive re-creation of the fragment. After onCreateView inflates the binding,
 * onViewCreated fills it through setupUi. setupUi also styles the impression line and decides
 * whether the expected line appears.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.databinding.DialoClicksReportBreakdownBinding
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobile.utils.HPUIUtils

class ClicksReportBreakdownDialog: DialogFragment() {

    /**
     * Each lazy property reads its argument once, on first use, which happens in setupUi after the
     * view exists.
     */
    private val isThisMonth by lazy {
        arguments?.getBoolean(ARG_IS_THIS_MONTH) ?: false
    }

    private val title by lazy {
        arguments?.getString(ARG_TITLE)
    }
    private val summary by lazy {
        arguments?.getString(ARG_SUMMARY)
    }
    private val imp by lazy {
        arguments?.getFloat(ARG_IMP) ?: 0.0F
    }
    private val breakdown by lazy {
        arguments?.getString(ARG_BREAKDOWN)
    }
    /**
     * The default is -1 when the key is absent, and setExpected treats any negative value as no
     * expected total. getInstance always stores the key, so callers pass a negative value to hide
     * the line.
     */
    private val expected by lazy {
        arguments?.getFloat(ARG_EXPECTED, -1.0F) ?: 0.0F
    }

    /**
     * Assigned in onCreateView, so setupUi must only run after inflation or this access throws.
     */
    private lateinit var binding: DialoClicksReportBreakdownBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // Sizing is done here because the dialog window exists only after onCreateDialog. The
            // window fills the screen and gets a transparent background.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialoClicksReportBreakdownBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun setupUi() {
        binding.dialogTitleTextView.text = title
        binding.summaryTextView.text = summary
        binding.breakdownTextView.text = breakdown

        binding.gotItButton.setOnClickListener {
            // Allowing state loss means dismissing does not throw if the host has already saved
            // its state.
            dismissAllowingStateLoss()
        }

        setImpText()
        setExpected()
    }

    private fun setImpText() {
        // The formatted number goes into the sentence and is also passed to spanSubstring, with
        // color c62 and 2.5 times the text size. The this-month wording is used when isThisMonth
        // is set.
        val impText = HPLocaleUtils.getDecimalString(imp, true, 2)
        binding.impressionsTextView.text = HPUIUtils.spanSubstring(
            if (isThisMonth) {
                getString(R.string.clicks_report_imp_this_month, impText)
            } else {
                getString(R.string.clicks_report_imp, impText)
            },
            impText,
            ForegroundColorSpan(getColor(R.color.c62)),
            RelativeSizeSpan(2.5F)
        )
    }

    private fun setExpected() {
        // The line is hidden first so that a negative value leaves it invisible. For expected
        // 1500, the amount is built with clicks_report_imp, wrapped in
        // clicks_report_expected_total and colored black.
        binding.expectedTextView.isVisible = false
        if (expected >= 0) {
            val expectedText = getString(R.string.clicks_report_imp, HPLocaleUtils.getDecimalString(expected, true, 2))
            binding.expectedTextView.text = HPUIUtils.getSpannable(
                getString(R.string.clicks_report_expected_total, expectedText),
                expectedText,
                ForegroundColorSpan(getColor(R.color.hp_black))
            )
            binding.expectedTextView.isVisible = true
        }
    }

    /**
     * Colors are resolved against the application context rather than the fragment's own context.
     */
    private fun getColor(color: Int): Int {
        return ContextCompat.getColor(PrintOSApplication.getAppContext(), color)
    }

    /**
     * Does nothing when the manager is null; otherwise the dialog is shown under the fixed TAG.
     */
    fun show(manager: FragmentManager?) {
        manager?.apply {
            show(this, TAG)
        }
    }

    companion object {
        private const val TAG = "ClicksReportBreakdownDialog"
        private const val ARG_IS_THIS_MONTH = "arg_is_this_month"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SUMMARY = "arg_summary"
        private const val ARG_IMP = "arg_imp"
        private const val ARG_BREAKDOWN = "arg_breakdown"
        private const val ARG_EXPECTED = "arg_expected"

        fun getInstance(isThisMonth: Boolean, title: String?, summary: String?, imp: Float, breakdown: String?, expected: Float) = ClicksReportBreakdownDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_THIS_MONTH, isThisMonth)
                putString(ARG_TITLE, title)
                putString(ARG_SUMMARY, summary)
                putFloat(ARG_IMP, imp)
                putString(ARG_BREAKDOWN, breakdown)
                putFloat(ARG_EXPECTED, expected)
            }
        }
    }
}
