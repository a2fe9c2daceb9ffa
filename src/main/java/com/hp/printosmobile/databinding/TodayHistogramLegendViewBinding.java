/*
 * Binds the today_histogram_legend_view layout, whose root is a RecyclerView and the only exposed
 * view; bind checks for null and casts the root with no child lookup, and inflate inflates the
 * layout unattached before optionally adding it to a parent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;

public final class TodayHistogramLegendViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView legendList;

  private TodayHistogramLegendViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView legendList) {
    this.rootView = rootView;
    this.legendList = legendList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHistogramLegendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHistogramLegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.today_histogram_legend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHistogramLegendViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // legendList and rootView end up as the same object; a root that is not a RecyclerView throws
    // ClassCastException at this cast.
    RecyclerView legendList = (RecyclerView) rootView;

    return new TodayHistogramLegendViewBinding((RecyclerView) rootView, legendList);
  }
}
