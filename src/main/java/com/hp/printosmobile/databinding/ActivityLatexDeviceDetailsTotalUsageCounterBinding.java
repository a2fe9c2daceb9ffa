/*
 * Gives typed references to the twenty views of the
 * activity_latex_device_details_total_usage_counter layout: a CardView root, a ProgressBar, nested
 * ConstraintLayouts, ImageViews and HPTextViews. Callers inflate through either inflate method or
 * pass an existing root to bind. bind resolves nineteen children by id, reuses the root for the
 * twentieth, and only then runs the private constructor. A returned binding therefore has every
 * field set and non-null, and it holds nothing besides these references.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLatexDeviceDetailsTotalUsageCounterBinding implements ViewBinding {
  /**
   * The layout's top-level view and the value of getRoot; printerInfoLayout refers to the same
   * object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar cardLoadingView;

  @NonNull
  public final View headerSeparator;

  @NonNull
  public final ImageView ivPaperArea;

  @NonNull
  public final ImageView ivPaperLength;

  @NonNull
  public final ImageView ivShareButton;

  @NonNull
  public final ImageView ivTotalInkUsage;

  /**
   * Not looked up by id: bind assigns the root here, so it equals getRoot() for every binding.
   */
  @NonNull
  public final CardView printerInfoLayout;

  @NonNull
  public final ConstraintLayout totalUsageCountersCardLayout;

  @NonNull
  public final View totalUsageCountersCardOverlay;

  @NonNull
  public final ConstraintLayout totalUsageCountersContentLayout;

  @NonNull
  public final HPTextView tvComment;

  @NonNull
  public final HPTextView tvInkUsageLabel;

  @NonNull
  public final HPTextView tvInkUsageValue;

  @NonNull
  public final HPTextView tvMoreDetailsTotalUsage;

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

  @NonNull
  public final HPTextView tvTitle;

  /**
   * Private, so bind is the only caller; the twenty-one arguments are stored as given, and their
   * non-null state comes from bind's checks, not from any check here.
   */
  private ActivityLatexDeviceDetailsTotalUsageCounterBinding(@NonNull CardView rootView,
      @NonNull ProgressBar cardLoadingView, @NonNull View headerSeparator,
      @NonNull ImageView ivPaperArea, @NonNull ImageView ivPaperLength,
      @NonNull ImageView ivShareButton, @NonNull ImageView ivTotalInkUsage,
      @NonNull CardView printerInfoLayout,
      @NonNull ConstraintLayout totalUsageCountersCardLayout,
      @NonNull View totalUsageCountersCardOverlay,
      @NonNull ConstraintLayout totalUsageCountersContentLayout, @NonNull HPTextView tvComment,
      @NonNull HPTextView tvInkUsageLabel, @NonNull HPTextView tvInkUsageValue,
      @NonNull HPTextView tvMoreDetailsTotalUsage, @NonNull HPTextView tvPaperAreaLabel,
      @NonNull HPTextView tvPaperAreaValue, @NonNull HPTextView tvPaperLengthLabel,
      @NonNull HPTextView tvPaperLengthValue, @NonNull HPTextView tvSmallComment,
      @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.cardLoadingView = cardLoadingView;
    this.headerSeparator = headerSeparator;
    this.ivPaperArea = ivPaperArea;
    this.ivPaperLength = ivPaperLength;
    this.ivShareButton = ivShareButton;
    this.ivTotalInkUsage = ivTotalInkUsage;
    this.printerInfoLayout = printerInfoLayout;
    this.totalUsageCountersCardLayout = totalUsageCountersCardLayout;
    this.totalUsageCountersCardOverlay = totalUsageCountersCardOverlay;
    this.totalUsageCountersContentLayout = totalUsageCountersContentLayout;
    this.tvComment = tvComment;
    this.tvInkUsageLabel = tvInkUsageLabel;
    this.tvInkUsageValue = tvInkUsageValue;
    this.tvMoreDetailsTotalUsage = tvMoreDetailsTotalUsage;
    this.tvPaperAreaLabel = tvPaperAreaLabel;
    this.tvPaperAreaValue = tvPaperAreaValue;
    this.tvPaperLengthLabel = tvPaperLengthLabel;
    this.tvPaperLengthValue = tvPaperLengthValue;
    this.tvSmallComment = tvSmallComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: no layout params come from a parent, and the root is returned
   * unattached.
   */
  @NonNull
  public static ActivityLatexDeviceDetailsTotalUsageCounterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsTotalUsageCounterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while keeping the
    // return value the CardView root; with true, inflate would return the parent and bind would be
    // handed the wrong view.
    View root = inflater.inflate(R.layout.activity_latex_device_details_total_usage_counter, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one that is absent; the root must
   * be a CardView for the casts below to succeed.
   */
  @NonNull
  public static ActivityLatexDeviceDetailsTotalUsageCounterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before every search, a break out of this block leaves id at the
    // failing view. If tv_paper_area_value were missing, lookups one to fourteen would pass, the
    // fifteenth would break, and id would hold R.id.tv_paper_area_value when the message is built.
    missingId: {
      id = R.id.card_loading_view;
      // The view type comes from the variable's declared type, so a view with this id but of a
      // different class throws ClassCastException on assignment rather than reaching the null
      // check.
      ProgressBar cardLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadingView == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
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

      id = R.id.iv_share_button;
      ImageView ivShareButton = ViewBindings.findChildViewById(rootView, id);
      if (ivShareButton == null) {
        break missingId;
      }

      id = R.id.iv_total_ink_usage;
      ImageView ivTotalInkUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalInkUsage == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step needs neither an id nor a null
      // check.
      CardView printerInfoLayout = (CardView) rootView;

      id = R.id.total_usage_counters_card_layout;
      // Container views are resolved the same way as leaf views, so a missing nested layout aborts
      // the binding just as a missing text view does.
      ConstraintLayout totalUsageCountersCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalUsageCountersCardLayout == null) {
        break missingId;
      }

      id = R.id.total_usage_counters_card_overlay;
      View totalUsageCountersCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (totalUsageCountersCardOverlay == null) {
        break missingId;
      }

      id = R.id.total_usage_counters_content_layout;
      ConstraintLayout totalUsageCountersContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalUsageCountersContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      HPTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_ink_usage_label;
      HPTextView tvInkUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInkUsageLabel == null) {
        break missingId;
      }

      id = R.id.tv_ink_usage_value;
      HPTextView tvInkUsageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInkUsageValue == null) {
        break missingId;
      }

      id = R.id.tv_more_details_total_usage;
      HPTextView tvMoreDetailsTotalUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetailsTotalUsage == null) {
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

      // Last of the nineteen lookups; passing it means every required view exists.
      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; since many share a type,
      // a swap would still compile and would bind fields to the wrong views. The root is passed
      // twice, as rootView and as printerInfoLayout.
      return new ActivityLatexDeviceDetailsTotalUsageCounterBinding((CardView) rootView,
          cardLoadingView, headerSeparator, ivPaperArea, ivPaperLength, ivShareButton,
          ivTotalInkUsage, printerInfoLayout, totalUsageCountersCardLayout,
          totalUsageCountersCardOverlay, totalUsageCountersContentLayout, tvComment,
          tvInkUsageLabel, tvInkUsageValue, tvMoreDetailsTotalUsage, tvPaperAreaLabel,
          tvPaperAreaValue, tvPaperLengthLabel, tvPaperLengthValue, tvSmallComment, tvTitle);
    }
    // Converts the numeric id into its resource name of the form package:id/entry so the message
    // names the view; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
