/*
 * Holds the display values for one row of the stock breakdown list.
 */
package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails

class PartBreakDownData(
    val partNumber: String = "",
    val isSubstitute: Boolean = false,
    val canEdit : Boolean = false,
    val isEdited : Boolean = false,
    val quantityInStock : String? = ""
)
