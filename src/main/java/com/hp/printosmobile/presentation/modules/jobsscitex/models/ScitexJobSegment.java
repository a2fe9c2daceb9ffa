/*
 * Splits jobs into four size bands plus TOTAL and turns each band into the text, color resource,
 * request tag and analytics name the screens use. The bounds come from fixed thresholds of 2500,
 * 5000 and 10000, localized by HPLocaleUtils. getLabel puts them into a range string for the first
 * three bands and an open-ended string for SEGMENT_4. TOTAL gets a fixed "all" string, and
 * getListTitle reuses getLabel for every band.
 */
package com.hp.printosmobile.presentation.modules.jobsscitex.models;

import android.content.Context;

import com.hp.printosmobile.R;
import com.hp.printosmobile.utils.HPLocaleUtils;

public enum ScitexJobSegment {
  TOTAL,
  SEGMENT_1,
  SEGMENT_2,
  SEGMENT_3,
  SEGMENT_4;


  public CharSequence getLabel(Context context) {
    switch (this) {
      case SEGMENT_1:
      case SEGMENT_2:
      case SEGMENT_3:
        return context.getString(R.string.scitex_jobs_range_label, getLowerBound(), getUpperBound());
      case SEGMENT_4:
        return context.getString(R.string.scitex_jobs_label, getLowerBound());
      default:
        return context.getString(R.string.scitex_jobs_all_label);
    }
  }

  public CharSequence getListTitle(Context context) {
    switch (this) {
      case SEGMENT_1:
      case SEGMENT_2:
      case SEGMENT_3:
      case SEGMENT_4:
        return getLabel(context);
      default:
        return context.getString(R.string.scitex_jobs_all_list_title);
    }
  }

  /**
   * SEGMENT_1 and TOTAL both take 0 through the default branch; for example, SEGMENT_3 pairs 5000
   * here with 10000 from getUpperBound in its range label.
   */
  public String getLowerBound() {
    switch (this) {
      case SEGMENT_2:
        return HPLocaleUtils.getLocalizedValue(2500);
      case SEGMENT_3:
        return HPLocaleUtils.getLocalizedValue(5000);
      case SEGMENT_4:
        return HPLocaleUtils.getLocalizedValue(10000);
      default:
        return HPLocaleUtils.getLocalizedValue(0);
    }
  }

  /**
   * TOTAL, SEGMENT_3 and SEGMENT_4 all fall through to 10000, but getLabel reads an upper bound
   * only for SEGMENT_1 to SEGMENT_3.
   */
  public String getUpperBound() {
    switch (this) {
      case SEGMENT_1:
        return HPLocaleUtils.getLocalizedValue(2500);
      case SEGMENT_2:
        return HPLocaleUtils.getLocalizedValue(5000);
      default:
        return HPLocaleUtils.getLocalizedValue(10000);
    }
  }

  /**
   * TOTAL reaches the default branch and so shares SEGMENT_4's color.
   */
  public int getSegmentColor() {
    switch (this) {
      case SEGMENT_1:
        return R.color.scitext_segment_1;
      case SEGMENT_2:
        return R.color.scitext_segment_2;
      case SEGMENT_3:
        return R.color.scitext_segment_3;
      default:
        return R.color.scitext_segment_4;
    }
  }

  /**
   * Each band sends a tag numbered three higher than its enum name, so SEGMENT_1 sends segment4,
   * and TOTAL sends totalJobName.
   */
  public String getApiTag() {
    switch (this) {
      case SEGMENT_1:
        return "segment4";
      case SEGMENT_2:
        return "segment5";
      case SEGMENT_3:
        return "segment6";
      case SEGMENT_4:
        return "segment7";
      default:
        return "totalJobName";
    }
  }

  public String getAnalytics() {
    switch (this) {
      case SEGMENT_1:
        return "segment 1";
      case SEGMENT_2:
        return "segment 2";
      case SEGMENT_3:
        return "segment 3";
      case SEGMENT_4:
        return "segment 4";
      default:
        return "total";
    }
  }
}
