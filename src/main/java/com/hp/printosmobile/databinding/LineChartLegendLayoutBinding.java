/*
 * Binds the line_chart_legend_layout tree to typed fields for a line view and an HPTextView label.
 * The root ConstraintLayout doubles as legendContainer. inflate builds the tree and passes it to
 * bind, which resolves the two children and then constructs the binding. A child that cannot be
 * found ends in an exception naming its ID.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LineChartLegendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the very same object as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout legendContainer;

  @NonNull
  public final View legendLine;

  @NonNull
  public final HPTextView legendNameLabel;

  private LineChartLegendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout legendContainer, @NonNull View legendLine,
      @NonNull HPTextView legendNameLabel) {
    this.rootView = rootView;
    this.legendContainer = legendContainer;
    this.legendLine = legendLine;
    this.legendNameLabel = legendNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChartLegendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineChartLegendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_chart_legend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineChartLegendLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // The root is used as legendContainer with no lookup or null check, so this cast runs first
      // and a root of another type throws ClassCastException before any child is searched.
      ConstraintLayout legendContainer = (ConstraintLayout) rootView;

      // Only legend_line and legend_name_label can be missing; whichever fails first is the one
      // reported.
      id = R.id.legend_line;
      View legendLine = ViewBindings.findChildViewById(rootView, id);
      if (legendLine == null) {
        break missingId;
      }

      id = R.id.legend_name_label;
      HPTextView legendNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendNameLabel == null) {
        break missingId;
      }

      // rootView and legendContainer both receive the root, cast twice to the same
      // ConstraintLayout.
      return new LineChartLegendLayoutBinding((ConstraintLayout) rootView, legendContainer,
          legendLine, legendNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
