/*
 * Holds one maintenance issue ready for display and defines its list order. Rows are ordered by
 * status sort order ascending, then by time stamp with the newest first, and rows without a time
 * stamp come last. SORTER wraps compareTo so that null entries also go to the end.
 */
package com.hp.printosmobile.presentation.modules.devicedetails.maintenanceissues;

import java.util.Comparator;
import java.util.Date;

public class MaintenanceIssuesDataModel implements Comparable<MaintenanceIssuesDataModel> {

  /**
   * A null left side returns 1 and a null right side returns -1, so null entries sort after every
   * model.
   */
  public static Comparator<MaintenanceIssuesDataModel> SORTER = (lsh, rhs) -> {
    if (lsh == null) {
      return 1;
    } else if (rhs == null) {
      return -1;
    }
    return lsh.compareTo(rhs);
  };

  final MaintenanceIssuesResolution resolution;
  final MaintenanceIssuesStatus status;
  final String routineId, subsystem, lastPerformed;
  private final Date timeStamp;

  public MaintenanceIssuesDataModel(MaintenanceIssuesResolution resolution,
                             MaintenanceIssuesStatus status,
                             String routineId,
                             String subsystem,
                             String lastPerformed,
                             Date timeStamp) {
    this.resolution = resolution;
    this.status = status;
    this.routineId = routineId;
    this.subsystem = subsystem;
    this.lastPerformed = lastPerformed;
    this.timeStamp = timeStamp;
  }

  @Override
  public int compareTo(MaintenanceIssuesDataModel another) {
    if (status.getSortOrder() == another.status.getSortOrder()) {
      if (timeStamp == null && another.timeStamp == null) {
        return 0;
      } else if (timeStamp == null) {
        return 1;
      } else if (another.timeStamp == null) {
        return -1;
      }
      // Negating reverses the natural Date order, so an entry two days old sorts ahead of one five
      // days old.
      return timeStamp.compareTo(another.timeStamp) * -1;
    }
    // Sort orders range from 1 to 5, so the difference cannot overflow. For example, Red2 (1)
    // minus Yellow (3) gives -2, which places Red2 first.
    return status.getSortOrder() - another.status.getSortOrder();
  }
}
