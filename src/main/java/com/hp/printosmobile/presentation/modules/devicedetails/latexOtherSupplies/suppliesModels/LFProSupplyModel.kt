/*
 * Holds the fields shared by large-format supply models: a name resource, sort order, image,
 * optional manufacturer, level and a Status. Each Status maps to a StatusType, which supplies the
 * colour and icon resources. Models can be sorted by order through COMPARATOR.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.latexOtherSupplies.suppliesModels

import com.hp.printosmobile.R
import java.io.Serializable
import java.util.Comparator

sealed class LFProSupplyModel : Serializable {

    abstract var supplyName: Int
    abstract var order: Int
    abstract val supplyImage: Int
    /**
     * Null and empty values are ignored and keep the previous manufacturer. A non-empty value is
     * stored and sets hasExtraData to true, and this setter never sets it back to false.
     */
    var manufacturer: String? = null
        set(value) {
            if(value != null) {
                if (value != "") {
                    hasExtraData = true
                    field = value
                }
            }
        }
    var hasExtraData: Boolean = false
    open var level: Double? = null
    open lateinit var status: Status


    interface Status {
        val statusText: Int
        val statusType: StatusType
    }

    enum class StatusType {
        WARNING {
            override var statusColor: Int = R.color.other_supplies_orange
            override var statusIcon: Int = R.drawable.lf_state_warning
        },
        READY   {
            // READY uses 0 in place of an icon drawable, unlike WARNING and ERROR.
            override var statusIcon: Int = 0
            override var statusColor: Int = R.color.other_supplies_light_blue
        },
        ERROR   {
            override var statusColor: Int = R.color.other_supplies_light_red
            override var statusIcon: Int = R.drawable.lf_state_error
        };

        abstract var statusColor: Int
        abstract var statusIcon: Int
    }

    companion object {
        /**
         * Sorts by order in ascending sequence, and supplies with equal order compare as equal.
         */
        val COMPARATOR = Comparator<LFProSupplyModel> { lhs, rhs -> lhs.order.compareTo(rhs.order) }
    }
}
