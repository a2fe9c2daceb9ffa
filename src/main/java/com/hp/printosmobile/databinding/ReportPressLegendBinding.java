/*
 * Gives typed access to a legend row made of a color image and a text label under a LinearLayout
 * root. inflate builds the layout and hands the root to bind. bind looks up both children by id in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * resulting fields give direct access to both views.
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

public final class ReportPressLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView legendColor;

  @NonNull
  public final HPTextView pressName;

  /**
   * Private, so a binding exists only once bind has found both children.
   */
  private ReportPressLegendBinding(@NonNull LinearLayout rootView, @NonNull ImageView legendColor,
      @NonNull HPTextView pressName) {
    this.rootView = rootView;
    this.legendColor = legendColor;
    this.pressName = pressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPressLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPressLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false keeps the parent's layout params without attaching. The
    // optional addView then attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.report_press_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPressLegendBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // legend_color is checked before press_name, so if both are absent the message names
    // legend_color, since id is set just before each search.
    missingId: {
      id = R.id.legend_color;
      ImageView legendColor = ViewBindings.findChildViewById(rootView, id);
      if (legendColor == null) {
        break missingId;
      }

      id = R.id.press_name;
      HPTextView pressName = ViewBindings.findChildViewById(rootView, id);
      if (pressName == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout, otherwise ClassCastException.
      return new ReportPressLegendBinding((LinearLayout) rootView, legendColor, pressName);
    }
    // getResourceName turns the id left by the break into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
