/*
 * Holds the inflated total usage counters screen and exposes each required child view as a typed
 * final field. Callers either use one of the two inflate overloads, which both end in bind, or
 * call bind on a view tree they already have. bind looks up each ID in turn and stops at the first
 * one it cannot find, throwing with that ID's resource name, so a binding object only exists when
 * every field is set. The toolbar field is itself a nested binding built from the included toolbar
 * view, and the content layout field is the root view itself.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityLfproTotalUsageCountersBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because bind uses the root view for both; getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView inksLineSeparator;

  @NonNull
  public final ImageView ivPaperArea;

  @NonNull
  public final ImageView ivPaperLength;

  @NonNull
  public final ImageView ivTotalInkUsage;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final ConstraintLayout paperValuesContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvInks;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a binding rather than a view, built by SimpleToolbarBinding.bind from the view found
   * under R.id.toolbar_layout; reach the toolbar's own views through it.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  @NonNull
  public final HPTextView tvComment;

  @NonNull
  public final HPTextView tvDownload;

  @NonNull
  public final HPTextView tvInkConsumptionLabel;

  @NonNull
  public final HPTextView tvInkConsumptionValue;

  @NonNull
  public final HPTextView tvInkUsage;

  @NonNull
  public final HPTextView tvPaperAreaLabel;

  @NonNull
  public final HPTextView tvPaperAreaValue;

  @NonNull
  public final HPTextView tvPaperLengthLabel;

  @NonNull
  public final HPTextView tvPaperLengthValue;

  @NonNull
  public final HPTextView tvSmallComment;

  /**
   * Private so that bind is the only path that creates a binding, and bind calls it only after
   * every view has been found; the arguments are stored without further checks.
   */
  private ActivityLfproTotalUsageCountersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView inksLineSeparator,
      @NonNull ImageView ivPaperArea, @NonNull ImageView ivPaperLength,
      @NonNull ImageView ivTotalInkUsage, @NonNull View lineSeparator,
      @NonNull ConstraintLayout paperValuesContainer, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvInks, @NonNull ScrollView scrollView,
      @NonNull SimpleToolbarBinding toolbarLayout, @NonNull HPTextView tvComment,
      @NonNull HPTextView tvDownload, @NonNull HPTextView tvInkConsumptionLabel,
      @NonNull HPTextView tvInkConsumptionValue, @NonNull HPTextView tvInkUsage,
      @NonNull HPTextView tvPaperAreaLabel, @NonNull HPTextView tvPaperAreaValue,
      @NonNull HPTextView tvPaperLengthLabel, @NonNull HPTextView tvPaperLengthValue,
      @NonNull HPTextView tvSmallComment) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.inksLineSeparator = inksLineSeparator;
    this.ivPaperArea = ivPaperArea;
    this.ivPaperLength = ivPaperLength;
    this.ivTotalInkUsage = ivTotalInkUsage;
    this.lineSeparator = lineSeparator;
    this.paperValuesContainer = paperValuesContainer;
    this.pbLoading = pbLoading;
    this.rvInks = rvInks;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvComment = tvComment;
    this.tvDownload = tvDownload;
    this.tvInkConsumptionLabel = tvInkConsumptionLabel;
    this.tvInkConsumptionValue = tvInkConsumptionValue;
    this.tvInkUsage = tvInkUsage;
    this.tvPaperAreaLabel = tvPaperAreaLabel;
    this.tvPaperAreaValue = tvPaperAreaValue;
    this.tvPaperLengthLabel = tvPaperLengthLabel;
    this.tvPaperLengthValue = tvPaperLengthValue;
    this.tvSmallComment = tvSmallComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add it to a
   * window or container itself.
   */
  @NonNull
  public static ActivityLfproTotalUsageCountersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLfproTotalUsageCountersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout
    // attributes are resolved against it. Attaching is done here by addView, and bind runs on the
    // root either way. If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_lfpro_total_usage_counters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root ConstraintLayout; any other type fails the first cast with
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityLfproTotalUsageCountersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still names the view that was missing. Lookups run in this fixed order and only
    // the first missing one is reported: if tv_download alone is absent, every earlier lookup
    // succeeds, id is R.id.tv_download at the break, and the later lookups never run.
    missingId: {
      // The content layout is the root itself, not a child, so it needs no lookup or null check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.inks_line_separator;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent; the assignment casts the result to the declared type, so a view of another class
      // raises ClassCastException instead of taking the missing-ID path.
      ImageView inksLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (inksLineSeparator == null) {
        break missingId;
      }

      id = R.id.iv_paper_area;
      ImageView ivPaperArea = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperArea == null) {
        break missingId;
      }

      id = R.id.iv_paper_length;
      ImageView ivPaperLength = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperLength == null) {
        break missingId;
      }

      id = R.id.iv_total_ink_usage;
      ImageView ivTotalInkUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalInkUsage == null) {
        break missingId;
      }

      id = R.id.line_separator;
      // Declared as plain View, so any view class under this ID is accepted.
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.paper_values_container;
      ConstraintLayout paperValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (paperValuesContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_inks;
      RecyclerView rvInks = ViewBindings.findChildViewById(rootView, id);
      if (rvInks == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View first so that the null check can report this ID; the nested
      // binding is built from it only once it is known to exist.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind is not caught by this block; it propagates
      // unchanged and is not reported with this method's message.
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_comment;
      HPTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_download;
      HPTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_ink_consumption_label;
      HPTextView tvInkConsumptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInkConsumptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_ink_consumption_value;
      HPTextView tvInkConsumptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInkConsumptionValue == null) {
        break missingId;
      }

      id = R.id.tv_ink_usage;
      HPTextView tvInkUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvInkUsage == null) {
        break missingId;
      }

      id = R.id.tv_paper_area_label;
      HPTextView tvPaperAreaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperAreaLabel == null) {
        break missingId;
      }

      id = R.id.tv_paper_area_value;
      HPTextView tvPaperAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_paper_length_label;
      HPTextView tvPaperLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperLengthLabel == null) {
        break missingId;
      }

      id = R.id.tv_paper_length_value;
      HPTextView tvPaperLengthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperLengthValue == null) {
        break missingId;
      }

      id = R.id.tv_small_comment;
      HPTextView tvSmallComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallComment == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // constructor's typed parameter.
      return new ActivityLfproTotalUsageCountersBinding((ConstraintLayout) rootView, contentLayout,
          inksLineSeparator, ivPaperArea, ivPaperLength, ivTotalInkUsage, lineSeparator,
          paperValuesContainer, pbLoading, rvInks, scrollView, binding_toolbarLayout, tvComment,
          tvDownload, tvInkConsumptionLabel, tvInkConsumptionValue, tvInkUsage, tvPaperAreaLabel,
          tvPaperAreaValue, tvPaperLengthLabel, tvPaperLengthValue, tvSmallComment);
    }
    // Reached only through a break; getResourceName turns the integer id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
