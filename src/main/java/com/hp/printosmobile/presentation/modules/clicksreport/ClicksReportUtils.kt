/*
 * Formats a percentage for display, normally with one decimal. When rounding would show a small
 * nonzero value as zero, it tries two decimals instead, and if that still reads as zero it shows
 * an approximate-zero resource string.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.R
import com.hp.printosmobile.utils.HPLocaleUtils
import com.hp.printosmobilelib.core.logging.HPLogger
import java.text.NumberFormat
import java.text.ParseException

object ClicksReportUtils {

    private val TAG = "ClicksReportUtils"

    fun getPercentageDisplayString(percentage: Double): String {
        if(percentage == 0.0) return String.format("%s%%", 0)
        var roundedString = HPLocaleUtils.getDecimalString(percentage, true, 1)
        var displayString = String.format("%s%%", roundedString)
        val numberFormat = NumberFormat.getInstance()
        try {
            // Parses the rounded text back to a number to find out whether rounding erased the
            // value. If parsing fails, only a debug log is written and the text already built is
            // returned.
            val roundedValue = numberFormat.parse(roundedString).toDouble()
            if (roundedValue == 0.0) {
                roundedString = HPLocaleUtils.getDecimalString(percentage, true, 2)
                displayString = String.format("%s%%", roundedString)
                val roundedValue = numberFormat.parse(roundedString).toDouble()
                if(roundedValue == 0.0) {
                    displayString = PrintOSApplication.getAppContext().getString(R.string.aprox_zero)
                }
            }
        } catch (e: ParseException) {
            HPLogger.d(TAG, "Number parsing failed.")
        }
        return displayString
    }
}
