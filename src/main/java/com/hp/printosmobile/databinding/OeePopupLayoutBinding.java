/*
 * Binds the views of the oee_popup_layout layout, whose root is a RelativeLayout, in the same way
 * as the other bindings here. inflate inflates the layout without attaching, adds it to the parent
 * only when asked, then calls bind. bind checks five ids in order and wraps the included oee_card
 * in its own binding. On the first missing id it throws instead of returning.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class OeePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView addTextView;

  @NonNull
  public final FrameLayout dismissButton;

  @NonNull
  public final ImageView moneyBagImage;

  /**
   * Holds the nested binding for the included card rather than the card view, so the card's
   * children are reached through it.
   */
  @NonNull
  public final OeeCardLayoutBinding oeeCard;

  @NonNull
  public final HPTextView weeklyRevenueText;

  private OeePopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView addTextView, @NonNull FrameLayout dismissButton,
      @NonNull ImageView moneyBagImage, @NonNull OeeCardLayoutBinding oeeCard,
      @NonNull HPTextView weeklyRevenueText) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.dismissButton = dismissButton;
    this.moneyBagImage = moneyBagImage;
    this.oeeCard = oeeCard;
    this.weeklyRevenueText = weeklyRevenueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OeePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OeePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root even when a parent is
    // given. A true attachToParent with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.oee_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OeePopupLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id on the view that was not found, so the statements after this block name
    // only the first missing one.
    missingId: {
      id = R.id.add_text_view;
      HPTextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      FrameLayout dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.money_bag_image;
      ImageView moneyBagImage = ViewBindings.findChildViewById(rootView, id);
      if (moneyBagImage == null) {
        break missingId;
      }

      id = R.id.oee_card;
      View oeeCard = ViewBindings.findChildViewById(rootView, id);
      if (oeeCard == null) {
        break missingId;
      }
      // Built before weekly_revenue_text is checked, so it is discarded if that last lookup fails.
      OeeCardLayoutBinding binding_oeeCard = OeeCardLayoutBinding.bind(oeeCard);

      id = R.id.weekly_revenue_text;
      HPTextView weeklyRevenueText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRevenueText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, which matches the root field and
      // getRoot's return type.
      return new OeePopupLayoutBinding((RelativeLayout) rootView, addTextView, dismissButton,
          moneyBagImage, binding_oeeCard, weeklyRevenueText);
    }
    // For example, a layout lacking money_bag_image produces a message ending in
    // :id/money_bag_image, since add_text_view and dismiss_button were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
