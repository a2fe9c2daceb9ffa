/*
 * Models scanned Scitex serials either as single units or as boxes holding a set of units.
 * Identity is partCode plus serial, so sets of these models drop duplicates by that pair
 * regardless of subclass, dates or hide flags. Units are built from consumable entities ordered by
 * expiry date. Boxes read their per-box quantity from the repository and merge incoming serials
 * without repeating those they already hold.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails

import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartConsumableEntities
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository
import java.io.Serializable

abstract class ScitexSerialDataModel(
    val partCode: String,
    val serial: String,
    val shouldHideUnitExpirationDate: Boolean?,
    val shouldHideUnitScanDate: Boolean?
) : Serializable {
    /**
     *  Returns the number of units that represents the box. The units count of a [UnitModel] is 1, and for a [BoxModel] it is the count of its children
     */
    abstract fun getUnitsCount(): Int

    /**
     * A UnitModel and a BoxModel with the same partCode and serial compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScitexSerialDataModel) return false

        if (partCode != other.partCode) return false
        if (serial != other.serial) return false

        return true
    }

    override fun hashCode(): Int {
        var result = partCode.hashCode()
        result = 31 * result + serial.hashCode()
        return result
    }

    class UnitModel(
        val expiryDate: String?,
        val scanDate: String?,
        partCode: String,
        serial: String,
        shouldHideUnitExpirationDate: Boolean?,
        shouldHideUnitScanDate: Boolean?,
    ) : ScitexSerialDataModel(
        partCode,
        serial,
        shouldHideUnitExpirationDate,
        shouldHideUnitScanDate
    ), Serializable {
        override fun getUnitsCount(): Int {
            return 1
        }

        companion object {
            /**
             * sortedBy puts a null expiryDate first and orders the other date strings lexically;
             * the LinkedHashSet from toMutableSet keeps that order and keeps only the first entry
             * for each partCode and serial.
             */
            fun fromConsumableList(list: List<ScitexPartConsumableEntities>): Set<ScitexSerialDataModel> {
                val transform = list.map { rawDataModel ->
                    val unitModel = fromConsumableEntity(rawDataModel)
                    unitModel
                }.sortedBy { consumableEntityDataModel ->
                    consumableEntityDataModel.expiryDate
                }
                return transform.toMutableSet()
            }

            fun fromConsumableEntity(entity: ScitexPartConsumableEntities): UnitModel {
                val unitModel = UnitModel(
                    entity.expirationDate,
                    entity.scanDate,
                    entity.partCode,
                    entity.unitSerial,
                    entity.shouldHideUnitExpirationDate,
                    entity.shouldHideUnitScanDate,
                )
                return unitModel
            }
        }
    }

    /**
     * Boxes never hide their dates, so both hide flags are passed as false.
     */
    class BoxModel(
        val expiryDate: String?,
        val scanDate: String?,
        val unitsList: MutableSet<ScitexSerialDataModel>,
        partCode: String,
        serial: String,
    ) : ScitexSerialDataModel(partCode, serial, false, false), Serializable {
        override fun getUnitsCount(): Int {
            return unitsList.size
        }

        /**
         * Falls back to 1 when the repository has no model for partCode or the model's quantity is
         * null.
         */
        fun getMPS(): Int {
            return ScitexRepository.getInstance().getPartDataModel(partCode)?.quantity ?: 1
        }

        /**
         * Incoming units are matched against existing ones by serial alone, ignoring partCode, and
         * matches are removed from the caller's set itself before the rest is added.
         */
        fun addSerials(list: MutableSet<ScitexSerialDataModel>) {
            list.removeIf { inputUnitSerial ->
                unitsList.map { it.serial }.toSet().contains(inputUnitSerial.serial)
            }
            unitsList.addAll(list)
        }
    }

}
