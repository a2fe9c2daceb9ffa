/*
 * Holds typed references to the views of the installed_substrate_item card: a title, a share
 * button, a substrate image, and, for each of length, thickness, type, weight and width, an image,
 * a text view and a value text view. inflate routes to bind, which finds all eighteen views by id
 * under the root. If one is absent it throws with that view's name; otherwise it calls the private
 * constructor. Nothing is computed here; the fields only give callers direct access to the views
 * so they can fill in values.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class InstalledSubstrateItemBinding implements ViewBinding {
  /**
   * Card at the root. bind casts the given view to CardView, so a root of another type throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Non-null, as are all view fields here, because bind throws before construction when any lookup
   * returns null.
   */
  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView substrateImage;

  /**
   * Length, thickness, type, weight and width each have three fields: an image, a text view and a
   * value text view.
   */
  @NonNull
  public final ImageView substrateLengthImage;

  @NonNull
  public final HPTextView substrateLengthTextView;

  @NonNull
  public final HPTextView substrateLengthValueTextView;

  @NonNull
  public final ImageView substrateThicknessImage;

  @NonNull
  public final HPTextView substrateThicknessTextView;

  @NonNull
  public final HPTextView substrateThicknessValueTextView;

  @NonNull
  public final HPTextView substrateTitleTextView;

  @NonNull
  public final ImageView substrateTypeImage;

  @NonNull
  public final HPTextView substrateTypeTextView;

  @NonNull
  public final HPTextView substrateTypeValueTextView;

  @NonNull
  public final ImageView substrateWeightImage;

  @NonNull
  public final HPTextView substrateWeightTextView;

  @NonNull
  public final HPTextView substrateWeightValueTextView;

  @NonNull
  public final ImageView substrateWidthImage;

  @NonNull
  public final HPTextView substrateWidthTextView;

  @NonNull
  public final HPTextView substrateWidthValueTextView;

  /**
   * Apart from the root, the eighteen parameters are seven ImageViews and eleven text views of one
   * class, so the compiler cannot catch two of the same type swapped. The order here must match
   * the call in bind.
   */
  private InstalledSubstrateItemBinding(@NonNull CardView rootView, @NonNull ImageView shareButton,
      @NonNull ImageView substrateImage, @NonNull ImageView substrateLengthImage,
      @NonNull HPTextView substrateLengthTextView,
      @NonNull HPTextView substrateLengthValueTextView,
      @NonNull ImageView substrateThicknessImage,
      @NonNull HPTextView substrateThicknessTextView,
      @NonNull HPTextView substrateThicknessValueTextView,
      @NonNull HPTextView substrateTitleTextView, @NonNull ImageView substrateTypeImage,
      @NonNull HPTextView substrateTypeTextView,
      @NonNull HPTextView substrateTypeValueTextView, @NonNull ImageView substrateWeightImage,
      @NonNull HPTextView substrateWeightTextView,
      @NonNull HPTextView substrateWeightValueTextView, @NonNull ImageView substrateWidthImage,
      @NonNull HPTextView substrateWidthTextView,
      @NonNull HPTextView substrateWidthValueTextView) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.substrateImage = substrateImage;
    this.substrateLengthImage = substrateLengthImage;
    this.substrateLengthTextView = substrateLengthTextView;
    this.substrateLengthValueTextView = substrateLengthValueTextView;
    this.substrateThicknessImage = substrateThicknessImage;
    this.substrateThicknessTextView = substrateThicknessTextView;
    this.substrateThicknessValueTextView = substrateThicknessValueTextView;
    this.substrateTitleTextView = substrateTitleTextView;
    this.substrateTypeImage = substrateTypeImage;
    this.substrateTypeTextView = substrateTypeTextView;
    this.substrateTypeValueTextView = substrateTypeValueTextView;
    this.substrateWeightImage = substrateWeightImage;
    this.substrateWeightTextView = substrateWeightTextView;
    this.substrateWeightValueTextView = substrateWeightValueTextView;
    this.substrateWidthImage = substrateWidthImage;
    this.substrateWidthTextView = substrateWidthTextView;
    this.substrateWidthValueTextView = substrateWidthValueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card that bind received, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static InstalledSubstrateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstalledSubstrateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflated card its layout params, while false keeps the inflater
    // from attaching. The card is added by hand when asked, so the method still returns the card
    // and not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.installed_substrate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalledSubstrateItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookups run in the same order as the fields and set id before each search, so a break leaves
    // id on the first missing view. For example, if only the three weight views are absent, the
    // error names substrate_weight_image, since it is searched before the two weight text views.
    missingId: {
      id = R.id.share_button;
      // The generic helper takes its type from the variable, so a view under this id of another
      // class fails with ClassCastException at the assignment rather than breaking out.
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.substrate_image;
      ImageView substrateImage = ViewBindings.findChildViewById(rootView, id);
      if (substrateImage == null) {
        break missingId;
      }

      id = R.id.substrate_length_image;
      ImageView substrateLengthImage = ViewBindings.findChildViewById(rootView, id);
      if (substrateLengthImage == null) {
        break missingId;
      }

      id = R.id.substrate_length_text_view;
      HPTextView substrateLengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateLengthTextView == null) {
        break missingId;
      }

      id = R.id.substrate_length_value_text_view;
      HPTextView substrateLengthValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateLengthValueTextView == null) {
        break missingId;
      }

      id = R.id.substrate_thickness_image;
      ImageView substrateThicknessImage = ViewBindings.findChildViewById(rootView, id);
      if (substrateThicknessImage == null) {
        break missingId;
      }

      id = R.id.substrate_thickness_text_view;
      HPTextView substrateThicknessTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateThicknessTextView == null) {
        break missingId;
      }

      id = R.id.substrate_thickness_value_text_view;
      HPTextView substrateThicknessValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateThicknessValueTextView == null) {
        break missingId;
      }

      id = R.id.substrate_title_text_view;
      HPTextView substrateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateTitleTextView == null) {
        break missingId;
      }

      id = R.id.substrate_type_image;
      ImageView substrateTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (substrateTypeImage == null) {
        break missingId;
      }

      id = R.id.substrate_type_text_view;
      HPTextView substrateTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateTypeTextView == null) {
        break missingId;
      }

      id = R.id.substrate_type_value_text_view;
      HPTextView substrateTypeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateTypeValueTextView == null) {
        break missingId;
      }

      id = R.id.substrate_weight_image;
      ImageView substrateWeightImage = ViewBindings.findChildViewById(rootView, id);
      if (substrateWeightImage == null) {
        break missingId;
      }

      id = R.id.substrate_weight_text_view;
      HPTextView substrateWeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateWeightTextView == null) {
        break missingId;
      }

      id = R.id.substrate_weight_value_text_view;
      HPTextView substrateWeightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateWeightValueTextView == null) {
        break missingId;
      }

      id = R.id.substrate_width_image;
      ImageView substrateWidthImage = ViewBindings.findChildViewById(rootView, id);
      if (substrateWidthImage == null) {
        break missingId;
      }

      id = R.id.substrate_width_text_view;
      HPTextView substrateWidthTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateWidthTextView == null) {
        break missingId;
      }

      id = R.id.substrate_width_value_text_view;
      HPTextView substrateWidthValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (substrateWidthValueTextView == null) {
        break missingId;
      }

      // The root is cast here, the only place its type is checked.
      return new InstalledSubstrateItemBinding((CardView) rootView, shareButton, substrateImage,
          substrateLengthImage, substrateLengthTextView, substrateLengthValueTextView,
          substrateThicknessImage, substrateThicknessTextView, substrateThicknessValueTextView,
          substrateTitleTextView, substrateTypeImage, substrateTypeTextView,
          substrateTypeValueTextView, substrateWeightImage, substrateWeightTextView,
          substrateWeightValueTextView, substrateWidthImage, substrateWidthTextView,
          substrateWidthValueTextView);
    }
    // getResourceName maps the numeric id to its resource name so the message names the view; the
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
