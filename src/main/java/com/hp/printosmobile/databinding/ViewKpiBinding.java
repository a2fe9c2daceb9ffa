/*
 * Gives typed access to the views of the view_kpi layout, rooted at a LinearLayout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind resolves ten required children by
 * id, in a fixed order, and passes them to the private constructor. If any child is absent, the
 * search stops at the first such id and a NullPointerException names it. The instance only keeps
 * references; it sets no state on the views.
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
import com.hp.printosmobilelib.ui.widgets.HPProgressBar;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class ViewKpiBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the ViewAdvice case, the root is not also exposed under a child
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the child bind found under the matching id, assigned once and
   * final.
   */
  @NonNull
  public final ImageView extraMargin;

  @NonNull
  public final ImageView imageKpiDrawable;

  @NonNull
  public final ImageView imageTrend;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final HPProgressBar kpiProgressBar;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ResizeTextView textKpiName;

  @NonNull
  public final ResizeTextView textKpiScore;

  @NonNull
  public final ResizeTextView textKpiValue;

  /**
   * Typed as plain View, so any kind of view carrying the view_separator id is accepted.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so every instance comes from bind, after all ten lookups have returned non-null
   * views.
   */
  private ViewKpiBinding(@NonNull LinearLayout rootView, @NonNull ImageView extraMargin,
      @NonNull ImageView imageKpiDrawable, @NonNull ImageView imageTrend,
      @NonNull ImageView infoImageView, @NonNull HPProgressBar kpiProgressBar,
      @NonNull LinearLayout scoreLayout, @NonNull ResizeTextView textKpiName,
      @NonNull ResizeTextView textKpiScore, @NonNull ResizeTextView textKpiValue,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.extraMargin = extraMargin;
    this.imageKpiDrawable = imageKpiDrawable;
    this.imageTrend = imageTrend;
    this.infoImageView = infoImageView;
    this.kpiProgressBar = kpiProgressBar;
    this.scoreLayout = scoreLayout;
    this.textKpiName = textKpiName;
    this.textKpiScore = textKpiScore;
    this.textKpiValue = textKpiValue;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKpiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view; the parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.view_kpi, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKpiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: only the
      // first one is. For example, if both text_kpi_score and view_separator are missing, the
      // seven lookups before text_kpi_score succeed, id is left at R.id.text_kpi_score, and
      // view_separator is never checked.
      id = R.id.extra_margin;
      // The generic result is cast to ImageView on assignment; a differently typed view under this
      // id throws ClassCastException, not the missing-view exception.
      ImageView extraMargin = ViewBindings.findChildViewById(rootView, id);
      if (extraMargin == null) {
        break missingId;
      }

      id = R.id.image_kpi_drawable;
      ImageView imageKpiDrawable = ViewBindings.findChildViewById(rootView, id);
      if (imageKpiDrawable == null) {
        break missingId;
      }

      id = R.id.image_trend;
      ImageView imageTrend = ViewBindings.findChildViewById(rootView, id);
      if (imageTrend == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.kpi_progress_bar;
      HPProgressBar kpiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kpiProgressBar == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.text_kpi_name;
      ResizeTextView textKpiName = ViewBindings.findChildViewById(rootView, id);
      if (textKpiName == null) {
        break missingId;
      }

      id = R.id.text_kpi_score;
      ResizeTextView textKpiScore = ViewBindings.findChildViewById(rootView, id);
      if (textKpiScore == null) {
        break missingId;
      }

      id = R.id.text_kpi_value;
      ResizeTextView textKpiValue = ViewBindings.findChildViewById(rootView, id);
      if (textKpiValue == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type fails with ClassCastException here.
      return new ViewKpiBinding((LinearLayout) rootView, extraMargin, imageKpiDrawable, imageTrend,
          infoImageView, kpiProgressBar, scoreLayout, textKpiName, textKpiScore, textKpiValue,
          viewSeparator);
    }
    // Only reachable through a break, with id holding the first absent id; getResourceName gives
    // its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
