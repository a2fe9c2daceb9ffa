/*
 * Binds the histogram_legend_item layout: a RelativeLayout root with a LinearLayout for the legend
 * color and an HPTextView for the legend name. inflate builds the tree and hands it to bind, which
 * finds both children by ID before it casts the root and creates the binding.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class HistogramLegendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view with ID legend_color_view must be a LinearLayout; any other
   * type fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout legendColorView;

  @NonNull
  public final HPTextView legendNameTextView;

  private HistogramLegendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout legendColorView, @NonNull HPTextView legendNameTextView) {
    this.rootView = rootView;
    this.legendColorView = legendColorView;
    this.legendNameTextView = legendNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistogramLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored because there is nothing to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistogramLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.histogram_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistogramLegendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.legend_color_view;
      LinearLayout legendColorView = ViewBindings.findChildViewById(rootView, id);
      if (legendColorView == null) {
        break missingId;
      }

      id = R.id.legend_name_text_view;
      HPTextView legendNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (legendNameTextView == null) {
        break missingId;
      }

      return new HistogramLegendItemBinding((RelativeLayout) rootView, legendColorView,
          legendNameTextView);
    }
    // id still holds the ID of the lookup that failed, since each assignment to id comes right
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
