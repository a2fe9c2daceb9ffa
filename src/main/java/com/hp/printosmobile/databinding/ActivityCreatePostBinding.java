/*
 * Binds the views of the activity_create_post layout, whose root is a FrameLayout, to fourteen
 * typed public fields. inflate builds the tree and can optionally attach it to a parent; bind then
 * looks up each child by ID. The fields are filled only if every lookup succeeds. Otherwise bind
 * throws a NullPointerException naming the first absent ID, so a half-filled binding never exists.
 * Once returned, the object holds only these view references and getRoot exposes the outer
 * FrameLayout.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;
import com.teamwork.autocomplete.view.MultiAutoCompleteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * Outer FrameLayout of the inflated tree. It is not looked up by ID, so it is never reported
   * missing.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HPTextView btnToolbarCancel;

  @NonNull
  public final HPTextView btnToolbarPost;

  @NonNull
  public final CircleImageView civUserAvatar;

  /**
   * Typed as the library's multi-autocomplete edit text, so the view with ID et_post_text_area
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MultiAutoCompleteEditText etPostTextArea;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llUserProfile;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlInterceptingContainer;

  @NonNull
  public final ScrollView svContentScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HPTextView tvToolbarTitle;

  @NonNull
  public final HPTextView tvUserName;

  /**
   * Private constructor. Every argument has already been found by bind, which keeps each public
   * field non-null.
   */
  private ActivityCreatePostBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull HPTextView btnToolbarCancel, @NonNull HPTextView btnToolbarPost,
      @NonNull CircleImageView civUserAvatar, @NonNull MultiAutoCompleteEditText etPostTextArea,
      @NonNull ImageView ivGallery, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llUserProfile, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlInterceptingContainer, @NonNull ScrollView svContentScroll,
      @NonNull Toolbar toolbar, @NonNull HPTextView tvToolbarTitle,
      @NonNull HPTextView tvUserName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnToolbarCancel = btnToolbarCancel;
    this.btnToolbarPost = btnToolbarPost;
    this.civUserAvatar = civUserAvatar;
    this.etPostTextArea = etPostTextArea;
    this.ivGallery = ivGallery;
    this.llContent = llContent;
    this.llUserProfile = llUserProfile;
    this.rlContent = rlContent;
    this.rlInterceptingContainer = rlInterceptingContainer;
    this.svContentScroll = svContentScroll;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Gives back the root FrameLayout stored at bind time; callers pass it to setContentView or add
   * it to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with a null parent. The root's own layout_ attributes
   * therefore get no parent to produce layout parameters from.
   */
  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater only to create fitting layout parameters,
   * because attachToRoot is false. Attaching happens separately with addView, which requires
   * parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the fields refer to the views now inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so each result is cast to the declared type on assignment. A
      // view with the right ID but another class makes this throw ClassCastException rather than
      // break.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null, so only one missing ID is ever
      // reported, even if several are absent.
      id = R.id.btn_toolbar_cancel;
      HPTextView btnToolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarCancel == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_post;
      HPTextView btnToolbarPost = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarPost == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.et_post_text_area;
      MultiAutoCompleteEditText etPostTextArea = ViewBindings.findChildViewById(rootView, id);
      if (etPostTextArea == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_user_profile;
      LinearLayout llUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (llUserProfile == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_intercepting_container;
      RelativeLayout rlInterceptingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlInterceptingContainer == null) {
        break missingId;
      }

      id = R.id.sv_content_scroll;
      ScrollView svContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (svContentScroll == null) {
        break missingId;
      }

      // Example: if only toolbar is absent, the eleven lookups before it succeed, id is then
      // R.id.toolbar, this lookup returns null, and the break leaves id at that value for the
      // message.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      HPTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      HPTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found their views. The cast needs the layout's
      // root to be a FrameLayout.
      return new ActivityCreatePostBinding((FrameLayout) rootView, appbar, btnToolbarCancel,
          btnToolbarPost, civUserAvatar, etPostTextArea, ivGallery, llContent, llUserProfile,
          rlContent, rlInterceptingContainer, svContentScroll, toolbar, tvToolbarTitle, tvUserName);
    }
    // Builds the message from the resource name of the last id tried. In the toolbar example the
    // name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
