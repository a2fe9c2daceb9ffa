/*
 * Fetches the maintenance issues of one device from the realtime tracking service in the user's
 * preferred language and turns the response into a sorted list of MaintenanceIssuesDataModel. The
 * response body maps serial numbers to issue lists, and only the entry for the requested serial
 * number is read. Each issue's last maintenance time is parsed once and then used twice: as a Date
 * for sorting and as relative text for display.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.MaintenanceIssueData;
import com.hp.printosmobile.utils.HPLocaleUtils;
import com.hp.printosmobilelib.core.utils.HPDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MaintenanceIssuesRepository {

   public Observable<List<MaintenanceIssuesDataModel>> getMaintenanceIssuesList(String serialNumber) {
      String language = PrintOSPreferences.getInstance().getLanguage();
      return PrintOSApplication.getApiServicesProvider().getRealtimeTrackingService()
              .getDeviceMaintenanceIssues(serialNumber, language)
              .map((response) -> {
                 // An unsuccessful HTTP response emits null rather than an error, so the
                 // subscriber receives onNext with a null list.
                 if (response.isSuccessful()) {
                    return parseData(serialNumber, response.body());
                 }
                 return null;
              });
   }

   private List<MaintenanceIssuesDataModel> parseData(String serialNumber, Map<String, List<MaintenanceIssueData>> body) {
      // A null body or serial number also gives null, while a body with no entry for this serial
      // gives an empty list.
      if (body == null || serialNumber == null) {
         return null;
      }
      List<MaintenanceIssueData> issues = body.get(serialNumber);
      if (issues == null) {
         return new ArrayList<>();
      }
      List<MaintenanceIssuesDataModel> result = new ArrayList<>();
      for (MaintenanceIssueData issue : issues) {
          // The same parsed Date feeds both the displayed text and the sort key, so the time shown
          // and the row order come from one parse.
          Date date = HPDateUtils.parseDate(issue.getLastMaintenanceTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSz");
         result.add(new MaintenanceIssuesDataModel(
                 MaintenanceIssuesResolution.from(issue.getResolution()),
                 MaintenanceIssuesStatus.from(issue.getStatus()),
                 issue.getRoutineId(),
                 issue.getSubSystemId(),
                 asPerformedRelativeString(date),
                 date));
      }
      // Sorting here hands callers a list already in display order, as defined by
      // MaintenanceIssuesDataModel.compareTo.
      result.sort(MaintenanceIssuesDataModel.SORTER);
      return result;
   }

   @NonNull
   private String asPerformedRelativeString(Date lastMaintenanceTime) {
      Context c = PrintOSApplication.getAppContext();
      // The absolute date-time string and the "not available" text are passed to
      // HPLocaleUtils.getTimeInRelativeFormat as alternatives to the relative form.
      return HPLocaleUtils.getTimeInRelativeFormat(c, lastMaintenanceTime,
              HPLocaleUtils.getDateTimeString(c, lastMaintenanceTime),
              c.getString(R.string.maintenance_issues_not_available));
   }

}
