/*
 * Holds the Learn with HP helpers: a comparator that orders strings by comparing their digit runs
 * and their other runs in step, and the check of whether the feature is on for the current user.
 * Numbers therefore compare by value rather than character by character. isEnabled reads the
 * permission, preference and business-unit singletons on every call and caches nothing.
 */
package com.hp.printosmobile.presentation.modules.learnwithhp.utils

import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.presentation.BusinessUnitManager
import com.hp.printosmobile.presentation.PermissionsManager

object LearnWithHpUtils {

    /**
     * Empty or null strings sort after all others and tie with each other; a string that starts
     * with a digit sorts before one that starts with a letter.
     */
    val alphaNumericComparator = Comparator<String> { a, b ->
        if (a.isNullOrEmpty()) return@Comparator if (b.isNullOrEmpty()) 0 else 1
        if (b.isNullOrEmpty()) return@Comparator -1
        // The star patterns also match empty stretches, so each list is filtered to non-empty
        // runs; index i then names the i-th digit run or the i-th other run.
        val numberRegex = "[0-9]*".toRegex()
        val valuesA =
            numberRegex.findAll(a).filter { it.value.isNotEmpty() }.toList()
        val keysA = "[^0-9]*".toRegex().findAll(a).filter { it.value.isNotEmpty() }
            .toList()
        val valuesB =
            numberRegex.findAll(b).filter { it.value.isNotEmpty() }.toList()
        val keysB = "[^0-9]*".toRegex().findAll(b).filter { it.value.isNotEmpty() }
            .toList()
        var index = 0
        var result = 0
        val startsWithNumber = a[0].isDigit()
        if (startsWithNumber && b[0].isDigit()) {
            // Digit-first case: for "10a" and "9b" the first runs give 10 against 9, so a sorts
            // after b; a run missing from b counts as Long.MIN_VALUE, which also puts a after b.
            while (result == 0 && index < valuesA.size) {
                result = try {
                    valuesA[index].value.toLong()
                        .compareTo(valuesB.getOrNull(index)?.value?.toLong() ?: Long.MIN_VALUE)
                } catch (e: Exception) {
                    // A run too long for a Long fails to parse and falls back to a
                    // case-insensitive text compare.
                    valuesA[index].value.compareTo(valuesB.getOrNull(index)?.value ?: "", true)
                }
                if (result == 0) {
                    result = keysA.getOrNull(index)?.value?.compareTo(keysB.getOrNull(index)?.value
                            ?: "", true) ?: 0
                }
                index++
            }
            // When every run ties, the shorter string goes first.
            if (result == 0 && a.length < b.length)
                result = -1
        } else if (!startsWithNumber && b[0].isDigit())
            return@Comparator 1
        else if (!startsWithNumber && !b[0].isDigit()) {
            // Letter-first case: "item2" against "item10" ties on "item", then 2 against 10 puts
            // item2 first.
            while (result == 0 && index < keysA.size) {
                result = keysA[index].value.compareTo(keysB.getOrNull(index)?.value ?: "", true)
                if (result == 0) {
                    result = try {
                        valuesA.getOrNull(index)?.value?.toLong()
                            ?.compareTo(valuesB.getOrNull(index)?.value?.toLong() ?: Long.MIN_VALUE)
                                ?: 0
                    } catch (e: Exception) {
                        result = valuesA.getOrNull(index)
                                ?.value?.compareTo(valuesB[index].value, true) ?: 0
                        result
                    }
                }
                index++
            }
            if (result == 0 && a.length < b.length) {
                result = -1
            }
        } else
            return@Comparator -1
        result
    }

    /**
     * True only when both the permission and the preference flag are set, and the organisation is
     * a channel org or the feature is enabled for the selected business unit, which may be null.
     */
    fun isEnabled() = (PermissionsManager.getInstance().isLearnWithHPEnabled
            && PrintOSPreferences.getInstance().isPrintOSLearnEnabled).run {
        this && (PrintOSPreferences.getInstance().isChannelOrg || PermissionsManager.getInstance()
                .isLearnWithHPEnabledForBu(
                        BusinessUnitManager.getInstance().businessUnitViewModel?.businessUnit
                ))
    }
}
