/*
 * Classifies when a maintenance routine is resolved and maps each kind to a row icon and a toast
 * message. from turns server text into a value and falls back to Other.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import android.text.TextUtils;

import com.hp.printosmobile.R;

public enum MaintenanceIssuesResolution {

   StartOfDay,
   EndOfDay,
   ShiftHandshake,
   Weekly,
   Monthly,
   Other;

   public int getDrawableRes() {
      switch (this) {
         case StartOfDay:
            return R.drawable.start_shift;
         case EndOfDay:
            return R.drawable.end_shift;
         case ShiftHandshake:
            return R.drawable.shift_handshake;
         case Weekly:
            return R.drawable.weekly;
         case Monthly:
            return R.drawable.monthly;
         case Other:
         // Other, and any case not matched above, returns a transparent colour, so no icon is
         // visible.
         default:
            return android.R.color.transparent;
      }
   }

   public int getMsg() {
      switch (this) {
         case StartOfDay:
            return R.string.maintenance_issues_toast_beginning_of_shift;
         case EndOfDay:
            return R.string.maintenance_issues_toast_end_of_shift;
         case ShiftHandshake:
            return R.string.maintenance_issues_toast_during_shift;
         case Weekly:
            return R.string.maintenance_issues_toast_weekly;
         case Monthly:
            return R.string.maintenance_issues_toast_monthly;
         case Other:
         default:
            return R.string.unknown_value;
      }
   }

   /**
    * Matching ignores case, so "weekly" and "WEEKLY" both give Weekly. Null, empty or unrecognised
    * text gives Other, so this method never returns null.
    */
   public static MaintenanceIssuesResolution from(String value) {
      if (TextUtils.isEmpty(value) == false) {
         for (MaintenanceIssuesResolution current : values()) {
            if (current.name().equalsIgnoreCase(value)) {
               return current;
            }
         }
      }
      return Other;
   }
}
