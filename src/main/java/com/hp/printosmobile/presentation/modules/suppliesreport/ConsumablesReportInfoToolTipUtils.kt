/*
 * Builds the consumables-report help text from the tooltip enum, in declaration order, and shows
 * it in an HPDialog with a single OK button. Each entry's string is appended with a
 * LeadingMarginSpan that indents it either as a point or as a nested section, and blank lines
 * separate the entries. The running offset must stay in step with every append, so that each span
 * covers exactly its own text.
 */
package com.hp.printosmobile.presentation.modules.suppliesreport

import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.Gravity
import com.hp.printosmobile.R
import com.hp.printosmobile.presentation.BaseActivity
import com.hp.printosmobile.utils.HPUIUtils
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog

class ConsumablesReportInfoToolTipUtils {
    companion object {
        /**
         * Indents are in dp: sections start their first line at 30 and wrap to 50, while points
         * start at 0 and wrap to 26, which gives points a hanging indent.
         */
        private const val SECTION_PADDING_START_LINE_1 = 30
        private const val SECTION_PADDING_START = 50
        private const val POINT_PADDING_START = 26

        fun displayConsumablesReportInfoTooltip(context: BaseActivity) {
            val tooltips = ConsumablesReportInfoToolTipUtils.ConsumablesReportInfoTooltip.values()
            val tooltipText = SpannableStringBuilder()
            // Start offset of the current point within the built text, including line separators
            var currentIndex = 0
            for (tooltip in tooltips) {
                val isSection = tooltip.isSection
                val pointText = context.getString(tooltip.tooltipResourceId)
                tooltipText
                    .append(pointText)
                    .setSpan(
                        LeadingMarginSpan.Standard(
                            HPUIUtils.dpToPx(context, if (isSection) SECTION_PADDING_START_LINE_1 else 0),
                            HPUIUtils.dpToPx(context, if (isSection) SECTION_PADDING_START else POINT_PADDING_START)
                        ),
                        currentIndex,
                        currentIndex + pointText.length,
                        0
                    )
                tooltipText.append(System.lineSeparator())
                currentIndex++
                if (tooltip != tooltips[tooltips.size - 1]) {
                    tooltipText.append(System.lineSeparator())
                    currentIndex++
                }
                // Moves past the text itself; for example, a 40-character first point spans 0 to
                // 40, and the next one starts at 42.
                currentIndex += pointText.length
            }
            HPDialog.Builder.create()
                .setTitle(context.getString(R.string.consumables_report_tooltip_title))
                .setBody(tooltipText)
                .setBodyGravity(Gravity.START)
                .setPositiveButton(context.getString(R.string.consumables_report_tooltip_ok), null)
                .build()
                .show(context.supportFragmentManager)
        }

    }


    /**
     * Declaration order is display order; isSection selects the deeper indent for the eighth
     * point's sub-items.
     */
    enum class ConsumablesReportInfoTooltip(val tooltipResourceId: Int, val isSection: Boolean) {
        FIRST(R.string.consumables_report_tooltip_first_point, false),
        SECOND(R.string.consumables_report_tooltip_second_point, false),
        THIRD(R.string.consumables_report_tooltip_third_point, false),
        FOURTH(R.string.consumables_report_tooltip_forth_point, false),
        FIFTH(R.string.consumables_report_tooltip_fifth_point, false),
        SIXTH(R.string.consumables_report_tooltip_sixth_point, false),
        SEVENTH(R.string.consumables_report_tooltip_seventh_point, false),
        EIGHTH(R.string.consumables_report_tooltip_eighth_point, false),
        EIGHTH_A(R.string.consumables_report_tooltip_eighth_point_a_section, true),
        EIGHTH_B(R.string.consumables_report_tooltip_eighth_point_b_section, true),
        EIGHTH_C(R.string.consumables_report_tooltip_eighth_point_c_section, true)
    }
}
