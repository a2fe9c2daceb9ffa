/*
 * Binds the automatic-post content layout, exposing eleven child views under a ConstraintLayout
 * root: an image card and its image, the resolve-discussion icon, text and container, a resolved
 * stamp and its container, a title container, an actions RecyclerView, and title and body text.
 * bind checks the eleven ids one after another and stops at the first one that cannot be found, so
 * a returned binding never holds a null field. Both inflate overloads feed the inflated root into
 * bind, and getRoot returns that same root for placing on screen. Compared with
 * PostContentManualBinding, this layout adds the title container, auto title text and actions
 * list.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PostContentAutomaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final ImageView ivResolveDiscussion;

  @NonNull
  public final ImageView ivResolveStamp;

  @NonNull
  public final LinearLayout llPostTitleContainer;

  @NonNull
  public final LinearLayout llResolveDiscussionContainer;

  @NonNull
  public final RelativeLayout rlResolvedStampContainer;

  /**
   * bind sets no adapter on this list, so items appear only once a caller sets one.
   */
  @NonNull
  public final RecyclerView rvActionsList;

  @NonNull
  public final HPTextView tvAutoPostTitle;

  @NonNull
  public final HPTextView tvPostContent;

  @NonNull
  public final HPTextView tvResolveDiscussionText;

  /**
   * Only stores references; all presence checks happen in bind before this is called.
   */
  private PostContentAutomaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImageContainer, @NonNull ImageView ivPostImage,
      @NonNull ImageView ivResolveDiscussion, @NonNull ImageView ivResolveStamp,
      @NonNull LinearLayout llPostTitleContainer,
      @NonNull LinearLayout llResolveDiscussionContainer,
      @NonNull RelativeLayout rlResolvedStampContainer, @NonNull RecyclerView rvActionsList,
      @NonNull HPTextView tvAutoPostTitle, @NonNull HPTextView tvPostContent,
      @NonNull HPTextView tvResolveDiscussionText) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivPostImage = ivPostImage;
    this.ivResolveDiscussion = ivResolveDiscussion;
    this.ivResolveStamp = ivResolveStamp;
    this.llPostTitleContainer = llPostTitleContainer;
    this.llResolveDiscussionContainer = llResolveDiscussionContainer;
    this.rlResolvedStampContainer = rlResolvedStampContainer;
    this.rvActionsList = rvActionsList;
    this.tvAutoPostTitle = tvAutoPostTitle;
    this.tvPostContent = tvPostContent;
    this.tvResolveDiscussionText = tvResolveDiscussionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind expects;
    // parent still supplies layout parameters, and addView attaches afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.post_content_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentAutomaticBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    // Each id is stored before its lookup so that a break leaves id pointing at the failing view;
    // for example, if ten views exist but tv_resolve_discussion_text does not, id equals
    // R.id.tv_resolve_discussion_text when control leaves the block.
    missingId: {
      id = R.id.cv_image_container;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_post_image;
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.iv_resolve_discussion;
      ImageView ivResolveDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (ivResolveDiscussion == null) {
        break missingId;
      }

      id = R.id.iv_resolve_stamp;
      ImageView ivResolveStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivResolveStamp == null) {
        break missingId;
      }

      id = R.id.ll_post_title_container;
      LinearLayout llPostTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostTitleContainer == null) {
        break missingId;
      }

      id = R.id.ll_resolve_discussion_container;
      LinearLayout llResolveDiscussionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResolveDiscussionContainer == null) {
        break missingId;
      }

      id = R.id.rl_resolved_stamp_container;
      RelativeLayout rlResolvedStampContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlResolvedStampContainer == null) {
        break missingId;
      }

      id = R.id.rv_actions_list;
      RecyclerView rvActionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvActionsList == null) {
        break missingId;
      }

      id = R.id.tv_auto_post_title;
      HPTextView tvAutoPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_post_content;
      HPTextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tv_resolve_discussion_text;
      HPTextView tvResolveDiscussionText = ViewBindings.findChildViewById(rootView, id);
      if (tvResolveDiscussionText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new PostContentAutomaticBinding((ConstraintLayout) rootView, cvImageContainer,
          ivPostImage, ivResolveDiscussion, ivResolveStamp, llPostTitleContainer,
          llResolveDiscussionContainer, rlResolvedStampContainer, rvActionsList, tvAutoPostTitle,
          tvPostContent, tvResolveDiscussionText);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is
    // concatenated into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
