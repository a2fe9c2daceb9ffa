/*
 * Gives typed access to the nineteen required child views of the item_learning_content layout,
 * whose root is a CardView. The inflate overloads create the layout and pass its root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind searches for the children in
 * alphabetical id order and stops at the first one it cannot find, throwing with that id's name,
 * so the constructor only ever receives non-null views. Every field is final and set once, so a
 * binding never changes which views it refers to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class ItemLearningContentBinding implements ViewBinding {
  /**
   * The outer card, taken from the view given to bind rather than found by id.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View cardClickButton;

  @NonNull
  public final HPTextView courseCount;

  @NonNull
  public final HPTextView courseDescription;

  @NonNull
  public final ImageView courseImage;

  /**
   * A second CardView nested inside the root. Unlike the root, it is found by id, so it must carry
   * the course_image_layout id.
   */
  @NonNull
  public final CardView courseImageLayout;

  /**
   * courseStatusCompleted and courseStatusProgress are two separate ImageViews, and both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView courseStatusCompleted;

  @NonNull
  public final ImageView courseStatusProgress;

  @NonNull
  public final HPTextView courseTitle;

  @NonNull
  public final HPTextView duration;

  /**
   * durationSeparator, languageSeparator and typeSeparator are plain Views placed beside the
   * duration, language and type text views. Each is a separate required lookup, so a layout that
   * drops one makes bind throw.
   */
  @NonNull
  public final View durationSeparator;

  @NonNull
  public final FlexboxLayout footer;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final HPTextView isPremiumBadge;

  @NonNull
  public final HPTextView language;

  @NonNull
  public final View languageSeparator;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final HPTextView type;

  @NonNull
  public final View typeSeparator;

  /**
   * Takes all nineteen views in the same order bind finds them. Adding a view to the layout means
   * extending the field list, this parameter list and bind together.
   */
  private ItemLearningContentBinding(@NonNull CardView rootView, @NonNull View cardClickButton,
      @NonNull HPTextView courseCount, @NonNull HPTextView courseDescription,
      @NonNull ImageView courseImage, @NonNull CardView courseImageLayout,
      @NonNull ImageView courseStatusCompleted, @NonNull ImageView courseStatusProgress,
      @NonNull HPTextView courseTitle, @NonNull HPTextView duration,
      @NonNull View durationSeparator, @NonNull FlexboxLayout footer,
      @NonNull LinearLayout iconsLayout, @NonNull HPTextView isPremiumBadge,
      @NonNull HPTextView language, @NonNull View languageSeparator, @NonNull ImageView lockIcon,
      @NonNull ImageView playIcon, @NonNull HPTextView type, @NonNull View typeSeparator) {
    this.rootView = rootView;
    this.cardClickButton = cardClickButton;
    this.courseCount = courseCount;
    this.courseDescription = courseDescription;
    this.courseImage = courseImage;
    this.courseImageLayout = courseImageLayout;
    this.courseStatusCompleted = courseStatusCompleted;
    this.courseStatusProgress = courseStatusProgress;
    this.courseTitle = courseTitle;
    this.duration = duration;
    this.durationSeparator = durationSeparator;
    this.footer = footer;
    this.iconsLayout = iconsLayout;
    this.isPremiumBadge = isPremiumBadge;
    this.language = language;
    this.languageSeparator = languageSeparator;
    this.lockIcon = lockIcon;
    this.playIcon = playIcon;
    this.type = type;
    this.typeSeparator = typeSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned card has no container-derived
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself. If it returned the parent
    // instead, the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_learning_content, parent, false);
    // Manual attachment calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // id is assigned before every search, so when a later step breaks out, id still holds that
      // step's value. For example, if card_click_button and course_count are found but
      // course_description is not, id equals R.id.course_description at the break and the message
      // names it.
      id = R.id.card_click_button;
      View cardClickButton = ViewBindings.findChildViewById(rootView, id);
      if (cardClickButton == null) {
        break missingId;
      }

      id = R.id.course_count;
      HPTextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.course_description;
      HPTextView courseDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseDescription == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_image_layout;
      CardView courseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseImageLayout == null) {
        break missingId;
      }

      id = R.id.course_status_completed;
      ImageView courseStatusCompleted = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusCompleted == null) {
        break missingId;
      }

      id = R.id.course_status_progress;
      ImageView courseStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusProgress == null) {
        break missingId;
      }

      id = R.id.course_title;
      HPTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      HPTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_separator;
      View durationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (durationSeparator == null) {
        break missingId;
      }

      // The search covers only this root's descendants, so sharing the footer id with other item
      // layouts does not cause a wrong match.
      id = R.id.footer;
      FlexboxLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.is_premium_badge;
      HPTextView isPremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (isPremiumBadge == null) {
        break missingId;
      }

      id = R.id.language;
      HPTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_separator;
      View languageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (languageSeparator == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.type;
      HPTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_separator;
      View typeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (typeSeparator == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, after all nineteen lookups have succeeded.
      return new ItemLearningContentBinding((CardView) rootView, cardClickButton, courseCount,
          courseDescription, courseImage, courseImageLayout, courseStatusCompleted,
          courseStatusProgress, courseTitle, duration, durationSeparator, footer, iconsLayout,
          isPremiumBadge, language, languageSeparator, lockIcon, playIcon, type, typeSeparator);
    }
    // getResourceName yields a package:id/entry string, such as one ending in id/lock_icon when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
