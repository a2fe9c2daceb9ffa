/*
 * Wraps an inflated track_trace_serials_card layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and either builds the object or throws a NullPointerException
 * naming the first id it could not find. The root must be a LinearLayout, and bind also assigns
 * the root to cardLayout, so getRoot and cardLayout refer to the same view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class TrackTraceSerialsCardBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout llPartInfoHeader;

  @NonNull
  public final HPTextView numberDescriptionTextView;

  @NonNull
  public final ImageView partImageView;

  /**
   * Despite its name this is a RecyclerView, and this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView serialsBreakDownGridView;

  @NonNull
  public final HPTextView tvScannedQty;

  @NonNull
  public final HPTextView unitsNumberTextView;

  private TrackTraceSerialsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout llPartInfoHeader, @NonNull HPTextView numberDescriptionTextView,
      @NonNull ImageView partImageView, @NonNull RecyclerView serialsBreakDownGridView,
      @NonNull HPTextView tvScannedQty, @NonNull HPTextView unitsNumberTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.cardLayout = cardLayout;
    this.llPartInfoHeader = llPartInfoHeader;
    this.numberDescriptionTextView = numberDescriptionTextView;
    this.partImageView = partImageView;
    this.serialsBreakDownGridView = serialsBreakDownGridView;
    this.tvScannedQty = tvScannedQty;
    this.unitsNumberTextView = unitsNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTraceSerialsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTraceSerialsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply the root's
    // layout params while attachment waits for the explicit addView below. Passing attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.track_trace_serials_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTraceSerialsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself cannot be found that
      // way and is cast into cardLayout instead. This cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.ll_part_info_header;
      LinearLayout llPartInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPartInfoHeader == null) {
        break missingId;
      }

      id = R.id.number_description_text_view;
      HPTextView numberDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.part_image_view;
      ImageView partImageView = ViewBindings.findChildViewById(rootView, id);
      if (partImageView == null) {
        break missingId;
      }

      id = R.id.serials_break_down_grid_view;
      RecyclerView serialsBreakDownGridView = ViewBindings.findChildViewById(rootView, id);
      if (serialsBreakDownGridView == null) {
        break missingId;
      }

      id = R.id.tv_scanned_qty;
      HPTextView tvScannedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedQty == null) {
        break missingId;
      }

      id = R.id.units_number_text_view;
      HPTextView unitsNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitsNumberTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new TrackTraceSerialsCardBinding((LinearLayout) rootView, arrowImageView, cardLayout,
          llPartInfoHeader, numberDescriptionTextView, partImageView, serialsBreakDownGridView,
          tvScannedQty, unitsNumberTextView);
    }
    // id still holds the value of the lookup that failed. For example, if both part_image_view and
    // tv_scanned_qty are absent, the message names only part_image_view, because the block exits
    // at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
