/*
 * Holds typed references to the views of the course details layout, so callers reach them as
 * fields instead of repeating id lookups. A caller either inflates the layout with one of the
 * inflate methods, which pass the new root straight to bind, or hands an already inflated root to
 * bind. bind looks up thirty-three ids in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every lookup succeeds does it build the
 * instance through the private constructor. The references are final and set once, so one object
 * stays tied to one inflated tree.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Each public field points at a view inside the tree topped by rootView. Holding this object keeps
 * that whole tree reachable.
 */
public final class FragmentLearnWithHpCourseDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot. It is the same object as
   * detailsLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView courseBlurImage;

  @NonNull
  public final HPTextView courseDescription;

  @NonNull
  public final AppBarLayout courseDescriptionLayout;

  @NonNull
  public final CardView courseImage;

  @NonNull
  public final ImageView courseImageFit;

  @NonNull
  public final ImageView courseStatusCompleted;

  @NonNull
  public final ImageView courseStatusProgress;

  @NonNull
  public final HPTextView courseTitle;

  /**
   * Not found by id: bind sets it to the root view itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final HPTextView duration;

  @NonNull
  public final View durationSeparator;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final ProgressBar favLoading;

  @NonNull
  public final FlexboxLayout footer;

  @NonNull
  public final HPTextView isPremiumBadge;

  @NonNull
  public final HPTextView language;

  @NonNull
  public final View languageSeparator;

  @NonNull
  public final ProgressBar mainLoadingIndicator;

  @NonNull
  public final HPTextView multiDeviceTooltip;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final HPTextView relatedContentEmptyMsg;

  /**
   * A ConstraintLayout Group is a helper, not a container. Changing its visibility changes the
   * visibility of the views it references as a set.
   */
  @NonNull
  public final Group relatedContentErrorLayout;

  @NonNull
  public final HPTextView relatedContentErrorMsg;

  @NonNull
  public final RecyclerView relatedContentList;

  @NonNull
  public final ProgressBar relatedContentLoadingIndicator;

  @NonNull
  public final HPTextView relatedContentTextView;

  @NonNull
  public final HPTextView relatedContentTryAgainButton;

  @NonNull
  public final CoordinatorLayout scrollableArea;

  @NonNull
  public final HPTextView sessionMsg;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarBg;

  @NonNull
  public final HPTextView type;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   * The parameter order must match the argument order in bind's return statement.
   */
  private FragmentLearnWithHpCourseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView courseBlurImage,
      @NonNull HPTextView courseDescription, @NonNull AppBarLayout courseDescriptionLayout,
      @NonNull CardView courseImage, @NonNull ImageView courseImageFit,
      @NonNull ImageView courseStatusCompleted, @NonNull ImageView courseStatusProgress,
      @NonNull HPTextView courseTitle, @NonNull ConstraintLayout detailsLayout,
      @NonNull HPTextView duration, @NonNull View durationSeparator, @NonNull ImageView favButton,
      @NonNull ProgressBar favLoading, @NonNull FlexboxLayout footer,
      @NonNull HPTextView isPremiumBadge, @NonNull HPTextView language,
      @NonNull View languageSeparator, @NonNull ProgressBar mainLoadingIndicator,
      @NonNull HPTextView multiDeviceTooltip, @NonNull ImageView playIcon,
      @NonNull HPTextView relatedContentEmptyMsg, @NonNull Group relatedContentErrorLayout,
      @NonNull HPTextView relatedContentErrorMsg, @NonNull RecyclerView relatedContentList,
      @NonNull ProgressBar relatedContentLoadingIndicator,
      @NonNull HPTextView relatedContentTextView,
      @NonNull HPTextView relatedContentTryAgainButton,
      @NonNull CoordinatorLayout scrollableArea, @NonNull HPTextView sessionMsg,
      @NonNull ImageView shareButton, @NonNull ConstraintLayout toolbar, @NonNull View toolbarBg,
      @NonNull HPTextView type) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.courseBlurImage = courseBlurImage;
    this.courseDescription = courseDescription;
    this.courseDescriptionLayout = courseDescriptionLayout;
    this.courseImage = courseImage;
    this.courseImageFit = courseImageFit;
    this.courseStatusCompleted = courseStatusCompleted;
    this.courseStatusProgress = courseStatusProgress;
    this.courseTitle = courseTitle;
    this.detailsLayout = detailsLayout;
    this.duration = duration;
    this.durationSeparator = durationSeparator;
    this.favButton = favButton;
    this.favLoading = favLoading;
    this.footer = footer;
    this.isPremiumBadge = isPremiumBadge;
    this.language = language;
    this.languageSeparator = languageSeparator;
    this.mainLoadingIndicator = mainLoadingIndicator;
    this.multiDeviceTooltip = multiDeviceTooltip;
    this.playIcon = playIcon;
    this.relatedContentEmptyMsg = relatedContentEmptyMsg;
    this.relatedContentErrorLayout = relatedContentErrorLayout;
    this.relatedContentErrorMsg = relatedContentErrorMsg;
    this.relatedContentList = relatedContentList;
    this.relatedContentLoadingIndicator = relatedContentLoadingIndicator;
    this.relatedContentTextView = relatedContentTextView;
    this.relatedContentTryAgainButton = relatedContentTryAgainButton;
    this.scrollableArea = scrollableArea;
    this.sessionMsg = sessionMsg;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.type = type;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout_ attributes on the root element are not turned into layout params.
   * The root is left detached for the caller to place.
   */
  @NonNull
  public static FragmentLearnWithHpCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWithHpCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true the inflater would return the parent instead of the new root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_learn_with_hp_course_details, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws.
    // The view is added before bind runs, so a failing bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a ConstraintLayout that holds every id below.
   * Otherwise the call throws: a NullPointerException naming the first absent id, or a
   * ClassCastException at the cast once the lookups before it have succeeded.
   */
  @NonNull
  public static FragmentLearnWithHpCourseDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out to the throw that follows it, leaving the
    // failing id in id. Reaching the return inside means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. Example: if course_blur_image is absent, the block exits with id equal to
      // R.id.course_blur_image, and the message ends with that resource name.
      id = R.id.close_button;
      // findChildViewById takes its result type from the variable. A view of another class under
      // this id fails with ClassCastException here rather than producing null.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.course_blur_image;
      ImageView courseBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (courseBlurImage == null) {
        break missingId;
      }

      id = R.id.course_description;
      HPTextView courseDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseDescription == null) {
        break missingId;
      }

      id = R.id.course_description_layout;
      AppBarLayout courseDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.course_image;
      CardView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_image_fit;
      ImageView courseImageFit = ViewBindings.findChildViewById(rootView, id);
      if (courseImageFit == null) {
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

      // The root is reused rather than looked up. This cast is where a root that is not a
      // ConstraintLayout first fails; the constructor call repeats the same cast.
      ConstraintLayout detailsLayout = (ConstraintLayout) rootView;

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

      id = R.id.fav_button;
      ImageView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.fav_loading;
      ProgressBar favLoading = ViewBindings.findChildViewById(rootView, id);
      if (favLoading == null) {
        break missingId;
      }

      id = R.id.footer;
      FlexboxLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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

      id = R.id.main_loading_indicator;
      ProgressBar mainLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.multi_device_tooltip;
      HPTextView multiDeviceTooltip = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceTooltip == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.related_content_empty_msg;
      HPTextView relatedContentEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (relatedContentEmptyMsg == null) {
        break missingId;
      }

      id = R.id.related_content_error_layout;
      Group relatedContentErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedContentErrorLayout == null) {
        break missingId;
      }

      id = R.id.related_content_error_msg;
      HPTextView relatedContentErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (relatedContentErrorMsg == null) {
        break missingId;
      }

      id = R.id.related_content_list;
      RecyclerView relatedContentList = ViewBindings.findChildViewById(rootView, id);
      if (relatedContentList == null) {
        break missingId;
      }

      id = R.id.related_content_loading_indicator;
      ProgressBar relatedContentLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (relatedContentLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.related_content_text_view;
      HPTextView relatedContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (relatedContentTextView == null) {
        break missingId;
      }

      id = R.id.related_content_try_again_button;
      HPTextView relatedContentTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (relatedContentTryAgainButton == null) {
        break missingId;
      }

      id = R.id.scrollable_area;
      CoordinatorLayout scrollableArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollableArea == null) {
        break missingId;
      }

      id = R.id.session_msg;
      HPTextView sessionMsg = ViewBindings.findChildViewById(rootView, id);
      if (sessionMsg == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The id name toolbar also appears in other layouts. Here it must resolve to a
      // ConstraintLayout.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      View toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      // Last lookup; the instance is built only after it succeeds.
      id = R.id.type;
      HPTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many share the type
      // HPTextView, so a swap would still compile but wire the wrong view to a field.
      return new FragmentLearnWithHpCourseDetailsBinding((ConstraintLayout) rootView, closeButton,
          courseBlurImage, courseDescription, courseDescriptionLayout, courseImage,
          courseImageFit, courseStatusCompleted, courseStatusProgress, courseTitle, detailsLayout,
          duration, durationSeparator, favButton, favLoading, footer, isPremiumBadge, language,
          languageSeparator, mainLoadingIndicator, multiDeviceTooltip, playIcon,
          relatedContentEmptyMsg, relatedContentErrorLayout, relatedContentErrorMsg,
          relatedContentList, relatedContentLoadingIndicator, relatedContentTextView,
          relatedContentTryAgainButton, scrollableArea, sessionMsg, shareButton, toolbar,
          toolbarBg, type);
    }
    // Reached only through a break, so id is the first id that was not found. getResourceName
    // expands it to the full package:type/entry name, and throws Resources.NotFoundException
    // itself if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view at bind time, before any field could hold null. The message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
