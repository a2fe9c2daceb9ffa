/*
 * Wraps the row layout for a comment. inflate builds R.layout.comment_item_view_holder, and bind
 * resolves the avatar, text views, menu button, screenshot image and body containers into public
 * final fields. The root RelativeLayout is exposed both through getRoot and as rlCommentContainer,
 * which are the same object, so either reference changes the same view. Lookups stop at the first
 * null result, and the thrown NullPointerException names that view's resource, so a returned
 * binding always has all fields set.
 */
package com.hp.printosmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hp.printosmobile.R;
import com.hp.printosmobilelib.ui.widgets.HPTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civCommentAuthorAvatar;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageButton ivActionMoreHoriz;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final LinearLayout llCommentBodyContainer;

  /**
   * Not a child: bind fills this with the root view itself.
   */
  @NonNull
  public final RelativeLayout rlCommentContainer;

  @NonNull
  public final HPTextView tvCommentAuthorName;

  @NonNull
  public final HPTextView tvCommentContent;

  @NonNull
  public final HPTextView tvCommentTimestamp;

  private CommentItemViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civCommentAuthorAvatar, @NonNull LinearLayout commentLayout,
      @NonNull ImageButton ivActionMoreHoriz, @NonNull ImageView ivScreenshot,
      @NonNull LinearLayout llCommentBodyContainer, @NonNull RelativeLayout rlCommentContainer,
      @NonNull HPTextView tvCommentAuthorName, @NonNull HPTextView tvCommentContent,
      @NonNull HPTextView tvCommentTimestamp) {
    this.rootView = rootView;
    this.civCommentAuthorAvatar = civCommentAuthorAvatar;
    this.commentLayout = commentLayout;
    this.ivActionMoreHoriz = ivActionMoreHoriz;
    this.ivScreenshot = ivScreenshot;
    this.llCommentBodyContainer = llCommentBodyContainer;
    this.rlCommentContainer = rlCommentContainer;
    this.tvCommentAuthorName = tvCommentAuthorName;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTimestamp = tvCommentTimestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. addView attaches only
    // on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.comment_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Eight views are looked up by ID; the ninth field reuses the root, so it adds no failure
    // case. For example, if tv_comment_content is missing, id is R.id.tv_comment_content at the
    // break and the views found earlier are discarded.
    missingId: {
      id = R.id.civ_comment_author_avatar;
      // The lookup's generic result is cast to CircleImageView on assignment, so the view under
      // this ID must be of that type.
      CircleImageView civCommentAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civCommentAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_action_more_horiz;
      ImageButton ivActionMoreHoriz = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMoreHoriz == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.ll_comment_body_container;
      LinearLayout llCommentBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentBodyContainer == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, so it can never trigger the missing-view
      // path; the cast requires the root to be a RelativeLayout.
      RelativeLayout rlCommentContainer = (RelativeLayout) rootView;

      id = R.id.tv_comment_author_name;
      HPTextView tvCommentAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      HPTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_timestamp;
      HPTextView tvCommentTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTimestamp == null) {
        break missingId;
      }

      return new CommentItemViewHolderBinding((RelativeLayout) rootView, civCommentAuthorAvatar,
          commentLayout, ivActionMoreHoriz, ivScreenshot, llCommentBodyContainer,
          rlCommentContainer, tvCommentAuthorName, tvCommentContent, tvCommentTimestamp);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
