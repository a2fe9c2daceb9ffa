/*
 * Classifies a maintenance issue's severity and maps each value to an indicator colour and a sort
 * rank. Text is matched by name ignoring case, with Other as the fallback.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import android.text.TextUtils;

import com.hp.printosmobile.R;

public enum MaintenanceIssuesStatus {

   Red,
   Red2,
   Yellow,
   Green,
   Other;

   public int getColorRes() {
      switch (this) {
         case Red:
            return R.color.maintenance_issue_red;
         case Red2:
            return R.color.maintenance_issue_red_2;
         case Yellow:
            return R.color.maintenance_issue_yellow;
         case Green:
            return R.color.maintenance_issue_green;
         case Other:
         default:
            return android.R.color.transparent;
      }
   }

   /**
    * Lower ranks sort first: Red2 (1), Red (2), Yellow (3), Green (4), then Other (5). This
    * differs from declaration order, where Red comes before Red2.
    */
   public int getSortOrder() {
      switch (this) {
         case Red:
            return 2;
         case Red2:
            return 1;
         case Yellow:
            return 3;
         case Green:
            return 4;
         case Other:
         default:
            return 5;
      }
   }

   public static MaintenanceIssuesStatus from(String value) {
      if (TextUtils.isEmpty(value) == false) {
         for (MaintenanceIssuesStatus current : values()) {
            if (current.name().equalsIgnoreCase(value)) {
               return current;
            }
         }
      }
      return Other;
   }
}
