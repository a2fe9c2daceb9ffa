/*
 * Turns the week layout into a typed holder whose public final fields point at its ten required
 * child views. inflate builds the view tree from R.layout.view_week, optionally adds it to a
 * parent, then hands the root to bind. bind looks up each child by ID and, only if every one is
 * present, passes them with the root to the private constructor. Callers then read the fields
 * directly instead of searching the tree again, and getRoot gives back the top LinearLayout to put
 * on screen. Each bind call makes a new instance over the views it is given.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPProgressArc;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ViewWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout howIAmDoingContainer;

  @NonNull
  public final RecyclerView kpisLayout;

  @NonNull
  public final HPProgressArc progressArc;

  @NonNull
  public final HPTextView weekHeader;

  @NonNull
  public final HPTextView weekMaxScoreValue;

  @NonNull
  public final ImageView weekPerformanceImage;

  @NonNull
  public final HPTextView weekPerformanceText;

  @NonNull
  public final HPTextView weekPoint;

  @NonNull
  public final ImageView weekPressStatusWarningIndicator;

  @NonNull
  public final HPTextView weekScoreValue;

  private ViewWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout howIAmDoingContainer,
      @NonNull RecyclerView kpisLayout, @NonNull HPProgressArc progressArc,
      @NonNull HPTextView weekHeader, @NonNull HPTextView weekMaxScoreValue,
      @NonNull ImageView weekPerformanceImage, @NonNull HPTextView weekPerformanceText,
      @NonNull HPTextView weekPoint, @NonNull ImageView weekPressStatusWarningIndicator,
      @NonNull HPTextView weekScoreValue) {
    this.rootView = rootView;
    this.howIAmDoingContainer = howIAmDoingContainer;
    this.kpisLayout = kpisLayout;
    this.progressArc = progressArc;
    this.weekHeader = weekHeader;
    this.weekMaxScoreValue = weekMaxScoreValue;
    this.weekPerformanceImage = weekPerformanceImage;
    this.weekPerformanceText = weekPerformanceText;
    this.weekPoint = weekPoint;
    this.weekPressStatusWarningIndicator = weekPressStatusWarningIndicator;
    this.weekScoreValue = weekScoreValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build the root's layout params
    // from parent without adding it; the add, when asked for, happens just below, so the root
    // joins parent at most once.
    View root = inflater.inflate(R.layout.view_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw, skipping the
    // constructor. Because id is set before every lookup, it always names the view that failed: if
    // week_header is missing, id holds R.id.week_header even though the four views before it were
    // found.
    missingId: {
      id = R.id.how_i_am_doing_container;
      LinearLayout howIAmDoingContainer = ViewBindings.findChildViewById(rootView, id);
      if (howIAmDoingContainer == null) {
        break missingId;
      }

      id = R.id.kpis_layout;
      RecyclerView kpisLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpisLayout == null) {
        break missingId;
      }

      id = R.id.progress_arc;
      HPProgressArc progressArc = ViewBindings.findChildViewById(rootView, id);
      if (progressArc == null) {
        break missingId;
      }

      id = R.id.week_header;
      HPTextView weekHeader = ViewBindings.findChildViewById(rootView, id);
      if (weekHeader == null) {
        break missingId;
      }

      id = R.id.week_max_score_value;
      HPTextView weekMaxScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (weekMaxScoreValue == null) {
        break missingId;
      }

      id = R.id.week_performance_image;
      ImageView weekPerformanceImage = ViewBindings.findChildViewById(rootView, id);
      if (weekPerformanceImage == null) {
        break missingId;
      }

      id = R.id.week_performance_text;
      HPTextView weekPerformanceText = ViewBindings.findChildViewById(rootView, id);
      if (weekPerformanceText == null) {
        break missingId;
      }

      id = R.id.week_point;
      HPTextView weekPoint = ViewBindings.findChildViewById(rootView, id);
      if (weekPoint == null) {
        break missingId;
      }

      id = R.id.week_press_status_warning_indicator;
      ImageView weekPressStatusWarningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (weekPressStatusWarningIndicator == null) {
        break missingId;
      }

      id = R.id.week_score_value;
      HPTextView weekScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (weekScoreValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires the given root to
      // be a LinearLayout; any other root type fails here with a ClassCastException rather than
      // the missing-view error.
      return new ViewWeekBinding((LinearLayout) rootView, howIAmDoingContainer, kpisLayout,
          progressArc, weekHeader, weekMaxScoreValue, weekPerformanceImage, weekPerformanceText,
          weekPoint, weekPressStatusWarningIndicator, weekScoreValue);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as one ending in
    // id/kpis_layout, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
