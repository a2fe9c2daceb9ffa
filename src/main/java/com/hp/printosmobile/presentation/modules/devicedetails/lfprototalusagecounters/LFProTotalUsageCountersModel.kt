/*
 * Carries summary ink usage, paper area and paper length, plus a per-colour ink list, all
 * serializable.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.lfprototalusagecounters

import java.io.Serializable

class LFProTotalUsageCountersModel: Serializable {
    var inkUsage: Double? = null
    var paperArea: Double? = null
    var paperLength: Double? = null
    var inksList: MutableList<Ink>? = null

    /**
     * True only when all three summary figures are null; inksList is not checked.
     */
    fun isEmpty(): Boolean {
        return inkUsage == null && paperArea == null && paperLength == null
    }

    class Ink: Serializable {
        lateinit var color: String
        var value: Double = 0.0
    }
}
