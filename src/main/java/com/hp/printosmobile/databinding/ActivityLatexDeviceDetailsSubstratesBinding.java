/*
 * Gives typed references to the seven views of the activity_latex_device_details_substrates
 * layout, whose root must be a CardView. Inflation through either inflate method ends in bind,
 * which checks each required child by id before the private constructor runs, so a returned
 * binding holds no null field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLatexDeviceDetailsSubstratesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View substrateCardOverlay;

  @NonNull
  public final HPTextView substrateDataNaTextView;

  /**
   * Holds the root itself, the same object as rootView and getRoot(), not a view found by id.
   */
  @NonNull
  public final CardView substrateLayout;

  @NonNull
  public final RecyclerView substrateRecyclerView;

  @NonNull
  public final LinearLayout substratesCardHeader;

  @NonNull
  public final View substratesCardSeparator;

  @NonNull
  public final ImageView substratesShareButton;

  /**
   * Reachable only from bind; stores its arguments as given without checking them.
   */
  private ActivityLatexDeviceDetailsSubstratesBinding(@NonNull CardView rootView,
      @NonNull View substrateCardOverlay, @NonNull HPTextView substrateDataNaTextView,
      @NonNull CardView substrateLayout, @NonNull RecyclerView substrateRecyclerView,
      @NonNull LinearLayout substratesCardHeader, @NonNull View substratesCardSeparator,
      @NonNull ImageView substratesShareButton) {
    this.rootView = rootView;
    this.substrateCardOverlay = substrateCardOverlay;
    this.substrateDataNaTextView = substrateDataNaTextView;
    this.substrateLayout = substrateLayout;
    this.substrateRecyclerView = substrateRecyclerView;
    this.substratesCardHeader = substratesCardHeader;
    this.substratesCardSeparator = substratesCardSeparator;
    this.substratesShareButton = substratesShareButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatexDeviceDetailsSubstratesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsSubstratesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // gets the CardView. Attaching, if asked for, happens on the next line, and parent must then
    // not be null.
    View root = inflater.inflate(R.layout.activity_latex_device_details_substrates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsSubstratesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so breaking out leaves id at the view that
    // failed. If substrates_card_header were absent, the fourth lookup would break after three
    // succeeded, and the lookups after it would never run.
    missingId: {
      id = R.id.substrate_card_overlay;
      View substrateCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (substrateCardOverlay == null) {
        break missingId;
      }

      id = R.id.substrate_data_na_text_view;
      HPTextView substrateDataNaTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateDataNaTextView == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view exception.
      CardView substrateLayout = (CardView) rootView;

      id = R.id.substrate_recycler_view;
      RecyclerView substrateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (substrateRecyclerView == null) {
        break missingId;
      }

      id = R.id.substrates_card_header;
      LinearLayout substratesCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (substratesCardHeader == null) {
        break missingId;
      }

      id = R.id.substrates_card_separator;
      View substratesCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (substratesCardSeparator == null) {
        break missingId;
      }

      id = R.id.substrates_share_button;
      ImageView substratesShareButton = ViewBindings.findChildViewById(rootView, id);
      if (substratesShareButton == null) {
        break missingId;
      }

      return new ActivityLatexDeviceDetailsSubstratesBinding((CardView) rootView,
          substrateCardOverlay, substrateDataNaTextView, substrateLayout, substrateRecyclerView,
          substratesCardHeader, substratesCardSeparator, substratesShareButton);
    }
    // The thrown message carries the resource name of the first missing id, so a layout edit that
    // drops or renames one of these ids shows up as this exception at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
