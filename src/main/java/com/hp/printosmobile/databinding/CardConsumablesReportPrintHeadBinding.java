/*
 * Wraps an inflated print head report card so callers reach its views through typed final fields.
 * inflate turns R.layout.card_consumables_report_print_head into a view tree and passes the root
 * to bind. bind fetches eight children by id in a fixed order and throws at the first absent one.
 * A returned binding therefore holds every view, and getRoot and printHeadCard give the same
 * CardView.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Immutable once built. All fields are final and assigned only in the private constructor.
 */
public final class CardConsumablesReportPrintHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHeaderLine;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Assigned in bind by casting the root, so it is the same object that getRoot returns, not a
   * separate child view.
   */
  @NonNull
  public final CardView printHeadCard;

  @NonNull
  public final HPTextView tvLiterPerPrintHeadLabel;

  @NonNull
  public final HPTextView tvLiterPerPrintHeadValue;

  @NonNull
  public final HPTextView tvPrintHeadsConsumedLabel;

  @NonNull
  public final HPTextView tvPrintHeadsConsumedValue;

  @NonNull
  public final HPTextView tvTitle;

  private CardConsumablesReportPrintHeadBinding(@NonNull CardView rootView,
      @NonNull ImageView ivHeaderLine, @NonNull ImageView ivVerticalLine,
      @NonNull ConstraintLayout mainLayout, @NonNull CardView printHeadCard,
      @NonNull HPTextView tvLiterPerPrintHeadLabel, @NonNull HPTextView tvLiterPerPrintHeadValue,
      @NonNull HPTextView tvPrintHeadsConsumedLabel,
      @NonNull HPTextView tvPrintHeadsConsumedValue, @NonNull HPTextView tvTitle) {
    this.rootView = rootView;
    this.ivHeaderLine = ivHeaderLine;
    this.ivVerticalLine = ivVerticalLine;
    this.mainLayout = mainLayout;
    this.printHeadCard = printHeadCard;
    this.tvLiterPerPrintHeadLabel = tvLiterPerPrintHeadLabel;
    this.tvLiterPerPrintHeadValue = tvLiterPerPrintHeadValue;
    this.tvPrintHeadsConsumedLabel = tvPrintHeadsConsumedLabel;
    this.tvPrintHeadsConsumedValue = tvPrintHeadsConsumedValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConsumablesReportPrintHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes are then ignored, and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConsumablesReportPrintHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can create matching layout parameters.
    // attachToRoot stays false so the call returns the card root that bind expects.
    View root = inflater.inflate(R.layout.card_consumables_report_print_head, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first miss ends them. If
   * tv_print_heads_consumed_value and tv_title are both absent, the message names
   * tv_print_heads_consumed_value.
   */
  @NonNull
  public static CardConsumablesReportPrintHeadBinding bind(@NonNull View rootView) {
    // Keeps the last id tried. After a break it identifies the view that was not found.
    int id;
    // Every failed check breaks out of this labeled block to the shared error code below. Success
    // returns from inside the block.
    missingId: {
      id = R.id.iv_header_line;
      ImageView ivHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderLine == null) {
        break missingId;
      }

      id = R.id.iv_vertical_line;
      ImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalLine == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only after the first
      // three lookups have succeeded.
      CardView printHeadCard = (CardView) rootView;

      id = R.id.tv_liter_per_print_head_label;
      HPTextView tvLiterPerPrintHeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiterPerPrintHeadLabel == null) {
        break missingId;
      }

      id = R.id.tv_liter_per_print_head_value;
      HPTextView tvLiterPerPrintHeadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLiterPerPrintHeadValue == null) {
        break missingId;
      }

      id = R.id.tv_print_heads_consumed_label;
      HPTextView tvPrintHeadsConsumedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintHeadsConsumedLabel == null) {
        break missingId;
      }

      id = R.id.tv_print_heads_consumed_value;
      HPTextView tvPrintHeadsConsumedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintHeadsConsumedValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardConsumablesReportPrintHeadBinding((CardView) rootView, ivHeaderLine,
          ivVerticalLine, mainLayout, printHeadCard, tvLiterPerPrintHeadLabel,
          tvLiterPerPrintHeadValue, tvPrintHeadsConsumedLabel, tvPrintHeadsConsumedValue, tvTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
