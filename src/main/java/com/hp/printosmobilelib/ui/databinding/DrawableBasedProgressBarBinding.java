/*
 * Binds the drawable_based_progress_bar layout, whose root is a LinearLayout, to typed fields: its
 * score and value text views, an HPProgressBar, and its indicator and reflection image views.
 * inflate creates the tree and hands the root to bind. bind looks up each required child by id and
 * calls the private constructor only when every lookup succeeds. The root is stored twice, as the
 * private rootView returned by getRoot and as the public progressBarLayout, so both refer to one
 * view. A missing child makes bind throw NullPointerException with the resource name of the first
 * id not found.
 */
package com.hp.printosmobilelib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobilelib.ui.R;
import com.hp.printosmobilelib.ui.widgets.HPProgressBar;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class DrawableBasedProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six HPTextView fields come from the actual_score, bar_unit_tag, max and min score, and max
   * and min value ids. All are required, and bind names whichever is missing first in its lookup
   * order.
   */
  @NonNull
  public final HPTextView actualScoreTextView;

  @NonNull
  public final HPTextView barUnitTagTextView;

  @NonNull
  public final HPTextView maxScoreTextView;

  @NonNull
  public final HPTextView maxValueTextView;

  @NonNull
  public final HPTextView minScoreTextView;

  @NonNull
  public final HPTextView minValueTextView;

  @NonNull
  public final HPProgressBar progressBar;

  /**
   * Not a child view: bind assigns the root view itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout progressBarLayout;

  /**
   * progressIndicator and progressIndicatorImageView are each looked up from the root, not one
   * inside the other, so both ids must exist somewhere in the tree.
   */
  @NonNull
  public final RelativeLayout progressIndicator;

  @NonNull
  public final ImageView progressIndicatorImageView;

  @NonNull
  public final ImageView progressReflectionForIndicator;

  @NonNull
  public final ImageView progressReflectionForText;

  /**
   * The parameter order mirrors bind's call. Neighbouring HPTextView and ImageView parameters
   * share types, so two swapped arguments would compile but bind the wrong views.
   */
  private DrawableBasedProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView actualScoreTextView, @NonNull HPTextView barUnitTagTextView,
      @NonNull HPTextView maxScoreTextView, @NonNull HPTextView maxValueTextView,
      @NonNull HPTextView minScoreTextView, @NonNull HPTextView minValueTextView,
      @NonNull HPProgressBar progressBar, @NonNull LinearLayout progressBarLayout,
      @NonNull RelativeLayout progressIndicator, @NonNull ImageView progressIndicatorImageView,
      @NonNull ImageView progressReflectionForIndicator,
      @NonNull ImageView progressReflectionForText) {
    this.rootView = rootView;
    this.actualScoreTextView = actualScoreTextView;
    this.barUnitTagTextView = barUnitTagTextView;
    this.maxScoreTextView = maxScoreTextView;
    this.maxValueTextView = maxValueTextView;
    this.minScoreTextView = minScoreTextView;
    this.minValueTextView = minValueTextView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.progressIndicator = progressIndicator;
    this.progressIndicatorImageView = progressIndicatorImageView;
    this.progressReflectionForIndicator = progressReflectionForIndicator;
    this.progressReflectionForText = progressReflectionForText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawableBasedProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawableBasedProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so bind gets the inflated
    // LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.drawable_based_progress_bar, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawableBasedProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and id is set before each one. For example, if progress_bar
    // is missing, the six text view lookups pass, id becomes R.id.progress_bar, and the message
    // ends with id/progress_bar.
    missingId: {
      id = R.id.actual_score_text_view;
      HPTextView actualScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualScoreTextView == null) {
        break missingId;
      }

      id = R.id.bar_unit_tag_text_view;
      HPTextView barUnitTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (barUnitTagTextView == null) {
        break missingId;
      }

      id = R.id.max_score_text_view;
      HPTextView maxScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxScoreTextView == null) {
        break missingId;
      }

      id = R.id.max_value_text_view;
      HPTextView maxValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTextView == null) {
        break missingId;
      }

      id = R.id.min_score_text_view;
      HPTextView minScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (minScoreTextView == null) {
        break missingId;
      }

      id = R.id.min_value_text_view;
      HPTextView minValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (minValueTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      HPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root, not looked up by id. The cast throws ClassCastException for a root
      // that is not a LinearLayout, and it runs before the last four lookups, so such a root never
      // reports whether those views are absent.
      LinearLayout progressBarLayout = (LinearLayout) rootView;

      id = R.id.progress_indicator;
      RelativeLayout progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_indicator_image_view;
      ImageView progressIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.progress_reflection_for_indicator;
      ImageView progressReflectionForIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressReflectionForIndicator == null) {
        break missingId;
      }

      id = R.id.progress_reflection_for_text;
      ImageView progressReflectionForText = ViewBindings.findChildViewById(rootView, id);
      if (progressReflectionForText == null) {
        break missingId;
      }

      // rootView is cast again for the private field; both casts give the same object stored in
      // progressBarLayout.
      return new DrawableBasedProgressBarBinding((LinearLayout) rootView, actualScoreTextView,
          barUnitTagTextView, maxScoreTextView, maxValueTextView, minScoreTextView, minValueTextView,
          progressBar, progressBarLayout, progressIndicator, progressIndicatorImageView,
          progressReflectionForIndicator, progressReflectionForText);
    }
    // id still holds the failed lookup, because every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
