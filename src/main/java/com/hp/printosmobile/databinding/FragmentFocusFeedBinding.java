/*
 * Binds the fragment_focus_feed layout, whose coordinator-layout root contains sixteen looked-up
 * children. Among them are an app bar, a collapsing toolbar layout, a circular avatar image, hint
 * text, two action rows, a SwipeRefreshLayout, a RecyclerView, and containers for data, no data
 * and older discussions. inflate builds the root and delegates to bind, which searches for the
 * children one after another and returns a binding only when all of them are found. Every field is
 * final and set once in the private constructor, so the references stay fixed for the binding's
 * life.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentFocusFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final HPTextView etHeaderHint;

  @NonNull
  public final AppBarLayout feedAppbar;

  @NonNull
  public final FrameLayout flRootContainer;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final LinearLayout llActionAddPhoto;

  @NonNull
  public final LinearLayout llActionTag;

  @NonNull
  public final LinearLayout llHeaderHint;

  @NonNull
  public final RelativeLayout rlDataContainer;

  @NonNull
  public final LinearLayout rlDataFeedHeader;

  @NonNull
  public final RelativeLayout rlNoDataContainer;

  @NonNull
  public final RelativeLayout rlOlderDiscussionContainer;

  @NonNull
  public final RecyclerView rvFeedList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HPTextView tvNoDataLabel;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentFocusFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView civUserAvatar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull HPTextView etHeaderHint,
      @NonNull AppBarLayout feedAppbar, @NonNull FrameLayout flRootContainer,
      @NonNull ImageView ivNoDataImage, @NonNull LinearLayout llActionAddPhoto,
      @NonNull LinearLayout llActionTag, @NonNull LinearLayout llHeaderHint,
      @NonNull RelativeLayout rlDataContainer, @NonNull LinearLayout rlDataFeedHeader,
      @NonNull RelativeLayout rlNoDataContainer,
      @NonNull RelativeLayout rlOlderDiscussionContainer, @NonNull RecyclerView rvFeedList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HPTextView tvNoDataLabel) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.etHeaderHint = etHeaderHint;
    this.feedAppbar = feedAppbar;
    this.flRootContainer = flRootContainer;
    this.ivNoDataImage = ivNoDataImage;
    this.llActionAddPhoto = llActionAddPhoto;
    this.llActionTag = llActionTag;
    this.llHeaderHint = llHeaderHint;
    this.rlDataContainer = rlDataContainer;
    this.rlDataFeedHeader = rlDataFeedHeader;
    this.rlNoDataContainer = rlNoDataContainer;
    this.rlOlderDiscussionContainer = rlOlderDiscussionContainer;
    this.rvFeedList = rvFeedList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataLabel = tvNoDataLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as its concrete CoordinatorLayout type rather than View; the covariant
    // return type is what allows this.
    return rootView;
  }

  @NonNull
  public static FragmentFocusFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind requires. parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_focus_feed, parent, false);
    if (attachToParent) {
      // This branch calls a method on parent, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusFeedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below is guarded the same way. id is overwritten before each search, so at any
    // break it holds exactly the ID that was not found.
    missingId: {
      id = R.id.civ_user_avatar;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type at assignment. A view with this ID but a different class therefore raises
      // ClassCastException instead of the missing-ID error.
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.et_header_hint;
      HPTextView etHeaderHint = ViewBindings.findChildViewById(rootView, id);
      if (etHeaderHint == null) {
        break missingId;
      }

      id = R.id.feed_appbar;
      AppBarLayout feedAppbar = ViewBindings.findChildViewById(rootView, id);
      if (feedAppbar == null) {
        break missingId;
      }

      id = R.id.fl_root_container;
      FrameLayout flRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRootContainer == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.ll_action_add_photo;
      LinearLayout llActionAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llActionAddPhoto == null) {
        break missingId;
      }

      id = R.id.ll_action_tag;
      LinearLayout llActionTag = ViewBindings.findChildViewById(rootView, id);
      if (llActionTag == null) {
        break missingId;
      }

      id = R.id.ll_header_hint;
      LinearLayout llHeaderHint = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderHint == null) {
        break missingId;
      }

      id = R.id.rl_data_container;
      RelativeLayout rlDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDataContainer == null) {
        break missingId;
      }

      id = R.id.rl_data_feed_header;
      // Declared as LinearLayout, so the view carrying rl_data_feed_header must be a LinearLayout
      // or a subclass, or the assignment fails with ClassCastException.
      LinearLayout rlDataFeedHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDataFeedHeader == null) {
        break missingId;
      }

      id = R.id.rl_no_data_container;
      RelativeLayout rlNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataContainer == null) {
        break missingId;
      }

      id = R.id.rl_older_discussion_container;
      RelativeLayout rlOlderDiscussionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOlderDiscussionContainer == null) {
        break missingId;
      }

      id = R.id.rv_feed_list;
      RecyclerView rvFeedList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // swipeRefreshLayout and rvFeedList are separate searches from the root. Each must be
      // reachable by its own ID, whatever their nesting.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data_label;
      HPTextView tvNoDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast assumes the layout's top
      // element is a CoordinatorLayout.
      return new FragmentFocusFeedBinding((CoordinatorLayout) rootView, civUserAvatar,
          collapsingToolbarLayout, etHeaderHint, feedAppbar, flRootContainer, ivNoDataImage,
          llActionAddPhoto, llActionTag, llHeaderHint, rlDataContainer, rlDataFeedHeader,
          rlNoDataContainer, rlOlderDiscussionContainer, rvFeedList, swipeRefreshLayout,
          tvNoDataLabel);
    }
    // If, say, the third lookup fails, id still holds R.id.et_header_hint and the thrown message
    // carries that entry's resource name. Later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
