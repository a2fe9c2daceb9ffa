/*
 * Gives typed access to the views of the other-supplies card layout. inflate builds the tree from
 * the layout resource and hands it to bind, which resolves five children by id and casts the root
 * to CardView before the private constructor runs. A missing child stops bind with a
 * NullPointerException naming the first absent id. mainLayout is the root card itself, the same
 * object getRoot returns.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ActivityLatexDeviceDetailsOtherSuppliesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOtherSuppliesShare;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final View otherSuppliesCardOverlay;

  @NonNull
  public final RecyclerView rvSupplies;

  @NonNull
  public final HPTextView tvMoreDetails;

  @NonNull
  public final HPTextView tvOtherSuppliesTittle;

  @NonNull
  public final View vOtherSuppliesCardSeparator;

  /**
   * Only bind calls this, once every argument is known to be non-null; the two HPTextView and two
   * View parameters share types, so their order must match the call in bind.
   */
  private ActivityLatexDeviceDetailsOtherSuppliesBinding(@NonNull CardView rootView,
      @NonNull ImageView ivOtherSuppliesShare, @NonNull CardView mainLayout,
      @NonNull View otherSuppliesCardOverlay, @NonNull RecyclerView rvSupplies,
      @NonNull HPTextView tvMoreDetails, @NonNull HPTextView tvOtherSuppliesTittle,
      @NonNull View vOtherSuppliesCardSeparator) {
    this.rootView = rootView;
    this.ivOtherSuppliesShare = ivOtherSuppliesShare;
    this.mainLayout = mainLayout;
    this.otherSuppliesCardOverlay = otherSuppliesCardOverlay;
    this.rvSupplies = rvSupplies;
    this.tvMoreDetails = tvMoreDetails;
    this.tvOtherSuppliesTittle = tvOtherSuppliesTittle;
    this.vOtherSuppliesCardSeparator = vOtherSuppliesCardSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatexDeviceDetailsOtherSuppliesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsOtherSuppliesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the false flag keeps inflate from attaching, so the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_latex_device_details_other_supplies, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatexDeviceDetailsOtherSuppliesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported below.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found; later
    // views are not checked.
    missingId: {
      id = R.id.iv_other_supplies_share;
      ImageView ivOtherSuppliesShare = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherSuppliesShare == null) {
        break missingId;
      }

      // If the root is not a CardView this throws ClassCastException, but only once
      // iv_other_supplies_share has been found.
      CardView mainLayout = (CardView) rootView;

      id = R.id.other_supplies_card_overlay;
      View otherSuppliesCardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (otherSuppliesCardOverlay == null) {
        break missingId;
      }

      id = R.id.rv_supplies;
      RecyclerView rvSupplies = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplies == null) {
        break missingId;
      }

      id = R.id.tv_more_details;
      HPTextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      id = R.id.tv_other_supplies_tittle;
      HPTextView tvOtherSuppliesTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSuppliesTittle == null) {
        break missingId;
      }

      id = R.id.v_other_supplies_card_separator;
      View vOtherSuppliesCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vOtherSuppliesCardSeparator == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and mainLayout are the
      // same card.
      return new ActivityLatexDeviceDetailsOtherSuppliesBinding((CardView) rootView,
          ivOtherSuppliesShare, mainLayout, otherSuppliesCardOverlay, rvSupplies, tvMoreDetails,
          tvOtherSuppliesTittle, vOtherSuppliesCardSeparator);
    }
    // The resource name gives the full id name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
