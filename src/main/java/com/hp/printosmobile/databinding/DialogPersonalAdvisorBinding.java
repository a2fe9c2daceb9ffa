/*
 * Wraps the dialog_personal_advisor layout in an object holding a RelativeLayout root and fourteen
 * public view references, thirteen of them found by id under the root. Callers either inflate the
 * layout through one of the two inflate methods or pass an already-inflated view to bind. Both
 * paths end in bind, which looks up each required id in turn, throws on the first one absent, and
 * otherwise hands every reference to the private constructor. The dialogLayout field is the root
 * object itself, not a separate child.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.hp.printosmobilelib.ui.widgets.HPViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class DialogPersonalAdvisorBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so callers get the top-level view through the
   * ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator advicePagerIndicator;

  @NonNull
  public final LinearLayout adviceTitleView;

  @NonNull
  public final HPViewPager advisePager;

  @NonNull
  public final HPTextView buttonViewAll;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child
   * with that id.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final ImageView imageAdviceIcon;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LinearLayout screenShotLayout;

  @NonNull
  public final ImageView separatorView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView suppressButton;

  @NonNull
  public final HPTextView textAdviceTitle;

  /**
   * Private so instances come only from bind, which has already checked every lookup for null; the
   * constructor only stores the references.
   */
  private DialogPersonalAdvisorBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator advicePagerIndicator, @NonNull LinearLayout adviceTitleView,
      @NonNull HPViewPager advisePager, @NonNull HPTextView buttonViewAll,
      @NonNull ImageView closeButton, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout dialogLayout, @NonNull ImageView imageAdviceIcon,
      @NonNull ImageView likeButton, @NonNull LinearLayout screenShotLayout,
      @NonNull ImageView separatorView, @NonNull ImageView shareButton,
      @NonNull ImageView suppressButton, @NonNull HPTextView textAdviceTitle) {
    this.rootView = rootView;
    this.advicePagerIndicator = advicePagerIndicator;
    this.adviceTitleView = adviceTitleView;
    this.advisePager = advisePager;
    this.buttonViewAll = buttonViewAll;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.dialogLayout = dialogLayout;
    this.imageAdviceIcon = imageAdviceIcon;
    this.likeButton = likeButton;
    this.screenShotLayout = screenShotLayout;
    this.separatorView = separatorView;
    this.shareButton = shareButton;
    this.suppressButton = suppressButton;
    this.textAdviceTitle = textAdviceTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and stays detached
   * from any hierarchy.
   */
  @NonNull
  public static DialogPersonalAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // left to the step below, at the caller's choice.
    View root = inflater.inflate(R.layout.dialog_personal_advisor, parent, false);
    // Attaching needs a non-null parent. The view is added before bind runs, so a missing id still
    // throws after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalAdvisorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, and a null result breaks out of this
    // labeled block with id still naming the missing view. For example, if advice_pager_indicator
    // is found but advice_title_view is not, the second check breaks with id =
    // R.id.advice_title_view. Lookups run in field order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.advice_pager_indicator;
      CirclePageIndicator advicePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (advicePagerIndicator == null) {
        break missingId;
      }

      id = R.id.advice_title_view;
      LinearLayout adviceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (adviceTitleView == null) {
        break missingId;
      }

      id = R.id.advise_pager;
      HPViewPager advisePager = ViewBindings.findChildViewById(rootView, id);
      if (advisePager == null) {
        break missingId;
      }

      id = R.id.button_view_all;
      HPTextView buttonViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAll == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup here because the root is the dialog layout; id is not updated, and a root of
      // another type throws ClassCastException rather than the missing-view error.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.image_advice_icon;
      ImageView imageAdviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAdviceIcon == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.screen_shot_layout;
      LinearLayout screenShotLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenShotLayout == null) {
        break missingId;
      }

      id = R.id.separator_view;
      ImageView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.suppress_button;
      ImageView suppressButton = ViewBindings.findChildViewById(rootView, id);
      if (suppressButton == null) {
        break missingId;
      }

      id = R.id.text_advice_title;
      HPTextView textAdviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAdviceTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every field of the new
      // binding is set.
      return new DialogPersonalAdvisorBinding((RelativeLayout) rootView, advicePagerIndicator,
          adviceTitleView, advisePager, buttonViewAll, closeButton, contentLayout, dialogLayout,
          imageAdviceIcon, likeButton, screenShotLayout, separatorView, shareButton, suppressButton,
          textAdviceTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the layout element that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
