/*
 * Binds the panel_learn_with_hp layout, whose root is a ConstraintLayout, to typed fields for its
 * label, course images and name, two click targets, a go text, an in-progress card and an icon.
 * inflate builds the views and delegates to bind. bind takes the root as the card field, then
 * resolves ten children in a fixed order and stops at the first one absent. The constructor stores
 * the results, and every field references a view inside the one root.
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

public final class PanelLearnWithHpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind gets it by casting the root, so it can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final HPTextView cardLabel;

  @NonNull
  public final ImageView collapsedBg;

  /**
   * Typed as plain View, so any view class under collapsed_go_btn is accepted;
   * inProgressClickButton is the same.
   */
  @NonNull
  public final View collapsedGoBtn;

  @NonNull
  public final ImageView courseBlurImage;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final HPTextView courseName;

  @NonNull
  public final HPTextView goBtn;

  @NonNull
  public final CardView inProgressCard;

  @NonNull
  public final View inProgressClickButton;

  @NonNull
  public final ImageView learnIcon;

  /**
   * Called only from bind with every argument already checked non-null. rootView and card are the
   * same instance.
   */
  private PanelLearnWithHpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull HPTextView cardLabel,
      @NonNull ImageView collapsedBg, @NonNull View collapsedGoBtn,
      @NonNull ImageView courseBlurImage, @NonNull ImageView courseImage,
      @NonNull HPTextView courseName, @NonNull HPTextView goBtn, @NonNull CardView inProgressCard,
      @NonNull View inProgressClickButton, @NonNull ImageView learnIcon) {
    this.rootView = rootView;
    this.card = card;
    this.cardLabel = cardLabel;
    this.collapsedBg = collapsedBg;
    this.collapsedGoBtn = collapsedGoBtn;
    this.courseBlurImage = courseBlurImage;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.goBtn = goBtn;
    this.inProgressCard = inProgressCard;
    this.inProgressClickButton = inProgressClickButton;
    this.learnIcon = learnIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelLearnWithHpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelLearnWithHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params come from parent, while the
    // attach decision stays with attachToParent.
    View root = inflater.inflate(R.layout.panel_learn_with_hp, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelLearnWithHpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits the block on the first failed lookup. Because id was set just before that
    // lookup, it still identifies the missing view when control reaches the code after the block.
    missingId: {
      // The card is the root itself, so this step records no id; id is first set on the next line,
      // before any break can happen.
      ConstraintLayout card = (ConstraintLayout) rootView;

      id = R.id.card_label;
      HPTextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.collapsed_bg;
      ImageView collapsedBg = ViewBindings.findChildViewById(rootView, id);
      if (collapsedBg == null) {
        break missingId;
      }

      id = R.id.collapsed_go_btn;
      // The target type is View, so the cast on assignment cannot fail whatever the view's class.
      View collapsedGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapsedGoBtn == null) {
        break missingId;
      }

      id = R.id.course_blur_image;
      ImageView courseBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (courseBlurImage == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      HPTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.go_btn;
      HPTextView goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.in_progress_card;
      // Matched by cast, so a view of another class under in_progress_card throws
      // ClassCastException instead of reaching the missing-id path.
      CardView inProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCard == null) {
        break missingId;
      }

      id = R.id.in_progress_click_button;
      View inProgressClickButton = ViewBindings.findChildViewById(rootView, id);
      if (inProgressClickButton == null) {
        break missingId;
      }

      id = R.id.learn_icon;
      ImageView learnIcon = ViewBindings.findChildViewById(rootView, id);
      if (learnIcon == null) {
        break missingId;
      }

      // Runs only after all ten lookups found a view.
      return new PanelLearnWithHpBinding((ConstraintLayout) rootView, card, cardLabel, collapsedBg,
          collapsedGoBtn, courseBlurImage, courseImage, courseName, goBtn, inProgressCard,
          inProgressClickButton, learnIcon);
    }
    // Example: a layout lacking learn_icon reaches here with id set to R.id.learn_icon, and the
    // message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
