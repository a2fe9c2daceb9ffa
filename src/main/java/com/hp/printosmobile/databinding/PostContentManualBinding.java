/*
 * Binds the manual-post content layout and exposes its eight required child views as final fields
 * under a ConstraintLayout root: the post image card and image, the resolved stamp with its
 * container, the resolve-discussion icon, text and container, and the post body text. bind
 * verifies each child in declared order, throwing a NullPointerException with the resource name of
 * the first one absent, and only then calls the private constructor. inflate creates the view tree
 * from the layout resource and routes it through the same bind, so every instance has passed those
 * checks. It lacks the title container, auto title and actions list that
 * PostContentAutomaticBinding has.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

public final class PostContentManualBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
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
  public final LinearLayout llResolveDiscussionContainer;

  @NonNull
  public final RelativeLayout rlResolvedStampContainer;

  @NonNull
  public final HPTextView tvPostContent;

  @NonNull
  public final HPTextView tvResolveDiscussionText;

  private PostContentManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImageContainer, @NonNull ImageView ivPostImage,
      @NonNull ImageView ivResolveDiscussion, @NonNull ImageView ivResolveStamp,
      @NonNull LinearLayout llResolveDiscussionContainer,
      @NonNull RelativeLayout rlResolvedStampContainer, @NonNull HPTextView tvPostContent,
      @NonNull HPTextView tvResolveDiscussionText) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivPostImage = ivPostImage;
    this.ivResolveDiscussion = ivResolveDiscussion;
    this.ivResolveStamp = ivResolveStamp;
    this.llResolveDiscussionContainer = llResolveDiscussionContainer;
    this.rlResolvedStampContainer = rlResolvedStampContainer;
    this.tvPostContent = tvPostContent;
    this.tvResolveDiscussionText = tvResolveDiscussionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which also avoids the addView branch that
    // needs a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; parent only
    // supplies layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.post_content_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentManualBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    // Only the eight ids this class needs are checked; if, say, iv_resolve_stamp is absent, the
    // block exits with id set to it and later views such as tv_post_content are not searched.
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

      return new PostContentManualBinding((ConstraintLayout) rootView, cvImageContainer,
          ivPostImage, ivResolveDiscussion, ivResolveStamp, llResolveDiscussionContainer,
          rlResolvedStampContainer, tvPostContent, tvResolveDiscussionText);
    }
    // Runs only after a break; the name comes from the resources of rootView, and the thrown
    // exception propagates out of inflate too, so a caller of inflate sees the same failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
