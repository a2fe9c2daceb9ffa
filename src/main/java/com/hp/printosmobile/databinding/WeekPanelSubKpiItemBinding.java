/*
 * Wraps the week_panel_sub_kpi_item layout, whose root is a single SubKPIExplanationView exposed
 * both by getRoot and as subKpi. bind rejects a null root and casts it, so there are no child
 * lookups and no missing-id error, and a root of another type fails with ClassCastException.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.SubKPIExplanationView;

public final class WeekPanelSubKpiItemBinding implements ViewBinding {
  @NonNull
  private final SubKPIExplanationView rootView;

  @NonNull
  public final SubKPIExplanationView subKpi;

  private WeekPanelSubKpiItemBinding(@NonNull SubKPIExplanationView rootView,
      @NonNull SubKPIExplanationView subKpi) {
    this.rootView = rootView;
    this.subKpi = subKpi;
  }

  @Override
  @NonNull
  public SubKPIExplanationView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekPanelSubKpiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekPanelSubKpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's LayoutParams while
    // keeping the returned view the root itself, which is what bind must cast.
    View root = inflater.inflate(R.layout.week_panel_sub_kpi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekPanelSubKpiItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SubKPIExplanationView subKpi = (SubKPIExplanationView) rootView;

    return new WeekPanelSubKpiItemBinding((SubKPIExplanationView) rootView, subKpi);
  }
}
