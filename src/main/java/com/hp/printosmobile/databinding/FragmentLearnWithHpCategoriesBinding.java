/*
 * Holds typed references to the views with ids that the categories screen layout needs, so a
 * fragment can reach them without repeated lookups. The inflate overloads build the view tree from
 * R.layout.fragment_learn_with_hp_categories and hand its root to bind. bind finds each required
 * view by id, wraps the two included sub-layouts in their own binding objects, and passes
 * everything to the private constructor. A binding is therefore either complete, with all
 * twenty-two public references non-null, or never created, because bind throws at the first id it
 * cannot find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTabLayout;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class FragmentLearnWithHpCategoriesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPTextView allInProgressCoursesButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final CardView courseImageLayout;

  @NonNull
  public final HPTabLayout devicesTabs;

  /**
   * A nested binding rather than a view, so the views inside the included error layout are reached
   * through this object.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ScrollView errorLayoutContainer;

  @NonNull
  public final ProgressBar genericLoading;

  @NonNull
  public final CardView inProgressCard;

  @NonNull
  public final HPTextView inProgressCardTitle;

  @NonNull
  public final HPTextView inProgressCourseDescription;

  @NonNull
  public final HPTextView inProgressCourseTitle;

  @NonNull
  public final ConstraintLayout loadingIndicator;

  @NonNull
  public final HPTextView loadingMsg;

  @NonNull
  public final HPTextView loadingSubMsg;

  @NonNull
  public final HPTextView messageTextView;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View navToInProgressCourse;

  @NonNull
  public final LinearLayout noDataToDisplay;

  @NonNull
  public final AppBarLayout searchBar;

  /**
   * Nested binding for the included toolbar layout, built the same way as errorLayout.
   */
  @NonNull
  public final LearnWithHpSimpleToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLearnWithHpCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPTextView allInProgressCoursesButton, @NonNull LottieAnimationView animationView,
      @NonNull RecyclerView categoryList, @NonNull CoordinatorLayout content,
      @NonNull ImageView courseImage, @NonNull CardView courseImageLayout,
      @NonNull HPTabLayout devicesTabs, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull ScrollView errorLayoutContainer, @NonNull ProgressBar genericLoading,
      @NonNull CardView inProgressCard, @NonNull HPTextView inProgressCardTitle,
      @NonNull HPTextView inProgressCourseDescription, @NonNull HPTextView inProgressCourseTitle,
      @NonNull ConstraintLayout loadingIndicator, @NonNull HPTextView loadingMsg,
      @NonNull HPTextView loadingSubMsg, @NonNull HPTextView messageTextView,
      @NonNull View navToInProgressCourse, @NonNull LinearLayout noDataToDisplay,
      @NonNull AppBarLayout searchBar, @NonNull LearnWithHpSimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.allInProgressCoursesButton = allInProgressCoursesButton;
    this.animationView = animationView;
    this.categoryList = categoryList;
    this.content = content;
    this.courseImage = courseImage;
    this.courseImageLayout = courseImageLayout;
    this.devicesTabs = devicesTabs;
    this.errorLayout = errorLayout;
    this.errorLayoutContainer = errorLayoutContainer;
    this.genericLoading = genericLoading;
    this.inProgressCard = inProgressCard;
    this.inProgressCardTitle = inProgressCardTitle;
    this.inProgressCourseDescription = inProgressCourseDescription;
    this.inProgressCourseTitle = inProgressCourseTitle;
    this.loadingIndicator = loadingIndicator;
    this.loadingMsg = loadingMsg;
    this.loadingSubMsg = loadingSubMsg;
    this.messageTextView = messageTextView;
    this.navToInProgressCourse = navToInProgressCourse;
    this.noDataToDisplay = noDataToDisplay;
    this.searchBar = searchBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnWithHpCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnWithHpCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater build layout
    // params that suit the parent's type. If the inflater attached the view itself it would return
    // the parent, but bind needs this layout's own root, so the view is added separately below.
    View root = inflater.inflate(R.layout.fragment_learn_with_hp_categories, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnWithHpCategoriesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block reports.
    int id;
    // Each break jumps past the return straight to the exception. The block cannot complete
    // normally, because its last statement returns.
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.all_in_progress_courses_button;
      // findChildViewById returns null when no view below rootView has the id. The result is cast
      // to the declared type on assignment, so an element of another type throws
      // ClassCastException here instead of reaching missingId.
      HPTextView allInProgressCoursesButton = ViewBindings.findChildViewById(rootView, id);
      if (allInProgressCoursesButton == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.devices_tabs;
      HPTabLayout devicesTabs = ViewBindings.findChildViewById(rootView, id);
      if (devicesTabs == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // The include's root is looked up as a plain View and then wrapped, so the included layout's
      // own views are bound by ErrorLayoutBinding rather than here.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If it throws, the exception leaves this method directly
      // and does not pass through the missingId path.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.error_layout_container;
      ScrollView errorLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutContainer == null) {
        break missingId;
      }

      id = R.id.generic_loading;
      ProgressBar genericLoading = ViewBindings.findChildViewById(rootView, id);
      if (genericLoading == null) {
        break missingId;
      }

      id = R.id.in_progress_card;
      CardView inProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCard == null) {
        break missingId;
      }

      id = R.id.in_progress_card_title;
      HPTextView inProgressCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCardTitle == null) {
        break missingId;
      }

      id = R.id.in_progress_course_description;
      HPTextView inProgressCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCourseDescription == null) {
        break missingId;
      }

      id = R.id.in_progress_course_title;
      HPTextView inProgressCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCourseTitle == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ConstraintLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      HPTextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_sub_msg;
      HPTextView loadingSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubMsg == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      HPTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.nav_to_in_progress_course;
      View navToInProgressCourse = ViewBindings.findChildViewById(rootView, id);
      if (navToInProgressCourse == null) {
        break missingId;
      }

      id = R.id.no_data_to_display;
      LinearLayout noDataToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (noDataToDisplay == null) {
        break missingId;
      }

      id = R.id.search_bar;
      AppBarLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the toolbar include in its own binding, following the same pattern as errorLayout
      // above.
      LearnWithHpSimpleToolbarBinding binding_toolbarLayout = LearnWithHpSimpleToolbarBinding.bind(toolbarLayout);

      // This cast runs only after every lookup has succeeded, and it throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentLearnWithHpCategoriesBinding((ConstraintLayout) rootView,
          allInProgressCoursesButton, animationView, categoryList, content, courseImage,
          courseImageLayout, devicesTabs, binding_errorLayout, errorLayoutContainer, genericLoading,
          inProgressCard, inProgressCardTitle, inProgressCourseDescription, inProgressCourseTitle,
          loadingIndicator, loadingMsg, loadingSubMsg, messageTextView, navToInProgressCourse,
          noDataToDisplay, searchBar, binding_toolbarLayout);
    }
    // getResourceName turns the numeric id back into its resource name. For example, if
    // loading_msg is missing, id equals R.id.loading_msg and the message ends in id/loading_msg.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all when a required view is missing, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
