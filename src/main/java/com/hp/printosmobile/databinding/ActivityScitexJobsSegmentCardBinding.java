/*
 * Wraps the segment card layout so callers get the root ConstraintLayout and typed references to
 * its five named children as final fields, with no repeated view lookups. Both inflate overloads
 * end in bind. bind resolves every child once and either returns a fully populated binding or
 * throws an exception naming the first absent id. The fields never change after construction, so
 * one binding stays valid for as long as its view tree is kept.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.ResizeTextView;

public final class ActivityScitexJobsSegmentCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the root with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView segmentCard;

  @NonNull
  public final ResizeTextView segmentLabel;

  @NonNull
  public final ProgressBar segmentLoadingIndicator;

  @NonNull
  public final ResizeTextView segmentPercentage;

  @NonNull
  public final ImageView segmentWarning;

  /**
   * Private, so instances come only from bind, which finds every argument before calling this.
   */
  private ActivityScitexJobsSegmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView segmentCard, @NonNull ResizeTextView segmentLabel,
      @NonNull ProgressBar segmentLoadingIndicator, @NonNull ResizeTextView segmentPercentage,
      @NonNull ImageView segmentWarning) {
    this.rootView = rootView;
    this.segmentCard = segmentCard;
    this.segmentLabel = segmentLabel;
    this.segmentLoadingIndicator = segmentLoadingIndicator;
    this.segmentPercentage = segmentPercentage;
    this.segmentWarning = segmentWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScitexJobsSegmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScitexJobsSegmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // flag stops the inflater from attaching it; attaching happens through addView below, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_scitex_jobs_segment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScitexJobsSegmentCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Because id is set before each lookup, a break leaves id on the view that failed. For
    // example, if segment_card is found but segment_label is not, id stays at R.id.segment_label,
    // and the later three views are never searched.
    missingId: {
      id = R.id.segment_card;
      MaterialCardView segmentCard = ViewBindings.findChildViewById(rootView, id);
      if (segmentCard == null) {
        break missingId;
      }

      id = R.id.segment_label;
      ResizeTextView segmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (segmentLabel == null) {
        break missingId;
      }

      id = R.id.segment_loading_indicator;
      ProgressBar segmentLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (segmentLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.segment_percentage;
      ResizeTextView segmentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (segmentPercentage == null) {
        break missingId;
      }

      id = R.id.segment_warning;
      ImageView segmentWarning = ViewBindings.findChildViewById(rootView, id);
      if (segmentWarning == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityScitexJobsSegmentCardBinding((ConstraintLayout) rootView, segmentCard,
          segmentLabel, segmentLoadingIndicator, segmentPercentage, segmentWarning);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
