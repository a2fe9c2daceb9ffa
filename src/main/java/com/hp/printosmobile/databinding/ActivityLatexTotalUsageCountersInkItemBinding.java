/*
 * Binds one ink item of the total usage counters layout: a color square, its frame view, a color
 * label and an ink value text, all under a ConstraintLayout root. inflate builds the item from
 * activity_latex_total_usage_counters_ink_item and can attach it to a parent. bind resolves the
 * four children by id before creating the binding, and a missing child stops bind with a
 * NullPointerException naming its id.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLatexTotalUsageCountersInkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorSquare;

  @NonNull
  public final View colorViewFrame;

  /**
   * Not a separate view: bind sets it to the root itself, so this field and getRoot return the
   * same layout.
   */
  @NonNull
  public final ConstraintLayout inkLayout;

  @NonNull
  public final HPTextView tvColor;

  @NonNull
  public final HPTextView tvInkValue;

  private ActivityLatexTotalUsageCountersInkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorSquare, @NonNull View colorViewFrame,
      @NonNull ConstraintLayout inkLayout, @NonNull HPTextView tvColor,
      @NonNull HPTextView tvInkValue) {
    this.rootView = rootView;
    this.colorSquare = colorSquare;
    this.colorViewFrame = colorViewFrame;
    this.inkLayout = inkLayout;
    this.tvColor = tvColor;
    this.tvInkValue = tvInkValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatexTotalUsageCountersInkItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexTotalUsageCountersInkItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false, so that item gets no parent-derived
    // layout parameters. With a parent, attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_latex_total_usage_counters_ink_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatexTotalUsageCountersInkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_square;
      ImageView colorSquare = ViewBindings.findChildViewById(rootView, id);
      if (colorSquare == null) {
        break missingId;
      }

      id = R.id.color_view_frame;
      View colorViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (colorViewFrame == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException after color_square and color_view_frame are found but before tv_color
      // is looked up.
      ConstraintLayout inkLayout = (ConstraintLayout) rootView;

      id = R.id.tv_color;
      HPTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_ink_value;
      HPTextView tvInkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInkValue == null) {
        break missingId;
      }

      return new ActivityLatexTotalUsageCountersInkItemBinding((ConstraintLayout) rootView,
          colorSquare, colorViewFrame, inkLayout, tvColor, tvInkValue);
    }
    // Reached only by a break, with id left at the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
