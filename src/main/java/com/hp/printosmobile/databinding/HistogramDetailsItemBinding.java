/*
 * Binds the histogram_details_item layout, whose root is itself a TodayHistogramView, so the
 * binding's root and its histogramView are one object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayHistogramView;

public final class HistogramDetailsItemBinding implements ViewBinding {
  @NonNull
  private final TodayHistogramView rootView;

  /**
   * Same instance as rootView; no child ID is looked up for it.
   */
  @NonNull
  public final TodayHistogramView histogramView;

  private HistogramDetailsItemBinding(@NonNull TodayHistogramView rootView,
      @NonNull TodayHistogramView histogramView) {
    this.rootView = rootView;
    this.histogramView = histogramView;
  }

  @Override
  @NonNull
  public TodayHistogramView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistogramDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistogramDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.histogram_details_item, parent, false);
    // Attaching is done by addView after inflation, so attachToParent true with a null parent
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistogramDetailsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the histogram view, so no lookup can fail here; only a null root or a
    // root of another type throws.
    TodayHistogramView histogramView = (TodayHistogramView) rootView;

    return new HistogramDetailsItemBinding((TodayHistogramView) rootView, histogramView);
  }
}
