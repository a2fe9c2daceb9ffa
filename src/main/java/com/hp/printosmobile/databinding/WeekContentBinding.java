/*
 * Holds typed references to the views of the week_content layout, so callers reach them without
 * repeated findViewById calls. The inflate overloads build the tree from R.layout.week_content and
 * hand its root to bind. bind looks up each child id in a fixed order and stops at the first one
 * that is absent. On success the private constructor stores every view in a final field; on a
 * missing id bind throws NullPointerException naming that id's resource. The root must be a
 * LinearLayout and is exposed both through getRoot and as weekContent.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.week.kpiexplanation.KPIExplanationView;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Instances are created only through bind, directly or via inflate, since the constructor is
 * private; every field points into the single view tree that getRoot returns.
 */
public final class WeekContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final View indicatorSpacerLeft;

  @NonNull
  public final RecyclerView kpiList;

  @NonNull
  public final HPTextView nextButton;

  @NonNull
  public final HPTextView previousButton;

  @NonNull
  public final View segmentIndicator;

  @NonNull
  public final LinearLayout segmentIndicatorContainer;

  @NonNull
  public final View segmentIndicatorSpacerLeft;

  @NonNull
  public final RecyclerView segmentList;

  @NonNull
  public final FrameLayout segmentedControl;

  /**
   * Same LinearLayout object as rootView, not a separate child: bind casts rootView itself instead
   * of searching for a week_content id.
   */
  @NonNull
  public final LinearLayout weekContent;

  @NonNull
  public final KPIExplanationView weekContentKpiExplanation;

  @NonNull
  public final LinearLayout weekContentLayout;

  @NonNull
  public final TextSwitcher weekHeader;

  @NonNull
  public final ImageView weekPanelShareButton;

  @NonNull
  public final HPTextView weekPanelTitle;

  @NonNull
  public final HPTextView weekPoint;

  @NonNull
  public final ImageView weekPressStatusWarningIndicator;

  @NonNull
  public final TextSwitcher weekScoreValueTextSwitcher;

  /**
   * Only stores references; every presence and type check has already happened in bind before this
   * runs.
   */
  private WeekContentBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull LinearLayout indicatorContainer, @NonNull View indicatorSpacerLeft,
      @NonNull RecyclerView kpiList, @NonNull HPTextView nextButton,
      @NonNull HPTextView previousButton, @NonNull View segmentIndicator,
      @NonNull LinearLayout segmentIndicatorContainer, @NonNull View segmentIndicatorSpacerLeft,
      @NonNull RecyclerView segmentList, @NonNull FrameLayout segmentedControl,
      @NonNull LinearLayout weekContent, @NonNull KPIExplanationView weekContentKpiExplanation,
      @NonNull LinearLayout weekContentLayout, @NonNull TextSwitcher weekHeader,
      @NonNull ImageView weekPanelShareButton, @NonNull HPTextView weekPanelTitle,
      @NonNull HPTextView weekPoint, @NonNull ImageView weekPressStatusWarningIndicator,
      @NonNull TextSwitcher weekScoreValueTextSwitcher) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorContainer = indicatorContainer;
    this.indicatorSpacerLeft = indicatorSpacerLeft;
    this.kpiList = kpiList;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.segmentIndicator = segmentIndicator;
    this.segmentIndicatorContainer = segmentIndicatorContainer;
    this.segmentIndicatorSpacerLeft = segmentIndicatorSpacerLeft;
    this.segmentList = segmentList;
    this.segmentedControl = segmentedControl;
    this.weekContent = weekContent;
    this.weekContentKpiExplanation = weekContentKpiExplanation;
    this.weekContentLayout = weekContentLayout;
    this.weekHeader = weekHeader;
    this.weekPanelShareButton = weekPanelShareButton;
    this.weekPanelTitle = weekPanelTitle;
    this.weekPoint = weekPoint;
    this.weekPressStatusWarningIndicator = weekPressStatusWarningIndicator;
    this.weekScoreValueTextSwitcher = weekScoreValueTextSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
   * and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static WeekContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent create LayoutParams for the
    // root while still returning the layout's own root. Passing true would return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.week_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw with id still holding the id that was not found. For example, if
    // kpi_list is absent, the three earlier lookups succeed, id is R.id.kpi_list, and the message
    // names that resource.
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // result is typed by the assignment, so a view that has the id but a different class fails
      // here with ClassCastException rather than the missing-view error.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicator_spacerLeft;
      View indicatorSpacerLeft = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSpacerLeft == null) {
        break missingId;
      }

      id = R.id.kpi_list;
      RecyclerView kpiList = ViewBindings.findChildViewById(rootView, id);
      if (kpiList == null) {
        break missingId;
      }

      id = R.id.next_button;
      HPTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      HPTextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.segment_indicator;
      View segmentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (segmentIndicator == null) {
        break missingId;
      }

      id = R.id.segment_indicator_container;
      LinearLayout segmentIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.segment_indicator_spacerLeft;
      View segmentIndicatorSpacerLeft = ViewBindings.findChildViewById(rootView, id);
      if (segmentIndicatorSpacerLeft == null) {
        break missingId;
      }

      id = R.id.segment_list;
      RecyclerView segmentList = ViewBindings.findChildViewById(rootView, id);
      if (segmentList == null) {
        break missingId;
      }

      id = R.id.segmented_control;
      FrameLayout segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here, and id is not updated for it.
      LinearLayout weekContent = (LinearLayout) rootView;

      id = R.id.week_content_kpi_explanation;
      KPIExplanationView weekContentKpiExplanation = ViewBindings.findChildViewById(rootView, id);
      if (weekContentKpiExplanation == null) {
        break missingId;
      }

      id = R.id.week_content_layout;
      LinearLayout weekContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekContentLayout == null) {
        break missingId;
      }

      id = R.id.week_header;
      TextSwitcher weekHeader = ViewBindings.findChildViewById(rootView, id);
      if (weekHeader == null) {
        break missingId;
      }

      id = R.id.week_panel_share_button;
      ImageView weekPanelShareButton = ViewBindings.findChildViewById(rootView, id);
      if (weekPanelShareButton == null) {
        break missingId;
      }

      id = R.id.week_panel_title;
      HPTextView weekPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekPanelTitle == null) {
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

      id = R.id.week_score_value_text_switcher;
      TextSwitcher weekScoreValueTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (weekScoreValueTextSwitcher == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is passed twice, once as
      // rootView and once as weekContent.
      return new WeekContentBinding((LinearLayout) rootView, indicator, indicatorContainer,
          indicatorSpacerLeft, kpiList, nextButton, previousButton, segmentIndicator,
          segmentIndicatorContainer, segmentIndicatorSpacerLeft, segmentList, segmentedControl,
          weekContent, weekContentKpiExplanation, weekContentLayout, weekHeader, weekPanelShareButton,
          weekPanelTitle, weekPoint, weekPressStatusWarningIndicator, weekScoreValueTextSwitcher);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // this line is reached only after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means callers get either every field set or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
