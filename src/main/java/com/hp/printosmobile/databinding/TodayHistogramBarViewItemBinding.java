/*
 * Binds the today_histogram_bar_view_item layout, whose root is itself a TodayBarView and the only
 * exposed view: inflate creates the root unattached, optionally adds it to a parent, and bind
 * wraps it without any child lookup.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.todayhistogram.TodayBarView;

public final class TodayHistogramBarViewItemBinding implements ViewBinding {
  @NonNull
  private final TodayBarView rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final TodayBarView progress;

  private TodayHistogramBarViewItemBinding(@NonNull TodayBarView rootView,
      @NonNull TodayBarView progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public TodayBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayHistogramBarViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayHistogramBarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.today_histogram_bar_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayHistogramBarViewItemBinding bind(@NonNull View rootView) {
    // Fails with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TodayBarView throws ClassCastException here.
    return new TodayHistogramBarViewItemBinding((TodayBarView) rootView, (TodayBarView) rootView);
  }
}
