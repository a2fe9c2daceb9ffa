/*
 * Wraps an inflated report card whose fields are named for wwc and sqm production, giving typed
 * final fields for its views. inflate creates the tree from R.layout.card_consumables_report_wwc
 * and hands the root to bind. bind fetches eight children by id in a fixed order and throws at the
 * first absent one. A returned binding therefore holds every view, and wwcCard is the same
 * CardView that getRoot returns.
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
 * All fields are final and set only in the private constructor, so a binding never changes which
 * views it refers to.
 */
public final class CardConsumablesReportWwcBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHeaderLine;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final HPTextView tvSqmProductionLabel;

  @NonNull
  public final HPTextView tvSqmProductionValue;

  @NonNull
  public final HPTextView tvTitle;

  @NonNull
  public final HPTextView tvWwcConsumedLabel;

  @NonNull
  public final HPTextView tvWwcConsumedValue;

  /**
   * Obtained by casting the root in bind, not by looking up a child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CardView wwcCard;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private CardConsumablesReportWwcBinding(@NonNull CardView rootView,
      @NonNull ImageView ivHeaderLine, @NonNull ImageView ivVerticalLine,
      @NonNull ConstraintLayout mainLayout, @NonNull HPTextView tvSqmProductionLabel,
      @NonNull HPTextView tvSqmProductionValue, @NonNull HPTextView tvTitle,
      @NonNull HPTextView tvWwcConsumedLabel, @NonNull HPTextView tvWwcConsumedValue,
      @NonNull CardView wwcCard) {
    this.rootView = rootView;
    this.ivHeaderLine = ivHeaderLine;
    this.ivVerticalLine = ivVerticalLine;
    this.mainLayout = mainLayout;
    this.tvSqmProductionLabel = tvSqmProductionLabel;
    this.tvSqmProductionValue = tvSqmProductionValue;
    this.tvTitle = tvTitle;
    this.tvWwcConsumedLabel = tvWwcConsumedLabel;
    this.tvWwcConsumedValue = tvWwcConsumedValue;
    this.wwcCard = wwcCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConsumablesReportWwcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConsumablesReportWwcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. attachToRoot is false so
    // the card root itself comes back for bind.
    View root = inflater.inflate(R.layout.card_consumables_report_wwc, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_wwc_consumed_label and tv_wwc_consumed_value are both absent, the exception names
   * tv_wwc_consumed_label, the earlier of the two in the lookup order.
   */
  @NonNull
  public static CardConsumablesReportWwcBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error code. Success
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

      id = R.id.tv_sqm_production_label;
      HPTextView tvSqmProductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSqmProductionLabel == null) {
        break missingId;
      }

      id = R.id.tv_sqm_production_value;
      HPTextView tvSqmProductionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSqmProductionValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wwc_consumed_label;
      HPTextView tvWwcConsumedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWwcConsumedLabel == null) {
        break missingId;
      }

      id = R.id.tv_wwc_consumed_value;
      HPTextView tvWwcConsumedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWwcConsumedValue == null) {
        break missingId;
      }

      // This cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type can raise ClassCastException.
      CardView wwcCard = (CardView) rootView;

      return new CardConsumablesReportWwcBinding((CardView) rootView, ivHeaderLine, ivVerticalLine,
          mainLayout, tvSqmProductionLabel, tvSqmProductionValue, tvTitle, tvWwcConsumedLabel,
          tvWwcConsumedValue, wwcCard);
    }
    // Resolves the numeric id to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
