/*
 * Wraps the view_kpi_explanation_page layout, whose root is itself a KPIExplanationView, so no
 * child lookups are needed. Inflation hands the root to bind, which checks it for null, casts it,
 * and stores that single object as both rootView and scoreBar.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KPIExplanationView;

public final class ViewKpiExplanationPageBinding implements ViewBinding {
  @NonNull
  private final KPIExplanationView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final KPIExplanationView scoreBar;

  private ViewKpiExplanationPageBinding(@NonNull KPIExplanationView rootView,
      @NonNull KPIExplanationView scoreBar) {
    this.rootView = rootView;
    this.scoreBar = scoreBar;
  }

  @Override
  @NonNull
  public KPIExplanationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKpiExplanationPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKpiExplanationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_kpi_explanation_page, parent, false);
    if (attachToParent) {
      // Inflation never attaches on its own, so a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKpiExplanationPageBinding bind(@NonNull View rootView) {
    // An explicit check, because with no child lookups nothing else would report a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a KPIExplanationView throws ClassCastException here.
    KPIExplanationView scoreBar = (KPIExplanationView) rootView;

    return new ViewKpiExplanationPageBinding((KPIExplanationView) rootView, scoreBar);
  }
}
