/*
 * Binds a toolbar layout whose root is an AppBarLayout containing a Toolbar, a display title, an
 * underline view and a row of image buttons for back, search, info and learning journey. inflate
 * inflates the layout and calls bind, which finds each of the eight child views by id before
 * building the instance. Every public field is therefore non-null once the instance exists.
 * getRoot returns the AppBarLayout for adding to a screen.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class LearnWithHpSimpleToolbarBinding implements ViewBinding {
  /**
   * Kept as an AppBarLayout so getRoot can return the app-bar type without a cast at the call
   * site.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView learningJourneyButton;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView toolbarDisplayTitle;

  /**
   * Typed as a plain View, so any view class placed at toolbar_underline satisfies bind.
   */
  @NonNull
  public final View toolbarUnderline;

  private LearnWithHpSimpleToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout iconsLayout,
      @NonNull ImageView infoButton, @NonNull ImageView learningJourneyButton,
      @NonNull ImageView search, @NonNull Toolbar toolbar,
      @NonNull HPTextView toolbarDisplayTitle, @NonNull View toolbarUnderline) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconsLayout = iconsLayout;
    this.infoButton = infoButton;
    this.learningJourneyButton = learningJourneyButton;
    this.search = search;
    this.toolbar = toolbar;
    this.toolbarDisplayTitle = toolbarDisplayTitle;
    this.toolbarUnderline = toolbarUnderline;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnWithHpSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnWithHpSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.learn_with_hp_simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnWithHpSimpleToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order, back button first and underline last. The first null result ends
    // the block with id still set to that lookup.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.learning_journey_button;
      ImageView learningJourneyButton = ViewBindings.findChildViewById(rootView, id);
      if (learningJourneyButton == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This variable is the androidx Toolbar. A platform android.widget.Toolbar at this id is a
      // different class and fails the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_display_title;
      HPTextView toolbarDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDisplayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_underline;
      View toolbarUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUnderline == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not an AppBarLayout surfaces as
      // ClassCastException only when every child was found.
      return new LearnWithHpSimpleToolbarBinding((AppBarLayout) rootView, backButton, iconsLayout,
          infoButton, learningJourneyButton, search, toolbar, toolbarDisplayTitle, toolbarUnderline);
    }
    // The message is built from the resource name of the failed id, so the exception text is the
    // fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
