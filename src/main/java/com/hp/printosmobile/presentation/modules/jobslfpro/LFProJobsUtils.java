/*
 * Works out the time window for job queries and builds the web links for the large-format jobs and
 * settings pages, and recognises those links when they come back in. Both date methods start from
 * the current moment. The jobs link begins with the server URL from preferences and adds a site
 * id, and then a serial number, only when the selected business unit's filter provides them. A URL
 * that contains the jobs redirect path can then be turned into a navigation bundle.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.SiteViewModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobile.presentation.modules.shared.DeviceViewModel;

import java.util.Calendar;
import java.util.Date;

public class LFProJobsUtils {

    private static final String LFPRO_WEB_REDIRECTION = "/pb/#/redirect/lfp-jobs/LatexPrinter/";
    private static final String LFPRO_WEB_SETTING_REDIRECTION = "/pb/#/settings";

    /**
     * Shifts the current time by the period's calendar field and offset and keeps the time of day.
     * For example, a field of Calendar.DAY_OF_MONTH with offset -7 gives the same clock time seven
     * days earlier.
     */
    public static Date getStartOfDate(LFProJobsFragment.TimePeriod timePeriod) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(timePeriod.getCalendarDeterminant(), timePeriod.getOffset());
        return calendar.getTime();
    }

    public static Date getEndOfDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * A device's own serial takes priority, and the filter's serial is used only when it holds
     * exactly one. A serial is appended only together with a site, so with no selected site the
     * result is the bare redirect base even if a serial is known.
     */
    public static String getLFProWebRedirectUrl(@Nullable DeviceViewModel deviceViewModel) {
        String serverUrl = PrintOSPreferences.getInstance().getServerUrl();
        BusinessUnitViewModel businessUnitViewModel = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        if (businessUnitViewModel != null && businessUnitViewModel.getFilterModel() != null) {
            SiteViewModel siteModel = businessUnitViewModel.getFilterModel().getSelectedSite();
            String serialNumber = null;
            if (deviceViewModel != null && deviceViewModel.getSerialNumber() != null) {
                serialNumber = deviceViewModel.getSerialNumber();
            } else if (businessUnitViewModel.getFilterModel().getSerialNumbers().size() == 1) {
                serialNumber = businessUnitViewModel.getFilterModel().getSerialNumbers().get(0);
            }
            if (siteModel != null && serialNumber != null) {
                return String.format("%s%s%s/%s", serverUrl, LFPRO_WEB_REDIRECTION, siteModel.getId(), serialNumber);
            } else if (siteModel != null) {
                return String.format("%s%s%s", serverUrl, LFPRO_WEB_REDIRECTION, siteModel.getId());
            }
        }
        return String.format("%s%s", serverUrl, LFPRO_WEB_REDIRECTION);
    }

    public static String getLfproWebSettingRedirect() {
        return String.format("%s%s", PrintOSPreferences.getInstance().getServerUrl(), LFPRO_WEB_SETTING_REDIRECTION);
    }

    /**
     * Any URL containing the jobs redirect path yields a bundle with "screen" set to 19. Null or
     * any other URL yields null, so callers must check for null.
     */
    @Nullable
    public static Bundle getLFProWebRedirectIntentIfAny(String url) {
        if (url != null && url.contains(LFPRO_WEB_REDIRECTION)) {
            Bundle bundle = new Bundle();
            bundle.putInt("screen", 19);
            return bundle;
        }
        return null;
    }
}
