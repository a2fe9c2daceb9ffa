/*
 * Loads the clicks report for the serial numbers in the current business unit filter, pairs it
 * with localization strings and emits a mapped ClicksReportUiModel or null. The strings are cached
 * in the companion object, so every repository instance shares the cache. The cache is reused
 * while the language code matches, ignoring case, and is written only inside the combiner once
 * both responses are usable.
 */
package com.hp.printosmobile.presentation.modules.clicksreport

import com.hp.printosmobile.PrintOSApplication
import com.hp.printosmobile.data.local.PrintOSPreferences
import com.hp.printosmobile.data.remote.models.LocalizationStringData
import com.hp.printosmobile.presentation.BusinessUnitManager
import rx.Observable

class ClicksReportRepository {

    private val mapper = ClicksReportUiModelMapper()

    companion object {
        private var cacheLocale: String? = null
        private var cachedLocalizationStringData: LocalizationStringData? = null
    }

    fun fetchClicksReport(): Observable<ClicksReportUiModel?> {
        val service = PrintOSApplication.getApiServicesProvider().clicksReportService
        val locale = PrintOSPreferences.getInstance().languageCode
        val withBusinessUnit = BusinessUnitManager.getInstance()?.businessUnitViewModel
        // Without a business unit or filter, the request is sent with an empty serial number list.
        val serialNumbers = withBusinessUnit?.filterModel?.serialNumbers ?: ArrayList()
        val reqClicksReport = service.getClickReportData(serialNumbers)

        // A null locale never matches the cache, so it always triggers a fetch. An unsuccessful
        // localization response maps to null, which makes the combined result null.
        val reqLocalizationStrings: Observable<LocalizationStringData?> = cachedLocalizationStringData?.let { data ->
            if (locale?.equals(cacheLocale, ignoreCase = true) == true) {
                Observable.just(data)
            } else { null }
        } ?: run {
            service.getLocalizationStrings(locale).map { response ->
                response.body().takeIf { response.isSuccessful } as LocalizationStringData?
            }
        }

        // Failure is emitted as a null value rather than an error when the report fails, has no
        // body, or the strings lack messages.
        return Observable.combineLatest(reqClicksReport, reqLocalizationStrings) { response, localizationStringData ->
            if (!response.isSuccessful || response.body() == null || localizationStringData?.messages == null) {
                null
            } else {
                cacheLocale = locale
                cachedLocalizationStringData = localizationStringData
                mapper.asUiModel(response.body()!!, localizationStringData.messages)
            }
        }
    }

}
