/*
 * Wraps the views of a details screen so callers reach each one through a typed final field
 * instead of repeated lookups. Callers either use one of the two inflate methods, which both end
 * in bind, or pass an existing root to bind directly. bind looks up each required child in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name, so a
 * returned binding has every field set. The included error area is exposed through its own
 * ErrorLayoutBinding rather than as a raw view.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

/**
 * Only bind creates instances, because the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class FragmentLearnWithHpLpDetailsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which getRoot returns; it is the same object that bind
   * also stores in detailsLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final HPTextView courseCount;

  @NonNull
  public final ImageView courseStatusCompleted;

  @NonNull
  public final ImageView courseStatusProgress;

  @NonNull
  public final RecyclerView coursesList;

  /**
   * bind does not look this view up by ID; it assigns the root itself here, so this field and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * A nested binding over the included error layout, so that layout's children are reached through
   * errorLayout's own fields.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final ProgressBar favLoading;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final HPTextView isPremiumBadge;

  @NonNull
  public final LinearLayout levelsContent;

  @NonNull
  public final HPTabLayout levelsTab;

  @NonNull
  public final HPTextView lpDescription;

  @NonNull
  public final ImageView lpIcon;

  @NonNull
  public final ImageView lpImage;

  @NonNull
  public final CardView lpImageLayout;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view, yet bind looks it up and
   * null-checks it like the others.
   */
  @NonNull
  public final Group lpInfo;

  @NonNull
  public final CardView lpInfoCard;

  @NonNull
  public final HPTextView lpTitle;

  @NonNull
  public final ProgressBar mainLoading;

  @NonNull
  public final HPTextView oneLevelCourseHeader;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ScrollView svErrorLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolbarBg;

  private FragmentLearnWithHpLpDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull HPTextView courseCount,
      @NonNull ImageView courseStatusCompleted, @NonNull ImageView courseStatusProgress,
      @NonNull RecyclerView coursesList, @NonNull ConstraintLayout detailsLayout,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull ImageView favButton,
      @NonNull ProgressBar favLoading, @NonNull LinearLayout footer,
      @NonNull HPTextView isPremiumBadge, @NonNull LinearLayout levelsContent,
      @NonNull HPTabLayout levelsTab, @NonNull HPTextView lpDescription, @NonNull ImageView lpIcon,
      @NonNull ImageView lpImage, @NonNull CardView lpImageLayout, @NonNull Group lpInfo,
      @NonNull CardView lpInfoCard, @NonNull HPTextView lpTitle, @NonNull ProgressBar mainLoading,
      @NonNull HPTextView oneLevelCourseHeader, @NonNull ImageView shareButton,
      @NonNull ScrollView svErrorLayout, @NonNull ConstraintLayout toolbar,
      @NonNull View toolbarBg) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.courseCount = courseCount;
    this.courseStatusCompleted = courseStatusCompleted;
    this.courseStatusProgress = courseStatusProgress;
    this.coursesList = coursesList;
    this.detailsLayout = detailsLayout;
    this.errorLayout = errorLayout;
    this.favButton = favButton;
    this.favLoading = favLoading;
    this.footer = footer;
    this.isPremiumBadge = isPremiumBadge;
    this.levelsContent = levelsContent;
    this.levelsTab = levelsTab;
    this.lpDescription = lpDescription;
    this.lpIcon = lpIcon;
    this.lpImage = lpImage;
    this.lpImageLayout = lpImageLayout;
    this.lpInfo = lpInfo;
    this.lpInfoCard = lpInfoCard;
    this.lpTitle = lpTitle;
    this.mainLoading = mainLoading;
    this.oneLevelCourseHeader = oneLevelCourseHeader;
    this.shareButton = shareButton;
    this.svErrorLayout = svErrorLayout;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is returned
   * unattached, for the caller to attach.
   */
  @NonNull
  public static FragmentLearnWithHpLpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWithHpLpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view rather than the parent, while a non-null
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_learn_with_hp_lp_details, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts for detailsLayout and for the constructor's
   * root argument throw ClassCastException.
   */
  @NonNull
  public static FragmentLearnWithHpLpDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Each lookup stores its ID in id first, so after a break id names the view that was missing;
    // for example, if close_button is found but course_count is not, the block exits with id equal
    // to R.id.course_count and no later view is searched.
    missingId: {
      id = R.id.close_button;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.course_count;
      HPTextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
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

      id = R.id.courses_list;
      RecyclerView coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      // The root carries this ID, and the child search would not find it, so the root is cast
      // instead; a root of any other type fails here with ClassCastException.
      ConstraintLayout detailsLayout = (ConstraintLayout) rootView;

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so ErrorLayoutBinding.bind never
      // receives null from this call.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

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
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.is_premium_badge;
      HPTextView isPremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (isPremiumBadge == null) {
        break missingId;
      }

      id = R.id.levels_content;
      LinearLayout levelsContent = ViewBindings.findChildViewById(rootView, id);
      if (levelsContent == null) {
        break missingId;
      }

      id = R.id.levels_tab;
      HPTabLayout levelsTab = ViewBindings.findChildViewById(rootView, id);
      if (levelsTab == null) {
        break missingId;
      }

      id = R.id.lp_description;
      HPTextView lpDescription = ViewBindings.findChildViewById(rootView, id);
      if (lpDescription == null) {
        break missingId;
      }

      id = R.id.lp_icon;
      ImageView lpIcon = ViewBindings.findChildViewById(rootView, id);
      if (lpIcon == null) {
        break missingId;
      }

      id = R.id.lp_image;
      ImageView lpImage = ViewBindings.findChildViewById(rootView, id);
      if (lpImage == null) {
        break missingId;
      }

      id = R.id.lp_image_layout;
      CardView lpImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lpImageLayout == null) {
        break missingId;
      }

      id = R.id.lp_info;
      Group lpInfo = ViewBindings.findChildViewById(rootView, id);
      if (lpInfo == null) {
        break missingId;
      }

      id = R.id.lp_info_card;
      CardView lpInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (lpInfoCard == null) {
        break missingId;
      }

      id = R.id.lp_title;
      HPTextView lpTitle = ViewBindings.findChildViewById(rootView, id);
      if (lpTitle == null) {
        break missingId;
      }

      id = R.id.main_loading;
      ProgressBar mainLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainLoading == null) {
        break missingId;
      }

      id = R.id.one_level_course_header;
      HPTextView oneLevelCourseHeader = ViewBindings.findChildViewById(rootView, id);
      if (oneLevelCourseHeader == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sv_error_layout;
      ScrollView svErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (svErrorLayout == null) {
        break missingId;
      }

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

      // Reached only when every lookup above succeeded, so none of the arguments is null.
      return new FragmentLearnWithHpLpDetailsBinding((ConstraintLayout) rootView, closeButton,
          courseCount, courseStatusCompleted, courseStatusProgress, coursesList, detailsLayout,
          binding_errorLayout, favButton, favLoading, footer, isPremiumBadge, levelsContent,
          levelsTab, lpDescription, lpIcon, lpImage, lpImageLayout, lpInfo, lpInfoCard, lpTitle,
          mainLoading, oneLevelCourseHeader, shareButton, svErrorLayout, toolbar, toolbarBg);
    }
    // Turns the last ID tried into its resource name, so the exception names the view the layout
    // lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
