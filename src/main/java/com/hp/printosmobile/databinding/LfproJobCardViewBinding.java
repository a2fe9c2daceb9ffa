/*
 * Gives typed access to the lfpro_job_card_view layout: a LinearLayout root holding two images, a
 * label, a VerticalProgressBar, a value container and a ResizeTextView. The inflate overloads
 * create the layout and route its root through bind, which looks up all six children by id in
 * declaration order. The first id that finds nothing stops the lookups and is reported by resource
 * name in a NullPointerException, so callers get either a binding with every child present or an
 * exception.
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
import com.hp.printosmobile.utils.VerticalProgressBar;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class LfproJobCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allJobImage;

  @NonNull
  public final HPTextView cardLabelTextView;

  @NonNull
  public final VerticalProgressBar loadingView;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final ResizeTextView valueTextView;

  @NonNull
  public final ImageView warningView;

  private LfproJobCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView allJobImage,
      @NonNull HPTextView cardLabelTextView, @NonNull VerticalProgressBar loadingView,
      @NonNull LinearLayout valueLayout, @NonNull ResizeTextView valueTextView,
      @NonNull ImageView warningView) {
    this.rootView = rootView;
    this.allJobImage = allJobImage;
    this.cardLabelTextView = cardLabelTextView;
    this.loadingView = loadingView;
    this.valueLayout = valueLayout;
    this.valueTextView = valueTextView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfproJobCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfproJobCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; addView does the
    // attaching and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lfpro_job_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfproJobCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // All six fields come from id lookups, so any of them can end this block early; id then names
    // the first absent view in this order, for example loading_view ahead of warning_view.
    missingId: {
      id = R.id.all_job_image;
      ImageView allJobImage = ViewBindings.findChildViewById(rootView, id);
      if (allJobImage == null) {
        break missingId;
      }

      id = R.id.card_label_text_View;
      HPTextView cardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      VerticalProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      ResizeTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.warning_view;
      ImageView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root passes all lookups and then fails
      // with ClassCastException.
      return new LfproJobCardViewBinding((LinearLayout) rootView, allJobImage, cardLabelTextView,
          loadingView, valueLayout, valueTextView, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
