/*
 * Binds the views of the rewards-and-coins layout to typed final fields, so callers reach each
 * widget without their own id lookups. A caller either uses one of the inflate methods, which
 * inflate R.layout.activity_rewards_and_coins and hand the new root to bind, or calls bind
 * directly on a view tree it already has. bind resolves every required child in a fixed order. It
 * then either returns a fully populated instance or throws, so a returned object never carries a
 * null field.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

/**
 * Instances hold references only: every field is set once by the private constructor, which only
 * bind calls, and nothing is looked up again afterwards.
 */
public final class ActivityRewardsAndCoinsBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout; getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPTextView createStoreAccountButton;

  @NonNull
  public final HPTextView createStoreAccountDisclaimer;

  @NonNull
  public final RelativeLayout createStoreAccountLayout;

  @NonNull
  public final LinearLayout dailyQuizBottomLayout;

  @NonNull
  public final FrameLayout headerTextLayout;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final HPTextView nextQuestionTimeTextView;

  @NonNull
  public final FrameLayout noStoreAccountPagerLayout;

  @NonNull
  public final SpringDotsIndicator pagerIndicator;

  @NonNull
  public final HPTextView playQuizButton;

  @NonNull
  public final RelativeLayout playQuizLayout;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ProgressBar screenProgressBar;

  @NonNull
  public final LinearLayout storeBalanceLayout;

  @NonNull
  public final HPTextView storeBalanceTextView;

  @NonNull
  public final AutoScrollViewPager storeImagesPager;

  @NonNull
  public final HPTextView textViewId;

  @NonNull
  public final HPTextView textViewShadowId;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final SimpleToolbarBinding toolbarLayout;

  /**
   * Stores the references exactly as bind passes them, with no checks. Several parameters share a
   * type, so the order here must match the argument order in bind's return statement; swapping two
   * HPTextView arguments would still compile but cross-wire the fields.
   */
  private ActivityRewardsAndCoinsBinding(@NonNull RelativeLayout rootView,
      @NonNull HPTextView createStoreAccountButton,
      @NonNull HPTextView createStoreAccountDisclaimer,
      @NonNull RelativeLayout createStoreAccountLayout,
      @NonNull LinearLayout dailyQuizBottomLayout, @NonNull FrameLayout headerTextLayout,
      @NonNull LinearLayout layoutParent, @NonNull ProgressBar loadingIndicator,
      @NonNull HPTextView nextQuestionTimeTextView,
      @NonNull FrameLayout noStoreAccountPagerLayout, @NonNull SpringDotsIndicator pagerIndicator,
      @NonNull HPTextView playQuizButton, @NonNull RelativeLayout playQuizLayout,
      @NonNull ImageView posterImage, @NonNull ProgressBar screenProgressBar,
      @NonNull LinearLayout storeBalanceLayout, @NonNull HPTextView storeBalanceTextView,
      @NonNull AutoScrollViewPager storeImagesPager, @NonNull HPTextView textViewId,
      @NonNull HPTextView textViewShadowId, @NonNull SimpleToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.createStoreAccountButton = createStoreAccountButton;
    this.createStoreAccountDisclaimer = createStoreAccountDisclaimer;
    this.createStoreAccountLayout = createStoreAccountLayout;
    this.dailyQuizBottomLayout = dailyQuizBottomLayout;
    this.headerTextLayout = headerTextLayout;
    this.layoutParent = layoutParent;
    this.loadingIndicator = loadingIndicator;
    this.nextQuestionTimeTextView = nextQuestionTimeTextView;
    this.noStoreAccountPagerLayout = noStoreAccountPagerLayout;
    this.pagerIndicator = pagerIndicator;
    this.playQuizButton = playQuizButton;
    this.playQuizLayout = playQuizLayout;
    this.posterImage = posterImage;
    this.screenProgressBar = screenProgressBar;
    this.storeBalanceLayout = storeBalanceLayout;
    this.storeBalanceTextView = storeBalanceTextView;
    this.storeImagesPager = storeImagesPager;
    this.textViewId = textViewId;
    this.textViewShadowId = textViewShadowId;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityRewardsAndCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsAndCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are made for that container, but
    // attachment is forced off here. With attach set to true, LayoutInflater would return the
    // parent instead of the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_rewards_and_coins, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id beneath rootView, in a fixed order, and keeps none of the
   * partial results if one is missing.
   */
  @NonNull
  public static ActivityRewardsAndCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break, id still names the view that
      // failed. For example, if every view through play_quiz_layout exists but poster_image does
      // not, id equals R.id.poster_image when control reaches the throw.
      id = R.id.create_store_account_button;
      HPTextView createStoreAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createStoreAccountButton == null) {
        break missingId;
      }

      id = R.id.create_store_account_disclaimer;
      HPTextView createStoreAccountDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (createStoreAccountDisclaimer == null) {
        break missingId;
      }

      id = R.id.create_store_account_layout;
      RelativeLayout createStoreAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (createStoreAccountLayout == null) {
        break missingId;
      }

      id = R.id.daily_quiz_bottom_layout;
      LinearLayout dailyQuizBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyQuizBottomLayout == null) {
        break missingId;
      }

      id = R.id.header_text_layout;
      FrameLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLayout == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.next_question_time_text_view;
      HPTextView nextQuestionTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionTimeTextView == null) {
        break missingId;
      }

      id = R.id.no_store_account_pager_layout;
      FrameLayout noStoreAccountPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStoreAccountPagerLayout == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      SpringDotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.play_quiz_button;
      HPTextView playQuizButton = ViewBindings.findChildViewById(rootView, id);
      if (playQuizButton == null) {
        break missingId;
      }

      id = R.id.play_quiz_layout;
      RelativeLayout playQuizLayout = ViewBindings.findChildViewById(rootView, id);
      if (playQuizLayout == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.screen_progress_bar;
      ProgressBar screenProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (screenProgressBar == null) {
        break missingId;
      }

      id = R.id.store_Balance_layout;
      LinearLayout storeBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeBalanceLayout == null) {
        break missingId;
      }

      id = R.id.store_balance_text_view;
      HPTextView storeBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeBalanceTextView == null) {
        break missingId;
      }

      id = R.id.store_images_pager;
      AutoScrollViewPager storeImagesPager = ViewBindings.findChildViewById(rootView, id);
      if (storeImagesPager == null) {
        break missingId;
      }

      id = R.id.textViewId;
      HPTextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.textViewShadowId;
      HPTextView textViewShadowId = ViewBindings.findChildViewById(rootView, id);
      if (textViewShadowId == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View and then wrapped by SimpleToolbarBinding.bind, which gives typed
      // access to the toolbar's children.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      SimpleToolbarBinding binding_toolbarLayout = SimpleToolbarBinding.bind(toolbarLayout);

      // Reached only when all 20 lookups succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityRewardsAndCoinsBinding((RelativeLayout) rootView,
          createStoreAccountButton, createStoreAccountDisclaimer, createStoreAccountLayout,
          dailyQuizBottomLayout, headerTextLayout, layoutParent, loadingIndicator,
          nextQuestionTimeTextView, noStoreAccountPagerLayout, pagerIndicator, playQuizButton,
          playQuizLayout, posterImage, screenProgressBar, storeBalanceLayout, storeBalanceTextView,
          storeImagesPager, textViewId, textViewShadowId, binding_toolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For the case
    // above, the message ends in id/poster_image rather than showing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
