/*
 * Wraps Scitex supplies service calls in RxJava 1 observables and classifies a consumable's
 * expiration date. Fetching the site list caches the sites in a lateinit field and hands them to
 * ScitexRepository. getScitexSitesCount reads that cache, so that fetch must have emitted first.
 * Calls that act on one site read the selected site id from PrintOSPreferences when the method is
 * called. Most list results turn a null payload into an empty list.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexInventorySite
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartConsumableEntities
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartDataModel
import com.hp.printosmobile.data.remote.models.scitex_supplies.ScitexPartSummary
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexPartActionMVVM
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexConsumableSerialStatusEnum
import com.hp.printosmobile.presentation.modules.supplies.scitex.shared.ScitexRepository

import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

import kotlin.jvm.JvmStatic

import rx.Observable

object ScitexDataManager {
    /**
     * Assigned only inside the map of getScitexSitesListObservable, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scitexSites: List<ScitexInventorySite>

    @JvmStatic
    fun getScitexSitesListObservable(): Observable<List<ScitexInventorySite>> {
        return PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .globalSimOrganizationSettings
                .map { settings ->
                    scitexSites = settings?.sites?.scitex ?: emptyList()
                    ScitexRepository.getInstance().setScitexSites(scitexSites)
                    scitexSites
                }
    }

    @JvmStatic
    fun getSiteInventory(siteId: String): Observable<List<ScitexPartSummary>> {
        return PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .getSiteInventoryPartsSummaryList(siteId, true)
                .map { it ?: emptyList() }
    }

    @JvmStatic
    fun getScitexSitesCount(): Int {
        // Throws if no site list has been emitted yet, because the lateinit field is still unset.
        return scitexSites.size
    }

    /**
     * Each read of this getter builds a new observable, and it emits true when the permission
     * response carries a psp value.
     */
    @JvmStatic
    val editPermissions: Observable<Boolean>
        get() = PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .permission
                .map { it.psp!= null }

    /**
     * Emits true when the permission response carries a pspReadOnly value.
     */
    @JvmStatic
    val accessScitexSIMPermissions: Observable<Boolean>
        get() = PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .permission
                .map { it.pspReadOnly!= null }

    @JvmStatic
    val allParts: Observable<List<ScitexPartDataModel>>
        get() = PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .allParts
                .map { it ?: emptyList() }

    @JvmStatic
    fun showPart(partCode: String): Observable<Boolean> {
        return callHidePartApi(false, partCode)
    }

    @JvmStatic
    fun hidePart(partCode: String): Observable<Boolean> {
        return callHidePartApi(true, partCode)
    }

    /**
     * The site id is taken when this method runs, not at subscription. The result is Retrofit's
     * isSuccessful, so a non-2xx response emits false.
     */
    private fun callHidePartApi(shouldHidePart: Boolean, partCode: String): Observable<Boolean> {
        return PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .hidePart(PrintOSPreferences.getInstance().selectedScitexSiteId
                        , partCode, shouldHidePart)
                .map { it.isSuccessful }
    }

    fun completeFullCycleCount(): Observable<Boolean> {
        return PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .completeFullCycleCount(PrintOSPreferences.getInstance().selectedScitexSiteId)
                .map { it.isSuccessful }
    }

    /**
     * Unlike the other list calls, the service result is returned as is, with no null-to-empty
     * mapping.
     */
    fun identifySerial(serial: String): Observable<List<ScitexPartConsumableEntities>> {
        return PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .identifySerial(PrintOSPreferences.getInstance().selectedScitexSiteId
                        , serial)
    }

    @JvmStatic
    fun updateInventory(list: List<ScitexPartActionMVVM.ConfirmActionPayload>): Observable<List<ScitexPartSummary>> {
        return PrintOSApplication.getApiServicesProvider()
                .scitexSuppliesService
                .updateInventory(PrintOSPreferences.getInstance().selectedScitexSiteId
                        , list)
                .map { it ?: emptyList() }
    }

    /**
     * A null or empty date gives VALID. Any other value must parse as an ISO-8601 offset
     * date-time, or OffsetDateTime.parse throws. For example, a date 10 days ahead gives EXPIRED,
     * 30 days ahead gives ABOUT_TO_EXPIRE and 90 days ahead gives VALID.
     */
    fun scitexConsumableSerialStatusEnumFrom(expirationDate: String?): ScitexConsumableSerialStatusEnum {
        var consumableSerialStatusEnum = ScitexConsumableSerialStatusEnum.VALID

        expirationDate?.takeIf { it.isNotEmpty() }?.let { consumableExpirationDateString ->

            val consumableExpirationDate = OffsetDateTime.parse(consumableExpirationDateString).toInstant()
            val currentDate = Instant.now()
            val warnDate = currentDate.plus(14, ChronoUnit.DAYS)
            val aboutToExpireDate = currentDate.plus(60, ChronoUnit.DAYS)

            consumableSerialStatusEnum = when {
                // Dates already past, or less than 14 days from now, both count as EXPIRED.
                consumableExpirationDate.isBefore(currentDate) || consumableExpirationDate.isBefore(warnDate) -> ScitexConsumableSerialStatusEnum.EXPIRED
                // Dates from 14 days up to 60 days from now are reported as about to expire.
                consumableExpirationDate.isBefore(aboutToExpireDate) -> ScitexConsumableSerialStatusEnum.ABOUT_TO_EXPIRE
                else -> ScitexConsumableSerialStatusEnum.VALID
            }
        }

        return consumableSerialStatusEnum
    }
}
