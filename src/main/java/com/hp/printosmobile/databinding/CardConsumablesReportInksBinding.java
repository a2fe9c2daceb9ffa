/*
 * Wraps an inflated inks report card so callers reach its views through typed final fields instead
 * of repeated id lookups. inflate builds the view tree from R.layout.card_consumables_report_inks
 * and hands the root to bind. bind looks up eighteen required children by id in a fixed order and
 * stops at the first one that is absent. Any binding that is returned therefore holds every view,
 * and getRoot returns the same CardView that inksCard refers to.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Instances are immutable. Every field is final and set once in the private constructor, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class CardConsumablesReportInksBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind fills it by casting the view it receives, so
   * that view must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   * bind still requires it, so a layout without this id makes bind throw.
   */
  @NonNull
  public final Guideline centerGuidelineHorizontal;

  @NonNull
  public final Guideline centerGuidelineVertical;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same CardView object as rootView, because bind assigns it by casting the root rather than by
   * an id lookup. A change made through either reference affects one view.
   */
  @NonNull
  public final CardView inksCard;

  @NonNull
  public final ImageView ivHeaderLine;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Chart widget from the MPAndroidChart library. bind requires it like any other child, so a
   * layout without it fails with the missing-view exception.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ImageView tooltipButton;

  @NonNull
  public final HPTextView tvBondingAgentLabel;

  @NonNull
  public final HPTextView tvBondingAgentValue;

  @NonNull
  public final HPTextView tvNoInformation;

  @NonNull
  public final HPTextView tvNote;

  @NonNull
  public final HPTextView tvSelectedInkColor;

  @NonNull
  public final HPTextView tvSelectedInkValue;

  @NonNull
  public final HPTextView tvSqmPerLiterLabel;

  @NonNull
  public final HPTextView tvSqmPerLiterValue;

  @NonNull
  public final HPTextView tvTitle;

  @NonNull
  public final HPTextView tvTotalCmykLabel;

  @NonNull
  public final HPTextView tvTotalCmykValue;

  private CardConsumablesReportInksBinding(@NonNull CardView rootView,
      @NonNull Guideline centerGuidelineHorizontal, @NonNull Guideline centerGuidelineVertical,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView inksCard,
      @NonNull ImageView ivHeaderLine, @NonNull ConstraintLayout mainLayout,
      @NonNull PieChart pieChart, @NonNull ImageView tooltipButton,
      @NonNull HPTextView tvBondingAgentLabel, @NonNull HPTextView tvBondingAgentValue,
      @NonNull HPTextView tvNoInformation, @NonNull HPTextView tvNote,
      @NonNull HPTextView tvSelectedInkColor, @NonNull HPTextView tvSelectedInkValue,
      @NonNull HPTextView tvSqmPerLiterLabel, @NonNull HPTextView tvSqmPerLiterValue,
      @NonNull HPTextView tvTitle, @NonNull HPTextView tvTotalCmykLabel,
      @NonNull HPTextView tvTotalCmykValue) {
    this.rootView = rootView;
    this.centerGuidelineHorizontal = centerGuidelineHorizontal;
    this.centerGuidelineVertical = centerGuidelineVertical;
    this.contentLayout = contentLayout;
    this.inksCard = inksCard;
    this.ivHeaderLine = ivHeaderLine;
    this.mainLayout = mainLayout;
    this.pieChart = pieChart;
    this.tooltipButton = tooltipButton;
    this.tvBondingAgentLabel = tvBondingAgentLabel;
    this.tvBondingAgentValue = tvBondingAgentValue;
    this.tvNoInformation = tvNoInformation;
    this.tvNote = tvNote;
    this.tvSelectedInkColor = tvSelectedInkColor;
    this.tvSelectedInkValue = tvSelectedInkValue;
    this.tvSqmPerLiterLabel = tvSqmPerLiterLabel;
    this.tvSqmPerLiterValue = tvSqmPerLiterValue;
    this.tvTitle = tvTitle;
    this.tvTotalCmykLabel = tvTotalCmykLabel;
    this.tvTotalCmykValue = tvTotalCmykValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConsumablesReportInksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes and attaches the
    // view nowhere. The caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConsumablesReportInksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters for the
    // root from that parent. It still returns the root itself rather than the parent, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.card_consumables_report_inks, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, and bind fails on the first id that does not
   * resolve. For example, if both tv_note and tv_title are absent, the exception names tv_note,
   * because the lookup stops there and never reaches tv_title.
   */
  @NonNull
  public static CardConsumablesReportInksBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. After a break it is the id that returned null, which
    // is what the error message reports.
    int id;
    // Labeled block that gives every failed lookup a single exit. break jumps to the code after
    // the block, while the success path returns from inside it.
    missingId: {
      id = R.id.center_guideline_horizontal;
      Guideline centerGuidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerGuidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.center_guideline_vertical;
      Guideline centerGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (centerGuidelineVertical == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast involves no id lookup. A root that is not a CardView throws ClassCastException
      // here rather than the missing-view exception, and only after the three lookups above have
      // succeeded.
      CardView inksCard = (CardView) rootView;

      id = R.id.iv_header_line;
      ImageView ivHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLine == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tooltip_button;
      ImageView tooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (tooltipButton == null) {
        break missingId;
      }

      id = R.id.tv_bonding_agent_label;
      HPTextView tvBondingAgentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBondingAgentLabel == null) {
        break missingId;
      }

      id = R.id.tv_bonding_agent_value;
      HPTextView tvBondingAgentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBondingAgentValue == null) {
        break missingId;
      }

      id = R.id.tv_no_information;
      HPTextView tvNoInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInformation == null) {
        break missingId;
      }

      id = R.id.tv_note;
      HPTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_selected_ink_color;
      HPTextView tvSelectedInkColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInkColor == null) {
        break missingId;
      }

      id = R.id.tv_selected_ink_value;
      HPTextView tvSelectedInkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInkValue == null) {
        break missingId;
      }

      id = R.id.tv_sqm_per_liter_label;
      HPTextView tvSqmPerLiterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSqmPerLiterLabel == null) {
        break missingId;
      }

      id = R.id.tv_sqm_per_liter_value;
      HPTextView tvSqmPerLiterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSqmPerLiterValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_cmyk_label;
      HPTextView tvTotalCmykLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCmykLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_cmyk_value;
      HPTextView tvTotalCmykValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCmykValue == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as inksCard. Both hold the
      // same CardView.
      return new CardConsumablesReportInksBinding((CardView) rootView,
          centerGuidelineHorizontal, centerGuidelineVertical, contentLayout, inksCard, ivHeaderLine,
          mainLayout, pieChart, tooltipButton, tvBondingAgentLabel, tvBondingAgentValue,
          tvNoInformation, tvNote, tvSelectedInkColor, tvSelectedInkValue, tvSqmPerLiterLabel,
          tvSqmPerLiterValue, tvTitle, tvTotalCmykLabel, tvTotalCmykValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a layout that lacks any required view is never
    // partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
