/*
 * Holds direct references to the views of the item_learning_category layout, whose root is a
 * CardView. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order. It either returns a binding with all eight child fields
 * set or throws, so a returned instance never has a null field. getRoot then hands back the root
 * card.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemLearningCategoryBinding implements ViewBinding {
  /**
   * The root card itself. It is not looked up by id; it is the view passed to bind, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HPTextView categoryDescription;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final HPTextView categoryName;

  @NonNull
  public final View clickableBackground;

  /**
   * The three Guideline fields position content inside the ConstraintLayout. They are bound like
   * any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline imageGuideLineH;

  @NonNull
  public final Guideline imageGuideLineV;

  @NonNull
  public final Guideline textGuideLineV;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ItemLearningCategoryBinding(@NonNull CardView rootView,
      @NonNull HPTextView categoryDescription, @NonNull ImageView categoryImage,
      @NonNull ConstraintLayout categoryLayout, @NonNull HPTextView categoryName,
      @NonNull View clickableBackground, @NonNull Guideline imageGuideLineH,
      @NonNull Guideline imageGuideLineV, @NonNull Guideline textGuideLineV) {
    this.rootView = rootView;
    this.categoryDescription = categoryDescription;
    this.categoryImage = categoryImage;
    this.categoryLayout = categoryLayout;
    this.categoryName = categoryName;
    this.clickableBackground = clickableBackground;
    this.imageGuideLineH = imageGuideLineH;
    this.imageGuideLineV = imageGuideLineV;
    this.textGuideLineV = textGuideLineV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its LayoutParams are generated for the root. Attachment is left
    // false here and done by hand below, so the inflater returns the new root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_learning_category, parent, false);
    // With attachToParent true, a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Each lookup sets id before searching, so the first absent view is the one reported. For
      // example, if category_description is found but category_image is not, the block is left
      // with id equal to R.id.category_image and the later lookups never run.
      id = R.id.category_description;
      HPTextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_layout;
      ConstraintLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_name;
      HPTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.clickable_background;
      View clickableBackground = ViewBindings.findChildViewById(rootView, id);
      if (clickableBackground == null) {
        break missingId;
      }

      id = R.id.image_guide_line_h;
      Guideline imageGuideLineH = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideLineH == null) {
        break missingId;
      }

      id = R.id.image_guide_line_v;
      Guideline imageGuideLineV = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideLineV == null) {
        break missingId;
      }

      id = R.id.text_guide_line_v;
      Guideline textGuideLineV = ViewBindings.findChildViewById(rootView, id);
      if (textGuideLineV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView, for instance when
      // bind is handed the root of a different layout.
      return new ItemLearningCategoryBinding((CardView) rootView, categoryDescription, categoryImage,
          categoryLayout, categoryName, clickableBackground, imageGuideLineH, imageGuideLineV,
          textGuideLineV);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry, so a missing category_name yields a message ending in
    // id/category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
