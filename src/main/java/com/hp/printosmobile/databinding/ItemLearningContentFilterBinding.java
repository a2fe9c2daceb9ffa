/*
 * Binds the item_learning_content_filter layout, whose root CardView doubles as the filter card.
 * Creation flows from either inflate overload into bind. bind finds seven children by id and takes
 * the eighth view, the filter card, straight from the root instead of searching for it. If any
 * searched child is absent, bind throws and names that child's id. Otherwise it returns a binding
 * in which filterCard and getRoot() are the same object.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemLearningContentFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View cardClickButton;

  @NonNull
  public final ImageView clearFilterButton;

  @NonNull
  public final ImageView dropDownButton;

  /**
   * The same instance as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final CardView filterCard;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final HPTextView filterText;

  @NonNull
  public final View selectedLayoutBackground;

  @NonNull
  public final FrameLayout sideButtonLayout;

  /**
   * bind supplies rootView and filterCard as the same object, and the constructor keeps both
   * references.
   */
  private ItemLearningContentFilterBinding(@NonNull CardView rootView,
      @NonNull View cardClickButton, @NonNull ImageView clearFilterButton,
      @NonNull ImageView dropDownButton, @NonNull CardView filterCard,
      @NonNull ConstraintLayout filterLayout, @NonNull HPTextView filterText,
      @NonNull View selectedLayoutBackground, @NonNull FrameLayout sideButtonLayout) {
    this.rootView = rootView;
    this.cardClickButton = cardClickButton;
    this.clearFilterButton = clearFilterButton;
    this.dropDownButton = dropDownButton;
    this.filterCard = filterCard;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.selectedLayoutBackground = selectedLayoutBackground;
    this.sideButtonLayout = sideButtonLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningContentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the card carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningContentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, which both
    // casts in bind rely on.
    View root = inflater.inflate(R.layout.item_learning_content_filter, parent, false);
    // A true flag requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningContentFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Lookups set id first, so the name reported on failure matches the lookup that broke out.
      // If clear_filter_button is missing, id is R.id.clear_filter_button and drop_down_button is
      // never searched.
      id = R.id.card_click_button;
      View cardClickButton = ViewBindings.findChildViewById(rootView, id);
      if (cardClickButton == null) {
        break missingId;
      }

      id = R.id.clear_filter_button;
      ImageView clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.drop_down_button;
      ImageView dropDownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropDownButton == null) {
        break missingId;
      }

      // The filter card is the root itself, so it is obtained by casting rather than by an id
      // search below the root. This step leaves id unchanged and cannot take the break, but a
      // non-CardView root throws ClassCastException here.
      CardView filterCard = (CardView) rootView;

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_text;
      HPTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.selected_layout_background;
      View selectedLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayoutBackground == null) {
        break missingId;
      }

      id = R.id.side_button_layout;
      FrameLayout sideButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideButtonLayout == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts yield the same reference.
      return new ItemLearningContentFilterBinding((CardView) rootView, cardClickButton,
          clearFilterButton, dropDownButton, filterCard, filterLayout, filterText,
          selectedLayoutBackground, sideButtonLayout);
    }
    // Converts the last assigned id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
