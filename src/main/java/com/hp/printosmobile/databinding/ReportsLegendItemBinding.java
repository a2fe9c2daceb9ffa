/*
 * Gives typed access to a legend item with an icon image and a title text under a LinearLayout
 * root. Both inflate overloads end in bind. bind finds ivLegendIcon and then tvLegendTitle by id,
 * and throws naming whichever it finds missing first. The two public fields and getRoot then
 * expose those views to callers.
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

public final class ReportsLegendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLegendIcon;

  @NonNull
  public final HPTextView tvLegendTitle;

  private ReportsLegendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLegendIcon,
      @NonNull HPTextView tvLegendTitle) {
    this.rootView = rootView;
    this.ivLegendIcon = ivLegendIcon;
    this.tvLegendTitle = tvLegendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is returned detached and without container layout
   * params.
   */
  @NonNull
  public static ReportsLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.reports_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsLegendItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in declaration order. If ivLegendIcon resolves but tvLegendTitle does not, id
    // holds R.id.tvLegendTitle when the block is left, and that name goes into the exception.
    missingId: {
      id = R.id.ivLegendIcon;
      ImageView ivLegendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendIcon == null) {
        break missingId;
      }

      id = R.id.tvLegendTitle;
      HPTextView tvLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendTitle == null) {
        break missingId;
      }

      // Both children are non-null here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ReportsLegendItemBinding((LinearLayout) rootView, ivLegendIcon, tvLegendTitle);
    }
    // Reached only by a break. The message carries the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
