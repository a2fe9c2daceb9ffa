/*
 * Binds the channel_kpi_card layout to typed references for its LinearLayout root and seven child
 * views. Six of them are HPTextView and one is an ImageView. inflate creates the tree and passes
 * it to bind, which finds each child by id and builds the binding only when all are present.
 * Otherwise bind throws, naming the first missing id in lookup order.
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

public final class ChannelKpiCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPTextView changeTextView;

  @NonNull
  public final ImageView kpiImageView;

  @NonNull
  public final HPTextView kpiMaxScoreTextView;

  @NonNull
  public final HPTextView kpiNameTextView;

  @NonNull
  public final HPTextView kpiScoreTextView;

  @NonNull
  public final HPTextView valueTagTextView;

  @NonNull
  public final HPTextView valueTextView;

  /**
   * Only bind calls this, after every view was found, so none of the fields can be null.
   */
  private ChannelKpiCardBinding(@NonNull LinearLayout rootView,
      @NonNull HPTextView changeTextView, @NonNull ImageView kpiImageView,
      @NonNull HPTextView kpiMaxScoreTextView, @NonNull HPTextView kpiNameTextView,
      @NonNull HPTextView kpiScoreTextView, @NonNull HPTextView valueTagTextView,
      @NonNull HPTextView valueTextView) {
    this.rootView = rootView;
    this.changeTextView = changeTextView;
    this.kpiImageView = kpiImageView;
    this.kpiMaxScoreTextView = kpiMaxScoreTextView;
    this.kpiNameTextView = kpiNameTextView;
    this.kpiScoreTextView = kpiScoreTextView;
    this.valueTagTextView = valueTagTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root has no parent-generated layout params and is not
   * attached.
   */
  @NonNull
  public static ChannelKpiCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView rather than by the inflater so that root is always the card's
   * own view; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ChannelKpiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_kpi_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with NullPointerException naming a resource, so a layout that drops or renames one
   * of these ids is caught when the card is first bound.
   */
  @NonNull
  public static ChannelKpiCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id always holds the resource id of the lookup in progress, so after a break it identifies
    // the missing view without extra bookkeeping.
    missingId: {
      id = R.id.change_text_view;
      HPTextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.kpi_image_view;
      ImageView kpiImageView = ViewBindings.findChildViewById(rootView, id);
      if (kpiImageView == null) {
        break missingId;
      }

      id = R.id.kpi_max_score_text_view;
      HPTextView kpiMaxScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (kpiMaxScoreTextView == null) {
        break missingId;
      }

      id = R.id.kpi_name_text_view;
      HPTextView kpiNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (kpiNameTextView == null) {
        break missingId;
      }

      id = R.id.kpi_score_text_view;
      HPTextView kpiScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (kpiScoreTextView == null) {
        break missingId;
      }

      id = R.id.value_tag_text_view;
      HPTextView valueTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTagTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      // Last lookup: a miss here means all six earlier views were found and only value_text_view
      // is reported.
      HPTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Six HPTextView arguments sit side by side, so their order must match the constructor
      // exactly; a swap would still compile.
      return new ChannelKpiCardBinding((LinearLayout) rootView, changeTextView, kpiImageView,
          kpiMaxScoreTextView, kpiNameTextView, kpiScoreTextView, valueTagTextView, valueTextView);
    }
    // Converts the numeric id to its package:id/name form, e.g. a missing kpi_score_text_view
    // gives a message ending in package:id/kpi_score_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
