/*
 * Binds the week_content_kpi_tab layout: a LinearLayout root holding an ImageView under kpi_icon
 * and an HPTextView under kpi_score. inflate builds the tree and calls bind, which finds the two
 * children in order and throws NullPointerException naming the first missing id. The root is
 * exposed both by getRoot and as tab.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class WeekContentKpiTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kpiIcon;

  @NonNull
  public final HPTextView kpiScore;

  @NonNull
  public final LinearLayout tab;

  private WeekContentKpiTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView kpiIcon,
      @NonNull HPTextView kpiScore, @NonNull LinearLayout tab) {
    this.rootView = rootView;
    this.kpiIcon = kpiIcon;
    this.kpiScore = kpiScore;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekContentKpiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekContentKpiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.week_content_kpi_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekContentKpiTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both lookups must succeed before the return. A break leaves id at the failed lookup; for
    // example, it is R.id.kpi_score when only the icon is present.
    missingId: {
      id = R.id.kpi_icon;
      ImageView kpiIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpiIcon == null) {
        break missingId;
      }

      id = R.id.kpi_score;
      HPTextView kpiScore = ViewBindings.findChildViewById(rootView, id);
      if (kpiScore == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so tab is the same object as rootView, and a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout tab = (LinearLayout) rootView;

      return new WeekContentKpiTabBinding((LinearLayout) rootView, kpiIcon, kpiScore, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
