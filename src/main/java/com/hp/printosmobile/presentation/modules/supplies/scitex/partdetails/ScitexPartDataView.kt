/*
 * Holds one part's name, description, category and mutable serial list, and merges newly fetched
 * serials into that list. getEmbeddedUnitsCount adds up getUnitsCount over every serial entry.
 * addSerials appends units whose serials are not already present, merges boxes whose serial
 * already exists, and appends new boxes.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails

import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexCategoryTypesEnum

class ScitexPartDataView(
    val partName: String,
    val partDescription: String,
    val categoryTypesEnum: ScitexCategoryTypesEnum,
    val serialsList: MutableList<ScitexSerialDataModel>


) {

    fun getEmbeddedUnitsCount() = serialsList.sumOf { it.getUnitsCount() }
    fun addSerials(inputSerialsList: List<ScitexSerialDataModel>) {
        // With an empty list, every input entry is taken as is, with no duplicate check.
        if (serialsList.isEmpty()) {
            serialsList.addAll(inputSerialsList)
        } else {

            val inputUnitsSerialsList = inputSerialsList.filterIsInstance<ScitexSerialDataModel.UnitModel>().toMutableList()

            // Each stored serial is trimmed and compared without case to the untrimmed input
            // serial. For example, stored "U1 " drops input "u1". The check runs against boxes as
            // well as units.
            inputUnitsSerialsList.removeIf { inputUnitSerial ->
                serialsList.any {
                    it.serial.trim().equals(
                        inputUnitSerial.serial,
                        ignoreCase = true
                    )
                }
            }


            serialsList.addAll(inputUnitsSerialsList)

            // Input boxes that share a serial collapse into one, and the last one wins.
            val inputBoxesSerialsMap = inputSerialsList.filterIsInstance<ScitexSerialDataModel.BoxModel>().associateBy({ it.serial }, { it }).toMutableMap()

            val scitexBoxesSerialsMap = serialsList.filterIsInstance<ScitexSerialDataModel.BoxModel>().associateBy({ it.serial }, { it })


            // Boxes already present get the input units merged in; new boxes are appended
            inputBoxesSerialsMap.toMap().forEach {


                if (scitexBoxesSerialsMap.contains(it.key)){
                    scitexBoxesSerialsMap[it.key]?.addSerials(it.value.unitsList)

                    inputBoxesSerialsMap.remove(it.key)
                }else{
                    serialsList.add(it.value)
                }


            }
        }

    }
}
