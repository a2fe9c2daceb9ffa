/*
 * Lists the time windows that can be chosen for jobs, each holding two label string ids, a share
 * tag, a negative offset and a calendar value. from maps a share tag back to its period, and the
 * getters expose the other values.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex.models;

import com.hp.printosmobile.R;

public enum ScitexJobsTimePeriod {
  /**
   * TODAY uses the same string for both labels, so it has no separate form with time.
   */
  TODAY(R.string.lfpro_jobs_today_time_label,
      R.string.lfpro_jobs_today_time_label,
      "scitex_jobs_share_tag_last_today",
      -1,
      5),
  WEEK(R.string.lfpro_jobs_last_week_time_label,
      R.string.lfpro_jobs_last_week_time_label_with_time,
      "scitex_jobs_share_tag_last_week",
      -7,
      5),
  WEEK_2(R.string.lfpro_jobs_last_2_weeks_time_label,
      R.string.lfpro_jobs_last_2_weeks_time_label_with_time,
      "scitex_jobs_share_tag_last_2_weeks",
      -14,
      5),
  MONTH(R.string.lfpro_jobs_action_sheet_last_month,
      R.string.lfpro_jobs_action_sheet_last_month_with_time,
      "scitex_jobs_share_tag_last_month",
      -30,
      5);
  private final int labelId;
  private final int labelIdWithTime;
  private final String shareTag;
  private final int calendarDeterminant;
  private final int offset;


  /**
   * The offset comes before calendarDeterminant here, so each constant's fourth value (-1, -7, -14
   * or -30) is its offset and the fifth, 5 for every period, is its calendarDeterminant.
   */
  ScitexJobsTimePeriod(int labelId,
                       int labelIdWithTime,
                       String shareTag,
                       int offset,
                       int calendarDeterminant) {
    this.labelId = labelId;
    this.labelIdWithTime = labelIdWithTime;
    this.shareTag = shareTag;
    this.offset = offset;
    this.calendarDeterminant = calendarDeterminant;
  }

  /**
   * Matching ignores case, so "SCITEX_JOBS_SHARE_TAG_LAST_WEEK" returns WEEK, while a null or
   * unmatched tag falls back to WEEK_2. It is package-private, so only code in this package can
   * call it.
   */
  static ScitexJobsTimePeriod from(String shareTag) {
    if (shareTag != null) {
      for (ScitexJobsTimePeriod timePeriod : ScitexJobsTimePeriod.values()) {
        if (timePeriod.shareTag.equalsIgnoreCase(shareTag)) {
          return timePeriod;
        }
      }
    }
    return WEEK_2;
  }

  public int getLabelId() {
    return labelId;
  }

  public int getLabelIdWithTime() {
    return labelIdWithTime;
  }

  public String getShareTag() {
    return shareTag;
  }

  public int getOffset() {
    return offset;
  }

  public int getCalendarDeterminant() {
    return calendarDeterminant;
  }

}
