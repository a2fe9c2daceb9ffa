/*
 * Turns a part's consumable entities into the rows of a serial list. The entities are grouped by
 * box serial, and each group that matches the part's quantity is folded into one box row. That box
 * row carries the earliest expiration date and the earliest scan date found among its units. Its
 * units are flagged to hide a date the box already shows. Every other entity becomes a separate
 * unit row, and these rows are placed after all box rows.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.utils

import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartConsumableEntities
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexSerialDataModel
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import java.time.OffsetDateTime

fun List<ScitexPartConsumableEntities>.toScitexSerialList(): List<ScitexSerialDataModel> {
    // Quantity is looked up once, from the first entity's part code, and applied to every group.
    // An empty list keeps 0, which does not matter because there are then no groups.
    var quantity: Int? = 0
    if (isNotEmpty()) {
        quantity = ScitexRepository.getInstance().getPartDataModel(this[0].partCode)?.quantity
    }

    val serialList = mutableListOf<ScitexSerialDataModel>()
    val unitsWithoutBox = mutableListOf<ScitexSerialDataModel>()
    // Units are grouped by box serial. A group becomes a box only when it has a box serial and its
    // size equals the part's quantity. Otherwise each unit is listed on its own.
    this.groupBy { it.boxSerial }.forEach { (boxNumber, consumableList) ->
        if (boxNumber != null && quantity != null && consumableList.size == quantity) {
            var earliestExpirationDate = ""
            var partCode = ""

            // The comparator also collects the distinct dates it sees into [dates]
            val dates = arrayListOf<String>()
            // Entities with a null or empty expiration date are filtered out before sorting, so
            // they never reach the parse calls and never add to dates. The comparator compares a's
            // instant with b's, so the order is ascending and index 0 holds the earliest date.
            val list = consumableList.filter { it?.expirationDate.isNullOrEmpty().not() }.sortedWith { a, b ->
                a.expirationDate?.let {
                    if (!dates.contains(it)) {
                        dates.add(it)
                    }
                }
                val dateA = OffsetDateTime.parse(b.expirationDate).toInstant()
                b.expirationDate?.let {
                    if (!dates.contains(it)) {
                        dates.add(it)
                    }
                }
                val dateB = OffsetDateTime.parse(a.expirationDate).toInstant()
                dateB.compareTo(dateA)
            }
            if (list.isNotEmpty()) {
                earliestExpirationDate = list[0].expirationDate.toString()
                partCode = list[0].partCode
            }
            // A list of one element is never compared, so dates stays empty; the size check covers
            // that case. The apply call changes the entities in place, and the list that map
            // returns is discarded.
            if(dates.size == 1 || consumableList.size == 1){
                consumableList.map { it.apply { shouldHideUnitExpirationDate = true } }
            }

            // Dates is reused for the scan dates, so it must be emptied here or the expiration
            // dates would count toward the single-date check.
            dates.clear()
            var earliestScanDate = ""
            val list1 = consumableList.filter { it?.scanDate.isNullOrEmpty().not() }.sortedWith { a, b ->
                a.scanDate?.let {
                    if (!dates.contains(it)) {
                        dates.add(it)
                    }
                }
                val dateA = OffsetDateTime.parse(b.scanDate).toInstant()
                b.scanDate?.let {
                    if (!dates.contains(it)) {
                        dates.add(it)
                    }
                }
                val dateB = OffsetDateTime.parse(a.scanDate).toInstant()
                dateB.compareTo(dateA)
            }
            if (list1.isNotEmpty()) {
                earliestScanDate = list1[0].scanDate.toString()
            }
            if(dates.size == 1 || consumableList.size == 1){
                consumableList.map { it.apply { shouldHideUnitScanDate = true } }
            }

            serialList.add(
                ScitexSerialDataModel.BoxModel(
                    earliestExpirationDate,
                    earliestScanDate,
                    ScitexSerialDataModel.UnitModel.fromConsumableList(consumableList).toMutableSet(),
                    partCode,
                    boxNumber
                )
            )
        }else{
            // Example: with a quantity of 4, a group of three units under box "B1" is not a full
            // box, so it becomes three separate unit rows. Entities with no box serial also land
            // here.
            consumableList.forEach {
                unitsWithoutBox.add(ScitexSerialDataModel.UnitModel.fromConsumableEntity(it))
            }

        }
    }

    // Loose units are appended only after every group is processed, so all boxes come first in the
    // result.
    if (unitsWithoutBox.isNotEmpty()) {
        serialList.addAll(unitsWithoutBox)
    }

    return serialList
}
