/*
 * Binds the scitex_category_summary_viewholder layout to typed references, including an
 * MPAndroidChart PieChart and two ConstraintLayout Barrier helpers. Ten views are resolved by id,
 * and the header container field is the root ConstraintLayout itself. Both inflate overloads end
 * in bind, which checks each required view in a fixed order. bind throws on the first one absent,
 * so a returned binding always has every field set.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ScitexCategorySummaryViewholderBinding implements ViewBinding {
  /**
   * Also referenced as scitexCategorySummaryHeaderContainer; both fields hold the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chartInfoIcon;

  @NonNull
  public final ImageView clickArrow;

  /**
   * Barriers are looked up like ordinary views. A layout without this id fails bind just as a
   * missing text view would.
   */
  @NonNull
  public final Barrier horizantalBarrier;

  @NonNull
  public final ImageView partIcon;

  /**
   * Not found by id. bind assigns the root view here, so this field and getRoot refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout scitexCategorySummaryHeaderContainer;

  @NonNull
  public final RelativeLayout summaryChartContainer;

  @NonNull
  public final HPTextView summaryLabel;

  /**
   * Chart view from the MPAndroidChart library. bind only finds it; filling in its data is left to
   * the code that owns the binding.
   */
  @NonNull
  public final PieChart summaryPiechart;

  @NonNull
  public final HPTextView summarySubtitle;

  @NonNull
  public final HPTextView summaryTitle;

  @NonNull
  public final Barrier verticalBarrier;

  /**
   * Private: only bind calls it, after all ten lookups have produced non-null views.
   */
  private ScitexCategorySummaryViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chartInfoIcon, @NonNull ImageView clickArrow,
      @NonNull Barrier horizantalBarrier, @NonNull ImageView partIcon,
      @NonNull ConstraintLayout scitexCategorySummaryHeaderContainer,
      @NonNull RelativeLayout summaryChartContainer, @NonNull HPTextView summaryLabel,
      @NonNull PieChart summaryPiechart, @NonNull HPTextView summarySubtitle,
      @NonNull HPTextView summaryTitle, @NonNull Barrier verticalBarrier) {
    this.rootView = rootView;
    this.chartInfoIcon = chartInfoIcon;
    this.clickArrow = clickArrow;
    this.horizantalBarrier = horizantalBarrier;
    this.partIcon = partIcon;
    this.scitexCategorySummaryHeaderContainer = scitexCategorySummaryHeaderContainer;
    this.summaryChartContainer = summaryChartContainer;
    this.summaryLabel = summaryLabel;
    this.summaryPiechart = summaryPiechart;
    this.summarySubtitle = summarySubtitle;
    this.summaryTitle = summaryTitle;
    this.verticalBarrier = verticalBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no container layout params.
   */
  @NonNull
  public static ScitexCategorySummaryViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false keeps inflation from attaching the view, so addView is the only
   * place attaching happens. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ScitexCategorySummaryViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scitex_category_summary_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScitexCategorySummaryViewholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view.
    // With chart_info_icon present but click_arrow missing, the message names click_arrow.
    missingId: {
      id = R.id.chart_info_icon;
      ImageView chartInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (chartInfoIcon == null) {
        break missingId;
      }

      // The same id name appears in other layouts. The search is limited to views beneath
      // rootView, so only this tree is checked.
      id = R.id.click_arrow;
      ImageView clickArrow = ViewBindings.findChildViewById(rootView, id);
      if (clickArrow == null) {
        break missingId;
      }

      id = R.id.horizantal_barrier;
      Barrier horizantalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (horizantalBarrier == null) {
        break missingId;
      }

      id = R.id.part_icon;
      ImageView partIcon = ViewBindings.findChildViewById(rootView, id);
      if (partIcon == null) {
        break missingId;
      }

      // A cast, not a search: the root must be a ConstraintLayout, or this line throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout scitexCategorySummaryHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.summary_chart_container;
      RelativeLayout summaryChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryChartContainer == null) {
        break missingId;
      }

      id = R.id.summary_label;
      HPTextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.summary_piechart;
      PieChart summaryPiechart = ViewBindings.findChildViewById(rootView, id);
      if (summaryPiechart == null) {
        break missingId;
      }

      id = R.id.summary_subtitle;
      HPTextView summarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (summarySubtitle == null) {
        break missingId;
      }

      id = R.id.summary_title;
      HPTextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.vertical_barrier;
      Barrier verticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier == null) {
        break missingId;
      }

      return new ScitexCategorySummaryViewholderBinding((ConstraintLayout) rootView, chartInfoIcon,
          clickArrow, horizantalBarrier, partIcon, scitexCategorySummaryHeaderContainer,
          summaryChartContainer, summaryLabel, summaryPiechart, summarySubtitle, summaryTitle,
          verticalBarrier);
    }
    // Converts the recorded id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
